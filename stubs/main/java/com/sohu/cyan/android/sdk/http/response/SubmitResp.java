/*
 * Stand-in for the comments SDK's answer to a submitted comment; the app reads nothing of it.
 */
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
}
