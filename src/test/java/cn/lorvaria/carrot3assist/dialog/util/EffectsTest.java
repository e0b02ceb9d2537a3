/*
 * Runs each dialog effect on a fresh View under Robolectric. Each view must be away from rest a
 * third of the way through the effect's duration and fully at rest after a further two durations.
 * atRest compares alpha, scale, every rotation and translation with their exact identity values,
 * so an effect must end precisely on them.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	private static boolean atRest(View view) {
		return view.getAlpha() == 1 && view.getScaleX() == 1 && view.getScaleY() == 1 && view.getRotation() == 0
				&& view.getRotationX() == 0 && view.getRotationY() == 0 && view.getTranslationX() == 0
				&& view.getTranslationY() == 0;
	}

	/** Moves the clock on by millis, a frame at a time. */
	private static void run(long millis) {
		// The clock moves in 10 ms steps, so millis is rounded up to the next multiple of 10. For
		// example, 105 runs eleven steps, ran 0 to 100, which is 110 ms.
		for (long ran = 0; ran < millis; ran += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	@Test
	public void everyEffectMovesTheViewAndLeavesItAtRest() {
		// Frames come only as the test moves the clock, not on their own.
		ShadowChoreographer.setPaused(true);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BaseEffects[] effects = { new Fall(), new NewsPaper(), new RotateBottom(), new RotateLeft(), new Shake(),
				new SideFall(), new Slit() };
		for (BaseEffects effect : effects) {
			View view = new View(activity);
			// Replacing the content view gives each effect its own new view, which starts at rest,
			// so no effect inherits the last one's leftovers.
			activity.setContentView(view);
			effect.start(view);
			// With a duration of 700, this runs 700 / 3 = 233 ms, rounded up by run to 240.
			run(effect.mDuration / 3);
			assertTrue(effect.getClass().getSimpleName() + " moves", !atRest(view));
			// The effect must be over within this extra time of twice its duration and leave every
			// property back at its identity value.
			run(effect.mDuration * 2);
			assertTrue(effect.getClass().getSimpleName() + " rests", atRest(view));
		}
	}
}
