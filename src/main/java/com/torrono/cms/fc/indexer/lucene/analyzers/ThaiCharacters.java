package com.torrono.cms.fc.indexer.lucene.analyzers;

import java.util.Locale;

/**
 * Character tables for the Thai analyzer: the locale used for word breaking, the Thai digits and
 * the Thai block of Unicode.
 */
public class ThaiCharacters {

    /**
     * Locale handed to BreakIterator.getWordInstance, which selects the dictionary-based Thai
     * word breaker.
     */
    public static final Locale LOCALE = new Locale("th", "TH");

    /**
     * Thai digits zero to nine, ascending and contiguous (U+0E50 to U+0E59).
     */
    public static final char[] DIGITS = {
        '\u0E50', '\u0E51', '\u0E52', '\u0E53', '\u0E54',
        '\u0E55', '\u0E56', '\u0E57', '\u0E58', '\u0E59'
    };

    /**
     * Every assigned character of the Thai block (U+0E01 to U+0E3A and U+0E3F to U+0E5B), lowest
     * first and highest last.
     */
    public static final char[] UNICODECHARACTERS;

    static {
        StringBuffer chars = new StringBuffer();
        for (char c = '\u0E01'; c <= '\u0E3A'; c++) {
            chars.append(c);
        }
        for (char c = '\u0E3F'; c <= '\u0E5B'; c++) {
            chars.append(c);
        }
        UNICODECHARACTERS = chars.toString().toCharArray();
    }
}
