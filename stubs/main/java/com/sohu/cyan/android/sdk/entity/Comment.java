/*
 * Stand-in for the comments SDK's comment: the fields that the app reads.
 */
package com.sohu.cyan.android.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class Comment {
	public long comment_id;
	public String content;
	public float score;
	public int support_count;
	public int reply_count;
	/** Epoch milliseconds. */
	public long create_time;
	public String ip_location = "";
	/** Replies under this comment. */
	public List<Comment> comments = new ArrayList<Comment>();
	public Passport passport = new Passport();

	/** Who wrote it; the SDK signs no one in, so every comment is a guest's. */
	public static class Passport {
		public String nickname = "游客";
		public String img_url = "";
	}
}
