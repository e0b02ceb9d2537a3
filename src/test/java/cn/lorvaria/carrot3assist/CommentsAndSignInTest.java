/*
 * Clears the "carrot3assist" preferences before each test, so every test starts signed out, then
 * drives pages by setting field text and calling performClick. The comment tests cover the length
 * rule, the sign-in redirect, sending, offline and failed sends, and what a reopened page of the
 * same aid shows. The sign-in tests use await for the server's answer.
 */
package cn.lorvaria.carrot3assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.carrot3assist.util.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsAndSignInTest extends AppTest {
	private SharedPreferences preferences;

	@Before
	public void signOut() {
		preferences = RuntimeEnvironment.getApplication().getSharedPreferences("carrot3assist", Context.MODE_PRIVATE);
		preferences.edit().clear().commit();
	}

	private static void send(CommentListActivity page, String comment) {
		((EditText) page.findViewById(R.id.et_comment_content)).setText(comment);
		page.findViewById(R.id.btn_send).performClick();
	}

	@Test
	public void aSignedInCommentIsSentAndListed() {
		CommentListActivity page = launch(CommentListActivity.class, "aid", "101", "title", "集市关卡第1关三星攻略");
		ListView list = (ListView) page.findViewById(R.id.app_comment_list);
		// Before any comment exists the page shows its emety view.
		assertEquals(View.VISIBLE, page.findViewById(R.id.emety).getVisibility());

		send(page, "太短");
		// Two characters is under the five-character minimum the notice names.
		assertEquals("评论最少5个字哦", ShadowToast.getTextOfLatestToast());
		send(page, "这一关先造瓶子炮");
		// Without a uid the page opens LoginActivity instead of sending.
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// A uid in the preferences is all the page needs to treat the user as signed in.
		preferences.edit().putInt("uid", 1001).commit();
		send(page, "这一关先造瓶子炮");
		// Checked straight after the click with no await, so the new row must be in the list at
		// once.
		assertEquals(1, list.getCount());
		assertEquals("这一关先造瓶子炮", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)).getText().toString());
		assertEquals("", ((EditText) page.findViewById(R.id.et_comment_content)).getText().toString());

		// A fresh page for the same aid still shows the row, so the comment outlives its page.
		CommentListActivity again = launch(CommentListActivity.class, "aid", "101", "title", "集市关卡第1关三星攻略");
		assertEquals(1, ((ListView) again.findViewById(R.id.app_comment_list)).getCount());
	}

	@Test
	public void anOfflineSendSaysSoAndAnUnloadedTopicTakesNone() {
		preferences.edit().putInt("uid", 1001).commit();
		CommentListActivity page = launch(CommentListActivity.class, "aid", "102", "title", "码头关卡第1关三星攻略");
		ConnectivityManager network = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be restored for the second half of the test.
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		send(page, "这一关先造瓶子炮");
		// With no active network the send is refused with 网络断开啦 and nothing is listed.
		assertEquals("网络断开啦", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) page.findViewById(R.id.app_comment_list)).getCount());

		CommentListActivity other = launch(CommentListActivity.class, "aid", "103", "title", "码头关卡第2关三星攻略");
		shadowOf(network).setActiveNetworkInfo(online);
		send(other, "这一关先造瓶子炮");
		// Back online, a send on aid 103 still fails with 评论失败.
		assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
		CommentListActivity again = launch(CommentListActivity.class, "aid", "102", "title", "码头关卡第1关三星攻略");
		// Neither the offline send nor the failed one left a row behind for aid 102.
		assertEquals(0, ((ListView) again.findViewById(R.id.app_comment_list)).getCount());
	}

	private static LoginActivity signIn(String username, String password) {
		LoginActivity page = launch(LoginActivity.class);
		((EditText) page.findViewById(R.id.et_username)).setText(username);
		((EditText) page.findViewById(R.id.et_password)).setText(password);
		page.findViewById(R.id.btn_login).performClick();
		return page;
	}

	@Test
	public void signingInStoresTheUidAndCloses() throws Exception {
		final LoginActivity page = signIn("tester", "carrot123");
		// The answer arrives through the main looper, so await idles it until the page finishes.
		await(() -> page.isFinishing());
		assertEquals(1001, preferences.getInt("uid", -1));
	}

	@Test
	public void aWrongPasswordOrAnEmptyBoxIsRefused() throws Exception {
		LoginActivity empty = signIn("tester", "");
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		// The empty password is stopped before any request, so no await is needed here.
		assertFalse(empty.isFinishing());

		LoginActivity wrong = signIn("tester", "wrong");
		await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(wrong.isFinishing());
		// -1 is the default passed here, so this shows that no uid was stored.
		assertEquals(-1, preferences.getInt("uid", -1));
	}

	@Test
	public void theTermsAreShownAndEitherControlClosesThem() {
		UserRegistAgreePage page = launch(UserRegistAgreePage.class);
		// The terms text opens with two tab characters before its first heading.
		assertTrue(((TextView) page.findViewById(R.id.tv_login_regagreen)).getText().toString().startsWith("\t\t1.服务条款的确认和接纳"));
		page.findViewById(R.id.btn_reg_contic).performClick();
		assertTrue(page.isFinishing());

		UserRegistAgreePage back = launch(UserRegistAgreePage.class);
		back.findViewById(R.id.btn_registagreen_back).performClick();
		assertTrue(back.isFinishing());

		UserRegistAgreePage tracked = launch(UserRegistAgreePage.class);
		// The page can also be closed through AppManager.finishActivity.
		AppManager.getAppManager().finishActivity(tracked);
		assertTrue(tracked.isFinishing());
	}
}
