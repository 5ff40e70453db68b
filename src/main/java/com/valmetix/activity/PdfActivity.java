/*
 * Shows a PDF for one news item. The intent's id, page number and date go into a PdfHelper, the
 * helper's button gets a click listener, and a PdfLoader built on the helper starts loading.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.valmetix.activity.helper.PdfHelper;
import com.valmetix.activity.logic.PdfLoader;

public class PdfActivity extends BaseActivity {
	private PdfHelper pdfHelper;
	private String newsId;
	private String pageNum;
	private String date;
	private Button pdfButton;
	private PdfLoader pdfLoader;
	public final String getNewsType() {
		return newsType;
	}

	private String newsType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdf_activity);
		// The news type is kept only for getNewsType and is not passed to the helper.
		this.newsType = this.getIntent().getStringExtra("news_type");
		this.pdfHelper=new PdfHelper(this);
		Intent intent=this.getIntent();
		this.newsId=intent.getStringExtra("newsid");
		this.pageNum=intent.getStringExtra("pagenum");
		this.date=intent.getStringExtra("date");
		
		pdfHelper.setNewsId(newsId);
		pdfHelper.setDate(date);
		pdfHelper.setPageNum(pageNum);
		this.pdfButton=pdfHelper.getPdfButton();
		pdfButton.setOnClickListener(new PdfButtonClickListener(this));
		// The loader is created only if none exists, so a second pass through here would reuse it.
		if(this.pdfLoader==null){
			pdfLoader=new PdfLoader(pdfHelper);
		}
		pdfLoader.load();
		
	}

}
