/*
 * Defines what a language analyzer provides: the name of its language and a token stream for a
 * given field and reader.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.io.Reader;

import org.apache.lucene.analysis.TokenStream;

public interface CmsLuceneAnalyzer {

    public String getLanguage();

    public TokenStream tokenStream(String fieldName, Reader reader);
}
