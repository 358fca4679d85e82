/*
 * Passes tokens through unchanged while counting them. Once the count passes a limit read from a
 * system property (default 10000), it flags the TokenOverflowDocumentTracker returned by
 * m_singleton. The static getters read that same tracker, so callers can check for overflow after
 * analysis has consumed the stream.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.base.CmsThreadSingleton;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;

/**
 * Counts the tokens passing through the stream and marks the current
 * thread's document as overflowed once the configured maximum is exceeded.
 */
public class TokenCountTracker extends TokenFilter
{
    /**
     * The count belongs to this filter instance and is never reset, so a new filter is needed for
     * each stream.
     */
    private int  m_tokenCount;
    /**
     * The limit is read once, when the filter is constructed.
     */
    private int m_maxTokens = m_maxTokensToIndex.getInt();
    private static IntSystemProperty m_maxTokensToIndex = 
                new IntSystemProperty("com.torrono.indexer.max.tokens.size", 10000, false);
    public static CmsThreadSingleton m_singleton = 
                new CmsThreadSingleton(TokenOverflowDocumentTracker.class);
      
    public TokenCountTracker(TokenStream stream)
    {
        super(stream);
    }

    public Token next() throws IOException
    {
        Token t = super.input.next();
        if (t!=null)
        {
            m_tokenCount++;
            // Every token past the limit writes to the tracker again, so the stored count ends at
            // the total token count. With a limit of 10000 and 10005 tokens, overflow is first set
            // at token 10001 and the count ends at 10005. Tokens past the limit are still
            // returned.
            if (m_tokenCount > m_maxTokens)
            {
                TokenOverflowDocumentTracker tracker = 
                            (TokenOverflowDocumentTracker)m_singleton.getInstance();
                tracker.setDocumentOverflowed(true);
                tracker.setOverflowCount(m_tokenCount);
            }
        }
        return t;
    }

    /**
     * This filter writes the count only after the limit is passed. A null tracker yields 0.
     */
    public static int getTokenCount()
    {
        TokenOverflowDocumentTracker tracker = 
                    (TokenOverflowDocumentTracker)m_singleton.getInstance();
        if (tracker!=null)
        {
            return tracker.getOverflowCount();
        }
        return 0;
    }

    public static boolean isOverflow()
    {
        TokenOverflowDocumentTracker tracker = 
                    (TokenOverflowDocumentTracker)m_singleton.getInstance();
        if (tracker!=null)
        {
            return tracker.isDocumentOverflowed();
        }
        return false;
    }
}
