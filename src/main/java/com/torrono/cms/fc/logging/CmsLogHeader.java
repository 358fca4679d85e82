/*
 * Builds the block of text written at the top of a log file. It has a title banner, a fixed
 * section of start time, version numbers and Java system properties, a section of caller-supplied
 * lines, and a closing banner. The four parts are separate buffers joined into one in the
 * constructor. The public append and indent methods write only to the caller section, and toString
 * renders the joined buffer.
 */
package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.util.FormattedMsgBuffer;
import com.torrono.cms.version.worksitemp.Version;

import java.util.Date;

public class CmsLogHeader
{

    public CmsLogHeader()
    {
        createTitle(m_headerTitle);
        createDefaults(m_headerDefaultMsgs);
        createSuffix(m_headerSuffix);
        // Sets a minimum indent of one on the caller section, matching the single indent the
        // default section applies.
        m_msgs.setMinimumIndentCnt(1);
        m_logHeader.appendln(m_headerTitle);
        m_logHeader.appendln(m_headerDefaultMsgs);
        m_logHeader.appendln(m_msgs);
        m_logHeader.appendln(m_headerSuffix);
    }

    public void appendln(Object header)
    {
        m_msgs.appendln(header);
    }

    public void appendln()
    {
        m_msgs.appendln();
    }

    public void append(Object header)
    {
        m_msgs.append(header);
    }

    public void indent()
    {
        m_msgs.indent();
    }

    public void unindent()
    {
        m_msgs.unindent();
    }

    public String toString()
    {
        return m_logHeader.toString();
    }

    private void createTitle(FormattedMsgBuffer buf)
    {
        buf.appendln("======================================================");
        buf.indent();
        buf.appendln("Log File Header");
        buf.unindent();
        buf.appendln("======================================================");
    }

    private void createDefaults(FormattedMsgBuffer buf)
    {
        // This indent is never undone, so every default line, including the property list, sits
        // one level in.
        buf.indent();
        // Values are read once, when the header object is constructed, so the start time recorded
        // is the construction time.
        buf.appendln("program start time: " + new Date());
        buf.appendln("wsmp version: " + Version.getVersionNumber());
        buf.appendln("cms server version: " + com.torrono.cms.version.worksitemp.server.Version.getVersionNumber());
        buf.appendln("cms server protocol version: " + com.torrono.cms.version.worksitemp.protocol.Version.getVersionNumber());
        buf.appendln("wom version: " + com.torrono.cms.version.worksitemp.wom.Version.getVersionNumber());
        buf.appendln(CmsSystem.getPropertyList("Java System Properties", System.getProperties()));
    }

    private void createSuffix(FormattedMsgBuffer buf)
    {
        buf.appendln("======================================================");
        buf.indent();
        buf.appendln("end of header");
        buf.unindent();
        buf.appendln("======================================================");
    }

    private FormattedMsgBuffer m_headerTitle = new FormattedMsgBuffer();
    private FormattedMsgBuffer m_headerDefaultMsgs = new FormattedMsgBuffer();
    private FormattedMsgBuffer m_msgs = new FormattedMsgBuffer();
    private FormattedMsgBuffer m_headerSuffix = new FormattedMsgBuffer();
    private FormattedMsgBuffer m_logHeader = new FormattedMsgBuffer();
}
