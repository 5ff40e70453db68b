/*
 * Holds the news id, date and page number that PdfLoader puts into its download request and file
 * name. It also finds the PDF button, which PdfLoader tags with the saved file's path and then
 * enables.
 */
package com.valmetix.activity.helper;

import android.widget.Button;

import com.valmetix.R;
import com.valmetix.activity.PdfActivity;

public class PdfHelper {

	private PdfActivity activity;
	private String newsId, date, pageNum;

	public PdfHelper(PdfActivity activity) { this.activity = activity; }
	public PdfActivity getActivity() { return activity; }
	public Button getPdfButton() { return (Button) activity.findViewById(R.id.pdf_button); }
	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getPageNum() { return pageNum; }
	public void setPageNum(String pageNum) { this.pageNum = pageNum; }
}
