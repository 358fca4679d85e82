/*
 * Builds the English token chain: the StandardAnalyzer stream, then a stop-word filter, then
 * Porter stemming when a boolean system property allows it, and finally a TokenCountTracker around
 * the whole chain. The stop words are loaded once per class from LanguageStopWords and are also
 * given to the parent constructor. The stemming switch is checked each time a stream is built.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;

import java.io.Reader;
import java.util.Hashtable;

import org.apache.lucene.analysis.PorterStemFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;

/**
 * English Analyzer overrides the Lucene StandardAnalyzer...
 */
public class EnglishAnalyzer
        extends StandardAnalyzer implements CmsLuceneAnalyzer {

    private String language = AnalyzerLanguages.ENGLISH;
    private Hashtable stopTable;
    private static String[] stopwords = LanguageStopWords
            .getStopWordsArray(AnalyzerLanguages.ENGLISH);
    private BooleanSystemProperty conductStemming =
            new BooleanSystemProperty(
                    "com.torrono.indexer.analyzer.conductstemming", true, false);

    public EnglishAnalyzer() {
        super(stopwords);
        stopTable = StopFilter.makeStopTable(stopwords);
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {
        TokenStream result = super.tokenStream(fieldName, reader);
        if (stopTable != null) {
            // The stop filter runs before stemming, so stop words are matched in their unstemmed
            // form.
            result = new StopFilter(result, stopTable);
        }
        if (conductStemming.getBoolean()) {
            result = new PorterStemFilter(result);
        }
        // The tracker wraps the outermost stage, so it reads tokens only after stop-word removal
        // and any stemming.
        result = new TokenCountTracker(result);
        return result;
    }

    public String getLanguage() {
        return language;
    }

}
