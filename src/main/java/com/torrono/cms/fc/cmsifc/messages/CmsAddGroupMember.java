package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Add a trustee to a group.
 */
public class CmsAddGroupMember extends CmsMessage implements CmsAddGroupMemberIF
{
  /**
   * Add a trustee to a group.
   */
  public CmsAddGroupMember ()
  {
    // The no-argument form registers both keys with empty IntProperty values, so each getter finds
    // an entry of the type it casts to.
    super (cidCmsAddGroupMember,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddGroupMember");

    // define all argument and result
    m_Argument.insert (ArgGroupSID,new IntProperty ());
    m_Argument.insert (ArgTrusteeSID,new IntProperty ());
  }

  /**
   * Add a trustee to a group.
   *
   * @param ArgLibraryName_ database name
   * @param ArgGroupSID_ The SID of the group.
   * @param ArgTrusteeSID_ The SID of the trustee to be added to the group.
   */
  public CmsAddGroupMember (CiString ArgLibraryName_,
                            int ArgGroupSID_,
                            int ArgTrusteeSID_)
  {
    // Null goes where some messages pass a workspace SID property; here both SIDs are ordinary
    // arguments.
    super (cidCmsAddGroupMember,ArgLibraryName_,null,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddGroupMember");

    // define all argument and result
    m_Argument.insert (ArgGroupSID,new IntProperty (ArgGroupSID_));
    m_Argument.insert (ArgTrusteeSID,new IntProperty (ArgTrusteeSID_));
  }

  /**
   * get argument ArgGroupSID
   */
   public int getArgGroupSID ()
   {
     return ((IntProperty)m_Argument.get (ArgGroupSID)).getData ();
   }

  /**
   * get argument ArgTrusteeSID
   */
   public int getArgTrusteeSID ()
   {
     return ((IntProperty)m_Argument.get (ArgTrusteeSID)).getData ();
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgGroupSID = Property.CLong[0];
  /**
   * Static keys are set when the class loads, before any constructor runs, so declaring them below
   * the constructors still works.
   */
  protected static final Long ArgTrusteeSID = Property.CLong[1];

  protected static final int intMessageVersion = 1;

}
