/*
 * When the Tablet effect is set, reworks every child on each scroll callback. A page's offset from
 * the visible area, as a fraction of the pager width, sets its pivot edge and a Y rotation of up
 * to 30 degrees.
 */
package cn.lorvaria.carrot3assist.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * A ViewPager whose pages move with a transition effect while they are dragged.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		/** The pages turn about their vertical axis as they leave the middle, and lie flat at rest. */
		Tablet
	}

	private static final float TABLET_ANGLE = 30;
	private TransitionEffect effect;

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		this.effect = effect;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		for (int i = 0; effect == TransitionEffect.Tablet && getWidth() > 0 && i < getChildCount(); i++) {
			View page = getChildAt(i);
			// -1 to 1 as the page crosses from the left edge to the right one; 0 in the middle.
			float shift = (page.getLeft() - getScrollX()) / (float) getWidth();
			// Pages left of centre turn on their right edge and pages to the right turn on their
			// left edge, so the edges that face the middle stay in place.
			ViewHelper.setPivotX(page, shift < 0 ? page.getWidth() : 0);
			// A page a quarter width right of centre, with shift 0.25, turns to -7.5 degrees. At a
			// full width or more away it lies flat.
			ViewHelper.setRotationY(page, Math.abs(shift) < 1 ? -TABLET_ANGLE * shift : 0);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
