package com.torrono.cms.fc.indexer.lucene.analyzers;

/**
 * This interface lists the different languages supported by the
 * analyzers.
 */
public interface AnalyzerLanguages {

    // English...
    public static final String ENGLISH = "english";

    // French...
    public static final String FRENCH = "french";

    // German...
    public static final String GERMAN = "german";

    // Chinese...
    public static final String CHINESE = "chinese";

    // Italian...
    public static final String ITALIAN = "italian";

    // Spanish...
    public static final String SPANISH = "spanish";

    // Thai...
    public static final String THAI = "thai";

}
