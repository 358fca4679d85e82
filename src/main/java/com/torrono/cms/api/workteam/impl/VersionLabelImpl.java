package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.VersionLabel;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * represents an API Version Label
 *
 */
public class VersionLabelImpl extends CategoryImpl implements VersionLabel {
    public static final String CREATED_TIME = "BASE::CREATED_TIME";
    public static final String MODIFIED_TIME = "BASE::MODIFIED_TIME";
    public static final String DESCRIPTION = "BASE::DESCRIPTION";
    public static final String ISENABLED = "BASE::IS_ENABLED";
    public static final String SID = "BASE::SID";    
	public static final String NAME = "BASE::NAME";
	/**
	 * The category type name used to look up the type description for version labels.
	 */
	public static final String OBJECT_TYPE = "BASE::VERSION_LABEL";
     
    /**
     * the static method to create a VersionLabel object
     * @param context the context
     * @return the API object that represents a VersionLabel
     * @throws WorkteamException
     */
    public static Category create(Context context)
            throws WorkteamException {
        context.getJOMLibrary();
        // The cast requires the workspace to return a TypeDescriptionImpl, since getSID is read
        // from it.
        TypeDescriptionImpl categoryType = 
        	(TypeDescriptionImpl) context.getItWorkspace().getCategoryTypeDescription(VersionLabelImpl.OBJECT_TYPE);
        Workspace ws = context.getJOMWorkspace();
        com.torrono.cms.t2.jom.ifc.Category jomCat = ws.createCategory(categoryType.getSID());
        // Ties the new category to the current JOM workspace by its SID.
        jomCat.setWorkspaceRSID(ws.getSID());
        // New version labels always start enabled.
        jomCat.setPropertyValue(VersionLabelImpl.ISENABLED, new Boolean(true));
        return new VersionLabelImpl(context, jomCat);
    }

    /**
     * Create a API VersionLabel object from the given JOM version label category object
     * @param context the context
     * @param myCategory the JOM VersionLabel category object
     */
    public VersionLabelImpl(Context context,
            com.torrono.cms.t2.jom.ifc.Category myCategory) {
        super(context, myCategory);
    }
	
	 /**
         * Get a collection of VersionLabel objects from the given VersionLabel object SID's
         * @param context the context
         * @param sids the VersionLabel object SID's
         * @return a collection of the VersionLabel objects
         */
	 public static Collection fetchVersionLabels(Context context,
	            Collection sids) throws WorkteamException {
	        Vector finalResults = new Vector();
	        // An empty SID collection returns an empty Vector without any workspace or type
	        // lookup.
	        if (sids.size() > 0) {
	            com.torrono.cms.api.workteam.Workspace ws = context.getItWorkspace();
	            // The type description is resolved once and reused for every SID in the loop.
	            TypeDescriptionImpl categoryType = 
	            	(TypeDescriptionImpl) ws.getCategoryTypeDescription(VersionLabelImpl.OBJECT_TYPE);
	            for (Iterator i = sids.iterator(); i.hasNext();) {
	                // Every SID must be an Integer, or the cast throws ClassCastException.
	                Integer categorySID = (Integer) i.next();
	                // One fetch per SID, so the result order follows the collection's iteration
	                // order.
	                com.torrono.cms.t2.jom.ifc.Category jomCategory =
	                        context.getJOMWorkspace().getCategory(categoryType.getSID(),
	                                categorySID);
	                VersionLabel label = new VersionLabelImpl(context, jomCategory);
	                finalResults.add(label);
	            }
	            return finalResults;
	        } else {
	            return finalResults;
	        }
	    }

	 /**
         * Get the creation date of the VersionLabel object
         * @return date of the creation
         * @throws WorkteamException
         */
        public Date getCreatedDate() throws WorkteamException  {
          // The stored value must be a Date or null, or the cast throws ClassCastException.
          return (Date) getPropertyValue(CREATED_TIME);
        }

	 /**
         * Get the last modified date of the VersionLabel object
         * @return date of the last modification
         * @throws WorkteamException
         */

        public Date getModifiedDate() throws WorkteamException  {
          return (Date) getPropertyValue(MODIFIED_TIME);
        }

	 /**
         * Sets the Name of VersionLabel object
         * @param name the Name 
         * @throws WorkteamException
         */

        public void setName(String name) throws WorkteamException  {
          setPropertyValue(NAME, name);
        }

	 /**
         * Gets the Name of the VersionLabel object
         * @return the Name
         * @throws WorkteamException
         */

        public String getName() throws WorkteamException  {
          return (String) getPropertyValue(NAME);
        }


	 /**
         * Sets the Description of VersionLabel object
         * @param description the Description
         * @throws WorkteamException
         */

        public void setDescription(String description) throws WorkteamException  {
          setPropertyValue(DESCRIPTION, description);
        }

	 /**
         * Gets the Description of the VersionLabel object
         * @return the Description
         * @throws WorkteamException
         */

        public String getDescription() throws WorkteamException  {
          return (String) getPropertyValue(DESCRIPTION);
        }

	 /**
         * Gets the Enabled of the VersionLabel object
         * @return the Enabled Flag
         * @throws WorkteamException
         */

        public java.lang.Boolean IsEnabled() throws WorkteamException  {
          // The stored value must be a Boolean or null for this cast to succeed.
          return (java.lang.Boolean) getPropertyValue(ISENABLED);
        }

	 /**
         * Sets the IsEnabled of VersionLabel object
         * @param isEnabled the Enabled flag
         * @throws WorkteamException
         */

        public void setIsEnabled(java.lang.Boolean isEnabled) throws WorkteamException  {
          setPropertyValue(ISENABLED, isEnabled);
        }
	
}
