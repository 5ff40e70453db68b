/*
 * Holds the state of the RmrbPageActivity pager and finds its views. PdfPageLoader reads the date
 * and pager adapter from here, so both must be set before it loads. PageButtonClickListener
 * compares the clicked view against the button getters and moves the pager from getPageViewPager.
 */
package com.valmetix.activity.helper;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valmetix.R;
import com.valmetix.activity.RmrbPageActivity;
import com.valmetix.activity.adapter.RmrbPdfViewPagerAdapter;
import com.valmetix.activity.view.MyViewPager;
import com.valmetix.model.PageItem;

import java.util.ArrayList;
import java.util.List;

public class PageHelper {
	private final RmrbPageActivity activity;
	/**
	 * Created once and never reassigned, so PaperPageLoader can clear and refill this same list in
	 * place while the pager adapter keeps reading it.
	 */
	private final List<PageItem> pageList = new ArrayList<PageItem>();
	private String date;
	private RmrbPdfViewPagerAdapter pagerAdapter;

	public PageHelper(RmrbPageActivity activity) { this.activity = activity; }
	public RmrbPageActivity getActivity() { return activity; }
	public List<PageItem> getPageList() { return pageList; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public RmrbPdfViewPagerAdapter getPagerAdapter() { return pagerAdapter; }
	public void setPagerAdapter(RmrbPdfViewPagerAdapter pagerAdapter) { this.pagerAdapter = pagerAdapter; }
	public MyViewPager getPageViewPager() { return (MyViewPager) activity.findViewById(R.id.rm_pager); }
	public RelativeLayout getPageListLayout() { return (RelativeLayout) activity.findViewById(R.id.rm_list_layout); }
	public Button getPrevButton() { return (Button) activity.findViewById(R.id.rm_prev); }
	public Button getNextButton() { return (Button) activity.findViewById(R.id.rm_next); }
	public Button getPageListButton() { return (Button) activity.findViewById(R.id.rm_list); }
	public ImageView getPageImage() { return (ImageView) activity.findViewById(R.id.rm_page_image); }
	public ImageView getThumbImage() { return (ImageView) activity.findViewById(R.id.rm_thumb_image); }
	public ImageView getZoomImage() { return (ImageView) activity.findViewById(R.id.rm_zoom_image); }
}
