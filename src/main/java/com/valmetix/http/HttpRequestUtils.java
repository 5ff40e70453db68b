/*
 * Builds request parameters for survey answers, comments, votes and favourites and sends them
 * through the HttpBot singleton, passing most replies to HttpParseUtils. User id, name and session
 * token come from UserManager; the favourite calls send the token as a JSESSIONID cookie, while
 * the comment calls send none. Exceptions are caught and printed, so methods report failure as
 * false, null or a partly filled value rather than throwing.
 */
package com.valmetix.http;

import android.content.Context;
import android.text.TextUtils;

import com.valmetix.entry.CollectionItem;
import com.valmetix.entry.Result;
import com.valmetix.manager.UserManager;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.MLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理所有的请求参数和使用
 */
public class HttpRequestUtils
{

	public static final String TAG_UID = "uid";
	public static final String TAG_USERNAME = "username";
	public static final String TAG_COMMENTID = "commentid";
	public static final String TAG_ITEMID = "itemid";
	public static final String TAG_FLAG = "flag";
	public static final String TAG_CONTENT = "content";
	public static final String TAG_TAGID = "tagid";
	public static final String TAG_TITLES = "titles";
	public static final String TAG_PAPERTYPES = "papertypes";
	public static final String TAG_SOURCES = "sources";
	public static final String TAG_REDIRECTS = "redirects";
	public static final String TAG_TIMES = "times";
	public static final String TAG_KEYWORD = "keyword";
	public static final String TAG_AUDIOURLS = "audiourls";
	public static final String TAG_UNITIDS = "unitids";
	public static final String TAG_TAGIDS = "tagids";
	public static final String TAG_ID = "id";
	public static final String TAG_SUBTYPE = "subtype";
	public static final String TAG_FAVTYPE = "favtype";
	public static final String TAG_TYPE = "type";
	/**
	 * The key itermids, under which updateCollectionsToWeb sends its itermid argument.
	 */
	public static final String TAG_ITERMID = "itermids";
	public static final String TAG_SOURCE = "source";

