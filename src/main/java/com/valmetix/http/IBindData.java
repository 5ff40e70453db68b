/*
 * Callback that receives a finished request's action id and its result object.
 */
package com.valmetix.http;

/**
 * 数据绑定程序接口
 */
public interface IBindData {
	public void bindData(int actionId,Object obj);
}
