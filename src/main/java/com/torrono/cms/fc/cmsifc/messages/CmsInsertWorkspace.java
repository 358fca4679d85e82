/*
 * Holds the arguments and results of the insert-workspace operation in the inherited m_Argument
 * and m_Result containers, keyed by Long constants from Property.CLong. The arguments are the
 * parent workspace, the new WKSWorkspace record, and lists of audit and notification records. The
 * results are a field-error list and the new workspace SID. The no-argument constructor fills
 * every slot with an empty property, while the other passes the caller's objects to insert without
 * wrapping them. Argument getters return the stored property objects, so the parent workspace
 * comes back as an IntProperty rather than an int.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsInsertWorkspace extends CmsMessage implements CmsInsertWorkspaceIF {

// Operation: INSERT WORKSPACE
// Parent workspace
protected final static Long ArgParentWorkspace = Property.CLong[0];
// New child workspace record
protected final static Long ArgWKSRecord = Property.CLong[2];
// List of field errors reported in case of failure.
protected final static Long ResFieldErrorList = Property.CLong[1000];
// Workspace SID.
protected final static Long ResWorkspaceSID = Property.CLong[1001];
// audit records.
protected final static Long ArgAuditRecords = Property.CLong[1002];
// Notification records.
protected final static Long ArgNotificationRecords = Property.CLong[1003];

   /**
    * Both constructors pass version 2 with operation code cidCmsInsertWorkspace. Keep these values equal so
    * default-built and argument-built messages agree.
    */
   protected final static int intMessageVersion = 2;
   public
      CmsInsertWorkspace()
   {
   super( cidCmsInsertWorkspace,
          true,
          0,
          CmsInsertWorkspace.intMessageVersion );
   this.setName("CmsInsertWorkspace");
   m_Argument.insert( ArgParentWorkspace, new IntProperty() );
   m_Argument.insert( ArgWKSRecord, new WKSWorkspace() );
   m_Result.insert( ResFieldErrorList, new ListProperty() );
   m_Result.insert( ResWorkspaceSID, new IntProperty() );
   // ArgAuditRecords and ArgNotificationRecords use indexes 1002 and 1003, next to the result
   // keys, yet they go into m_Argument; the container, not the index, marks them as arguments.
   m_Argument.insert( ArgAuditRecords, new ListProperty());
   m_Argument.insert(ArgNotificationRecords, new ListProperty());
   }


     /**
      * Constructor
      */
     public
        CmsInsertWorkspace
        (CiString ArgLibraryName_,
         IntProperty ArgParentWorkspace_ ,
         WKSWorkspace ArgWKSRecord_,
         ListProperty ArgAuditRecords_,
         ListProperty ArgNotificationRecords_)
     {
     // Null goes in the base slot after the library name, where CmsLinkAndUpdateRelationshipChild
     // passes a workspace IntProperty; here the parent workspace has its own argument slot.
     super( cidCmsInsertWorkspace,
            ArgLibraryName_,
            null,
            true,
            0,
            CmsInsertWorkspace.intMessageVersion );
     this.setName("CmsInsertWorkspace");
     // The parent workspace arrives already wrapped as an IntProperty and is inserted as is, which
     // is why getArgParentWorkspace returns a property.
     m_Argument.insert( ArgParentWorkspace, ArgParentWorkspace_ );
     m_Argument.insert( ArgWKSRecord,  ArgWKSRecord_);
     m_Result.insert( ResFieldErrorList, new ListProperty() );
     m_Result.insert( ResWorkspaceSID, new IntProperty() );
     m_Argument.insert( ArgAuditRecords, ArgAuditRecords_);
     m_Argument.insert( ArgNotificationRecords, ArgNotificationRecords_);
     }
     
/*
   Arguments
*/
public IntProperty getArgParentWorkspace()
   {
   return (IntProperty)m_Argument.get( ArgParentWorkspace );
   }

public WKSWorkspace getArgWKSRecord()
   {
   return (WKSWorkspace)m_Argument.get( ArgWKSRecord );
   }

/*
   getResFieldErrorList;
   setResFieldErrorList;
*/
public ListProperty getResFieldErrorList()
   {
   return (ListProperty)m_Result.get( ResFieldErrorList );
   }
public void setResFieldErrorList( ListProperty ResFieldErrorList_)
   {
   // Removes the current list entry before inserting the replacement, while setResWorkspaceSID
   // replaces its entry through put.
   m_Result.remove( ResFieldErrorList );
   m_Result.insert( ResFieldErrorList, ResFieldErrorList_ );
   }


/*
   getResWorkspaceSID;
   setResWorkspaceSID;
*/
 public int getResWorkspaceSID()
   {
   IntProperty Property_ = (IntProperty)m_Result.get( ResWorkspaceSID );
   return Property_.getData();
   }
public void setResWorkspaceSID( int ResWorkspaceSID_)
   {
   m_Result.put( ResWorkspaceSID,new IntProperty(ResWorkspaceSID_) );
   }

public ListProperty getArgAuditRecords() {
	// Casts the argument entry to ListProperty; after the no-argument constructor this is the new
	// ListProperty inserted there.
	return (ListProperty)m_Argument.get(ArgAuditRecords);
}

public ListProperty getArgNotificationRecords() {
	return (ListProperty)m_Argument.get(ArgNotificationRecords);
}
 
} // end CmsInsertWorkspace
