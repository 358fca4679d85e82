/*
 * Holds the data of one workflow process in one of two shapes, chosen by the constructor. One
 * shape carries the descriptive data: name, description, template id, creation time and initiator.
 * The other carries what is needed to reach the process's workspace: library name, workspace
 * moniker and a user id, domain and password. The process id is shared by both shapes. Fields the
 * chosen constructor does not set keep their Java defaults, null or 0, and nothing changes them
 * later.
 */
package com.torrono.cms.t2.workflow.bizobjects;

/**
 * WfProcess is a business object holding the data of a workflow process
 * or of a running process.
 */

public class WfProcess {
  /**
   * constructor
   */
  public WfProcess(String name, String description, long processId,
                   long templateId, long creationTime, String initiator)
  {
    // Only the descriptive fields are filled here, so the library, workspace and user getters
    // return null for an object built this way.
    myName = name;
    myDescription = description;
    myId = processId;
    myTemplateId = templateId;
    myCreationTime = creationTime;
    myInitiator = initiator;
  }

  /**
   * constructor
   */
  public WfProcess(long processId, String libraryName,
                   String workspaceMoniker,
                   String userId, String domain, String password)
  {
    // Only the connection fields are filled here, so getName, getDescription and getInitiator
    // return null, and getTemplateId and getCreationTime return 0.
    myId = processId;
    myLibraryName = libraryName;
    myWorkspaceMoniker = workspaceMoniker;
    myUserId = userId;
    myDomain = domain;
    myPassword = password;
  }

  public long getTemplateId() {
    return myTemplateId;
  }

  public long getCreationTime() {
    return myCreationTime;
  }

  public String getInitiator() {
    return myInitiator;
  }

  public String getName() {
    return myName;
  }

  public String getDescription() {
    return myDescription;
  }

  public long getId() {
    return myId;
  }

  public String getLibraryName() {
    return myLibraryName;
  }

  public String getWorkspaceMoniker() {
    return myWorkspaceMoniker;
  }

  public String getUserId() { return myUserId; }
  public String getDomain() { return myDomain; }
  public String getPassword() { return myPassword; }

  private String myName;
  private String myDescription;
  private long   myId;
  private long   myTemplateId;
  private long   myCreationTime;
  private String myInitiator;

  private String myLibraryName;
  private String myWorkspaceMoniker;
  private String myUserId;
  private String myDomain;
  private String myPassword;
}
