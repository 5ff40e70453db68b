/*
 * Requests the article channels and parses the data array. It passes to the home only the channels
 * NewsChannelActivity does not report as hidden, kept in server order.
 */
package com.valmetix.activity.controller;

import com.valmetix.activity.act.HomeAct;
import com.valmetix.activity.ui.NewsChannelActivity;
import com.valmetix.entry.TopChannel;
import com.valmetix.manager.TopChannelManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Gets the home's channels from the server, leaves out those the channel screen hid, and hands them to the home. */
public class NewsInfoChannelController {

	private final HomeAct homeAct;

	public NewsInfoChannelController(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	public void getData() {
		new WebTask("channels", "menu_type", "article") {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					// A null answer calls checkNewWork and leaves the home's channels unchanged.
					homeAct.getActivity().checkNewWork();
					return;
				}
				List<TopChannel> shown = new ArrayList<TopChannel>();
				// For example, if the server returns A, B and C and B is hidden, the home gets A
				// and C.
				for (TopChannel channel : TopChannelManager.parse(answer.optJSONArray("data"))) {
					if (!NewsChannelActivity.isHidden(channel.getId(), homeAct.getActivity())) {
						shown.add(channel);
					}
				}
				homeAct.setChannels(shown);
			}
		}.execute();
	}
}
