/*
 * Launches MainActivity with ApiServer listening and runs the work queued on the main looper. It
 * then prints the text of every shown TextView in the window, depth first in child order, so the
 * screen can be read from the console.
 */
package cn.lorvaria.carrot3assist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, left out of the plain test run: launches MainActivity with the API stand-in running
 * and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// If the port is already taken, start returns without opening a second server, and the one
		// already listening answers instead.
		ApiServer.start();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		print(home.getWindow().getDecorView());
	}

	/**
	 * isShown is false for a view that is itself hidden or has a hidden ancestor, so off-screen
	 * text is skipped. The loop tests instanceof on every pass, so a plain view never enters it.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
