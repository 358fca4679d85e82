package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Query whether one trustee manages another. ArgApplyToParents chooses between the managed
 * trustee's direct managers and its whole tree of managers.
 */
public class 
   CmsIsTrusteeManagerOf 
extends 
   CmsMessage
implements
   CmsIsTrusteeManagerOfIF
{

// Operation: CMS is trustee MANAGER OF
// SID of the trustee of the manager
// entry.
protected final static Long ArgManagerTrusteeSID = Property.CLong[0];
// SID of the managed trustee 
protected final static Long ArgManagedTrusteeSID = Property.CLong[1];
// True if the trustee specified by ArgManagerTrusteeSID 
// is a manager of the trustee specified by ArgManagedTrusteeSID.
protected final static Long ResIsManaged = Property.CLong[1000];
// True to check the tree of managers of the managed trustee;
// otherwise check only the managers of the trustee.
protected final static Long ArgApplyToParents = Property.CLong[1001];

   protected final static int intMessageVersion = 1;
   public 
      CmsIsTrusteeManagerOf()  
   {
   // Operation code cidCmsIsTrusteeManagerOf and version 1 are the same in both constructors.
   super( cidCmsIsTrusteeManagerOf, 
          true, 
          0, 
          CmsIsTrusteeManagerOf.intMessageVersion );
   this.setName("CmsIsTrusteeManagerOf");
   m_Argument.insert( ArgManagerTrusteeSID, new IntProperty() );
   m_Argument.insert( ArgManagedTrusteeSID, new IntProperty() );
   m_Result.insert( ResIsManaged, new BooleanProperty() );
   // The flag is an argument at key 1001 of the argument map. It does not collide with
   // ResIsManaged, which sits at 1000 in the result map.
   m_Argument.insert( ArgApplyToParents, new BooleanProperty() );
   }


     /**
      * Constructor
      */
     public 
        CmsIsTrusteeManagerOf
        (CiString ArgLibraryName_, int ArgManagerTrusteeSID_, int ArgManagedTrusteeSID_, boolean ArgApplyToParents_ )
     {
     super( cidCmsIsTrusteeManagerOf, 
            ArgLibraryName_,
            null,
            true,
            0, 
            CmsIsTrusteeManagerOf.intMessageVersion );
     this.setName("CmsIsTrusteeManagerOf");
     // The manager goes to key 0 and the managed trustee to key 1. Swapping the two parameters
     // asks the reverse question.
     m_Argument.insert( ArgManagerTrusteeSID, new IntProperty(ArgManagerTrusteeSID_) );
     m_Argument.insert( ArgManagedTrusteeSID, new IntProperty(ArgManagedTrusteeSID_) );
     m_Result.insert( ResIsManaged, new BooleanProperty() );
     m_Argument.insert( ArgApplyToParents, new BooleanProperty(ArgApplyToParents_) );
     }
     
     
/*
   Arguments
*/
 public int getArgManagerTrusteeSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgManagerTrusteeSID );
   return Property_.getData();
   }
public int getArgManagedTrusteeSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgManagedTrusteeSID );
   return Property_.getData();
   }

/*
   getResIsManaged;
   setResIsManaged;
*/
 public boolean getResIsManaged()
   {
   BooleanProperty Property_ = (BooleanProperty)m_Result.get( ResIsManaged );
   return Property_.getData();
   }
public void setResIsManaged( boolean ResIsManaged_)
   {
   m_Result.put( ResIsManaged,new BooleanProperty(ResIsManaged_) );
   }
 
public boolean getArgApplyToParents()
   {
   // The cast relies on both constructors having put a BooleanProperty in this argument slot.
   BooleanProperty Property_ = (BooleanProperty)m_Argument.get( ArgApplyToParents );
   return Property_.getData();
   }
} // end CmsIsTrusteeManagerOf
