/*
 * Runs one network request on a background thread, chosen by an action tag, and hands the result
 * to the UI object that started it. The constructor takes a Fragment or Activity that must
 * implement IBindData. doInBackground switches on the tag, reads its arguments by position from
 * params and builds a map or list. onPostExecute then passes the tag and that object to bindData
 * on the main thread. The comment cases merge a locally stored praise record for the item with the
 * fetched JSON into one map.
 */
package com.valmetix.http;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.valmetix.base.App;
import com.valmetix.entry.SearchListEntry;
import com.valmetix.manager.CommentsListManager;
import com.valmetix.manager.NewsDetailManager;
import com.valmetix.manager.SystemManager;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetTask extends AsyncTask<Object, Integer, Object>
{
    public static final int TAG_GET_GOV_AREA = 1;
    public static final int TAG_GET_GOV_INSTITUTION = 2;
    public static final int TAG_GET_NEWS_DETAIL = 3;
    public static final int TAG_GET_KEY_WORD = 4;
    public static final int TAG_GET_GOV_INSTITUTION_BY_KEY = 5;
    public static final int TAG_GET_HOT_COMMENTS_LIST = 7;
    public static final int TAG_GET_NEW_COMMENTS_LIST = 6;
    public static final int TAG_SUBMIT_SUVERY = 8; // 提交调查选中结果
    public static final int TAG_SUBSCRIBE = 9;
    public static final int TAG_SUBSCRIBE_LIST = 11;
    public static final int TAG_GET_DETAIL_COMMENTS = 12;
    public static final int TAG_SEARCH = 13;
    public static final String TAG = "tag";

    private int mTag = -1;
    private Context mContext;

    private App app;
    private IBindData mBindData;
    private HttpRequestUtils httpRequestUtils;

    /**
     * o must implement IBindData or the cast throws ClassCastException; a Fragment supplies its
     * current Activity as context, which is null while it is detached, and any other type leaves
     * mContext null.
     */
    public NetTask(Object o, int tag)
    {
        if (o != null)
        {
            if (o instanceof Fragment)
            {
                mContext = ((Fragment) o).getActivity();
            } else if (o instanceof Activity)
            {
                mContext = (Context) o;
            }
            mBindData = (IBindData) o;
        }
        mTag = tag;
        app =  App.getInstance();
        httpRequestUtils = new HttpRequestUtils();
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        Object object = null;
        switch (mTag)
        {

            case TAG_GET_NEWS_DETAIL:
                // params[0] is the news id, and the whole params array is forwarded to
                // getNewsDetailJsonByWeb.
                String newsid = (String) params[0];
                HashMap<String, String> json = new HashMap<String, String>();

                //普通新闻用这个参数来判断是否已经回答
                String suvery_choices = NewsDetailManager.getInstance().getSelectedSuveryId(newsid);

                json.put("suvery_choices", suvery_choices);
                try
                {
                    json.put("detail_json", NewsDetailManager.getInstance().getNewsDetailJsonByWeb(params));
                    // The map is returned only when the detail fetch succeeds; on an exception
                    // object stays null and the survey value is dropped with it.
                    object = json;

                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;

            case TAG_SUBMIT_SUVERY:

                HashMap<String, String> jsonSuvery = new HashMap<String, String>();

                // Expected params, in order: survey id, chosen answer, tag id.
                String answerId = (String) params[0];// suvery_id
                String sechoice = (String) params[1];
                String tag_id = (String) params[2];
                jsonSuvery.put("suvery_id", answerId);
                jsonSuvery.put("choices", sechoice);

                // 1.提交投票结果, 2.持久化操作 only once it was sent
                if (httpRequestUtils.sendSueryChoices(jsonSuvery))
                {
                    // The survey id is saved only after sendSueryChoices returns true; object
                    // stays null, so bindData receives null for this tag.
                    NewsDetailManager.getInstance().saveSuveryId(tag_id, answerId);
                }
                break;

            case TAG_GET_NEW_COMMENTS_LIST:

                HashMap<String, String> mapCM = new HashMap<String, String>();
                // params: [0] item id naming the praise record file, [1] max id, [2] tag id; the
                // whole array is also forwarded to the comments fetch.
                String maxidNew = (String) params[1];
                String tagidNew = (String) params[2];
                mapCM.put("maxid", maxidNew);
                mapCM.put("tagid", tagidNew);

                String ids = FileUtils.getFileUrl(
                        "praise_record", (String)params[0]);

                // The praise record is whatever unserializeObject returns for this item's file
                // under praise_record, cast to String.
                String praises_new = (String) FileUtils.unserializeObject(ids);
                mapCM.put("praise", praises_new);

                // Starting from "" means a failed fetch still stores jsonstr as an empty string
                // rather than leaving the key out.
                String comments2 = "";
                try
                {
                    comments2 = CommentsListManager.getInstance().getNewCommentsJsonByWeb(params);
                    mapCM.put("jsonstr", comments2);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    mapCM.put("jsonstr", comments2);
                }

                object = mapCM;
                break;

            // Same parameter layout and map keys as the new-comments case, but the JSON comes from
            // getHotCommentsJsonByWeb.
            case TAG_GET_HOT_COMMENTS_LIST:

                HashMap<String, String> mapHC = new HashMap<String, String>();
                String maxid = (String) params[1];
                String tagid = (String) params[2];
                mapHC.put("maxid", maxid);
                mapHC.put("tagid", tagid);

                String file = FileUtils.getFileUrl(
                       "praise_record",(String)params[0]);

                String praises = (String) FileUtils.unserializeObject(file);
                mapHC.put("praise", praises);
                String comments = "";
                try
                {
                    comments = CommentsListManager.getInstance().getHotCommentsJsonByWeb(params);
                    mapHC.put("jsonstr", comments);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    mapHC.put("jsonstr", comments);
                }

                object = mapHC;
                break;

            case TAG_GET_DETAIL_COMMENTS:

                // Here params[0] is the item id and params[1] the tag id; comments_json holds the
                // raw reply, or null if the post failed.
                String itemid = (String) params[0];
                String tagidComments = (String) params[1];
                
                HashMap<String, String> mapComments = new HashMap<String, String>();
                
                String fileComments = FileUtils.getFileUrl(
                        "praise_record",itemid);

                String praisesComments = (String) FileUtils.unserializeObject(fileComments);
                mapComments.put("praise", praisesComments);
                mapComments.put("comments_json", httpRequestUtils.getDetailComment(mContext, itemid, tagidComments));
                
                object = mapComments;
                
                break;

            case TAG_SEARCH:

                String keyword = (String) params[0];
                String searchMaxId = (String) params[1];
                String searchUrl = "http://www.newsapp.example:81/i/search/search.json";
                Map<String, String> searchParams = new HashMap<String, String>();
                // The keyword is URL-encoded as UTF-8 before it goes into the map, and maxid is
                // added only when it is non-empty.
                searchParams.put("keyword", StringUtils.encodeURL(keyword, "UTF-8"));
                if (CheckUtils.isNoEmptyStr(searchMaxId))
                {
                    searchParams.put("maxid", searchMaxId);
                }
                SystemManager manager = SystemManager.getInstance();
                ArrayList<SearchListEntry> newsList = null;
                try
                {
                    newsList = manager.getSearchNewsByWeb(searchUrl, searchParams, "POST");
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                // newsList stays null if the search throws.
                object = newsList;
                break;

            // Tags with no case here, such as TAG_SUBSCRIBE, return null.
            default:
                break;
        }
        return object;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // A task built with a null object drops its result; AsyncTask calls onCancelled instead of
        // this method after a cancel, so a cancelled task never reaches bindData.
        if (mBindData != null)
        {
            mBindData.bindData(mTag, result);
        }
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        super.onProgressUpdate(values);
    }
}
