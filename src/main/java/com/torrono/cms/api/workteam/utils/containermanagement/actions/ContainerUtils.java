/*
 * Helpers for the container actions: lookups by name over workspace policies, folders, projects
 * and notes, mapping of a numeric access code to its SecurityPolicy.Access constant, building an
 * equality condition for profile searches, and copying notes. Name lookups compare with equals, so
 * matching is exact and case-sensitive. copyAllNotes uses the note lookup to update an existing
 * note of the same name instead of adding a second one. It falls back to the policy lookup when
 * the destination rejects a note's security state.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ContainerUtils
{

	public static SecurityPolicy getSecurityPolicy(String name, Workspace workspace)
			throws WorkteamException
	{

		// Linear scan over all policies of the workspace; the first with an exactly equal name is
		// returned, and null means none matched.
		Collection temp = workspace.getAllSecurityPolicies();
		for (Iterator iterator = temp.iterator(); iterator.hasNext();)
		{
			SecurityPolicy o = (SecurityPolicy) iterator.next();

			if (o.getName().equals(name))
			{
				return o;
			}
		}

		return null;
	}

	public static Collection getFolderByName(String name, Workspace workspace)
			throws WorkteamException
	{

		// Unlike the policy lookup, this collects every folder with the name, so the result may
		// hold several folders and is empty, not null, when none matches.
		Collection projects = new ArrayList();
		Collection temp = workspace.getAllFolders();

		for (Iterator iterator = temp.iterator(); iterator.hasNext();)
		{
			Folder o = (Folder) iterator.next();

			if (o.getName().equals(name))
			{
				projects.add(o);
			}
		}

		return projects;
	}

	/**
	 * Builds a query condition of the form property = "value", for example APP::NAME = "Pleadings"
	 * for the name Pleadings. A double quote would end the quoted literal early and change the
	 * condition, so such a value is rejected before any query runs.
	 */
	static String equalsCondition(String property, String value) throws WorkteamException
	{
		if (value != null && value.indexOf('"') >= 0)
		{
			throw new WorkteamException("Invalid value for " + property);
		}
		return property + " = \"" + value + "\"";
	}

	public static SecurityPolicy.Access getSecurityPolicyAccess(int code) throws WorkteamException
	{
		// Each constant is tried in this fixed order and the first whose code equals the argument
		// is returned; a code matching none of the six raises an exception instead of returning
		// null.
		if (SecurityPolicy.Access.FULL_CONTROL.getCode() == code)
		{
			return SecurityPolicy.Access.FULL_CONTROL;
		}
		else if (SecurityPolicy.Access.DELETE.getCode() == code)
		{
			return SecurityPolicy.Access.DELETE;
		}
		else if (SecurityPolicy.Access.MODIFY.getCode() == code)
		{
			return SecurityPolicy.Access.MODIFY;
		}
		else if (SecurityPolicy.Access.MODIFY_CHILDREN.getCode() == code)
		{
			return SecurityPolicy.Access.MODIFY_CHILDREN;
		}
		else if (SecurityPolicy.Access.NO_ACCESS.getCode() == code)
		{
			return SecurityPolicy.Access.NO_ACCESS;
		}
		else if (SecurityPolicy.Access.VIEW.getCode() == code)
		{
			return SecurityPolicy.Access.VIEW;
		}

		throw new WorkteamException("not a reconginized security policy");

	}

	public static Collection getProjectWithName(String name, Workspace workspace)
			throws WorkteamException
	{
		// Same scheme as getFolderByName: all projects with the exact name, or an empty
		// collection.
		Collection projects = new ArrayList();
		Collection temp = workspace.getAllProjects();

		for (Iterator iterator = temp.iterator(); iterator.hasNext();)
		{
			Project o = (Project) iterator.next();
			if (o.getName().equals(name))
			{
				projects.add(o);
			}
		}

		return projects;
	}

	public static Note getNoteByName(String name, Collection notes) throws WorkteamException
	{
		// Returns the first note with the name, or null; copyAllNotes relies on null to mean a new
		// note must be created.
		for (Iterator iterator = notes.iterator(); iterator.hasNext();)
		{
			Note o = (Note) iterator.next();
			if (o.getName().equals(name))
			{
				return o;
			}
		}

		return null;
	}

	public static void copyAllNotes(Collection notes, Container destinationContainer)
			throws WorkteamException
	{
		// Only workspace and project destinations are handled; for any other container type no
		// note is copied and no error is raised.
		if (destinationContainer instanceof Workspace)
		{
			Workspace destinationWorkspace = (Workspace) destinationContainer;
			for (Iterator iterator = notes.iterator(); iterator.hasNext();)
			{
				Note note = (Note) iterator.next();
				// The destination's notes are fetched again for each source note, and a same-named
				// note there is overwritten field by field.
				Note noteDestination = ContainerUtils.getNoteByName(note.getName(), destinationWorkspace
						.getAllNotes());
				if (noteDestination == null)
				{
					noteDestination = destinationWorkspace.createNote();
				}
				noteDestination.setText(note.getText());
				noteDestination.setDisplayTitle(note.getDisplayTitle());
				noteDestination.setDescription(note.getDescription());
				noteDestination.setName(note.getName());
				noteDestination.setIsHTML(note.getIsHTML());
				noteDestination.setURL(note.getURL());
				try
				{
					// When this update fails with InvalidSecurityUsageStateException, the catch
					// below gives the note a policy from the destination workspace and saves
					// again.
					noteDestination.update();
				}
				catch (InvalidSecurityUsageStateException ise)
				{

					// Reuses a destination policy named like the source note's policy; only when
					// none exists is one created with the source default level and name, then
					// verified, saved and refreshed before use.
					SecurityPolicy policy = ContainerUtils.getSecurityPolicy(note
							.getSecurityPolicy().getName(), destinationWorkspace);

					if (policy == null)
					{
						policy = destinationWorkspace.createSecurityPolicy();
						policy.setDefaultLevel(note.getSecurityPolicy().getDefaultLevel());
						policy.setName(note.getSecurityPolicy().getName());
						policy.verify();
						policy.update();
						policy.refresh();
					}

					noteDestination.setSecurityPolicy(policy);
					// This second update is outside the try, so a further failure propagates to
					// the caller and stops the remaining notes.
					noteDestination.update();
					noteDestination.refresh();

				}
			}
		}
		else if (destinationContainer instanceof Project)
		{
			Project destinationProject = (Project) destinationContainer;
			for (Iterator iterator = notes.iterator(); iterator.hasNext();)
			{
				Note note = (Note) iterator.next();
				Note noteDestination = ContainerUtils.getNoteByName(note.getName(), destinationProject
						.getAllNotes());
				if (noteDestination == null)
				{
					noteDestination = destinationProject.createNote();
				}
				noteDestination.setText(note.getText());
				noteDestination.setDisplayTitle(note.getDisplayTitle());
				noteDestination.setDescription(note.getDescription());
				noteDestination.setName(note.getName());
				noteDestination.setIsHTML(note.getIsHTML());
				noteDestination.setURL(note.getURL());
				try
				{
					noteDestination.update();
				}
				catch (InvalidSecurityUsageStateException ise)
				{

					// For a project, the lookup and any new policy both go through the workspace
					// that owns the project.
					SecurityPolicy policy = ContainerUtils.getSecurityPolicy(note
							.getSecurityPolicy().getName(), destinationProject.getWorkspace());

					if (policy == null)
					{
						policy = destinationProject.getWorkspace().createSecurityPolicy();
						policy.setDefaultLevel(note.getSecurityPolicy().getDefaultLevel());
						policy.setName(note.getSecurityPolicy().getName());
						policy.verify();
						policy.update();
						policy.refresh();
					}

					noteDestination.setSecurityPolicy(policy);
					noteDestination.update();
					noteDestination.refresh();

				}
			}
		}
	}

}
