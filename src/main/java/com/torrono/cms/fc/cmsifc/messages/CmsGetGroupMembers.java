package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Returns information about workspace user group members.
 *
 */
public class CmsGetGroupMembers extends CmsMessage implements CmsGetGroupMembersIF {

	// arguments
	protected static final Long ArgTrusteeSID = Property.CLong[1];
	/**
	 * Indexes are not in declaration order: TrusteeSID 1, Columns 2, Condition 3, RowsToSkip 4,
	 * RowsToReturn 5, Order 6. The index, not the line order, identifies each argument.
	 */
	protected static final Long ArgCondition = Property.CLong[3];
	protected static final Long ArgColumns = Property.CLong[2];
	protected static final Long ArgOrder = Property.CLong[6];
	protected static final Long ArgRowsToSkip = Property.CLong[4];
	protected static final Long ArgRowsToReturn = Property.CLong[5];
	/**
	 * These three argument keys use indexes from 1002, the range where this class's results sit.
	 * They go into the argument map, not the result map, so they do not clash with ResOverflow or
	 * ResMembers.
	 */
	protected static final Long ArgWorkspaceSID = Property.CLong[1002];
	protected static final Long ArgFilterEnabledTrustees = Property.CLong[1003];
	protected static final Long ArgApplyBrowseRules = Property.CLong[1004];

	// results
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResMembers = Property.CLong[1001];

	// Message version
	protected static final int intMessageVersion = 4;

	/**
	 * Constructs a new <code>CmsGetGroupMembers</code> object.
	 */
	public CmsGetGroupMembers() {

		// The message version here is 4, against 1 in the other messages, and both constructors
		// pass it to the superclass.
		super(cidCmsGetGroupMembers, true, 0, intMessageVersion);

		this.setName("CmsGetGroupMembers");

		// arguments
		this.m_Argument.insert(ArgTrusteeSID, new IntProperty());
		this.m_Argument.insert(ArgCondition, new StringProperty());
		this.m_Argument.insert(ArgColumns, new ListProperty());
		this.m_Argument.insert(ArgOrder, new ListProperty());
		this.m_Argument.insert(ArgRowsToSkip, new IntProperty());
		this.m_Argument.insert(ArgRowsToReturn, new IntProperty());

		// results
		this.m_Result.insert(ResOverflow, new BooleanProperty());
		this.m_Result.insert(ResMembers, new ListProperty());

		// These arguments are inserted after the results; their place in the code does not change
		// which map they go to.
		this.m_Argument.insert(ArgWorkspaceSID, new IntProperty());
		this.m_Argument.insert(ArgFilterEnabledTrustees, new BooleanProperty());
		this.m_Argument.insert(ArgApplyBrowseRules, new BooleanProperty());
	}

	/**
	 * Constructs a new <code>CmsGetGroupMembers</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgTrusteeSID_ a valid SID value for a group
	 * @param ArgCondition_ condition expression
	 * @param ArgColumns_ columns to return
	 * @param ArgOrder_ sorting order
	 * @param ArgRowsToSkip_ number of rows to skip (offset)
	 * @param ArgRowsToReturn_ number of rows to return
	 * @param ArgWorkspaceSID_ a valid workspace SID value
	 * @param ArgFilterEnabledTrustees_ include only enabled trustees
	 * @param ArgApplyBrowseRules_ whether to apply browse rules
	 */
	public CmsGetGroupMembers(CiString ArgLibraryName_, int ArgTrusteeSID_, String ArgCondition_,
							  ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_,
							  int ArgRowsToReturn_, int ArgWorkspaceSID_, boolean ArgFilterEnabledTrustees_,
							  boolean ArgApplyBrowseRules_) {

		// Null is given where a workspace property could be; the workspace SID is inserted as
		// ArgWorkspaceSID instead.
		super(cidCmsGetGroupMembers, ArgLibraryName_, null, true, 0, intMessageVersion);

		this.setName("CmsGetGroupMembers");

		// arguments
		this.m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
		this.m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		// The column and order lists are the caller's objects, inserted without wrapping. The int,
		// string and boolean values are each wrapped in a new property.
		this.m_Argument.insert(ArgColumns, ArgColumns_);
		this.m_Argument.insert(ArgOrder, ArgOrder_);
		this.m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		this.m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

		// results
		this.m_Result.insert(ResOverflow, new BooleanProperty());
		this.m_Result.insert(ResMembers, new ListProperty());

		this.m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
		this.m_Argument.insert(ArgFilterEnabledTrustees, new BooleanProperty(ArgFilterEnabledTrustees_));
		this.m_Argument.insert(ArgApplyBrowseRules, new BooleanProperty(ArgApplyBrowseRules_));
	}

