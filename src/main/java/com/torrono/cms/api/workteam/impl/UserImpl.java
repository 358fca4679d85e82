/*
 * Presents a person-class trustee from the repository as a User, exposing its profile, locale,
 * library, password and notification settings. Almost every getter and setter goes through the
 * inherited getPropertyValue/setPropertyValue, keyed by one of the "BASE::" or "APP::" names
 * declared below. Object-valued settings (assistant, preferences facility, home-page workspace,
 * delivery mode and priority) are stored as an id or SID and turned back into objects on read
 * through the library or session. Worklists, favorites, subscriptions and checkout summaries all
 * live in the preferences facility, so they only work once that facility's id has been set.
 * Summary delivery time is stored in GMT minutes and converted with the user's own time zone
 * offset on each read and write.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CheckoutSummary;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Favorites;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Worklist;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.Trustee;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A User backed by a person trustee: TrusteeImpl supplies the underlying trustee, its property
 * access and its context, and this class adds the person-specific keys and the lookups that
 * resolve stored ids into objects.
 */
public class UserImpl extends TrusteeImpl implements User
{
    /**
     * The library passed to the constructor, kept here so stored SIDs for the assistant, delivery
     * modes and delivery priorities can be resolved later; it is cast to LibraryImpl wherever it
     * is used.
     */
    private Library myLibrary;    

    /**
     * Property keys on the trustee; each accessor below reads or writes exactly one of them, so
     * renaming a constant changes which stored attribute the matching getter and setter use.
     */
    private static final String LASTNAME                 = "BASE::NAME_LAST";
    private static final String FIRSTNAME                = "BASE::NAME_FIRST";
    private static final String MIDDLENAME               = "BASE::NAME_MIDDLE";
    private static final String FULLNAME                 = "BASE::NAME_FULL";
    private static final String SUFFIXNAME               = "BASE::NAME_SUFFIX";
    private static final String SALUTATION               = "BASE::NAME_SALUTATION";
    private static final String TITLE                    = "BASE::JOB_TITLE";
    private static final String GENDER                   = "BASE::GENDER";
    private static final String ANNIVERSARY              = "BASE::ANNIVERSARY";
    private static final String BIRTHDATE                = "BASE::BIRTHDATE";
    private static final String ASSISTANT_RSID           = "BASE::ASSISTANT_RSID";
    private static final String EMAIL_1                  = "BASE::EMAIL_1";
    private static final String EMAIL_2                  = "BASE::EMAIL_2";
    private static final String EMAIL_3                  = "BASE::EMAIL_3";
    private static final String EMAIL_FORMAT_1           = "BASE::EMAIL_FORMAT_1";
    private static final String EMAIL_FORMAT_2           = "BASE::EMAIL_FORMAT_2";
    private static final String EMAIL_FORMAT_3           = "BASE::EMAIL_FORMAT_3";
    private static final String IM_ID                    = "BASE::IM_ID";
    private static final String PHONE_HOME               = "BASE::PHONE_HOME";
    private static final String PHONE_BUSINESS           = "BASE::PHONE_BUSINESS";
    private static final String PHONE_MOBILE             = "BASE::PHONE_MOBILE";
    private static final String PHONE_PAGER              = "BASE::PHONE_PAGER";
    private static final String PHONE_OTHER              = "BASE::PHONE_OTHER";
    private static final String FAX_HOME                 = "BASE::FAX_HOME";
    private static final String FAX_BUSINESS             = "BASE::FAX_BUSINESS";
    private static final String FAX_OTHER                = "BASE::FAX_OTHER";
    private static final String MAILING_ADDRESS          = "BASE::MAILING_ADDRESS";
    private static final String BA_DEPARTMENT            = "BASE::BA_DEPARTMENT";
    private static final String BA_LOCATION              = "BASE::BA_LOCATION";
    private static final String BA_COMPANY               = "BASE::BA_COMPANY";
    private static final String BA_STREET_1              = "BASE::BA_STREET_1";
    private static final String BA_STREET_2              = "BASE::BA_STREET_2";
    private static final String BA_POBOX                 = "BASE::BA_POBOX";
    private static final String BA_CITY                  = "BASE::BA_CITY";
    private static final String BA_STATE                 = "BASE::BA_STATE";
    private static final String BA_COUNTRY               = "BASE::BA_COUNTRY";
    private static final String BA_POSTAL_CODE           = "BASE::BA_POSTAL_CODE";
    private static final String HA_STREET_1              = "BASE::HA_STREET_1";
    private static final String HA_STREET_2              = "BASE::HA_STREET_2";
    private static final String HA_POBOX                 = "BASE::HA_POBOX";
    private static final String HA_CITY                  = "BASE::HA_CITY";
    private static final String HA_STATE                 = "BASE::HA_STATE";
    private static final String HA_COUNTRY               = "BASE::HA_COUNTRY";
    private static final String HA_POSTAL_CODE           = "BASE::HA_POSTAL_CODE";
    private static final String WP_HOME                  = "BASE::WP_HOME";
    private static final String WP_BUSINESS              = "BASE::WP_BUSINESS";
    private static final String WP_OTHER                 = "BASE::WP_OTHER";
    private static final String LOGONNAME                = "BASE::UID";
    private static final String DOMAIN                   = "BASE::DOMAIN";
    private static final String PASSWORD                 = "BASE::PASSWORD";
    private static final String COMPANY                  = "BASE::COMPANY";
    private static final String LANGUAGE                 = "BASE::LOCALE_LANGUAGE";
    private static final String COUNTRY                  = "BASE::LOCALE_COUNTRY";
    private static final String TIMEZONE                 = "BASE::LOCALE_TIMEZONE";
    private static final String WORKSPACE_LIBRARY        = "BASE::WORKSPACE_LIBRARY";
    private static final String HOME_LIBRARY             = "BASE::HOME_LIBRARY";
    private static final String ACCESSIBLE_LIBRARY_LIST  = "BASE::ACCESSIBLE_LIBRARY_LIST";
    /**
     * These three keys use the "APP::" prefix instead of "BASE::", but they go through the same
     * inherited property calls as the rest.
     */
    private static final String NEWITEM                  = "APP::NEW_ITEM_INDICATOR";
    private static final String QUESTION                 = "APP::PWD_QUESTION";
    private static final String ANSWER                   = "APP::PWD_ANSWER";

