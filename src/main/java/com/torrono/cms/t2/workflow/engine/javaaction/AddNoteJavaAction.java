/*
 * Creates an HTML note in a running workflow process's workspace and returns the note's name.
 * getNoteName stores the process id in a field that createNote then reads, so that order must
 * hold. createNote opens a WomUtility for the id, builds and saves the note under a named security
 * policy, and closes the library in a finally block. getSecurityPolicy reuses a policy found by
 * getSecurityPolicyByName or creates one with full control.
 */
package com.torrono.cms.t2.workflow.engine.javaaction;

import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import java.util.Collection;
import java.util.Iterator;

public class AddNoteJavaAction {

public static final String NOTE_NAME = "AddNoteHelper Note Name";

public AddNoteJavaAction() {
}

/**
 * Returns null if anything fails, after printing the exception and its stack trace. Each call creates a new
 * note, so repeated calls leave several notes with the same name.
 */
public String getNoteName(long processId)
{
	
	System.out.println("In getNoteName()");

	// Must be set before createNote runs, because createNote reads it to open the WomUtility.
	myProcessId = processId;
	String noteName = null;
	Note note = null;
	
    try {
    	note = createNote();
    	noteName = note.getName();
    	System.out.println("noteName = " + noteName);
    } catch (Exception e)	  {
    	System.out.println("getNoteName() failed: " + e);
    	e.printStackTrace();
    }
	
	return noteName;
}

private long myProcessId;

private Note createNote() throws WorkteamException, WorkflowException {
	System.out.println("In createNote()");
	// Built outside the try, so a failing constructor leaves nothing for the finally to close; the
	// constructor closes its own library before throwing.
	WomUtility womUtility = new WomUtility(myProcessId);
    try {
    Note note = womUtility.getWorkspace().createNote();
    note.setDatasource("note");
    note.setSecurityPolicy(getSecurityPolicy(womUtility.getWorkspace()));
    note.setName(NOTE_NAME);
    note.setDescription("Description for note " + NOTE_NAME + ".");
    note.setText("<b>Text for note <i>" + NOTE_NAME + "</i>.</b>");
    note.setIsHTML(Boolean.TRUE);
    note.update();
    return note;
    } finally { womUtility.closeLibrary(); }
}


private SecurityPolicy getSecurityPolicy(Workspace workspace) 
	throws WorkteamException {
	// Same policy name as AddNoteHelper uses, so both look up the same policy in a workspace.
	String POLICY_NAME = "JavaScriptHelper Demo Security Policy";
    Collection spColl = workspace.getAllSecurityPolicies();
    SecurityPolicy attachPolicy =
        getSecurityPolicyByName(spColl, POLICY_NAME);
    if (attachPolicy == null) {
        attachPolicy = workspace.createSecurityPolicy();
        attachPolicy.setName(POLICY_NAME);
        attachPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        attachPolicy.update();
    }
    return attachPolicy;
}

private SecurityPolicy getSecurityPolicyByName(Collection securityPolicies,
                                                                    String name) 
    throws WorkteamException
{
    if ((securityPolicies == null) || (securityPolicies.isEmpty())) {
        return null;
    }

    Iterator iterator = securityPolicies.iterator();
    SecurityPolicy secPolicy = null;
    while (iterator.hasNext()) {
        SecurityPolicy sp = (SecurityPolicy) iterator.next();
        // The first policy with a matching name wins; a policy whose getName returns null simply
        // does not match.
        if (name.equals(sp.getName())) {
            secPolicy = sp;
            break;
        }
    }
    return secPolicy;
}
}
