/*
 * Home menu of nine tiles, each opening another screen. onCreateView inflates the menu, plays a
 * horizontal flip entrance on API 14 and up, and makes this fragment the click listener of every
 * tile. The UMENG_CHANNEL meta value decides which tiles show and what the ninth tile opens. A
 * click first runs the tile's click animation. The navigation happens in that animation's
 * callback, which logs a Umeng event and starts the target activity with title and other extras.
 */
package cn.lorvaria.carrot3assist.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.lorvaria.carrot3assist.GCGQListPage;
import cn.lorvaria.carrot3assist.GGWebActivity;
import cn.lorvaria.carrot3assist.JSGQListPage;
import cn.lorvaria.carrot3assist.LoveActivity;
import cn.lorvaria.carrot3assist.MTListPage;
import cn.lorvaria.carrot3assist.MapListPage;
import cn.lorvaria.carrot3assist.NewGiftPage;
import cn.lorvaria.carrot3assist.NewsRaidersPage;
import cn.lorvaria.carrot3assist.PhoneassistCollection;
import cn.lorvaria.carrot3assist.R;
import cn.lorvaria.carrot3assist.util.ButtonClickAnimationUtil;
import cn.lorvaria.carrot3assist.util.StringUtils;
import cn.lorvaria.carrot3assist.util.SwitchAnimationUtil;

import com.umeng.analytics.MobclickAgent;

public class GudegFragmentone extends Fragment implements View.OnClickListener {
	
	private View firstView;
	private LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		firstView =View.inflate(getActivity(), R.layout.first_menu, null);
		// API 14 及以上播放水平翻转的进入动画
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			SwitchAnimationUtil animationUtil = new SwitchAnimationUtil();
			animationUtil.startAnimation(firstView, SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
		initView();
		return firstView;
		
	}
	

	private void initView() {
		layout1 = (LinearLayout) firstView.findViewById(R.id.layout_1);
		layout2 = (LinearLayout) firstView.findViewById(R.id.layout_2);
		layout3 = (LinearLayout) firstView.findViewById(R.id.layout_3);
		layout4 = (LinearLayout) firstView.findViewById(R.id.layout_4);
		layout5 = (LinearLayout) firstView.findViewById(R.id.layout_5);
		layout6 = (LinearLayout) firstView.findViewById(R.id.layout_6);
		layout7 = (LinearLayout) firstView.findViewById(R.id.layout_7);
		layout8 = (LinearLayout) firstView.findViewById(R.id.layout_8);
		layout9 = (LinearLayout) firstView.findViewById(R.id.layout_9);

		//lenovo、jifeng渠道显示layout9
		if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")!=null)
		{
			// The meta value is looked up again for each test; a null value skips both checks and
			// leaves layout9 as the layout file sets it.
			if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("lenovo")||
					StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("jifeng"))
			{
				layout9.setVisibility(View.VISIBLE);
			}
		}
		//oppo渠道隐藏layout8
		if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")!=null)
		{
			if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("oppo"))
			{
				// INVISIBLE rather than GONE, so the gift tile keeps its space and the other tiles
				// do not shift.
				layout8.setVisibility(View.INVISIBLE);
			}
		}

		// All nine tiles share one listener, so onClick tells them apart by reference.
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);
		layout7.setOnClickListener(this);
		layout8.setOnClickListener(this);
		layout9.setOnClickListener(this);
		
		
	}


	@Override
	public void onClick(View v) {
		// The callback's v is the view handed back by the animation helper. The branches compare
		// it by reference with the tile fields, so any other view does nothing.
		ButtonClickAnimationUtil.animateClickView(v,new ButtonClickAnimationUtil.ClickAnimation() {
			@Override
			public void onClick(View v) {
				// 跳转不同的activity
				if (v == layout1) {
					// Each branch first records its own numbered Umeng event, then starts its
					// screen; the three level lists get only a title extra.
					MobclickAgent.onEvent(getActivity(),"carrot3assist001");
					Intent intent = new Intent(getActivity(), JSGQListPage.class);
					intent.putExtra("title", "集市关卡");
					startActivity(intent);
				}else if(v == layout2){
					MobclickAgent.onEvent(getActivity(),"carrot3assist002");
					Intent intent = new Intent(getActivity(), GCGQListPage.class);
					intent.putExtra("title", "工厂关卡");//传过去的工厂关卡
					startActivity(intent);
				}else if(v == layout3){
					MobclickAgent.onEvent(getActivity(),"carrot3assist003");
					Intent intent = new Intent(getActivity(), MTListPage.class);
					intent.putExtra("title", "码头关卡");
					startActivity(intent);
				}else if(v == layout4){
					MobclickAgent.onEvent(getActivity(),"carrot3assist004");
					Intent intent = new Intent(getActivity(), MapListPage.class);
					intent.putExtra("title", "图鉴大全");
					startActivity(intent);
				}else if(v == layout5){
					MobclickAgent.onEvent(getActivity(),"carrot3assist005");
					// Tiles 5 and 6 open the same list page with a different category id and
					// query-field name: 5102 with typeid, or 3623 with arcenumid.
					Intent intent = new Intent(getActivity(), NewsRaidersPage.class);
					intent.putExtra("typeid", 5102);
					intent.putExtra("type", "typeid");
					intent.putExtra("title", "最新资讯");
					startActivity(intent);
				}else if(v == layout6){
					MobclickAgent.onEvent(getActivity(),"carrot3assist006");
					Intent intent = new Intent(getActivity(), NewsRaidersPage.class);
					intent.putExtra("typeid", 3623);
					intent.putExtra("type", "arcenumid");
					intent.putExtra("title", "实用资料");
					startActivity(intent);
				}else if(v == layout7){
					MobclickAgent.onEvent(getActivity(),"carrot3assist007");
					Intent intent = new Intent(getActivity(), LoveActivity.class);
					startActivity(intent);
				}else if(v == layout8){
					MobclickAgent.onEvent(getActivity(),"carrot3assist008");
					Intent intent = new Intent(getActivity(), NewGiftPage.class);
					startActivity(intent);
				}else if (v == layout9){
					MobclickAgent.onEvent(getActivity(),"carrot3assist009");
					//判断应用市场
					if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("lenovo")){
						startActivity(new Intent(getActivity(),PhoneassistCollection.class));
					}else if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("jifeng")){
						Intent intent3 = new Intent(getActivity(), GGWebActivity.class);
						intent3.putExtra("webtitle", "游戏推荐");
						intent3.putExtra("weburl","http://h5game.gfan.com/html.php?gid=7");
						startActivity(intent3);
					}
				}

			}
		});
		
	}

	/**
	 * Umeng page tracking pairs onPageStart in onResume with onPageEnd here under the name
	 * GudegFragmentone.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GudegFragmentone");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GudegFragmentone");
	}
}