	/**
	 * Returns the Argument.TrusteeSID of the object.
	 *
	 * @return a valid SID value for a group
	 */
	public int getArgTrusteeSID() {
		return ((IntProperty) this.m_Argument.get(ArgTrusteeSID)).getData();
	}

	/**
	 * Returns the Argument.Condition of the object.
	 *
	 * @return condition expression
	 */
	public String getArgCondition() {
		return ((StringProperty) this.m_Argument.get(ArgCondition)).getData();
	}

	/**
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns() {
		return (ListProperty) this.m_Argument.get(ArgColumns);
	}

	/**
	 * Returns the Argument.Order of the object.
	 *
	 * @return sorting order
	 */
	public ListProperty getArgOrder() {
		return (ListProperty) this.m_Argument.get(ArgOrder);
	}

	/**
	 * Returns the Argument.RowsToSkip of the object.
	 *
	 * @return number of rows to skip (offset)
	 */
	public int getArgRowsToSkip() {
		return ((IntProperty) this.m_Argument.get(ArgRowsToSkip)).getData();
	}

	/**
	 * Returns the Argument.RowsToReturn of the object.
	 *
	 * @return number of rows to return
	 */
	public int getArgRowsToReturn() {
		return ((IntProperty) this.m_Argument.get(ArgRowsToReturn)).getData();
	}

	/**
	 * Returns the Result.Overflow of the object.
	 *
	 * @return whether overflow occurred
	 */
	public boolean getResOverflow() {
		// Returns the value of the fresh BooleanProperty from the constructor until setResOverflow
		// runs.
		return ((BooleanProperty) this.m_Result.get(ResOverflow)).getData();
	}

	/**
	 * Sets the Result.Overflow for the object
	 *
	 * @param ResOverflow_ whether overflow occurred
	 */
	public void setResOverflow(boolean ResOverflow_) {
		// This uses put with a new BooleanProperty, unlike setResMembers, which removes the entry
		// and then inserts the caller's list.
		this.m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	/**
	 * Returns the Result.Members of the object.
	 *
	 * @return list of records for trustee SIDs allowed in the workspace
	 */
	public ListProperty getResMembers() {
		return (ListProperty) this.m_Result.get(ResMembers);
	}

	/**
	 * Sets the Result.Members for the object
	 *
	 * @param ResMembers_ list of records for trustee SIDs allowed in the workspace
	 */
	public void setResMembers(ListProperty ResMembers_) {
		// This replaces the member list with the caller's object; ResOverflow is left as it was.
		this.m_Result.remove(ResMembers);
		this.m_Result.insert(ResMembers, ResMembers_);
	}

	/**
	 * Returns the Argument.WorkspaceSID of the object.
	 *
	 * @return a valid workspace SID value
	 */
	public int getArgWorkspaceSID() {
		return ((IntProperty) this.m_Argument.get(ArgWorkspaceSID)).getData();
	}

	/**
	 * Returns the Argument.FilterEnabledTrustees of the object.
	 *
	 * @return include only enabled trustees
	 */
	public boolean getArgFilterEnabledTrustees() {
		// Both constructors insert a BooleanProperty under this key, so the cast holds.
		return ((BooleanProperty) this.m_Argument.get(ArgFilterEnabledTrustees)).getData();
	}

	/**
	 * Returns the Argument.ApplyBrowseRules of the object.
	 *
	 * @return whether to apply browse rules
	 */
	public boolean getArgApplyBrowseRules() {
		return ((BooleanProperty) this.m_Argument.get(ArgApplyBrowseRules)).getData();
	}
}
