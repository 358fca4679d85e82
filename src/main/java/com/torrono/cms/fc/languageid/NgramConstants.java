package com.torrono.cms.fc.languageid;

/**
 * Settings of the n-gram language identification: the n-gram lengths, the size of a language
 * profile, the profile file extension and how much of a stream is read to detect its language.
 */
public class NgramConstants
{
    /**
     * Shortest and longest n-gram counted.
     */
    public static final int MIN_NGRAM_LENGTH = 1;

    public static final int MAX_NGRAM_LENGTH = 5;

    /**
     * Number of most frequent n-grams kept in a profile; it is also the distance charged for an
     * n-gram of the text that a language profile lacks.
     */
    public static final int PROFILE_SIZE = 400;

    /**
     * Marks the start and end of a word inside an n-gram.
     */
    public static final char WORD_BOUNDARY = '_';

    /**
     * Extension of the language profile files: one n-gram per line (anything after it on the line
     * is ignored), most frequent first.
     */
    public static final String PROFILE_EXTENSION = ".lm";

    /**
     * Default for the number of characters read from a stream or file.
     */
    public static final int DEFAULT_MAX_BYTES_PER_STREAM = 10240;

    private static int ms_maxBytesPerStream = DEFAULT_MAX_BYTES_PER_STREAM;

    /**
     * Returns the number of characters read from a stream or file to detect its language. The
     * value is process-wide.
     */
    public static int getMaxBytesPerStream()
    {
        return ms_maxBytesPerStream;
    }

    public static void setMaxBytesPerStream(int maxBytesPerStream)
    {
        ms_maxBytesPerStream = maxBytesPerStream;
    }
}
