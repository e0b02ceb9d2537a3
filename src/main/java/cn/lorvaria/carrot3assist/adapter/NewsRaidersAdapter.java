/*
 * ArrayAdapter fills tv_title of each news_item row with the item's toString, which NewsRaiders
 * makes its title. getView then adds the pubdate to tv_date.
 */
package cn.lorvaria.carrot3assist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.lorvaria.carrot3assist.R;
import cn.lorvaria.carrot3assist.data.NewsRaiders;
import cn.lorvaria.carrot3assist.view.DropDownListView;

import java.util.List;

/**
 * Article rows, a title over its date. It shows the given list itself, so rows added to that list
 * show after notifyDataSetChanged.
 */
public class NewsRaidersAdapter extends ArrayAdapter<NewsRaiders> {

	/** Every list and style gets the same rows. */
	public NewsRaidersAdapter(Context context, List<NewsRaiders> list, DropDownListView listView, int style) {
		super(context, R.layout.news_item, R.id.tv_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView reuses convertView when one is given, so tv_date must be set on every
		// call, or a recycled row would keep an earlier row's date.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.tv_date)).setText(getItem(position).pubdate);
		return row;
	}
}
