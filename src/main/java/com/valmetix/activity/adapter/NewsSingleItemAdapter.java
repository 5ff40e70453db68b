/*
 * Turns a channel's JSON answer into list rows and builds a new view for each row. setData puts
 * all "gallery" entries into one row, added only when there are any, and then adds one row per
 * "list" entry. A "list" entry becomes a NewsGroup when it has "group_style" and a NewsItem
 * otherwise. getView picks the view by the row's runtime type. The gallery row goes to
 * Pic1Type3Template. Groups and items get a vertical layout with their title and a click listener,
 * plus a picture strip and a help counter when the item calls for them.
 */
package com.valmetix.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.adapter.template.AdapterUtils;
import com.valmetix.activity.adapter.template.Pic1Type3Template;
import com.valmetix.activity.listener.HelpBtnClickListener;
import com.valmetix.activity.listener.NewsListItemClickListener;
import com.valmetix.activity.listener.PictureItemClickListener;
import com.valmetix.entry.NewsGroup;
import com.valmetix.entry.NewsItem;
import com.valmetix.utils.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A channel's news list: the top gallery, then groups and items (pictures of type 6, help counts). */
public class NewsSingleItemAdapter extends BaseAdapter {

	private final BaseActivity activity;
	/**
	 * Holds mixed types in server order: one ArrayList<NewsItem> gallery, at index 0 when present,
	 * followed by NewsGroup and NewsItem objects.
	 */
	private final List<Object> rows = new ArrayList<Object>();

	public NewsSingleItemAdapter(BaseActivity activity) {
		this.activity = activity;
	}

	/** data: {"gallery": [item…], "list": [item or group…]}. */
	public void setData(JSONObject data) {
		// Clearing first makes each call replace the rows rather than append to them.
		rows.clear();
		ArrayList<NewsItem> gallery = new ArrayList<NewsItem>();
		JSONArray ja = data.optJSONArray("gallery");
		for (int i = 0; i < ja.length(); i++) {
			gallery.add(new NewsItem(ja.optJSONObject(i)));
		}
		// An empty gallery adds no row, so position 0 then holds the first "list" entry.
		if (!gallery.isEmpty()) {
			rows.add(gallery);
		}
		ja = data.optJSONArray("list");
		for (int i = 0; i < ja.length(); i++) {
			JSONObject jo = ja.optJSONObject(i);
			// Only the presence of "group_style" decides the row's kind; its value is not read.
			rows.add(jo.has("group_style") ? new NewsGroup(jo) : new NewsItem(jo));
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object row = rows.get(position);
		// The gallery row is the only ArrayList in rows, so this check tells it apart from groups
		// and items.
		if (row instanceof ArrayList) {
			return Pic1Type3Template.getView(activity, this, (ArrayList<NewsItem>) row);
		}
		// convertView is not reused, so each call builds a new layout.
		LinearLayout view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setPadding(16, 16, 16, 16);
		TextView title = new TextView(activity);
		view.addView(title);
		// item is null exactly when the row is a NewsGroup. The title and the click listener then
		// take the group instead.
		NewsItem item = row instanceof NewsItem ? (NewsItem) row : null;
		title.setText(item == null ? ((NewsGroup) row).getGroup_name() : item.getTitle());
		view.setOnClickListener(new NewsListItemClickListener(activity, item == null ? (NewsGroup) row : null, item));
		if (item != null && "6".equals(item.getType())) {
			LinearLayout pics = new LinearLayout(activity);
			for (int i = 0; i < item.getPics().size(); i++) {
				ImageView pic = new ImageView(activity);
				ImageUtils.loadBitmapOnlyWifi2(item.getPics().get(i), pic, false);
				// The listener gets the picture's index as a string, so a tap on the second
				// picture passes "1".
				pic.setOnClickListener(new PictureItemClickListener(activity, item, String.valueOf(i)));
				// Width 0 with weight 1 splits the strip equally, so three pictures each get a
				// third of the width at a height of 120.
				pics.addView(pic, new LinearLayout.LayoutParams(0, 120, 1));
			}
			view.addView(pics);
		}
		// An empty help count string shows neither the digit counter nor the button.
		if (item != null && item.getHelp_count().length() > 0) {
			LinearLayout help = new LinearLayout(activity);
			LinearLayout count = new LinearLayout(activity);
			AdapterUtils.showDonateCountView(count, item.getHelp_count(), activity);
			Button button = new Button(activity);
			button.setText("帮顶");
			// The listener gets the same count layout that shows the digits, so it can change them
			// in place.
			button.setOnClickListener(new HelpBtnClickListener(count, activity, item));
			help.addView(count);
			help.addView(button);
			view.addView(help);
		}
		return view;
	}
}