	/**
	 * 发送用户的选择调查内容; false when the answer could not be sent
	 */
	public boolean sendSueryChoices(HashMap<String, String> params)
	{

		// Returns true as soon as post returns without throwing; the reply is not read, so an
		// error reply from the server still counts as sent.
		try
		{
			String url = "http://www.newsapp.example:81/i/answer/addanswer.json";
			HttpBot.getInstance().post(url, params);
			return true;

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * 订阅状态统计处理
	 * */
	public void SubscribeStatistics(String sub)
	{
	}

	/**
	 * 获取新闻跟帖内容
	 */
	public String getDetailComment(Context context, String itemid, String tagid)
	{
		String json = null;
		try
		{
			// Only item and tag ids are sent; the raw reply text is returned unparsed, or null if
			// the post throws.
			HashMap<String, String> params = new HashMap<String, String>();

			params.put(TAG_ITEMID, itemid);
			params.put(TAG_TAGID, tagid);

			String url = "http://www.newsapp.example:81/i/comments/getdetailcomments.json";
			json = HttpBot.getInstance().post(url, params);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * 跟帖
	 * 
	 * @param context
	 * @param content
	 */
	public Result updateComment(Context context, String itemid, String content, String tagid)
	{
		Result result = null;
		try
		{
			// A fresh Result is made first, so a failure before the parse still returns a
			// non-null, empty Result.
			result = new Result();
			HashMap<String, String> params = new HashMap<String, String>();
			String uid = UserManager.getUserId(context);
			params.put(TAG_UID, uid);
			String username = UserManager.getUserName(context);
			// An empty user name is replaced by a fixed default name, so the username parameter is
			// always present.
			if (!TextUtils.isEmpty(username))
			{
				params.put(TAG_USERNAME, username);
			} else
			{
				params.put(TAG_USERNAME, "网友");
			}
			String url = "http://www.newsapp.example:81/i/comments/comment.json";
			params.put(TAG_ITEMID, itemid);
			params.put(TAG_CONTENT, content);
			params.put(TAG_TAGID, tagid);
			String res = HttpBot.getInstance().post(url, params);
			
			result = HttpParseUtils.parseResult(res);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 顶操作
	 * 
	 * @param context
	 * @param commentid
	 * @param flag
	 * @param tagid
	 * @return
	 */
	public Result topOrStep(Context context, String commentid, String flag, String tagid)
	{
		Result result = null;
		try
		{
			HashMap<String, String> params = new HashMap<String, String>();

			params.put(TAG_COMMENTID, commentid);
			params.put(TAG_FLAG, flag);
			params.put(TAG_TAGID, tagid);

			// Uses the same default-name fallback as updateComment; no uid is sent with a vote.
			String username = UserManager.getUserName(context);
			if (!TextUtils.isEmpty(username))
			{
				params.put(TAG_USERNAME, username);
			} else
			{
				params.put(TAG_USERNAME, "网友");
			}
			String url = "http://www.newsapp.example:81/i/comments/support.json";
			String res = HttpBot.getInstance().post(url, params);
			result = HttpParseUtils.parseResult(res);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Copies the whole stream into memory in 1024-byte chunks and closes it even when a read
	 * throws; that exception still propagates to the caller.
	 */
	public static byte[] readInputStream(InputStream inStream) throws Exception
	{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		try
		{
			while ((len = inStream.read(buffer)) != -1)
			{
				outStream.write(buffer, 0, len);
			}
		} finally
		{
			inStream.close();
		}
		return outStream.toByteArray();
	}

	/**
	 * 同步到后台收藏列表
	 * */

	public Result updateCollectionsToWeb(Context context, String itermid, String tagids, String sources,
			String subtype, String titles, String type, String times, String papertypes, String audiourls)
	{
		Result res = null;
		try
		{

			HashMap<String, String> params = new HashMap<String, String>();
			String userid = UserManager.getUserId(context);
			params.put(TAG_UID, userid);
			params.put(TAG_ITERMID, itermid);
			params.put(TAG_TAGIDS, tagids);
			// The subtype argument is sent under favtype, and the type argument goes out below
			// under redirects.
			params.put(TAG_FAVTYPE, subtype);
			// titles is sent whenever it is non-null, even if empty, while papertypes and
			// audiourls are left out when they fail isNoEmptyStr.
			if (titles != null)
			{
				params.put(TAG_TITLES, titles);
			}
			if (CheckUtils.isNoEmptyStr(papertypes))
			{
				params.put(TAG_PAPERTYPES, papertypes);
			}
			if (CheckUtils.isNoEmptyStr(audiourls))
			{
				params.put(TAG_AUDIOURLS, audiourls);
			}
			params.put(TAG_SOURCES, sources);
			params.put(TAG_REDIRECTS, type);
			params.put(TAG_TIMES, times);

			String url = "http://www.newsapp.example:81/api/v1/user/favor";
			// MLog.urlPost2Get moves the parameters into the URL, and the request is then sent as
			// a GET with no body.
			url = MLog.urlPost2Get(url, params);
			Map<String, String> session = new HashMap<String, String>();
			String sessionId = UserManager.getUserToken(context);
			// The session token goes in a cookie header; a null token produces the text
			// JSESSIONID=null.
			session.put("Cookie", "JSESSIONID=" + sessionId);

			String json = HttpBot.getInstance().post(url, null, session, "GET");

			// Only status and message are read; null means no status came back or the reply could
			// not be parsed.
			res = HttpParseUtils.parseSubscribeResult(json);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return res;
	}

	// 同步收藏方法Post
	public Result updateCollectionsToWebByPost(String parms, Context context)
	{
		Result res = null;
		try
		{

			Map<String, String> session = new HashMap<String, String>();
			String sessionId = UserManager.getUserToken(context);
			session.put("Cookie", "JSESSIONID=" + sessionId);
			String url = "http://www.newsapp.example:81/api/v1/user/favor";
			// parms is passed straight to postJS as the request body text, with the same cookie as
			// the GET variant.
			String json = HttpBot.getInstance().postJS(url, session, parms, "POST");
			res = HttpParseUtils.parseSubscribeResult(json);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 同步服务器获取收藏
	 * 
	 * @param context
	 * @return
	 */
	public ArrayList<CollectionItem> getUserCollectionsByWeb(Context context)
	{

		ArrayList<CollectionItem> list = null;
		try
		{

			HashMap<String, String> params = new HashMap<String, String>();
			params.put(TAG_UID, UserManager.getUserId(context));
			String url = "http://www.newsapp.example:81/api/v1/user/favor/list";
			url = MLog.urlPost2Get(url, params);
			Map<String, String> session = new HashMap<String, String>();
			String sessionId = UserManager.getUserToken(context);
			session.put("Cookie", "JSESSIONID=" + sessionId);

			// The uid travels in the URL of a GET; paseCollectionList returns null on failure and
			// an empty list when the server sends no entries.
			String json = HttpBot.getInstance().post(url, null, session, "GET");

			list = HttpParseUtils.paseCollectionList(json, context);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return list;
	}

}
