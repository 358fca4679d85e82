/*
 * Carries a request to insert one DITTrustee, stored at argument slot 2. It returns a field error
 * list at slot 1000 and the new trustee's SID at slot 1001. Both constructors fill all three
 * slots, so every getter's cast succeeds.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsInsertTrustee extends CmsMessage implements CmsInsertTrusteeIF {
  /** Constructor for IIFC.
   */
  public CmsInsertTrustee() {
    // With no library name, the base gets only the message code, the fixed values and the version,
    // and a fresh DITTrustee fills the argument slot.
    super(cidCmsInsertTrustee,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertTrustee");

    m_Argument.insert(ArgTrustee, new DITTrustee());

    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResTrusteeSID, new IntProperty());
  }

  /** Constructor.
   * @param ArgLibraryName_               (CiString) Name of repository to use.
   * @param ArgTrustee_                   (DITTrustee) DITTrustee entry for the user.
   */

  public CmsInsertTrustee (CiString      ArgLibraryName_,
      DITTrustee    ArgTrustee_) {

    super(cidCmsInsertTrustee,
        ArgLibraryName_,
        null,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertTrustee");

    // The caller's DITTrustee is stored as given and is later returned by getArgTrustee.
    m_Argument.insert(ArgTrustee, ArgTrustee_);

    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResTrusteeSID, new IntProperty());
  }

  public DITTrustee getArgTrustee() {
    return ((DITTrustee)m_Argument.get(ArgTrustee));
  }
  public ListProperty getResFieldErrorList() {
    return ((ListProperty)m_Result.get(ResFieldErrorList));
  }

  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }

  public int getResTrusteeSID() {
    return ((IntProperty)m_Result.get(ResTrusteeSID)).getData();
  }

  public void setResTrusteeSID(int ResTrusteeSID_) {
    // put swaps in a new IntProperty, so after setResTrusteeSID(5), getResTrusteeSID returns 5.
    m_Result.put(ResTrusteeSID, new IntProperty(ResTrusteeSID_));
  }

  /**
   * Static keys are set when the class loads, before any constructor uses them.
   */
  protected static final Long    ArgTrustee  = Property.CLong[2];
  protected static final Long    ResFieldErrorList  = Property.CLong[1000];
  protected static final Long    ResTrusteeSID  = Property.CLong[1001];

  protected static final int   intMessageVersion = 1;
}
