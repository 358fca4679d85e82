/*
 * An IndexerException subtype whose two constructors only pass a message, or a message with its
 * cause, on to the parent.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.exceptions.servicebean.IndexerException;

public class InValidLuceneIndexAnalyzerException extends IndexerException {
        public InValidLuceneIndexAnalyzerException(String msg) {
        super(msg);

    }

    public InValidLuceneIndexAnalyzerException(String message, Throwable e) {
        super(message, e);

    }
    
}
