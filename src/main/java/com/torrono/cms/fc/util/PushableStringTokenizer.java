/*
 * Tokenizes a string like StringTokenizer but lets callers push tokens back. Every read method
 * first takes from the pushed tokens and falls through to the wrapped tokenizer only when none are
 * left, and countTokens adds both counts.
 */
package com.torrono.cms.fc.util;

import java.util.StringTokenizer;
import java.util.Vector;

/** This is the purpose of this class, add the capability to push back tokens into the stream.
 * Pushed tokens are stored in a vector and returned before the remaining tokens.
 */
public class PushableStringTokenizer
{
    public PushableStringTokenizer(String str)
    {
        m_stringTokenizer = new StringTokenizer(str);
    }
    public PushableStringTokenizer(String str, String delim)
    {
        m_stringTokenizer = new StringTokenizer(str, delim);
    }
    public PushableStringTokenizer(String str, String delim, boolean returnDelims)
    {
        m_stringTokenizer = new StringTokenizer(str, delim, returnDelims);
    }

    public int countTokens()
    {
        int tokens = m_pushedTokens.size();
        tokens += m_stringTokenizer.countTokens();
        return(tokens);

    }

    public boolean hasMoreElements()
    {
        return(hasMoreTokens());
    }

    public boolean hasMoreTokens()
    {
        if(m_pushedTokens.size() > 0)
        {
            return(true);
        }
        else
        {
            return(m_stringTokenizer.hasMoreTokens());
        }
    }

    public Object nextElement()
    {
        if(m_pushedTokens.size() > 0)
        {
            return(m_pushedTokens.remove(0));
        }
        else
        {
            return(m_stringTokenizer.nextElement());
        }
    }

    public String nextToken()
    {
        if(m_pushedTokens.size() > 0)
        {
            return((String)m_pushedTokens.remove(0));
        }
        else
        {
            return(m_stringTokenizer.nextToken());
        }
    }

    public String nextToken(String delim)
    {

        // A pushed token is returned as it was pushed, and delim is then not handed on, so the
        // wrapped tokenizer's delimiter set changes only when a token is read from it.
        if(m_pushedTokens.size() > 0)
        {
            return((String)m_pushedTokens.remove(0));
        }
        else
        {
            return(m_stringTokenizer.nextToken(delim));
        }
    }

    public void pushToken(String token)
    {
       // Inserting at index 0 makes pushed tokens last in, first out: pushing "a" then "b" makes
       // the next two reads return "b" then "a".
       m_pushedTokens.add(0, token);
    }

   private StringTokenizer m_stringTokenizer;
    private Vector m_pushedTokens = new Vector();
}
