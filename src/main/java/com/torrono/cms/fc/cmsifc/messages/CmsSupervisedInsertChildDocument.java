/*
 * Describes a request that inserts one document under a parent within a workspace. It carries the
 * document record, its type, relationship, origin id, security settings, audit and notification
 * records, timestamps and owner in m_Argument. The reply fills a field error list, the new
 * document number and a security policy SID in m_Result. The no-argument constructor seeds every
 * key with a default-constructed property, while the full constructor wraps scalars in property
 * objects and stores the record, policy, lists and times as given. Getters cast each entry back to
 * the type inserted under its key, and the scalar getters then unwrap it with getData.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * This message inserts a single document within a Workspace
 */
public class CmsSupervisedInsertChildDocument extends CmsMessage 
                                              implements CmsSupervisedInsertChildDocumentIF
{
	
  public CmsSupervisedInsertChildDocument() 
  {
    super(cidCmsSupervisedInsertChildDocument,  /* type */
          true, /* needs a security token */
          0,     /* old style message version */
          intMessageVersion);    /* new style message version */
    setName("CmsSupervisedInsertChildDocument");
        
    // set the argument property list
    m_Argument.insert(ArgParentSID,new IntProperty());
    m_Argument.insert(ArgRelationshipTypeSID,new LongProperty());
    // The document record and the security policy are stored directly as entries, so they are read
    // back by casting to DOCDocument and ACLSecurityPolicy rather than through getData.
    m_Argument.insert(ArgDOCRecord,new DOCDocument());
    m_Argument.insert(ArgOriginId,new StringProperty());
    m_Argument.insert(ArgDocumentTypeSID,new LongProperty());
    m_Argument.insert(ArgSecurityUsageState,new IntProperty());
    m_Argument.insert(ArgSecurityPolicy,new ACLSecurityPolicy());
    m_Argument.insert(ArgInheritSecurity,new BooleanProperty());

    // set the default result property list
    m_Result.insert(ResFieldErrorList,new ListProperty());
    m_Result.insert(ResDocumentNumber,new IntProperty());
    m_Result.insert(ResSecurityPolicySID,new IntProperty());

    // The audit, notification, time and owner arguments go into m_Argument under keys numbered
    // 1003 to 1007, after the result keys, rather than continuing from index 8.
    m_Argument.insert(ArgAuditRecords,new ListProperty());

    m_Argument.insert(ArgNotificationRecords,new ListProperty());

    m_Argument.insert(ArgCreatedTime,new TimeProperty());

    m_Argument.insert(ArgModifiedTime,new TimeProperty());

    m_Argument.insert(ArgOwnerSID,new IntProperty());
    
  }

  
  public CmsSupervisedInsertChildDocument(CiString ArgLibraryName_,
                                          int ArgWorkspaceSID_, 
                                          int ArgParentSID_,
                                          long ArgRelationshipTypeSID_,
                                          DOCDocument ArgDOCRecord_,
                                          String ArgOriginId_,
                                          long ArgDocumentTypeSID_,
                                          int ArgSecurityUsageState_,
                                          ACLSecurityPolicy ArgSecurityPolicy_,
                                          boolean ArgInheritSecurity_,
                                          ListProperty ArgAuditRecords_,
                                          ListProperty ArgNotificationRecords_,
                                          TimeProperty ArgCreatedTime_,
                                          TimeProperty ArgModifiedTime_,
                                          int ArgOwnerSID_)
  {
    // The workspace SID goes to CmsMessage, while ArgParentSID_ is stored separately in
    // m_Argument.
    super(cidCmsSupervisedInsertChildDocument,    /* type */
          ArgLibraryName_,/* library name */
          new IntProperty(ArgWorkspaceSID_),   /* workspace SID */
          true,   /* needs a security token */
          0,       /* old style message version */
          intMessageVersion);      /* new style message version */
    setName("CmsSupervisedInsertChildDocument");
        
    // set the argument property list
    m_Argument.insert(ArgParentSID,new IntProperty(ArgParentSID_));
    // Relationship and document type SIDs are long values wrapped in LongProperty, unlike the int
    // SIDs, so their getters cast to LongProperty.
    m_Argument.insert(ArgRelationshipTypeSID,new LongProperty(ArgRelationshipTypeSID_));
    m_Argument.insert(ArgDOCRecord,ArgDOCRecord_);
    m_Argument.insert(ArgOriginId,new StringProperty(ArgOriginId_));
    m_Argument.insert(ArgDocumentTypeSID,new LongProperty(ArgDocumentTypeSID_));
    m_Argument.insert(ArgSecurityUsageState,new IntProperty(ArgSecurityUsageState_));
    m_Argument.insert(ArgSecurityPolicy,ArgSecurityPolicy_);
    m_Argument.insert(ArgInheritSecurity,new BooleanProperty(ArgInheritSecurity_));

    // set the default result property list
    m_Result.insert(ResFieldErrorList,new ListProperty());
    m_Result.insert(ResDocumentNumber,new IntProperty());
    m_Result.insert(ResSecurityPolicySID,new IntProperty());
    // Audit, notification and time objects are stored as passed; the owner SID is the only scalar
    // in this group and is wrapped in an IntProperty.
    m_Argument.insert(ArgAuditRecords,ArgAuditRecords_);
    m_Argument.insert(ArgNotificationRecords,ArgNotificationRecords_);
    m_Argument.insert(ArgCreatedTime,ArgCreatedTime_);
    m_Argument.insert(ArgModifiedTime,ArgModifiedTime_);
    m_Argument.insert(ArgOwnerSID,new IntProperty(ArgOwnerSID_));
    
  }


  public int getArgParentSID()
  {
      int rc = ((IntProperty)m_Argument.get(ArgParentSID)).getData();
      return rc;
  }

  public long getArgRelationshipTypeSID()
  {
      long lrc = ((LongProperty)m_Argument.get(ArgRelationshipTypeSID)).getData();
      return lrc;
  }

  public DOCDocument getArgDOCRecord()
  {
      return (DOCDocument)m_Argument.get(ArgDOCRecord);
  }

  public String getArgOriginId()
  {
      String sRc = ((StringProperty)m_Argument.get(ArgOriginId)).getData();
      return sRc;
  }

  public long getArgDocumentTypeSID()
  {
      long lrc = ((LongProperty)m_Argument.get(ArgDocumentTypeSID)).getData();
      return lrc;
  }

  public int getArgSecurityUsageState()
  {
      int rc = ((IntProperty)m_Argument.get(ArgSecurityUsageState)).getData();
      return rc;
  }

  /**
   * The entry is cast back to ACLSecurityPolicy, so putting another property type under
   * ArgSecurityPolicy would make this cast throw ClassCastException.
   */
  public ACLSecurityPolicy getArgSecurityPolicy()
  {
      return (ACLSecurityPolicy)m_Argument.get(ArgSecurityPolicy);
  }

  public boolean getArgInheritSecurity()
  {
      boolean brc = ((BooleanProperty)m_Argument.get(ArgInheritSecurity)).getData();
      return brc;
  }


  public ListProperty getResFieldErrorList()
  {
      return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  
  /**
   * Removes the default error list before inserting the reply's list, so the key holds the new
   * object; the two int results use put with a new IntProperty instead.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_)
  {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList,ResFieldErrorList_);
  }

  /**
   * For example, after setResDocumentNumber(42) the key CLong[1001] holds IntProperty(42), and
   * this getter returns 42.
   */
  public int getResDocumentNumber()
  {
    int rc = ((IntProperty)m_Result.get(ResDocumentNumber)).getData();
    return rc;
  }

  public void setResDocumentNumber(int ResDocumentNumber_)
  {
    m_Result.put(ResDocumentNumber,new IntProperty(ResDocumentNumber_));
  }

  public int getResSecurityPolicySID()
  {
    int rc = ((IntProperty)m_Result.get(ResSecurityPolicySID)).getData();
    return rc;
  }

  public void setResSecurityPolicySID(int ResSecurityPolicySID_)
  {
    m_Result.put(ResSecurityPolicySID,new IntProperty(ResSecurityPolicySID_));
  }


  /**
   * Reads back the list the full constructor stored under CLong[1003], or the default list the
   * no-argument constructor inserted there.
   */
  public ListProperty getArgAuditRecords()
  {
      return (ListProperty)m_Argument.get(ArgAuditRecords);
  }



  public ListProperty getArgNotificationRecords()
  {
      return (ListProperty)m_Argument.get(ArgNotificationRecords);
  }



  /**
   * Returns the stored TimeProperty without unwrapping it, as getArgModifiedTime does, so callers
   * get the time through that property object.
   */
  public TimeProperty getArgCreatedTime()
  {
      return (TimeProperty)m_Argument.get(ArgCreatedTime);
  }



  public TimeProperty getArgModifiedTime()
  {
      return (TimeProperty)m_Argument.get(ArgModifiedTime);
  }



  /**
   * Unwraps the owner SID from its IntProperty under CLong[1007].
   */
  public int getArgOwnerSID()
  {
      int rc = ((IntProperty)m_Argument.get(ArgOwnerSID)).getData();
      return rc;
  }




  /**
   * Arguments take indexes 0 to 7 and 1003 to 1007, and results take 1000 to 1002. All sixteen
   * keys differ, and each must stay unique within its own list.
   */
  protected static final Long ArgParentSID = Property.CLong[0];
  protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
  protected static final Long ArgDOCRecord = Property.CLong[2];
  protected static final Long ArgOriginId = Property.CLong[3];
  protected static final Long ArgDocumentTypeSID = Property.CLong[4];
  protected static final Long ArgSecurityUsageState = Property.CLong[5];
  protected static final Long ArgSecurityPolicy = Property.CLong[6];
  protected static final Long ArgInheritSecurity = Property.CLong[7];

  protected static final Long ResFieldErrorList = Property.CLong[1000];
  protected static final Long ResDocumentNumber = Property.CLong[1001];
  protected static final Long ResSecurityPolicySID = Property.CLong[1002];
  protected static final Long ArgAuditRecords = Property.CLong[1003];
  protected static final Long ArgNotificationRecords = Property.CLong[1004];
  protected static final Long ArgCreatedTime = Property.CLong[1005];
  protected static final Long ArgModifiedTime = Property.CLong[1006];
  protected static final Long ArgOwnerSID = Property.CLong[1007];

  /**
   * Both constructors hand this value to CmsMessage as the new style message version.
   */
  protected static final int intMessageVersion = 1;
}
