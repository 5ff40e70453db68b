/*
 * The download and file write run on AsyncTask's background thread, and the button update runs on
 * the main thread. The file name joins the news id and date: id 12 with date d gives 12_d.pdf
 * under FileUtils' "pdf" location. The page number is used only in the request.
 */
package com.valmetix.activity.logic;

import android.os.AsyncTask;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.helper.PdfHelper;
import com.valmetix.http.HttpBot;
import com.valmetix.utils.FileUtils;

import java.io.FileOutputStream;

/** Downloads the page's PDF and hands its file to the PDF button (tag), which it then enables. */
public class PdfLoader {

	private PdfHelper helper;

	public PdfLoader(PdfHelper helper) { this.helper = helper; }

	public void load() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... v) {
				try {
					byte[] pdf = HttpBot.getInstance().get(HttpBot.HOST + "/i/reader/pdf.json?newsid=" + helper.getNewsId()
							+ "&date=" + helper.getDate() + "&pagenum=" + helper.getPageNum());
					String path = FileUtils.getFileUrl("pdf", helper.getNewsId() + "_" + helper.getDate() + ".pdf");
					FileOutputStream out = new FileOutputStream(path);
					out.write(pdf);
					out.close();
					return path;
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(String path) {
				if (path == null) {
					Toast.makeText(helper.getActivity(), R.string.reader_load_failed, Toast.LENGTH_SHORT).show();
				} else {
					helper.getPdfButton().setTag(path);
					helper.getPdfButton().setEnabled(true);
				}
			}
		}.execute();
	}
}
