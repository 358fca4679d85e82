package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <tt>CmsGetNextRecordSID</tt> call.
 * <p>
 * 
 * This call retrieves the next record SID of a table.
 * 
 * <p>
 * 
 * Argument annotations:
 * 
 * <dl>
 * 
 * <dt>ArgTableSid
 * 
 * <dd>Sidentifier of the table to retrieve the next table SID from.
 * 
 * </dl>
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResRecordSid
 * 
 * <dd>Next available SID.
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetNextRecordSID extends CmsMessage implements
		CmsGetNextRecordSIDIF {

	/**
	 * Constructor.
	 */
	public CmsGetNextRecordSID() {
		// Both constructors pass message number 305 and the same version, so the message has the
		// same identity however it is built. Only the second one adds a library name.
		super(cidCmsGetNextRecordSID, true, 0, CmsGetNextRecordSID.intMessageVersion);
		setName("CmsGetNextRecordSID");
		// Every key gets a default here so each getter finds an entry of the type it casts to.
		// Changing a property type here without changing its getter causes a ClassCastException on
		// read.
		m_Argument.insert(CmsGetNextRecordSID.ArgTableSID,
				new LongProperty());
		// The table SID is a long, but the returned record SID is an int. getResRecordSID and
		// setResRecordSID depend on this IntProperty type.
		m_Result.insert(CmsGetNextRecordSID.ResRecordSID,
				new IntProperty());

	}

	/**
	 * Constructor of the CmsMessage
	 * 
	 * @param ArgLibraryName_
	 *            Name of the library to perform this work for.
	 * 
	 * @param ArgTableSID_
	 *            Sidentifier of the table to retrieve the next table SID from.
	 * 
	 */
	public CmsGetNextRecordSID(final CiString ArgLibraryName_,

	final long ArgTableSID_

	) {
		super(cidCmsGetNextRecordSID, ArgLibraryName_, null, true, 0,
				CmsGetNextRecordSID.intMessageVersion);
		setName("CmsGetNextRecordSID");
		m_Argument.insert(CmsGetNextRecordSID.ArgTableSID,
				new LongProperty(ArgTableSID_));
		m_Result.insert(CmsGetNextRecordSID.ResRecordSID,
				new IntProperty());

	}

	/**
	 * Return the provided <tt>TableSid</tt> argument. Sidentifier of the table
	 * to retrieve the next table SID from.
	 * 
	 * @return the ArgTableSid
	 */
	@Override
	public long getArgTableSID() {
		// fetch the data from the membervariable
		return ((LongProperty) m_Argument
				.get(CmsGetNextRecordSID.ArgTableSID)).getData();
	}

	/**
	 * Return the <tt>RecordSid</tt> result argument. Next available SID.
	 * 
	 * @return the ResRecordSid
	 */
	@Override
	public int getResRecordSID() {
		// fetch the data from the membervariable
		return ((IntProperty) m_Result
				.get(CmsGetNextRecordSID.ResRecordSID)).getData();
	}

	/**
	 * Set the <tt>RecordSid</tt> result argument. Next available SID.
	 * 
	 * @param ResRecordSID_
	 *            the ResRecordSid to set
	 */
	@Override
	public void setResRecordSID(final int ResRecordSID_) {
		// save the data to the membervariable
		m_Result.put(CmsGetNextRecordSID.ResRecordSID,
				new IntProperty(ResRecordSID_));

	}

	// member data type definition of the CmsMessage
	protected static final Long ArgTableSID = Property.CLong[0];

	/**
	 * The result key starts at index 1000, apart from the argument key at 0.
	 */
	protected static final Long ResRecordSID = Property.CLong[1000];

	protected static final int intMessageVersion = 1;

}
