/*
 * Pairs a workflow attachment's name with a path used as its id and with the library Item it
 * points to. The object is built either directly or from a server result, in which case the path
 * is looked up in the context's library. equals and hashCode use the name and the item's id but
 * not the path, and toString shows the name and path but not the item.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.WorkflowAttachment;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

/**
 * WorkflowAttachment implementation.
 */
public class WorkflowAttachmentImpl implements WorkflowAttachment {

  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  public WorkflowAttachmentImpl(String name, Item item, String path) {
    myName = name;
    myItem = item;
    // The path doubles as the attachment id returned by getAttachmentId.
    myAttachmentId = path;
  }
  
  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  public WorkflowAttachmentImpl(
	  CustomCallResults attachmentResult,
	  Context context
  ) throws WorkteamException
  {
	 // Name and path are read by key from the server result.
	 myName = attachmentResult.getStringResult("returnedAttachmentName");
	 myAttachmentId = attachmentResult.getStringResult("attachmentPath");
	 Library lib = context.getItLibrary();
	 try
	 {
		// The path is used as the library object id. Only ObjectNotFoundException is caught,
		// leaving myItem null; other WorkteamExceptions propagate to the caller.
		myItem = (Item) lib.getObjectById(myAttachmentId);
	 }	 
	 catch(ObjectNotFoundException e)
	 {
	 	// the attachment is kept without its item
	 	CmsLog.warn.printException("Item not found for WorkflowAttachment name:"+myName+"path:"+myAttachmentId,e);
	 }
  }

  //---------------------------------------------------------------------------
  // Get Attachment Id (path)
  //---------------------------------------------------------------------------
  public String getAttachmentId() {
    return myAttachmentId;
  }

  //---------------------------------------------------------------------------
  // Get name
  //---------------------------------------------------------------------------
  public String getName() {
    return myName;
  }

  //---------------------------------------------------------------------------
  // Get attached Item
  //---------------------------------------------------------------------------
  public Item getAttachedItem() {
    return myItem;
  }

  //---------------------------------------------------------------------------
  // compare against another WorkflowAttachment object
  //---------------------------------------------------------------------------
  public boolean equals(
      Object o
  )
  {
    if (this == o) return true;
    if (!(o instanceof WorkflowAttachmentImpl)) return false;

    final WorkflowAttachmentImpl workflowAttachment = (WorkflowAttachmentImpl) o;

	try
	{
		// Items are compared by id. If reading an id throws, the exception is printed and the
		// items count as matching, so the result then rests on the names alone.
		if (myItem != null ? (workflowAttachment.myItem == null || ! myItem.getId().equals( workflowAttachment.myItem.getId() ) ) : workflowAttachment.myItem != null) return false;	
	}
	catch (WorkteamException e)
	{
		// just allow this case to continue without throwing this
		e.printStackTrace();
	}
	
    if (myName != null ? ! myName.equals( workflowAttachment.myName ) : workflowAttachment.myName != null) return false;

    return true;
  }

  //---------------------------------------------------------------------------
  // hash code
  //---------------------------------------------------------------------------
  public int hashCode() {
    int result;
    result = myName != null ? myName.hashCode() : 0;

	try
	{
    	// Combines the name hash with the item id hash using multiplier 29; with no name and no
    	// item the result is 0. If reading the id throws, the name hash alone is returned.
    	result = 29 * result + (myItem != null ? myItem.getId().hashCode() : 0);
	}
	catch (WorkteamException e)
	{
		e.printStackTrace();
	}
    return result;
  }

  //---------------------------------------------------------------------------
  // to string
  //---------------------------------------------------------------------------
  public String toString() {
      String result = null;

      result = "Workflow Attachment : Name = "	+ myName 
      			+ "	myAttachmentId = "		+ myAttachmentId;
      return result;
  }

  //---------------------------------------------------------------------------
  // data members
  //---------------------------------------------------------------------------
  private String     myName;
  private String     myAttachmentId;
  /**
   * Null when the library lookup found no object for the path.
   */
  private Item    myItem;
}
