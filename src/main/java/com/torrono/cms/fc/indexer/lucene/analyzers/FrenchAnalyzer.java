/*
 * Runs Lucene's Snowball French chain with the French stop list, then passes its tokens through
 * FrenchFilter and wraps the result in a TokenCountTracker.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.snowball.SnowballAnalyzer;

/**
 * French Analyzer extends the Lucene SnowballAnalyzer...
 */
public class FrenchAnalyzer
        extends SnowballAnalyzer implements CmsLuceneAnalyzer {

    private String language = AnalyzerLanguages.FRENCH;
    private Analyzer analyzer = null;
    private static String[] stopwords = LanguageStopWords
            .getStopWordsArray(AnalyzerLanguages.FRENCH);

    /** Builds an analyzer. */
    public FrenchAnalyzer() {
        // "French" selects the Snowball stemmer by name, and the stop words are dropped inside the
        // parent chain before stemming.
        super("French", stopwords);
    }

    public String getLanguage() {
        return language;
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {
        TokenStream result = super.tokenStream(fieldName, reader);
        result = new FrenchFilter(result);
        result = new TokenCountTracker(result);
        return result;
    }
}
