/*
 * Accessors for a trustee search message: getters for condition, columns, order, paging, workspace
 * SID, parent SID and the two boolean switches, plus get/set pairs for the overflow flag and the
 * trustee list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsTrusteeSearchIF
{
	public String getArgCondition();

	public ListProperty getArgColumns();

	public ListProperty getArgOrder();

	public int getArgRowsToSkip();

	public int getArgRowsToReturn();

	public boolean getResOverflow();

	public void setResOverflow(boolean Value);

	public ListProperty getResTrustees();

	public void setResTrustees(ListProperty Value);

	public int getArgWorkspaceSID();

	public int getArgParentSID();

	public boolean getArgRetrieveMoreThanOneLevel();

	public boolean getArgFilterEnabledTrustees();

}
