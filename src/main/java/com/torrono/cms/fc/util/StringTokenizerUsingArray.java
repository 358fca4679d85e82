package com.torrono.cms.fc.util;

import java.util.StringTokenizer;

/**
 * The constructor consumes every token, so the inherited hasMoreTokens is false afterwards. Tokens
 * are read through getTokenArray.
 */
public class StringTokenizerUsingArray extends StringTokenizer{
	// Sized after the superclass constructor has run, so it holds every token.
	private String[] tokenArray = new String[super.countTokens()];

	public StringTokenizerUsingArray(String input,String delimeter) {
		super(input,delimeter);
		int idxString=0;
		while(super.hasMoreTokens())
		{
			tokenArray[idxString] = super.nextToken();
			idxString++;
		}
	}

	/**
	 * @return all tokens of the input string
	 */
	public String[] getTokenArray() {
		// Returns the stored array itself, so changes to it are seen by later callers.
		return tokenArray;
	}
	
	/**
	 * All the tokens of the input string are returned without delimeters 
	 */
	public static String[] createArray(String input,String delimeter){
		StringTokenizer tokenizer = new StringTokenizer(input,delimeter);
		String[] array = new String[tokenizer.countTokens()];
		int idxString = 0;
		while (tokenizer.hasMoreTokens())
		{
			array[idxString] = tokenizer.nextToken();
			idxString++;
		}
		return array;
	}
	/**
	 * Tokenizes the input, returning delimiters as tokens if includeTokens is set,
	 * and drops the last character of every token.
	 */
	public static String[] createArray(String input,String delimeter,boolean includeTokens){
		StringTokenizer tokenizer = new StringTokenizer(input,delimeter,includeTokens);
		String[] array = new String[tokenizer.countTokens()];
		int idxString = 0;
		while (tokenizer.hasMoreTokens())
		{
			String tempString = tokenizer.nextToken();
			// Returned delimiters are one character long, so they become empty strings. "ab,cd"
			// with "," and true gives "a", "", "c".
			array[idxString] = tempString.substring(0,tempString.length()-1);
			idxString++;
		}
		return array;
	}
	
	public static String searchAndreplace(String str, String pattern, String replace)
    {
    	int s = 0;
       	int e = 0;
       	StringBuffer result = new StringBuffer();
       	
      	// The pattern must be non-empty, or the search never advances. Scanning resumes after each
      	// match, so "aaa" with "aa" replaced by "b" gives "ba".
      	while ((e = str.indexOf(pattern, s)) >= 0) 
       	{
           	result.append(str.substring(s, e));
           	result.append(replace);
           	s = e+pattern.length();
       	}
       	result.append(str.substring(s));
       	return result.toString();
    }
}
