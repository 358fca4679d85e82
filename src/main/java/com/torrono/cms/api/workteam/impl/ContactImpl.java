package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * WorkSite Contact
 */
public class ContactImpl extends ItemImpl implements Contact
{

     /** The object type. */
    public static final String OBJECT_TYPE = "APP::CONTACT";

     /**
     * content representation of Contact.
     */
    private Content myContact;

    /** Property names. */
    private static final String P_SALUTATION = "APP::SALUTATION";
    /**
     * Each getter below casts the stored value to String. A property stored with another type
     * makes the getter throw ClassCastException.
     */
    private static final String P_FIRST_NAME = "APP::FIRST_NAME";
    private static final String P_LAST_NAME = "APP::LAST_NAME";
    /**
     * P_INITIAL backs the middle-initial accessors.
     */
    private static final String P_INITIAL = "APP::MIDDLE_INITIAL";
    private static final String P_SUFFIX =  "APP::SUFFIX";
    private static final String P_COMPANY = "APP::COMPANY";
    private static final String P_TITLE = "APP::JOB_TITLE";
    private static final String P_HOME_PHONE = "APP::HOME_PHONE";
    private static final String P_OFFICE_PHONE = "APP::OFFICE_PHONE";
    private static final String P_MOBILE = "APP::MOBILE_NUMBER";
    private static final String P_PAGER = "APP::PAGER_NUMBER";
    private static final String P_FAX = "APP::FAX_NUMBER";
    private static final String P_URL = "APP::URL";
    private static final String P_EMAIL = "APP::EMAIL";
    private static final String P_STREET = "APP::STREET";
    private static final String P_CITY = "APP::CITY";
    private static final String P_STATE = "APP::STATE";
    private static final String P_COUNTRY = "APP::COUNTRY";
    private static final String P_ZIPCODE = "APP::ZIPCODE";
    private static final String P_INFO = "APP::ADDITIONAL_INFO";

