package com.torrono.cms.fc.util;

/**
 * Plain text search and replace (no regular expressions).
 */
public class StringSearchReplace
{
    /**
     * Replaces every occurrence of search in source by replacement, scanning left to right; the
     * replaced text is not searched again, e.g. replace("a\"b", "\"", "\"\"") gives "a\"\"b".
     *
     * @return the new string, or source itself when it is null or search is null or empty
     */
    public static String replace(String source, String search, String replacement)
    {
        if (source == null || search == null || search.length() == 0)
        {
            return source;
        }

        int index = source.indexOf(search);
        if (index == -1)
        {
            return source;
        }

        StringBuffer buf = new StringBuffer(source.length());
        int start = 0;
        while (index != -1)
        {
            buf.append(source.substring(start, index));
            buf.append(replacement);
            start = index + search.length();
            index = source.indexOf(search, start);
        }
        buf.append(source.substring(start));
        return buf.toString();
    }
}
