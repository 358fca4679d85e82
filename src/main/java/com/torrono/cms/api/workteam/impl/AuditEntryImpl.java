package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LocaleString;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchPropertyException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Implementation of the AuditEntry interface.
 */
abstract class AuditEntryImpl extends ItemBaseImpl implements AuditEntry
{
  
  private String myTypeName;

  
        protected static final char SEPARATOR = '%';
        protected static final char ESCAPE = '\\';
		public static final String DOCUMENT_ACTIVITY_LOG = "APP::DOCUMENT_ACTIVITY_LOG";
		public static final String COLLABORATION_ACTIVITY_LOG="APP::COLLABORATION_ACTIVITY_LOG";
		
		/*Get the document, document type of  Document activity log */
		protected static final String ITEM_TYPE_RSID = "APP::ITEM_TYPE_RSID"; //documentTypeSID
		protected static final String ITEM_RSID = "APP::ITEM_RSID"; //documentSID
		
		/*Get the document, document type of  Collaboration activity log */
		protected static final String DOCUMENT_RSID = "APP::DOCUMENT_RSID";
		
		
		protected static final String ACTIVITY_TYPE_RSID = "APP::ACTIVITY_TYPE_RSID";
		protected static final String TYPE_RSID = "APP::TYPE_RSID";
		protected static final String MESSAGE = "APP::MESSAGE";
		protected static final String PARAMETERS = "APP::PARAMETERS";
		protected static final String APPLICATION = "APP::APPLICATION";
		protected static final String LOCATION = "APP::LOCATION";
		protected static final String COMMENT = "APP::COMMENT";
		protected static final String CREATED_TIME = "APP::CREATED_TIME";
		protected static final String MODIFIED_TIME = "APP::MODIFIED_TIME";
	   	//Represents an 'Item Id(<LIBRARY>::<NAME>::<VERSION>)'
        protected static final String ITEM_ID = "APP::ITEM_ID";
        protected static final String REFERENCE_ID = "APP::REFERENCE_ID";
        protected static final String TABLE_RSID = "APP::TABLE_RSID";
        public AuditEntryImpl(Context theContext, Content theItem)
        {
        	super(theContext, theItem);
        }
        
        /*Function return value
         * An Integer object that represents the SID of this object.
         */
        public Integer getIdentifier() throws WorkteamException
        {
        	// The identifier is the SID of the underlying content item.
        	return getItem().getSID();
        }

        public void setReferenceIdentifier(Integer identifier) throws WorkteamException
        {
        	setPropertyValue(REFERENCE_ID, identifier);
        }

        public Integer getReferenceIdentifier() throws WorkteamException
        {
        	return (Integer)getPropertyValue(REFERENCE_ID);
        }

        public abstract void setActor(User actor) throws WorkteamException;
	    public abstract User getActor() throws WorkteamException;
	    
	    /*Sets the type SID and SID of the target item.
	     * @param item - The item being logged.
	     */
	    public void setTargetItem(Item item) throws WorkteamException
	    {
	        
	    	//Set the table SID in conjunction with document type SID. 
	        TypeDescriptionImpl tdImpl = (TypeDescriptionImpl)item.getTypeDescription();
	        // The type SID goes through setTargetItemTypeSID(), which also sets the table SID.
	        this.setTargetItemTypeSID(tdImpl.getSID());
	        setTargetItemSID(((ItemBaseImpl)item).getSID());
	    }
	    
	    public void setTargetItemSID(Integer sid) throws WorkteamException
	    {
	    	setPropertyValue(ITEM_RSID,sid);
	    }
	    public void setTargetItemTypeSID(Long sid) throws WorkteamException
	    {
	    	
	    	// The type SID is stored first; the table SID is then derived from it.
	    	setPropertyValue(ITEM_TYPE_RSID,sid);//Set the document type SID
	        Library jomLib = getContext().getJOMLibrary();
	        TypeDescription td = null;
	        try {
	          // If the type lookup throws, the exception is swallowed, so the table SID is simply
	          // set to null rather than aborting.
	          td = jomLib.getDocumentTypeDescription(sid);
	        }
	        catch (com.torrono.cms.exceptions.base.GeneralException e) {}
	        
	        Long tableRSID = null;
	        if (td != null)
	          tableRSID = td.getTableSID();
	        
	        setTargetItemTableSID(tableRSID);
	    }
	    
	    public void setTargetItemTableSID(Long sid) throws WorkteamException
	    {
	        setPropertyValue(TABLE_RSID,sid);//Set the table SID of target item
	    }
	    
	    public void setTargetItemId(String objectId) throws WorkteamException
	    {
	        setPropertyValue(ITEM_ID, objectId);
	    }
	    /*
	     * This property provides an objectId type that represents the item 
		 * associated to this activity log entry.
		 * <libraryName>::<itemName>::<versionName>
	     * @return - objectId in String format
	     */
	    public String getTargetItemId() throws WorkteamException
	    {
	    	return (String)getPropertyValue(ITEM_ID);
	    }
	    
