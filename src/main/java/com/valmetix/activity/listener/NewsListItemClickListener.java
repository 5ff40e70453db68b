/*
 * Routes a tap on a news list entry to the screen it should open, using either a group or a single
 * item. A non-null group takes the group path, which picks the target from the group style and
 * link type. Otherwise the item's redirect type decides between the detail screens, the system
 * browser, the in-app browser and a subject list. The detail screens are chosen in jumpToDetail by
 * the numeric news type. Most paths apply the same slide-in transition on the context activity
 * after starting the screen.
 */
package com.valmetix.activity.listener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.BroswerActivity;
import com.valmetix.activity.NewsDetailActivity;
import com.valmetix.activity.R;
import com.valmetix.activity.ui.AskDetailsActivity;
import com.valmetix.activity.ui.NewsSecondaryActivity;
import com.valmetix.activity.ui.PictureDetailActivity;
import com.valmetix.entry.NewsGroup;
import com.valmetix.entry.NewsItem;
import com.valmetix.utils.IntentUtils;

public class NewsListItemClickListener implements View.OnClickListener{
	private BaseActivity context;
	private NewsGroup group;
	private NewsItem item;
	private String tag;
	/**
	 * Pass a null group to make taps use the item path; the item is only read when group is null.
	 */
	public NewsListItemClickListener(BaseActivity context,NewsGroup group,NewsItem item) {
		super();
		this.context = context;
		this.group=group;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		if(group!=null){
			onClickGroup();
		}else{
			onClickItem();
		}
	}
	private void onClickGroup(){
		String style=group.getGroup_style();
		if(!TextUtils.isEmpty(style)){
			// The "group_style1" style opens the secondary list only for link type "1", marking it
			// as an article menu.
			if("group_style1".equals(style)){
				if("1".equals(group.getGroup_link_type())){
					Intent intent=new Intent(context,NewsSecondaryActivity.class);
					intent.putExtra("tagId", group.getGroup_link());
					intent.putExtra("menu_type", "article");
					intent.putExtra("key", "tagId"+group.getGroup_link());
					intent.putExtra("path_dir", group.getGroup_link()+"_test" + group.getGroup_link());
					intent.putExtra("name", group.getGroup_name());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}else if("group_style5".equals(style)){
				String linkType=group.getGroup_link_type();
				// The "group_style5" style accepts link types "3" and "1" and passes the link both
				// as tagId and as news_id.
				if("3".equals(linkType)||"1".equals(linkType)){
					Intent intent=new Intent(context,NewsSecondaryActivity.class);
					String tagId=group.getGroup_link();
					intent.putExtra("tagId", tagId);
					intent.putExtra("news_id",tagId);
					intent.putExtra("key", "tagId"+tagId);
					intent.putExtra("path_dir", group.getGroup_link()+"_test" + group.getGroup_link());
					intent.putExtra("name", group.getGroup_name());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
			// Runs whenever the style is non-empty, even if neither branch started an activity.
			context.overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
		}
	}
	private void onClickItem(){
		String newsType = item.getType();
        String newsId = item.getId();
        String redirectType = item.getRedirect_type();
        String redirectUrl = item.getRedirect_url();
        String tagId = item.getTagid();
        String paperName = context.getActivityType();
        
      //直接跳转
        if ((!TextUtils.isEmpty(redirectType)) && (!redirectType.equals("0"))) {
            if (redirectType.equals("1")) {

                jumpToDetail(newsId, newsType, tagId, paperName);
            } else if (redirectType.equals("2")) {
            	// Type "2" hands the redirect URL to the system browser.
            	IntentUtils.callSystemBrowser(redirectUrl,"",context);
                context.overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);

            } else if (redirectType.equals("3")) {

            	// Type "3" opens the URL inside the app's own browser activity.
            	Intent intent = new Intent(context, BroswerActivity.class);
                intent.putExtra("webview_link", redirectUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);

            } else if (redirectType.equals("4")) {


            	Intent in = new Intent(context, NewsSecondaryActivity.class);
                in.putExtra("tagId", tagId);
                in.putExtra("news_id", newsId);
                in.putExtra("menu_type", "subject");
                // For tagId "7" and newsId "42" the key is "tagId7+42" and path_dir is "7_test7".
                in.putExtra("key", "tagId"+tagId+"+"+newsId);
                in.putExtra("path_dir", tagId+"_test" + tagId);
                in.putExtra("name", item.getTitle());
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
                context.overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);

            } else if (redirectType.equals("5")) {

            }

        } 
	}
	/**
	 * Parses the news type as an int and picks the screen; a non-numeric type throws inside the
	 * try and the empty catch swallows it, so nothing opens and no transition runs.
	 */
	private void jumpToDetail(String newsId,String newsType,String tagId,String paperName){
		try{
            if(!TextUtils.isEmpty(newsType)){
            	switch (Integer.parseInt(newsType)) {
        		case 1:
        		// Types 1, 5, 7, 8, 11 and 51 all share the plain article detail screen.
        		case 5:
        		case 7:
        		case 8:
        		case 11:
        		case 51:

        			Intent intent = new Intent(context, NewsDetailActivity.class);
        			Bundle bundle = new Bundle();
        			bundle.putString("news_id", newsId);
        			bundle.putString("news_type", newsType);
        			bundle.putString("tagid", tagId);
        			bundle.putString("papername", paperName);
        			intent.putExtras(bundle);
        			context.startActivity(intent);
        			break;

        		// Type 2 opens the same subject list as redirect type "4", built the same way.
        		case 2:

        			Intent in = new Intent(context, NewsSecondaryActivity.class);
        			in.putExtra("tagId", tagId);
        			in.putExtra("news_id", newsId);
        			in.putExtra("menu_type", "subject");
        			in.putExtra("key", "tagId"+tagId+"+"+newsId);
        			in.putExtra("path_dir", tagId+"_test" + tagId);
        			in.putExtra("name", item.getTitle());
        			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        			context.startActivity(in);
        			
        			break;

        		case 13:
        			Intent i = new Intent(context, AskDetailsActivity.class);
        			i.putExtra("news_id", newsId);
        			i.putExtra("tagid", tagId);
        			// Type 13 opens the ask-details screen with evaluation display turned off.
        			i.putExtra("isShowEvaluation", false);
        			context.startActivity(i);
        			break;

        		case 6:
        			Intent intent_picture = new Intent(context, PictureDetailActivity.class);
        			Bundle bundle_picture = new Bundle();
        			bundle_picture.putString("news_id", newsId);
        			bundle_picture.putString("news_type", newsType);
        			bundle_picture.putString("tagid", tagId);
        			intent_picture.putExtras(bundle_picture);
        			context.startActivity(intent_picture);
        			
        			break;
        		default:
        			break;

        		}
        		// Also runs for unmatched numeric types, where no screen was started.
        		context.overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
	    	}
		}catch (Exception e) {
			
		}
	}

}
