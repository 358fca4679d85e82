package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Locale;

/**
 * Creates Locale objects from locale strings.
 */
public class LocaleHandler
{
    /**
     * Returns the Locale instance specified by a locale string.
     *
     * The string is interpreted as follows:
     *
     * First two chars are interpreted as
     * <i>language</i> following ISO-639. Valid values: en, de, ...
     * Second group of two chars, after an underscore, are interpreted as
     * <i>country</i> following ISO-3166. Valid values: US, UK, DE, ...
     *
     * The rest of the string after a further underscore is
     * interpreted as <i>variant</i> of the locale.
     *
     * An empty or null locale string is interpreted as no locale given.
     * An invalid string is reported on the error log and null is returned.
     *
     * @param localeString string that indicates the Locale
     * @return the locale, or null
     */
    public static Locale getLocale(String localeString)
    {
        // Stays null for a null or empty string and for any string that lacks either a language or
        // a country.
        Locale result=null;
         String language, country, variant;

        if (localeString != null && ! localeString.equals(""))
        {
            // These helpers need a non-null string; the check above keeps null from reaching them.
            language = getLanguage(localeString);
            country  = getCountry(localeString);
            variant  = getVariant(localeString);

            // A language alone is rejected: "en" yields language "en" but country "", so it is
            // logged as invalid.
            if (!language.equals("") && !country.equals(""))
            {
                // A trailing underscore such as "en_US_" gives an empty variant and so a two-part
                // Locale.
                if (variant.equals(""))
                {
                    result = new Locale(language, country);
                }
                else
                {
                    result = new Locale(language, country, variant);
                }
            }
            else
            {
                String msg = "Invalid locale string in default " +
                    "configuration: \"" + localeString + "\"";
                CmsLog.err.println(msg);

                msg = "Use the following locale string format: " +
                    "\"en_US\" or \"en_US_VARIANT\"";
                CmsLog.err.println(msg);
            }
        }

        return (result);
    }

    /**
     * If the string starts with 2 chars(ISO-639) <tt>language</tt> returns
     * the language field of a locale otherwise return empty String ("").
     *
     * @param localeString the locale string
     * @return the language, or ""
     */
    public static String getLanguage(String localeString)
    {
        String result = "";
        int    index = localeString.indexOf('_');

        // The first underscore must sit at index 2, or the whole string must be two chars: "en_US"
        // and "en" give "en", while "eng_US" gives "".
        if(index == 2 || (index == -1 && localeString.length() == 2))
        {
            result = localeString.substring(0,2);
        }

        return(result);
    }

    /**
     * If the string starts with 2 chars(ISO-639) <code>language</code>
     * followed by _,
     * and this is followed by another 2 chars (ISO-3166) country
     * return the country
     * otherwise return empty String ("").
     *
     * @param localeString the locale string
     * @return the country, or ""
     */
    public static String getCountry(String localeString)
    {
        String result = "";
        int    index  = localeString.indexOf('_');

         // country must follow after 2 chars of language and a underscore
        if(index == 2)
        {
            // Drops the "xx_" prefix so the country is checked the same way as the language, e.g.
            // "en_US_WIN" becomes "US_WIN".
            localeString=localeString.substring(3);
            index = localeString.indexOf('_');
            // country is 2 chars, either alone or followed by an underscore
            if(index == 2 || (index == -1 && localeString.length() == 2))
            {
                result = localeString.substring(0,2);
            }
        }

        return(result);
    }

    /**
     * If the string starts with 2 chars(ISO-639) <code>language</code> followed
     * by _
     * and this is followed by another 2 chars (ISO-3166) country, another _
     * and the rest of the string is the variant return the variant otherwise
     * return empty String ("").
     *
     * @param localeString the locale string
     * @return the variant, or ""
     */
    public static String getVariant(String localeString)
    {
        String result = "";
        int    index = localeString.indexOf('_');

        if(index == 2)
        {
            localeString=localeString.substring(3);
            index = localeString.indexOf('_');
            // For "en_US_WIN" the remainder "US_WIN" has its underscore at index 2, giving "WIN";
            // everything after it, further underscores included, is the variant.
            if(index == 2) //variant must follow after 2 chars of country and a underscore
                result = localeString.substring(3);
        }

        return(result);
    }
}
