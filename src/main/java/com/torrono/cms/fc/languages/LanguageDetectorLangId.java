package com.torrono.cms.fc.languages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.languageid.LanguageIdentifier;
import com.torrono.cms.fc.languageid.NgramConstants;
import com.torrono.cms.fc.languageid.lf.MatchInfo;
import com.torrono.cms.fc.sysproperties.SystemProperty;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

/**
 * Gets the language of the input text. <br>
 * Send in a java.io.Reader and get the language
 * 
 * 
 */
public class LanguageDetectorLangId extends LanguageDetector
{
    /**
     * Encoding used to read files whose language is detected.
     * Defaults to UTF8.
     * 
     */
    private static SystemProperty ms_encoding =
        new SystemProperty("com.torrono.cms.indexer.encoding", "UTF8", false);

    /**
     * Language detector object for this language profile
     */
    private LanguageIdentifier m_langId =
        new LanguageIdentifier(getLanguageProfileDirectory());

    /**
     * Logging utility
     * 
     */
    private static CmsLogger ms_logger =
        CmsLogger.getLogger(LanguageDetectorLangId.class);

    /**
     * Constructor for this class. This call the super class LanguageDetector
     * to most of the work in terms of copying the appropriate language modules
     * to the destination directory. Once this work is done create an instance
     * of the language identifier object.
     * @throws IOException
     */
    public LanguageDetectorLangId(CiString libraryName) throws IOException
    {
        // super() runs first and fills the profile directory; only then does the m_langId
        // initializer run, so the LanguageIdentifier is built over the copied files. While super()
        // runs, m_langId is still null.
        super(libraryName);
    }

    /**
     * Return the language for a single string
     */
    public String getLanguageOfStringBuffer(StringBuffer strbuffer)
        throws IOException
    {
        // The start time is taken before matching so the debug log shows how long matching took.
        long matchStartTime = System.currentTimeMillis();
        MatchInfo[] matches = m_langId.getMatches(strbuffer.toString());
        return getTopLanguageMatch(
            "Match details for string",
            matches,
            matchStartTime);
    }

    /**
     * Return the language for a stream of data
     * 
     * @param reader
     *            contains the input characters
     */
    public String getLanguageOfReader(Reader reader) throws IOException
    {
        long matchStartTime = System.currentTimeMillis();
        MatchInfo[] matches = m_langId.getMatches(reader);
        return getTopLanguageMatch(
            "Match details for stream",
            matches,
            matchStartTime);
    }

    /**
     * Return the language for a stream of data
     * 
     * @param reader
     *            contains the input characters
     * @param limit
     *            The maximum number of bytes to process in the stream
     */
    public String getLanguageOfReader(
        Reader reader,
        int limit)
        throws IOException
    {
        long matchStartTime = System.currentTimeMillis();
        MatchInfo[] matches = null;

        // Synchronize on this class object to guarantee only
        // one thread is changing this static value
        synchronized (NgramConstants.class)
        {
            // The byte limit is process-wide, so it is saved, changed and restored while holding
            // the NgramConstants class lock. Concurrent limited reads wait for one another.
            int curMaxBytes = NgramConstants.getMaxBytesPerStream();
            NgramConstants.setMaxBytesPerStream(limit);
            try
            {
                matches = m_langId.getMatches(reader);
            }
            finally
            {
                // Don't forget to reset the value back
                NgramConstants.setMaxBytesPerStream(curMaxBytes);
            }
        }

        return getTopLanguageMatch(
            "Match details for stream",
            matches,
            matchStartTime);
    }

    /**
     * Return the language for a file
     */
    public String getLanguageOfFile(String filePAth) throws IOException
    {
        long matchStartTime = System.currentTimeMillis();
        // The file is decoded with the charset from the system property, "UTF8" when unset.
        MatchInfo[] matches =
            m_langId.getMatches(new File(filePAth), ms_encoding.getString());
        return getTopLanguageMatch(
            "Match details for file",
            matches,
            matchStartTime);
    }

    /**
     * Method sets this object as the language detector
     * 
     */
    protected synchronized void setLanguageDetector() throws IOException
    {
        // This class overrides all four detection methods, so the base self-registration check is
        // never reached through them.
        setLanguageDetector(this);
    }

    /**
     * Method prints out the list of languages along with the number of ngrams matched. This
     * information is useful when debugging language detection problems.
     * 
     * @param headerMessage
     *            The header log message
     * @param matches
     *            The list of matches for the detection call
     */
    private void logMatchDetails(
        String headerMessage,
        MatchInfo[] matches,
        long matchStartTime)
    {
        // The flag is checked once so the buffer is built only when debug logging is on.
        boolean debug = ms_logger.isDebugEnabled();
        // If in debug mode log the matching details
        if (debug)
        {
            StringBuffer buf = new StringBuffer(headerMessage);
            buf.append(CmsLog.lineSeparator);

            // Log how long it took to detect the language
            buf.append("It took ");
            buf.append(System.currentTimeMillis() - matchStartTime);
            buf.append("ms to finish detecting language");
            buf.append(CmsLog.lineSeparator);

            for (int i = 0; i < matches.length; i++)
            {
                buf.append("    ");
                // Matches are numbered from 1 in the log.
                buf.append(i + 1);
                buf.append(" - ");
                buf.append(matches[i].getLanguage());
                buf.append(": ");
                buf.append(matches[i].getLanguagePrefix());
                buf.append(": ");
                buf.append(matches[i].getRank());
                buf.append(CmsLog.lineSeparator);
            }

            ms_logger.debug(buf);
        }
    }

    /**
     * Method returns the top hit language match language prefix name
     * 
     * @param matches
     *            List of language matches
     * @return The top hit language prefix name
     */
    private String getTopLanguageMatch(
        String logMessageHeader,
        MatchInfo[] matches,
        long matchStartTime)
    {
        // If there is no match for this detection then return null
        if (matches == null)
            return null;

        // Both null and empty match arrays yield null, so callers must handle a null language.
        if (matches.length == 0)
            return null;

        // matches[0] is taken as the best match, so the order returned by getMatches decides the
        // result. The language prefix is returned, not the language name.
        logMatchDetails(logMessageHeader, matches, matchStartTime);

        // Return the top hit language match from the sorted list of matches
        return matches[0].getLanguagePrefix();
    }

}
