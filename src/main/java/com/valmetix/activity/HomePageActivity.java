/*
 * Shows the paper's pages in a swipeable pager, with a bottom dialog for jumping to a page.
 * onCreate takes the PaperInfo passed in the "mainAct" extra, gives HomePageHelper today's date,
 * pulls the views from the helper, and binds PdfViewPagerAdapter, the page-change listener and
 * four buttons that share one PageClickListener. A PaperPageLoader built over the helper then
 * runs. showPageDialog reads the page list from the helper, and reloadData reruns the same loader.
 */
package com.valmetix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmetix.R;
import com.valmetix.activity.adapter.PageGridAdapter;
import com.valmetix.activity.adapter.PdfViewPagerAdapter;
import com.valmetix.activity.helper.HomePageHelper;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.activity.listener.PageClickListener;
import com.valmetix.activity.loader.DateLoader;
import com.valmetix.activity.loader.NewsLoader;
import com.valmetix.activity.loader.PaperPageLoader;
import com.valmetix.activity.loader.TodayLoader;
import com.valmetix.activity.view.MyViewPager;
import com.valmetix.model.PageItem;
import com.valmetix.util.StringUtil;

import java.util.Date;
import java.util.List;

public class HomePageActivity extends BaseActivity {

	private PaperInfo paperInfo;
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	ImageView imageView4;
	NewsLoader newsLoader;
	TodayLoader todayLoader;
	private String dateText;
	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Button fourthButton;
	MyViewPager viewPager;
	PdfViewPagerAdapter pagerAdapter;
	int textColor;
	HomePageHelper helper;
	DateLoader dateLoader;
	private PaperPageLoader loader;
	RelativeLayout container;


	/**
	 * Builds the loader on the first call only; later calls, including those through reloadData,
	 * reuse it.
	 */
	private void loadDialogData() {
		if (loader == null) {
			loader = new PaperPageLoader(helper);
		}
		loader.load();
	}

	// Shows the page picker as a dialog at the bottom of the screen
	static void showPageDialog(HomePageActivity activity) {
		List<PageItem> list = activity.helper.getPageList();
		// Nothing is shown unless the helper holds at least one page.
		if (!StringUtil.isEmpty(list)) {
			int size = list.size();
			if (size != 0) {
				String[] pageNames = new String[size];
				for (int index = 0; index < size; index++) {
					// Each label is the page number followed by a fixed suffix character, and
					// labels keep the list order, so grid position i is page list entry i.
					pageNames[index] = list.get(index).getPageNo() + "\u7248";
				}
				Dialog dialog = new Dialog(activity, R.style.PageDialog);
				LinearLayout layout = (LinearLayout) ((LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_grid_dialog, null);
				// A minimum width far beyond the screen makes the inflated layout stretch to the
				// full width the dialog window allows.
				layout.setMinimumWidth(10000);
				GridView gridView = (GridView) layout.findViewById(R.id.page_grid);
				RelativeLayout closeLayout = (RelativeLayout) layout.findViewById(R.id.page_close);
				PageGridAdapter gridAdapter = new PageGridAdapter(activity, pageNames);
				// Uses the pager's position at the moment the dialog opens, so the grid matches
				// the page on screen.
				gridAdapter.setCurrent(activity.viewPager.getCurrentItem(), "sx");
				gridView.setAdapter(gridAdapter);
				closeLayout.setOnClickListener(new PageDialogCloseClickListener(activity, dialog));
				gridView.setOnItemClickListener(new PageDialogItemClickListener(activity, pageNames, dialog));
				// Window attributes are changed before the content is set and the dialog is shown:
				// zero offsets with bottom gravity pin the dialog to the bottom edge, and
				// onWindowAttributesChanged pushes the new values to the window.
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				params.x = 0;
				params.y = 0;
				params.gravity = Gravity.BOTTOM;
				dialog.onWindowAttributesChanged(params);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setContentView(layout);
				dialog.show();
			}
		}
	}

	public final PaperInfo getMainActivityData(){
		return paperInfo;
	}

	public final void reloadData(){
		loadDialogData();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.home_page_layout);
		Intent intent = getIntent();
		paperInfo = (PaperInfo)intent.getSerializableExtra("mainAct");
		helper = new HomePageHelper(this);
		// The date string uses the yyyy-MM-dd pattern and reaches the helper before any loader
		// runs.
		dateText = StringUtil.formatDate(new Date(), "yyyy-MM-dd");
		helper.setDate(dateText);
		Resources resources = this.getResources();
		viewPager = helper.getViewPager();
		container = helper.getContainer();
		firstButton = helper.getFirstButton();
		secondButton = helper.getSecondButton();
		thirdButton = helper.getThirdButton();
		fourthButton = helper.getFourthButton();
		imageView2 = helper.getImageView2();
		imageView3 = helper.getImageView3();
		imageView4 = helper.getImageView4();
		imageView1 = helper.getImageView1();
		textColor = resources.getColor(R.color.text_color);
		pagerAdapter = new PdfViewPagerAdapter(helper);
		// The adapter is registered with the helper as well as the pager, so both refer to the
		// same instance.
		helper.setPagerAdapter(pagerAdapter);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		PageClickListener clickListener = new PageClickListener(helper);
		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		thirdButton.setOnClickListener(clickListener);
		fourthButton.setOnClickListener(clickListener);
		container.setOnClickListener(new HomeContainerClickListener(this));
		// Loading starts only after every view and listener is wired.
		loadDialogData();
	}

}
