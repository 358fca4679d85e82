package com.torrono.cms.api.workteam;

import java.util.Date;

/**
 * Representation of a workflow multipart form.<p>
 *         <br>
 * <p>
 * The following methods can be called on acquired instances if their object oriented definition is up to date (e.g. by
 * a <code>refresh</code> call):
 * </p>
 * <ul>
 * <li>getDefinitionFormContent returns the definition with which the workflow form is described.</li>
 * <li>getDefinitionFormContentModifiedDate returns the last modified date of the definition of this workflow form.</li>
 * <li>getValidationFormContent returns the validation content of the workflow form.</li>
 * <li>getValidationFormContentModifiedDate returns the last modified date.</li>
 * <li>getFormContent returns the form content.</li>
 * <li>getFormContentModifiedDate returns the last modified date.</li>
 * <li>setDefinitionFormContent sets the form definition in the object.</li>
 * <li>setValidationFormContent sets the validation content in the object.</li>
 * <li>setFormContent sets the form content in the object.</li>
 * </ul>
 */
public interface WorkflowMultipartForm extends WorkflowForm {
	/**
	 * Returns the last modified date of form content definition of this workflow
	 * form.
	 *
	 * @return the last modified date of form content definition of this workflow
	 *         form.
	 */
	
	public Date getDefinitionFormContentModifiedDate();

	/**
	 * The definition and validation parts each have their own getter, setter and modification
	 * date, alongside the form content inherited from WorkflowForm.
	 */
	public String getDefinitionFormContent();
	
	public void setDefinitionFormContent(String definitionFormContent);
	

	/**
	 * The time of the last change to getValidationFormContent.
	 */
	public Date getValidationFormContentModifiedDate();

	public String getValidationFormContent();
	
	public void setValidationFormContent(String validationFormContent);
	
	
	}
