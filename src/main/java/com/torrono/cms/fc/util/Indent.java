package com.torrono.cms.fc.util;

/**
 * One level of indentation: its string form is as many spaces as the indent length. The length
 * can change later, and every place that holds this object then renders the new width.
 */
public class Indent
{
    public Indent(int indentLength)
    {
        setIndentLength(indentLength);
    }

    public synchronized void setIndentLength(int indentLength)
    {
        StringBuffer buf = new StringBuffer(indentLength);
        for (int i = 0; i < indentLength; i++)
        {
            buf.append(' ');
        }
        m_indent = buf.toString();
    }

    public synchronized String toString()
    {
        return m_indent;
    }

    private String m_indent;
}
