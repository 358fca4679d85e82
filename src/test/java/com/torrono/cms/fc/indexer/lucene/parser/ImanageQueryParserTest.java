package com.torrono.cms.fc.indexer.lucene.parser;

import com.torrono.cms.fc.indexer.IndexerConfigRoot;
import com.torrono.cms.fc.indexer.lucene.analyzers.EnglishAnalyzer;

import junit.framework.TestCase;

import org.apache.lucene.queryParser.ParseException;

/**
 * A user's query parsed into a Lucene query as ImanageQueryParser.main does it: the configured
 * characters are escaped, terms go through the analyzer, wildcard terms are lower-cased.
 */
public class ImanageQueryParserTest extends TestCase
{
    static
    {
        IndexerConfigRoot.use();
    }

    protected void setUp()
    {
        System.setProperty("com.torrono.cms.t1.fulltextsearch.charactersToEscape", "[,],{,},||,!,(,),^");
    }

    public void testParse() throws Exception
    {
        assertEquals("+title:run +contents:garden contents:dog*",
            ImanageQueryParser.parseWithEscaping("title:Running AND Gardens OR Dog*", "contents",
                new EnglishAnalyzer()).toString());
        // The escaped brackets stay in the term text, so "report(2004)" becomes one phrase
        // instead of a term and a group.
        assertEquals("contents:\"report 2004\" contents:final",
            ImanageQueryParser.parseWithEscaping("report(2004) the [final]", "contents",
                new EnglishAnalyzer()).toString());
    }

    public void testMalformedQuery() throws Exception
    {
        try
        {
            ImanageQueryParser.parseWithEscaping("gardens AND", "contents", new EnglishAnalyzer());
            fail("a query ending in AND was parsed");
        }
        catch (ParseException expected)
        {
        }
    }
}
