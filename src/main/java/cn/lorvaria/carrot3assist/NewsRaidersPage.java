/*
 * Passes null to setTitlePage, so the title comes only from the "title" extra. A missing "typeid"
 * extra reads as 0, and the list is a HotRoleFragment.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.HotRoleFragment;

/**
 * The articles of the "typeid" extra under the query field named by the "type" extra, titled by
 * the "title" extra.
 */
public class NewsRaidersPage extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage(null);
		addList(new HotRoleFragment(), getIntent().getIntExtra("typeid", 0), getIntent().getStringExtra("type"));
	}
}
