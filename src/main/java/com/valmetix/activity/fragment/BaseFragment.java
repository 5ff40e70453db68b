package com.valmetix.activity.fragment;

import android.support.v4.app.Fragment;

/** A page of the home's pager. */
public abstract class BaseFragment extends Fragment {
}
