/*
 * Carries a request that names a table by a long SID and gives a condition string, plus one
 * integer result, the row count. These live in the argument and result maps inherited from
 * CmsMessage. Both constructors fill all three keys, and setResRowCount writes the slot that
 * getResRowCount reads.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/* ***********************************************************************
 * Class: CmsTouchRecords
 * Name: Touch Table Records
 *********************************************************************** */
public class CmsTouchRecords extends CmsMessage implements CmsTouchRecordsIF {

/* constructors */

public CmsTouchRecords() {
   // Empty properties go under both argument keys and the result key.
   super(cidCmsTouchRecords, true, 0, intMessageVersion);
   setName("CmsTouchRecords");

   m_Argument.insert(ArgTableSID, new LongProperty());
   m_Argument.insert(ArgCondition, new StringProperty());

   m_Result.insert(ResRowCount, new IntProperty());
}

public CmsTouchRecords(
   CiString ArgLibraryName_,
   long ArgTableSID_,
   String ArgCondition_) {
   // Passes null in the super-call position where the other messages pass a workspace SID, so this
   // request carries a library name but no workspace SID.
   super(cidCmsTouchRecords, ArgLibraryName_, null, true, 0, intMessageVersion);
   setName("CmsTouchRecords");

   m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
   m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));

   m_Result.insert(ResRowCount, new IntProperty());
}

/* argument accessors */
public long getArgTableSID() {
   return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
}

public String getArgCondition() {
   return ((StringProperty)m_Argument.get(ArgCondition)).getData();
}

/* result accessors */
public int getResRowCount() {
   return ((IntProperty)m_Result.get(ResRowCount)).getData();
}

/**
 * Stores a new IntProperty under ResRowCount with put, replacing the empty one the constructor
 * inserted.
 */
public void setResRowCount(int ResRowCount_) {
   m_Result.put(ResRowCount, new IntProperty(ResRowCount_));
}

protected static final Long ArgTableSID = Property.CLong[0];
protected static final Long ArgCondition = Property.CLong[1];

protected static final Long ResRowCount = Property.CLong[1000];

/**
 * Handed to CmsMessage as the last super argument in both constructors.
 */
protected static final int intMessageVersion = 1;
}
