/*
 * Passes the StandardAnalyzer token stream through a Porter stem filter, so words such as
 * "indexing" and "indexed" both reduce to the stem "index".
 */
package com.torrono.cms.fc.indexer.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.PorterStemFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;

public class EnglishAnalyzer extends StandardAnalyzer {

    public TokenStream tokenStream(String fieldName, Reader reader) {
        TokenStream result = super.tokenStream(fieldName, reader);
        result = new PorterStemFilter(result);
        return result;
    }
}