    // Constructor
    public UserImpl(Library library, TrusteeContainerImpl parent, Trustee baseTrustee) throws WorkteamException
    {
        // The superclass must be built first because the class check on the next line reads the
        // trustee class from it.
        super(library, parent, baseTrustee);
        myLibrary = library;
        // Only person-class trustees may be wrapped; any other class (a group, for example) is
        // refused here, so every UserImpl that exists holds a person trustee.
        if (getTrusteeClass().getType() != com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.PERSONCLASS.getType())
        {
            throw new WorkteamException("Cannot create an User from this Trustee object");
        }
    }

    /**
     * A user is a leaf in the trustee tree, so this always throws, whatever class is requested.
     */
    public com.torrono.cms.api.workteam.Trustee createChildTrustee(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException
    {
        // NA - no children can be created on top of a user
    	 throw new WorkteamException("No children can be created below a User object");
    }

    /**
     * Decides administrator status from the trustee's parent RSID alone; only the direct parent is
     * checked, so belonging to that group through a deeper ancestor does not count.
     */
    public boolean isRMAdmin() throws WorkteamException
    {
        boolean result = false;
        Trustee trustee = getJOMTrustee();

        // The user is defined to be a RMAdmin if the user is a
        // child of the RM trustee group. The RM Trustee group rsid = 7.
        Integer sid = (Integer)trustee.getPropertyValue(SchemaDefines202.DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY);
        if (sid.intValue() == 7)
        {
            result = true;
        }
        return result;
    }

    /**
     * From here to the library section each setter writes one key and each getter reads it back
     * and casts it to the declared type; no validation or format conversion takes place, so the
     * stored value is whatever the caller passed.
     */
    public void setLastName(String lastName) throws WorkteamException
    {
        setPropertyValue(LASTNAME, lastName);
    }

    public String getLastName() throws WorkteamException
    {
        return (String)getPropertyValue(LASTNAME);
    }

    public void setMiddleName(String middleName) throws WorkteamException
    {
        setPropertyValue(MIDDLENAME, middleName);
    }

    public String getMiddleName() throws WorkteamException
    {
        return (String)getPropertyValue(MIDDLENAME);
    }

    public void setFirstName(String firstName) throws WorkteamException
    {
        setPropertyValue(FIRSTNAME, firstName);
    }

    public String getFirstName() throws WorkteamException
    {
        return (String)getPropertyValue(FIRSTNAME);
    }

    public void setFullName(String fullName) throws WorkteamException
    {
        setPropertyValue(FULLNAME, fullName);
    }

    public String getFullName() throws WorkteamException
    {
        return (String)getPropertyValue(FULLNAME);
    }

    public void setSuffix(String suffix) throws WorkteamException
    {
        setPropertyValue(SUFFIXNAME, suffix);
    }

    public String getSuffix() throws WorkteamException
    {
        return (String)getPropertyValue(SUFFIXNAME);
    }

    public void setSalutation(String salutation) throws WorkteamException
    {
        setPropertyValue(SALUTATION, salutation);
    }

    public String getSalutation() throws WorkteamException
    {
        return (String)getPropertyValue(SALUTATION);
    }

    public void setTitle(String title) throws WorkteamException
    {
        setPropertyValue(TITLE, title);
    }

    public String getTitle() throws WorkteamException
    {
        return (String)getPropertyValue(TITLE);
    }

    public void setGender(String gender) throws WorkteamException
    {
        setPropertyValue(GENDER, gender);
    }

    public String getGender() throws WorkteamException
    {
        return (String)getPropertyValue(GENDER);
    }

    /**
     * Date-valued properties are stored and returned as java.util.Date with no time zone handling,
     * unlike the summary time further down.
     */
    public void setAnniversaryDate(Date anniversary) throws WorkteamException
    {
        setPropertyValue(ANNIVERSARY, anniversary);
    }

    public Date getAnniversaryDate() throws WorkteamException
    {
        return (Date)getPropertyValue(ANNIVERSARY);
    }

    public void setBirthDate(Date birthDate) throws WorkteamException
    {
        setPropertyValue(BIRTHDATE, birthDate);
    }

    public Date getBirthDate() throws WorkteamException
    {
        return (Date)getPropertyValue(BIRTHDATE);
    }

    /**
     * The assistant is kept as a reference, not a copy: only the other user's SID is stored, and
     * it must be a UserImpl for the cast to succeed.
     */
    public void setAssistant(User assistant) throws WorkteamException
    {
        setPropertyValue(ASSISTANT_RSID, ((UserImpl)assistant).getSID());
    }

    public User getAssistant() throws WorkteamException
    {
        // Reads the stored SID and resolves it through the library, so the User returned is
        // whatever trustee the library now holds under that SID.
        Integer sid = (Integer) getPropertyValue(ASSISTANT_RSID);
        return (User)((LibraryImpl)myLibrary).getTrustee(sid);        
    }

    public void setEmail1(String email) throws WorkteamException
    {
        setPropertyValue(EMAIL_1, email);
    }

    public String getEmail1() throws WorkteamException
    {
        return (String)getPropertyValue(EMAIL_1);
    }

    public void setEmail2(String email) throws WorkteamException
    {
        setPropertyValue(EMAIL_2, email);
    }

    public String getEmail2() throws WorkteamException
    {
        return (String)getPropertyValue(EMAIL_2);
    }

    public void setEmail3(String email) throws WorkteamException
    {
        setPropertyValue(EMAIL_3, email);
    }

    public String getEmail3() throws WorkteamException
    {
        return (String)getPropertyValue(EMAIL_3);
    }

    public void setEmailFormat1(String emailFormat) throws WorkteamException
    {
        setPropertyValue(EMAIL_FORMAT_1, emailFormat);
    }

    public String getEmailFormat1() throws WorkteamException
    {
        return (String)getPropertyValue(EMAIL_FORMAT_1);
    }

    public void setEmailFormat2(String emailFormat) throws WorkteamException
    {
        setPropertyValue(EMAIL_FORMAT_2, emailFormat);
    }

    public String getEmailFormat2() throws WorkteamException
    {
        return (String)getPropertyValue(EMAIL_FORMAT_2);
    }

    public void setEmailFormat3(String emailFormat) throws WorkteamException
    {
        setPropertyValue(EMAIL_FORMAT_3, emailFormat);
    }

    public String getEmailFormat3() throws WorkteamException
    {
        return (String)getPropertyValue(EMAIL_FORMAT_3);
    }

    public void setInstantMessagingID(String id) throws WorkteamException
    {
        setPropertyValue(IM_ID, id);
    }

    public String getInstantMessagingID() throws WorkteamException
    {
        return (String)getPropertyValue(IM_ID);
    }

    public void setHomePhone(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(PHONE_HOME, phoneNumber);
    }

    public String getHomePhone() throws WorkteamException
    {
        return (String)getPropertyValue(PHONE_HOME);
    }

    public void setBusinessPhone(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(PHONE_BUSINESS, phoneNumber);
    }

    public String getBusinessPhone() throws WorkteamException
    {
        return (String)getPropertyValue(PHONE_BUSINESS);
    }

    public void setMobilePhone(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(PHONE_MOBILE, phoneNumber);
    }

    public String getMobilePhone() throws WorkteamException
    {
        return (String)getPropertyValue(PHONE_MOBILE);
    }

    public void setPagerPhone(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(PHONE_PAGER, phoneNumber);
    }

    public String getPagerPhone() throws WorkteamException
    {
        return (String)getPropertyValue(PHONE_PAGER);
    }

    public void setOtherPhone(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(PHONE_OTHER, phoneNumber);
    }

    public String getOtherPhone() throws WorkteamException
    {
        return (String)getPropertyValue(PHONE_OTHER);
    }

    public void setHomeFax(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(FAX_HOME, phoneNumber);
    }

    public String getHomeFax() throws WorkteamException
    {
        return (String)getPropertyValue(FAX_HOME);
    }

    public void setBusinessFax(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(FAX_BUSINESS, phoneNumber);
    }

    public String getBusinessFax() throws WorkteamException
    {
        return (String)getPropertyValue(FAX_BUSINESS);
    }

    public void setOtherFax(String phoneNumber) throws WorkteamException
    {
        setPropertyValue(FAX_OTHER, phoneNumber);
    }

    public String getOtherFax() throws WorkteamException
    {
        return (String)getPropertyValue(FAX_OTHER);
    }

    public void setMailingAddress(String address) throws WorkteamException
    {
        setPropertyValue(MAILING_ADDRESS, address);
    }

    public String getMailingAddress() throws WorkteamException
    {
        return (String)getPropertyValue(MAILING_ADDRESS);
    }

    public void setBusinessDepartment(String department) throws WorkteamException
    {
        setPropertyValue(BA_DEPARTMENT, department);
    }

    public String getBusinessDepartment() throws WorkteamException
    {
        return (String)getPropertyValue(BA_DEPARTMENT);
    }

    public void setBusinessLocation(String location) throws WorkteamException
    {
        setPropertyValue(BA_LOCATION, location);
    }

    public String getBusinessLocation() throws WorkteamException
    {
        return (String)getPropertyValue(BA_LOCATION);
    }

    public void setBusinessCompany(String company) throws WorkteamException
    {
        setPropertyValue(BA_COMPANY, company);
    }

    public String getBusinessCompany() throws WorkteamException
    {
        return (String)getPropertyValue(BA_COMPANY);
    }

    public void setBusinessStreet1(String street) throws WorkteamException
    {
        setPropertyValue(BA_STREET_1, street);
    }

    public String getBusinessStreet1() throws WorkteamException
    {
        return (String)getPropertyValue(BA_STREET_1);
    }

    public void setBusinessStreet2(String street) throws WorkteamException
    {
        setPropertyValue(BA_STREET_2, street);
    }

    public String getBusinessStreet2() throws WorkteamException
    {
        return (String)getPropertyValue(BA_STREET_2);
    }

    public void setBusinessPostOfficeBox(String pobox) throws WorkteamException
    {
        setPropertyValue(BA_POBOX, pobox);
    }

    public String getBusinessPostOfficeBox() throws WorkteamException
    {
        return (String)getPropertyValue(BA_POBOX);
    }

    public void setBusinessCity(String city) throws WorkteamException
    {
        setPropertyValue(BA_CITY, city);
    }

    public String getBusinessCity() throws WorkteamException
    {
        return (String)getPropertyValue(BA_CITY);
    }

    public void setBusinessState(String state) throws WorkteamException
    {
        setPropertyValue(BA_STATE, state);
    }

    public String getBusinessState() throws WorkteamException
    {
        return (String)getPropertyValue(BA_STATE);
    }

    public void setBusinessCountry(String country) throws WorkteamException
    {
        setPropertyValue(BA_COUNTRY, country);
    }

    public String getBusinessCountry() throws WorkteamException
    {
        return (String)getPropertyValue(BA_COUNTRY);
    }

    public void setBusinessPostalCode(String postalCode) throws WorkteamException
    {
        setPropertyValue(BA_POSTAL_CODE, postalCode);
    }

    public String getBusinessPostalCode() throws WorkteamException
    {
        return (String)getPropertyValue(BA_POSTAL_CODE);
    }

    public void setHomeStreet1(String street) throws WorkteamException
    {
        setPropertyValue(HA_STREET_1, street);
    }

    public String getHomeStreet1() throws WorkteamException
    {
        return (String)getPropertyValue(HA_STREET_1);
    }

    public void setHomeStreet2(String street) throws WorkteamException
    {
        setPropertyValue(HA_STREET_2, street);
    }

    public String getHomeStreet2() throws WorkteamException
    {
        return (String)getPropertyValue(HA_STREET_2);
    }

    public void setHomePostOfficeBox(String pobox) throws WorkteamException
    {
        setPropertyValue(HA_POBOX, pobox);
    }

    public String getHomePostOfficeBox() throws WorkteamException
    {
        return (String)getPropertyValue(HA_POBOX);
    }

    public void setHomeCity(String city) throws WorkteamException
    {
        setPropertyValue(HA_CITY, city);
    }

    public String getHomeCity() throws WorkteamException
    {
        return (String)getPropertyValue(HA_CITY);
    }

    public void setHomeState(String state) throws WorkteamException
    {
        setPropertyValue(HA_STATE, state);
    }

    public String getHomeState() throws WorkteamException
    {
        return (String)getPropertyValue(HA_STATE);
    }

    public void setHomeCountry(String country) throws WorkteamException
    {
        setPropertyValue(HA_COUNTRY, country);
    }

    public String getHomeCountry() throws WorkteamException
    {
        return (String)getPropertyValue(HA_COUNTRY);
    }

    public void setHomePostalCode(String postalCode) throws WorkteamException
    {
        setPropertyValue(HA_POSTAL_CODE, postalCode);
    }

    public String getHomePostalCode() throws WorkteamException
    {
        return (String)getPropertyValue(HA_POSTAL_CODE);
    }

    public void setHomeWebPage(String webPage) throws WorkteamException
    {
        setPropertyValue(WP_HOME, webPage);
    }

    public String getHomeWebPage() throws WorkteamException
    {
        return (String)getPropertyValue(WP_HOME);
    }

    public void setBusinessWebPage(String webPage) throws WorkteamException
    {
        setPropertyValue(WP_BUSINESS, webPage);
    }

    public String getBusinessWebPage() throws WorkteamException
    {
        return (String)getPropertyValue(WP_BUSINESS);
    }

    public void setOtherWebPage(String webPage) throws WorkteamException
    {
        setPropertyValue(WP_OTHER, webPage);
    }

    public String getOtherWebPage() throws WorkteamException
    {
        return (String)getPropertyValue(WP_OTHER);
    }

    /**
     * The logon name is the trustee's "BASE::UID" property.
     */
    public void setLogonName(String logonName) throws WorkteamException
    {
        setPropertyValue(LOGONNAME, logonName);
    }

    public String getLogonName() throws WorkteamException
    {
        return (String)getPropertyValue(LOGONNAME);
    }

    /**
     * The domain can only be read here; this class has no setter for it.
     */
    public String getDomain() throws WorkteamException
    {
        return (String)getPropertyValue(DOMAIN);
    }

    /**
     * Password changes go to the underlying trustee's own changePassword call, not to
     * setPropertyValue, so nothing in this class writes the PASSWORD key directly.
     */
    public void changePassword(String password) throws WorkteamException
    {
        getJOMTrustee().changePassword(password);
    }

    public String getPassword() throws WorkteamException
    {
        return (String)getPropertyValue(PASSWORD);
    }

    public void setLanguage(String language) throws WorkteamException
    {
        setPropertyValue(LANGUAGE, language);
    }

    public String getLanguage() throws WorkteamException
    {
        return (String)getPropertyValue(LANGUAGE);
    }

    public void setCountry(String country) throws WorkteamException
    {
        setPropertyValue(COUNTRY, country);
    }

    public String getCountry() throws WorkteamException
    {
        return (String)getPropertyValue(COUNTRY);
    }

    /**
     * The string stored here is what getTimeZoneOffset passes to TimeZone.getTimeZone, so it
     * changes how summary times are converted from now on, but values already stored are not
     * recalculated.
     */
    public void setTimeZone(String timezone) throws WorkteamException
    {
        setPropertyValue(TIMEZONE, timezone);
    }

    public String getTimeZone() throws WorkteamException
    {
        return (String)getPropertyValue(TIMEZONE);
    }

    public void setNewItemIndicator(String indicator) throws WorkteamException
    {
        setPropertyValue(NEWITEM, indicator);
    }

    public String getNewItemIndicator() throws WorkteamException
    {
        return (String)getPropertyValue(NEWITEM);
    }

    public void setQuestion(String question) throws WorkteamException
    {
        setPropertyValue(QUESTION, question);
    }

    public String getQuestion() throws WorkteamException
    {
        return (String)getPropertyValue(QUESTION);
    }

    public void setAnswer(String answer) throws WorkteamException
    {
        setPropertyValue(ANSWER, answer);
    }

    public String getAnswer() throws WorkteamException
    {
        return (String)getPropertyValue(ANSWER);
    }

    ////////////////////////////////////////////////////
    // Library related
    public String getWorkspaceLibraryName() throws WorkteamException
    {
        // Each library accessor returns only a name; turning it into a Library object is left to
        // the caller.
        return (String)getPropertyValue(WORKSPACE_LIBRARY);
    }

    /**
     * The accessible-library list is multi-valued, so it is read with getPropertyValueCollection,
     * not cast from a single value.
     */
    public Collection getAllLibraryNames() throws WorkteamException
    {
        return getPropertyValueCollection(ACCESSIBLE_LIBRARY_LIST);
    }

    public String getHomeLibraryName() throws WorkteamException
    {
        return (String)getPropertyValue(HOME_LIBRARY);
    }

    ////////////////////////////////////////////////////
    // Preferences related
    
    private static final String PREFERENCES_FACILITY      = "BASE::PREFERENCES_FACILITY"; // The id of the facility for preferences data
    private static final String HOME_PAGE_WORKSPACE       = "BASE::HOME_PAGE_WORKSPACE"; // The id of the workspace for home page
    /**
     * A Boolean flag; isPasswordExpired treats a null value the same as false.
     */
    private static final String DOES_PASSWORD_EXPIRE      = "BASE::DOES_PASSWORD_EXPIRE";
    /**
     * Last password change time; isPasswordExpired uses the trustee's creation time when this is
     * null.
     */
    private static final String PASSWORD_MODIFIED_TIME    = "BASE::PASSWORD_MODIFIED_TIME";

    /**
     * Stores only the facility's id; getPreferencesFacility later uses that same id both to find
     * the owning library and to fetch the object.
     */
    public void setPreferencesFacility(Facility facility) throws WorkteamException
    {
        setPropertyValue(PREFERENCES_FACILITY, facility.getId());
    }
    
    public Facility getPreferencesFacility() throws WorkteamException
    {
		Facility retFacility = null;

		// A null id means no preferences facility has been set, and the method then returns null
		// without touching the session.
		String facilityID = (String) getPropertyValue(PREFERENCES_FACILITY);

		if (facilityID != null)
		{
			// The session comes from the context's library, so the facility may belong to a
			// different library than myLibrary.
			Session session = getContext().getItLibrary().getSession();

			// The same id is passed to getLibraryById and then to getObjectById, so the id alone
			// must be enough to find its library.
			LibraryImpl lib = (LibraryImpl) session
					.getLibraryById(facilityID);

			retFacility = (Facility) lib.getObjectById(facilityID);
		}
		
		return retFacility;
    }

    /**
     * Same storage scheme as the preferences facility: only the workspace id is kept.
     */
    public void setHomePageWorkspace(Workspace workspace) throws WorkteamException
    {
        setPropertyValue(HOME_PAGE_WORKSPACE, workspace.getId());
    }
    
    public Workspace getHomePageWorkspace() throws WorkteamException
    {
		Workspace retWorkspace = null;

		// A null id returns null; otherwise the workspace is looked up the same way as the
		// preferences facility, through the session by its own id.
		String wsID = (String) getPropertyValue(HOME_PAGE_WORKSPACE);

		if (wsID != null)
		{
			Session session = getContext().getItLibrary().getSession();

			LibraryImpl lib = (LibraryImpl) session
					.getLibraryById(wsID);

			retWorkspace = (Workspace) lib.getObjectById(wsID);
		}
		
		return retWorkspace;
    }

    /**
     * Works out expiry as last change (or creation) time plus a server-wide number of days, and
     * compares that with the server clock, not the local one.
     */
    public boolean isPasswordExpired() throws WorkteamException
    {
        boolean retBool = false;
        ConfigurationEntry configEntry;
        String expireDaysStr;
        Date pwdModifiedTime;
        Boolean doesPwdExpire;
        
        // Get the server configuration parameter - password expiration days
        Long sid = new Long(1L);
        // Configuration entry 1 holds the expiration period in days as a string under
        // "BASE::VALUE".
        configEntry = getContext().getJOMLibrary().getConfigurationEntry(sid);
        
        expireDaysStr = (String)configEntry.getPropertyValue("BASE::VALUE");
        // Days to milliseconds: 90 days gives 90 * 24 * 60 * 60 * 1000 = 7,776,000,000 ms; the
        // multiplication is done in long because of the parsed long, so it does not overflow for
        // large day counts. The lookup and parse run before the flag is checked, so a non-numeric
        // value makes Long.parseLong throw even for users whose password never expires.
        long expMSecs = Long.parseLong(expireDaysStr) * 24 * 60 * 60 * 1000;

        pwdModifiedTime = (Date)getPropertyValue(PASSWORD_MODIFIED_TIME);
        // A password that was never changed has no modified time, so the trustee's creation time
        // is used as the starting point.
        if (pwdModifiedTime == null)
        {
            pwdModifiedTime = (Date)getPropertyValue("BASE::CREATED_TIME");            
        }

        // even though there is a policy that passwords will expire (and therefore we may get a non-null value
        // for pwdModifiedTime), it may not be valid if it has not yet changed
        doesPwdExpire = (Boolean)getPropertyValue(DOES_PASSWORD_EXPIRE);
        // Only an explicit TRUE can report expiry; a null or FALSE flag leaves the result false
        // whatever the dates are.
        if (doesPwdExpire != null && doesPwdExpire.booleanValue() == true)
        {
            // Example: a password changed at time T with a 90-day period expires at T +
            // 7,776,000,000 ms.
            long expTime = pwdModifiedTime.getTime() + expMSecs;
           
            long currTime = getContext().getItLibrary().getServerTime().getTime();

            // Strictly greater, so at exactly the expiry millisecond the password is not yet
            // expired.
            if(currTime > expTime)
                    retBool = true;
        }

        return retBool;
    }
    
    ////////////////////////////////////////////////////
    // Document, favorites, and home transient worklists

    public Worklist getLastVisitedWorklist() throws WorkteamException
    {
        // Each call builds a fresh worklist object on the preferences facility with a fixed name
        // and type and refreshes it, so the caller always gets the stored contents and two calls
        // return separate objects.
        Worklist worklist = new WorklistImpl(getPreferencesFacility(), "User Last Visited", WorklistImpl.LAST_VISITED_TYPE);
        worklist.refresh();
        return worklist;
    }

    public Worklist getDocumentWorklist() throws WorkteamException
    {
        Worklist worklist = new WorklistImpl(getPreferencesFacility(), "User Documents", WorklistImpl.DOCUMENT_TYPE);
        worklist.refresh();
        return worklist;
    }

    /**
     * The favorites worklist is stored under the name "User Hot List" with the favorites type; it
     * is a worklist, separate from the Favorites object returned by getFavorites.
     */
    public Worklist getFavoritesWorklist() throws WorkteamException
    {
        Worklist worklist = new WorklistImpl(getPreferencesFacility(), "User Hot List", WorklistImpl.FAVORITES_TYPE);
        worklist.refresh();
        return worklist;
    }

    /**
     * The worklist must be a WorklistImpl, as the ones returned above are; deletion goes through
     * that object's own delete.
     */
    public void deleteWorklist(Worklist worklist) throws WorkteamException
    {
        ((WorklistImpl)worklist).delete();
    }

    ////////////////////////////////////////////////////
    // Favorites (User Favorities)
    public Favorites getFavorites() throws WorkteamException
    {
        // Always refresh the collection
        Favorites favorites = new FavoritesImpl("User Favorites", getPreferencesFacility());
        // Refreshing right after construction loads the stored entries, so a new object is never
        // handed back empty by mistake.
        favorites.refresh();
        return favorites;
    }
    
    public void deleteFavorites(Favorites favorites) throws WorkteamException
    {
        ((FavoritesImpl)favorites).delete();
        // Assigning null only clears the local parameter; the caller's reference is unchanged and
        // still points at the deleted object.
        favorites = null;
    }

    ////////////////////////////////////////////////////
    // Notification subscriptions
    public Subscriptions getSubscriptions() throws WorkteamException
    {
        // Always refresh the collection
        Subscriptions subscriptions = new SubscriptionsImpl(getPreferencesFacility(), "User Subscriptions");
        // As with favorites, a new object is built on the preferences facility and refreshed each
        // time, so changes made elsewhere show up on the next call.
        subscriptions.refresh();
        return subscriptions;
    }
    
    /**
     * The argument must be a SubscriptionsImpl for the cast to succeed.
     */
    public void deleteSubscriptions(Subscriptions subscriptions) throws WorkteamException
    {
        ((SubscriptionsImpl)subscriptions).delete();
    }

    /**
     * Each key holds the SID of a delivery mode; getDeliveryMode picks one of the two by delivery
     * priority.
     */
    private static final String DELIVERY_MODE_IMMEDIATE  = "BASE::NE_DELIVERY_MODE_IMMEDIATE";
    private static final String DELIVERY_MODE_SUMMARY    = "BASE::NE_DELIVERY_MODE_SUMMARY";

    /**
     * This setter writes only the immediate-mode key; null clears it, and otherwise the mode's SID
     * is stored, so the mode must be a DeliveryModeImpl.
     */
    public void setDeliveryMode(DeliveryMode deliveryMode) throws WorkteamException
    {
        if (deliveryMode == null)
        {
            setPropertyValue(DELIVERY_MODE_IMMEDIATE, null);
        }
        else
        {
            setPropertyValue(DELIVERY_MODE_IMMEDIATE, ((DeliveryModeImpl)deliveryMode).getSID());
        }
        
    }
    
    /**
     * Maps a priority name to one of the two stored mode SIDs and resolves it through the library;
     * "User_Preference" is replaced by the user's stored priority first.
     */
    public DeliveryMode getDeliveryMode(DeliveryPriority deliveryPriority) throws WorkteamException
    {
        Integer mode = null;
        
        if (deliveryPriority == null)
        {
            throw new WorkteamException("The delivery priority is null");
        }
        // Names are compared exactly, case included: "Immediate" reads the immediate key and
        // "Summary" reads the summary key.
        if (deliveryPriority.getName().equals("Immediate"))
        {
            mode = (Integer) getPropertyValue(DELIVERY_MODE_IMMEDIATE);
        }
        else if (deliveryPriority.getName().equals("Summary"))
        {
            mode = (Integer) getPropertyValue(DELIVERY_MODE_SUMMARY);
        }
        else if (deliveryPriority.getName().equals("User_Preference"))
        {
            // The stored preference can only be Immediate or Summary, because
            // setUserDeliveryPreference refuses "User_Preference", so this step never needs to
            // resolve a preference again.
            DeliveryPriority dp = getUserDeliveryPreference();
            // No stored preference is an error here rather than a silent default.
            if (dp == null)
            {
                throw new WorkteamException("The user delivery preference is null");
            }
            if (dp.getName().equals("Immediate"))
            {
                mode = (Integer) getPropertyValue(DELIVERY_MODE_IMMEDIATE);
            }
            else if (dp.getName().equals("Summary"))
            {
                mode = (Integer) getPropertyValue(DELIVERY_MODE_SUMMARY);
            }
            else
            {
                throw new WorkteamException("Invalid user delivery preference");
            }
        }
        LibraryImpl libraryImpl = (LibraryImpl)myLibrary;
        // A priority name matching none of the three branches leaves mode null, and that null is
        // what is passed to the library's getDeliveryMode.
        return ((LibraryImpl)myLibrary).getDeliveryMode(mode);

    }

    /**
     * Minutes after midnight GMT, saved by setSummaryTime and converted back to local minutes by
     * getSummaryTime.
     */
    private static final String USER_SUMMARY_TIME        = "BASE::NE_USER_SUMMARY_TIME";

    /**
     * Sets the local time of day to deliver in minutes; it is stored as GMT.
     */
    public void setSummaryTime(Integer summaryTime) throws WorkteamException
    {
        // Null clears the stored time with no range check or conversion.
        if (summaryTime == null)
        {
            setPropertyValue(USER_SUMMARY_TIME, summaryTime);
        }
        else
        {
            int time = summaryTime.intValue();
            // A day has 1440 minutes, so valid local times are 0 through 1439; anything outside
            // throws before anything is stored.
            if (time < 0 || time >= 1440)
                throw new WorkteamException("Invalid time of day in minutes. It should from 0 to 1439 minutes");
            
            //  Convert passed-in local time to GMT time
            int GmtTime = time - this.getTimeZoneOffset();
            setPropertyValue(USER_SUMMARY_TIME, new Integer(GmtTime));
        }
    }
    
    /**
     * Gets the stored GMT time of day to deliver as local time in minutes.
     */
    public Integer getSummaryTime() throws WorkteamException
    {
        // Get time of day to deliver
        Object summaryTime = getPropertyValue(USER_SUMMARY_TIME);
        // An unset time returns null rather than applying an offset to nothing.
        if (summaryTime == null)
        {
            return null;
        }
        // Adding the current offset reverses setSummaryTime: a stored 480 with offset +60 gives
        // 540. The offset is taken at call time, so a daylight-saving change between write and
        // read shifts the result by the DST amount.
        int GMTTime = ((Integer) getPropertyValue(USER_SUMMARY_TIME)).intValue();
        
        //  Convert GMT time to local time
        return new Integer((GMTTime+this.getTimeZoneOffset()));
    }

    private static final String USER_PREFERENCE          = "BASE::NE_USER_PREFERENCE";
    private static final String COPY_TO_ASSISTANT        = "BASE::NE_COPY_TO_ASSISTANT";
    
    /**
     * Null clears the preference; otherwise the priority's SID is stored, so it must be a
     * DeliveryPriorityImpl.
     */
    public void setUserDeliveryPreference(DeliveryPriority deliveryPriority) throws WorkteamException
    {
        if (deliveryPriority == null)
        {
            setPropertyValue(USER_PREFERENCE, null);
        }
        else
        {
            // "User_Preference" is refused because it is the name that getDeliveryMode resolves
            // through this stored value, and a stored value must be Immediate or Summary.
            if (deliveryPriority.getName().equals("User_Preference"))
            {
                throw new WorkteamException("Set delivery preference to SUMMARY or IMMEDIATE");
            }
            setPropertyValue(USER_PREFERENCE, ((DeliveryPriorityImpl)deliveryPriority).getSID());
        }
    }

    public DeliveryPriority getUserDeliveryPreference() throws WorkteamException
    {
        // The stored SID is resolved through the library; with no value the method returns null,
        // which getDeliveryMode reports as an error for the "User_Preference" case.
        Integer value = (Integer) getPropertyValue(USER_PREFERENCE);

        if (value != null)
        {
            return ((LibraryImpl)myLibrary).getDeliveryPriority(value);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Returns time zone offset as number of minutes.
     */
    private int getTimeZoneOffset() throws WorkteamException
    {
        // Works out the user's current UTC offset in minutes from the stored time zone string,
        // using the JVM's default zone when none is stored.
        java.util.Calendar calendar       = null;
        long         offset = 0;

        try
        {
            String       strTimeZone = getTimeZone();
            if ( strTimeZone == null){
                calendar = new GregorianCalendar();
            }
            else{
                // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a mistyped
                // zone gives an offset of 0 rather than an exception.
                TimeZone     timeZone       = TimeZone.getTimeZone(strTimeZone);
                calendar = Calendar.getInstance(timeZone);
            }
            // Daylight saving is judged for the moment of the call, not for the summary time
            // itself, so the offset can differ between summer and winter calls.
            if ( calendar.getTimeZone().inDaylightTime(new Date())){
                // ZONE_OFFSET and DST_OFFSET are in milliseconds: for example 3,600,000 +
                // 3,600,000 gives 7,200,000.
                offset = calendar.get(Calendar.DST_OFFSET) + calendar.get(Calendar.ZONE_OFFSET);
            }
            else
                offset = calendar.get(Calendar.ZONE_OFFSET);
            // Milliseconds to minutes: 7,200,000 / 60,000 = 120.
            return (int) offset/(1000*60);
        }
        catch (Exception e)
        {
            // Any failure, including one from getTimeZone, is rethrown wrapped in a
            // WorkteamException so callers see a single exception type.
            throw new WorkteamException(e);
        }
    }

	// Checkout summaries are kept in the preferences facility
	public CheckoutSummary createCheckoutSummary(Version version)
			throws WorkteamException {

		// Every checkout-summary method resolves the preferences facility afresh through its
		// stored id and then delegates to it; none of them keeps the facility between calls.
		return getPreferencesFacility().createCheckoutSummary(version);
	}

	public Collection getCheckoutSummaries() throws WorkteamException {

		return getPreferencesFacility().getCheckoutSummaries();
	}

	public Collection getCheckoutSummariesByVersion(Version version)
			throws WorkteamException {

		return getPreferencesFacility().getCheckoutSummariesByVersion(version);
	}

	public Collection getCheckoutSummariesByVersionId(String versionId)
			throws WorkteamException {

		return getPreferencesFacility()
				.getCheckoutSummariesByVersionId(versionId);
	}

	public void deleteCheckoutSummaries() throws WorkteamException {

		getPreferencesFacility().deleteCheckoutSummaries();
	}

	public void deleteCheckoutSummary(CheckoutSummary checkoutSummary)
			throws WorkteamException {

		getPreferencesFacility().deleteCheckoutSummary(checkoutSummary);
	}

	/**
	 * Passes the id to the facility's deleteCheckoutSummaryByVersionId; the method's own name is
	 * spelled "Verson".
	 */
	public void deleteCheckoutSummaryByVersonId(String versionId)
			throws WorkteamException {

		getPreferencesFacility().deleteCheckoutSummaryByVersionId(versionId);
	}

	public void deleteCheckoutSummaryByVersion(Version version)
			throws WorkteamException {

		getPreferencesFacility().deleteCheckoutSummaryByVersion(version);
	}

	public Collection searchCheckoutSummaries(
			SearchArgument searchArgument) throws WorkteamException {

		// The search argument is handed to the facility unchanged, so the matching happens there
		// and not in this class.
		return getPreferencesFacility().searchCheckoutSummaries(searchArgument);
	}

}
