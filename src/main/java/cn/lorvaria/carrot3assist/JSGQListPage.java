/*
 * Shows list_page titled 集市关卡, holding a GuanQiaFragment for typeid 5201 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the market levels.
 */
public class JSGQListPage extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("集市关卡");
		addList(new GuanQiaFragment(), 5201, null);
	}
}
