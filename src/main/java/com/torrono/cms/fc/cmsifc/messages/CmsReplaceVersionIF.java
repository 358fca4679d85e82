package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Accessors for the replace-version message. The argument getters return what the constructors
 * stored: a message from the default constructor yields empty lists and maps and default-valued
 * SIDs and flags. The two result setters replace the pre-filled result slots, so after a setter
 * call the matching getter returns the object passed in. The RM values must reach the replica
 * unchanged.
 */
public interface CmsReplaceVersionIF 
{
	/**
	 * Query Version SID 
	 * @return		32-bit integer representing the Version SID.
	 */
	int getArgVersionSID();
	
	/**
	 * Query Added and Updated Profile fields<br>
	 * These are the fields which were added to the version
	 * or those which were changed, if they already existed.
	 * @return		MapProperty containing added or updated fields.
	 */
	MapProperty getArgRecordDelta();
	
	/**
	 * Query Desired field extensions<br>
	 * These are the fields which were desired by the client
	 * when the version was created in an earlier part of this
	 * transaction.
	 * @return		Integer representing the bitwise-ORed field extensions requested by the client.
	 */
	int getArgFxCookie();
	
	/**
	 * Query Storage server SID<br>
	 * The storage server SID on which the version files should be stored.
	 * @return		Storage server SID.
	 */
   	int getArgStorageServerSID();
   	
	/**
	 * Query if file resides on the local machine
	 * @return		True if the file for this version should be on this machine; false otherwise.
	 */
   	boolean getArgFileResidesLocally();
   	
	/**
	 * Query Cluster SID<br>
	 * Cluster SID on which the version files should be stored. 
	 * @return		Cluster SID
	 */
   	int getArgClusterSID();
	
	/**
	 * Query Version Stream Paths<br>
	 * The full UNC path to the version
	 * including the machine name and share name and the stream name.
	 * @return		Version Stream Paths
	 */
   	ListProperty getArgStreamPathsAndNames();
   	
	/**
	 * Query Audit trail records for this strongly-synchronous replication event.
	 * @return		ListProperty containing all or some audit trail records.
	 */
	ListProperty getArgAuditRecords();
	
	/**
	 * Query Notification records to replicate to peers.<br>
	 * @return		ListProperty containing notification records
	 */
	ListProperty getArgNotificationRecords();
	
	/**
	 * Get Record Management Location value<br>
	 * Must be passed to the replica as is. Must not be modifed.
	 * @return		Passthrough RMLocation value.
	 */
	String getArgRMLocation();
	
	/**
	 * Get Record Management Application value<br>
	 * Must be passed to the replica as is. Must not be modifed.
	 * @return		Passthrough RMApplication value.
	 */
	String getArgRMApplication();	
	
	//  ---------------  Response data fields access methods ---------------
	
	/**
	 * Query FieldErrorCodes list<br>
	 * If the remote server cannot process some fields, this list provides the
	 * field SID and the error code for each.
	 * @return		List of FieldErrorCodes, one for each data item that cannot be processed by the remote server.
	 */
	ListProperty getResFieldErrorList();
	
	/**
	 * Set FieldErrorCodes list<br>
	 * If the remote server cannot process some fields, this list provides the
	 * field SID and the error code for each.
	 * @param	ResFieldErrorList_	List of FieldErrorCodes, one for each data item that cannot be processed by the remote server.
	 */
	void setResFieldErrorList(ListProperty ResFieldErrorList_);
	
	/**
	 * Query DOCVersion resulting from the replication
	 * @return		DOCVersion resulting from the replication.
	 */
	DOCVersion getResVersion();
	
	/**
	 * Set DOCVersion resulting from the replication
	 * @param ResVersion_ DOCVersion resulting from the replication.
	 */
	void setResVersion(DOCVersion ResVersion_);
}
