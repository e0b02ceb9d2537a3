/*
 * Sets the static queue in onCreate, which runs before any activity's onCreate, so pages can add
 * requests to it directly.
 */
package cn.lorvaria.carrot3assist;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: builds the request queue that every page shares.
 */
public class MainApplication extends Application {
	public static RequestQueue queue;

	@Override
	public void onCreate() {
		super.onCreate();
		queue = Volley.newRequestQueue(this);
	}
}
