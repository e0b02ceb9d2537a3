/*
 * Reads the meta-data Bundle from the app's own ApplicationInfo. No meta-data at all, a missing
 * key, a value that is not a String, or a failed package lookup all give null.
 */
package cn.lorvaria.carrot3assist.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * String lookups.
 */
public class StringUtils {

	/** The application's meta-data value under key, or null when the manifest gives none. */
	public static String getMetaValue(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
