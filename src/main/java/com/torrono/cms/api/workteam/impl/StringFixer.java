package com.torrono.cms.api.workteam.impl;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StringFixer {
	/**
	 * Return a string containing the replacements, or the original string if an argument is
	 * null or empty (stringToInsert may be empty)
	 * @param stringToReplace text to search for
	 * @param stringToInsert replacement text
	 * @param startString text to work on
	 * @return the resulting string
	 */
	public static String replaceOccurences(String stringToReplace,String stringToInsert,String startString)
	{
		String results = startString;

		// An empty target would match at every index, so it is refused. An empty insert is allowed
		// and deletes the matches.
		if (isValid(stringToReplace) && (null != stringToInsert) && isValid(startString))
		{
			int targetOffset;
			int startSearchIndex = 0;

			targetOffset=results.indexOf(stringToReplace);

			while(targetOffset >= 0)
			{
				String prefix= results.substring(0,targetOffset);
				String suffix = results.substring(targetOffset+stringToReplace.length());

				results = new StringBuffer().append(prefix).append(stringToInsert).append(suffix).toString();
				// The search resumes after the inserted text, so a replacement that contains the
				// target cannot loop forever. For example, "a" to "aa" in "aa" gives "aaaa".
				startSearchIndex = prefix.length() + stringToInsert.length();
				targetOffset=results.indexOf(stringToReplace,startSearchIndex);
			}
		}
		return results;
	}

	// replacements are key value pairs, with key oldS, and value newS
	public static String substitutionIterator(Set replacements,String startingString)
	{
		// prepare to work in the string
		String result = startingString;

		// loop through set doing string substitutions
		for(Iterator iter = replacements.iterator(); iter.hasNext(); )
		{
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();

			// Pairs are applied in set iteration order, each to the previous result. A later key
			// can match text inserted by an earlier value.
			result = replaceOccurences(key, value, result);
		}

		// done, send back the results
		return result;
	}

	public static String getFileAsString(String filename)throws Exception	{
		File file = new File(filename);
		// FileReader decodes with the platform default charset.
		FileReader reader = new FileReader(file);
		String result = readStringFromReader(reader);

		return result;
	}

	public static String readStringFromReader(Reader reader)throws IOException {
		StringBuffer sb = new StringBuffer();
		char[] block = new char[1000];
		int count;

		try{

		// read returns -1 at end of stream.
		while( (count = reader.read(block,0,1000)) >= 0)
		{
			sb.append(block, 0, count);
		}
		String tempString = sb.toString();

		return tempString;

		}
		catch (IOException ex)
		{
			throw ex;
		}
		finally
		{
			// The reader is closed whether reading succeeds or fails.
			reader.close();
		}

	}

	public static void writeStringAsFile(String filename, String fileAsString)throws Exception	{
		File file = new File(filename);
		FileWriter fileWriter = new FileWriter(file);

		try {
			fileWriter.write(fileAsString);
			fileWriter.flush();
		} finally {
			fileWriter.close();
		}
	}

	private static boolean isValid(String s)
	{
		if (null == s || s.length() == 0) return false;
		else return true;
	}
}
