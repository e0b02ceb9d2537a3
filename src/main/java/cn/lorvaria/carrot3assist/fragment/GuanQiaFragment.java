/*
 * Shows a paged list of articles for one category id, fetched as JSON with Volley into a
 * DropDownListView. onCreateView reads typeid and starts a first load, and pulling down calls
 * refresh, which resets pageNo to 1. After a drop-down load that returns rows, the list's bottom
 * button fetches further pages. Each request URL is built from pageNo and typeid. The callbacks
 * post UI work through a MessageHandler, which replaces or appends rows and advances pageNo. The
 * shared field next, set from each response, decides whether more pages are offered.
 */
package cn.lorvaria.carrot3assist.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.lorvaria.carrot3assist.MainApplication;
import cn.lorvaria.carrot3assist.R;
import cn.lorvaria.carrot3assist.adapter.NewsRaidersAdapter;
import cn.lorvaria.carrot3assist.data.NewsRaiders;
import cn.lorvaria.carrot3assist.util.MessageHandler;
import cn.lorvaria.carrot3assist.util.NetAddress;
import cn.lorvaria.carrot3assist.util.ToastUtils;
import cn.lorvaria.carrot3assist.view.DropDownListView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class GuanQiaFragment extends Fragment {
	private View raidersView;
	private RelativeLayout layoutNoresult;
	private ProgressBar pbLoading;
	// 在主线程执行UI任务的Handler
	private Handler messageHandler;

	private RequestQueue mQueue;
	private DropDownListView listView;
	private NewsRaidersAdapter newsRaidersAdapter;
	private List<NewsRaiders> newsList;
	/**
	 * Page number put into the next URL; it starts at 1 and goes up by one after each page that
	 * returns rows.
	 */
	public int pageNo = 1;
	private int typeid;
	/**
	 * Whether the last response reported more pages; the posted UI task reads this field at the
	 * moment it runs.
	 */
	private boolean next=false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		raidersView = inflater.inflate(R.layout.frament_news_list, container, false);
		messageHandler = new MessageHandler(Looper.getMainLooper());

		mQueue = MainApplication.queue;
		newsList = new ArrayList<NewsRaiders>();
		// typeid falls back to 0 when absent, but getArguments must not be null, so the fragment
		// needs arguments such as those set by withArguments.
		typeid = getArguments().getInt("typeid", 0);
		initView();
		initClick();
		// true makes the first load act like a drop-down: it replaces the rows and sets up the
		// bottom loader.
		new GetDataTask(true).execute();
		return raidersView;
	}

	private void initView() {
		listView = (DropDownListView) raidersView.findViewById(R.id.listview);
		pbLoading = (ProgressBar) raidersView.findViewById(R.id.progress_list);
		layoutNoresult = (RelativeLayout) raidersView.findViewById(R.id.news_none_result_layout);
	}

	private void initClick() {
		listView.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
			@Override
			public void onDropDown() {
				refresh();
			}
		});
	}

	/** Loads the list again from its first page, in place of the rows shown. */
	protected void refresh() {
		pageNo = 1;
		new GetDataTask(true).execute();
	}

	/** Gives list the arguments it reads: the category id and the name of its query field. */
	public static <T extends GuanQiaFragment> T withArguments(T list, int typeid, String type) {
		Bundle args = new Bundle();
		args.putInt("typeid", typeid);
		args.putString("type", type);
		list.setArguments(args);
		return list;
	}

	/**
	 * Builds and enqueues one page request; rows reach the list through the Volley callbacks, not
	 * through the value doInBackground returns.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, List<NewsRaiders>> {

		private boolean isDropDown;

		public GetDataTask(boolean isDropDown) {
			this.isDropDown = isDropDown;
		}

		@Override
		protected List<NewsRaiders> doInBackground(Void... params) {

			// getUrl reads pageNo now, so the page requested is whatever pageNo holds when the
			// task runs.
			String raidersURL = getUrl(typeid);
			JsonObjectRequest jrequest = new JsonObjectRequest(JsonObjectRequest.Method.GET, raidersURL, null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							final Object[] object = NetAddress.getNewsRaidersData(response);
							// object[0] is cast to Boolean and object[1] is later cast to the
							// page's list of rows.
							next=(Boolean)object[0];
							/*
							 * 当有網絡访问任务时，如果开始后
							 * 有用户点击更新数据，数据加载完成后需判断更新现有数据还是补充数据
							 */
							Message message = Message.obtain();
							message.obj = new MessageHandler.HandlerMission() {
								@Override
								public void exec() {
									// A notice of no result from an earlier load gives way to this one.
									layoutNoresult.setVisibility(View.GONE);
									if(next){
										if (object[1] != null&&((List<NewsRaiders>) object[1]).size()>0) {
											// pageNo advances only when a page brought rows, so
											// the next request asks for the following page.
											pageNo++;
											if (isDropDown) {/* 数据的覆盖更新 */
												// A drop-down discards the old list and adapter. The
												// new page becomes newsList, and the bottom button
												// is rewired to load further pages with isDropDown
												// false.
												listView.setDropDownStyle(true);
												listView.setOnBottomStyle(true);
												listView.setOnBottomListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														new GetDataTask(false).execute();
													}
												});/* 设置从新回调线程刷新数据 */
												newsList = (List<NewsRaiders>) object[1];
												newsRaidersAdapter = new NewsRaidersAdapter(getActivity(), newsList,
														listView,0);
												listView.setAdapter(newsRaidersAdapter);
												SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
												listView.onDropDownComplete("更新于" + dateFormat.format(new Date()));
											} else {/* 刷新数据，一般在底部 */
												// Bottom loads append to the current newsList and
												// refresh the existing adapter, which an earlier
												// drop-down load must have created.
												newsList.addAll((List<NewsRaiders>) object[1]);
												newsRaidersAdapter.notifyDataSetChanged();
												listView.onBottomComplete();
											}
										} else {
											// A page with no rows, although more were reported,
											// stops bottom loading and shows the empty notice.
											listView.setHasMore(false);
											listView.onBottomComplete();
											layoutNoresult.setVisibility(View.VISIBLE);
										}
									}else{
										// Last page: rebuilds the adapter with everything loaded
										// and turns off bottom loading. The empty view only
										// appears when nothing was loaded at all. A drop-down
										// starts from an empty list and ends its refresh.
										if (isDropDown) {
											newsList.clear();
										}
										newsList.addAll((List<NewsRaiders>) object[1]);
										newsRaidersAdapter=new NewsRaidersAdapter(getActivity(),newsList,listView,0);
										listView.setAdapter(newsRaidersAdapter);
										if (isDropDown) {
											listView.onDropDownComplete("更新于" + new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
										}
										listView.setHasMore(false);
										listView.onBottomComplete();
										if(newsList.size()==0){
											layoutNoresult.setVisibility(View.VISIBLE);
										}
									}
									pbLoading.setVisibility(View.GONE);
								}
							};
							messageHandler.sendMessage(message);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Message message = Message.obtain();
							message.obj = new MessageHandler.HandlerMission() {
								@Override
								public void exec() {
									pbLoading.setVisibility(View.GONE);
									layoutNoresult.setVisibility(View.VISIBLE);
									ToastUtils.show(getActivity(), "请检查网络是否连接正常");
									// The load is over, so the list takes another pull or "more".
									listView.onBottomComplete();
									if (isDropDown) {
										listView.onDropDownComplete("请检查网络是否连接正常");
									}
								}
							};
							messageHandler.sendMessage(message);
						}
					}) {
				@Override
				public RetryPolicy getRetryPolicy() {
					// Initial timeout 2000 ms and up to 10 retries. Volley adds timeout times
					// multiplier on each retry, so with 1f the timeout doubles: 2000, 4000, 8000
					// ms and so on.
					return new DefaultRetryPolicy(2000,10,1f);
				}
			};
			// Lets Volley keep this response in its cache.
			jrequest.setShouldCache(true);
			mQueue.add(jrequest);
			return newsList;
		}
	}

		/**
		 * 构建url,以获取文章列表
		 */
	protected String getUrl(int typeid) {
		// pageSize is fixed at 20; with pageNo 3 and typeid 5102 the query ends in
		// page=3&typeid=5102.
		return "http://api.example/index.php?m=Article&a=lists&pageSize=20"
				+"&page="+pageNo+"&typeid="+typeid;
	}
	/**
	 * Umeng page tracking: onResume starts and onPause ends the page named GuanQiaFragment, so
	 * each visible period is recorded.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GuanQiaFragment");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GuanQiaFragment");
	}
}
