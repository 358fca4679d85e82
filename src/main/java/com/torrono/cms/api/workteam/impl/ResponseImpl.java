package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Response;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;

/**
 * <p>
 * This provides an implementation of a simple ballot.
 * </p>
 */
public abstract class ResponseImpl extends ItemImpl implements Response
{
	/**
	 * @param context_
	 * @param parent_
	 * @param response_
	 * @param relTypeSID_
	 */
	public ResponseImpl(Context context_, Item parent_, Content response_,
			Long relTypeSID_)
	{
		super(context_, parent_, response_, relTypeSID_);
	}

	public ResponseImpl(Context context_, String parentId_,
			com.torrono.cms.t2.jom.ifc.Item item_, String relType_)
			throws WorkteamException
	{
		super(context_, parentId_, item_, relType_);
	}

	/**
	 * @param user_
	 * @throws WorkteamException
	 */
	public void setUser(User user_) throws WorkteamException
	{
		// getUser casts whatever is stored under VOTER to User, so storing a value of another type
		// there makes getUser throw ClassCastException.
		setPropertyValue(VOTER, user_);
	}

	/**
	 * @return
	 * @throws WorkteamException
	 */
	public User getUser() throws WorkteamException
	{
		return (User) getPropertyValue(VOTER);
	}

	public static final String VOTER = "APP::VOTER_RSID";
}
