/*
 * Shows list_page titled 爱心关卡, holding a GuanQiaFragment for typeid 5205 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the heart levels.
 */
public class LoveActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("爱心关卡");
		addList(new GuanQiaFragment(), 5205, null);
	}
}
