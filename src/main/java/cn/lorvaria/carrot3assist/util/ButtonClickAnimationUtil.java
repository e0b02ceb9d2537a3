/*
 * Scales the view down to 0.9 and back on both axes over 200 ms. From onAnimationEnd it passes the
 * same view to the callback, so the click's work starts only after the press animation ends.
 */
package cn.lorvaria.carrot3assist.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A short press animation on a clicked view; the click's work runs when it ends.
 */
public class ButtonClickAnimationUtil {

	public interface ClickAnimation {
		void onClick(View v);
	}

	public static void animateClickView(final View view, final ClickAnimation clickAnimation) {
		AnimatorSet press = new AnimatorSet();
		press.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f),
				ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f));
		press.setDuration(200);
		press.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				clickAnimation.onClick(view);
			}
		});
		press.start();
	}
}
