/*
 * Hands Lucene analysis to a per-language analyzer chosen from the field name. Each language's
 * analyzer class is named by the system property com.torrono.indexer.analyzer.<language>, built by
 * reflection on first use and cached in a map keyed by the language string. The current choice
 * lives in one mutable field that the select methods set and tokenStream reads, so tokenStream
 * selects and delegates under the instance lock. Field names without a language segment fall back
 * to the default language from com.torrono.indexer.default.language, which itself defaults to
 * english.
 */
package com.torrono.cms.fc.indexer.lucene.analyzers;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.sysproperties.SystemProperty;
import com.torrono.cms.fc.util.StringTokenizerUsingArray;

import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

public class SwitchLangAnalyzer extends Analyzer implements AnalyzerLanguages {

    /**
     * Keys are the language strings as passed, while the property key is lower-cased, so "Thai"
     * and "thai" load the same class into two separate entries.
     */
    private HashMap analyzers = new HashMap();

    /**
     * The analyzer that tokenStream delegates to; each select call replaces it.
     */
    private Analyzer m_cmsLuceneAnalyzer = null;

    private static CmsLogger logger = CmsLogger
            .getLogger(SwitchLangAnalyzer.class);

    private static final CmsSingleton singleton = new CmsSingleton(
            SwitchLangAnalyzer.class);

    /**
     * Static but assigned in the constructor, so every new instance rewrites it for all instances.
     */
    private static String DEFAULT;

    private boolean fieldNameRequiredForLang = true;

    public SwitchLangAnalyzer() throws InValidLuceneIndexAnalyzerException {
        SystemProperty prop = new SystemProperty(
                "com.torrono.indexer.default.language", "english", false);
        DEFAULT = prop.getString();

        // The default language's analyzer is built eagerly, so construction fails if its property
        // does not name an instantiable class.
        m_cmsLuceneAnalyzer = getNewAnalyzer(DEFAULT);
    }

    public static final SwitchLangAnalyzer getInstance() {
        return (SwitchLangAnalyzer) singleton.getInstance();
    }

    private synchronized void addAnalyzer(String language, Analyzer cmsLuceneAnalyzer) {
        analyzers.put(language, cmsLuceneAnalyzer);

    }

    public synchronized void selectAnalyzerByLanguage(String language)
            throws InValidLuceneIndexAnalyzerException {
        Analyzer luceneAnalyzer = (Analyzer) analyzers.get(language);
        // Cache miss: getNewAnalyzer creates and caches the analyzer; any failure leaves the
        // current selection unchanged.
        if (luceneAnalyzer == null) {
            try {
                luceneAnalyzer = getNewAnalyzer(language);
            } catch (Exception e) {
                logger
                        .warn("Could not get analyzer for language "
                                + language);
                throw new InValidLuceneIndexAnalyzerException(e.getMessage(), e);
            }
        }
        m_cmsLuceneAnalyzer = luceneAnalyzer;
    }

    /**
     * Builds the property key, e.g. "thai" -> "com.torrono.indexer.analyzer.thai". Its value names
     * the analyzer class. A fresh instance replaces any cached one for that language.
     */
    public Analyzer getNewAnalyzer(String language)
            throws InValidLuceneIndexAnalyzerException {

        Analyzer tmpAnalyzer = null;

        StringBuffer buffer = new StringBuffer("com.torrono.indexer.analyzer.");
        buffer.append(language.toLowerCase());

        try {
            tmpAnalyzer = getAnalyzerFromProperties(buffer.toString());
            // Caching happens only after instantiation succeeds, so a language that failed is
            // tried again on the next request.
            addAnalyzer(language, tmpAnalyzer);
        } catch (ClassNotFoundException e) {
            throw new InValidLuceneIndexAnalyzerException(e.getMessage(), e);
        } catch (InstantiationException e) {
            throw new InValidLuceneIndexAnalyzerException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new InValidLuceneIndexAnalyzerException(e.getMessage(), e);
        }

        return tmpAnalyzer;
    }

