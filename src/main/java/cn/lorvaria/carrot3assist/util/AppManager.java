/*
 * One static instance holds a stack of activities. addActivity pushes an activity; finishActivity
 * removes it from wherever it sits and then calls finish, even for an activity that was never
 * added.
 */
package cn.lorvaria.carrot3assist.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities that register with it.
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** Lets go of the activity and finishes it. */
	public void finishActivity(Activity activity) {
		activityStack.remove(activity);
		activity.finish();
	}
}
