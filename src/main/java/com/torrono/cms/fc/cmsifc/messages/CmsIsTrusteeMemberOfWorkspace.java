package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Query whether a trustee is a member of a workspace. The key order is the reverse of
 * CmsIsGroupMember: the workspace is key 0 and the trustee is key 1.
 */
public class CmsIsTrusteeMemberOfWorkspace extends CmsMessage  implements
   CmsIsTrusteeMemberOfWorkspaceIF
{

// Operation: IS TRUSTEE MEMBER OF WS
// SID of the workspace that is the subject  of
// the trustee membership check
protected final static Long ArgWorkspaceSID = Property.CLong[0];
// SID of the trustee that we want to check whether
// has membership of the workspace specified by the workspace SID.
protected final static Long ArgTrusteeSID = Property.CLong[1];
// Returns true if the trustee specified  by ArgTrusteeSID  is a member
// of the workspace specified by ArgWorkspaceSID.
protected final static Long ResIsMember = Property.CLong[1000];

   protected final static int intMessageVersion = 1;
   public
      CmsIsTrusteeMemberOfWorkspace()
   {
      // Operation code cidCmsIsTrusteeMemberOfWorkspace and version 1 are the same in both constructors.
      super( cidCmsIsTrusteeMemberOfWorkspace,
            true,
            0,
            CmsIsTrusteeMemberOfWorkspace.intMessageVersion );
      this.setName("CmsIsTrusteeMemberOfWorkspace");
      m_Argument.insert( ArgWorkspaceSID, new IntProperty() );
      m_Argument.insert( ArgTrusteeSID, new IntProperty() );
      m_Result.insert( ResIsMember, new BooleanProperty() );
   }


     /**
      * Constructor
      */
     public
        CmsIsTrusteeMemberOfWorkspace
        (CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgTrusteeSID_ )
     {
        super( cidCmsIsTrusteeMemberOfWorkspace,
            ArgLibraryName_,
            null,
            true,
            0,
            CmsIsTrusteeMemberOfWorkspace.intMessageVersion );
        this.setName("CmsIsTrusteeMemberOfWorkspace");
        // The workspace SID is kept as an ordinary argument, while the third superclass argument
        // stays null.
        m_Argument.insert( ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_) );
        m_Argument.insert( ArgTrusteeSID, new IntProperty(ArgTrusteeSID_) );
        m_Result.insert( ResIsMember, new BooleanProperty() );
     }


/*
   Arguments
*/
 public int getArgWorkspaceSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgWorkspaceSID );
   return Property_.getData();
   }
public int getArgTrusteeSID()
   {
   IntProperty Property_ = (IntProperty)m_Argument.get( ArgTrusteeSID );
   return Property_.getData();
   }


/*
   getResIsMember;
   setResIsMember;
*/
 public boolean getResIsMember()
   {
   // The cast relies on the BooleanProperty placed by a constructor or by setResIsMember.
   BooleanProperty Property_ = (BooleanProperty)m_Result.get( ResIsMember );
   return Property_.getData();
   }
public void setResIsMember( boolean ResIsMember_)
   {
   m_Result.put( ResIsMember,new BooleanProperty(ResIsMember_) );
   }

} // end CmsIsTrusteeMemberOfWorkspace
