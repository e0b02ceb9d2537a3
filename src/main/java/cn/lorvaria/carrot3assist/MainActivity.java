/*
 * Shows list_page titled by the app_name string, unless a "title" extra is given, and adds a
 * GudegFragmentone into its list_content.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;

import cn.lorvaria.carrot3assist.fragment.GudegFragmentone;

/**
 * The launcher: the home menu under the app's name.
 */
public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitlePage(getString(R.string.app_name));
		getSupportFragmentManager().beginTransaction().add(R.id.list_content, new GudegFragmentone()).commit();
	}
}
