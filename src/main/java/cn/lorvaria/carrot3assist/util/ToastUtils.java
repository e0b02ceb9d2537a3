/*
 * Shows the text in a Toast for LENGTH_SHORT, the shorter of Android's two fixed display times.
 */
package cn.lorvaria.carrot3assist.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices.
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
