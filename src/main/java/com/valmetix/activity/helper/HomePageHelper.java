/*
 * Holds the home page state it shares with PdfViewPagerAdapter: the page list that adapter reads
 * its count and images from, the issue date and the adapter itself. It also looks up by id the
 * home's pager, container, four buttons and four images, once per call.
 */
package com.valmetix.activity.helper;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valmetix.R;
import com.valmetix.activity.HomePageActivity;
import com.valmetix.activity.adapter.PdfViewPagerAdapter;
import com.valmetix.activity.view.MyViewPager;
import com.valmetix.model.PageItem;

import java.util.ArrayList;
import java.util.List;

public class HomePageHelper {
	private final HomePageActivity activity;
	/**
	 * The list is final and filled in place. PdfViewPagerAdapter reads this same list on every
	 * call, so the pager follows its contents after a notifyDataSetChanged.
	 */
	private final List<PageItem> pageList = new ArrayList<PageItem>();
	/**
	 * Stays null until setDate is called.
	 */
	private String date;
	/**
	 * Stays null until setPagerAdapter is called, so a caller notifying through getPagerAdapter
	 * must set it first.
	 */
	private PdfViewPagerAdapter pagerAdapter;

	public HomePageHelper(HomePageActivity activity) {
		this.activity = activity;
	}

	public HomePageActivity getActivity() {
		return activity;
	}

	public List<PageItem> getPageList() {
		return pageList;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public PdfViewPagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}

	public void setPagerAdapter(PdfViewPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	public MyViewPager getViewPager() {
		// The cast needs the layout's home_pager to be a MyViewPager.
		return (MyViewPager) activity.findViewById(R.id.home_pager);
	}

	public RelativeLayout getContainer() {
		return (RelativeLayout) activity.findViewById(R.id.home_container);
	}

	public Button getFirstButton() {
		return (Button) activity.findViewById(R.id.home_button1);
	}

	public Button getSecondButton() {
		return (Button) activity.findViewById(R.id.home_button2);
	}

	public Button getThirdButton() {
		return (Button) activity.findViewById(R.id.home_button3);
	}

	public Button getFourthButton() {
		return (Button) activity.findViewById(R.id.home_button4);
	}

	/**
	 * Like the other getters, this looks up the id again on each call rather than caching the
	 * view.
	 */
	public ImageView getImageView1() {
		return (ImageView) activity.findViewById(R.id.home_image1);
	}

	public ImageView getImageView2() {
		return (ImageView) activity.findViewById(R.id.home_image2);
	}

	public ImageView getImageView3() {
		return (ImageView) activity.findViewById(R.id.home_image3);
	}

	public ImageView getImageView4() {
		return (ImageView) activity.findViewById(R.id.home_image4);
	}
}
