package com.torrono.cms.fc.languages;

import com.torrono.cms.fc.base.CiString;

import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * Language detector that always reports the default language.
 * 
 * 
 */
public class LanguageDetectorNgram extends LanguageDetector
{
    /**
     * @throws IOException 
     */
    public LanguageDetectorNgram(CiString libraryName) throws IOException
    {
        // This class does not override setLanguageDetector(), so construction also builds a
        // LanguageDetectorLangId as its implementation.
        super(libraryName);
    }

    /**
     * Return the language for a single string
     */
    public String getLanguageOfStringBuffer(StringBuffer strbuffer)
    {
        // Ignores the input. It can throw IllegalStateException when no indexer configuration is
        // found.
        String lang = LanguageDetector.getDefaultLanguage();
        return lang;
    }

    /**
     * Return the language for a stream of data
     */
    public String getLanguageOfReader(InputStream stream)
    {
        // This takes an InputStream, so it overloads rather than overrides the base Reader
        // version.
        String lang = LanguageDetector.getDefaultLanguage();
        return lang;
    }

    /**
     * Return the language for a stream of data
     */
    public String getLanguageOfReader(
        InputStream stream,
        int maxNumBytesToRead)
    {
        String lang = LanguageDetector.getDefaultLanguage();
        return lang;
    }

    /**
     * Return the language for a file
     */
    public String getLanguageOfFile(String filePAth)
    {
        String lang = LanguageDetector.getDefaultLanguage();
        return lang;
    }

    /**
     * Strip everything from the first '-' and then from the first '.' of a
     * language file name, leaving the language base name.
     */
    private String cleanLanguageName(String name)
    {
        // For example, "english-utf8.lm" gives "english" and "french.lm" gives "french".
        // nextToken() throws NoSuchElementException for an empty name or one made only of '-'.
        StringTokenizer tokenizer = new StringTokenizer(name, "-");
        String tmp = tokenizer.nextToken();
        tokenizer = null;
        tokenizer = new StringTokenizer(tmp, ".");
        return tokenizer.nextToken();
    }

}
