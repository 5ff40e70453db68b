package com.valmetix.activity.loader;

import com.valmetix.activity.helper.CommentHelper;

/** Lists all comments of an info ("zx") article. */
public class ZxCommentLoader extends CommentListLoader {

	public ZxCommentLoader(CommentHelper helper) { super(helper); }

	public void load(String newsId) {
		load(newsId, null);
	}
}
