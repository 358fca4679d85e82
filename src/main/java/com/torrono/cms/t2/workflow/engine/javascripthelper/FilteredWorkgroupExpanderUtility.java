package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * This class provides a method for expanding a workgroup and removing users.
 * For example, the following input (to the findUsers method) finds all users in
 * workgroup 'ThisWorkgroupName', but excludes the users FilteredUserA and
 * FilteredUserB.
 *
 * <pre>
 * &quot;ThisWorkgroupName, FilteredUserA, FilteredUserB&quot;
 * </pre>
 */
public class FilteredWorkgroupExpanderUtility {

	/**
	 * Determines the singleton instance of this class.
	 */
	public static FilteredWorkgroupExpanderUtility getInstance() {
		// The single instance keeps no per-call state, so one instance serves all callers.
		return INSTANCE;
	}

	/**
	 * Expands the workgroup to all its members and then removes the specified
	 * users.
	 *
	 * @param workspace
	 *            The iManage workspace that contains the workgroup being expanded.
	 * @param inputString
	 *            The input string described above.
	 * @return A list of all users in the workgroup, minus the specified list.
	 */
	public Object findUsers(Workspace workspace, String inputString) throws WorkteamException {
		// Checked first because the debug line below calls workspace.getId().
		checkParameters(workspace, inputString);
		String results = "";

		LOGGER.debug(new StringBuffer().append("workspace.getId(): '").append(workspace.getId()).append("'")
				.toString());
		LOGGER.debug(new StringBuffer().append("Input String: '").append(inputString).append("'").toString());

		// The first comma-separated token names the workgroup and the rest are exclusions, e.g.
		// "Team, UserA, UserB" gives workgroup "Team" and excluded {"usera","userb"}.
		String workgroupName = getWorkgroupName(inputString);
		LOGGER.debug(new StringBuffer().append("Workgoup Name: '").append(workgroupName).append("'").toString());
		Workgroup workgroup = getWorkgroup(workspace, workgroupName);
		Collection excludedUsers = getExcludedUserNames(inputString);

		if (workgroup != null) {
			Collection members = workgroup.getAllUserMembers();
			Iterator iterator = members.iterator();

			User user = null;
			String cookedUserName = null;
			while (iterator.hasNext()) {
				user = (User) iterator.next();

				// Lowercased so that contains() matches the lowercased exclusions; exclusions
				// match only when written in the same domain-plus-user form.
				cookedUserName = EngineSessionManager.createDomainPlusUser(user).toLowerCase();

				if (!excludedUsers.contains(cookedUserName)) {
					// Joined without spaces, in the order the workgroup returns its members.
					if (results.length() > 0)
						results = new StringBuffer().append(results).append(",").toString();

					results = new StringBuffer().append(results).append(cookedUserName).toString();
					LOGGER.debug(new StringBuffer().append("Found User Name: '").append(cookedUserName).append("'")
							.toString());
				}
			}

			return results;
		}

		// An unknown workgroup yields "", not null.
		return results;
	}

	/**
	 * Ensures that the parameters are in order.
	 */
	private void checkParameters(Workspace workspace, String inputString) {
		if (workspace == null || inputString == null)
			throw new IllegalArgumentException("Parameters workspace and inputString must not be null.");
	}

	/**
	 * Extracts the workgroup name from the input string.
	 */
	private String getWorkgroupName(String inputString) {
		// If there is no comma, the entire string is the workgroup.
		String result = inputString;

		if (inputString != null) {
			int index = inputString.indexOf(',');
			// A leading comma (index 0), a blank first token or no comma at all leaves the whole
			// untrimmed input as the name. For example, ",UserA" or " Team" then matches no
			// workgroup.
			if (index >= 1) {
				String substring = inputString.substring(0, index).trim();

				if (substring.length() > 0)
					result = substring;
			}
		}

		return result;
	}

	/**
	 * Retrieves the requested workgroup from the given workspace.
	 *
	 * @param workspace
	 *            The workspace in which to search.
	 * @param workgroupName
	 *            The fully-qualified name of the workgroup being retrieved.
	 */
	private Workgroup getWorkgroup(Workspace workspace, String workgroupName) throws WorkteamException {
		Workgroup result = null;

		if (workgroupName != null) {
			Collection allWorkgroups = workspace.getAllWorkgroups();
			Iterator iter = allWorkgroups.iterator();

			Workgroup loopWorkgroup = null;
			while (iter.hasNext() && result == null) {
				loopWorkgroup = (Workgroup) iter.next();

				if (loopWorkgroup.getName().equalsIgnoreCase(workgroupName))
					result = loopWorkgroup;
			}
		}

		return result;
	}

	/**
	 * Retrieves all excluded user names from the input string. Everything after the
	 * first member of a comma-delimited string is considered to be part of the list
	 * of excluded users. Note that the input string could be null.
	 */
	private Collection getExcludedUserNames(String inputString) {
		Collection results = new HashSet();

		if (inputString != null) {
			boolean firstIteration = true;
			StringTokenizer stringTokenizer = new StringTokenizer(inputString, ",");

			String value = null;
			while (stringTokenizer.hasMoreTokens()) {
				value = stringTokenizer.nextToken();
				value = value.trim().toLowerCase();

				// The first token is skipped as the workgroup name. StringTokenizer drops empty
				// tokens, so after a leading comma the first real user name is skipped instead.
				if (!firstIteration) {
					results.add(value);
					LOGGER.debug(new StringBuffer().append("Excluded user name: '").append(value).append("'")
							.toString());
				}

				firstIteration = false;
			}

			return results;
		}

		return results;
	}

	// Constants
	private static final FilteredWorkgroupExpanderUtility INSTANCE = new FilteredWorkgroupExpanderUtility();
	private static final CmsLogger LOGGER = CmsLogger.getLogger(FilteredWorkgroupExpanderUtility.class);

	// Hidden Constructor
	private FilteredWorkgroupExpanderUtility() {
	}
}
