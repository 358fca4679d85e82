/*
 * Spanish analyzer that uses the Snowball "Spanish" stemmer with stop words loaded once, at class
 * initialization, from the stop word XML for "spanish". Every token stream it builds ends in a
 * TokenCountTracker wrapper.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.Reader;
import java.util.Hashtable;

import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.snowball.SnowballAnalyzer;

public class SpanishAnalyzer extends SnowballAnalyzer implements
        CmsLuceneAnalyzer {

    private String language = "spanish";

    private Hashtable stopTable;

    /**
     * Static, so all instances share one list; an absent file gives an empty list rather than
     * null.
     */
    private static String[] stopwords = LanguageStopWords
            .getStopWordsArray("spanish");

    public SpanishAnalyzer() {
        super("Spanish", stopwords);
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {

        TokenStream stream = super.tokenStream(fieldName, reader);

        if (stopTable != null)
            stream = new StopFilter(stream, stopTable);

        stream = new TokenCountTracker(stream);

        return stream;
    }

    public String getLanguage() {
        return language;
    }

}
