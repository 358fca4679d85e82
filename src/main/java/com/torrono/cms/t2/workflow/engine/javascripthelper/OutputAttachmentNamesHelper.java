/*
 * Builds a comma-delimited list of the names of the context process's attachments, in the order
 * the engine returns them, and prints each name to standard output. doExecute runs after the base
 * class has set the process id. getAttachmentRefs opens a short-lived iFlow admin session, reads
 * the process instance's attachments and closes the session in a finally block. Engine model
 * failures are rethrown as EngineException.
 */
package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.AttachmentRef;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.exceptions.EngineException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

/**
 * This java helper method gets a list of attachment names and returns a comma delimited string of the attachment names.
 */
public class OutputAttachmentNamesHelper extends JavaScriptHelperBase {
    /**
     * The input argument is ignored; the process id from the base class selects the process.
     */
    protected Object doExecute(Object input) throws WorkflowException {
        AttachmentRef attachmentRef;
        StringBuffer result = new StringBuffer();

        System.out.println("*******************************************");
        System.out.println(new StringBuffer().append("Getting attachment names for process ").append(getProcessId()).toString());

        AttachmentRef[] attachmentRefs = getAttachmentRefs();

        for (int i = 0; i < attachmentRefs.length; i++) {
            attachmentRef = attachmentRefs[i];
            // A comma goes before every name but the first, so names a and b give "a,b".
            if (result.length() > 0)
                result.append(",");

            String attachmentName = attachmentRef.getName();

            String msg = new StringBuffer().append("  ").append(i).append(") \"").append(attachmentName).append("\"").toString();
            System.out.println(msg);

            result.append(attachmentName);
        }

        // An empty attachment array yields an empty string.
        return result.toString();
    }

    private AttachmentRef[] getAttachmentRefs() throws EngineException {
        long processId = getProcessId();
        try {
            WFAdminSession adminSession = EngineSessionManager.getInstance().createWfAdminSession();
            try {
                ProcessInstance processInstance = IFlowObjectFactory.getProcessInstance(processId, adminSession);
                ProcessInstance process = processInstance;

                // The array is taken before the finally block closes the admin session.
                return process.getAttachments();
            } finally {
                EngineSessionManager.getInstance().closeSession(adminSession);
            }
        } catch (ModelException e) {
            throw new EngineException(e);
        }
    }
}
