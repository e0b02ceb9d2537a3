/*
 * Subclasses inherit a class-level setup that calls ApiServer.start before their tests. launch
 * fills an Intent from name/value pairs and runs the activity through setup. await keeps idling
 * the main looper so that queued network answers are delivered.
 */
package cn.lorvaria.carrot3assist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the app's tests share: the API stand-in, pages started as the app starts them, and waits
 * for the answers that come on the main looper.
 */
public abstract class AppTest {

	@BeforeClass
	public static void startServer() throws Exception {
		ApiServer.start();
	}

	static <T extends Activity> T launch(Class<T> page, Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
		for (int i = 0; i < extras.length; i += 2) {
			// Reads the pairs two at a time. An Integer value goes in as an int extra, and
			// anything else is cast to String, so an odd count or a name that is not a String
			// throws.
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		// setup() takes the activity through create, start, resume and visible, so its onCreate
		// work is done on return.
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	static void await(Callable<Boolean> done) throws Exception {
		// The condition is checked before each pass, so one that already holds returns at once.
		// Each failing check idles the looper and then sleeps 20 ms.
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The texts of the list's rows, its header and footer left out. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			rows.add(String.valueOf(list.getItemAtPosition(i)));
		}
		return rows;
	}
}
