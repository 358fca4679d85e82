package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import junit.framework.TestCase;

/**
 * Log headers and property listings indent with FormattedMsgBuffer's Indent.
 */
public class FormattedMsgBufferTest extends TestCase
{
    public void testIndentLevelsAndLength()
    {
        FormattedMsgBuffer buf = new FormattedMsgBuffer();
        buf.indent().indent();
        buf.appendln("x");
        assertEquals("        x" + CmsLog.lineSeparator, buf.toString());
        // The indent objects render at toString time, so a new length applies to every line.
        buf.setIndentLength(2);
        assertEquals("    x" + CmsLog.lineSeparator, buf.toString());
    }
}
