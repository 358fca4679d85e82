/*
 * Abstract base for notification rules stored as JOM content. It reads the delivery priority,
 * owner and comment properties, and records the observed item as an item SID plus a type SID.
 * disable simply deletes the rule. delete catches RecordNotFoundException and prints its stack
 * trace, so deleting a rule that is already gone returns normally.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.Rule;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;

public abstract class RuleImpl extends ItemBaseImpl implements Rule {

	protected static final String DELIVERY_PRIORITY = "BASE::DELIVERY_PRIORITY_RSID";

	protected static final String PSEUDO_OWNER = "BASE::PSEUDO_OWNER_RSID";

	protected static final String OBSERVABLE_ITEM_RSID = "BASE::OBSERVABLE_ITEM_RSID";

	protected static final String OBSERVABLE_ITEM_TSID = "BASE::OBSERVABLE_ITEM_TSID";

	protected static final String COMMENT = "BASE::COMMENT";

	public RuleImpl(Context context, Item parent, Content content, Integer relTypeSID) {
		super(context, content);
	}

	/**
	 * The stored priority RSID is resolved through LibraryImpl; null means no priority has been
	 * set.
	 */
	public DeliveryPriority getDeliveryPriority() throws WorkteamException {
		Integer dpRsid = (Integer) getPropertyValue(DELIVERY_PRIORITY);
		if (dpRsid != null) {
			Library lib = this.getContext().getItLibrary();
			return ((LibraryImpl) lib).getDeliveryPriority(dpRsid);
		}
		return null;
	}

	public User getRuleOwner() throws WorkteamException {
		return (User) getPropertyValue(PSEUDO_OWNER);
	}

	public String getComment() throws WorkteamException {
		return (String) getPropertyValue(COMMENT);
	}

	public void disable() throws WorkteamException {
		delete();
	}

	public void setComment(String comment) throws WorkteamException {
		setPropertyValue(COMMENT, comment);
	}

	/**
	 * The item must be an ItemImpl and its type description a TypeDescriptionImpl. Its SID goes to
	 * OBSERVABLE_ITEM_RSID and its Long type SID to OBSERVABLE_ITEM_TSID.
	 */
	public void setObservableItem(Item item) throws WorkteamException {

		Integer parentRSid = ((ItemImpl) item).getSID();
		setParentRSid(parentRSid);

		TypeDescriptionImpl td = (TypeDescriptionImpl) item.getTypeDescription();

		setParentTypeSid(td.getSID());
	}

	private void setParentRSid(Integer sid) throws WorkteamException {

		setPropertyValue(OBSERVABLE_ITEM_RSID, sid);
	}

	private void setParentTypeSid(Long typeSid) throws WorkteamException {
		setPropertyValue(OBSERVABLE_ITEM_TSID, typeSid);

	}

	public Integer getParentRSid() throws WorkteamException {

		return (Integer) getPropertyValue(OBSERVABLE_ITEM_RSID);

	}

	/**
	 * The type SID is stored as a Long and narrowed through Number.intValue, so a value above
	 * Integer.MAX_VALUE would wrap; an unset property returns null.
	 */
	public Integer getParentTypeSid() throws WorkteamException {
		Number typeSid = (Number) getPropertyValue(OBSERVABLE_ITEM_TSID);
		return typeSid == null ? null : typeSid.intValue();

	}

	/**
	 * Only RecordNotFoundException is swallowed; any other exception from super.delete propagates
	 * to the caller.
	 */
	public void delete() throws WorkteamException {
		try {
			super.delete();
		} catch (RecordNotFoundException e) {
			e.printStackTrace();
		}

	}
}
