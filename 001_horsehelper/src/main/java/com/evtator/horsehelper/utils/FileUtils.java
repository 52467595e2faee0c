/*
 * Loads a text file's entire contents as one string.
 */
package com.evtator.horsehelper.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileUtils
{
	public static String readFile(File file)
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(file));

			String sCurrentLine;
			String text = "";
			while((sCurrentLine = br.readLine()) != null)
				text += "\r\n" + sCurrentLine;
			br.close();
			return text;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			// Read errors are printed and reported to the caller as null.
			return null;
		}
	}
}
