/*
 * Loads per-language stop word lists from XML files under the CMS directory and caches them in
 * memory for the analyzers. getStopWordsArray serves each language from a static map and, on a
 * miss, asks grabFromXML to parse <cms dir>/config/indexer/languages/stopwords/<language>.xml. The
 * parser collects the text of each Stopword element in document order. A missing file, a bad URL
 * or a parse error is logged and yields no words. A language whose load produced nothing is cached
 * as an empty array, so its file is read at most once for the life of the class.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.util.XMLUtilities;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class LanguageStopWords {

    /**
     * Maps a language name to its String[] of stop words; reads and writes happen only inside the
     * synchronized getStopWordsArray.
     */
    private static HashMap stopWordsMap = new HashMap();

    private static CmsLogger logger = CmsLogger.getLogger(LanguageStopWords.class);

    /**
     * The directory chain is resolved once at class initialization, so a later change to the CMS
     * directory is not seen here.
     */
    private static File CMSDIR = CmsSystem.getCmsDir();

    private static File CONFIG_DIR = new File(CMSDIR, "config");

    private static File INDEXER_CONFIG_DIR = new File(CONFIG_DIR, "indexer");

    private static File LANGUAGES_CONFIG_DIR = new File(INDEXER_CONFIG_DIR,
            "languages");

    private static File STOPWORDS_DIR = new File(LANGUAGES_CONFIG_DIR,
            "stopwords");

    /**
     * Shared zero-length result, cached for languages with no usable file, so callers never
     * receive null.
     */
    private static final String[] EMPTY_STOP_WORD_LIST = new String[0];


    public static synchronized String[] getStopWordsArray(String language) {
        String[] ret = (String[]) stopWordsMap.get(language);
        // Cache hit: the same array instance is returned on every call for that language, so a
        // change made by one caller is seen by all.
        if (ret != null) {
            return ret;
        }

        ret = grabFromXML(language);
        // Null from the loader becomes the empty list and is cached below, so a failed load is not
        // retried on later calls.
        if (ret == null) {
            ret = EMPTY_STOP_WORD_LIST;
        }
        if (logger.isDebugEnabled()) {
            for (int i = 0; i < ret.length; i++) {
                logger
                        .debug("LanguageStopWords.getStopWordsArray(): adding stop word, language="
                                + language + ", stopword=" + ret[i]);
            }

        }
        stopWordsMap.put(language, ret);
        return ret;
    }

    private static String[] grabFromXML(String language) {
        logger.info("loading from xml");
        Collection stopwords = new ArrayList();
        String[] ret = null;
        // For example, language "spanish" resolves to stopwords/spanish.xml inside the directory
        // chain above.
        File XMLFile = new File(STOPWORDS_DIR, language + ".xml");
        InputSource input = null;
        Document doc = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Whitespace-only text between elements is dropped only when a validating parser knows
        // from the DTD that an element has element content; the sibling navigation below expects
        // no such text nodes.
        factory.setValidating(true);
        factory.setCoalescing(true);
        factory.setExpandEntityReferences(true);
        factory.setIgnoringComments(true);
        factory.setIgnoringElementContentWhitespace(true);

        if (logger.isInfoEnabled()) {
            logger.info("LanguageStopWords:Parsing " + language + " XML");
        }

        URL url = null;
        // A missing file is only logged; loading goes on, and the parse failure is caught below,
        // which leaves the method returning null.
        if (!XMLFile.exists()) {
            logger
                    .info("LanguageStopwords.grabFromXML(): stop word file does not exist, file="
                            + XMLFile + ", language=" + language);
        }
        try {
            url = ResourceHandler.toURL(XMLFile);
            logger.info("LanguageStopwords.grabFromXML(): loading stop word "
                    + "file, file=" + url.toString() + ", language="
                    + language);
        }

        catch (Exception e) {
            logger.warn("Failed to get URL for xml file: " + XMLFile, e);
            return null;
        }

        try {
            // external general entities are never resolved
            factory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            DocumentBuilder builder = factory.newDocumentBuilder();

            if (url != null) {
                input = new InputSource(url.toExternalForm());

                doc = builder.parse(input);
                if (logger.isInfoEnabled()) {
                    logger.info("LanguageStopWords:Document parsed...");
                }
                // Merges adjacent text nodes so each Stopword's value is read as one piece.
                doc.getDocumentElement().normalize();
                Element en = doc.getDocumentElement();

                // Expected layout: a root Stopwordslist whose first child is skipped and whose
                // second child must be Stopwords; inside it only Stopword elements count, and
                // other nodes are ignored.
                if (en.getNodeName().equals("Stopwordslist")) {
                    Element headerChild = (Element) en.getFirstChild();
                    Element messageChild = (Element) headerChild
                            .getNextSibling();

                    if (messageChild.getNodeName().equals("Stopwords")) {
                        for (Node n = messageChild.getFirstChild(); n != null; n = n
                                .getNextSibling()) {
                            if (n.getNodeType() == Node.ELEMENT_NODE) {
                                Element e = (Element) n;
                                if (e.getNodeName().equals("Stopword")) {
                                    stopwords.add(XMLUtilities.getNodeValue(n));
                                }
                            }
                        }
                    }
                } else {
                    CmsLog.err
                            .println("LanguageStopWords:The first node in the tree should be a Stopwordslist node");
                }
            }
        } catch (SAXParseException err) {
            System.out.println("** Parsing error" + ", line "
                    + err.getLineNumber() + ", uri " + err.getSystemId());
            System.out.println("   " + err.getMessage());
            CmsLog.warn.printException(err);
        } catch (SAXException e) {
            // A SAXException may wrap the real cause; that wrapped exception is logged when
            // present.
            Exception x = e.getException();
            if (x == null) {
                CmsLog.warn.printException(e);
            } else {
                CmsLog.warn.printException(x);
            }
        } catch (Exception t) {
            CmsLog.warn.printException(t);
        }

        // Copies the collected words into an array in document order; with none collected, ret
        // stays null.
        if (stopwords.size() > 0) {
            ret = new String[stopwords.size()];
            int idx = 0;
            Iterator it = stopwords.iterator();
            while (it.hasNext()) {
                ret[idx] = (String) it.next();
                idx++;
            }
            return ret;
        }

        return ret;

    }


    /**
     * Manual check: loads the list named by args[0] twice, the second time from the cache, and
     * prints the second word of each result.
     */
    public static void main(String[] args) {

        try {
            CmsLog.initialize("StopWords");
            String langauge = args[0];
            String[] stopwords = LanguageStopWords.getStopWordsArray(langauge);
            String[] stopwords2 = LanguageStopWords.getStopWordsArray(langauge);
            // Needs at least two stop words; a shorter list or a missing argument throws, and the
            // exception is printed.
            System.out.println(stopwords[1]);
            System.out.println(stopwords2[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
