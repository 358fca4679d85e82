package com.torrono.cms.fc.languages;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.cacheddata.CachedBoolean;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.IndexerConfig;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.indexer.lucene.analyzers.ThaiUtils;
import com.torrono.cms.fc.io.FileUtils;
import com.torrono.cms.fc.io.IndexerEncodedFileReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gets the language of the input text. <br>
 * Send in a java.io.Reader and get the language
 * 
 * 
 */
public class LanguageDetector
{
    private String supportedLanguageDirectory;

    /**
     * Evaluated per instance at construction, so it follows whatever CmsSystem.getCmsDir() returns
     * at that moment.
     */
    private String availableLanguageDirectory =
        CmsSystem.getCmsDir() + File.separator + LANGUAGE_DIRECTORY;

    // The name of the library/workteam for which to detect the language
    private CiString m_libraryName;

    // The destination directory where supported languages should be copied
    // into.
    private File m_destinationDirectory;

    // m_destinationDirectory as a string.
    private String m_destinationDirectoryAsString;

    private List m_listOfSupportedLanguages;

    // Actual instance of the language detector to use.
    private LanguageDetector m_languageDetectorImpl;

    /**
     * Cached result of whether thai is among the requested languages.
     */
    private static CachedBoolean ms_isThaiSupported = new CachedBoolean();

    private static final String LANGUAGE_DIRECTORY =
        "config/indexer/languages/li";

    private static final String SUPPORTED_LANGUAGE_DIRECTORY =
        "config/indexer/languages/supported/li";

    /**
     * Default language name
     * 
     */
    public static final String DEFAULT_LANGUAGE = "english";

    private static Class ms_languageDetectorClass = null;

    /**
     * Cached name of the default language
     */
    private static String ms_defaultLanguage;

    /**
     * List of requested languages. This list will limit the number of languages
     * supported for the indexer.
     */
    private static List ms_requestedLanguages;

    /**
     * Logging utility
     * 
     */
    private static CmsLogger ms_logger = CmsLogger.getLogger(LanguageDetector.class);

    /**
     * Will create object for language detection
     * 
     * @param libraryName
     *            Name of the library/workteam to create language object for
     */
    public LanguageDetector(CiString libraryName) throws IOException
    {
        // Order matters: setLanguageDetector() runs before m_destinationDirectory is set, so an
        // override must not rely on the profile directory.
        this.supportedLanguageDirectory =
            CmsSystem.getCmsDir() + File.separator + SUPPORTED_LANGUAGE_DIRECTORY;

        // Rejects a null library name and one equal to the empty string.
        Assert.check(libraryName != null && !libraryName.equals(""));
        m_libraryName = libraryName;

        // This call will create the appropriate language detector
        // for the cluster
        setLanguageDetector();

        m_destinationDirectory =
            new File(supportedLanguageDirectory + File.separator + m_libraryName);

        // The directory is emptied and rebuilt on every construction, so files for languages no
        // longer configured do not linger. Every detector for the same library shares this
        // directory. The result of mkdirs() is not checked.
        FileUtils.recursiveDeleteDirectory(m_destinationDirectory);
        m_destinationDirectory.mkdirs();
        m_destinationDirectoryAsString = m_destinationDirectory.getPath();

        /*
         * Synchronize the config/indexer/languages/li subset of language files
         * with the indexer configured language list and
         * config/indexer/languages/supported/li
         */
        initializeResourceDirectory();
    }

    /**
     * Method returns the directory where files for this language profile
     * 
     * @return
     */
    public File getLanguageProfileDirectory()
    {
        return m_destinationDirectory;
    }

