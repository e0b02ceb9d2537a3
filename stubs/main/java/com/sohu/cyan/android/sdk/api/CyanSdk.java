/*
 * Stand-in for the comments SDK, which no registry serves: only what the app calls. It keeps the
 * topics and their comments in memory and answers at once, through the listener.
 */
package com.sohu.cyan.android.sdk.api;

import android.content.Context;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyanSdk {
	private static CyanSdk instance;
	private final Map<String, Long> topicIds = new HashMap<String, Long>();
	/** Each topic's comments, newest first. */
	private final Map<Long, List<Comment>> topics = new HashMap<Long, List<Comment>>();
	private long lastId;

	public static synchronized CyanSdk getInstance(Context context) {
		if (instance == null) {
			instance = new CyanSdk();
		}
		return instance;
	}

	/** Finds, or opens, the topic of sourceId and answers its newest comments, at most pageSize. */
	public synchronized void loadTopic(String sourceId, String url, String title, String categoryId, int pageSize,
			int hotSize, String orderBy, String parentId, int subSize, int depth,
			CyanRequestListener<TopicLoadResp> listener) {
		Long topicId = topicIds.get(sourceId);
		if (topicId == null) {
			topicId = ++lastId;
			topicIds.put(sourceId, topicId);
			topics.put(topicId, new ArrayList<Comment>());
		}
		List<Comment> comments = topics.get(topicId);
		TopicLoadResp resp = new TopicLoadResp();
		resp.topic_id = topicId;
		resp.comments = new ArrayList<Comment>(comments.subList(0, Math.min(pageSize, comments.size())));
		listener.onRequestSucceeded(resp);
	}

	/** Adds a comment to a topic that this SDK holds; fails through the listener for any other. */
	public synchronized void submitComment(long topicId, String content, long replyId, String attachment, int from,
			float score, String metadata, CyanRequestListener<SubmitResp> listener) throws CyanException {
		List<Comment> comments = topics.get(topicId);
		if (comments == null) {
			listener.onRequestFailed(new CyanException("no topic " + topicId));
			return;
		}
		Comment comment = new Comment();
		comment.comment_id = ++lastId;
		comment.content = content;
		comment.score = score;
		comment.create_time = System.currentTimeMillis();
		comments.add(0, comment);
		listener.onRequestSucceeded(new SubmitResp());
	}
}