    /**
     * Factory methods.
     * Create a Contact.
     * @param context the project or workspace context in which the opertation is done.
     * @param parent the parent object
     * @param relTypeSID relationship type id
     * @return the newly created Contact
     * @exception WorkTeamException  if problems occur in creation
     */
    public static Contact create
        ( Context      context
        , Item         parent
        , Long         relTypeSID
    ) throws WorkteamException
    {
        // Contacts are content objects, not documents, so both the type lookup and the creation
        // use the content variants.
        Workspace  ws = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();
        TypeDescription     td = lib.getContentTypeDescription(OBJECT_TYPE);

        return new ContactImpl(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }


    /**
     * Constructor (new Contact Object ).
     * @param context        the WorkSite context in which the opertation is done.
     * @param parent         the parent item
     * @param contact        the contact object
     */
    public ContactImpl
        ( Context                  context
        , Item                     parent
        , Content                  contact
        , Long                     relTypeSID
        )
    {
         // myContact is the same object handed to the superclass, kept with its Content type.
         super(context, parent, contact, relTypeSID);
         myContact = contact;
     }

     /**
     * Constructor (existing Contact Object).
     * @param context        the WorkSite context in which the opertation is done.
     * @param parentID       the parent ID
     * @param item           the contact object
     */
    public ContactImpl
        ( Context      context
        , String       parentID
        , com.torrono.cms.t2.jom.ifc.Item  item
        ) throws WorkteamException
    {
        // The relationship type is fixed by name for existing contacts. The cast fails if the item
        // is not a Content.
        super(context, parentID, item, "APP::REL_DOCUMENT_CONTACT");
        myContact = (Content) item;
    }

    /**
     * Set the contact's salutation.
     * @param the contact's salutation.
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setSalutation(String salutation) throws WorkteamException
    {
        // Like every setter in this class, this passes the value straight to setPropertyValue. No
        // format or length check is made here, so type and multiplicity rules are enforced only by
        // the object type definition.
        setPropertyValue(P_SALUTATION, salutation);
    }

    /**
     * Get the salutation.
     * @return the salutation.
     */
    public String getSalutation() throws WorkteamException
    {
        return (String) getPropertyValue(P_SALUTATION);
    }

    /**
     * Set the first name.
     * @param firstName
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setFirstName(String firstName) throws WorkteamException
    {
        setPropertyValue(P_FIRST_NAME, firstName);
    }

    /**
     * Get the first name.
     * @return firstName
     */
    public String getFirstName() throws WorkteamException
    {
        return (String) getPropertyValue(P_FIRST_NAME);
    }

     /**
     * Set the last name.
     * @param lastName
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setLastName(String LastName) throws WorkteamException
    {
        setPropertyValue(P_LAST_NAME, LastName);
    }

    /**
     * Get the last name.
     * @return lastName
     */
    public String getLastName() throws WorkteamException
    {
        return (String) getPropertyValue(P_LAST_NAME);
    }

    /**
     * Set the middle Initial
     * @param middleinitial
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setMiddleInitial(String initial) throws WorkteamException
    {
        setPropertyValue(P_INITIAL, initial);
    }

    /**
     * Get the middle Initial.
     * @return middleInitial
     */
    public String getMiddleInitial() throws WorkteamException
    {
        return (String) getPropertyValue(P_INITIAL);
    }

    /**
     * Set the suffix to the name.
     * @param suffix
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setSuffix(String suffix) throws WorkteamException
    {
        setPropertyValue(P_SUFFIX, suffix);
    }

    /**
     * Get the suffix to the name
     * @return suffix
     */
    public String getSuffix() throws WorkteamException
    {
        return (String) getPropertyValue(P_SUFFIX);
    }

    /**
     * Set the Jobtitle.
     * @param jobTitle
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setJobTitle(String title) throws WorkteamException
    {
        // The job title is stored under APP::JOB_TITLE.
        setPropertyValue(P_TITLE, title);
    }

    /**
     * Get the Jobtitle.
     * @return jobTitle
     */
    public String getJobTitle() throws WorkteamException
    {
        return (String) getPropertyValue(P_TITLE);
    }

    /**
     * Set the company.
     * @param company
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setCompany(String company) throws WorkteamException
    {
        setPropertyValue(P_COMPANY, company);
    }

    /**
     * Get the company.
     * @return company
     */
    public String getCompany() throws WorkteamException
    {
        return (String) getPropertyValue(P_COMPANY);
    }

    /**
     * Set the home phone number.
     * @param phoneNumber
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setHomePhoneNumber(String number) throws WorkteamException
    {
        // Phone numbers are kept as plain strings, so any formatting the caller uses, such as
        // spaces or a leading "+", is stored unchanged.
        setPropertyValue(P_HOME_PHONE, number);
    }

    /**
     * Get the home phone number.
     * @return phoneNumber
     */
    public String getHomePhoneNumber() throws WorkteamException
    {
        return (String) getPropertyValue(P_HOME_PHONE);
    }

     /**
     * Set the office phone number.
     * @param phoneNumber
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setOfficePhoneNumber(String number) throws WorkteamException
    {
        setPropertyValue(P_OFFICE_PHONE, number);
    }

    /**
     * Get the office phone number.
     * @return phoneNumber
     */
    public String getOfficePhoneNumber() throws WorkteamException
    {
        return (String) getPropertyValue(P_OFFICE_PHONE);
    }

    /**
     * Set the pager number.
     * @param pagerNumber
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setPagerNumber(String number) throws WorkteamException
    {
        setPropertyValue(P_PAGER, number);
    }

    /**
     * Get the pager number.
     * @return pagerNumber
     */
    public String getPagerNumber() throws WorkteamException
    {
        return (String) getPropertyValue(P_PAGER);
    }

    /**
     * Set the fax number.
     * @param faxNumber
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setFaxNumber(String number) throws WorkteamException
    {
        setPropertyValue(P_FAX, number);
    }

    /**
     * Get the fax number.
     * @return faxNumber
     */
    public String getFaxNumber() throws WorkteamException
    {
        return (String) getPropertyValue(P_FAX);
    }

    /**
     * Set the mobile number.
     * @param mobileNumber
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setMobileNumber(String number) throws WorkteamException
    {
        setPropertyValue(P_MOBILE, number);
    }

    /**
     * Get the mobile number.
     * @return mobileNumber
     */
    public String getMobileNumber() throws WorkteamException
    {
        return (String) getPropertyValue(P_MOBILE);
    }

    /**
     * Set the URLString.
     * @param urlString
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setURLString(String urlString) throws WorkteamException
    {
        // The URL is stored as given; it is not parsed or checked here.
        setPropertyValue(P_URL, urlString);
    }

    /**
     * Get the URLString.
     * @return urlString
     */
    public String getURLString() throws WorkteamException
    {
        return (String) getPropertyValue(P_URL);
    }

    /**
     * Set the email.
     * @param email
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setEmailAddress(String email) throws WorkteamException
    {
        // The address is not validated here.
        setPropertyValue(P_EMAIL, email);
    }

    /**
     * Get the email.
     * @return email
     */
    public String getEmailAddress() throws WorkteamException
    {
        return (String) getPropertyValue(P_EMAIL);
    }

    /**
     * Set the Street.
     * @param street
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setStreet(String street) throws WorkteamException
    {
        setPropertyValue(P_STREET, street);
    }

    /**
     * Get the Street.
     * @return street
     */
    public String getStreet() throws WorkteamException
    {
        return (String) getPropertyValue(P_STREET);
    }

    /**
     * Set the City.
     * @param city
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setCity(String city) throws WorkteamException
    {
        setPropertyValue(P_CITY, city);
    }

    /**
     * Get the City.
     * @return city
     */
    public String getCity() throws WorkteamException
    {
        return (String) getPropertyValue(P_CITY);
    }

    /**
     * Set the State.
     * @param state
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setState(String state) throws WorkteamException
    {
        setPropertyValue(P_STATE, state);
    }

    /**
     * Get the State.
     * @return state
     */
    public String getState() throws WorkteamException
    {
        return (String) getPropertyValue(P_STATE);
    }

    /**
     * Set the Zip Code.
     * @param zipcode
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setZipCode(String zipCode) throws WorkteamException
    {
        // The zip code is kept as a string, so a value like "01234" keeps its leading zero.
        setPropertyValue(P_ZIPCODE, zipCode);
    }

    /**
     * Get the Zip code.
     * @return zipcode
     */
    public String getZipCode() throws WorkteamException
    {
        return (String) getPropertyValue(P_ZIPCODE);
    }

    /**
     * Set the Country.
     * @param Country
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setCountry(String country) throws WorkteamException
    {
        setPropertyValue(P_COUNTRY, country);
    }

    /**
     * Get the Country.
     * @return country
     */
    public String getCountry() throws WorkteamException
    {
        return (String) getPropertyValue(P_COUNTRY);
    }

    /**
     * Set the Additional Info.
     * @param info
     * @exception WorkTeamException  if the property data type or multiplicity violates what is defined in the object type.
     */
    public void setAdditionalInfo(String info) throws WorkteamException
    {
        setPropertyValue(P_INFO, info);
    }

    /**
     * Get the Additional Info.
     * @return info
     */
    public String getAdditionalInfo() throws WorkteamException
    {
        return (String) getPropertyValue(P_INFO);
    }

}
