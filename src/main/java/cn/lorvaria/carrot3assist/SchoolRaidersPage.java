/*
 * Shows a menu of nine layout rows, each opening DataListPage at its own position, plus a back
 * button and a search button. onCreate inflates the layout, and initView finds every view and
 * attaches listeners. The nine rows share this activity's onClick, while back and search get their
 * own anonymous listeners. onClick maps the clicked row's id to an index from 0 to 8, and
 * setIntent launches DataListPage with that index. Resume and pause report the page to
 * MobclickAgent.
 */
package cn.lorvaria.carrot3assist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

public class SchoolRaidersPage extends BaseActivity implements View.OnClickListener {

	private RelativeLayout layoutDatang;
	private RelativeLayout layoutHuasheng;
	private RelativeLayout layoutFangcun;
	private RelativeLayout layoutShituo;
	private RelativeLayout layoutMowang;
	private RelativeLayout layoutPansi;
	private RelativeLayout layoutTiangong;
	private RelativeLayout layoutPutuo;
	private RelativeLayout layoutLonggong;
	private ImageView ivBack;
	private ImageView btn_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_raiders);
		initView();
	}

	private void initView() {
		layoutDatang = (RelativeLayout) findViewById(R.id.layout_datang);
		layoutHuasheng = (RelativeLayout) findViewById(R.id.layout_huasheng);
		layoutFangcun = (RelativeLayout) findViewById(R.id.layout_fangcun);
		layoutShituo = (RelativeLayout) findViewById(R.id.layout_shituo);
		layoutMowang = (RelativeLayout) findViewById(R.id.layout_mowang);
		layoutPansi = (RelativeLayout) findViewById(R.id.layout_pansi);
		layoutTiangong = (RelativeLayout) findViewById(R.id.layout_tiangong);
		layoutPutuo = (RelativeLayout) findViewById(R.id.layout_putuo);
		layoutLonggong = (RelativeLayout) findViewById(R.id.layout_longgong);

		layoutDatang.setOnClickListener(this);
		layoutHuasheng.setOnClickListener(this);
		layoutFangcun.setOnClickListener(this);
		layoutShituo.setOnClickListener(this);
		layoutMowang.setOnClickListener(this);
		layoutPansi.setOnClickListener(this);
		layoutTiangong.setOnClickListener(this);
		layoutPutuo.setOnClickListener(this);
		layoutLonggong.setOnClickListener(this);

		btn_search = (ImageView) findViewById(R.id.btn_search);
		ivBack = (ImageView) findViewById(R.id.btn_back);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Unlike the row clicks, search always sends the same fixed typeid, with type set to
		// "typeid".
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SchoolRaidersPage.this, SearchPage.class);
				intent.putExtra("typeid", 6228);
				intent.putExtra("type", "typeid");
				SchoolRaidersPage.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each case maps one row id to a fixed index, so layout_pansi yields 5. Changing an index
		// changes which position DataListPage receives.
		switch (v.getId()) {
		case R.id.layout_datang:
			setIntent(0);
			break;
		case R.id.layout_huasheng:
			setIntent(1);
			break;
		case R.id.layout_fangcun:
			setIntent(2);
			break;
		case R.id.layout_shituo:
			setIntent(3);
			break;
		case R.id.layout_mowang:
			setIntent(4);
			break;
		case R.id.layout_pansi:
			setIntent(5);
			break;
		case R.id.layout_tiangong:
			setIntent(6);
			break;
		case R.id.layout_putuo:
			setIntent(7);
			break;
		case R.id.layout_longgong:
			setIntent(8);
			break;

		// Only the nine rows register this listener, so this fallback sends position 0 for any
		// other id that reaches it.
		default:
			setIntent(0);
			break;
		}
	}

	/**
	 * This overloads Activity.setIntent(Intent) by parameter type rather than overriding it. It
	 * leaves this activity's own intent unchanged and only starts DataListPage.
	 */
	private void setIntent(int position) {
		Intent intent = new Intent(this, DataListPage.class);
		intent.putExtra("fragmentPosition", position);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name matches the one in onResume so that start and end calls pair up.
		MobclickAgent.onPageEnd("SchoolRaidersPage"); 
		MobclickAgent.onPause(this);				
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SchoolRaidersPage"); //统计页面
		MobclickAgent.onResume(this);                
	}

}
