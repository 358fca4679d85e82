package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.Privilege;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <tt>CmsGetPrivilege</tt> call.
 * <p>
 * 
 * This call returns details about the privilege corresponding to <tt>PrivilegeSid</tt> and <tt>TargetObjectSid</tt>.
 * 
 * <p>
 * 
 * Argument annotations:
 * 
 * <dl>
 * 
 * <dt>ArgPrivilegeSid
 * 
 * <dd>Unique identifier of the privilege to be retrieved.
 * 
 * <dt>ArgTargetObjectSid
 * 
 * <dd>Unique identifier of the object to which the privilege is being applied.
 * 
 * </dl>
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResPrivilege
 * 
 * <dd>Details of the privilege.
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetPrivilege extends CmsMessage implements CmsGetPrivilegeIF {
	
	
	/**
	 * Constructor.
	 * 
	 */
	public CmsGetPrivilege() {
		// Message number 1702 and the version are the same in both constructors.
		super(cidCmsGetPrivilege, true, 0, CmsGetPrivilege.intMessageVersion);
		setName("CmsGetPrivilege");
		m_Argument.insert(CmsGetPrivilege.ArgPrivilegeSid,
				new LongProperty());
		m_Argument.insert(CmsGetPrivilege.ArgTargetObjectSid,
				new LongProperty());
		// The result slot holds a Privilege object rather than a scalar property. getResPrivilege
		// casts it back to Privilege, so only a Privilege may be stored here.
		m_Result.insert(CmsGetPrivilege.ResPrivilege,
				new Privilege());
		
	}
	
	
	/**
	 * Constructor of the CmsMessage
	 * 
	 * @param ArgLibraryName_
	 *            Name of the library to perform this work for.
	 * 
	 * @param ArgPrivilegeSid_
	 *            Unique identifier of the privilege to be retrieved.
	 * 
	 * @param ArgTargetObjectSid_
	 *            Unique identifier of the object to which the privilege is being applied.
	 * 
	 */
	public CmsGetPrivilege(final CiString ArgLibraryName_,
			
			final long ArgPrivilegeSid_,
			
			final long ArgTargetObjectSid_) {
		// The third base argument is null, so no workspace SID is passed.
		super(cidCmsGetPrivilege, ArgLibraryName_, null, true, 0,
				CmsGetPrivilege.intMessageVersion);
		setName("CmsGetPrivilege");
		// Both SIDs are longs wrapped in LongProperty. Their getters cast to LongProperty before
		// reading getData.
		m_Argument.insert(CmsGetPrivilege.ArgPrivilegeSid,
				new LongProperty(ArgPrivilegeSid_));
		m_Argument.insert(CmsGetPrivilege.ArgTargetObjectSid,
				new LongProperty(ArgTargetObjectSid_));
		m_Result.insert(CmsGetPrivilege.ResPrivilege,
				new Privilege());
		
	}
	
	
	/**
	 * Return the provided <tt>PrivilegeSid</tt> argument. Unique identifier of
	 * the privilege to be retrieved.
	 * 
	 * @return the ArgPrivilegeSid
	 */
	@Override
	public long getArgPrivilegeSid() {
		// fetch the data from the membervariable
		return ((LongProperty) m_Argument
				.get(CmsGetPrivilege.ArgPrivilegeSid)).getData();
	}
	
	
	/**
	 * Return the provided <tt>TargetObjectSid</tt> argument. Unique identifier
	 * of the object to which the privilege is being applied.
	 * 
	 * @return the ArgTargetObjectSid
	 */
	@Override
	public long getArgTargetObjectSid() {
		// fetch the data from the membervariable
		return ((LongProperty) m_Argument
				.get(CmsGetPrivilege.ArgTargetObjectSid)).getData();
	}
	
	
	/**
	 * Return the <tt>Privilege</tt> result argument. Details of the privilege.
	 * 
	 * @return the ResPrivilege
	 */
	@Override
	public Privilege getResPrivilege() {
		// fetch the data from the membervariable
		return (Privilege) m_Result.get(CmsGetPrivilege.ResPrivilege);
	}
	
	
	/**
	 * Set the <tt>Privilege</tt> result argument. Details of the privilege.
	 * 
	 * @param ResPrivilege_
	 *            the ResPrivilege to set
	 */
	@Override
	public void setResPrivilege(final Privilege ResPrivilege_) {
		// save the data to the membervariable
		m_Result.remove(CmsGetPrivilege.ResPrivilege);
		// Scalar results in these messages are replaced with put. Object and list results such as
		// this one are replaced by removing the old entry and inserting the new one.
		m_Result.insert(CmsGetPrivilege.ResPrivilege, ResPrivilege_);
		
	}

	// member data type definition of the CmsMessage
	protected static final Long ArgPrivilegeSid = Property.CLong[0];
	
	/**
	 * Argument keys 0 and 1 must stay distinct within m_Argument.
	 */
	protected static final Long ArgTargetObjectSid = Property.CLong[1];
	
	/**
	 * The result key starts at 1000, apart from the argument keys.
	 */
	protected static final Long ResPrivilege = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
	
}
