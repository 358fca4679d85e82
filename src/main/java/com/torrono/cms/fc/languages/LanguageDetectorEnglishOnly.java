package com.torrono.cms.fc.languages;

import com.torrono.cms.fc.base.CiString;

import java.io.IOException;
import java.io.InputStream;

/**
 * This version of language detector supports English language only.
 * 
 */
public class LanguageDetectorEnglishOnly extends LanguageDetector
{
    /**
     * The public name for the english language
     */
    private static final String ENGLISH = "english";

    /**
     * Constructor for english only
     */
    public LanguageDetectorEnglishOnly(CiString libraryName) throws IOException
    {
        // The super constructor copies the language files; the setLanguageDetector() override
        // below registers this object as the implementation.
        super(libraryName);
    }

    /**
     * Return the language for a string--always 'ENGLISH'
     */
    public String getLanguageOfStringBuffer(StringBuffer buffer)
        throws IOException
    {
        return ENGLISH;
    }

    /**
     * Return the language for a stream of data--always 'ENGLISH'
     */
    public String getLanguageOfReader(InputStream intputStream)
        throws IOException
    {
        // This takes an InputStream, so it overloads rather than overrides the base
        // getLanguageOfReader(Reader). A call with a Reader reaches the base method.
        return ENGLISH;
    }

    /**
     * Return the language for a stream of data up to a maximum number of bytes--but
     * here just return 'ENGLISH'
     */
    public String getLanguageOfReader(InputStream intputStream, int numBytesToRead)
        throws IOException
    {
        return ENGLISH;
    }

    /**
     * Return the language for a file--always 'ENGLISH'
     */
    public String getLanguageOfFile(String filePAth) throws IOException
    {
        return ENGLISH;
    }

    /**
     * Method sets this object as the language detector
     * 
     */
    protected synchronized void setLanguageDetector() throws IOException
    {
        // Registering itself means the base getLanguageDetector() rejects this object for any base
        // detection method that is not overridden.
        setLanguageDetector(this);
    }
}
