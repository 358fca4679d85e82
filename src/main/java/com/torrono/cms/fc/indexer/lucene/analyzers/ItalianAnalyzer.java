/*
 * Uses Lucene's Snowball Italian chain, set up with the Italian stop list from LanguageStopWords,
 * and wraps its output in a TokenCountTracker; getLanguage reports the Italian language name.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.Reader;
import java.util.Hashtable;

import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.snowball.SnowballAnalyzer;

/**
 * Italian Analyzer extends the Lucene SnowballAnalyzer...
 */
public class ItalianAnalyzer
        extends SnowballAnalyzer implements CmsLuceneAnalyzer {

    private String language = AnalyzerLanguages.ITALIAN;
    private Hashtable stopTable;
    private static String[] stopwords = LanguageStopWords
            .getStopWordsArray(AnalyzerLanguages.ITALIAN);

    public ItalianAnalyzer() {
        // "Italian" selects the Snowball stemmer by name, and the stop-word array removes tokens
        // inside the parent chain after lowercasing and before stemming.
        super("Italian", stopwords);
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {
        TokenStream result = super.tokenStream(fieldName, reader);
        if (stopTable != null) {
            result = new StopFilter(result, stopTable);
        }
        result = new TokenCountTracker(result);
        return result;
    }

    public String getLanguage() {
        return language;
    }

}
