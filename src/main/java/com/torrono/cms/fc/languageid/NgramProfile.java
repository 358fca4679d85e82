package com.torrono.cms.fc.languageid;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The most frequent n-grams of a text or a language, in rank order (most frequent first). A text
 * is lower-cased and cut into words of letters; each word is framed with WORD_BOUNDARY and all its
 * n-grams of 1 to MAX_NGRAM_LENGTH characters are counted.
 */
public class NgramProfile
{
    private String m_name;

    /**
     * n-gram to rank (0 = most frequent).
     */
    private Map m_ranks = new HashMap();

    /**
     * n-grams in rank order.
     */
    private List m_ngrams = new ArrayList();

    public NgramProfile(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Builds the profile of a text.
     */
    public static NgramProfile create(String name, String text)
    {
        final Map counts = new HashMap();
        StringBuffer word = new StringBuffer();
        String lower = text.toLowerCase();
        for (int i = 0; i <= lower.length(); i++)
        {
            char c = (i < lower.length()) ? lower.charAt(i) : ' ';
            if (isWordChar(c))
            {
                word.append(c);
            }
            else if (word.length() > 0)
            {
                countNgrams(NgramConstants.WORD_BOUNDARY + word.toString()
                    + NgramConstants.WORD_BOUNDARY, counts);
                word.setLength(0);
            }
        }

        List ngrams = new ArrayList(counts.keySet());
        // Most frequent first; equal counts in character order, so a profile is always the same.
        Collections.sort(ngrams, new Comparator() {
            public int compare(Object o1, Object o2)
            {
                int c1 = ((int[]) counts.get(o1))[0];
                int c2 = ((int[]) counts.get(o2))[0];
                if (c1 != c2)
                    return c2 - c1;
                return ((String) o1).compareTo((String) o2);
            }
        });

        NgramProfile profile = new NgramProfile(name);
        for (Iterator it = ngrams.iterator(); it.hasNext();)
        {
            if (!profile.add((String) it.next()))
                break;
        }
        return profile;
    }

    /**
     * Loads a profile file (UTF-8): the first word of each line is an n-gram, lines in rank order.
     * Blank lines and lines starting with '#' are skipped.
     */
    public static NgramProfile load(String name, File file) throws IOException
    {
        NgramProfile profile = new NgramProfile(name);
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (line.length() == 0 || line.charAt(0) == '#')
                    continue;
                int end = 0;
                while (end < line.length() && !Character.isWhitespace(line.charAt(end)))
                    end++;
                if (!profile.add(line.substring(0, end)))
                    break;
            }
        }
        finally
        {
            reader.close();
        }
        return profile;
    }

    /**
     * Out-of-place distance of this (text) profile from a language profile: the sum over this
     * profile's n-grams of the difference of the two ranks, PROFILE_SIZE for an n-gram the
     * language profile lacks.
     */
    public int distance(NgramProfile language)
    {
        int distance = 0;
        for (int i = 0; i < m_ngrams.size(); i++)
        {
            Integer rank = (Integer) language.m_ranks.get(m_ngrams.get(i));
            if (rank == null)
                distance += NgramConstants.PROFILE_SIZE;
            else
                distance += Math.abs(rank.intValue() - i);
        }
        return distance;
    }

    /**
     * n-grams in rank order.
     */
    public List getNgrams()
    {
        return Collections.unmodifiableList(m_ngrams);
    }

    private boolean add(String ngram)
    {
        if (m_ngrams.size() >= NgramConstants.PROFILE_SIZE)
            return false;
        if (!m_ranks.containsKey(ngram))
        {
            m_ranks.put(ngram, new Integer(m_ngrams.size()));
            m_ngrams.add(ngram);
        }
        return true;
    }

    private static void countNgrams(String word, Map counts)
    {
        for (int n = NgramConstants.MIN_NGRAM_LENGTH; n <= NgramConstants.MAX_NGRAM_LENGTH; n++)
        {
            for (int i = 0; i + n <= word.length(); i++)
            {
                String ngram = word.substring(i, i + n);
                // The lone boundary mark tells nothing about the language.
                if (n == 1 && ngram.charAt(0) == NgramConstants.WORD_BOUNDARY)
                    continue;
                int[] count = (int[]) counts.get(ngram);
                if (count == null)
                    counts.put(ngram, new int[] {1});
                else
                    count[0]++;
            }
        }
    }

    /**
     * Letters and the combining marks of scripts such as Thai belong to words.
     */
    private static boolean isWordChar(char c)
    {
        if (Character.isLetter(c))
            return true;
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
    }
}
