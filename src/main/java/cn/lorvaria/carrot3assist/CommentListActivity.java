/*
 * Shows the comment list for one item, named by the "aid" and "title" intent extras, and lets a
 * logged-in user post a new comment, both through the Cyan comment SDK. Each onResume calls
 * showData, which calls loadSdk; loadSdk loads the topic, stores its topicId, turns each top-level
 * comment into a row map through getListItemData and hands the list to AppCommentAdapter.
 * commitCommentSdk posts to the stored topicId and, on success, calls loadSdk again so the new
 * comment appears. Login state is read from the "uid" key in the "carrot3assist" shared
 * preferences.
 */
package cn.lorvaria.carrot3assist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorvaria.carrot3assist.adapter.AppCommentAdapter;
import cn.lorvaria.carrot3assist.util.NetTool;
import com.android.volley.RequestQueue;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CommentListActivity extends Activity {
	private ImageView btn_back;
	private ListView listComment;
	private Button btnCommit;
	private EditText edtCommentContent;
	private String appId;
	private String title;
	private RequestQueue queue;
	private TextView show;
	private ProgressBar barComment;
	private View emptyView;
	private int intScote;
	private ProgressDialog mProDialog;
	private CyanSdk sdk;
	/**
	 * The topic of this page's item, 0 until its load succeeds, so that a submit made before then
	 * is refused by the SDK and not posted to another item.
	 */
	public long topicId = 0;

	/**
	 * Turns a comment's create_time, read as milliseconds since the epoch, into the "time" text of
	 * a row, in the device's time zone.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
			Locale.getDefault());
	/**
	 * One list reused by every load: it is cleared and refilled on each success, and this same
	 * instance is passed to the adapter.
	 */
	private final List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_detail_comment_page);//设置评论样式
		queue = MainApplication.queue;//获取全局请求队列
		sdk = CyanSdk.getInstance(this);//sdk评论初始化
		appId = getIntent().getStringExtra("aid");//接收aid
		title = getIntent().getStringExtra("title");//接收title
		findView();//根据id查找各个控件
		initView();//对各个控件初始化及设置监听

	}

	/**
	 * 加载数据
	 */
	private void loadSdk() {
		// With no connection, no request is made; the spinner is hidden and the list keeps
		// whatever it showed before.
		if(NetTool.isConnecting(getApplicationContext())){
			sdk.loadTopic(appId, "", title, null, 50, 1, null, "", 1, 5, new CyanRequestListener<TopicLoadResp>() {
				@Override
				public void onRequestFailed(CyanException arg0) {
					listComment.setVisibility(View.VISIBLE);
					barComment.setVisibility(View.GONE);
				}

				@Override
				public void onRequestSucceeded(TopicLoadResp data) {
					// Stored first, so that a later commitCommentSdk posts to the topic this load
					// returned.
					topicId = data.topic_id;
					barComment.setVisibility(View.GONE);
					List<Comment> latest = data.comments;
					// Cleared before refilling, so the reload after a successful submit does not
					// append the old rows a second time.
					listData.clear();
					if (latest != null) {
						for (Comment comment : latest) {
							// getListItemData returns null for comments that carry nested
							// comments, so those are left out of the list.
							if (getListItemData(comment) != null) {
								listData.add(getListItemData(comment));
							}
						}
					}
					if (listData != null && listData.size() != 0) {
						AppCommentAdapter appListAdapter = new AppCommentAdapter(CommentListActivity.this, listData, listComment, appId, topicId);
						listComment.setAdapter(appListAdapter);
						listComment.setVisibility(View.VISIBLE);
						barComment.setVisibility(View.GONE);
					} else {
						// The spinner was already hidden above; with no rows, the ListView shows
						// emptyView in place of the list.
						listComment.setEmptyView(emptyView);
					}
				}
			});
		} else {
			listComment.setVisibility(View.VISIBLE);
			barComment.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds one row map from a comment, or returns null when comment.comments is non-empty, so
	 * only comments without nested entries become rows. Both "id" and "commendid" hold comment_id.
	 */
	private HashMap<String, Object> getListItemData(Comment comment) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		if (comment.comments.size() == 0) {
			item.put("usericon", comment.passport.img_url);
			item.put("id", comment.comment_id);
			item.put("nickname", comment.passport.nickname);
			item.put("score", comment.score);
			item.put("commendid", comment.comment_id);
			item.put("count", comment.support_count);
			item.put("time", sdf.format(new Date(comment.create_time)));
			item.put("content", comment.content);
			item.put("from", comment.ip_location);
			item.put("reply_count", comment.reply_count);
		} else {
			item = null;
		}
		return item;
	}

	private void findView() {
		listComment = (ListView) findViewById(R.id.app_comment_list);//ListView
		barComment = (ProgressBar) findViewById(R.id.loading_tishi);//进度条
		btn_back = (ImageView) findViewById(R.id.btn_back);//返回键
		edtCommentContent = (EditText) findViewById(R.id.et_comment_content);//输入框
		btnCommit = (Button) findViewById(R.id.btn_send);//提交
	}
	/**
	 * 初始化
	 */
	private void initView(){
		// Looked up here rather than in findView; it is attached to the list both after an empty
		// load and after each send tap.
		emptyView = findViewById(R.id.emety);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		btnCommit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// length() counts characters, spaces included: "abcd" (4) shows the toast, while
				// "abcde" (5) goes on to submit.
				if (edtCommentContent.getText().toString().length() < 5) {
					Toast.makeText(getApplicationContext(), "评论最少5个字哦", Toast.LENGTH_SHORT).show();
				} else {
					commitCommentSdk();
				}
				// Runs whether or not the text was long enough, so an empty list shows emptyView
				// after any send tap.
				listComment.setEmptyView(emptyView);
			}
		});
	}

	private void commitCommentSdk() {
		// The dialog can be cancelled by the user; each outcome below (success, failure, no
		// network, exception, not logged in) dismisses it.
		mProDialog = ProgressDialog.show(this, null, "正在发送,请稍等...", true, true);//提交时弹出的提示框
		mProDialog.setCancelable(true);
		mProDialog.setCanceledOnTouchOutside(true);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtCommentContent.getWindowToken(), 0);
		SharedPreferences sp = getSharedPreferences("carrot3assist", MODE_PRIVATE);
		// 未登录时跳转到登录页
		if (sp.getInt("uid", -1) != -1) {
			try {
				if(NetTool.isConnecting(getApplicationContext())){
					// Uses the topicId from the last successful load; it is still 0 if no load has
					// succeeded yet.
					sdk.submitComment(topicId, edtCommentContent.getText().toString(), 0, "", 42, 5.0f, "metadata", new CyanRequestListener<SubmitResp>() {
						@Override
						public void onRequestSucceeded(SubmitResp response) {
							mProDialog.dismiss();
							Toast.makeText(CommentListActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
							// Reloads the topic so the posted comment shows, then clears the
							// input.
							loadSdk();
							edtCommentContent.setText("");
						}

						@Override
						public void onRequestFailed(CyanException arg0) {
							mProDialog.dismiss();
							Toast.makeText(getApplicationContext(), "评论失败", Toast.LENGTH_SHORT).show();
						}
					});
				}else{
					mProDialog.dismiss();
					Toast.makeText(getApplicationContext(), "网络断开啦", Toast.LENGTH_SHORT).show();
				}
				
			} catch (CyanException e) {
				mProDialog.dismiss();
				Toast.makeText(CommentListActivity.this, "请检查手机时间和时区是否正确", Toast.LENGTH_SHORT).show();
			}
		} else {
			mProDialog.dismiss();
			startActivity(new Intent(getApplicationContext(), LoginActivity.class));
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels only requests in the shared Volley queue that were tagged with this activity.
		queue.cancelAll(this);// 退出时取消队列
	}
	
	private void showData(){
		loadSdk();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads every time the page returns to the foreground, so coming back from LoginActivity
		// also refreshes the list.
		showData();
		MobclickAgent.onPageStart("CommentListActivity"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CommentListActivity");
	}
}
