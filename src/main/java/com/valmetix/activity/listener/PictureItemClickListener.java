/*
 * Opens the picture detail screen for a picture news item, starting at a given image position. The
 * position string is turned into an int once in the constructor. On a tap, only a numeric type of
 * 6 starts the screen, but any non-empty type applies the slide transition.
 */
package com.valmetix.activity.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valmetix.activity.R;
import com.valmetix.activity.ui.PictureDetailActivity;
import com.valmetix.entry.NewsItem;

public class PictureItemClickListener implements View.OnClickListener{
	private Context context;
	private NewsItem item;
	private int position;

	public PictureItemClickListener(Context context,NewsItem item,String position) {
		super();
		this.context = context;
		this.item=item;
		// Empty or the literal "null" maps to 0; any other non-numeric text makes parseInt throw
		// from the constructor.
		if(TextUtils.isEmpty(position)||position.equals("null")){
			this.position=0;
		}else{
			this.position=Integer.parseInt(position);
		}
		
	}
	@Override
	public void onClick(View v) {
			onClickItem();
		}

	private void onClickItem(){
    
			if(!TextUtils.isEmpty(item.getType())){
				// A non-empty, non-numeric type throws NumberFormatException here, which this
				// method does not catch.
				switch (Integer.parseInt(item.getType())) {
				
	    		case 6:
	    			Intent intent_picture = new Intent(context, PictureDetailActivity.class);
	    			intent_picture.putExtra("start_position", position);
	    			intent_picture.putExtra("news_id", item.getId());
	    			intent_picture.putExtra("news_type", item.getType());
	    			intent_picture.putExtra("tagid", item.getTagid());
	    			context.startActivity(intent_picture);
	    			
	    			break;
	    		default:
	    			break;

	    		}
				((Activity) context).overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
	    	
			}
	}
}