	    /*Pre-formatted message for readable display.
	     */
	    public void setMessage(String message) throws WorkteamException
	    {
	    // Messages longer than 255 characters are stored cut to their first 255.
	    setPropertyValue(MESSAGE, truncate(message, 255));
	    }
	    /* Returns the stored message. If a locale is given and a locale string
	     * matching the activity type description and locale is found, its message
	     * is returned instead, with the parameters substituted.
	     * @param locale The locale in which to return the message.
	     */
	public String getMessage(java.util.Locale locale) throws WorkteamException
		{
			String retMessage = (String)getPropertyValue(MESSAGE);
	        // Without a locale, the stored pre-formatted message is returned unchanged.
	        if (locale != null) 
	          {
	            StringBuffer condition = new StringBuffer();
	            // The locale string is matched by the activity type's description as tag and by
	            // the locale's toString() form, such as "en_US".
	            condition.append("BASE::TAG = \"" + getActivityType().getDescription() +"\"");
	            condition.append(" AND ");
	            condition.append("BASE::LOCALE_CODE = \""+locale+"\"");

	            
	            SearchArgument sArg = new SearchArgument();
	            sArg.setProfileCondition(condition.toString());
	            
	            LibraryImpl libraryImpl = (LibraryImpl)getContext().getItLibrary();
	            Collection coll = libraryImpl.searchLocaleStrings(sArg);
	            if (coll.size() > 0)
	            {
	              Iterator iter = coll.iterator();
	              // If several locale strings match, only the first one returned is used.
	              LocaleString localeString = (LocaleString)iter.next();
	              
	              String localeMsg = localeString.getMessage();
	              Integer count = localeString.getParameterCount();
	              // A null parameter count leaves the stored message in place.
	              if (count != null)
	              {
	                  int paramCount = localeString.getParameterCount().intValue();
	                  if (paramCount > 0) 
	                  {
	                      Collection params = getParameters();
	                      String[] paramsArray = (String[])params.toArray(new String[params.size()]);
	                      // Placeholders are filled by position: {0} gets the first stored
	                      // parameter.
	                      retMessage = MessageFormat.format(localeMsg, paramsArray);
	                  }
	                  else retMessage = localeMsg;
	              }
	            }
	          }
	        return retMessage;
		}
	
	public void setActivityType(ActivityType type) throws WorkteamException 
	{
		setPropertyValue(TYPE_RSID, type);
	}
	/*This property provides the activity type for the current audit logging entry.
	 * @return ActivityType object
	 */
	public ActivityType getActivityType() throws WorkteamException
	{
		return (ActivityType)getPropertyValue(TYPE_RSID);
	}
	/*A list of parameters used to replace place marker in the message string.
	 * All will be concatenated together with "%" as the separator between values;
	 * a "%" or "\" inside a value is escaped with "\".
	 */
	public void setParameters(Collection parameters) throws WorkteamException
	{
		StringBuffer buf = new StringBuffer();
	      String param;
	      for(Iterator iter = parameters.iterator(); iter.hasNext(); )
	      {
	        param = (String)iter.next();
	        // Each parameter is cut to its first 100 characters before joining, then its '\' and
	        // '%' are escaped with '\': ["50%", "b"] is stored as "50\%%b%".
	        buf.append(String.valueOf(truncate(param, 100)).replace("\\", "\\\\").replace("%", "\\%"));
	        // Every value, including the last, is followed by '%'; for ["a", "b"] the stored
	        // string is "a%b%".
	        buf.append(SEPARATOR);
	      }
	      setPropertyValue(PARAMETERS, buf.toString());
	}
	
	public Collection getParameters() throws WorkteamException
	{
		Collection retParams = new Vector();
	      String str = (String)getPropertyValue(PARAMETERS);
	      if (str != null) 
	      {
	        StringBuffer param = new StringBuffer();
	        // Parsing relies on every value ending with the separator, as written by
	        // setParameters(): "a%b%" gives ["a", "b"]. A '\' before '%' or '\' makes that
	        // character part of the value: "50\%%b%" gives ["50%", "b"]. Any other '\' is kept.
	        for (int pos = 0; pos < str.length(); pos++)
	        {
	          char c = str.charAt(pos);
	          if (c == ESCAPE && pos + 1 < str.length()
	              && (str.charAt(pos + 1) == SEPARATOR || str.charAt(pos + 1) == ESCAPE))
	            param.append(str.charAt(++pos));
	          else if (c == SEPARATOR)
	          {
	            retParams.add(param.toString());
	            param.setLength(0);
	          }
	          else param.append(c);
	        }
	      }
	      return retParams;
	}
	
	/*This property specifies the application from which the activity was logged.
	 */
	public void setApplication(String application) throws WorkteamException 
	{
		setPropertyValue(APPLICATION, application);
	}
	
