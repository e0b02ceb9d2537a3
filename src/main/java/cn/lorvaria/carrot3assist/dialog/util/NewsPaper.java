/*
 * Entrance effect that spins the view through three full turns back to 0 degrees while it grows
 * from 0.1x to full size over mDuration. The fade-in runs 1.5 times as long, so it ends after the
 * spin.
 */
package cn.lorvaria.carrot3assist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class NewsPaper extends BaseEffects{
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet()
                .playTogether(ObjectAnimator.ofFloat(view, "rotation", 1080,720,360,0).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.1f,0.5f,1.0f).setDuration(mDuration),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.1f,0.5f,1.0f).setDuration(mDuration)
                );
    }


}
