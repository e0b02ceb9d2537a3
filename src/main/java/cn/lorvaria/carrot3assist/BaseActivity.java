/*
 * Gives every page two helpers. setPage shows a layout whose btn_back finishes the activity.
 * addList adds a list fragment into list_content and hands back the same object it was given, so
 * the caller can keep it. setTitlePage builds on setPage, so any layout used with it must hold
 * btn_back, tv_title and list_content.
 */
package cn.lorvaria.carrot3assist;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;

/**
 * Base of the pages. Its pages have a back control that closes them; the pages that only show a
 * list share the list_page layout and fill it with addList.
 */
public class BaseActivity extends FragmentActivity {

	/** Shows the layout and lets its back control close the page. */
	protected void setPage(int layout) {
		setContentView(layout);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** Shows list_page titled by the "title" extra, else by the page's own title. */
	protected void setTitlePage(String title) {
		setPage(R.layout.list_page);
		// The title the page passes in is used only when the starting intent has no "title" extra.
		String given = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.tv_title)).setText(given != null ? given : title);
	}

	/** Puts the list of the typeid category, under the query field named type, into list_content. */
	protected <T extends GuanQiaFragment> T addList(T list, int typeid, String type) {
		getSupportFragmentManager().beginTransaction()
				.add(R.id.list_content, GuanQiaFragment.withArguments(list, typeid, type)).commit();
		return list;
	}
}