    public Analyzer getAnalyzerFromProperties(String property)
            throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, InValidLuceneIndexAnalyzerException {
        Analyzer analyzer = null;

        // Reads JVM system properties, so the mapping must be set with -D or System.setProperty
        // before use.
        String analyzerClassName = System.getProperty(property);

        if (analyzerClassName != null && !analyzerClassName.equals("")) {
            Class c = Class.forName(analyzerClassName);
            // The named class needs a public no-argument constructor and must be an Analyzer.
            analyzer = (Analyzer) c.newInstance();
        }

        if (analyzer == null) {
            throw new InValidLuceneIndexAnalyzerException("Property "
                    + property + " does not map to a instantiable class ");
        }

        return analyzer;
    }

    /**
     * Position follows HashMap iteration order, not the order in which languages were added; an
     * index past the end selects null, which tokenStream replaces with english when field names
     * are not used.
     */
    public void selectAnalyzerByIndex(int index) {
        m_cmsLuceneAnalyzer = getAnalyzerByIndex(index);
    }

    public void selectAnalyzerByFieldName(String fieldname)
            throws InValidLuceneIndexAnalyzerException {
        try {

            // The language is the second element of the array split on ".", so "body.thai" selects
            // thai, and a name with no dot, such as "title", selects the default.
            String[] array = StringTokenizerUsingArray.createArray(fieldname,
                    ".");
            if (array.length > 1) {
                if (logger.isDebugEnabled()) {
                    logger
                            .info("SwitchLangAnalyzer.selectAnalyzerByFieldName( "
                                    + fieldname
                                    + " ): language="
                                    + array[1]);
                }
                selectAnalyzerByLanguage(array[1]);
            } else {
                if (logger.isDebugEnabled()) {
                    logger
                            .info("SwitchLangAnalyzer.selectAnalyzerByFieldName( "
                                    + fieldname
                                    + " ): language="
                                    + DEFAULT
                                    + " which is the default language");
                }
                selectAnalyzerByLanguage(DEFAULT);
            }
        } catch (Exception e) {
            logger.warn("could not get analyzer for fieldName " + fieldname);
            throw new InValidLuceneIndexAnalyzerException(e.getMessage(), e);
        }
    }

    public int getSizeAnalyzers() {
        return analyzers.size();
    }

    /**
     * When false, tokenStream keeps whatever analyzer was last selected instead of reading the
     * field name.
     */
    public boolean isFieldNameRequiredForLang() {
        return fieldNameRequiredForLang;
    }

    public void setFieldNameRequiredForLang(boolean fieldNameRequiredForLang) {
        this.fieldNameRequiredForLang = fieldNameRequiredForLang;
    }

    private Analyzer getAnalyzerByIndex(int index) {
        int i = 0;
        Set set = analyzers.entrySet();
        Iterator iterator = set.iterator();
        Analyzer tmpAnalyzer = null;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (index == i) {
                tmpAnalyzer = (Analyzer) entry.getValue();
                break;
            }
            i++;
        }
        return tmpAnalyzer;
    }

    public synchronized TokenStream tokenStream(String fieldName, Reader reader) {
        try {
            if (fieldNameRequiredForLang) {
                selectAnalyzerByFieldName(fieldName);
            }

            // Only true when field names are not used and nothing has been selected; the fallback
            // is the literal english, not the configured default.
            if (m_cmsLuceneAnalyzer == null) {
                selectAnalyzerByLanguage("english");
            }

        } catch (InValidLuceneIndexAnalyzerException e) {
            logger.warn("Invalid Analyzer", e);
            // Analyzer.tokenStream declares no checked exceptions, so after logging, the failure
            // surfaces as an unchecked exception.
            throw new IllegalStateException();
        }
        return m_cmsLuceneAnalyzer.tokenStream(fieldName, reader);
    }

}
