package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Makes a trustee a manager of another trustee.
 */
public class CmsAddTrusteeManager extends CmsMessage implements CmsAddTrusteeManagerIF
{
  /**
   * Makes a trustee a manager of another trustee.
   */
  public CmsAddTrusteeManager ()
  {
    // The no-argument form inserts empty IntProperty values under both keys, so the getters find
    // entries of the expected type.
    super (cidCmsAddTrusteeManager,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddTrusteeManager");

    // define all argument and result
    m_Argument.insert (ArgManagerTrusteeSID,new IntProperty ());
    m_Argument.insert (ArgManagedTrusteeSID,new IntProperty ());
  }

  /**
   * Makes a trustee a manager of another trustee.
   *
   * @param ArgLibraryName_ database name 
   * @param ArgManagerTrusteeSID_ The SID of the trustee that will become manager of another.
   * @param ArgManagedTrusteeSID_ The sid of the trustee that will be managed
   */
  public CmsAddTrusteeManager (CiString ArgLibraryName_,
                               int ArgManagerTrusteeSID_,
                               int ArgManagedTrusteeSID_)
  {
    // Both SIDs are plain ints, so swapping the two arguments compiles but makes the managed
    // trustee the manager.
    super (cidCmsAddTrusteeManager,ArgLibraryName_,null,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddTrusteeManager");

    // define all argument and result
    m_Argument.insert (ArgManagerTrusteeSID,new IntProperty (ArgManagerTrusteeSID_));
    m_Argument.insert (ArgManagedTrusteeSID,new IntProperty (ArgManagedTrusteeSID_));
  }

  /**
   * get argument ArgManagerTrusteeSID
   */
   public int getArgManagerTrusteeSID ()
   {
     return ((IntProperty)m_Argument.get (ArgManagerTrusteeSID)).getData ();
   }

  /**
   * get argument ArgManagedTrusteeSID
   */
   public int getArgManagedTrusteeSID ()
   {
     return ((IntProperty)m_Argument.get (ArgManagedTrusteeSID)).getData ();
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgManagerTrusteeSID = Property.CLong[0];
  /**
   * Index 0 holds the manager and index 1 the managed trustee; the constructors and getters must
   * agree on these keys.
   */
  protected static final Long ArgManagedTrusteeSID = Property.CLong[1];

  protected static final int intMessageVersion = 1;

}
