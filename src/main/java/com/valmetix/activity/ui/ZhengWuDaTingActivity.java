package com.valmetix.activity.ui;

/** Opened with the same extras as ListActivity, for the same list. */
public class ZhengWuDaTingActivity extends ListActivity {
}
