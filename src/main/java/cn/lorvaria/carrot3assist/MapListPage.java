/*
 * Shows list_page titled 图鉴大全, holding a GuanQiaFragment for typeid 5204 and no query field name.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * The articles on the illustrated guide.
 */
public class MapListPage extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage("图鉴大全");
		addList(new GuanQiaFragment(), 5204, null);
	}
}
