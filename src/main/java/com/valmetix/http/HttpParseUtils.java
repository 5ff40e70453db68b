/*
 * Turns JSON text returned by the server into strings, Result objects and CollectionItem lists.
 * The list, count and result parsers first unwrap a top-level field (data or result) with getData,
 * then parse the inner JSON. Every method catches and prints exceptions instead of throwing, so
 * callers see null, an empty Result or a partly filled value on bad input. The TAG_ constants are
 * the field names read from the responses.
 */
package com.valmetix.http;

import android.content.Context;
import android.text.TextUtils;

import com.valmetix.entry.CollectionItem;
import com.valmetix.entry.Result;
import com.valmetix.utils.CheckUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 转换http返回的json字符串
 */
public class HttpParseUtils
{

	public static final String TAG_NAME = "name";

	public static final String TAG_DATA = "data";
	public static final String TAG_RESULT = "result";

	public static final String TAG_AREA_ID = "area_id";
	public static final String TAG_TAGID = "tagid";
	public static final String TAG_ID = "id";
	public static final String TAG_TIMESTAMP = "timestamp";
	public static final String TAG_ORGID = "orgid";
	public static final String TAG_STATUS = "status";
	public static final String TAG_MESSAGE = "message";
	public static final String TAG_SUBSCRIBE = "subscribe";
	public static final String TAG_SUBNUM = "subnum";
	public static final String TAG_UNREAD_NUM = "unread_num";
	public static final String TAG_PINYIN = "pinyin";

	public static final String TAG_ITEMID = "itemid";
	public static final String TAG_SOURCE = "source";
	public static final String TAG_REDIRECT = "redirect";
	public static final String TAG_PAPERTYPE = "papertype";
	public static final String TAG_TITLE = "title";
	public static final String TAG_TOTAL = "total";
	public static final String TAG_AUDIOURL = "audiourl";
	public static final String TAG_ERROR = "error";
	public static final String TAG_OK = "ok";

	/**
	 * 截取处理的数据
	 * 
	 * @param json
	 * @return
	 */
	public static String getData(String json)
	{
		return getData(json, TAG_DATA);
	}
	
	public static String getResult(String json)
	{
		return getData(json, TAG_RESULT);
	}

	/**
	 * Returns the string under tag, or null when json fails CheckUtils.isNoEmptyStr or cannot be
	 * parsed as an object; optString gives "" for a missing key, and a nested object or array
	 * comes back as its JSON text, which is how callers reach the inner payload.
	 */
	public static String getData(String json, String tag)
	{
		String res = null;
		if (CheckUtils.isNoEmptyStr(json))
		{
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				res = jsonObject.optString(tag);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		return res;

	}

	/**
	 * 解析收藏的信息
	 * 
	 * @param json
	 * @return
	 */
	public static ArrayList<CollectionItem> paseCollectionList(String json, Context context)
	{

		ArrayList<CollectionItem> list = null;
		try
		{
			// The list sits under data as an array, so {"data":[{...},{...}]} yields two items.
			json = getData(json);
			if (CheckUtils.isNoEmptyStr(json))
			{
				JSONArray ja = new JSONArray(json);
				if (ja != null)
				{
					int size = ja.length();
					// The list is created only after the array parses, so null means failure and
					// an empty list means the server sent no entries.
					list = new ArrayList<CollectionItem>();
					if (size > 0)
					{
						for (int i = 0; i < size; i++)
						{
							JSONObject jo = ja.optJSONObject(i);
							// A non-object element gives a null JSONObject, and parseCollection
							// turns that into a null item, which is still added.
							CollectionItem item = parseCollection(jo, context);
							list.add(item);
						}
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析跟帖总数
	 * 
	 * @param json
	 * @param context
	 * @return
	 */
	
	public static String parseCommentsCount(String json, Context context) 
	{
		
		String res = null;
		try 
		{
			if(!TextUtils.isEmpty(json)) 
			{
				// The count sits two levels down, data then total, so {"data":{"total":"12"}}
				// gives "12"; a missing data field gives "" and leaves res null, and a non-object
				// data value makes getData catch its own exception and return null.
				json = getData(json);
				if (!TextUtils.isEmpty(json)) 
				{
					res = getData(json, TAG_TOTAL);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	
	public static Result parseResult(String json)
	{
		// Created before the try, so a Result is returned even when parsing fails.
		Result res = new Result();
		try
		{
			// getString throws on a missing key, so the catch leaves the Result with only the
			// setters that ran before it.
			json = getResult(json);
			if (CheckUtils.isNoEmptyStr(json))
			{
				JSONObject jo = new JSONObject(json);
				res.setCode(jo.getString("code"));
				res.setMessage(jo.getString("message"));
				res.setTimestamp(jo.getString("timestamp"));

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Missing fields become empty strings through optString; the redirect field is stored as the
	 * news type, and every parsed item gets update state 1.
	 */
	public static CollectionItem parseCollection(JSONObject jo, Context context)
	{
		CollectionItem item = null;
		try
		{
			if (jo != null)
			{

				item = new CollectionItem();
				item.setId(jo.optString(TAG_ID));
				item.setItemid(jo.optString(TAG_ITEMID));
				item.setSource(jo.optString(TAG_SOURCE));
				item.setTagid(jo.optString(TAG_TAGID));
				item.setTimestamp(jo.optString(TAG_TIMESTAMP));
				item.setNewsType(jo.optString(TAG_REDIRECT));
				item.setTitle(jo.optString(TAG_TITLE));
				item.setPapertypes(jo.optString(TAG_PAPERTYPE));
				item.setAudioUrl(jo.optString(TAG_AUDIOURL));
				item.setUpdateState(1);

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return item;
	}

	/**
	 * 转换收藏返回的json结果
	 * 
	 * @param json
	 * @return
	 */
	public static Result parseSubscribeResult(String json)
	{
		Result res = null;

		try
		{

			JSONTokener jsonParser = new JSONTokener(json);
			// nextValue is cast to JSONObject, so a top-level array or plain value throws
			// ClassCastException, which is caught and leaves res null.
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();

			String status = jsonObject.optString(TAG_STATUS);
			// A Result is built only when status is non-empty; otherwise null is returned, unlike
			// parseResult, which returns an object in every case.
			if (CheckUtils.isNoEmptyStr(status))
			{
				String msg = jsonObject.optString(TAG_MESSAGE);
				res = new Result();
				res.setCode(status);
				res.setMessage(msg);
			}
		} catch (Exception e)
		{
			e.printStackTrace();

		}
		return res;
	}

}
