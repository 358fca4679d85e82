/*
 * Builds the message for inserting an IDXDre record: one IDXDre argument, and results made of a
 * field-error list and ResIDXDreRecordSID. Each entry sits under a Long key from Property.CLong,
 * with the argument at 0 and the results from 1000. The accessors fetch by key and cast to the
 * type the constructors inserted.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsInsertIDXDreRecord extends CmsMessage
  implements CmsInsertIDXDreRecordIF
  {
    protected static final int intMessageVersion = 1;

    // Constructors
    public CmsInsertIDXDreRecord()
      {
        super(cidCmsInsertIDXDreRecord, true, 0, intMessageVersion);
        setName("CmsInsertIDXDreRecord");

        // set Arguments
        m_Argument.insert(ArgDreRecord, new IDXDre());

        // set Results
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResIDXDreRecordSID, new IntProperty());
      }

    public CmsInsertIDXDreRecord(
      CiString ArgLibraryName_,
      IDXDre ArgDreRecord_)
      {
        // A null workspace goes to the base class here, and only the library name is supplied with
        // it.
        super(cidCmsInsertIDXDreRecord, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsInsertIDXDreRecord");

        // set Arguments
        m_Argument.insert(ArgDreRecord, ArgDreRecord_);

        // set results
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResIDXDreRecordSID, new IntProperty());
      }

    // Accessors
    public IDXDre getArgDreRecord()
      {
        return (IDXDre) m_Argument.get(ArgDreRecord);
      }

    public ListProperty getResFieldErrorList()
      {
        return (ListProperty) m_Result.get(ResFieldErrorList);
      }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
      {
        // The old list is removed before the given list is inserted under the same key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
      }

    public int getResIDXDreRecordSID()
      {
        return ((IntProperty) m_Result.get(ResIDXDreRecordSID))
          .getData();
      }

    public void setResIDXDreRecordSID(int ResIDXDreRecordSID_)
      {
        // Replaces the constructor's placeholder with a new IntProperty holding the given SID.
        m_Result.put(
          ResIDXDreRecordSID,
          new IntProperty(ResIDXDreRecordSID_));
      }

    //Arguments
    protected static final Long ArgDreRecord = Property.CLong[0];

    // Results
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final Long ResIDXDreRecordSID = Property.CLong[1001];
  }
