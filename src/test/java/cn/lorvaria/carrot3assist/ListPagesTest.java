/*
 * Drives the paged list pages against the HTTP server that the app's requests reach. A first load
 * gives twenty rows, the footer's more button appends the next page and hides itself at the last
 * one, and a pull-down reloads from page one. An empty category shows the no-result layout, as
 * does an unreachable server, which also raises a toast. The helpers read views straight from the
 * DropDownListView's adapter: position 0 yields the header text and the last position yields the
 * more button. A pull is made from raw touch events.
 */
package cn.lorvaria.carrot3assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.lorvaria.carrot3assist.view.DropDownListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListPagesTest extends AppTest {

	private static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
	}

	/**
	 * Asks the adapter for a new view at the last position rather than the one on screen, and
	 * returns its first child. Its visibility and click therefore reflect the adapter's state at
	 * the moment of the call.
	 */
	private static View more(DropDownListView list) {
		return ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
	}

	private static TextView header(DropDownListView list) {
		return (TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
	}

	/**
	 * One gesture of down, move and up, all at x 50, takes 100 ms and drags 390 pixels downward,
	 * from y 10 to y 400. The list must read this as a pull to refresh.
	 */
	private static void pullDown(DropDownListView list) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	@Test
	public void moreAppendsPagesUntilTheLastAndAPullStartsOver() throws Exception {
		// The category holds 25 matching rows. The first load shows rows 1 to 20. More adds rows
		// 21 to 25, and because no page follows, the button turns GONE. The pull then resets to
		// page one, twenty rows, with more visible again.
		JSGQListPage page = launch(JSGQListPage.class, "title", "集市关卡");
		assertEquals("集市关卡", title(page));
		final DropDownListView list = (DropDownListView) page.findViewById(R.id.listview);
		await(() -> rows(list).size() == 20);
		assertEquals("集市关卡第1关三星攻略", rows(list).get(0));
		assertEquals(View.VISIBLE, more(list).getVisibility());

		more(list).performClick();
		await(() -> rows(list).size() == 25);
		assertEquals("集市关卡第21关三星攻略", rows(list).get(20));
		assertEquals(View.GONE, more(list).getVisibility());

		pullDown(list);
		await(() -> rows(list).size() == 20);
		assertEquals("集市关卡第1关三星攻略", rows(list).get(0));
		assertEquals(View.VISIBLE, more(list).getVisibility());
	}

	@Test
	public void refreshingAOnePageListShowsEachRowOnce() throws Exception {
		GCGQListPage page = launch(GCGQListPage.class);
		assertEquals("工厂关卡", title(page));
		final DropDownListView list = (DropDownListView) page.findViewById(R.id.listview);
		await(() -> rows(list).size() == 2);
		// The refresh counts as done only once a new adapter is set. Comparing rows then shows
		// that a refresh replaces the two rows rather than appending them to make four, and that
		// the header text now starts with the update-time prefix.
		final ListAdapter before = list.getAdapter();
		pullDown(list);
		await(() -> list.getAdapter() != before);
		assertEquals(Arrays.asList("工厂关卡第1关三星攻略", "工厂关卡第2关三星攻略"), rows(list));
		assertTrue(header(list).getText().toString().startsWith("更新于"));
	}

	@Test
	public void newsPageListsItsCategoryUnderItsField() throws Exception {
		// These are the same extras the home screen's sixth cell sends: category 3623 under the
		// arcenumid field.
		NewsRaidersPage page = launch(NewsRaidersPage.class, "typeid", 3623, "type", "arcenumid", "title", "实用资料");
		assertEquals("实用资料", title(page));
		final DropDownListView list = (DropDownListView) page.findViewById(R.id.listview);
		await(() -> rows(list).size() == 2);
		assertEquals(Arrays.asList("炮塔升级数据", "怪物血量数据"), rows(list));
	}

	@Test
	public void anEmptyCategoryShowsNoResult() throws Exception {
		// Category 9999 matches nothing, so the page must show the no-result layout and keep an
		// empty list.
		final NewsRaidersPage page = launch(NewsRaidersPage.class, "typeid", 9999, "type", "typeid", "title", "空");
		await(() -> page.findViewById(R.id.news_none_result_layout).getVisibility() == View.VISIBLE);
		assertEquals(0, rows((DropDownListView) page.findViewById(R.id.listview)).size());
	}

	@Test
	public void anUnreachableServerShowsNoResultSaysSoAndLetsTheListLoadAgain() throws Exception {
		// Pointing http.proxyPort at port 1 makes the page's requests fail to connect. The finally
		// block restores the saved value so that later tests reach the server again.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			final JSGQListPage page = launch(JSGQListPage.class);
			final DropDownListView list = (DropDownListView) page.findViewById(R.id.listview);
			await(() -> page.findViewById(R.id.news_none_result_layout).getVisibility() == View.VISIBLE);
			assertEquals("请检查网络是否连接正常", ShadowToast.getTextOfLatestToast());

			// A pull while still offline must fail again and show a second toast. After the port
			// is restored, a further pull must load the twenty rows, so a failed load does not
			// leave the list stuck.
			pullDown(list);
			await(() -> ShadowToast.shownToastCount() == 2);
			System.setProperty("http.proxyPort", port);
			pullDown(list);
			await(() -> rows(list).size() == 20);

			// The same applies to more: an offline click shows a third toast, and a retry once
			// back online appends the five remaining rows.
			System.setProperty("http.proxyPort", "1");
			more(list).performClick();
			await(() -> ShadowToast.shownToastCount() == 3);
			System.setProperty("http.proxyPort", port);
			more(list).performClick();
			await(() -> rows(list).size() == 25);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void webPageShowsItsTitleAndLoadsItsUrl() {
		// The page takes its title from webtitle and its address from weburl, hosts the WebView as
		// the first child of list_content, and finishes on the back button.
		GGWebActivity page = launch(GGWebActivity.class, "webtitle", "游戏推荐", "weburl", "http://h5game.gfan.com/html.php?gid=7");
		assertEquals("游戏推荐", title(page));
		ViewGroup content = (ViewGroup) page.findViewById(R.id.list_content);
		assertEquals("http://h5game.gfan.com/html.php?gid=7", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		page.findViewById(R.id.btn_back).performClick();
		assertTrue(page.isFinishing());
	}
}
