/*
 * Tracks a pull by storing in downY where a touch went down while the list sat at its top. Each
 * move then sets the header's top padding to half the pull. A release past PULL_DISTANCE enters
 * the refreshing state and calls onDropDown. The owner ends a refresh with onDropDownComplete and
 * a bottom load with onBottomComplete. Call setHasMore before onBottomComplete so the footer's
 * visibility follows the new value. Every event still reaches ListView, so ordinary scrolling goes
 * on during a pull.
 */
package cn.lorvaria.carrot3assist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when it is pulled down from its top and let go, and that loads more
 * through a "more" button at its bottom. The header tells the state of the pull; the footer shows
 * while there is more.
 */
public class DropDownListView extends ListView {

	public interface OnDropDownListener {
		void onDropDown();
	}

	/** How far, in pixels, the list is pulled before letting go refreshes it. */
	private static final int PULL_DISTANCE = 120;

	private final TextView header;
	private final Button footer;
	private OnDropDownListener onDropDownListener;
	private OnClickListener onBottomListener;
	private boolean dropDownStyle = true;
	private boolean hasMore;
	private boolean refreshing;
	/** Where the current pull began, or -1 when none is under way. */
	private float downY = -1;

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addHeaderView(wrap(header), null, false);
		footer = new Button(context);
		footer.setVisibility(GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button disables itself before calling the listener, so a second tap during a
				// load cannot start another. onBottomComplete enables it again.
				footer.setText("加载中…");
				footer.setEnabled(false);
				if (onBottomListener != null) {
					onBottomListener.onClick(v);
				}
			}
		});
		addFooterView(wrap(footer), null, false);
	}

	/** A list row that takes no room while its view is gone. */
	private View wrap(View view) {
		FrameLayout row = new FrameLayout(getContext());
		row.addView(view);
		return row;
	}

	public void setOnDropDownListener(OnDropDownListener listener) {
		onDropDownListener = listener;
	}

	/** Whether a pull from the top refreshes the list. */
	public void setDropDownStyle(boolean dropDownStyle) {
		this.dropDownStyle = dropDownStyle;
	}

	/** Whether the "more" button shows. */
	public void setOnBottomStyle(boolean onBottomStyle) {
		// Applies the value at once: true shows an enabled 更多 button, false hides it.
		setHasMore(onBottomStyle);
		onBottomComplete();
	}

	public void setOnBottomListener(OnClickListener listener) {
		onBottomListener = listener;
	}

	/** Whether a later page is left; the "more" button goes once it is not. */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/** Ends a load from the bottom. */
	public void onBottomComplete() {
		footer.setText("更多");
		footer.setEnabled(true);
		footer.setVisibility(hasMore ? VISIBLE : GONE);
	}

	/** Ends a refresh; the header tells label until the next pull. */
	public void onDropDownComplete(String label) {
		refreshing = false;
		// Removes the pull padding but keeps the header visible with the label. The next release
		// that does not refresh hides it again.
		header.setPadding(0, 0, 0, 0);
		header.setText(label);
		header.setVisibility(VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float pull = event.getY() - downY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can start only when the style is on, no refresh is running and the first row
			// is in view. Otherwise -1 disables the whole gesture.
			downY = dropDownStyle && !refreshing && getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && pull > 0) {
				header.setVisibility(VISIBLE);
				// For a 200-pixel pull the top gap is 100 pixels and the text reads 松开刷新, since
				// 200 exceeds PULL_DISTANCE.
				header.setPadding(0, (int) pull / 2, 0, 0);
				header.setText(pull > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel counts as a release, so a pull past the threshold refreshes even when the
			// list loses the gesture.
			if (downY >= 0 && pull > PULL_DISTANCE && onDropDownListener != null) {
				refreshing = true;
				header.setPadding(0, 0, 0, 0);
				header.setText("正在刷新…");
				onDropDownListener.onDropDown();
			} else if (!refreshing) {
				// While a refresh runs the header stays up to show it; otherwise a short pull
				// makes it disappear.
				header.setVisibility(GONE);
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(event);
	}
}
