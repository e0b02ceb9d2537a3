/*
 * Reuses the parent's array-backed tabs: 新手指南 lists arcenumid 4451 and 进阶攻略 lists 4513.
 */
package cn.lorvaria.carrot3assist.adapter;

import android.support.v4.app.FragmentManager;

/**
 * SYZLListPage's two tabs, over arcenumid 4451 and 4513.
 */
public class PagerSlidingTabShiYZLdapter extends PagerSlidingTabDatadapter {

	public PagerSlidingTabShiYZLdapter(FragmentManager fm) {
		super(fm, new String[] { "新手指南", "进阶攻略" }, new int[] { 4451, 4513 });
	}
}
