package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowActivity;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Finds the users in a designated role or list of users who have not already
 * completed the given activity.
 */
public class DualAuthorityHelper extends JavaScriptHelperBase {

	/**
	 * Sets the name of the role (workgroup) whose members have authority. The
	 * members of this workgroup are expanded and filtered accordingly.
	 */
	public void setIncludedRole(String roleName) {
		// The role and the user list are mutually exclusive: setting one while the other is held
		// throws. A null argument never throws, so setIncludedRole(null) clears the role and lets
		// a user list be set afterwards.
		if (roleName != null && _includedUserNames != null) {
			String msg = "Cannot set an included role since a set of included users has already been specified.";
			throw new IllegalArgumentException(msg);
		}
		// The check above tests the raw argument, so a blank but non-null name still throws when
		// users are set, although a blank name is stored as null here.
		_includedRoleName = trimAndRemoveBlanks(roleName);
	}

	/**
	 * Sets the fully-qualified names (domain plus user name) of the authoritative
	 * users.
	 *
	 * @param includedUserNames
	 *            The comma-delimited, fully-qualified names of all potential
	 *            users
	 */
	public void setIncludedUsers(String includedUserNames) {
		// Mirrors setIncludedRole: a null argument clears the list and lets a role be set.
		if (includedUserNames != null && _includedRoleName != null) {
			String msg = "Cannot set a group of included users since a role has already been specified.";
			throw new IllegalArgumentException(msg);
		}

		// The list is stored as given, apart from trimming, and is only split into names when
		// doExecute runs.
		_includedUserNames = trimAndRemoveBlanks(includedUserNames);
	}

	/**
	 * Executes the algorithm.
	 *
	 * @param inputValue
	 *            The name of the relevant activity.
	 * @return The names of all users who have made no authoritative decisions, as a
	 *         comma-delimited string.
	 * @see JavaScriptHelperBase#doExecute(Object)
	 */
	public Object doExecute(Object inputValue) throws WorkflowException {
		// The input is checked before the properties, so a null, non-String or blank input throws
		// IllegalArgumentException even when neither role nor users are set.
		String sourceActivityName = getSourceActivityName(inputValue);
		try {
			validateProperties();
			// Both sets hold trimmed or lowercased names so that removeAll matches regardless of
			// case, e.g. included " Alice" becomes "alice" and cancels an excluded "ALICE".
			Collection userNames = createUserNamesCollection();
			Collection excludedUserNames = createExcludedUserNamesCollection(sourceActivityName);

			// Both are HashSets, so the result keeps no particular order and holds no duplicates.
			userNames.removeAll(excludedUserNames);

			// If nobody is left, the result is the empty string, not null.
			return createCommaDelimitedString(userNames);
		} catch (WorkteamException e) {
			throw new WorkflowException(e);
		}
	}

	/**
	 * Creates a collection of user names who have already made decisions, thereby
	 * excluding them.
	 */
	private Collection createExcludedUserNamesCollection(String sourceActivityName) throws WorkteamException {
		// A HashSet, so a user assigned to several completed instances of the same activity is
		// excluded only once.
		Collection results = new HashSet();
		Workspace workspace = getWorkspace();
		long processId = getProcessId();

		WorkflowProcess workflowProcess = workspace.getWorkflowProcessById(processId);
		Collection workflowActivities = workflowProcess.getActivities();

		// Loop through all activities. Whenever you find a completed activity from the
		// same source, exclude all its users.
		Iterator iterator = workflowActivities.iterator();
		WorkflowActivity workflowActivity = null;

		while (iterator.hasNext()) {
			workflowActivity = (WorkflowActivity) iterator.next();
			// The name match is exact and case-sensitive, unlike the workgroup lookup. Only
			// completed activities count, so users of an instance that is still open remain in the
			// result.
			if (workflowActivity.getName().equals(sourceActivityName) && workflowActivity.isComplete()) {
				Collection usersForActivity = workflowActivity.getAssignedUsers();
				// Assigned users are cast to String in the reformat, so any other element type
				// fails with ClassCastException.
				usersForActivity = createReformattedStringCollection(usersForActivity);
				results.addAll(usersForActivity);
			}
		}

		return results;
	}

	/**
	 * Returns trimmed, lowercased copies in a new set; entries differing only in case or
	 * surrounding whitespace collapse into one.
	 */
	private Collection createReformattedStringCollection(Collection source) {
		Collection results = new HashSet();

		Iterator iterator = source.iterator();
		String value = null;

		while (iterator.hasNext()) {
			value = (String) iterator.next();
			value = value.trim().toLowerCase();

			results.add(value);
		}

		return results;
	}

	/**
	 * Trims the given string value and removes blank strings. In other words, if
	 * the input string is blank or only contains whitespace, the method returns
	 * null. Otherwise, it strips leading and trailing whitespace and returns it.
	 */
	private String trimAndRemoveBlanks(String value) {
		String result = null;

		if (value != null) {
			result = value.trim();

			// If the user passes in an empty string, convert this to null.
			if (result.equals(""))
				result = null;
		}

		return result;
	}

