package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Reminder Rule is a rule stored as content created with createContent. The reminder is due the
 * offset times the offset unit (a number of seconds) before the observed item's time; the unit is
 * stored as its code.
 */
class ReminderRuleImpl extends RuleImpl implements ReminderRule {

	public static final String OBJECT_TYPE = "BASE::REMINDER_RULE";
	private static final String OFFSET = "BASE::OFFSET";
	private static final String OFFSET_UNIT = "BASE::OFFSET_UNIT";

	/** An offset unit whose stored code matches none of the OffsetUnit constants. */
	static class OffsetUnitImpl extends OffsetUnit {
		OffsetUnitImpl(int value) {
			super(value);
		}
	}

	/**
	 * For creating a new reminder rule
	 * @param context
	 * @param parent
	 * @param user the rule owner; null for a prescription rule
	 * @return ReminderRuleImpl
	 * @throws WorkteamException
	 */
	public static ReminderRuleImpl create(Context context, Item parent, User user)
			throws WorkteamException {
		Workspace workspace = context.getJOMWorkspace();
		Library library = context.getJOMLibrary();
		TypeDescription typeDescr = library.getContentTypeDescription(OBJECT_TYPE);
		Content content = workspace.createContent(typeDescr.getSID());

		return new ReminderRuleImpl(context, parent, content, user);
	}

	/**
	 * content must be created outside
	 */
	public ReminderRuleImpl(Context context, Item parent, Content content, User user) throws WorkteamException {
		super(context, parent, content, null);
		setPropertyValue(PSEUDO_OWNER, user);
	}

	public void setOffset(Integer offset) throws WorkteamException {
		setPropertyValue(OFFSET, offset);
	}

	public Integer getOffset() throws WorkteamException {
		return (Integer) getPropertyValue(OFFSET);
	}

	public void setOffsetUnit(OffsetUnit offsetUnit) throws WorkteamException {
		setPropertyValue(OFFSET_UNIT, new Integer(offsetUnit.getCode()));
	}

	public OffsetUnit getOffsetUnit() throws WorkteamException {
		return toOffsetUnit((Integer) getPropertyValue(OFFSET_UNIT));
	}

	/**
	 * Maps a stored unit code to its OffsetUnit constant; null stays null, and a code of no
	 * constant gets an OffsetUnit of its own.
	 */
	static OffsetUnit toOffsetUnit(Integer code) {
		if (code == null) return null;
		if (code.intValue() == OffsetUnit.WEEKS.getCode()) return OffsetUnit.WEEKS;
		if (code.intValue() == OffsetUnit.DAYS.getCode()) return OffsetUnit.DAYS;
		if (code.intValue() == OffsetUnit.HOURS.getCode()) return OffsetUnit.HOURS;
		if (code.intValue() == OffsetUnit.MINUTES.getCode()) return OffsetUnit.MINUTES;
		return new OffsetUnitImpl(code.intValue());
	}
}
