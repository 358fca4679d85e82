package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <tt>CmsGetPrivileges</tt> call.
 * <p>
 * 
 * This call will return list of all privileges.
 * 
 * <p>
 * 
 * Argument annotations:
 * None
 * <p>
 * This call takes no arguments.
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResPrivileges
 * 
 * <dd>List of privileges.
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetPrivileges extends CmsMessage implements CmsGetPrivilegesIF {
	
	
	/**
	 * Constructor.
	 * 
	 */
	public CmsGetPrivileges() {
		// Message number 1701 is used here. No argument entries are inserted, only the result
		// list, because this call takes no arguments.
		super(cidCmsGetPrivileges, true, 0, CmsGetPrivileges.intMessageVersion);
		setName("CmsGetPrivileges");
		m_Result.insert(CmsGetPrivileges.ResPrivileges,
				new ListProperty());
		
	}
	
	
	/**
	 * Constructor of the CmsMessage
	 * 
	 * @param ArgLibraryName_
	 *            Name of the library to perform this work for.
	 * 
	 */
	public CmsGetPrivileges(final CiString ArgLibraryName_) {
		// The library name is the only input, and the third base argument is null.
		super(cidCmsGetPrivileges, ArgLibraryName_, null, true, 0,
				CmsGetPrivileges.intMessageVersion);
		setName("CmsGetPrivileges");
		m_Result.insert(CmsGetPrivileges.ResPrivileges,
				new ListProperty());
		
	}
	
	
	/**
	 * Return the <tt>Privileges</tt> result argument. List of privileges.
	 * 
	 * @return the ResPrivileges
	 */
	@Override
	public ListProperty getResPrivileges() {
		// fetch the data from the membervariable
		return (ListProperty) m_Result
				.get(CmsGetPrivileges.ResPrivileges);
	}
	
	
	/**
	 * Set the <tt>Privileges</tt> result argument. List of privileges.
	 * 
	 * @param ResPrivileges_
	 *            the ResPrivileges to set
	 */
	@Override
	public void setResPrivileges(final ListProperty ResPrivileges_) {
		// save the data to the membervariable
		m_Result.remove(CmsGetPrivileges.ResPrivileges);
		// The old list is removed before the new one is inserted under the same key.
		// getResPrivileges casts the entry to ListProperty.
		m_Result.insert(CmsGetPrivileges.ResPrivileges, ResPrivileges_);
		
	}

	// member data type definition of the CmsMessage
	protected static final Long ResPrivileges = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
	
}