	/**
	 * Returns the trimmed activity name. The instanceof test already rejects null, and a blank
	 * string is rejected after trimming.
	 */
	private String getSourceActivityName(Object inputValue) {
		String result = null;

		if (inputValue != null && inputValue instanceof String) {
			result = (String) inputValue;
			result = result.trim();

			if (result.equals(""))
				throw new IllegalArgumentException("Parameter inputValue is blank or contains only whitespace.");
		} else {
			throw new IllegalArgumentException(
					new StringBuffer().append("Parameter inputValue must reference a String.  Found: ")
							.append(inputValue).toString());
		}

		return result;
	}

	/**
	 * Run at execute time rather than in the setters, because either setter may legitimately be
	 * called with null.
	 */
	private void validateProperties() {
		if (_includedRoleName == null && _includedUserNames == null) {
			String msg = "Cannot execute without first setting an included role or a set of included users.";
			throw new IllegalStateException(msg);
		}
	}

	// Instance Variable Definitions
	private String _includedRoleName;
	private String _includedUserNames;

	/**
	 * Returns a collection of user names who are authoritative.
	 */
	private Collection createUserNamesCollection() throws WorkteamException {
		Collection results = null;

		// The setters never let both fields be non-null, so at most one branch applies.
		if (_includedRoleName != null)
			results = createUserNamesCollectionFromWorkgroup(_includedRoleName);
		else if (_includedUserNames != null)
			results = createCollectionFromCommaDelimitedString(_includedUserNames);
		else
			throw new IllegalStateException("Neither included role name nor user names have been specified.");

		return results;
	}

	/**
	 * Extracts a collection of user names from the given workgroup. If the
	 * workgroup cannot be found, or if the given role name is null, then this
	 * method returns an empty collection.
	 */
	private Collection createUserNamesCollectionFromWorkgroup(String workgroupName) throws WorkteamException {
		// An unknown workgroup or a null name gives an empty set, which doExecute returns as "".
		Collection results = new HashSet();

		if (workgroupName != null) {
			Workgroup workgroup = getWorkgroup(workgroupName);
			if (workgroup != null) {
				Collection members = workgroup.getAllUserMembers();
				Iterator iteration = members.iterator();

				User user = null;
				String userName = null;
				while (iteration.hasNext()) {
					user = (User) iteration.next();

					// Lowercased to match the other name sets, but not trimmed.
					userName = EngineSessionManager.createDomainPlusUser(user).toLowerCase();

					results.add(userName);
				}

				return results;
			}
		}

		return results;
	}

	/**
	 * Retrieves the requested workgroup, using the current workspace as the
	 * context.
	 *
	 * @param workgroupName
	 *            The fully-qualified name of the workgroup being retrieved.
	 */
	private Workgroup getWorkgroup(String workgroupName) throws WorkteamException {
		Workgroup result = null;

		if (workgroupName != null) {
			Collection allWorkgroups = getWorkspace().getAllWorkgroups();
			Iterator iter = allWorkgroups.iterator();

			Workgroup loopWorkgroup = null;
			// Stops at the first case-insensitive match; later workgroups with the same name are
			// ignored.
			while (iter.hasNext() && result == null) {
				loopWorkgroup = (Workgroup) iter.next();

				if (loopWorkgroup.getName().equalsIgnoreCase(workgroupName))
					result = loopWorkgroup;
			}
		}

		return result;
	}

	/**
	 * Creates a collection of strings from a comma-delimited string of names. The
	 * list members are all forced to lower case and trimmed of leading and trailing
	 * whitespace.
	 */
	private Collection createCollectionFromCommaDelimitedString(String value) {
		Collection results = new HashSet();

		if (value != null) {
			// StringTokenizer drops empty tokens, so "a,,b" gives a and b. A whitespace-only token
			// is kept, though: "a, ,b" adds an empty string as well.
			StringTokenizer stringTokenizer = new StringTokenizer(value, ",");
			String token = null;

			while (stringTokenizer.hasMoreTokens()) {
				token = stringTokenizer.nextToken();
				token = token.toLowerCase().trim();

				results.add(token);
			}

			return results;
		}

		return results;
	}

	/**
	 * Creates a comma-delimited string from the values in the given collection.
	 *
	 * @param collection
	 *            The collection of members to use in building the string.
	 * @return A comma-delimited string, with all values from the given collection.
	 */
	private String createCommaDelimitedString(Collection collection) {
		// Joined without spaces, e.g. {"a","b"} gives "a,b"; order follows the set's iteration.
		String result = "";

		Iterator iterator = collection.iterator();
		String value = null;
		while (iterator.hasNext()) {
			value = (String) iterator.next();

			if (result.length() > 0)
				result = new StringBuffer().append(result).append(",").toString();

			result = new StringBuffer().append(result).append(value).toString();
		}

		return result;
	}
}
