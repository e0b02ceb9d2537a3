/*
 * Entrance effect that turns the view in from 90 degrees about its Y axis and slides it in from
 * 300 pixels to the left over mDuration, fading in over mDuration*3/2.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateLeft extends BaseEffects{
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet()
                .playTogether(ObjectAnimator.ofFloat(view, "rotationY", 90, 0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "translationX", -300, 0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2)
                );
    }
}
