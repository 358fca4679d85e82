/*
 * Builds multi-line text as a list of pieces, adding the current indent at the start of each line
 * and padding with spaces up to fixed column positions. Each appended piece goes through
 * appendString, which adds its text length to a running character count for the current line;
 * nextColumn uses that count to pad up to the next column start, and addNewLine resets the count,
 * column and indent state. Columns are declared with setColumn in order before use and stay fixed.
 * toString joins the pieces of a copied list.
 */
package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A simple buffer class that adds indentation for each line in the buffer
 * and inserts new lines where needed. 
 */
public class FormattedMsgBuffer
{
    /**
     * Checks that decreasing or changed column settings are refused, then prints two lines, each
     * with a path at position 5 and a date at position 50, under a ruler of character positions.
     */
    public static void main(String[] args)
    {
        FormattedMsgBuffer buf = new FormattedMsgBuffer();
        buf.setColumn(1, 5);
        try
        {
            buf.setColumn(2, 4);
            throw new RuntimeException("illegal argument exception not thrown");
        }
        catch(IllegalArgumentException e)
        {
            // this is okay
        }
 
        buf.setColumn(2, 20);
        buf.setColumn(3, 40);

        try
        {
            buf.setColumn(2, 30);
            throw new RuntimeException("illegal argument exception not thrown");
        }
        catch(IllegalArgumentException e)
        {
            // this is okay
        }

        buf = new FormattedMsgBuffer();
        buf.setColumn(1, 5);
        buf.setColumn(2, 50);
        buf.setColumn(3, 100);

        buf.nextColumn();
        buf.append("d:\\Workteam/doc/18/185_1_0_QHGAI.old").nextColumn();
        buf.appendln("Jan 29, 2003 11:10:39 AM").nextColumn();
        buf.append("d:\\Workteam/doc/45/455_1_0_AYUIB").nextColumn();
        buf.appendln("Jan 29, 2003 11:18:40 AM ");

        System.out.println("         1         2         3         4         5         6");
        System.out.println("123456789012345678901234567890123456789012345678901234567890");
        System.out.println(buf.toString());
    }

    public FormattedMsgBuffer()
    {
        
    }

    public FormattedMsgBuffer setColumn(int columnNumber, int columnStartPosition)
    {
        // Column numbers are 1-based; after this line columnNumber is the index the new column
        // takes, which must equal the current count, so columns are added only in order 1, 2, 3
        // and never changed.
        columnNumber--;
        if(columnNumber > m_columns.size())
        {
            throw new IllegalArgumentException("columnNumber is greater than number of columns + 1, column count is: " + m_columns.size());
        }

        if(columnNumber == m_columns.size())
        {
            if(columnNumber > 0)
            {
                Integer prevColumn = (Integer)m_columns.get(m_columns.size() - 1);
                // Start positions must strictly increase; example: after column 1 at 5, setting
                // column 2 at 4 or at 5 throws.
                if(columnStartPosition <= prevColumn.intValue())
                {
                    throw new IllegalArgumentException(
                        "The column position: " + columnStartPosition + " is less than or equal to the previous column position");
                }
            }
            m_columns.add(new Integer(columnStartPosition));
        }
        else
        {
            throw new IllegalArgumentException("Cannot change existing column settings");
        }

        return this;
    }

    public FormattedMsgBuffer nextColumn()
    {
        // Calling nextColumn on one line more times than there are columns makes Vector.get throw
        // ArrayIndexOutOfBoundsException.
        Integer nextColPosition = (Integer)m_columns.get(m_columnPosition);
        m_columnPosition++;
        // Positions are 1-based, so text after the padding starts at nextColPosition; example: at
        // the start of a line with no indent and column 1 at 5, 5 - 0 - 1 = 4 spaces are added and
        // the next text is the fifth character. If the line already reaches the column, a single
        // space is added instead. Padding goes through append, so indents come first at a line
        // start.
        int charsToAdd = nextColPosition.intValue() - m_currentCharacterIndex - 1;
        if(charsToAdd > 0)
        {
            for(int i = 0; i < charsToAdd; i++)
            {
                append(" ");
            }
        }
        else
        {
            // just add one blank
            append(" ");
        }

        return this;
    }

    public synchronized FormattedMsgBuffer appendln(Object header)
    {
        // Indents only if this starts a line, then ends the line, resetting column and indent
        // state.
        addIndents();
        appendString(header);
        addNewLine();
        return this;
    }

    public FormattedMsgBuffer appendln()
    {
        appendln("");
        m_currentCharacterIndex = 0;
        m_columnPosition = 0;
        m_doIndent = true;

        return this;
    }

    public synchronized FormattedMsgBuffer append(Object header)
    {
        addIndents();
        // Clearing m_doIndent keeps later pieces on the same line from being indented again until
        // addNewLine.
        m_doIndent = false;
        appendString(header);
        return this;
    }

    /**
     * Add a new line and reset the column and indent state.
     */
    public synchronized FormattedMsgBuffer addNewLine()
    {
        m_headerObjects.add(ms_newLine);
        m_currentCharacterIndex = 0;
        m_columnPosition = 0;
        m_doIndent = true;
        return this;
    }

    public synchronized FormattedMsgBuffer indent()
    {
        m_indentCnt++;
        return this;
    }

    public synchronized FormattedMsgBuffer setMinimumIndentCnt(int indentCnt)
    {
        // Raises the current indent to the new minimum if it is below it, and unindent then stops
        // there; example: at indent 1, setMinimumIndentCnt(3) gives 3, and unindent leaves it at
        // 3.
        if(m_indentCnt < indentCnt)
        {
            m_indentCnt = indentCnt;
        }
        m_minimumIndentCnt = indentCnt;
        return this;
    }

    public synchronized FormattedMsgBuffer unindent()
    {
        if(m_indentCnt > m_minimumIndentCnt)
        {
            m_indentCnt--;
        }
        return this;
    }

    private List getHeaderList()
    {
        List list = ListUtils.cloneList(m_headerObjects);
        return list;
    }

    public synchronized FormattedMsgBuffer setIndentLength(int length)
    {
        m_indentLength = length;
        m_indentString.setIndentLength(length);
        return this;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        Iterator it = getHeaderList().iterator();
        while(it.hasNext())
        {
            buf.append(it.next());
        }
        return buf.toString();
    }

    private void addIndents()
    {
        if(!m_doIndent)
        {
            return;
        }
        for(int i=0; i < m_indentCnt; i++)
        {
            // Each level appends the same Indent object, and its text length counts toward the
            // column position.
            appendString(m_indentString);
        }
    }

    private void appendString(Object str)
    {
        m_headerObjects.add(str);
        // The object itself is kept and turned into text again in toString, while the count uses
        // its text at this moment.
        m_currentCharacterIndex += str.toString().length();
    }

    private Vector m_headerObjects = new Vector();

    private int m_indentLength = 4;
    private int m_indentCnt = 0;
    private Indent m_indentString = new Indent(4);
    private int m_minimumIndentCnt = 0;
    private boolean m_doIndent = true;
    /**
     * Index into m_columns of the column the next nextColumn call pads to.
     */
    private int m_columnPosition = 0;
    /**
     * Characters on the current line so far, indents included.
     */
    private int m_currentCharacterIndex = 0;
    /**
     * Start positions of the columns, index 0 holding column 1, strictly increasing.
     */
    private Vector m_columns = new Vector();

    private static final String ms_newLine = CmsLog.lineSeparator;
}
