/*
 * Lets SimpleAdapter bind each map's values to comment_item by position in the two arrays:
 * "nickname" to tv_nickname, and so on down to "from" to tv_from. A map lacking one of these keys
 * shows empty text in that view.
 */
package cn.lorvaria.carrot3assist.adapter;

import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.lorvaria.carrot3assist.R;

import java.util.HashMap;
import java.util.List;

/**
 * Comment rows: the nickname, time, content and "from" of each map.
 */
public class AppCommentAdapter extends SimpleAdapter {

	/** Rows look the same for every list, article and topic. */
	public AppCommentAdapter(Context context, List<HashMap<String, Object>> data, ListView listView, String aid,
			long topicId) {
		super(context, data, R.layout.comment_item, new String[] { "nickname", "time", "content", "from" },
				new int[] { R.id.tv_nickname, R.id.tv_time, R.id.tv_content, R.id.tv_from });
	}
}
