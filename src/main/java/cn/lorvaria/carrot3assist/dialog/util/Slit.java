/*
 * Entrance effect that opens the view from edge-on: rotationY goes from 90 to 0 with a hold at 88,
 * and scale grows from 0 with a hold at 0.9, over mDuration. Alpha climbs to 1 over mDuration*3/2.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Slit extends BaseEffects{
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90,88,88,45,0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 0.4f,0.8f,1f).setDuration(mDuration*3/2),
                ObjectAnimator.ofFloat(view, "scaleX", 0, 0.5f, 0.9f,0.9f, 1.0f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0, 0.5f, 0.9f,0.9f, 1.0f).setDuration(mDuration)
        );
    }


}
