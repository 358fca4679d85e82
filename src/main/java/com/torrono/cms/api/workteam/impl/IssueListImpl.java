/*
 * Wraps a repository document of type APP::ISSUELIST as a container of issues linked by the
 * document-to-document relationship. Issues are created through IssueImpl.create with this list as
 * their parent. They are read back through the container's child queries, optionally filtered on
 * the issue status property. Deletion goes through each IssueImpl's own delete, one issue at a
 * time or for every child found.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Vector;

public class IssueListImpl extends ContainerImpl implements IssueList
{
   /**
    * Assigned by both constructors to the wrapped document.
    */
   private Document myIssueList;
	public static final String OBJECT_TYPE	=  "APP::ISSUELIST";
	
	public static IssueList create(Context context, Item parent, Long relTypeSID)
		throws WorkteamException
	{
		Workspace ws	= context.getJOMWorkspace();
		Library lib = context.getJOMLibrary();
		
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		return new IssueListImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
	}
	
	public IssueListImpl(Context context, Item parent, Document doc, Long relTypeSID)
	{
		super(context, parent, doc, relTypeSID);
		myIssueList = doc;
	}
	
	public IssueListImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
			throws WorkteamException
	{
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		myIssueList = (Document)item;
	}
   
  /**
   * Creates a new Issue object and returns it. 
   */
  public Issue createIssue() throws WorkteamException
  {
	// The relationship SID is resolved by name on each call, and the returned issue is parented to
	// this list.
	return IssueImpl.create(getContext(), this,
		getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
  }
  
  /**
   * Deletes the specified issue.
   */
  public void deleteIssue(Issue issue) throws WorkteamException
  {
	((IssueImpl) issue).delete();
  }
  
  /**
   * Deletes all the issues in this list.
   */
  public void deleteAllIssues() throws WorkteamException
  {
	 // The children from getAllIssues are cast to Vector and each one is deleted in turn through
	 // IssueImpl; an empty list deletes nothing.
	 Vector myChildren = new Vector();
	 myChildren = (Vector)getAllIssues();
	 IssueImpl issue = null;
	 for( int i = 0; i < myChildren.size(); i++)
	 {
		 issue = (IssueImpl) myChildren.get(i); 
		 issue.delete(); 
	 }	
  }
  
  /* (non-Javadoc)
   * @see com.torrono.cms.api.workteam.IssueList#getAllIssues()
   */
  public Collection getAllIssues() throws WorkteamException
  {
  	return getAllChildren(Issue.class);
  }
  
  /**
   * Gets the issue with the specified name.
   */
  public Issue getIssue(String name) throws WorkteamException
  {
  	return (Issue) getChild(Issue.class, name);
  }

  /**
   * Gets the unresolved issues.
   */
  public Collection getAllUnresolvedIssues() throws WorkteamException
  {
	// The filter is a query string comparing APP::STATUS with the RESOLVED code wrapped in double
	// quotes, in the form APP::STATUS <> "code".
	return getAllChildren(Issue.class, 
		IssueImpl.P_STATUS + " <> \"" + Issue.Status.RESOLVED.getCode() + "\"");
  }

  /**
   * Gets the resolved issues.
   */
  public Collection getAllResolvedIssues() throws WorkteamException
  {
	// The same query with = instead of <>, so the two methods divide the children by status.
	return getAllChildren(Issue.class, 
		IssueImpl.P_STATUS + " = \"" + Issue.Status.RESOLVED.getCode() + "\"");	
  }
  
}
