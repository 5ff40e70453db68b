/*
 * Handles a tap on a count button whose number is spread across the TextView children of a layout.
 * The listener joins the children's texts, parses the result and adds one. When the network is
 * connected, it disables the tapped view for three seconds and redraws the count through
 * AdapterUtils.showDonateCountView.
 */
package com.valmetix.activity.listener;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.adapter.template.AdapterUtils;
import com.valmetix.entry.NewsItem;
import com.valmetix.utils.DeviceParameter;

public class HelpBtnClickListener implements View.OnClickListener {
	private LinearLayout layout;
	private Context context;
	private NewsItem item;
	public HelpBtnClickListener(LinearLayout layout,Context context,NewsItem item) {
		super();
		this.layout = layout;
		this.context=context;
		this.item=item;
	}

	@Override
	public void onClick(final View v) {
		int childCount = layout.getChildCount();
		StringBuffer buffer=new StringBuffer();  
		for (int i = 0; i < childCount; i++) {
			// Every child must be a TextView; this cast sits outside the try, so any other child
			// throws.
			TextView tv=(TextView) layout.getChildAt(i);
			buffer.append(tv.getText().toString());
		}
		int allCount=0;
		try{
			// For example, children "1", "2", "5" join to "125", giving 126; text that does not
			// parse leaves allCount at 0.
			allCount=Integer.parseInt(buffer.toString())+1;
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(DeviceParameter.isNetworkConnected()){
			// Disabling the view and re-enabling it after 3000 ms blocks repeated taps during that
			// window.
			v.setEnabled(false);
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					v.setEnabled(true);
				}
			}, 3000);
			
			AdapterUtils.showDonateCountView(layout, Integer.toString(allCount), context);
			
		}
	}

}