    /**
     * Copy a set of files describing language profiles based on requested
     * languages to the destination directory.
     * 
     */
    private void initializeResourceDirectory() throws IOException
    {
        String languageModule;
        String lang;

        // An IOException from the cluster configuration propagates out of the constructor.
        List langs = getRequestedLanguages();

        File sourceDirectory = new File(availableLanguageDirectory);

        String[] listOfFiles = sourceDirectory.list();

        // File.list() returns null when the directory is missing, is not a directory, or cannot be
        // read. The destination then stays empty and construction still succeeds.
        if (listOfFiles == null)
        {
            CmsLog.warn.println(
                "No available languages specified in the directory: "
                    + availableLanguageDirectory);
            return;
        }

        for (Iterator langIterator = langs.iterator(); langIterator.hasNext();)
        {
            // Obtain a language from the configured list
            lang = (String) langIterator.next();

            // For each language check the directory of language files for
            // an entry that matches this language
            for (int i = 0; i < listOfFiles.length; i++)
            {
                languageModule = listOfFiles[i];
                // A prefix match on the lowercased file name: "english" matches "english.lm" and
                // also any other file starting with "english". A file matched by two configured
                // names is copied twice.
                if (languageModule.toLowerCase().startsWith(lang))
                {
                    try
                    {
                        CmsLog.info.println(
                            "Automatic Language detection available for language="
                                + lang + " languageModule=" + languageModule);

                        copyFile(languageModule, sourceDirectory);
                    }
                    catch (IOException e)
                    {
                        CmsLog.err.printException(e);
                        // The first failed copy aborts the loop, leaving the destination partly
                        // filled.
                        throw e;
                    }
                }

            }
        }
    }

    /**
     * This function is an extremely simple language sniffing test for Thai.
     * 
     * Read the first 10K of the file, and compute the ratio of thai characters
     * to total number of characters. If more than 50% are thai, then it is
     * thai.
     * 
     * @param reader
     *            the Reader with the text to scan
     * @return true if the document appears to be Thai; false means "uncertain"
     */
    public static boolean isThai(Reader reader)
    {

        try
        {
            // One read only: the scan covers what the reader returns at once, which can be fewer
            // than 10240 characters. On an empty stream len is -1 and is passed on as is.
            char[] charbuf = new char[10240];
            int len = reader.read(charbuf);
            double thaiPercent =
                ThaiUtils.getThaiCountPercent(charbuf, 0, len);
            ms_logger.info(
                "LanguageDetector.isThai(): thai percent = " + thaiPercent);
            // Strictly greater, so exactly half Thai is not Thai. The reader is left advanced and
            // open.
            if (thaiPercent > 0.50)
            {
                return true;
            }

            return false;
        }
        catch (Exception e)
        {
            // Any Exception or Error yields false, the "uncertain" answer, and never propagates.
            ms_logger.warn("Exception while reading filter file", e);
        }
        catch (Error e)
        {
            ms_logger.warn("Error while reading filter file", e);
        }
        return false;
    }

    /**
     * Returns true if thai is one of the requested languages.
     */
    public static boolean isThaiSupported()
    {
        List languages;
        String language;

        // Once set, the answer is shared by all instances and never recomputed. This check is
        // unsynchronized, so two threads may both compute it, with the same result.
        if (ms_isThaiSupported.isSet())
        {
            if (ms_logger.isDebugEnabled())
            {
                ms_logger.debug(
                    "LanguageDetector.isThaiSupported(): "
                        + ms_isThaiSupported.getBoolean());
            }
            return ms_isThaiSupported.getBoolean();
        }

        try
        {
            languages = getRequestedLanguages();
            for (Iterator i = languages.iterator(); i.hasNext();)
            {
                language = (String) i.next();
                ms_logger.debug("LanguageDetector.isThaiSupported(): language "
                    + language + " is supported");
                if (language.equalsIgnoreCase("thai"))
                {
                    ms_isThaiSupported.setBoolean(true);
                    return true;
                }
            }
            ms_isThaiSupported.setBoolean(false);
        }
        catch (IOException ex1)
        {
            // A configuration failure is cached as false, with no retry.
            ms_isThaiSupported.setBoolean(false);
        }
        ms_logger.debug("LanguageDetector.isThaiSupported(): "
            + ms_isThaiSupported.getBoolean());
        return ms_isThaiSupported.getBoolean();
    }

