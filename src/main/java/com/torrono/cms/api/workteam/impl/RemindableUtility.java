package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Finds or creates the reminder rules of one item (task, event, milestone). A prescription rule
 * has no owner; a subscription rule belongs to the logged-on user. Creating a rule sets the
 * item's matching has-rule flag and saves the item.
 */
class RemindableUtility
{
	private static final int ALL_ROWS = 0;
	private static final String HAS_PRESCRIPTION_RULE = "BASE::HAS_PRESCRIPTION_RULE";
	private static final String HAS_SUBSCRIPTION_RULE = "BASE::HAS_SUBSCRIPTION_RULE";

	private Context myContext;
	private Item myItem;

	public RemindableUtility(Context context, Item item) throws WorkteamException
	{
		myContext = context;
		myItem = item;
	}

	public ReminderRule getPrescriptionReminderRule() throws WorkteamException
	{
		return searchReminderRule(null, null);
	}

	public ReminderRule getSubscriptionReminderRule() throws WorkteamException
	{
		User user = getLoggedOnUser();
		return searchReminderRule(user, ((TrusteeImpl) user).getSID());
	}

	private ReminderRule searchReminderRule(User user, Integer userSid) throws WorkteamException
	{
		SearchArgument args = new SearchArgument();
		args.setItemsToReturn(ALL_ROWS);

		StringBuffer strBuffer = new StringBuffer();
		// Same condition as the event rule search of NotifiableUtility, for example
		// "BASE::OBSERVABLE_ITEM_RSID=42 and BASE::OBSERVABLE_ITEM_TSID=7 and BASE::PSEUDO_OWNER_RSID=5".
		strBuffer.append("BASE::OBSERVABLE_ITEM_RSID");
		strBuffer.append("=");
		strBuffer.append(((ItemImpl) myItem).getSID());
		strBuffer.append(" and ");
		strBuffer.append("BASE::OBSERVABLE_ITEM_TSID");
		strBuffer.append("=");
		strBuffer.append(((TypeDescriptionImpl) myItem.getTypeDescription()).getSID());
		strBuffer.append(" and ");
		strBuffer.append("BASE::PSEUDO_OWNER_RSID");
		strBuffer.append("=");
		strBuffer.append(userSid);
		args.setCondition(strBuffer.toString());

		com.torrono.cms.t2.jom.ifc.Library library = myContext.getJOMLibrary();
		Workspace workspace = myContext.getJOMWorkspace();
		TypeDescription typeDescr = library.getContentTypeDescription(ReminderRuleImpl.OBJECT_TYPE);
		ContentResults results = workspace.searchContent(typeDescr.getSID(), args);

		// Only the first matching rule is used. If nothing matches, a new rule is created.
		if (results.size() > 0)
		{
			return new ReminderRuleImpl(myContext, null, results.contentAt(0), user);
		}
		return createReminderRule(user);
	}

	private ReminderRule createReminderRule(User user) throws WorkteamException
	{
		ReminderRuleImpl rule = ReminderRuleImpl.create(myContext, myItem, user);
		rule.setObservableItem(myItem);

		ItemImpl itemImpl = (ItemImpl) myItem;
		itemImpl.setPropertyValue(user == null ? HAS_PRESCRIPTION_RULE : HAS_SUBSCRIPTION_RULE, new Boolean(true));
		itemImpl.verify();
		itemImpl.modify();
		return rule;
	}

	private User getLoggedOnUser() throws WorkteamException
	{
		return myContext.getItLibrary().getLoggedOnUser();
	}
}