	public String getApplication() throws WorkteamException
	{
		return (String)getPropertyValue(APPLICATION);
	}
	/*This property specifies a string which gives details
	 *of the object being processed.
	 */
	public void setLocation(String location) throws WorkteamException
	{
		setPropertyValue(LOCATION, location);
	}
	/*The property returns the location string of this AuditEntry object.
	 */
	public String getLocation() throws WorkteamException
	{
		return (String)getPropertyValue(LOCATION);
	}
	/*The value may contain private information added by the application performing the logging.
	 */
	public void setComment(String comment) throws WorkteamException
	{
        setPropertyValue(COMMENT, comment);	
	}
	
	public String getComment() throws WorkteamException
	{
        return (String)getPropertyValue(COMMENT);
	}
	/*This property provides the date and time on which this object was created.
	 */
	public Date getCreatedDate() throws WorkteamException 
    {
      return (Date)getPropertyValue(CREATED_TIME); 
    }
	 private String truncate(String orig, int newLength)
	 {
	      String retStr = orig;
	      // Null passes through unchanged, and strings shorter than newLength are kept whole.
	      if (orig != null)
	      {
	        int length = orig.length();
	        if ( newLength <= length)
	        {
	          retStr = orig.substring(0, newLength);
	        }
	      }
	      return retStr;
	 }
	
	 protected void insert()
     throws WorkteamException
     {
        ActivityType type = getActivityType();
      	// Entries are persisted only when an activity type is set and enabled; otherwise insert()
      	// does nothing and raises no error.
      	if (type != null)
      	{
      		//Persist only if logging is enabled
      		Boolean isEnabled  = type.getIsEnabled();
	      	// A null IsEnabled counts as disabled.
	      	if (isEnabled != null && isEnabled)
	      	{
	    	  ((Persistable)myItem).insert();
	    	}
	    }
     }
	
	
/*  Override functions to support both setActivityType() and ItemBase.setPropertyValue() */	    
    public void setPropertyValue(String propertyName, Object value) throws WorkteamException
    {
      //Both ActivityType and TYPE_RSID are mapped to APP::TYPE_RSID
      if (propertyName.equals(ACTIVITY_TYPE_RSID) || propertyName.equals(TYPE_RSID))
      {
        //Need to process both TYPE_RSID and ACTIVITY_TYPE_RSID.
        super.setPropertyValue(TYPE_RSID, value);
        super.setPropertyValue(ACTIVITY_TYPE_RSID, value);
      }
      else super.setPropertyValue(propertyName, value);
    }
    
	public Object getPropertyValue(String propertyName) throws WorkteamException
    {
      Object retObj = null;
      
      //
      //ACTIVITY_TYPE_RSID is resolved to an ActivityType object.
      //TYPE_RSID falls back to ACTIVITY_TYPE_RSID when it has no value.
      //
      
      if ( propertyName.equals(ACTIVITY_TYPE_RSID))
      {
        // The raw stored value is an Integer SID, which the library resolves into an ActivityType
        // object.
        Integer sid = (Integer)getItem().getPropertyValue(propertyName);
        LibraryImpl libraryImpl = (LibraryImpl)getContext().getItLibrary();
        retObj = libraryImpl.getActivityType(sid);
      }
      else if (propertyName.equals(TYPE_RSID) )
      {
        retObj = super.getPropertyValue(propertyName);
        //If there's no value for TYPE_RSID, get it from ACTIVITY_TYPE_RSID.
        //This will convert the ActivityTypeRSID to an ActivityType object.
        if (retObj == null) 
          retObj = this.getPropertyValue(ACTIVITY_TYPE_RSID);
      }
      else
      { 
        //Check to see if using table-prefixes
        int dotIndex = propertyName.indexOf('.');
        if (dotIndex == -1) retObj = super.getPropertyValue(propertyName);
        else
          {
            
            Library jomLib = getContext().getJOMLibrary();
            
            String tableName = propertyName.substring(0, dotIndex);
            TypeDescription typeDescription = null;
            // Only the document and version tables are recognised; any other prefix throws
            // NoSuchPropertyException.
            if (tableName.equals("BASE::DOC_DOCUMENT"))
              typeDescription = jomLib.getDocumentTypeDescription(IT_DOCUMENT_TYPE_SID);
            else if (tableName.equals("BASE::DOC_VERSION"))
              typeDescription = jomLib.getVersionTypeDescription("BASE::VERSION");
            else throw new com.torrono.cms.exceptions.library.NoSuchPropertyException("Property " + propertyName + " does not exist.");
            
            String actualName = propertyName.substring(dotIndex + 1, propertyName.length());
            com.torrono.cms.t2.jom.ifc.PropertyDescription propertyDescription =  typeDescription.getPropertyDescription(actualName);
            retObj = myItem.getPropertyValue(propertyDescription);
          }
         
       } 
       return retObj;
    }
	
    /**
     * Used only to look up the document type description for BASE::DOC_DOCUMENT-prefixed names.
     */
    private static final java.lang.Long IT_DOCUMENT_TYPE_SID = new java.lang.Long(4294968104L);
}
