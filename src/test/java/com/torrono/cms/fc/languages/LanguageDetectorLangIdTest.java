/*
 * Sets up a local cluster and server whose indexer is configured for English, French and German.
 * It then asks LanguageDetectorLangId for the language of a string buffer and of readers, with and
 * without a character limit. The static block points cms.dir at the copied language profiles
 * before anything reads it. setUp fills in names and the server only when they are missing, and
 * replaces the indexer on each call.
 */
package com.torrono.cms.fc.languages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.IndexerConfig;
import com.torrono.cms.fc.config.LocalProperties;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.indexer.IndexerConfigRoot;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Detects the language of a text as the indexer does: the detector copies the profiles of the
 * indexer's configured languages (config/indexer/languages/li) for its library and matches the
 * text against them.
 */
public class LanguageDetectorLangIdTest extends TestCase
{
    static
    {
        IndexerConfigRoot.use();
    }

    protected void setUp() throws Exception
    {
        // The local cluster and server, with an indexer configured for three languages
        if (System.getProperty("com.torrono.cms.cluster.name") == null)
            System.setProperty("com.torrono.cms.cluster.name", "127.0.0.1");
        if (System.getProperty("com.torrono.cms.server.name") == null)
            System.setProperty("com.torrono.cms.server.name", "127.0.0.1");
        ClusterConfig cluster = ClusterConfig.getLocalClusterConfig();
        // The server is added only once; later setUp calls in the same JVM find it and only
        // replace its indexer.
        if (cluster.getLocalServerConfig() == null)
            cluster.addServer(LocalProperties.getLocalServerAddress(),
                new ServerConfig(LocalProperties.getLocalServerName()));
        // The detector takes its profiles from these configured languages, so every expected
        // result must be one of them.
        IndexerConfig indexer = new IndexerConfig();
        indexer.setConfiguredLanguages(
            new ArrayList(Arrays.asList(new String[] {"English", "French", "German"})));
        cluster.getLocalServerConfig().setIndexer(indexer);
    }

    public void testDetectLanguage() throws Exception
    {
        LanguageDetector detector = new LanguageDetectorLangId(new CiString("DEMO"));
        // Results come back in lower case, so the configured "German" comes back as "german".
        assertEquals("german", detector.getLanguageOfStringBuffer(
            new StringBuffer("Bitte schicken Sie mir das Protokoll der Sitzung bis Freitag.")));
        assertEquals("english", detector.getLanguageOfReader(
            new StringReader("Please send me the minutes of the meeting before Friday.")));
        // only the first 40 characters are read
        assertEquals("french", detector.getLanguageOfReader(new StringReader(
            "Nous avons besoin de votre r\u00e9ponse avant. Please send me the minutes of the meeting"
            + " before Friday, and the report that was written last week."), 40));
    }

    /**
     * A limited read that fails must not leave the detector limited. The next unlimited call on
     * the same detector must see all of the mixed text. Its first 40 characters, "Nous avons
     * besoin de votre réponse avant", are French, but the longer English rest decides.
     */
    public void testFailedLimitedReadLeavesLaterReadsWhole() throws Exception
    {
        LanguageDetector detector = new LanguageDetectorLangId(new CiString("DEMO"));
        // This Reader fails on every read; close is empty because Reader requires it and nothing
        // is held.
        Reader failing = new Reader()
        {
            public int read(char[] buf, int off, int len) throws IOException
            {
                throw new IOException("read failed");
            }

            public void close()
            {
            }
        };
        try
        {
            // The IOException must reach the caller instead of being turned into a result.
            detector.getLanguageOfReader(failing, 40);
            fail("the read error must reach the caller");
        }
        catch (IOException expected)
        {
        }
        // without a limit the whole text is read, so the longer English part decides
        assertEquals("english", detector.getLanguageOfReader(new StringReader(
            "Nous avons besoin de votre r\u00e9ponse avant. Please send me the minutes of the meeting"
            + " before Friday, and the report that was written last week.")));
    }
}
