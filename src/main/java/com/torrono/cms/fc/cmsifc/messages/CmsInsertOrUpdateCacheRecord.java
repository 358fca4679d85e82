/*
 * Carries an insert-or-update request for a cache record, with a condition string at argument slot
 * 0, a delta MapProperty at slot 1 and a field error list result at slot 1000. Both constructors
 * fill all three slots, and the getters cast each slot to its expected property type.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsInsertOrUpdateCacheRecord extends CmsMessage implements CmsInsertOrUpdateCacheRecordIF {
  /** Constructor for IIFC.
   */
  public CmsInsertOrUpdateCacheRecord() {
    // Only the message code, the fixed values true and 0, and the version go to the base, while
    // the condition and delta get empty defaults.
    super(cidCmsInsertOrUpdateCacheRecord,
          true,
          0,
          intMessageVersion);
    setName("CmsInsertOrUpdateCacheRecord");

    m_Argument.insert(ArgCondition, new StringProperty());
    m_Argument.insert(ArgDelta, new MapProperty());

    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  /** Constructor.
   * @param ArgLibraryName_               (CiString) Name of repository to use.
   * @param ArgCondition_                 (String) Query criteria
   * @param ArgDelta_                     (Map) Delta of record to update
   */

  public CmsInsertOrUpdateCacheRecord (CiString     ArgLibraryName_,
                              String       ArgCondition_,
                              MapProperty  ArgDelta_) {

    super(cidCmsInsertOrUpdateCacheRecord,
          ArgLibraryName_,
          null,
          true,
          0,
          intMessageVersion);
    setName("CmsInsertOrUpdateCacheRecord");

    // The condition String is wrapped in a new StringProperty, while the delta MapProperty is
    // stored as passed.
    m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
    m_Argument.insert(ArgDelta, ArgDelta_);

    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  public String getArgCondition() {
    return ((StringProperty)m_Argument.get(ArgCondition)).getData();
  }

  public MapProperty getArgDelta() {
    return ((MapProperty)m_Argument.get(ArgDelta));
  }

  public ListProperty getResFieldErrorList() {
    return ((ListProperty)m_Result.get(ResFieldErrorList));
  }

  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }

  /**
   * These static keys are initialized when the class loads, before any constructor runs, so
   * declaring them after the constructors does not change behavior.
   */
  protected static final Long    ArgCondition  = Property.CLong[0];
  protected static final Long    ArgDelta  = Property.CLong[1];
  protected static final Long    ResFieldErrorList  = Property.CLong[1000];

  protected static final int   intMessageVersion = 1;
}
