/*
 * A subclass adds its animators to the one shared AnimatorSet in setupAnimation, and start calls
 * that each time before starting the set. mDuration starts at DURATION, 700; the base class never
 * applies it to the set itself.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * Base of the effects: each one sets up its animations on a view in setupAnimation, and start runs
 * them together.
 */
public abstract class BaseEffects {
	private static final int DURATION = 700;

	protected long mDuration = DURATION;
	private final AnimatorSet mAnimatorSet = new AnimatorSet();

	protected abstract void setupAnimation(View view);

	/** Runs the effect on view. */
	public void start(View view) {
		setupAnimation(view);
		mAnimatorSet.start();
	}

	public AnimatorSet getAnimatorSet() {
		return mAnimatorSet;
	}
}
