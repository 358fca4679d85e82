package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;

import java.util.EventObject;

/**
 * Represents an event that may have occured to an object in a CMS
 * server.
 *
 */
public class CmsLibraryChangeEvent extends EventObject {
    public static final int TYPE_SID_LOCATION_TABLE = 1;
    public static final int TYPE_SID_LOCATION_TYPE = 2;
    
    public static final int ACTION_INSERT = 1;
    public static final int ACTION_UPDATE = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_UPDATE_CACHE = 4;
    
    /**
     * Constructor.
     * 
     * @param libraryName_ name of the library this object belongs to 
     * @param workspaceSID_ SID of the workspace if this is applicable
     * @param typeSIDLocation_ must be either one of TYPE_SID_LOCATION_TABLE or
     *   TYPE_SID_LOCATION_TYPE
     * @param typeSID_ the SID that identifies the type of the changed object
     * @param objectSID_ the object Id of the changed object
     * @param actionType_ This is the type of change that applies to the object
     */
    public CmsLibraryChangeEvent(CiString libraryName_, int workspaceSID_, 
            int typeSIDLocation_, Long typeSID_, int objectSID_, int actionType_) {
        
        // The library name is the event source, and EventObject rejects null with
        // IllegalArgumentException.
        super(libraryName_);
        
        m_libraryName = libraryName_;
        m_workspaceSID = workspaceSID_;
        m_typeSIDLocation = typeSIDLocation_;
        m_typeSID = typeSID_;
        m_objectSID = objectSID_;
        m_actionType = actionType_;
        
        // Hold onto the event type
        m_eventType = this.getClass().getName();        
        // getClass gives the runtime subclass, so an AttachmentEvent keeps just "AttachmentEvent".
        // A class without a package keeps its full name.
        int positionOfLastDot = m_eventType.lastIndexOf(".");
        if (positionOfLastDot > 0) {
            m_eventType = m_eventType.substring(positionOfLastDot+1);
        }
    }



    /**
     * @return name of the library the changed object belongs to
     */
    public CiString getLibraryName() {return m_libraryName;}
    
    
    
    /**
     * Where the type SID of the changed object is located.
     *  
     * @return TYPE_SID_LOCATION_TABLE or TYPE_SID_LOCATION_TYPE
     */
    public int getTypeSIDLocation() {return m_typeSIDLocation;}
    
    
    
    /**
     * Returns a string representation of the TypeSIDLoction.
     * 
     */
    public String getTypeSIDLocationString() {
        // Locations are not checked at construction, so any other value shows here as "UNKNOWN:n",
        // for example "UNKNOWN:7".
        switch (getTypeSIDLocation()) {
            case TYPE_SID_LOCATION_TABLE:
                return "TABLE";
                
            case TYPE_SID_LOCATION_TYPE:
                return "TYPE";
        }
        
        return "UNKNOWN:"+getTypeSIDLocation();
    }
    
    /**
     * Class name of the Event class (e.g. "FolderEvent")
     * 
     * @return The class or event type that caused the change event.
     */
    public String getEventType() {return m_eventType;}
    
    
    
    
    /**
     * The field that distinguishes what kind of object is being updated.
     * 
     * @return the type SID given at construction
     */
    public Long getTypeSID() {return m_typeSID;}
    
    
    
    
    /**
     * The object ID (OID) of the changed object
     * 
     * @return the object SID
     */
    public int getObjectSID() {return m_objectSID;}
    
    
    
    /**
     * Is the object inserted, deleted or updated?
     * 
     * @return ACTION_INSERT, ACTION_UPDATE, ACTION_DELETE or ACTION_UPDATE_CACHE
     */
    public int getActionType() {return m_actionType;}
    
    
    /**
     * Returns a string representation of the ActionType.
     * 
     */
    public String getActionTypeString() {
        // Action types are not checked at construction, so any other value shows here as
        // "UNKNOWN:n".
        switch (getActionType()) {
            case ACTION_INSERT:
                return "INSERT";
                
            case ACTION_UPDATE:
                return "UPDATE";
                
            case ACTION_DELETE:
                return "DELETE";
                
            case ACTION_UPDATE_CACHE:
                return "UPDATE_CACHE";
        }
        
        return "UNKNOWN:"+getActionType();
    }
    
    public int getWorkspaceSID() {return m_workspaceSID;}
    
    
    /**
     * Changing this value stops events serialized under the old value from being deserialized.
     */
    static final long serialVersionUID = -8975564867527257600L;


    private CiString m_libraryName;
    private int m_workspaceSID;
    private int m_typeSIDLocation;
    private Long m_typeSID;
    private int m_objectSID;
    private int m_actionType;
    private String m_eventType;
    
    /**
     * Caching of the toString result - this class is immutable so this can
     * be safely cached
     */
    public String toString () {
        // The string is built once. No field changes after construction, so the cached result
        // stays correct, and the lock stops two first calls from racing on the cache.
        synchronized (m_toStringLock) {
            if (m_toString == null) {
                m_toString = "eventType=" + getEventType() 
                   + ", library=" + getLibraryName()
                   + ", workspaceSID=" + getWorkspaceSID()
                   + ", typeSIDLocation=" + getTypeSIDLocationString()
                   + ", typeSID=" + getTypeSID()
                   + ", objectSID=" + getObjectSID()
                   + ", actionType=" + getActionTypeString();
            }
            return m_toString;
        }
    }
    
    /**
     * new String gives each event its own lock object rather than the shared interned literal.
     */
    private String m_toStringLock = new String("lock");
    private String m_toString;
    
    /**
     * The following makes events easier to interpret from the indexer.
     * it returns data from the event in the following form:
     * 
     * O/{e}/T/{TS}/R/{OS} Action: {ActionString}
     * 
     * where:
     * 
     * e = first letter of the event type, in lower case
     * TS = typeSID
     * OS = objectSID
     * ActionString = the action type string
     * 
     */
    public String getIndexerEventString() {
        // For example, an AttachmentEvent with type SID 42, object SID 7 and ACTION_INSERT gives
        // "O/a/T/42/R/7 Action: INSERT". A null type SID prints as "null".
        return (
            new StringBuffer()
            .append("O/").append(getEventType().toLowerCase().charAt(0)).append("/")
            .append("T").append("/").append(getTypeSID())
            .append("/")
            .append("R").append("/").append(getObjectSID())
            .append(" Action: ").append(getActionTypeString())
            .toString()
        );
    }
}
