/*
 * Shows list_page titled 工厂关卡, holding a GuanQiaFragment for typeid 5202 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the factory levels.
 */
public class GCGQListPage extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("工厂关卡");
		addList(new GuanQiaFragment(), 5202, null);
	}
}
