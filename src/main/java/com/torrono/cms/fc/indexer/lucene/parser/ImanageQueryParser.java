/*
 * Escapes each configured character sequence in a query string with a backslash, then hands the
 * result to Lucene's static QueryParser.parse for the given field and analyzer. The list of
 * sequences is read from a system property on every call.
 */
package com.torrono.cms.fc.indexer.lucene.parser;

import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.indexer.lucene.analyzers.EnglishAnalyzer;
import com.torrono.cms.fc.util.StringSearchReplace;

import java.util.StringTokenizer;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Query;

/**
 * Escapes configured characters before handing the query to QueryParser.
 */
public class ImanageQueryParser
{

	static final private char ESCAPE = '\\';

	private static String ESCAPEDCHARS = null;

	public static Query parseWithEscaping(String queryText,String field, Analyzer analyzer) 
										throws ParseException
    {
		StringTokenizer st = null;
		String token = null;
		
		String retQuery = queryText;
		                                                                                                                   	
		// Re-reading the property on each call means a change takes effect on the next parse.
		// Because the list is split on commas, a comma itself cannot be one of the sequences.
		ESCAPEDCHARS = CmsSystem.getSystemProperty("com.torrono.cms.t1.fulltextsearch.charactersToEscape");
		
		st = new StringTokenizer(ESCAPEDCHARS,",");
		while(st.hasMoreTokens())
		{			
			token = st.nextToken();
			// Replacements run in list order on the output of the previous step. With the list
			// [,],^ the query a^2 becomes a\^2, and a multi-character entry such as || becomes
			// \||.
			retQuery = StringSearchReplace.replace(retQuery,token,ESCAPE+token);
		}
		   return QueryParser.parse(retQuery, field,  analyzer);
    }

	public static void main(String[] args) 
	{
		try 
		{
			// The property is set before the call because parseWithEscaping reads it.
			System.setProperty("com.torrono.cms.t1.fulltextsearch.charactersToEscape","[,],{,},||,!,(,),^");
			String queryStr = args[0];
			Query query1 =
				parseWithEscaping(queryStr, "directory1",new EnglishAnalyzer());

			System.out.println(" Parsed Query " + query1.toString());
		}
		 catch (ParseException e) 
		 {
			e.printStackTrace();
		 }
	}
}
