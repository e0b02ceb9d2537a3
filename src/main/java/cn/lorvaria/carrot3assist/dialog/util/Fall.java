/*
 * Entrance effect that shrinks the view from 2x to 1x over mDuration while it fades in over
 * mDuration*3/2, so 700 ms of scaling gets 1050 ms of fade.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Fall extends BaseEffects{
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet()
                .playTogether(ObjectAnimator.ofFloat(view, "scaleX",2,1.5f,1f).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f, 1).setDuration(mDuration),
                         ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2)
                        );
    }
}
