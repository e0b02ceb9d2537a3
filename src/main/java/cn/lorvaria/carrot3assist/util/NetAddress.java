/*
 * Reads every field with opt lookups, so a missing field becomes 0, an empty string or false
 * instead of throwing. A missing "list" array gives an empty list. "next", boxed to Boolean, sits
 * in slot 0 of the returned array and the list in slot 1.
 */
package cn.lorvaria.carrot3assist.util;

import cn.lorvaria.carrot3assist.data.NewsRaiders;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the server's answers.
 */
public class NetAddress {

	/**
	 * An article list answer, {"next":…,"list":[{"id":…,"title":…,"pubdate":…}, …]}, as
	 * {Boolean next, List&lt;NewsRaiders&gt; list}.
	 */
	public static Object[] getNewsRaidersData(JSONObject response) {
		List<NewsRaiders> list = new ArrayList<NewsRaiders>();
		JSONArray items = response.optJSONArray("list");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			list.add(new NewsRaiders(item.optInt("id"), item.optString("title"), item.optString("pubdate")));
		}
		return new Object[] { response.optBoolean("next"), list };
	}
}
