/*
 * Shows search_page and adds a HotRoleFragment through addList, keeping the returned reference. On
 * each btn_search tap it trims the field and hands the URL-encoded keyword to the list's
 * setParams, which reloads the list from its first page. An empty keyword only shows a notice and
 * leaves the list as it is.
 */
package cn.lorvaria.carrot3assist;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.lorvaria.carrot3assist.fragment.HotRoleFragment;
import cn.lorvaria.carrot3assist.util.ToastUtils;

/**
 * Searches the articles of the "typeid" extra (all of them when it is missing), under the query
 * field named by the "type" extra, for the titles that hold a keyword.
 */
public class SearchPage extends BaseActivity {
	private EditText etSearch;
	private HotRoleFragment list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(R.layout.search_page);
		etSearch = (EditText) findViewById(R.id.et_search);
		// search_page must hold list_content, where addList puts the list, as well as the btn_back
		// that setPage wires.
		list = addList(new HotRoleFragment(), getIntent().getIntExtra("typeid", 0), getIntent().getStringExtra("type"));
		findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String keyword = etSearch.getText().toString().trim();
				if (keyword.length() == 0) {
					ToastUtils.show(SearchPage.this, "请输入关键字");
				} else {
					list.setParams(Uri.encode(keyword));
				}
			}
		});
	}
}
