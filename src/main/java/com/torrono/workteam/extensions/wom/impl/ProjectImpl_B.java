/*
 * Wraps a project stored as a JOM document so that it also works as a BundleContainer. The child,
 * access, worklet-parameter, parent and overflow queries are each passed to a
 * BundleContainer.Helper built in the constructors, and the rest comes from the inherited
 * ProjectImpl. The static create method makes a fresh document of the APP::PROJECT type and wraps
 * it, while the second constructor wraps an item that already exists under a parent ID. The typed
 * lookups such as getNote build on getAllChildren(Class) and add a name filter on top of the
 * helper's list.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Project_B;

import java.util.Collection;
import java.util.Iterator;

public class ProjectImpl_B
extends com.torrono.cms.api.workteam.impl.ProjectImpl
implements Project_B, BundleContainer
{
  /**
   * Set once in each constructor after the superclass has been built, because it is given this;
   * every delegating method below depends on it.
   */
  private BundleContainer.Helper helper;
  private Context context;

  private static final String NOTE = "APP::NOTE";
  private static final String FOLDER = "APP::FOLDER";
  private static final String INBOX = "APP::INBOX";
  private static final String SURVEY = "APP::SURVEY";
  public static final String OBJECT_TYPE = "APP::PROJECT";

  /**
   * Looks up the document type description for OBJECT_TYPE in the context's JOM library, asks the
   * JOM workspace for a new document with that type's SID, and wraps it with the given parent and
   * relation type SID.
   */
  public static Project create(
    Context context,
    Item parent,
    Long relTypeSID
    )throws WorkteamException
  {
    Library lib = context.getJOMLibrary();
    Workspace ws  = context.getJOMWorkspace();

    TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
    return new ProjectImpl_B(context , parent,
                             ws.createDocument(td.getSID()),
                             relTypeSID);
  }

  public ProjectImpl_B( Context context,
                        Item          parent,
                        Document      project,
			Long relTypeSID
                      )
  {
    super(context, parent, project, relTypeSID);
    // The context's item library must be a BundleLibrary, or this cast throws ClassCastException.
    helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  /**
   * Wraps an item that already exists, knowing only its parent's ID rather than a parent Item
   * object.
   */
  public ProjectImpl_B( Context context,
                        String parentID,
                        com.torrono.cms.t2.jom.ifc.Item item
                      )
  {
    super( context, parentID, item );
    helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public Collection getAllChildren ()
    throws WorkteamException
  {
    return helper.getAllChildren();
  }

  public Collection getAllChildren (Class itemClass)
    throws WorkteamException
  {
    return helper.getAllChildren(itemClass);
  }

  public Collection getAllNotes() throws WorkteamException {
      // Passing the Note class restricts the helper's children to that type.
      return getAllChildren(Note.class);
  }

  /**
   * Scans every note and keeps the last one whose name equals the argument. With duplicate names,
   * the later note in the helper's order wins. Returns null when no note matches, including when
   * name is null.
   */
  public Note getNote(String name) throws WorkteamException {
    Note retNote = null;

    Collection coll = getAllNotes();
    Iterator iter = coll.iterator();
    // The loop never breaks on a match, which is why the last match, not the first, is returned.
    while(iter.hasNext()){
      Note note = (Note) iter.next();
      if(note.getName().equals(name)){
        retNote = note;
      }
    }
    return retNote;

  }

  public Collection getAllFolders() throws WorkteamException {
      return getAllChildren(Folder.class);
  }

  /**
   * Same last-match-wins scan as getNote, over the folders; null when none has the name.
   */
  public Folder getFolder(String name) throws WorkteamException {
    Folder retFolder = null;

    Collection coll = getAllFolders();
    Iterator iter = coll.iterator();
    while(iter.hasNext()){
      Folder folder = (Folder) iter.next();
      if(folder.getName().equals(name)){
        retFolder = folder;
      }
    }
    return retFolder;

  }

  public Collection getAllInboxes() throws WorkteamException {
      return getAllChildren(Inbox.class);
  }

  /**
   * Same last-match-wins scan as getNote, over the inboxes; null when none has the name.
   */
  public Inbox getInbox(String name) throws WorkteamException {
    Inbox retInbox = null;

    Collection coll = getAllInboxes();
    Iterator iter = coll.iterator();
    while(iter.hasNext()){
      Inbox inbox = (Inbox) iter.next();
      if(inbox.getName().equals(name)){
        retInbox = inbox;
      }
    }
    return retInbox;

  }

  public Collection getAllSurveys() throws WorkteamException {
      return getAllChildren(Survey.class);
  }

  /**
   * Same last-match-wins scan as getNote, over the surveys; null when none has the name.
   */
  public Survey getSurvey(String name) throws WorkteamException {
    Survey retSurvey = null;

    Collection coll = getAllSurveys();
    Iterator iter = coll.iterator();
    while(iter.hasNext()){
      Survey survey = (Survey) iter.next();
      if(survey.getName().equals(name)){
        retSurvey = survey;
      }
    }
    return retSurvey;

  }

  /**
   * Access, worklet parameters, parent lookups and the overflow check are answered by the helper,
   * not computed in this class.
   */
  public SecurityPolicy.Access getEffectiveAccess ()
    throws WorkteamException
  {
    return helper.getEffectiveAccess();
  }

  public Collection getAllEffectiveWorkletParameters ()
    throws WorkteamException
  {
    return helper.getAllEffectiveWorkletParameters();
  }

  public Item getParent()
    throws WorkteamException
  {
    // Passes this so the helper resolves the parent for this project; getParentId does the same.
    return helper.getParent(this);
  }

  public String getParentId()
    throws WorkteamException
  {
    return helper.getParentId(this);
  }

  public boolean hasItemOverflow ()
    throws WorkteamException
  {
    return helper.hasItemOverflow();
  }
  
  
}
