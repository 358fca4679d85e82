package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Message for replacing a version. Its arguments carry the version's profile delta, storage
 * placement, stream paths, audit and notification records, and the RM pass-through values. Its
 * result carries per-field errors and the resulting DOCVersion.
 */
public class CmsReplaceVersion extends CmsMessage
                               implements CmsReplaceVersionIF
{
    /** Default constructor
     **/
	public CmsReplaceVersion()
	{
		// Keep the message id 3805 and intMessageVersion identical in both constructors, so either
		// construction path yields the same message type.
		super(cidCmsReplaceVersion, true, 0, intMessageVersion);
		setName("CmsReplaceVersion");
		// Every argument slot is filled with an empty property of the type its getter casts to, so
		// each getter finds a value of that type on a message built here.
		m_Argument.insert(ArgVersionSID, new IntProperty());
		m_Argument.insert(ArgRecordDelta, new MapProperty());
		m_Argument.insert(ArgFxCookie, new IntProperty());
		m_Argument.insert(ArgStorageServerSID, new IntProperty());
		m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
		m_Argument.insert(ArgClusterSID, new IntProperty());
		m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());
		m_Argument.insert(ArgRMLocation, new StringProperty());
		m_Argument.insert(ArgRMApplication, new StringProperty());
		// Result slots are pre-filled for the same reason. The setters below replace these
		// placeholders.
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResVersion, new DOCVersion());
	}
	
    /** Constructor with all arguments 
     **/
	public CmsReplaceVersion(CiString ArgLibraryName_,
	 		int ArgWorkspaceSID_,
	 		int ArgVersionSID_,
	 		MapProperty ArgRecordDelta_,
	 		int ArgFxCookie_,
	 		int ArgStorageServerSID_,
	 		boolean ArgFileResidesLocally_,
	 		int ArgClusterSID_,
	 		ListProperty ArgStreamPathsAndNames_,
	 		ListProperty ArgAuditRecords_,
	 		ListProperty ArgNotificationRecords_,
	 		String ArgRMLocation_,
	 		String ArgRMApplication_)
	{
		// The workspace SID goes to the base message wrapped in an IntProperty, not into an
		// argument slot. The other messages shown pass null in this position.
		super(cidCmsReplaceVersion, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
		setName("CmsReplaceVersion");
		m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
		// The caller's map and lists (here and for stream paths, audit and notification records)
		// are inserted as given rather than wrapped in new properties.
		m_Argument.insert(ArgRecordDelta, ArgRecordDelta_);
		m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
		m_Argument.insert(ArgStorageServerSID, new IntProperty(ArgStorageServerSID_));
		m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
		m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
		m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
		// The RM values are wrapped unchanged. Their getters require passing them to the replica
		// as is.
		m_Argument.insert(ArgRMLocation, new StringProperty(ArgRMLocation_));
		m_Argument.insert(ArgRMApplication, new StringProperty(ArgRMApplication_));
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResVersion, new DOCVersion());
	}

	//  ---------------  Argument data fields access methods ---------------
	/**
	 * Query Version SID 
	 * @return		32-bit integer representing the Version SID.
	 */
	public int getArgVersionSID()
	{
		// Each getter casts to the type the constructors store under its key. Storing another
		// property type under a key makes that getter throw ClassCastException.
		return ((IntProperty)(m_Argument.get(ArgVersionSID))).getData();
	}
	
	/**
	 * Query Added and Updated Profile fields<br>
	 * These are the fields which were added to the version
	 * or those which were changed, if they already existed.
	 * @return		MapProperty containing added or updated fields.
	 */
	public MapProperty getArgRecordDelta()
	{
		return ((MapProperty)(m_Argument.get(ArgRecordDelta)));
	}
	
	/**
	 * Query Desired field extensions<br>
	 * These are the fields which were desired by the client
	 * when the version was created in an earlier part of this
	 * transaction.
	 * @return		Integer representing the bitwise-ORed field extensions requested by the client.
	 */
	public int getArgFxCookie()
	{
		return ((IntProperty)(m_Argument.get(ArgFxCookie))).getData();
	}
	
	/**
	 * Query Storage server SID for version<br>
	 * The storage server SID on which the version files should be stored.
	 * @return		Storage server SID.
	 */
   	public int getArgStorageServerSID() {
   		return ((IntProperty)(m_Argument.get(ArgStorageServerSID))).getData();
   	}
   	
	/**
	 * Query if version file resides on the local machine
	 * @return		True if the file for this version should be on this machine; false otherwise.
	 */
   	public boolean getArgFileResidesLocally() {
   		return ((BooleanProperty)(m_Argument.get(ArgFileResidesLocally))).getData();
   	}
   	
	/**
	 * Query Cluster SID for version.<br>
	 * The cluster in which the version files should be stored.
	 * @return		Cluster SID.
	 */
   	public int getArgClusterSID() {
   		return ((IntProperty)(m_Argument.get(ArgClusterSID))).getData();
   	}
	
	/**
	 * Query Version Stream Paths<br>
	 * The full UNC path to the version
	 * including the machine name and share name and the stream name.
	 * @return		Version Stream Paths
	 */
   	public ListProperty getArgStreamPathsAndNames() {
   		return ((ListProperty)(m_Argument.get(ArgStreamPathsAndNames)));
   	}
   	
	/**
	 * Query Audit trail records for this strongly-synchronous replication event.
	 * @return		ListProperty containing all or some audit trail records.
	 */
	public ListProperty getArgAuditRecords() {
		return ((ListProperty)(m_Argument.get(ArgAuditRecords)));
	}
	
	/**
	 * Query Notification records to replicate to peers.<br>
	 * @return		ListProperty containing notification records
	 */
	public ListProperty getArgNotificationRecords()
	{
		return ((ListProperty)(m_Argument.get(ArgNotificationRecords)));
	}
	
	/**
	 * Get Record Management Location value<br>
	 * Must be passed to the replica as is. Must not be modifed.
	 * @return		Passthrough RMLocation value.
	 */
	public String getArgRMLocation()
	{
		return ((StringProperty)(m_Argument.get(ArgRMLocation))).getData();
	}
	
	/**
	 * Get Record Management Application value<br>
	 * Must be passed to the replica as is. Must not be modifed.
	 * @return		Passthrough RMApplication value.
	 */
	public String getArgRMApplication()
	{
		return ((StringProperty)(m_Argument.get(ArgRMApplication))).getData();
	}
	
	//  ---------------  Response data fields access methods ---------------
	
	/**
	 * Query FieldErrorCodes list<br>
	 * If the remote server cannot process some fields, this list provides the
	 * field SID and the error code for each.
	 * @return		List of FieldErrorCodes, one for each data item that cannot be processed by the remote server.
	 */
	public ListProperty getResFieldErrorList()
	{
		return ((ListProperty)(m_Result.get(ResFieldErrorList)));
	}
	
	/**
	 * Set FieldErrorCodes list<br>
	 * If the remote server cannot process some fields, this list provides the
	 * field SID and the error code for each.
	 * @param	ResFieldErrorList_	List of FieldErrorCodes, one for each data item that cannot be processed by the remote server.
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_)
	{
		// The placeholder entry is removed before the new list is inserted under the same key, so
		// the getter then returns the given list. Keep the two steps together and in this order.
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}
	
	/**
	 * Query DOCVersion resulting from the replication
	 * @return		DOCVersion resulting from the replication.
	 */
	public DOCVersion getResVersion()
	{
		return ((DOCVersion)(m_Result.get(ResVersion)));
	}
	
	/**
	 * Set DOCVersion resulting from the replication
	 * @param ResVersion_ DOCVersion resulting from the replication.
	 */
	public void setResVersion(DOCVersion ResVersion_)
	{
		// Same remove-then-insert order as setResFieldErrorList, so getResVersion returns the
		// given DOCVersion.
		m_Result.remove(ResVersion);
		m_Result.insert(ResVersion, ResVersion_);
	}    
	
	
	//  ------------------------ protected constants ------------------------
    protected static final Long ArgVersionSID 			  = Property.CLong[0];
    /**
     * Argument keys use indices 0 to 10. Constructors and getters reach values only through these
     * constants, so renumbering one moves where every sender and reader of this message finds that
     * value.
     */
    protected static final Long ArgRecordDelta 			  = Property.CLong[1];
    protected static final Long ArgFxCookie 			  = Property.CLong[2];
    protected static final Long ArgStorageServerSID 	  = Property.CLong[3];
    protected static final Long ArgFileResidesLocally 	  = Property.CLong[4];
    protected static final Long ArgClusterSID 			  = Property.CLong[5];	
    protected static final Long ArgStreamPathsAndNames    = Property.CLong[6];
    protected static final Long ArgAuditRecords    		  = Property.CLong[7];
	protected static final Long ArgNotificationRecords    = Property.CLong[8];
	protected static final Long ArgRMLocation    		  = Property.CLong[9];
	protected static final Long ArgRMApplication    	  = Property.CLong[10];
	
	/**
	 * Result keys start at index 1000, which keeps them apart from the argument keys 0 to 10.
	 */
	protected static final Long ResFieldErrorList    	  = Property.CLong[1000];
	protected static final Long ResVersion    			  = Property.CLong[1001];
	
    /**
     * Message version handed to the base by both constructors. Sender and receiver must agree on
     * the slot layout that goes with it.
     */
    protected static final int intMessageVersion = 2;
}
