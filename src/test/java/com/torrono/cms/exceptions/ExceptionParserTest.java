package com.torrono.cms.exceptions;

import com.torrono.cms.fc.base.CmsLog;

import junit.framework.TestCase;

/**
 * The stack trace text of a server reply and of a local exception, read and trimmed line by line
 * as the client merges them.
 */
public class ExceptionParserTest extends TestCase
{
    public void testCurrentLineInfo()
    {
        StackTraceLine line = ExceptionParser.getCurrentLineInfo();
        assertEquals("ExceptionParserTest.java", line.getFileName());
        assertTrue(line.toString().indexOf("testCurrentLineInfo") > 0);
    }

    /**
     * On a platform whose line separator has two characters ("\r\n") a deleted line must go just
     * the same.
     */
    public void testDeleteLineWithTwoCharacterSeparator()
    {
        String saved = CmsLog.lineSeparator;
        CmsLog.lineSeparator = "\r\n";
        try
        {
            ExceptionParser parser = new ExceptionParser(
                "x.NoTrusteeException: none\r\n\tat A.f(A.java:1)\r\n\tat B.g(B.java:2)\r\n");
            parser.deleteStackTraceLine(1);
            assertEquals("\tat B.g(B.java:2)", parser.getStackTraceLine(1).toString());
            assertNull(parser.getStackTraceLine(2));
        }
        finally
        {
            CmsLog.lineSeparator = saved;
        }
    }
}
