/*
 * Holds the settings for the program named "indexer": where the PDF server is, its web port,
 * temporary and share directories, queue size, timeout and flags, plus the list of configured
 * languages and a default language. Most getters replace a null field with a fixed fallback, so a
 * caller may set null and still read a usable value. Language names are stored in lowercase. The
 * default language comes from a system property when none has been set explicitly.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.sysproperties.SystemProperty;
import com.torrono.cms.fc.util.ListUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class IndexerConfig extends ToolConfig implements Serializable
{
    /**
     * Fixed value, so that serialized instances stay readable across compatible changes to the
     * fields; change it only when old serialized forms should be rejected.
     */
    static final long serialVersionUID = 6309564758436592535L;

    private String  m_pdfServerLocation = "";
    private Integer m_pdfWebServerPort = new Integer(8082);
    private String  m_pdfTempDirectory = "";
    private String  m_pdfServerShareDirectory = "";
    private Integer m_maxPdfQueueSize = new Integer(5000);
    private Long    m_pdfTimeout = new Long(60);
    private Boolean m_pdfServerEnabled = new Boolean(false);
    private Boolean m_pdfServerShareFileEnabled = new Boolean(true);
    private String  m_pdfServerShare = "";

    /**
     * Null until setConfiguredLanguages is called; after that it holds lowercase names with no
     * repeats, in first-seen order.
     */
    private List m_vLanguages;
    /**
     * Null means no explicit default, and getDefaultLanguage then falls back to the system
     * property.
     */
    private String m_strDefaultLanguage;

    public IndexerConfig()
    {
    }

    /**
     * Declared final, so a subclass cannot change the program name tied to this config.
     */
    public final String getProgramName ()
    {
        return "indexer";
    }

    public String getPdfServerLocation ()
    {
        String strReturnValue = m_pdfServerLocation;

        // A location set to null reads back as an empty string; the directory and share getters
        // below follow the same rule.
        if (strReturnValue == null)
        {
            strReturnValue = new String();
        }

        return strReturnValue;
    }

    public void setPdfServerLocation (String  pdfServerLocation)
    {
        m_pdfServerLocation = pdfServerLocation;
    }

    public Integer getPdfWebServerPort ()
    {
        Integer intReturnValue = m_pdfWebServerPort;

        // Null reads back as 8082, the same as the field's starting value.
        if (intReturnValue == null)
        {
            intReturnValue = new Integer(8082);
        }

        return intReturnValue;
    }

    public void setPdfWebServerPort (Integer pdfWebServerPort)
    {
        m_pdfWebServerPort = pdfWebServerPort;
    }

    public Boolean isPdfServerEnabled ()
    {
        Boolean boolReturnValue = m_pdfServerEnabled;

        if (boolReturnValue == null)
        {
            boolReturnValue = new Boolean(false);
        }

        return boolReturnValue;
    }

    public void setPdfServerEnabled (Boolean pdfServerEnabled)
    {
        m_pdfServerEnabled = pdfServerEnabled;
    }

    public Long getPdfTimeout ()
    {
        Long longReturnValue = m_pdfTimeout;

        // A timeout set to null reads back as 240.
        if (longReturnValue == null)
        {
            longReturnValue = new Long(240);
        }

        return longReturnValue;
    }
    public void setPdfTimeout (Long pdfTimeout)
    {
        m_pdfTimeout = pdfTimeout;
    }

    public Integer getMaxPdfQueueSize ()
    {
        Integer intReturnValue = m_maxPdfQueueSize;

        // Null reads back as 5000, the same as the field's starting value.
        if (intReturnValue == null)
        {
            intReturnValue = new Integer(5000);
        }

        return intReturnValue;
    }

    public void setMaxPdfQueueSize (Integer maxPdfQueueSize)
    {
        m_maxPdfQueueSize = maxPdfQueueSize;
    }

    public String getPdfTempDirectory ()
    {
        String strReturnValue = m_pdfTempDirectory;

        if (strReturnValue == null)
        {
            strReturnValue = new String();
        }

        return strReturnValue;
    }

    public void setPdfTempDirectory (String  directory)
    {
        m_pdfTempDirectory = directory;
    }

    public String getPdfServerShareDirectory ()
    {
        String strReturnValue = m_pdfServerShareDirectory;

        if (strReturnValue == null)
        {
            strReturnValue = new String();
        }

        return strReturnValue;
    }

    public Boolean isPdfServerShareFileEnabled ()
    {
        Boolean boolReturnValue = m_pdfServerShareFileEnabled;

        // Unlike the server-enabled flag, null here reads as true, matching this field's starting
        // value.
        if (boolReturnValue == null)
        {
            boolReturnValue = new Boolean(true);
        }

        return boolReturnValue;
    }

    public List getConfiguredLanguages ()
    {
        // With no list ever set, each call builds a new empty Vector; otherwise it returns what
        // ListUtils.cloneList gives for the stored list.
        if (m_vLanguages == null)
        {
            return new Vector();
        }
        else
        {
            return ListUtils.cloneList(m_vLanguages);
        }
    }

    /**
     * Replaces any earlier list, lowercases each entry and keeps only its first occurrence, so
     * ["English", "english", "French"] becomes ["english", "french"]. A null list or null entry
     * throws NullPointerException, and a non-String entry throws ClassCastException. The field is
     * replaced before the loop, so a failure part way leaves only the entries added so far. An
     * empty input leaves an empty, non-null list.
     */
    public void setConfiguredLanguages(List languages)
    {
        m_vLanguages = new Vector();
        Iterator iter = languages.iterator();
        while (iter.hasNext())
        {
            String language = (String)iter.next();
            language = language.toLowerCase();
            // contains uses equals on the already-lowercased value, which is what drops entries
            // that differ only in case.
            if (!m_vLanguages.contains(language))
                m_vLanguages.add(language);
        }
    }
    public void setPdfServerShareFileEnabled (Boolean shared)
    {
        m_pdfServerShareFileEnabled = shared;
    }

    public String getPdfServerShare ()
    {
        String strReturnValue = m_pdfServerShare;

        if (strReturnValue == null)
        {
            strReturnValue = new String();
        }

        return strReturnValue;
    }

    public void setPdfServerShare (String  share)
    {
        m_pdfServerShare = share;
    }

    //
    //  Get/set the default F/C Language for the system.
    //
    public String getDefaultLanguage ()
    {
        // An explicit value wins over the property, and both paths return lowercase text.
        return (m_strDefaultLanguage == null) ? getDefaultLanguageProperty() : m_strDefaultLanguage.toLowerCase();
    }

    public void setDefaultLanguage(String strDefaultLanguage)
    {
        // Passing null throws NullPointerException, so this setter cannot clear the value back to
        // the property default.
        this.m_strDefaultLanguage = strDefaultLanguage.toLowerCase();
    }

    /**
     * Static, so the property-based default can be read without an instance. The result is
     * lowercased like the explicit value.
     */
    public static String getDefaultLanguageProperty() {
        return ms_defaultLanguage.getString().toLowerCase();
    }

    /**
     * Read through com.torrono.indexer.default.language, with "english" used when the property is
     * absent.
     */
    private static SystemProperty ms_defaultLanguage = new SystemProperty(
    "com.torrono.indexer.default.language", "english", false);

}
