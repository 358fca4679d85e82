/*
 * Splits text with Lucene's CJKTokenizer, removes Chinese stop words, and wraps the result in a
 * TokenCountTracker. The static stop list is loaded from LanguageStopWords when the class loads,
 * so it already exists when each instance builds its stopTable from it.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.Reader;
import java.util.Hashtable;

import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.cjk.CJKTokenizer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;

/**
 * Chinese Analyzer built on a CJK tokenizer...
 */
public class ChineseAnalyzer extends StandardAnalyzer implements
        CmsLuceneAnalyzer {

    private String language = AnalyzerLanguages.CHINESE;
    private Hashtable stopTable = StopFilter.makeStopTable(stopwords);
    private static String[] stopwords = LanguageStopWords
            .getStopWordsArray(AnalyzerLanguages.CHINESE);

    public ChineseAnalyzer() {
        super(stopwords);
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {
        // Does not call super.tokenStream, so neither the StandardAnalyzer tokenizer nor the stop
        // words passed to its constructor take part here.
        TokenStream result = new CJKTokenizer(reader);
        if (stopTable != null) {
            result = new StopFilter(result, stopTable);
            result = new TokenCountTracker(result);
        }
        return result;
    }

    public String getLanguage() {
        return language;
    }
}
