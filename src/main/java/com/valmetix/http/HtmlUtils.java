/*
 * Builds and adjusts the HTML shown in a WebView. It fills placeholders in the bundled index.html
 * template with video markup, body text, font size and image mode, and it strips img tags from
 * content. It also calls the setFontSize and setImg JavaScript functions in an already loaded page
 * to change those settings afterwards.
 */
package com.valmetix.http;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.valmetix.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * 解析HTML文本
 */
public class HtmlUtils
{
	public static final int BIG_TEXT = 0;
	public static final int MIDDLE_TEXT = 1;
	public static final int SMALL_TEXT = 2;

	/**
	 * 用视频、正文、字号和图片模式填充 index.html 模板
	 */
	public static String getReplaceContent(Context mContext,String video,String content,int textSize,boolean isOn_img){
		
		String str = StringUtils.readFromAssets(mContext, "index.html");
		if(video != null) {
		  str = str.replace("{!*VIDEO*!}", video);
		} else {
		  str = str.replace("{!*VIDEO*!}", "");
		}
		if(content != null) {
		  str = str.replace("{!*CONTENT*!}", content);
		} else {
		  str = str.replace("{!*CONTENT*!}", "");
		 }
		str = str.replace("{!*FontSize*!}", textSize +"");
		// The template receives the inverse of isOn_img: isOn_img=false writes "true" and
		// isOn_img=true writes "false".
		str = str.replace("{!*IMAGEMODE*!}", (!isOn_img)+"");
		
		return str;
	}

	/**
	 * 去掉内容中的<img>标签
	 */
	public static String getPartternConten(Context mContext, String content)
	{
		// Group 1 matches from <img up to the quote that opens src, and group 2 matches the
		// address; the whole tag up to the next > is replaced with nothing, so <p><img
		// src='a.png'/>x</p> becomes <p>x</p>.
		String parten = "(<img\\s*[^>]*?src\\s*=\\s*['\"])([^\"']+)[\"']\\s*.*?>";
		Pattern img = Pattern.compile(parten); // 匹配图片

		String data = img.matcher(content).replaceAll("");

		return data;
	}

	public static void setTextSize(WebView mWebView, int size)
	{
		// Works only once the loaded page defines setFontSize; size is inserted as a bare number
		// literal.
		mWebView.loadUrl("javascript:setFontSize(" + size + ")");
	}

	public static void setImgMode(WebView mWebView, boolean flag)
	{
		mWebView.loadUrl("javascript:setImg(" + flag + ")");
	}

	public static String getVideoHtml(String imag_url)
	{

		// The address is HTML-encoded so a quote in it cannot end the single-quoted src attribute;
		// null gives an empty src.
		String src = imag_url == null ? "" : TextUtils.htmlEncode(imag_url);
		// The click calls playVideo on a JavaScript object named video, which must be registered
		// on the WebView for the link to do anything.
		String html = "<div id='videobox'><a href='#' onclick='window.video.playVideo()'>" + "<img class='ivideo' src='" + src
				+ "'>" + "<span></span></a></div>";

		return html;
	}
}