    /**
     * Read the indexer configuration of the local cluster to create the list
     * of requested languages
     * 
     * @return requested language list
     */
    private static synchronized List getRequestedLanguages()
        throws IOException
    {
        // The first result is cached for the life of the process and the same list object is
        // returned to every caller, so callers must not modify it. main() presets it to skip
        // reading the cluster configuration.
        if (ms_requestedLanguages != null)
            return ms_requestedLanguages;

        // Get cluster information
        ClusterConfig localCluster = ClusterConfig.getLocalClusterConfig();

        // Obtain the cluster we are configured to work on
        String cmsServerName = localCluster.getClusterName().toString();

        if (cmsServerName == null)
        {
            String msg = "No CMS server is defined";
            throw new IOException(msg);
        }

        // Get cluster server configuration information
        ServerConfig serverConfig = localCluster.getLocalServerConfig();

        // Get indexer configuration information
        IndexerConfig indexerConfig = serverConfig.getIndexer();

        if (indexerConfig == null)
        {
            String msg =
                "No indexer defined for cluster--define one using Configuration Manager";
            throw new IOException(msg);
        }

        List configuredLanguages = indexerConfig.getConfiguredLanguages();

        List lowerCaseLanguages = new ArrayList();
        for (Iterator it = configuredLanguages.iterator(); it.hasNext();)
        {
            String language = (String) it.next();
            lowerCaseLanguages.add(language.toLowerCase());
        }

        // The comparison is exact. The default name is lowercased like the configured names.
        // getDefaultLanguage() can throw IllegalStateException here.
        String defaultLanguage = getDefaultLanguage().toLowerCase();
        if (!lowerCaseLanguages.contains(defaultLanguage))
        {
            CmsLog.info.println(
                "Indexer language list does not contain default lanuage "
                    + defaultLanguage + ", so adding it");
            lowerCaseLanguages.add(defaultLanguage);
        }
        ms_requestedLanguages = lowerCaseLanguages;

        return ms_requestedLanguages;

    }

    /**
     * copy the contents of a specific file to the output directory
     * 
     */
    private void copyFile(
        String languageModuleFileName,
        File sourceDirectory)
        throws IOException
    {
        // Open each language extension file
        File sourceFile =
            new File(
                sourceDirectory
                    + File.separator
                    + languageModuleFileName);

        byte[] byteArray = new byte[2048];

        FileUtils.copyFile(sourceFile, m_destinationDirectory, byteArray);
    }

    /**
     * Return the language for a single string
     */
    public String getLanguageOfStringBuffer(StringBuffer strbuffer)
        throws IOException
    {
        // All four public detection methods forward to the implementation chosen by
        // setLanguageDetector().
        return getLanguageDetector().getLanguageOfStringBuffer(strbuffer);
    }

    /**
     * Return the language for a stream of data
     * 
     * @param reader
     *            contains the input characters
     */
    public String getLanguageOfReader(Reader reader) throws IOException
    {
        return getLanguageDetector().getLanguageOfReader(reader);
    }

    /**
     * Return the language for a stream of data up to a maximum number of bytes
     * 
     * @param reader
     *            contains the input characters
     * @param numBytesToRead
     *            is the maximum limit of bytes to read from the stream
     */
    public String getLanguageOfReader(
        Reader reader,
        int numBytesToRead)
        throws IOException
    {
        return getLanguageDetector().getLanguageOfReader(
            reader,
            numBytesToRead);
    }

    /**
     * Return the language for a file
     */
    public String getLanguageOfFile(String filePAth) throws IOException
    {
        return getLanguageDetector().getLanguageOfFile(filePAth);
    }

