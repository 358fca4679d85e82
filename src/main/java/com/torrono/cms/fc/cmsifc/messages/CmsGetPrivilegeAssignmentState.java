package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <tt>CmsGetPrivilegeAssignmentState</tt> call.
 * <p>
 * 
 * Get the state of the privilege being assigned or denied to a trustee
 * 
 * <p>
 * 
 * Argument annotations:
 * 
 * <dl>
 * 
 * <dt>ArgTrusteeSid
 * 
 * <dd>Sidentifier for the trustee
 * 
 * <dt>ArgPrivilegeSid
 * 
 * <dd>Sidentifier for the privilege
 * 
 * </dl>
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResDirectGrant
 * 
 * <dd>PrivilegeAssignmentStatus
 * 
 * <dt>ResInheritedGrant
 * 
 * <dd>PrivilegeAssignmentStatus
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetPrivilegeAssignmentState extends CmsMessage
		implements
			CmsGetPrivilegeAssignmentStateIF {
	
	
	/**
	 * Constructor.
	 * 
	 */
	public CmsGetPrivilegeAssignmentState() {
		// Message number 1707 and the version are the same in both constructors.
		super(cidCmsGetPrivilegeAssignmentState, true, 0, CmsGetPrivilegeAssignmentState.intMessageVersion);
		setName("CmsGetPrivilegeAssignmentState");
		// The trustee SID is an int, but the privilege SID is a long. getArgTrusteeSID casts to
		// IntProperty and getArgPrivilegeSID casts to LongProperty, so each stored type must match
		// its getter.
		m_Argument.insert(CmsGetPrivilegeAssignmentState.ArgTrusteeSID,
				new IntProperty());
		m_Argument.insert(CmsGetPrivilegeAssignmentState.ArgPrivilegeSID,
				new LongProperty());
		// The direct grant and the inherited grant are separate int results, both described as
		// PrivilegeAssignmentStatus. Their setters replace the stored IntProperty with put.
		m_Result.insert(CmsGetPrivilegeAssignmentState.ResDirectGrant,
				new IntProperty());
		m_Result.insert(CmsGetPrivilegeAssignmentState.ResInheritedGrant,
				new IntProperty());
		
	}
	
	
	/**
	 * Constructor of the CmsMessage
	 * 
	 * @param ArgLibraryName_
	 *            Name of the library to perform this work for.
	 * 
	 * @param ArgTrusteeSID_
	 *            Sidentifier for the trustee
	 * 
	 * @param ArgPrivilegeSID_
	 *            Sidentifier for the privilege
	 * 
	 */
	public CmsGetPrivilegeAssignmentState(final CiString ArgLibraryName_,
			
			final int ArgTrusteeSID_,
			
			final long ArgPrivilegeSID_) {
		// The third base argument is null, so no workspace SID is passed.
		super(cidCmsGetPrivilegeAssignmentState, ArgLibraryName_, null, true, 0,
				CmsGetPrivilegeAssignmentState.intMessageVersion);
		setName("CmsGetPrivilegeAssignmentState");
		// The trustee SID is wrapped as an int while the privilege SID is wrapped as a long.
		// Passing either one in the other's type would break its getter's cast.
		m_Argument.insert(CmsGetPrivilegeAssignmentState.ArgTrusteeSID,
				new IntProperty(ArgTrusteeSID_));
		m_Argument.insert(CmsGetPrivilegeAssignmentState.ArgPrivilegeSID,
				new LongProperty(ArgPrivilegeSID_));
		m_Result.insert(CmsGetPrivilegeAssignmentState.ResDirectGrant,
				new IntProperty());
		m_Result.insert(CmsGetPrivilegeAssignmentState.ResInheritedGrant,
				new IntProperty());
		
	}
	
	
	/**
	 * Return the provided <tt>TrusteeSid</tt> argument. Sidentifier for the
	 * trustee
	 * 
	 * @return the ArgTrusteeSid
	 */
	@Override
	public int getArgTrusteeSID() {
		// fetch the data from the membervariable
		return ((IntProperty) m_Argument
				.get(CmsGetPrivilegeAssignmentState.ArgTrusteeSID)).getData();
	}
	
	
	/**
	 * Return the provided <tt>PrivilegeSid</tt> argument. Sidentifier for the
	 * privilege
	 * 
	 * @return the ArgPrivilegeSid
	 */
	@Override
	public long getArgPrivilegeSID() {
		// fetch the data from the membervariable
		return ((LongProperty) m_Argument
				.get(CmsGetPrivilegeAssignmentState.ArgPrivilegeSID))
				.getData();
	}
	
	
	/**
	 * Return the <tt>DirectGrant</tt> result argument. PrivilegeAssignmentStatus
	 * 
	 * @return the ResDirectGrant
	 */
	@Override
	public int getResDirectGrant() {
		// fetch the data from the membervariable
		return ((IntProperty) m_Result
				.get(CmsGetPrivilegeAssignmentState.ResDirectGrant)).getData();
	}
	
	
	/**
	 * Set the <tt>DirectGrant</tt> result argument. PrivilegeAssignmentStatus
	 * 
	 * @param ResDirectGrant_
	 *            the ResDirectGrant to set
	 */
	@Override
	public void setResDirectGrant(final int ResDirectGrant_) {
		// save the data to the membervariable
		m_Result.put(CmsGetPrivilegeAssignmentState.ResDirectGrant,
				new IntProperty(ResDirectGrant_));
		
	}
	
	
	/**
	 * Return the <tt>InheritedGrant</tt> result argument. PrivilegeAssignmentStatus
	 * 
	 * @return the ResInheritedGrant
	 */
	@Override
	public int getResInheritedGrant() {
		// fetch the data from the membervariable
		return ((IntProperty) m_Result
				.get(CmsGetPrivilegeAssignmentState.ResInheritedGrant))
				.getData();
	}
	
	
	/**
	 * Set the <tt>InheritedGrant</tt> result argument. PrivilegeAssignmentStatus
	 * 
	 * @param ResInheritedGrant_
	 *            the ResInheritedGrant to set
	 */
	@Override
	public void setResInheritedGrant(final int ResInheritedGrant_) {
		// save the data to the membervariable
		m_Result.put(CmsGetPrivilegeAssignmentState.ResInheritedGrant,
				new IntProperty(ResInheritedGrant_));
		
	}

	// member data type definition of the CmsMessage
	protected static final Long ArgTrusteeSID = Property.CLong[0];
	
	protected static final Long ArgPrivilegeSID = Property.CLong[1];
	
	/**
	 * The two grant results need distinct keys, so they use 1000 and 1001.
	 */
	protected static final Long ResDirectGrant = Property.CLong[1000];
	
	protected static final Long ResInheritedGrant = Property.CLong[1001];
	
	protected static final int intMessageVersion = 1;
	
}
