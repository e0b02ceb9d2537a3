/*
 * Hosts a tabbed, swipeable pager of role lists and opens it on the page named by the
 * "fragmentPosition" extra. A search box above it filters the page currently shown: each text
 * change trims and URL-encodes the text, then passes it to setParams on the HotRoleFragment that
 * the adapter returns for the current index. onCreate builds the adapter before initView attaches
 * it, and initView sets dm before setTabsValue uses it for size conversions.
 */
package cn.lorvaria.carrot3assist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.carrot3assist.adapter.PagerSlidingTabDatadapter;
import cn.lorvaria.carrot3assist.fragment.HotRoleFragment;
import cn.lorvaria.carrot3assist.view.JazzyViewPager;
import cn.lorvaria.carrot3assist.view.PagerSlidingTabStrip;

import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DataListPage extends BaseActivity {
	private PagerSlidingTabDatadapter adapter;
	private JazzyViewPager viewPager;
	private PagerSlidingTabStrip tabs;
	private TextView tv_cancel;
	private DisplayMetrics dm;
	private ImageView ivBack;
	private EditText editText;
	private ImageView btn_search;
	private int fragmentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data_list);
		// getExtras() must be non-null, so the starter has to pass some extras; a missing key
		// gives -1.
		fragmentPosition = this.getIntent().getExtras().getInt("fragmentPosition", -1);
		adapter = new PagerSlidingTabDatadapter(getSupportFragmentManager());
		initView();
		initClick();
		setTabsValue();
	}

	private void initView() {
		dm = getResources().getDisplayMetrics();
		viewPager = (JazzyViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		ivBack = (ImageView) findViewById(R.id.btn_back);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		editText = (EditText) findViewById(R.id.et_search_clickers);
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
		viewPager.setAdapter(adapter);
		tabs.setViewPager(viewPager);
		// With a limit of 9, pages other than the current one keep their fragments alive, so their
		// state survives swiping.
		viewPager.setOffscreenPageLimit(9);
		// -1 (no extra) opens page 8, values 0 to 8 open that page, and any other value opens page
		// 0; for example, 12 opens page 0.
		switch (fragmentPosition) {
		case -1:
			viewPager.setCurrentItem(8);
			break;
		case 0:
			viewPager.setCurrentItem(0);
			break;
		case 1:
			viewPager.setCurrentItem(1);
			break;
		case 2:
			viewPager.setCurrentItem(2);
			break;
		case 3:
			viewPager.setCurrentItem(3);
			break;
		case 4:
			viewPager.setCurrentItem(4);
			break;
		case 5:
			viewPager.setCurrentItem(5);
			break;
		case 6:
			viewPager.setCurrentItem(6);
			break;
		case 7:
			viewPager.setCurrentItem(7);
			break;
		case 8:
			viewPager.setCurrentItem(8);
			break;
		default:
			viewPager.setCurrentItem(0);
			break;
		}
	}

	private void initClick() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  
				finish();
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				editText.setText("");
				
			}
		});
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus the hint is saved in the tag and blanked; on losing focus it is
				// restored from the tag. This relies on a focus gain having filled the tag first.
				if (!hasFocus) {
					editText.setHint(editText.getTag().toString());
				} else {
					String hint = editText.getHint().toString();
					editText.setTag(hint);
					editText.setHint("");
				}
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimmed, then encoded: "  a b " becomes "a b" and is sent as "a+b", since
				// URLEncoder turns spaces into '+'.
				String str_search = editText.getText().toString().trim();  
				int currentItem = viewPager.getCurrentItem();
				// Only indices 0 to 8 are handled; each one casts the adapter's page at that index
				// to HotRoleFragment. Any other index leaves the text unused.
				switch (currentItem) {
				case 0:
					HotRoleFragment datang = (HotRoleFragment) adapter.getItem(0);
					datang.setParams(initEncode(str_search));
					break;
				case 1:
					HotRoleFragment huasheng = (HotRoleFragment) adapter.getItem(1);
					huasheng.setParams(initEncode(str_search));
					break;
				case 2:
					HotRoleFragment fangcun = (HotRoleFragment) adapter.getItem(2);
					fangcun.setParams(initEncode(str_search));
					break;
				case 3:
					HotRoleFragment shituo = (HotRoleFragment) adapter.getItem(3);
					shituo.setParams(initEncode(str_search));
					break;
				case 4:
					HotRoleFragment mowang = (HotRoleFragment) adapter.getItem(4);
					mowang.setParams(initEncode(str_search));
					break;
				case 5:
					HotRoleFragment pansi = (HotRoleFragment) adapter.getItem(5);
					pansi.setParams(initEncode(str_search));
					break;
				case 6:
					HotRoleFragment tiangong = (HotRoleFragment) adapter.getItem(6);
					tiangong.setParams(initEncode(str_search));
					break;
				case 7:
					HotRoleFragment putuo = (HotRoleFragment) adapter.getItem(7);
					putuo.setParams(initEncode(str_search));
					break;
				case 8:
					HotRoleFragment longgong = (HotRoleFragment) adapter.getItem(8);
					longgong.setParams(initEncode(str_search));
					break;

				default:
					break;
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	/**
	 * utf-8 URL编码
	 * 
	 * @param keyword
	 */
	private String initEncode(String keyword) {
		// Returns "" if encoding fails; UTF-8 is a charset every Java platform must support, so
		// the catch does not run in practice.
		String keywordEncode = "";
		try {
			keywordEncode = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e("", "");
		}
		return keywordEncode;
	}

	private void setTabsValue() {
		tabs.setShouldExpand(true);// 设置Tab是自动填充满屏幕的
		tabs.setDividerColor(Color.parseColor("#ff000000"));// 设置Tab分割线的颜色
		// A height of 0 dip converts to 0 pixels, so no indicator line is drawn.
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));// 设置Tab
																										// Indicator的高度
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));// 设置Tab标题文字的大小
		tabs.setTextColor(Color.parseColor("#ffffffff"));
		tabs.setSelectedTextColor(Color.parseColor("#ff3981DD"));
		tabs.setTabBackground(0);// 设置Tab
											// 背景为透明
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("DataListPage");
		// Ends the page and session timing that onResume starts, so each visit is counted once.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DataListPage"); // 统计页面
		MobclickAgent.onResume(this);
	}
}
