/*
 * Looks up the comment screen's views by id and fills its list from a JSON array of comments. Each
 * comment shows as the user, a full-width colon and the content. It also holds three ids that
 * callers set and read. The constructor binds the adapter to the list and tags the submit button
 * with this helper, so the activity's layout must be set before construction.
 */
package com.valmetix.activity.helper;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valmetix.R;
import com.valmetix.activity.CommentContentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** The comment screen's views, its list of "user: comment" lines and the article it is for. */
public class CommentHelper {

	private CommentContentActivity activity;
	private ArrayAdapter<String> adapter;
	/**
	 * Plain holders that stay null until their setters are called.
	 */
	private String newsId, commentNewsId, newsType;

	public CommentHelper(CommentContentActivity activity) {
		this.activity = activity;
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		// findViewById runs here, so it returns null if the layout is not yet set.
		getCommentListView().setAdapter(adapter);
		// the submit listener finds this helper here
		getSubmitButton().setTag(this);
	}

	public Button getSubmitButton() { return (Button) activity.findViewById(R.id.comment_submit); }
	public ListView getCommentListView() { return (ListView) activity.findViewById(R.id.comment_list); }
	public EditText getCommentEdit() { return (EditText) activity.findViewById(R.id.comment_edit); }

	public void showComments(JSONArray comments) {
		// Clearing first replaces the shown comments, and an empty array leaves the list empty.
		adapter.clear();
		for (int i = 0; i < comments.length(); i++) {
			JSONObject c = comments.optJSONObject(i);
			// optString turns a missing field into an empty string, so {"content":"hi"} shows as
			// "：hi".
			adapter.add(c.optString("user") + "：" + c.optString("content"));
		}
	}

	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getCommentNewsId() { return commentNewsId; }
	public void setCommentNewsId(String commentNewsId) { this.commentNewsId = commentNewsId; }
	public String getNewsType() { return newsType; }
	public void setNewsType(String newsType) { this.newsType = newsType; }
}
