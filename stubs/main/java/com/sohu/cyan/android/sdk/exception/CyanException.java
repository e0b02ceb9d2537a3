/*
 * Stand-in for the comments SDK's failure.
 */
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
	public CyanException(String message) {
		super(message);
	}
}
