/*
 * Covers the search page, the school grid, DataListPage's tabbed pager and the practical-info
 * pager. shownList finds the page on screen by matching a child's left edge to the pager's scroll
 * offset, because ViewPager also keeps the neighbouring pages as children. tab reads a tab
 * TextView from the strip's first child, which holds them in order. The tests check that the
 * selected tab is drawn in 0xff3981DD and the others in white.
 */
package cn.lorvaria.carrot3assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.carrot3assist.view.PagerSlidingTabStrip;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsAndSearchTest extends AppTest {

	/**
	 * Exact equality holds only while the pager rests on a page. During a scroll no child lines
	 * up, and the method throws.
	 */
	private static ListView shownList(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() == pager.getScrollX()) {
				return (ListView) page.findViewById(R.id.listview);
			}
		}
		throw new AssertionError("no page shown");
	}

	/** Whether any page of the pager is turned about its vertical axis. */
	private static boolean turned(ViewPager pager) {
		// Checks rotationY on every child, not only the current page, since a drag moves both
		// neighbours.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getRotationY() != 0) {
				return true;
			}
		}
		return false;
	}

	private static TextView tab(PagerSlidingTabStrip tabs, int position) {
		return (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
	}

	@Test
	public void searchFindsKeywordsWithinTheCategoryAndRefusesAnEmptyOne() throws Exception {
		// Category 6228 under the typeid field first lists 18 rows.
		final SearchPage page = launch(SearchPage.class, "typeid", 6228, "type", "typeid");
		final ListView list = (ListView) page.findViewById(R.id.listview);
		final View noResult = page.findViewById(R.id.news_none_result_layout);
		EditText box = (EditText) page.findViewById(R.id.et_search);
		await(() -> rows(list).size() == 18);

		// A keyword of spaces only is refused with a toast, so the page treats whitespace as empty
		// before searching.
		box.setText("  ");
		page.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		// A keyword with no match shows the no-result layout. The next search that matches must
		// hide it again and list only the matching titles, in order.
		box.setText("无此");
		page.findViewById(R.id.btn_search).performClick();
		await(() -> noResult.getVisibility() == View.VISIBLE);
		box.setText("大唐");
		page.findViewById(R.id.btn_search).performClick();
		await(() -> rows(list).size() == 2);
		assertEquals(Arrays.asList("大唐加点攻略", "大唐装备推荐"), rows(list));
		assertEquals(View.GONE, noResult.getVisibility());
	}

	@Test
	public void schoolCellsOpenTheDataListAtTheirTabAndSearchOpensTheSearchPage() {
		SchoolRaidersPage page = launch(SchoolRaidersPage.class);
		// The cells are listed in tab order. Each must open DataListPage with fragmentPosition
		// equal to its index, 0 to 8.
		int[] cells = { R.id.layout_datang, R.id.layout_huasheng, R.id.layout_fangcun, R.id.layout_shituo,
				R.id.layout_mowang, R.id.layout_pansi, R.id.layout_tiangong, R.id.layout_putuo, R.id.layout_longgong };
		for (int i = 0; i < cells.length; i++) {
			page.findViewById(cells[i]).performClick();
			Intent intent = shadowOf(page).getNextStartedActivity();
			assertEquals(DataListPage.class.getName(), intent.getComponent().getClassName());
			assertEquals(i, intent.getIntExtra("fragmentPosition", -1));
		}
		page.findViewById(R.id.btn_search).performClick();
		Intent search = shadowOf(page).getNextStartedActivity();
		assertEquals(SearchPage.class.getName(), search.getComponent().getClassName());
		// The search button sends the same category and field that the search test uses.
		assertEquals(6228, search.getIntExtra("typeid", 0));
		assertEquals("typeid", search.getStringExtra("type"));
	}

	@Test
	public void typingFiltersTheShownTabAndATapSelectsATab() throws Exception {
		// fragmentPosition 1 selects the second tab, so that tab alone is highlighted and its page
		// is the one on screen.
		DataListPage page = launch(DataListPage.class, "fragmentPosition", 1);
		final ViewPager pager = (ViewPager) page.findViewById(R.id.pager);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) page.findViewById(R.id.tabs);
		assertEquals("化生", tab(tabs, 1).getText().toString());
		assertEquals(0xff3981DD, tab(tabs, 1).getCurrentTextColor());
		await(() -> rows(shownList(pager)).size() == 2);

		EditText box = (EditText) page.findViewById(R.id.et_search_clickers);
		// Focus is given to the box before typing. The shown tab then filters as the text changes,
		// cutting two rows to one. Cancel empties the box and brings both rows back.
		box.requestFocus();
		box.setText("加点");
		await(() -> rows(shownList(pager)).size() == 1);
		assertEquals("化生加点攻略", rows(shownList(pager)).get(0));
		page.findViewById(R.id.tv_cancel).performClick();
		assertEquals("", box.getText().toString());
		await(() -> rows(shownList(pager)).size() == 2);

		// Tapping a tab moves the pager to it and moves the highlight, so the old tab returns to
		// white.
		tab(tabs, 4).performClick();
		assertEquals(4, pager.getCurrentItem());
		assertEquals(0xff3981DD, tab(tabs, 4).getCurrentTextColor());
		assertEquals(0xffffffff, tab(tabs, 1).getCurrentTextColor());
	}

	@Test
	public void theDataListOpensTheLastTabWithoutAPositionAndItsPagesTurnWhileDragged() {
		// Without fragmentPosition the pager opens at item 8, the last of the nine tabs.
		DataListPage page = launch(DataListPage.class, "title", "门派");
		ViewPager pager = (ViewPager) page.findViewById(R.id.pager);
		assertEquals(8, pager.getCurrentItem());

		// A fake drag of 100 pixels must leave some page rotated about its vertical axis. After
		// the drag ends, two seconds of fake time and a computeScroll finish the settling scroll,
		// and every page must be back at rotation 0.
		pager.beginFakeDrag();
		pager.fakeDragBy(100);
		assertTrue(turned(pager));
		pager.endFakeDrag();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		pager.computeScroll();
		assertFalse(turned(pager));
	}

	@Test
	public void practicalInfoSearchesTheShownTab() {
		SYZLListPage page = launch(SYZLListPage.class);
		ViewPager pager = (ViewPager) page.findViewById(R.id.pager);
		// Tab index i maps to ids[i]: tab 0 must search category 4451 and tab 1 category 4513,
		// both under the arcenumid field.
		int[] ids = { 4451, 4513 };
		for (int i = 0; i < ids.length; i++) {
			pager.setCurrentItem(i);
			page.findViewById(R.id.btn_search).performClick();
			Intent search = shadowOf(page).getNextStartedActivity();
			assertEquals(SearchPage.class.getName(), search.getComponent().getClassName());
			assertEquals(ids[i], search.getIntExtra("typeid", 0));
			assertEquals("arcenumid", search.getStringExtra("type"));
		}
	}
}
