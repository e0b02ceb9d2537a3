/*
 * Checks the home grid of MainActivity under Robolectric. Tapping each of the nine cells must
 * start the expected activity with the expected extras. The install channel in the application's
 * metadata must decide whether cells eight and nine show and where nine leads. Each tap clicks a
 * cell, runs the main looper and takes the next started intent, so every check sees only what its
 * own tap started.
 */
package cn.lorvaria.carrot3assist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest extends AppTest {

	/**
	 * Idles the main looper for one second of fake time so that click work posted or delayed on it
	 * runs before the intent is read. getNextStartedActivity removes the intent it returns and
	 * gives null when nothing started, so a cell that opens nothing fails at the caller's
	 * getComponent.
	 */
	private static Intent tap(MainActivity home, int cell) {
		home.findViewById(cell).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Writes into the package info that Robolectric keeps for the app, so it must run before
	 * launch for the new activity to read it. It relies on the manifest declaring metadata,
	 * because metaData is null otherwise.
	 */
	private static void setChannel(String channel) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
				.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
	}

	@Test
	public void eachCellOpensItsPageWithItsExtras() {
		MainActivity home = launch(MainActivity.class);
		// Each row holds a cell id, the activity it must open and its title extra. A null title
		// means the intent carries no title, since getStringExtra gives null for a missing key.
		Object[][] cells = { { R.id.layout_1, JSGQListPage.class, "集市关卡" }, { R.id.layout_2, GCGQListPage.class, "工厂关卡" },
				{ R.id.layout_3, MTListPage.class, "码头关卡" }, { R.id.layout_4, MapListPage.class, "图鉴大全" },
				{ R.id.layout_5, NewsRaidersPage.class, "最新资讯" }, { R.id.layout_6, NewsRaidersPage.class, "实用资料" },
				{ R.id.layout_7, LoveActivity.class, null }, { R.id.layout_8, NewGiftPage.class, null },
				{ R.id.layout_9, PhoneassistCollection.class, null } };
		for (Object[] cell : cells) {
			Intent intent = tap(home, (Integer) cell[0]);
			assertEquals(((Class<?>) cell[1]).getName(), intent.getComponent().getClassName());
			assertEquals(cell[2], intent.getStringExtra("title"));
		}
		// Cells five and six open the same page and differ only in extras: 5102 filtered under the
		// typeid field versus 3623 under the arcenumid field.
		Intent news = tap(home, R.id.layout_5);
		assertEquals(5102, news.getIntExtra("typeid", 0));
		assertEquals("typeid", news.getStringExtra("type"));
		Intent practical = tap(home, R.id.layout_6);
		assertEquals(3623, practical.getIntExtra("typeid", 0));
		assertEquals("arcenumid", practical.getStringExtra("type"));
	}

	@Test
	public void theChannelDecidesCellsEightAndNine() {
		// Under this channel, cell eight keeps its space but is not drawn (INVISIBLE), and cell
		// nine leaves the layout (GONE).
		setChannel("oppo");
		MainActivity oppo = launch(MainActivity.class);
		assertEquals(View.INVISIBLE, oppo.findViewById(R.id.layout_8).getVisibility());
		assertEquals(View.GONE, oppo.findViewById(R.id.layout_9).getVisibility());

		// The channel value persists in the package info, so each launch sees the latest one set.
		// Here cell eight shows and cell nine opens GGWebActivity with a fixed page address.
		setChannel("jifeng");
		MainActivity jifeng = launch(MainActivity.class);
		assertEquals(View.VISIBLE, jifeng.findViewById(R.id.layout_8).getVisibility());
		Intent web = tap(jifeng, R.id.layout_9);
		assertEquals(GGWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://h5game.gfan.com/html.php?gid=7", web.getStringExtra("weburl"));
	}
}
