package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Query message asking whether a trustee belongs to a group. The answer comes back as a boolean
 * result.
 */
public class 
   CmsIsGroupMember 
extends 
   CmsMessage
implements
   CmsIsGroupMemberIF
{

// Operation: IS GROUP MEMBER
// SID of the trustee that is the subject of 
// the trustee membership check
protected final static Long ArgTrusteeSID = Property.CLong[0];
// SID of the group that we want to check whether 
// has membership of the trustee specified by the trustee SID.
protected final static Long ArgGroupSID = Property.CLong[1];
// Results: True if the trustee specified 
// by ArgTrusteeSID is a member of the group specified 
// by ArgGroupSID.
protected final static Long ResIsGroupMember = Property.CLong[1000];

   protected final static int intMessageVersion = 1;
   public 
      CmsIsGroupMember()  
   {
   // Operation code cidCmsIsGroupMember and version 1 are the same in both constructors.
   super( cidCmsIsGroupMember, 
          true, 
          0, 
          CmsIsGroupMember.intMessageVersion );
   this.setName("CmsIsGroupMember");
   m_Argument.insert( ArgTrusteeSID, new IntProperty() );
   m_Argument.insert( ArgGroupSID, new IntProperty() );
   // The result starts as an empty BooleanProperty until setResIsGroupMember stores the answer.
   m_Result.insert( ResIsGroupMember, new BooleanProperty() );
   }


     /**
      * Constructor
      */
     public 
        CmsIsGroupMember
        (CiString ArgLibraryName_, int ArgTrusteeSID_, int ArgGroupSID_ )
     {
     super( cidCmsIsGroupMember, 
            ArgLibraryName_,
            null,
            true,
            0, 
            CmsIsGroupMember.intMessageVersion );
     this.setName("CmsIsGroupMember");
     // The trustee goes to key 0 and the group to key 1. Swapping the two parameters asks the
     // reverse question.
     m_Argument.insert( ArgTrusteeSID, new IntProperty(ArgTrusteeSID_) );
     m_Argument.insert( ArgGroupSID, new IntProperty(ArgGroupSID_) );
     m_Result.insert( ResIsGroupMember, new BooleanProperty() );
     }
     
     
/*
   Arguments
*/
 public int getArgTrusteeSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgTrusteeSID );
   return Property_.getData();
   }
public int getArgGroupSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgGroupSID );
   return Property_.getData();
   }


/*
   getResIsGroupMember;
   setResIsGroupMember;
*/
 public boolean getResIsGroupMember()
   {
   // The cast relies on the slot holding a BooleanProperty, which both constructors and the setter
   // place there.
   BooleanProperty Property_ = (BooleanProperty)m_Result.get( ResIsGroupMember );
   return Property_.getData();
   }
public void setResIsGroupMember( boolean ResIsGroupMember_)
   {
   m_Result.put( ResIsGroupMember,new BooleanProperty(ResIsGroupMember_) );
   }
 
} // end CmsIsGroupMember
