package com.valmetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/** Hands the downloaded page PDF (the button's tag) to a PDF viewer. */
class PdfButtonClickListener implements View.OnClickListener {

	private PdfActivity activity;

	PdfButtonClickListener(PdfActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File((String) v.getTag())),
				"application/pdf");
		activity.startActivity(Intent.createChooser(view, null));
	}
}
