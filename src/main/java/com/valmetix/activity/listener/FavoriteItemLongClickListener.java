/*
 * Deletes a long-pressed favourite: drops it from the helper's list, writes the list to
 * FavoriteActivity.path, refreshes the adapter and shows a toast.
 */
package com.valmetix.activity.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.helper.FavoriteHelper;
import com.valmetix.utils.FileUtils;

public class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private FavoriteHelper helper;

	public FavoriteItemLongClickListener(FavoriteHelper helper) { this.helper = helper; }

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes helper.items directly, so the adapter must show that list in the same
		// order.
		helper.items.remove(position);
		FileUtils.serializeObject(FavoriteActivity.path, helper.items);
		helper.getAdapter().notifyDataSetChanged();
		Toast.makeText(helper.activity, R.string.favorite_removed, Toast.LENGTH_SHORT).show();
		// Returning true consumes the long press.
		return true;
	}
}
