/*
 * Lists the comments on the news item named in the "newsid" extra and wires the submit button.
 * News type "zx" loads through ZxCommentLoader with no page number; every other type loads through
 * CommentListLoader starting at page "0".
 */
package com.valmetix.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.valmetix.R;
import com.valmetix.activity.helper.CommentHelper;
import com.valmetix.activity.loader.CommentListLoader;
import com.valmetix.activity.loader.ZxCommentLoader;

public class CommentContentActivity extends BaseActivity {

	private Button submitButton;
	
	private CommentHelper commentHelper;
	private CommentListLoader listLoader;
	private ZxCommentLoader zxLoader;
	private String pageNo = "0";
	private String newsId;
	private String newsType;
	
	public final String getNewsType() {
		return newsType;
	}

	private ListView commentList;
	
	
	
	@Override
	protected void onCreate(Bundle icicle) {
		// Base-class state such as preferences, screenLevel and myApplication is only set by the
		// super.onCreate call at the end of this method, so nothing before that call may rely on
		// it.
		setContentView(R.layout.comment_content_layout);
		commentHelper = new CommentHelper(this);
		newsId = getIntent().getStringExtra("newsid");
		newsType = getIntent().getStringExtra("news_type");
		commentHelper.setNewsId(newsId);
		commentHelper.setCommentNewsId(newsId);
		commentHelper.setNewsType(newsType);
		submitButton = commentHelper.getSubmitButton();
		commentList = commentHelper.getCommentListView();
		// With no divider and an empty drawable as background, the layout behind the list shows
		// through.
		commentList.setDivider(null);
		commentList.setBackgroundDrawable(new BitmapDrawable());
		// A transparent cache color hint keeps the list background see-through while it scrolls.
		commentList.setCacheColorHint(Color.TRANSPARENT);
		if("zx".equals(newsType)){
			// Each loader is created on first need and then reused for this activity.
			if(zxLoader==null){
				zxLoader = new ZxCommentLoader(commentHelper);
			}
			zxLoader.load(newsId);
		}else{
			if(listLoader==null){
				listLoader = new CommentListLoader(commentHelper);
			}
			listLoader.load(newsId, pageNo);
		}
		submitButton.setOnClickListener(new CommentSubmitClickListener(this));
		super.onCreate(icicle);
	}
	
}
