/*
 * Shows a tabbed pager whose pages come from PagerSlidingTabShiYZLdapter, with a
 * PagerSlidingTabStrip bound to the pager. onCreate builds the adapter, then initView wires the
 * views, initClick adds the back and search handlers, and setTabsValue styles the strip. That
 * order matters because each step uses fields set by the step before it. Search forwards the
 * current page to SearchPage, and resume and pause report the page to MobclickAgent.
 */
package cn.lorvaria.carrot3assist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import cn.lorvaria.carrot3assist.adapter.PagerSlidingTabShiYZLdapter;
import cn.lorvaria.carrot3assist.view.JazzyViewPager;
import cn.lorvaria.carrot3assist.view.PagerSlidingTabStrip;

import com.umeng.analytics.MobclickAgent;

public class SYZLListPage extends BaseActivity {

	private JazzyViewPager viewPager;
	private PagerSlidingTabShiYZLdapter adapter;
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;
	private ImageView ivBack;
	private ImageView btn_search;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shiyongzl_list);

		// Created before initView, which passes it to setAdapter.
		adapter = new PagerSlidingTabShiYZLdapter(getSupportFragmentManager());

		initView();
		initClick();
		setTabsValue();

	}

	private void initView() {

		// Stored in a field because setTabsValue runs after this and needs it to turn dip and sp
		// values into pixels.
		dm = getResources().getDisplayMetrics();

		viewPager = (JazzyViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		ivBack = (ImageView) findViewById(R.id.btn_back);
		btn_search = (ImageView)findViewById(R.id.btn_search);
		
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
		viewPager.setAdapter(adapter);
		tabs.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
		viewPager.setOffscreenPageLimit(2);
	}

	private void initClick() {
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});
		btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SYZLListPage.this,SearchPage.class);
				// Page 0 sends typeid 4451 and page 1 sends 4513. On any other page no typeid
				// extra is added, though type is still set below.
				switch (viewPager.getCurrentItem()) {
				case 0:
					intent.putExtra("typeid", 4451);
					break;
				case 1:
					intent.putExtra("typeid", 4513);
					break;
				default:
					break;
				}
				intent.putExtra("type", "arcenumid");
				SYZLListPage.this.startActivity(intent);
						
			}
		});

	}

	private void setTabsValue() {
		// 设置Tab是自动填充满屏幕的
		tabs.setShouldExpand(true);
		// 设置Tab的分割线的颜色

		tabs.setDividerColor(Color.parseColor("#ff000000"));

		// 设置Tab底部线的高度
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0, dm));
		// 设置Tab标题文字的大小
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// 设置Tab标题文字的颜色
		tabs.setTextColor(Color.parseColor("#ffffffff"));
		// 设置选中Tab文字的颜色
		tabs.setSelectedTextColor(Color.parseColor("#ff3876BB"));

		// 取消点击Tab时的背景色
		tabs.setTabBackground(0);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same page name as onResume so that each page start is matched by an end.
		MobclickAgent.onPageEnd("SYZLListPage"); 
		MobclickAgent.onPause(this);				
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SYZLListPage"); //统计页面
		MobclickAgent.onResume(this);                
	}
}