    public static void main(String[] args)
    {
        try
        {
            // Presetting the static list makes getRequestedLanguages() return it without reading
            // the cluster configuration. args[0] must name a file.
            ms_requestedLanguages = new ArrayList();
            ms_requestedLanguages.add("english");
            ms_requestedLanguages.add("french");
            ms_requestedLanguages.add("german");
            ms_requestedLanguages.add("chinese");

            LanguageDetector languageDetector =
                new LanguageDetector(new CiString("workteam"));
            String lang;
            // File from disk
            lang =
                languageDetector.getLanguageOfFile(args[0]);
            System.out.println(lang);

            // A stream of data
            lang =
                languageDetector.getLanguageOfReader(
                    new IndexerEncodedFileReader(args[0]));
            System.out.println(lang);

            // Now another stream but limited data
            lang =
                languageDetector.getLanguageOfReader(
                    new IndexerEncodedFileReader(args[0]),
                    400);
            System.out.println(lang);
        }
        catch (Exception e)
        {
            // Don't print the whole output--just print that an error occurred
            CmsLog.err.println("ERROR IN LANGUAGE DETECTOR: Failure for main() ");
            CmsLog.err.printException(e);
        }
    }

    public static String getFileAsString(String filename_) throws Exception
    {
        File file = new File(filename_);
        // FileReader decodes with the platform default charset. readStringFromReader() closes it.
        FileReader reader = new FileReader(file);
        String result = readStringFromReader(reader);
        return result;
    }

    public static String readStringFromReader(Reader reader) throws IOException
    {
        StringBuffer sb = new StringBuffer();
        char[] block = new char[1000];
        int len;
        try
        {
            len = reader.read(block, 0, block.length);
            // read() returns -1 only at end of stream; a zero-length read appends nothing and the
            // loop continues.
            while (len >= 0)
            {
                sb.append(block, 0, len);
                len = reader.read(block, 0, block.length);
            }
            return sb.toString();
        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {
            // The reader is closed on both success and failure, so a caller's reader cannot be
            // reused afterwards.
            reader.close();
        }
    }

    /**
     * Return the default language name. The default lanugage name will be
     * retrieved from the indexer configuration of the local server.
     * 
     * @return The name of the default language.
     */
    public static synchronized String getDefaultLanguage()
    {
        // Cached after the first non-null value. A null from the configuration leaves it null, so
        // the next call reads the configuration again. An IOException becomes an unchecked
        // IllegalStateException carrying only its message.
        if (ms_defaultLanguage == null)
        {
            try
            {
                IndexerConfig config =
                    ServerConfig.getLocalServerConfig().getIndexer();
                if (config != null)
                    ms_defaultLanguage = config.getDefaultLanguage();
                else
                    throw new IllegalStateException(
                        "Could not find indexer config to retrieve default language");
            }
            catch (IOException e)
            {
                throw new IllegalStateException(
                    "Could not get default language from the configuration file: "
                        + e.getMessage());
            }
        }
        return ms_defaultLanguage;
    }

    /**
     * Return the correct implementation of LanguageDetector to be used to
     * detect languages.
     * 
     */
    private synchronized LanguageDetector getLanguageDetector()
    {
        if (m_languageDetectorImpl == null)
            throw new IllegalStateException(
                "LanguageDetector implementation was not set");

        // A subclass that registers itself must override every public detection method. Otherwise
        // the base versions reach this check and throw.
        if (m_languageDetectorImpl == this)
            throw new IllegalStateException(
                "LanguageDetector implementation was set to LanguageDetector super class");

        return m_languageDetectorImpl;
    }

    /**
     * Method sets the language detector to use for the app server. By default
     * a LanguageDetectorLangId is used.
     */
    protected synchronized void setLanguageDetector() throws IOException
    {
        // This builds a LanguageDetectorLangId for the same library, which runs this class's
        // constructor in full first. The outer instance then deletes and recopies the same
        // directory.
        setLanguageDetector(new LanguageDetectorLangId(m_libraryName));
    }

    /**
     * Method sets the language detector to use for the app server
     * 
     * @param langDetector
     *            The language detector to use
     */
    protected final synchronized void setLanguageDetector(LanguageDetector langDetector)
        throws IOException
    {
        // Final, so subclasses choose the implementation only by overriding setLanguageDetector().
        m_languageDetectorImpl = langDetector;
    }

}
