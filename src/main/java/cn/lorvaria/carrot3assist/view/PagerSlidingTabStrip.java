/*
 * Rebuilds its TextView tabs from the pager's adapter whenever the pager or a tab style changes.
 * Call setViewPager only after the pager has its adapter; style setters called before it just
 * store their values. It makes itself the pager's page-change listener, replacing any listener set
 * earlier. On each selection it recolours the tabs and redraws, and onDraw paints the indicator
 * under the current tab and a divider between each pair of neighbours.
 */
package cn.lorvaria.carrot3assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, titled by the adapter's page titles. A tap on a tab shows its
 * page; the selected tab's text takes its own colour and a line of the indicator's height lies
 * under it; dividers part the tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabsContainer;
	private final Paint paint = new Paint();
	private ViewPager pager;
	private boolean shouldExpand;
	private int dividerColor = 0x33FFFFFF;
	private int indicatorHeight = 4;
	private int textSize = 28;
	private int textColor = 0xFFFFFFFF;
	private int selectedTextColor = 0xFF3981DD;
	private int tabBackground;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Lets the tab container stretch to the strip's full width, so expanding tabs can take the
		// spare room.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; this turns drawing on so the indicator and dividers
		// appear.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		updateTabs();
	}

	/** Whether the tabs share out the room that they leave over. */
	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabs();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorHeight) {
		this.indicatorHeight = indicatorHeight;
		invalidate();
	}

	/** The tabs' text size in pixels. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		updateTabs();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		updateTabs();
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
		updateTabs();
	}

	/** A drawable resource behind each tab; 0 for none. */
	public void setTabBackground(int tabBackground) {
		this.tabBackground = tabBackground;
		updateTabs();
	}

	/** Makes one tab for each page of the pager's adapter. */
	private void updateTabs() {
		// Clearing first means repeated calls never stack duplicate tabs; with no pager the strip
		// stays empty.
		tabsContainer.removeAllViews();
		if (pager == null) {
			return;
		}
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 0, 24, 0);
			// COMPLEX_UNIT_PX keeps textSize in raw pixels, unscaled by density or font settings.
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setBackgroundResource(tabBackground);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// With shouldExpand, weight 1 splits the leftover width evenly among the tabs; weight
			// 0 keeps each tab at its text width.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT, shouldExpand ? 1 : 0));
		}
		// Colours the new tabs, which are created with the default text colour.
		onPageSelected(pager.getCurrentItem());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// getChildAt(-1) returns null, so a strip with no pager, or no tabs yet, draws nothing
		// extra.
		View selected = tabsContainer.getChildAt(pager == null ? -1 : pager.getCurrentItem());
		if (selected == null) {
			return;
		}
		paint.setColor(selectedTextColor);
		// On a 100-pixel strip with indicatorHeight 4, the bar covers y 96 to 100 beneath the
		// selected tab.
		canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(), getHeight(), paint);
		paint.setColor(dividerColor);
		for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			// Every tab but the last gets a line at its right edge over the middle half of the
			// height, y 25 to 75 on a 100-pixel strip.
			canvas.drawLine(tab.getRight(), getHeight() / 4, tab.getRight(), getHeight() * 3 / 4, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedTextColor : textColor);
		}
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
