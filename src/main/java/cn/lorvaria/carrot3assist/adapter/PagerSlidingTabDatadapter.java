/*
 * Builds all of its fragments in the constructor and keeps them in an array, one per title. Each
 * is a HotRoleFragment given its arcenumid as typeid and "arcenumid" as the query field name.
 * getItem, getCount and getPageTitle all index the two arrays by position, so each tab's title and
 * list stay paired.
 */
package cn.lorvaria.carrot3assist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.carrot3assist.fragment.GuanQiaFragment;
import cn.lorvaria.carrot3assist.fragment.HotRoleFragment;

/**
 * DataListPage's nine tabs, 大唐 to 龙宫, each a HotRoleFragment over its arcenumid, 6301 to 6309.
 * It keeps its fragments, so getItem(n) is the one on screen.
 */
public class PagerSlidingTabDatadapter extends FragmentPagerAdapter {
	private final String[] titles;
	private final HotRoleFragment[] fragments;

	public PagerSlidingTabDatadapter(FragmentManager fm) {
		this(fm, new String[] { "大唐", "化生", "方寸", "狮驼", "魔王", "盘丝", "天宫", "普陀", "龙宫" },
				new int[] { 6301, 6302, 6303, 6304, 6305, 6306, 6307, 6308, 6309 });
	}

	/** One tab for each title, listing the articles of the arcenumid at the same place. */
	protected PagerSlidingTabDatadapter(FragmentManager fm, String[] titles, int[] arcenumids) {
		super(fm);
		this.titles = titles;
		// The titles array sets the tab count. arcenumids must be at least as long, or the loop
		// throws ArrayIndexOutOfBoundsException.
		fragments = new HotRoleFragment[titles.length];
		for (int i = 0; i < titles.length; i++) {
			fragments[i] = GuanQiaFragment.withArguments(new HotRoleFragment(), arcenumids[i], "arcenumid");
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
