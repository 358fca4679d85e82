/*
 * Hands tokenizing to a Lucene RussianAnalyzer set up for Unicode Russian text and wraps its
 * stream in a TokenCountTracker; it does not implement CmsLuceneAnalyzer, so it offers no
 * getLanguage.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.ru.RussianAnalyzer;
import org.apache.lucene.analysis.ru.RussianCharsets;

public class ImRussianAnalyzer
        extends Analyzer {

    private RussianAnalyzer m_analyzer = null;

    public ImRussianAnalyzer() {
        super();
        m_analyzer = new RussianAnalyzer(RussianCharsets.UnicodeRussian);
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {
        TokenStream result = m_analyzer.tokenStream(fieldName, reader);
        result = new TokenCountTracker(result);
        return result;
    }
}
