package com.torrono.cms.fc.languageid.lf;

/**
 * One language's result for a text: the language (the profile file name without extension), its
 * prefix (the name up to the first '-' or '.', e.g. "english" for "english-utf8") and its rank,
 * the distance between the text and the language profile; the lower the rank, the closer the
 * match.
 */
public class MatchInfo
{
    private String m_language;

    private String m_languagePrefix;

    private int m_rank;

    public MatchInfo(String language, String languagePrefix, int rank)
    {
        m_language = language;
        m_languagePrefix = languagePrefix;
        m_rank = rank;
    }

    public String getLanguage()
    {
        return m_language;
    }

    public String getLanguagePrefix()
    {
        return m_languagePrefix;
    }

    public int getRank()
    {
        return m_rank;
    }
}
