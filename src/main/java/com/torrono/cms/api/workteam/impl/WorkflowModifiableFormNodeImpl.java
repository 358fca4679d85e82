/*
 * Adds forms to and removes forms from a workflow template node, using the myContext and
 * myTemplate state inherited from WorkflowNodeImpl. Both operations first run
 * validateWorkflowForm. They then send the template id, node id and form name to a workflow bean
 * under the workspace SID, and adding also sends a moniker chosen by form type.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.api.workteam.WorkflowModifiableFormNode;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.constants.CustomCallConstants.Workflow;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;

public abstract class WorkflowModifiableFormNodeImpl extends WorkflowNodeImpl implements WorkflowModifiableFormNode
{

	/****************************************************************************
	* addForm
	****************************************************************************/
	public void addForm(WorkflowForm form)
	throws WorkteamException
	{
		validateWorkflowForm(form);
	    CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
	    ccp.setParameter("templateId", new Long(myTemplate.getId()));
	    ccp.setParameter("nodeId", new Long(getId()));
	    ccp.setParameter("formName", form.getName());
	  
	    String moniker = Workflow.EMPTY_STRING;
	    // The type identifier picks the moniker: 1 takes the document moniker, 2 takes the folder
	    // moniker, and any other value throws before the call is sent.
	    switch(((WorkflowFormImpl)form).getType().getIdentifier())
	    {
	    	case 1: // document-based form
	    		moniker = ((WorkflowFormImpl)form).getDocumentMoniker();
	    		break;
	    	case 2: // folder-based form
	    		moniker = ((WorkflowFormImpl)form).getFolderMoniker();
	    		break;
	    	default:
	    		throw new WorkteamException( "Unknown WorkflowForm.Type:" + form.getType() );	    		
	    }
	    // Both document and folder monikers go under the formFolderMoniker key.
	    ccp.setParameter("formFolderMoniker", moniker);
	    myContext.getJOMLibrary().customCall(myContext.getJOMWorkspace().getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsAddFormToNodeBean", ccp);
	}
	
	public void removeForm(WorkflowForm form)
	throws WorkteamException
	{
		validateWorkflowForm(form);
	    CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
	    ccp.setParameter("templateId", new Long(myTemplate.getId()));
	    ccp.setParameter("nodeId", new Long(getId()));
	    ccp.setParameter("formName", form.getName());
	    // Removal identifies the form by name within the node and sends no moniker.
	    myContext.getJOMLibrary().customCall(myContext.getJOMWorkspace().getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsRemoveFormFromNodeBean", ccp);
	}
	
	/**
	 * Rejects a form whose folder moniker is empty, for either form type, and a form whose
	 * template id differs from this node's template id.
	 */
	private void validateWorkflowForm(WorkflowForm form) 
	throws WorkteamException
	{
		if( ((WorkflowFormImpl)form).getFolderMoniker().equals(Workflow.EMPTY_STRING) )		
		{
			throw new WorkteamException( "Cannot add/remove WorkflowForm that was not persisted with update()." );
		}
		long formTemplateId = ((WorkflowFormImpl)form).getWorkflowTemplate().getId();
		if( formTemplateId != ( myTemplate.getId()) )
		{
			throw new WorkteamException( "Cannot add/remove WorkflowForm created from another WorkflowTemplate to this node." );
		}
	}
	
}
