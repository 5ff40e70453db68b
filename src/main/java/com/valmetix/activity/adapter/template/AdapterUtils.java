package com.valmetix.activity.adapter.template;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shared pieces of the news list's rows. */
public class AdapterUtils {

	/** Shows count in layout, one TextView per digit (as HelpBtnClickListener reads it back). */
	public static void showDonateCountView(LinearLayout layout, String count, Context context) {
		layout.removeAllViews();
		for (int i = 0; i < count.length(); i++) {
			TextView digit = new TextView(context);
			digit.setText(count.substring(i, i + 1));
			layout.addView(digit);
		}
	}
}
