/*
 * Wraps one metadata record of type BASE::LOCALE_STRING, which holds a localized message together
 * with its locale code, tag, subsystem, provider and parameter count. All values are stored as
 * BASE:: properties through the inherited property accessors. create asks the JOM library for the
 * type description, creates an empty record, marks it enabled and wraps it. The setters for
 * locale, tag, provider and subsystem reject null or empty input, while message and parameter
 * count are stored as given. getLocale turns the stored code string back into a Locale by
 * splitting it at the first underscore.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LocaleString;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;
import java.util.Locale;

public class LocaleStringImpl extends MetadataImpl implements LocaleString {

    /**
     * Static, so a single value is shared by every instance, and each constructor call overwrites
     * it with the library it was given.
     */
    private static Library myLibrary;

    /**
     * Type name that create uses to look up the metadata type description before creating the
     * record.
     */
    public static final String OBJECT_TYPE="BASE::LOCALE_STRING";
    public static final String CREATED_TIME="BASE::CREATED_TIME";
    public static final String MODIFIED_TIME="BASE::MODIFIED_TIME";
    public static final String LOCALE_CODE="BASE::LOCALE_CODE";
    public static final String TAG="BASE::TAG";
    public static final String SUB_SYSTEM="BASE::SUB_SYSTEM";
    public static final String PROVIDER="BASE::PROVIDER";
    public static final String MESSAGE="BASE::MESSAGE";
    public static final String PARAMETER_COUNT="BASE::PARAMETER_COUNT";


    /**
     * Set to true by create, so a freshly created locale string starts out enabled.
     */
    public static final String META_IS_ENABLED="BASE::IS_ENABLED";


    /**
     * The context must supply both the JOM library, used to create the raw record, and the API
     * library, which the wrapper receives.
     */
    public static LocaleString create(Context context) throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Library jomLibrary=context.getJOMLibrary();
        TypeDescription metadataType=jomLibrary.getMetadataTypeDescription(OBJECT_TYPE);
        com.torrono.cms.t2.jom.ifc.Metadata jomMetadata=jomLibrary.createMetadata(metadataType.getSID());
        // Set unconditionally here, whereas MetadataImpl.create only fills in the enabled flag
        // when the new record has no value for it.
        jomMetadata.setPropertyValue(META_IS_ENABLED,new Boolean(true));
        return new LocaleStringImpl(context.getItLibrary(), jomMetadata);
    }

    /**
     * The parent constructor wraps the library in a Context with no workspace, which is enough for
     * metadata access.
     */
    public LocaleStringImpl(Library myLib, Metadata myMetadata) throws WorkteamException {
        super(myLib, myMetadata);
        this.myLibrary=myLib;
    }

    /**
     * Returns the create date for the object
     */
    public Date getCreateDate() throws WorkteamException {
        // Returns null when the property is unset, and the cast fails if the stored value is not a
        // Date.
        return (Date)getPropertyValue(CREATED_TIME);
    }

    /**
     * Returns the last modified date for the object
     */
    public Date getModifiedDate() throws WorkteamException {
        return (Date)getPropertyValue(MODIFIED_TIME);
    }

    public void setLocale(Locale locale) throws WorkteamException {
        // Stores the Locale's string form, for example Locale("en","US") becomes "en_US". A locale
        // whose string form is empty is rejected in the same way as null.
        if (locale != null && locale.toString().length() != 0)
            setPropertyValue(LOCALE_CODE, locale.toString());
        else
            throw new WorkteamException("Please specify the locale code");
    }

    public Locale getLocale() throws WorkteamException {
        // A locale code must have been stored first, because the parser calls indexOf on the
        // string it is given.
        String localeCode = (String) getPropertyValue(LOCALE_CODE);
        return getLocale(localeCode);
    }

    public void setTag(String tag) throws WorkteamException {
        // Calling toString on a String returns the string itself, so this check only rejects null
        // and "".
        if (tag != null && tag.toString().length() != 0)
            setPropertyValue(TAG, tag);
        else
            throw new WorkteamException("Please specify the tag");
    }

    public String getTag() throws WorkteamException {
        return  (String) getPropertyValue(TAG);
    }

    public void setProvider(String provider) throws WorkteamException {
        if (provider != null && provider.toString().length() != 0)
            setPropertyValue(PROVIDER, provider);
        else
            throw new WorkteamException("Please specify the provider name");
    }

    public String getProvider() throws WorkteamException {
        return  (String) getPropertyValue(PROVIDER);
    }

    public void setSubsystem(String subsystem) throws WorkteamException {
        if (subsystem != null && subsystem.toString().length() != 0)
            setPropertyValue(SUB_SYSTEM, subsystem);
        else
            throw new WorkteamException("Please specify the subsystem");
    }

    public String getSubsystem() throws WorkteamException {
        return  (String) getPropertyValue(SUB_SYSTEM);
    }

    public String getMessage() throws WorkteamException {
        return (String)getPropertyValue(MESSAGE);
    }

    public void setMessage(String message) throws WorkteamException {
        // Unlike the tag and locale setters, this does no validation, so null and empty messages
        // are passed through.
        setPropertyValue(MESSAGE, message);
    }

    public void setParameterCount(Integer parameterCount) throws WorkteamException {
        setPropertyValue(PARAMETER_COUNT, parameterCount);
    }

    public Integer getParameterCount() throws WorkteamException {
        return (Integer)getPropertyValue(PARAMETER_COUNT);
    }

    /**
     * Splits at the first underscore only. "en_US" gives language "en" and country "US", "en"
     * gives country "", and "en_US_POSIX" gives country "US_POSIX". A code that starts with "_",
     * such as "_US", has index 0 and is used whole as the language.
     */
    private Locale getLocale(String locale) {
        String language="";
        String country="";
        int index = locale.indexOf('_');
        if (index > 0) {
            language = locale.substring(0, index);
            country = locale.substring(index + 1);
        }
        else {
            language = locale;
        }
        return new Locale(language, country);
    }
}
