package com.torrono.cms.api.workteam;

/**
 * Representation of a workflow attachment.
 * 
 * This is an immutable object. Therefore there are only getter methods.
 * The attachment has a name and references any kind of item.
 */
public interface WorkflowAttachment {
	/**
	 * Get the name of this attachment.
	 * 
	 * @return the name of this attachment.
	 */
	public String getName();
	
	/**
	 * Get the attached item.
	 * 
	 * @return the attached item.
	 */
	public Item getAttachedItem();
	
	/**
	 * Get the id of this attachment.
	 * 
	 * @return the id of this attachment.
	 */
	public String getAttachmentId();
	
}
