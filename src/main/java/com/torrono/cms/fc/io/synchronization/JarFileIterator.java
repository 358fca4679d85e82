package com.torrono.cms.fc.io.synchronization;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.jar.JarEntry;

/**
 * iterates through all of the files in a jar file.  Skips over
 * directory entries (ending in /) and META-INF directory
 **/
public class JarFileIterator implements Iterator
{
    /**
     * @param jarFileElements the entries of the jar file used for the underlying iteration
     **/
    public JarFileIterator(final Enumeration jarFileElements)
    {
        m_elements = jarFileElements;
    }

    /**
     * not supported
     **/
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * there is another valid element
     **/
    public boolean hasNext()
    {
        // The next name is fetched once and cached, so repeated hasNext calls consume at most one
        // entry.
        fillNextString();

        if (m_nextString != null)
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }

    /**
     * the name of the next element
     **/
    public Object next()
    {
        fillNextString();

        if (m_nextString == null)
        {
            throw new IllegalStateException("No more elements");
        }

        final String retval = m_nextString;

        // Clearing the cache makes the following hasNext or next fetch a fresh entry.
        m_nextString = null;

        return (retval);
    }

    private void fillNextString()
    {
        if (m_nextString == null)
        {
            // m_nextString stays null once the enumeration runs out, which ends the iteration.
            while (m_elements.hasMoreElements())
            {
                final JarEntry entry = (JarEntry) m_elements.nextElement();

                m_nextString = entry.getName();

                if (m_nextString.endsWith("/"))
                {
                    m_nextString = null;
                    continue;
                }
                else if (m_nextString.toLowerCase().startsWith("meta-inf/"))
                {
                    m_nextString = null;
                    continue;
                }
                else
                {
                    break;
                }
            }
        }
    }

    private Enumeration m_elements;

    private String m_nextString;
}
