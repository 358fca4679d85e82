package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.CheckoutSummary;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Date;

/**
 * CheckoutSummaryImpl.java.
 *
 * This is the basic implementation class for the CheckoutSummary Object.
 * The CheckoutSummary contains all the data from a Version Object that it was created from.
 *
 * Object Type : APP::CHECKOUT_SUMMARY
 */
public class CheckoutSummaryImpl extends ItemImpl implements CheckoutSummary {

   public static final String OBJECT_TYPE = "APP::CHECKOUT_SUMMARY";
   public static final String VERSION_ID = "APP::VERSION_ID";
   private static final String CHECK_IN_DUE_DATE = "APP::CHECKIN_DUE_TIME";
   private static final String CHECK_OUT_PATH = "APP::CHECKOUT_PATH";
   private static final String CHECK_OUT_TIME = "APP::CHECKOUT_TIME";
   private static final String COMMENT = "APP::COMMENT";
   private static final String DESCRIPTION = "APP::DESCRIPTION";
   /**
    * This holds the format's SID (see setProperties), yet getApplicationFormat casts the read
    * value to ApplicationFormat. The inherited getPropertyValue must therefore turn this name into
    * an ApplicationFormat.
    */
   private static final String APPLICATION_FORMAT_RSID = "APP::FORMAT_RSID";
   private static final String VERSION_NUMBER = "APP::VERSION_NUMBER";
   
   /**
     * Create a CheckoutSummary from a Facility.
     *
     * @param parent a Facility
     * @param version the Version the summary is made from
     * @return CheckoutSummary a ID CheckoutSummary
     */
   public static CheckoutSummary create(Facility parent, Version version)
         throws WorkteamException {

        // Both nulls are rejected before any cast, so callers get a WorkteamException instead of a
        // NullPointerException.
        if (parent == null) {
           throw new WorkteamException("Cannot create CheckoutSummary with null Facility.");
        }

        if (version == null) {
           throw new WorkteamException("Cannot create CheckoutSummary with null Version.");
        }
        
        // The parent must be a FacilityImpl; any other Facility implementation throws
        // ClassCastException here.
        FacilityImpl facilityImpl = (FacilityImpl)parent;

        Context context = facilityImpl.getContext();
        // The content is created in the facility's own JOM workspace, while the type description
        // still comes from the context library.
        Workspace ws = facilityImpl.getJOMFacility();
        Library lib = context.getJOMLibrary();
        TypeDescription td =  lib.getContentTypeDescription(OBJECT_TYPE);
        // The private constructor copies the version's data onto the new content before it is
        // returned.
        return new CheckoutSummaryImpl( context, parent, ws.createContent(td.getSID()), version);
     }
     
   /**
     * create a CheckoutSummary using a JOM Content.
     *
     * @param checkoutSummary Content
     * @see com.torrono.cms.t2.jom.ifc.Content
     */
    public CheckoutSummaryImpl(
        Context context,
        Item parent,
        Content checkoutSummary, 
        Long relTypeSID
    )
        throws WorkteamException
    {
        super(context, parent, checkoutSummary, relTypeSID);
    }

    /**
     * create a CheckoutSummary using a JOM Item.
     *
     * @param item Item
     * @see com.torrono.cms.t2.jom.ifc.Item
     */
   public CheckoutSummaryImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
         throws WorkteamException {
      super(context, parentID, item);
   }

     /**
     * Private constructor for this class.
     * This constructs the Content using a user input version.
     * The information in the version will be duplicated in the Summary.
     * @param context the Context
     * @param parent the Facility object
     * @param checkoutSummary a JOM Content
     * @param version a ISMW Version api object
     */
   private CheckoutSummaryImpl(Context context, Facility parent, Content checkoutSummary, Version version)
      throws WorkteamException {
      // The parent is kept by ID only. The version's values are copied once, here; nothing in this
      // class updates them later.
      super(context, parent.getId(), checkoutSummary);
      this.setProperties(version);
   }
   
   /**
     * Get the Description of this ID Instance.
     *
     * @return a String with the attribute.
     */
    public String getDescription()
        throws WorkteamException {
        return (String)getPropertyValue(DESCRIPTION);
    }
   

   /**
     * Get the CheckInDueDate of this ID Instance.
     *
     * @return a Date (java.util.Date) with the CheckInDueDate.
     */
    public Date getCheckInDueDate()
        throws WorkteamException {
        return (Date)getPropertyValue(CHECK_IN_DUE_DATE);
    }


    /**
     * Get the Comment of this ID Instance.
     *
     * @return a String with the attribute.
     */
    public String getComment()
        throws WorkteamException {
        return (String)getPropertyValue(COMMENT);
    }
    


 
    
    /**
     * Get the VersionID of this ID Instance.
     *
     * @return a String with the attribute.
     */
    
    public String getVersionId()
        throws WorkteamException {
        return (String)getPropertyValue(VERSION_ID);
    }
    



    /**
     * Get the CheckOutDate of this ID Instance.
     *
     * @return a Date (java.util.Date) with the attribute.
     */
    public Date getCheckOutDate()
        throws WorkteamException {
        return (Date) getPropertyValue(CHECK_OUT_TIME);
    }
    
    
    /**
     * Get the CheckoutPath of this ID Instance.
     *
     * @return a String with the attribute.
     */    
    public String getCheckOutPath()
       throws WorkteamException {
       return (String)getPropertyValue(CHECK_OUT_PATH);
    }


    /**
     * Get the VersionNumber of this ID Instance.
     *
     * @return a Integer with the attribute.
     */
    public Integer getVersionNumber()
       throws WorkteamException {
       return (Integer)getPropertyValue(VERSION_NUMBER);
    }
    
    /**
     * Get the ApplicationFormat Object for this ID Instance.
     *
     * @return a ApplicationFormat with the attribute.
     */
    
    public ApplicationFormat getApplicationFormat()
        throws WorkteamException {
        return (ApplicationFormat) getPropertyValue(APPLICATION_FORMAT_RSID);
    }
    
    /**
     * setProperties
     * This function is used to set all the properties on a CheckoutSummary
     * from an input Version api object.
     * 
     * @param version
     * @exception WorkteamException
     */
   private void setProperties(Version version)
      throws WorkteamException 
   {
      // The version's application format must be a non-null ApplicationFormatImpl, because only
      // its SID is stored.
      this.setPropertyValue(DESCRIPTION, version.getDescription());
      this.setPropertyValue(COMMENT, version.getComment());
      this.setPropertyValue(CHECK_IN_DUE_DATE, version.getCheckInDueDate());
      this.setPropertyValue(CHECK_OUT_PATH, version.getCheckOutPath());
      this.setPropertyValue(CHECK_OUT_TIME, version.getCheckOutDate());
      this.setPropertyValue(VERSION_ID, version.getId());
      this.setPropertyValue(APPLICATION_FORMAT_RSID, ((ApplicationFormatImpl)version.getApplicationFormat()).getSID());
      this.setPropertyValue(VERSION_NUMBER, version.getVersionNumber());
      // The summary's name is taken from the version's parent item, not from the version.
      this.setName(version.getParent().getName());
   }
}
