package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.PropertyStreamFile;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.File;

/**
 * The client's dictionary cache on disk. Each library's dictionary is kept in binary property
 * stream form under <cms.dir>/cache/dictionaries, as <LIBRARY>.dict, next to <LIBRARY>.key, which
 * holds the key the server sent with that dictionary. A client sends the cached key when it asks
 * for a dictionary and loads the cached one when the server answers with the same key.
 */
public class BinaryDictionaryFile
{
    /**
     * Returns the key of the dictionary cached for the library, or an empty string when none is
     * cached or the key cannot be read.
     */
    public static String getDictionaryCacheKey(CiString strLibrary_)
    {
        PropertyStreamFile keyFile = new PropertyStreamFile(getFile(strLibrary_, KEY_SUFFIX));
        if (!keyFile.exists() || !getFile(strLibrary_, DICTIONARY_SUFFIX).exists())
            return "";
        try
        {
            Property key = keyFile.loadProperty();
            if (key instanceof StringProperty && !key.isNull())
                return ((StringProperty) key).getData();
        }
        catch (Exception e)
        {
            ms_logger.warn("BinaryDictionaryFile.getDictionaryCacheKey(): cannot read the cached key of library " +
                strLibrary_ + ": " + e);
        }
        return "";
    }

    /**
     * Loads the dictionary cached for the library under the given key. Returns null when the
     * cached dictionary has another key or cannot be read.
     */
    public static Dictionary loadBinaryDictionary(CiString strLibrary_, String strDictionaryKey_)
    {
        if (!getDictionaryCacheKey(strLibrary_).equals(strDictionaryKey_))
            return null;
        try
        {
            Property dictionary = new PropertyStreamFile(getFile(strLibrary_, DICTIONARY_SUFFIX)).loadProperty();
            if (dictionary instanceof Dictionary)
                return (Dictionary) dictionary;
        }
        catch (Exception e)
        {
            ms_logger.warn("BinaryDictionaryFile.loadBinaryDictionary(): cannot read the cached dictionary of library " +
                strLibrary_ + ": " + e);
        }
        return null;
    }

    /**
     * Saves the dictionary and its key into the library's cache and returns the dictionary. A
     * dictionary that cannot be saved is still returned; the cache then holds no key for the library.
     */
    public static Dictionary saveBinaryDictionary(CiString strLibrary_, String strDictionaryKey_,
        Dictionary dictionary_)
    {
        if (dictionary_ == null)
            return null;
        File dictionaryFile = getFile(strLibrary_, DICTIONARY_SUFFIX);
        File keyFile = getFile(strLibrary_, KEY_SUFFIX);
        try
        {
            dictionaryFile.getParentFile().mkdirs();
            // The key goes last, so a key on disk always names a complete dictionary.
            keyFile.delete();
            new PropertyStreamFile(dictionaryFile).saveProperty(dictionary_);
            new PropertyStreamFile(keyFile).saveProperty(new StringProperty(strDictionaryKey_));
        }
        catch (Exception e)
        {
            ms_logger.warn("BinaryDictionaryFile.saveBinaryDictionary(): cannot cache the dictionary of library " +
                strLibrary_ + ": " + e);
            keyFile.delete();
        }
        return dictionary_;
    }

    private static File getFile(CiString strLibrary_, String strSuffix_)
    {
        File directory = new File(new File(CmsSystem.getCmsDir(), "cache"), "dictionaries");
        return new File(directory, strLibrary_.toUpperCase() + strSuffix_);
    }

    private static final String DICTIONARY_SUFFIX = ".dict";
    private static final String KEY_SUFFIX = ".key";
    private static CmsLogger ms_logger = CmsLogger.getLogger(BinaryDictionaryFile.class);
}
