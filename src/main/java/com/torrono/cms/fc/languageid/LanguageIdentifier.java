package com.torrono.cms.fc.languageid;

import com.torrono.cms.fc.languageid.lf.MatchInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Identifies the language of a text by comparing its n-gram profile with the language profiles
 * (files ending in PROFILE_EXTENSION) of a directory. Matches come back closest first.
 */
public class LanguageIdentifier
{
    private List m_profiles = new ArrayList();

    /**
     * Loads every profile file of the directory. A missing directory leaves the identifier
     * without languages, and every text then gets an empty list of matches.
     */
    public LanguageIdentifier(File profileDirectory)
    {
        String[] files = (profileDirectory == null) ? null : profileDirectory.list();
        if (files == null)
            return;
        // Sorted, so languages of equal distance always come back in the same order.
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++)
        {
            String fileName = files[i];
            if (!fileName.toLowerCase().endsWith(NgramConstants.PROFILE_EXTENSION))
                continue;
            String language = fileName.substring(0,
                fileName.length() - NgramConstants.PROFILE_EXTENSION.length());
            try
            {
                m_profiles.add(NgramProfile.load(language, new File(profileDirectory, fileName)));
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Could not load language profile "
                    + fileName + ": " + e.getMessage());
            }
        }
    }

    public MatchInfo[] getMatches(String text)
    {
        final NgramProfile textProfile = NgramProfile.create("text", text);
        List matches = new ArrayList();
        for (int i = 0; i < m_profiles.size(); i++)
        {
            NgramProfile language = (NgramProfile) m_profiles.get(i);
            matches.add(new MatchInfo(language.getName(),
                getLanguagePrefix(language.getName()),
                textProfile.distance(language)));
        }
        Collections.sort(matches, new Comparator() {
            public int compare(Object o1, Object o2)
            {
                return ((MatchInfo) o1).getRank() - ((MatchInfo) o2).getRank();
            }
        });
        return (MatchInfo[]) matches.toArray(new MatchInfo[matches.size()]);
    }

    /**
     * Reads up to NgramConstants.getMaxBytesPerStream() characters of the reader; the reader is
     * not closed.
     */
    public MatchInfo[] getMatches(Reader reader) throws IOException
    {
        int limit = NgramConstants.getMaxBytesPerStream();
        StringBuffer text = new StringBuffer();
        char[] block = new char[1024];
        while (text.length() < limit)
        {
            int len = reader.read(block, 0, Math.min(block.length, limit - text.length()));
            if (len == -1)
                break;
            text.append(block, 0, len);
        }
        return getMatches(text.toString());
    }

    public MatchInfo[] getMatches(File file, String encoding) throws IOException
    {
        FileInputStream in = new FileInputStream(file);
        try
        {
            return getMatches(new InputStreamReader(in, encoding));
        }
        finally
        {
            in.close();
        }
    }

    /**
     * The language name up to its first '-' or '.': "english-utf8" gives "english".
     */
    private static String getLanguagePrefix(String language)
    {
        int end = language.length();
        int dash = language.indexOf('-');
        int dot = language.indexOf('.');
        if (dash >= 0)
            end = dash;
        if (dot >= 0 && dot < end)
            end = dot;
        return language.substring(0, end);
    }
}
