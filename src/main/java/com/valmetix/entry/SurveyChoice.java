/*
 * Serializable holder for one survey choice: an id, a title and a count, all kept as strings, with
 * plain getters and setters and a toString that prints all three.
 */
package com.valmetix.entry;

import java.io.Serializable;

public class SurveyChoice implements Serializable
{
	private static final long serialVersionUID = 3335275212256339102L;

	/**
	 * Fields start as empty strings, so getters return "" rather than null until a setter is
	 * called, unless a setter itself passes null.
	 */
	private String poll_id = "";
	private String poll_title = "";
	private String poll_count = "";

	public String getPoll_id()
	{
		return poll_id;
	}

	public void setPoll_id(String poll_id)
	{
		this.poll_id = poll_id;
	}

	public String getPoll_title()
	{
		return poll_title;
	}

	public void setPoll_title(String poll_title)
	{
		this.poll_title = poll_title;
	}

	public String getPoll_count()
	{
		return poll_count;
	}

	public void setPoll_count(String poll_count)
	{
		this.poll_count = poll_count;
	}

	@Override
	public String toString()
	{
		return "SurveyChoice [poll_id=" + poll_id + ", poll_title=" + poll_title + ", poll_count=" + poll_count + "]";
	}

}
