/*
 * Shows list_page titled 码头关卡, holding a GuanQiaFragment for typeid 5203 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the dock levels.
 */
public class MTListPage extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("码头关卡");
		addList(new GuanQiaFragment(), 5203, null);
	}
}
