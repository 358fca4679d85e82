package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Atomic Attachment Update.
 */
public class CmsAtomicAttachmentUpdate extends CmsMessage implements CmsAtomicAttachmentUpdateIF
{
  /**
   * Atomic Attachment Update.
   */
  public CmsAtomicAttachmentUpdate ()
  {
    // The no-argument form registers every argument and the result with empty properties, so each
    // getter's cast finds its expected type.
    super (cidCmsAtomicAttachmentUpdate,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAtomicAttachmentUpdate");

    // define all argument and result
    m_Argument.insert (ArgAttachmentSID,new IntProperty ());
    m_Argument.insert (ArgFxCookie,new IntProperty ());
    m_Argument.insert (ArgDelta,new MapProperty ());
    // The result list is registered between argument inserts; m_Result and m_Argument are separate
    // fields, so this order does not affect the argument keys.
    m_Result.insert   (ResFieldErrorList, new ListProperty ());
    m_Argument.insert (ArgFileResidesLocally, new BooleanProperty ());
    m_Argument.insert (ArgClusterSID, new IntProperty ());
    m_Argument.insert (ArgStreamPathsAndNames, new ListProperty ());
  }

  /**
   * Atomic Attachment Update.
   *
   * @param ArgLibraryName_ Library Name
   * @param ArgWorkspaceSID_ The SID (azid) of the workspace
   * @param ArgAttachmentSID_ The SID of the attachment object class
   * @param ArgFxCookie_ The fx cookie of the attachment object class
   * @param ArgDelta_ The new attributes/metadata/versiondata of the attachment
   * @param ArgFileResidesLocally_ True if the file stream resides in the same machine as DMSServer
   */
  public CmsAtomicAttachmentUpdate (CiString ArgLibraryName_,
                                    int ArgWorkspaceSID_,
                                    int ArgAttachmentSID_,
                                    int ArgFxCookie_,
                                    MapProperty ArgDelta_,
                                    boolean ArgFileResidesLocally_,
                                    int ArgClusterSID_,
                                    ListProperty ArgStreamPathsAndNames_)
  {
    // The workspace SID goes to the superclass rather than m_Argument, so no getter here returns
    // it.
    super (cidCmsAtomicAttachmentUpdate,ArgLibraryName_,new IntProperty (ArgWorkspaceSID_),true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAtomicAttachmentUpdate");

    // define all argument and result
    m_Argument.insert (ArgAttachmentSID,new IntProperty (ArgAttachmentSID_));
    m_Argument.insert (ArgFxCookie,new IntProperty (ArgFxCookie_));
    // The delta map and stream list are inserted as given, while scalar arguments are wrapped in
    // new properties.
    m_Argument.insert (ArgDelta,ArgDelta_);
    m_Result.insert (ResFieldErrorList, new ListProperty ());
    m_Argument.insert (ArgFileResidesLocally, new BooleanProperty (ArgFileResidesLocally_));
    m_Argument.insert (ArgClusterSID, new IntProperty (ArgClusterSID_));
    m_Argument.insert (ArgStreamPathsAndNames,ArgStreamPathsAndNames_);
  }

  /**
   * get argument ArgAttachmentSID
   */
   public int getArgAttachmentSID ()
   {
     return ((IntProperty)m_Argument.get (ArgAttachmentSID)).getData ();
   }

  /**
   * get argument ArgFxCookie
   */
   public int getArgFxCookie ()
   {
     return ((IntProperty)m_Argument.get (ArgFxCookie)).getData ();
   }

  /**
   * get argument ArgDelta
   */
   public MapProperty getArgDelta ()
   {
     return (MapProperty)m_Argument.get (ArgDelta);
   }

  /**
   * get result ResFieldErrorList
   */
   public ListProperty getResFieldErrorList ()
   {
     return (ListProperty) m_Result.get (ResFieldErrorList);
   }

  /**
   * set result ResFieldErrorList
   */
   public void setResFieldErrorList (ListProperty ResFieldErrorList_)
   {
     // The old error list is removed before the given list is inserted, so the result holds the
     // caller's object.
     m_Result.remove (ResFieldErrorList);
     m_Result.insert (ResFieldErrorList,ResFieldErrorList_);
   }

  /**
   * get argument ArgFileResidesLocally
   */
   public boolean getArgFileResidesLocally ()
   {
     return ((BooleanProperty)m_Argument.get (ArgFileResidesLocally)).getData ();
   }

  /**
   * get argument ArgClusterSID
   */
   public int getArgClusterSID ()
   {
     return ((IntProperty)m_Argument.get (ArgClusterSID)).getData ();
   }

  /**
   * get argument ArgStreamPathsAndNames
   */
   public ListProperty getArgStreamPathsAndNames ()
   {
     return (ListProperty)m_Argument.get (ArgStreamPathsAndNames);
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgAttachmentSID = Property.CLong[0];
  protected static final Long ArgFxCookie = Property.CLong[1];
  protected static final Long ArgDelta = Property.CLong[2];
  /**
   * The last three arguments use indices 1001 to 1003 in m_Argument, apart from
   * ResFieldErrorList's 1000 in m_Result.
   */
  protected static final Long ArgFileResidesLocally = Property.CLong[1001];
  protected static final Long ArgClusterSID = Property.CLong[1002];
  protected static final Long ArgStreamPathsAndNames = Property.CLong[1003];

  /**
  * head of result property list 
  */
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  /**
   * Both constructors pass version 2 to the superclass.
   */
  protected static final int intMessageVersion = 2;

}
