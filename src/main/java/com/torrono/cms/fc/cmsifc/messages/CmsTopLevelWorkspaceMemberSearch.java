/*
 * Carries a search request and its reply through the argument and result property maps inherited
 * from CmsMessage. The inputs are a condition string, a column list, rows-to-skip and
 * rows-to-return counts, a trustee-type list and a disabled-trustee flag. The outputs are a member
 * list, an overflow flag and a field error list. Both constructors put an entry under every key
 * the accessors read, so getters work on a fresh message. The result setters replace entries in
 * the same map that the result getters read.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/* ***********************************************************************
 * Class: CmsTopLevelWorkspaceMemberSearch
 * Name: Search Top Level Workspace Members
 *********************************************************************** */
public class CmsTopLevelWorkspaceMemberSearch extends CmsMessage implements CmsTopLevelWorkspaceMemberSearchIF {

/* constructors */

public CmsTopLevelWorkspaceMemberSearch() {
   // Every argument and result key gets an empty property here, so the casts in the accessors find
   // matching types.
   super(cidCmsTopLevelWorkspaceMemberSearch, true, 0, intMessageVersion);
   setName("CmsTopLevelWorkspaceMemberSearch");

   m_Argument.insert(ArgCondition, new StringProperty());
   m_Argument.insert(ArgColumns, new ListProperty());
   m_Argument.insert(ArgRowsToSkip, new IntProperty());
   m_Argument.insert(ArgRowsToReturn, new IntProperty());
   m_Argument.insert(ArgTrusteeTypes, new ListProperty());
   m_Argument.insert(ArgFilterDisabledTrustees, new BooleanProperty());

   m_Result.insert(ResMembers, new ListProperty());
   m_Result.insert(ResOverflow, new BooleanProperty());
   m_Result.insert(ResFieldErrorList, new ListProperty());
}

/**
 * The workspace SID goes to CmsMessage wrapped in a new IntProperty. The condition, both counts
 * and the flag are wrapped in new properties too, while both ListProperty arguments are handed to
 * insert as passed.
 */
public CmsTopLevelWorkspaceMemberSearch(
   CiString ArgLibraryName_,
   int ArgWorkspaceSID_,
   String ArgCondition_,
   ListProperty ArgColumns_,
   int ArgRowsToSkip_,
   int ArgRowsToReturn_,
   ListProperty ArgTrusteeTypes_,
   boolean ArgFilterDisabledTrustees_) {
   super(cidCmsTopLevelWorkspaceMemberSearch, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
   setName("CmsTopLevelWorkspaceMemberSearch");

   m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
   m_Argument.insert(ArgColumns, ArgColumns_);
   // Both counts are stored exactly as given, with no range check here, so a zero or negative
   // value is carried in the message unchanged.
   m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
   m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
   m_Argument.insert(ArgTrusteeTypes, ArgTrusteeTypes_);
   m_Argument.insert(ArgFilterDisabledTrustees, new BooleanProperty(ArgFilterDisabledTrustees_));

   // Results start empty even when arguments are supplied; getters return the empty values until a
   // setter runs.
   m_Result.insert(ResMembers, new ListProperty());
   m_Result.insert(ResOverflow, new BooleanProperty());
   m_Result.insert(ResFieldErrorList, new ListProperty());
}

/* argument accessors */
public String getArgCondition() {
   return ((StringProperty)m_Argument.get(ArgCondition)).getData();
}

public ListProperty getArgColumns() {
   return (ListProperty)m_Argument.get(ArgColumns);
}

public int getArgRowsToSkip() {
   return ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
}

public int getArgRowsToReturn() {
   return ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
}

public ListProperty getArgTrusteeTypes() {
   return (ListProperty)m_Argument.get(ArgTrusteeTypes);
}

public boolean getArgFilterDisabledTrustees() {
   return ((BooleanProperty)m_Argument.get(ArgFilterDisabledTrustees)).getData();
}

/* result accessors */
public ListProperty getResMembers() {
   return (ListProperty)m_Result.get(ResMembers);
}

/**
 * Removes the current member list and then inserts the supplied one under the same key; the list
 * itself is inserted, not a new wrapper.
 */
public void setResMembers(ListProperty ResMembers_) {
   m_Result.remove(ResMembers);
   m_Result.insert(ResMembers, ResMembers_);
}

public boolean getResOverflow() {
   return ((BooleanProperty)m_Result.get(ResOverflow)).getData();
}

/**
 * Wraps the flag in a new BooleanProperty and stores it with put, replacing the empty one from the
 * constructor.
 */
public void setResOverflow(boolean ResOverflow_) {
   m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
}

public ListProperty getResFieldErrorList() {
   return (ListProperty)m_Result.get(ResFieldErrorList);
}

public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
   m_Result.remove(ResFieldErrorList);
   m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
}

/**
 * Argument keys are elements 0 to 5 of the shared Property.CLong array.
 */
protected static final Long ArgCondition = Property.CLong[0];
protected static final Long ArgColumns = Property.CLong[1];
protected static final Long ArgRowsToSkip = Property.CLong[2];
protected static final Long ArgRowsToReturn = Property.CLong[3];
protected static final Long ArgTrusteeTypes = Property.CLong[4];
protected static final Long ArgFilterDisabledTrustees = Property.CLong[5];

/**
 * Result keys begin at element 1000, well apart from the argument indices 0 to 5.
 */
protected static final Long ResMembers = Property.CLong[1000];
protected static final Long ResOverflow = Property.CLong[1001];
protected static final Long ResFieldErrorList = Property.CLong[1002];

/**
 * Passed as the final super argument in both constructors.
 */
protected static final int intMessageVersion = 1;
}
