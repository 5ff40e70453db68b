package com.valmetix.activity.logic;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.helper.PdfHelper;
import com.valmetix.http.HttpBot;
import com.valmetix.utils.FileUtils;

import java.io.FileOutputStream;
import java.net.URLEncoder;

/**
 * Downloads the page's PDF into the cache and hands its path to the PDF button (its tag), which it
 * then enables.
 */
public class PdfLoader {

	private PdfHelper helper;

	public PdfLoader(PdfHelper helper) { this.helper = helper; }

	public void load() {
		new Thread() {
			@Override
			public void run() {
				String path = null;
				try {
					byte[] pdf = HttpBot.getInstance().get("http://www.newsapp.example:81/i/reader/pdf.json?newsid="
							+ URLEncoder.encode(helper.getNewsId(), "UTF-8") + "&date=" + helper.getDate() + "&pagenum="
							+ helper.getPageNum());
					path = FileUtils.getFileUrl("pdf", helper.getNewsId() + "_" + helper.getDate() + ".pdf");
					FileOutputStream out = new FileOutputStream(path);
					out.write(pdf);
					out.close();
				} catch (Exception e) {
					path = null;
				}
				final String saved = path;
				new Handler(Looper.getMainLooper()).post(() -> {
					if (saved != null) {
						helper.getPdfButton().setTag(saved);
						helper.getPdfButton().setEnabled(true);
					} else {
						Toast.makeText(helper.getActivity(), R.string.reader_load_failed, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}.start();
	}
}
