/*
 * Shows list_page titled 新手礼包, holding a GuanQiaFragment for typeid 5206 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the gifts for new players.
 */
public class NewGiftPage extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("新手礼包");
		addList(new GuanQiaFragment(), 5206, null);
	}
}
