/*
 * Shows list_page titled 游戏合集, holding a GuanQiaFragment for typeid 5207 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the game collection.
 */
public class PhoneassistCollection extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("游戏合集");
		addList(new GuanQiaFragment(), 5207, null);
	}
}
