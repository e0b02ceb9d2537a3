/*
 * Entrance effect that tips the view in from 90 degrees about its X axis and lifts it from 300
 * pixels below, both over mDuration, while it fades in over mDuration*3/2.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateBottom extends BaseEffects{
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet()
                .playTogether(ObjectAnimator.ofFloat(view, "rotationX", 90, 0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "translationY", 300, 0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2)
                );
    }
}
