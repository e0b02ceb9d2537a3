/*
 * Stand-in for the comments SDK's answer to a topic load.
 */
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {
	public long topic_id;
	public List<Comment> comments;
}
