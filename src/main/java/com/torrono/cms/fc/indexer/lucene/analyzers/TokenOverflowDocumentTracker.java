/*
 * Holds per-document overflow state: a document key, an overflowed flag and a count.
 * TokenCountTracker sets the flag and count but never the key, and nothing here resets the flag
 * once it is set.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

public class TokenOverflowDocumentTracker
{
    private String m_documentKey;
    private boolean  m_isDocumentOverflowed;
    /**
     * The count of tokens seen when the limit was last exceeded, not the limit itself.
     */
    private int m_overflowCount;

    public void setDocumentKey(String documentKey)
    {
        this.m_documentKey = documentKey;
    }

    public void setDocumentOverflowed(boolean overflowed)
    {
        m_isDocumentOverflowed = overflowed;
    }

    public boolean isDocumentOverflowed()
    {
        return m_isDocumentOverflowed;
    }

    public String getDocumentKey()
    {
        return m_documentKey;
    }

    public void setOverflowCount(int overflowCount)
    {
        m_overflowCount = overflowCount;
    }

    public int getOverflowCount()
    {
        return m_overflowCount;
    }
}
