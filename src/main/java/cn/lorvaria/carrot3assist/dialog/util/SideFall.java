/*
 * Entrance effect that starts five animators together. Over mDuration the view shrinks from 2x to
 * 1x, turns back from 25 degrees and slides 80 pixels left into place, and its fade-in takes
 * mDuration*3/2.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SideFall extends BaseEffects{
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet()
                .playTogether(ObjectAnimator.ofFloat(view, "scaleX", 2,1.5f,1f).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "scaleY",2, 1.5f, 1f).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "rotation", 25, 0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "translationX", 80, 0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2)
                );
    }
}
