/*
 * Holds the arguments and results of the insert-workgroup operation as typed entries in the
 * inherited m_Argument and m_Result containers. Each entry is keyed by a Long from Property.CLong:
 * arguments sit at indexes 0 and 1, results at 1000 and 1001. The no-argument constructor fills
 * all four slots with empty properties of the matching types. The other constructor stores the
 * caller's values plus empty results. Getters read the two arguments, and getter and setter pairs
 * handle the field-error list and the new workgroup SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class 
   CmsInsertWorkgroup 
extends 
   CmsMessage
implements
   CmsInsertWorkgroupIF
{

// Operation:  INSERT WORKGROUP
// Workgroup to be inserted.
protected final static Long ArgWorkgroup = Property.CLong[0];
// Workspace to add the workgroup.
protected final static Long ArgWorkspaceSID = Property.CLong[1];
// List of field errors reported in case of failure.
protected final static Long ResFieldErrorList = Property.CLong[1000];
// Structure ID of the inserted workgroup.
protected final static Long ResWorkgroupSID = Property.CLong[1001];

   /**
    * Both constructors pass this version and operation code cidCmsInsertWorkgroup, so either constructor builds the
    * same kind of message.
    */
   protected final static int intMessageVersion = 1;
   public 
      CmsInsertWorkgroup()  
   {
   // This four-argument base constructor gets no library name, while the argument constructor uses
   // the six-argument form with the library name and null.
   super( cidCmsInsertWorkgroup, 
          true, 
          0, 
          CmsInsertWorkgroup.intMessageVersion );
   this.setName("CmsInsertWorkgroup");
   // Every slot is created here with a property of the class its getter casts to.
   m_Argument.insert( ArgWorkgroup, new DITTrustee() );
   m_Argument.insert( ArgWorkspaceSID, new IntProperty() );
   m_Result.insert( ResFieldErrorList, new ListProperty() );
   m_Result.insert( ResWorkgroupSID, new IntProperty() );
   }


     /**
      * Constructor
      */
     public 
        CmsInsertWorkgroup
        (CiString ArgLibraryName_, DITTrustee ArgWorkgroup_, int ArgWorkspaceSID_ )
     {
     super( cidCmsInsertWorkgroup, 
            ArgLibraryName_,
            null,
            true,
            0, 
            CmsInsertWorkgroup.intMessageVersion );
     this.setName("CmsInsertWorkgroup");
     m_Argument.insert( ArgWorkgroup, ArgWorkgroup_ );
     // The int SID is wrapped in a new IntProperty, while the DITTrustee is passed to insert as
     // the caller gave it.
     m_Argument.insert( ArgWorkspaceSID, new IntProperty( ArgWorkspaceSID_ ) );
     m_Result.insert( ResFieldErrorList, new ListProperty() );
     m_Result.insert( ResWorkgroupSID, new IntProperty() );
     }
     
     
/*
   Arguments
*/
public DITTrustee getArgWorkgroup() 
   {
   return (DITTrustee)m_Argument.get( ArgWorkgroup );
   }

public int getArgWorkspaceSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgWorkspaceSID );
   // Unwraps the IntProperty under ArgWorkspaceSID; the cast throws ClassCastException if another
   // property type was stored there.
   return Property_.getData();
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
   // The old list entry is removed before the new one is inserted, whereas setResWorkgroupSID
   // replaces its entry with a single put.
   m_Result.remove( ResFieldErrorList );
   m_Result.insert( ResFieldErrorList, ResFieldErrorList_ );
   }
   
  
/*
   getResWorkgroupSID;
   setResWorkgroupSID;
*/
 public int getResWorkgroupSID()
   {
   IntProperty Property_ = (IntProperty)m_Result.get( ResWorkgroupSID );
   return Property_.getData();
   }
public void setResWorkgroupSID( int ResWorkgroupSID_)
   {
   // For example, setResWorkgroupSID(7) stores new IntProperty(7) under ResWorkgroupSID, the entry
   // getResWorkgroupSID unwraps with getData.
   m_Result.put( ResWorkgroupSID,new IntProperty(ResWorkgroupSID_) );
   }
 
} // end CmsInsertWorkgroup
