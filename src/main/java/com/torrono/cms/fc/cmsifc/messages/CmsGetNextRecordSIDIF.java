package com.torrono.cms.fc.cmsifc.messages;

/**
 * The interface of the <tt>CmsGetNextRecordSID</tt> call.
 * <p>
 */
public interface CmsGetNextRecordSIDIF {

	// member methods provide access to local data members

	/**
	 * Return the provided <tt>TableSid</tt> argument. Sidentifier of the table
	 * to retrieve the next table SID from.
	 * 
	 * @return the ArgTableSid
	 */
	long getArgTableSID();

	/**
	 * Return the <tt>RecordSid</tt> result argument. Next available SID.
	 * 
	 * @return the ResRecordSid
	 */
	int getResRecordSID();

	/**
	 * Set the <tt>RecordSid</tt> result argument. Next available SID.
	 * 
	 * @param ResRecordSID_
	 *            the ResRecordSid to set
	 */
	void setResRecordSID(final int ResRecordSID_);

}
