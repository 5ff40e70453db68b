/*
 * Shows the paper's pages in a swipeable pager. onCreate builds a PageHelper for today's date,
 * takes its views, attaches one adapter to both the helper and the pager, wires the page buttons,
 * then loads the pages through a PdfPageLoader. reloadPages runs the same load again with that
 * loader. showPageListDialog opens a bottom-anchored grid of page labels, and its item and close
 * listeners both receive the activity and the dialog.
 */
package com.valmetix.activity;

import android.app.Dialog;
import android.content.Context;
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

import com.valmetix.activity.adapter.PageGridAdapter;
import com.valmetix.activity.adapter.RmrbPdfViewPagerAdapter;
import com.valmetix.activity.helper.PageHelper;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.activity.listener.PageButtonClickListener;
import com.valmetix.activity.logic.DateController;
import com.valmetix.activity.logic.PageController;
import com.valmetix.activity.logic.PdfPageLoader;
import com.valmetix.activity.view.MyViewPager;
import com.valmetix.model.PageItem;
import com.valmetix.util.StringUtil;

import java.util.Date;
import java.util.List;

public class RmrbPageActivity extends BaseActivity {
	private PdfPageLoader pdfLoader;

	private String currentDate;

	RmrbPdfViewPagerAdapter pdfPagerAdapter;

	PageController pageController;

	DateController dateController;

	int normalColor;

	int selectedColor;

	PageHelper pageHelper;

	MyViewPager pageViewPager;

	Button prevButton, nextButton, pageListButton;

	ImageView pageImage;

	ImageView thumbImage;

	ImageView zoomImage;

	RelativeLayout pageListLayout;

	/**
	 * Creates the loader once and reuses it, so reloadPages loads again through the same
	 * PdfPageLoader and helper.
	 */
	private void initPager() {
		if (this.pdfLoader == null) {
			pdfLoader = new PdfPageLoader(pageHelper);
		}
		pdfLoader.load();
	}

	static void showPageListDialog(RmrbPageActivity activity) {
		List<PageItem> list = activity.pageHelper.getPageList();
		// With no page list or zero pages, the method returns without showing anything.
		if (!StringUtil.isEmpty(list)) {
			int size = list.size();
			if (size != 0) {
				// one label per page, the page number followed by "\u7248"
				String[] pageNames = new String[size];
				for (int index = 0; index < size; index++) {
					pageNames[index] = list.get(index).getPageNo() + "\u7248";
				}
				Dialog dialog = new Dialog(activity, R.style.PageDialog);
				LinearLayout dialogLayout = (LinearLayout) ((LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_grid_dialog, null);
				// A very large minimum width makes the layout take as much width as the dialog
				// window allows.
				dialogLayout.setMinimumWidth(10000);
				GridView pageGrid = (GridView) dialogLayout.findViewById(R.id.page_grid);
				RelativeLayout closeLayout = (RelativeLayout) dialogLayout.findViewById(R.id.page_close);
				PageGridAdapter gridAdapter = new PageGridAdapter(activity, pageNames);
				// Grid positions follow list order, which is the order the labels were built in,
				// and the adapter is given the pager's current index along with "rm".
				gridAdapter.setCurrent(activity.pageViewPager.getCurrentItem(), "rm");
				pageGrid.setAdapter(gridAdapter);
				closeLayout.setOnClickListener(new PageDialogCloseListener(activity, dialog));
				pageGrid.setOnItemClickListener(new PageItemClickListener(activity, pageNames, dialog));
				// show the dialog at the bottom of the screen
				WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
				attributes.x = 0;
				attributes.y = 0;
				attributes.gravity = Gravity.BOTTOM;
				// The changed attributes are applied through onWindowAttributesChanged before the
				// content view is set and the dialog is shown.
				dialog.onWindowAttributesChanged(attributes);
				// A touch outside the dialog cancels it.
				dialog.setCanceledOnTouchOutside(true);
				dialog.setContentView(dialogLayout);
				dialog.show();
			}
		}
	}

	private PaperInfo paperInfo;

	public final PaperInfo getPaperInfo() {
		return paperInfo;
	}

	public final void reloadPages() {
		initPager();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdf_page_layout);
		// The paper info arrives as a Serializable extra under "mainAct" and is exposed through
		// getPaperInfo, so a missing extra leaves it null.
		this.paperInfo = (PaperInfo) this.getIntent().getSerializableExtra("mainAct");

		pageHelper = new PageHelper(this);

		// Today's date, formatted with the pattern yyyy-MM-dd, is the date the helper starts with.
		this.currentDate = StringUtil.formatDate(new Date(), "yyyy-MM-dd");
		pageHelper.setDate(currentDate);
		Resources res = this.getResources();
		this.pageViewPager = pageHelper.getPageViewPager();
		this.pageListLayout = pageHelper.getPageListLayout();
		this.prevButton = pageHelper.getPrevButton();
		this.nextButton = pageHelper.getNextButton();
		this.pageListButton = this.pageHelper.getPageListButton();
		this.pageImage = pageHelper.getPageImage();
		this.thumbImage = pageHelper.getThumbImage();
		this.zoomImage = pageHelper.getZoomImage();
		// The single-argument Resources.getColor is deprecated, which is what the method's
		// annotation suppresses.
		this.selectedColor = res.getColor(R.color.blackcolor);
		this.normalColor = res.getColor(R.color.gray);
		this.pdfPagerAdapter = new RmrbPdfViewPagerAdapter(pageHelper);
		pageHelper.setPagerAdapter(pdfPagerAdapter);
		pageViewPager.setAdapter(pdfPagerAdapter);
		
		this.pageViewPager.setOnPageChangeListener(new PdfPageChangeListener(this));

		
		// A single PageButtonClickListener built on the helper is shared by the previous, next and
		// page list buttons.
		PageButtonClickListener pageListener = new PageButtonClickListener(pageHelper);
		this.prevButton.setOnClickListener(pageListener);
		this.nextButton.setOnClickListener(pageListener);
		this.pageListButton.setOnClickListener(pageListener);
		this.pageListLayout.setOnClickListener(new PageListClickListener(this));
		
		// Loading starts last, after the adapter and all listeners are in place.
		this.initPager();
	}
}
