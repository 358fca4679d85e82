package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntryIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertConfigEntryIF;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

public final class ConfigurationEntryImpl extends CacheablePersistableItemImpl
    implements ConfigurationEntry

{
    // begin package-scope methods

    /**
     * Construct a configuration entry item with specified context and record.
     *
     */
    ConfigurationEntryImpl(LibraryContext argContext, SYSConfigEntry argRecord)
    {
        // Each instance gets its own ConfigurationEntryType built from the context.
        super(new ConfigurationEntryType(argContext), argRecord);
    }

    /**
     * Our copy constructor
     */
    ConfigurationEntryImpl(ConfigurationEntryImpl source)
    {
        // The type is built in a static helper because Java allows no instance method call before
        // super() returns.
        super( makeCopyOfSourceType(source) );
        copyPropertiesFrom(source);
    }
    
    /**
     * Make a copy of the source's type, in a private method that we can
     * call from other constructors.
     * We are passing the type arg to CacheablePersistableItemImpl
     * constructor.
     */ 
    private static ConfigurationEntryType makeCopyOfSourceType(ConfigurationEntryImpl source)
    {
        TypeDescription sourceType = source.getTypeDescription();
        // Throws ClassCastException if the source's type is not a ConfigurationEntryType.
        return  new ConfigurationEntryType((ConfigurationEntryType) sourceType);
    }

    /** Construct a ConfigurationEntry from values in a CMS recordset's SYSCONFIGENTRY recordblock
     * @param argContext A LibraryContext from the caller.
     * @param argConfigurationEntrySID SID of an extant SYSCONFIGENTRY to fetch.
     * @return the fetched SYSCONFIGENTRY as a ConfigurationEntry.
     * @exception GeneralException in case of error while fetching.
     */
    static ConfigurationEntry fetchConfigurationEntry(
        CMSClientInterface cmsifc_,
        CiString           libName_,
        LibraryContext     argContext,
        Long               argConfigurationEntrySID
        )
        throws GeneralException
      {
        //Get a map property containing all of the SYSCONFIGENTRY properties.

        SYSConfigEntry map = (SYSConfigEntry) fetchProperties(cmsifc_, libName_, argConfigurationEntrySID);

        //Construct and return the ConfigurationEntry.

        return new ConfigurationEntryImpl(argContext, map);

    }

    // begin CacheablePersistableItem methods

    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_)
                                      throws GeneralException
    {
        // Sends the full current property map, cast to the dictionary record type.
        cmsifc_.verifyConfigEntry(libName_, (SYSConfigEntry)this.getProperties().getUnderlyingMap());
    }

    protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_)
      throws GeneralException
    {
    	// Inserts go through insertOnServer2, because this signature returns Integer while
    	// configuration entry SIDs are Long.
    	throw new UnsupportedOperationException("use insertOnServer2");
    }

    private Long insertOnServer2(CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_)
      throws GeneralException
    {
        CmsInsertConfigEntryIF message = cmsifc_.insertConfigEntry(libName_, (SYSConfigEntry)mp_);
        // The SID the server assigned to the new entry.
        Long sid = new Long(message.getResConfigEntrySID());

        //Return the sid.

        return sid;

    } // end insertOnServer2

   protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty deltaProperties_)
                                     throws GeneralException
   {
       // Only the changed properties are sent, addressed by this entry's SID.
       cmsifc_.updateConfigEntry( libName_, getConfigurationEntrySID( ), deltaProperties_ );

       // Runs after the server change, so a later cached read does not return the pre-update
       // entry.
       removeFromCache();

   }

   protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_)
                                               throws GeneralException
   {
       MapProperty map = fetchProperties(cmsifc_, libName_, getConfigurationEntrySID() );

       return map;
   }

   protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_)
                                     throws GeneralException
   {
       cmsifc_.deleteConfigEntry( libName_, getConfigurationEntrySID() );

       // Same cache eviction as after an update, so a deleted entry is not served from the cache.
       removeFromCache();
   }
    
    // begin ConfigurationEntry methods

    /**
     * In most cases, don't use this.
     * For readability, use the function equivalent with the class name
     * prepended to the word SID.
     */
    public Integer getSID()
    {
    	// Configuration entry SIDs are Long and do not fit this Integer signature.
    	throw new UnsupportedOperationException("Use getConfigurationEntrySID()");
    }

    /**
     * Get the SID associated with this Configuration Entry object.
     * 
     * @return The SID.
     * @exception GeneralException - If the sid is not present.
     */
    public Long getConfigurationEntrySID()
	    throws GeneralException
    {
        //Get and return the sid property.

        Long SID = (Long)getPropertyValue("BASE::SID");

        return SID;
    }

    /**
     * In most cases, don't use this.
     * For readability, use the function equivalent with the class name
     * prepended to the word SID, "setConfigurationEntrySID" in this case.
     */
    public void setItemSID (Integer value)
                             throws GeneralException
    {
    	// Same reason as getSID: the SID property holds a Long.
    	throw new UnsupportedOperationException("Use setConfigurationEntrySID()");
    }

    /**
     * Set Configuration Entry SID as a long integer.
     * @param sid The ConfigurationEntry object sid.
     * @exception GeneralException - If the SID is null.
     */
    public void setConfigurationEntrySID(Long sid)
      throws GeneralException
    {
        throwIfNull(sid);

        setPropertyValue("BASE::SID", sid);
    }


    /**
     * Insert this configuration entry into the library. See insert(CMSClientInterface, CiString)
     */
    public void insert() throws GeneralException
    {
    	// Uses this item's own client interface and library.
    	CMSClientInterface cmsifc = getCmsifc();
        CiString           libName = getLibraryName();

    	insert(cmsifc, libName);
    }

    /**
     * Insert this configuration entry into the library. Also initializes the SID,
     * so that getConfigurationEntrySID will return an appropriate value.
     * @param cmsifc_ the CMSClientInterface to the library.
     * @param libName_ the library name.
     * @throws GeneralException if there is a recordservice error.
     */
    public final void insert(CMSClientInterface cmsifc_, CiString libName_ )
                                 throws GeneralException
   {
       Long sid = insertOnServer2(cmsifc_, libName_,
                                  this.getProperties().getUnderlyingMap());
       // A null SID leaves the entry without a SID and keeps its pending changes.
       if(sid!=null)
         insertProperties(sid);
   }

    void insertProperties(Long itemSID)
      throws GeneralException
    {
		setConfigurationEntrySID(itemSID);
		// Cleared after the SID is set, so the values just inserted are not held as pending
		// changes.
		myDeltaProperties.clear();
    }

    /**
     * Makes a copy of this ConfigurationEntryImpl with the copy constructor.
     * 
     * @return A copy of this configuration entry.
     * @throws GeneralException if an exception occurs creating the copy.
     */
    public CacheablePersistableItem makeCopy()
    	throws GeneralException
    {
        ConfigurationEntryImpl result = new ConfigurationEntryImpl(this);
        return result;
    }

    /**
     * Remove the associated item from the cache.
     * @throws GeneralException if an exception occurs doing the removal.
     */
    private void removeFromCache()
      throws GeneralException
    {
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache)
            SessionManager.getInstance()
            .getApplicationCache();
        // Nothing is removed while the application cache is not caching.
        if(dac.isCaching())
        {
            Long SID = getConfigurationEntrySID();
            // The key is the library name plus the SID, so the SID must already be set.
            ApplicationCacheKey ack = dac.makeConfigurationEntryKey(getLibraryName().toString(), SID);
            dac.removeItemFromCache(ack);
        }
    }

    
    // begin help methods

    /** Get a map property containing the properties of a SYSCONFIGENTRY recordset.
     *
     * @param cmsifc_ -           an open CMSClientInterface.
     *
     * @param argConfigurationEntrySID - the configuration entry to fetch.
     *
     * @return A map property containing all of the properties of the SYSCONFIGENTRY.
     *
     * @exception GeneralException If an error occurs fetching the SYSCONFIGENTRY.
     */
    private static MapProperty fetchProperties(CMSClientInterface cmsifc_,
                                               CiString libName_,
                                               Long argConfigurationEntrySID
                                               )
                               throws GeneralException
    {
        // Returns the record as a MapProperty. fetchConfigurationEntry casts it to SYSConfigEntry.
        CmsGetConfigEntryIF message = cmsifc_.getConfigEntry( libName_, argConfigurationEntrySID, null );

        return message.getResConfigEntry();
    } 
}
