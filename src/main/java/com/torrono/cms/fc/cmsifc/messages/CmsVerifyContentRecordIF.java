package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Interface for CmsVerifyContentRecord class
 * 
 * @class CmsVerifyContentRecordIF
 */
public interface CmsVerifyContentRecordIF
{
	/**
	 * Accesses argument property TableSID.
	 * 
	 * @return long TableSID proerty value
	 */
	public long getArgTableSID();

	/**
	 * Accesses argument property CONRecord.
	 * 
	 * @return MapProperty CONRecord
	 */
	public MapProperty getArgCONRecord();

	/**
	 * Accesses argument property SecurityUsageState.
	 * 
	 * @return int SecurityUsageState property value.
	 */
	public int getArgSecurityUsageState();

	/**
	 * Accesses argument property SecurityPolicy.
	 * 
	 * @return ACLSecurityPolicy property value
	 */
	public ACLSecurityPolicy getArgSecurityPolicy();

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList();

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
