package com.evtator.horsehelper.utils;

public class TagCollection
{
	private String tags;

	// Reads key:value; pairs, white space left out
	public TagCollection(String text)
	{
		tags = ";" + text.replaceAll("\\s", "") + ";";
	}

	public boolean isTrue(String key)
	{
		return tags.contains(";" + key + ":true;");
	}
}
