package com.valmetix.controller;

import java.util.Map;

/** Hears how an action run by ActionController went. */
public interface IResultListener {

	void onStart();

	void onFinish(Map<String, Object> result);

	void onFail(int statusCode);
}
