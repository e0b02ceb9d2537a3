/*
 * Starts one rotationY animator per part, from 90 to 0 over 400 ms, delaying each start by 100 ms
 * times its index. For a group of three children the flips begin at 0, 100 and 200 ms; a view with
 * no children flips alone with no delay.
 */
package cn.lorvaria.carrot3assist.util;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Entrance animations for a screen.
 */
public class SwitchAnimationUtil {

	public enum AnimationType {
		/** Each part turns in about its vertical axis. */
		FLIP_HORIZON
	}

	/** Plays the animation on each child of root in turn, or on root when it has none. */
	public void startAnimation(View root, AnimationType type) {
		int count = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() : 0;
		for (int i = 0; i < Math.max(count, 1); i++) {
			View part = count == 0 ? root : ((ViewGroup) root).getChildAt(i);
			ObjectAnimator flip = ObjectAnimator.ofFloat(part, "rotationY", 90, 0);
			flip.setDuration(400);
			flip.setStartDelay(i * 100L);
			flip.start();
		}
	}
}
