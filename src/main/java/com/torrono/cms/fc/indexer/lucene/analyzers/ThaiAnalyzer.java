/*
 * Thai analyzer whose own tokenStream replaces the StandardAnalyzer chain. A ThaiTokenizer splits
 * the text, ThaiDigitFilter maps Thai digits to Latin ones, a StopFilter drops the Thai stop
 * words, and TokenCountTracker wraps the result. The stop words come from the "thai" stop word
 * XML, which is loaded once when the class is initialized and is used by the default constructor.
 * A null reader or field name is rejected with IllegalArgumentException, and such failures are
 * logged and rethrown unchanged.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.base.CmsLogger;

import java.io.Reader;
import java.util.Hashtable;

import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;

public final class ThaiAnalyzer extends StandardAnalyzer implements
        CmsLuceneAnalyzer {

    private String language = "thai";

    private Hashtable stopTable;

    private static String[] stopwords = LanguageStopWords
            .getStopWordsArray("thai");

    private static CmsLogger ms_logger = CmsLogger
            .getLogger(ThaiAnalyzer.class);


    public ThaiAnalyzer() {
        // The list also goes to StandardAnalyzer, but the overriding tokenStream builds its own
        // chain from the stop table made here.
        super(stopwords);
        stopTable = StopFilter.makeStopTable(stopwords);
    }


    /**
     * Uses the given stop words for filtering; the StandardAnalyzer parent keeps its own defaults.
     */
    public ThaiAnalyzer(String[] stopwords) {
        stopTable = StopFilter.makeStopTable(stopwords);
    }

    /**
     * Supplies an empty field name so the null field check below passes.
     */
    public TokenStream tokenStream(Reader reader) {
        return tokenStream("", reader);
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {

        TokenStream stream = null;

        try {
            boolean debug = ms_logger.isDebugEnabled();
            if (debug) {
                ms_logger.debug("ThaiAnalyzer.tokenStream()");
            }

            if (reader == null) {
                throw new IllegalArgumentException("reader is null");
            }

            if (fieldName == null) {
                throw new IllegalArgumentException("fieldName is null");
            }

            stream = new ThaiTokenizer(reader);
            if (stream == null) {
                throw new IllegalStateException("tokenizer is null");
            }

            stream = new ThaiDigitFilter(stream);
            if (stream == null) {
                throw new IllegalStateException("tokenizer is null");
            }

            // TokenCountTracker is added inside this branch, so it wraps the stream only when a
            // stop table is present.
            if (stopTable != null) {
                stream = new StopFilter(stream, stopTable);
                if (stream == null) {
                    throw new IllegalStateException("tokenizer is null");
                }

                stream = new TokenCountTracker(stream);
                if (stream == null) {
                    throw new IllegalStateException("tokenizer is null");
                }
            }
        } catch (IllegalStateException e) {
            ms_logger.warn("Tokenizer failure", e);
            throw e;
        } catch (IllegalArgumentException e) {
            ms_logger.warn("Tokenizer failure", e);
            throw e;
        }
        return stream;
    }

    public String getLanguage() {
        return language;
    }

}
