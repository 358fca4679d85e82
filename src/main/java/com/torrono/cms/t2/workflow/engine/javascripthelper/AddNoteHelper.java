package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class creates a new Note in the iManage Server.
 *
 */
public class AddNoteHelper extends JavaScriptHelperBase
{


    /* constants *************************************************************/
    public static final String NOTE_NAME = "AddNoteHelper Note Name";
    public static final String TEST_STRING_VALUE = "Set from inside "+
        "AddNoteHelper";
    public static final String TEST_INTEGER_VALUE = "55"; // use String, it's a simple test
    

    /* methods ***************************************************************/
    /**
     * AddNoteHelper creates a new note in the iManage Server.
     *
     * @param input Optional moniker of an existing Note to look up
     *
     * @return an array of UdaSetter instances to set
     *
     * @engineCtx
     */
    protected Object doExecute(Object input)
        throws WorkflowException
    {
  
        try {

            // A String input is only looked up and logged. The lookup must succeed, and the object
            // must cast to Note, or no note is created. Non-String input is ignored.
            if (input instanceof String) {
                String moniker = (String) input;
                Library library = getWorkspace().getLibrary();
                System.out.println("library.getName() = " + library.getName());
                System.out.println("Note moniker that we'll attempt to get object by = \"" +
                    moniker + "\"");
                Note inputNote = (Note) library.getObjectById(moniker);
                System.out.println("Call to getObjectById succeeded.");
                System.out.println("inputNote.getName() = \"" +
                    inputNote.getName() + "\"");
                System.out.println("inputNote.getId() = \"" +
                    inputNote.getId() + "\"");
            }

            // Creates a new note on every run. The name is fixed, so notes with the same name
            // accumulate.
            createNote();

        }
        catch (Exception e) {
            /* report as WorkflowException, which is required */
            throw new WorkflowException(e);
        }

        // Reached only after the note was saved, so a failed run returns no setters.
        UdaSetter[] setters = makeUdaSetters();
        return setters;
    }


    /**
     * Builds the UdaSetters for the test string and integer attributes.
     *
     * @return UdaSetter[] an array of UdaSetters
     *
     * @engineCtx
     */
    private UdaSetter[] makeUdaSetters() 
    {
        // There are exactly two setters, index 0 for testString and 1 for testInteger. The integer
        // value is passed as the string "55".
        UdaSetter[] result = new UdaSetter[2];
        UdaSetter setter = null;
        setter =
            new UdaSetter("testString",
                                "string",
                                TEST_STRING_VALUE);

        result[0] = setter;
        
        setter =
            new UdaSetter("testInteger",
                                "integer",
                                TEST_INTEGER_VALUE);

        result[1] = setter;
        
        return result;
    }


    /**
     * Creates a Note in the Workspace using the constants defined in AddNoteHelper.
     *
     * @return the new Note.
     */
    private Note createNote()
        throws WorkteamException
    {
        Note note = getWorkspace().createNote();
        note.setDatasource("note");
        // The policy must be resolved before update so the note is saved with it.
        note.setSecurityPolicy(getSecurityPolicy(getWorkspace()));
        note.setName(NOTE_NAME);
        note.setDescription("Description for note " + NOTE_NAME + ".");
        note.setText("<b>Text for note <i>" + NOTE_NAME + "</i>.</b>");
        note.setIsHTML(Boolean.TRUE);


        note.update();

        return note;
    }


    /**
     * Returns the requested SecurityPolicy.
     *
     * @param workspace The workspace from which to retrieve the SecurityPolicy
     *
     * @return The requested SecurityPolicy
     */
    private SecurityPolicy getSecurityPolicy(Workspace workspace)
        throws WorkteamException
    {

        // Shares its name with the policy in AddNoteJavaAction, so both classes find and reuse the
        // same policy in a workspace.
        String POLICY_NAME = "JavaScriptHelper Demo Security Policy";

        SecurityPolicy attachPolicy =
        getSecurityPolicyByName(workspace.getAllSecurityPolicies(),
                    POLICY_NAME);

        if (attachPolicy == null) {

            attachPolicy = workspace.createSecurityPolicy();
            attachPolicy.setName(POLICY_NAME);
            attachPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            attachPolicy.update();
        }

        return attachPolicy;
    }


    /**
     * Retrieves the specified SecurityPolicy from the list of SecurityPolicies.
     *
     * @param securityPolicies The collection of SecurityPolicies to search
     * @param name The name of the desired SecurityPolicy
     *
     * @return The specified SecurityPolicy
     */
    private SecurityPolicy getSecurityPolicyByName(Collection securityPolicies,
                                                                                   String name) throws WorkteamException
    {
        // First match wins. A null or empty collection yields null, which makes the caller create
        // the policy.
        if ((securityPolicies == null) || (securityPolicies.isEmpty())) {
            return null;
        }

        Iterator iterator = securityPolicies.iterator();
        SecurityPolicy secPolicy = null;
        while (iterator.hasNext()) {
            SecurityPolicy sp = (SecurityPolicy) iterator.next();
            if (name.equals(sp.getName())) {
                secPolicy = sp;
                break;
            }
        }

        return secPolicy;
    }
    
}
