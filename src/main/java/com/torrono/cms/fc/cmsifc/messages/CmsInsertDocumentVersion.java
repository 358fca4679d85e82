/*
 * Builds the message for inserting a document version along with its document record. The argument
 * map holds the document, origin id, type SID, security usage state and policy, the DOCVersion,
 * ArgFxCookie, storage SID, whether the file resides locally, a cluster SID, a list of stream
 * paths and names, and audit and notification lists. The result map holds a field-error list, the
 * document number, the version number and the version SID. Both constructors fill every key, and
 * each accessor looks its key up and casts to the type inserted there, so keys, types and
 * accessors must change together.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsInsertDocumentVersion extends CmsMessage
  implements CmsInsertDocumentVersionIF
  {
    // used by CmsInsertDocumentVersion
    protected static final int intMessageVersion = 3;

    // Constructors
    public CmsInsertDocumentVersion()
      {
        // The default form gives the base class no library name or workspace and puts an empty
        // placeholder of the matching type under each key, so every getter's cast succeeds even
        // before real values are set.
        super(cidCmsInsertDocumentVersion, true, 0, intMessageVersion);
        setName("CmsInsertDocumentVersion");

        // set Arguments
        m_Argument.insert(ArgDOCRecord, new DOCDocument());
        m_Argument.insert(ArgOriginId, new StringProperty());
        m_Argument.insert(ArgDocumentTypeSID, new LongProperty());
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
        m_Argument.insert(ArgVersion, new DOCVersion());
        m_Argument.insert(ArgFxCookie, new IntProperty());
        m_Argument.insert(ArgStorageSID, new IntProperty());

        // set Results
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResDocumentNumber, new IntProperty());
        m_Result.insert(ResVersionNumber, new IntProperty());
        m_Result.insert(ResVersionSID, new IntProperty());
        
        // Locality, cluster, stream list, and audit and notification lists are arguments keyed
        // 1004 to 1008, after the result keys 1000 to 1003. Each number is used once, so these
        // entries cannot overwrite one another.
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert(ArgClusterSID, new IntProperty());
        m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());        
      }

    /**
     * Takes fifteen values in a fixed order. Here the origin id follows the document, while
     * CmsInsertDocumentRecord takes it after the security policy. Primitive and String values are
     * wrapped in new properties; the document, policy, DOCVersion and the three lists are inserted
     * as given.
     */
    public CmsInsertDocumentVersion(
      CiString ArgLibraryName_,
      int ArgWorkspaceSID_,
      DOCDocument ArgDOCRecord_,
      String ArgOriginId_,
      long ArgDocumentTypeSID_,
      int ArgSecurityUsageState_,
      ACLSecurityPolicy ArgSecurityPolicy_,
      DOCVersion ArgVersion_,
      int ArgFxCookie_,
      int ArgStorageSID_,
      boolean ArgFileResidesLocally_,
      int ArgClusterSID_,
      ListProperty ArgStreamPathsAndNames_,
      ListProperty ArgAuditRecords_,
      ListProperty ArgNotificationRecords_)
      {
        // Library name and workspace go to the base class, with the workspace SID wrapped in an
        // IntProperty.
        super(
          cidCmsInsertDocumentVersion,
          ArgLibraryName_,
          new IntProperty(ArgWorkspaceSID_),
          true,
          0,
          intMessageVersion);
        setName("CmsInsertDocumentVersion");

        // set Arguments
        m_Argument.insert(ArgDOCRecord, ArgDOCRecord_);
        m_Argument.insert(
          ArgOriginId,
          new StringProperty(ArgOriginId_));
        m_Argument.insert(
          ArgDocumentTypeSID,
          new LongProperty(ArgDocumentTypeSID_));
        m_Argument.insert(
          ArgSecurityUsageState,
          new IntProperty(ArgSecurityUsageState_));
        m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_);
        m_Argument.insert(ArgVersion, ArgVersion_);
        m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert(ArgStorageSID, new IntProperty(ArgStorageSID_));
        
          // set Results
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResDocumentNumber, new IntProperty());
        m_Result.insert(ResVersionNumber, new IntProperty());
        m_Result.insert(ResVersionSID, new IntProperty());
        
        // The boolean is wrapped in a BooleanProperty so getArgFileResidesLocally can unwrap it
        // with getData.
        m_Argument.insert(ArgFileResidesLocally,new BooleanProperty(ArgFileResidesLocally_));
        m_Argument.insert(ArgClusterSID,new IntProperty(ArgClusterSID_));
        m_Argument.insert(ArgStreamPathsAndNames,ArgStreamPathsAndNames_);
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);        
      }

    // Accessors
    public DOCDocument getArgDOCRecord()
      {
        return (DOCDocument) m_Argument.get(ArgDOCRecord);
      }

    public String getArgOriginId()
		{
			return ((StringProperty)
			(m_Argument.get(ArgOriginId))).getData();
		}

    public long getArgDocumentTypeSID()
      {
        // A LongProperty, unlike the other SIDs in this message, which are all IntProperty values.
        return ((LongProperty) (m_Argument.get(ArgDocumentTypeSID)))
          .getData();
      }

    public int getArgSecurityUsageState()
      {
        return ((IntProperty) m_Argument.get(ArgSecurityUsageState))
          .getData();
      }

    public ACLSecurityPolicy getArgSecurityPolicy()
      {
        return (ACLSecurityPolicy) m_Argument.get(ArgSecurityPolicy);
      }

    public DOCVersion getArgVersion()
      {
        return (DOCVersion) m_Argument.get(ArgVersion);
      }

    public int getArgFxCookie()
      {
        return ((IntProperty) (m_Argument.get(ArgFxCookie))).getData();
      }

    public int getArgStorageSID()
      {
        return ((IntProperty) (m_Argument.get(ArgStorageSID))).getData();
      }

    public ListProperty getResFieldErrorList()
      {
        return (ListProperty) m_Result.get(ResFieldErrorList);
      }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
      {
        // Removes the current list before inserting the given one, whereas the integer results
        // below are each replaced with put and a new IntProperty.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
      }

    public int getResDocumentNumber()
      {
        return ((IntProperty) m_Result.get(ResDocumentNumber)).getData();
      }

    public void setResDocumentNumber(int ResDocumentNumber_)
      {
        // Replaces the constructor's placeholder IntProperty with a new one holding the given
        // number; the version number and version SID setters follow the same pattern.
        m_Result.put(
          ResDocumentNumber,
          new IntProperty(ResDocumentNumber_));
      }

    public int getResVersionNumber()
      {
        return ((IntProperty) m_Result.get(ResVersionNumber)).getData();
      }

    public void setResVersionNumber(int ResVersionNumber_)
      {
        m_Result.put(ResVersionNumber, new IntProperty(ResVersionNumber_));
      }

    public int getResVersionSID()
      {
        return ((IntProperty) m_Result.get(ResVersionSID)).getData();
      }

    public void setResVersionSID(int ResVersionSID_)
      {
        m_Result.put(ResVersionSID, new IntProperty(ResVersionSID_));
      }
      
    public boolean getArgFileResidesLocally()
      {
        // Casts to BooleanProperty, matching the type both constructors insert under
        // ArgFileResidesLocally.
        return ((BooleanProperty) m_Argument.get(ArgFileResidesLocally)).getData();
      }

    public int getArgClusterSID()
      {
        return ((IntProperty) m_Argument.get(ArgClusterSID)).getData();
      }
      
    public ListProperty getArgStreamPathsAndNames()
      {
        return (ListProperty) m_Argument.get(ArgStreamPathsAndNames);
      }
      
      public ListProperty getArgAuditRecords()
	{
		return (ListProperty)m_Argument.get(ArgAuditRecords);
	}
	
	public ListProperty getArgNotificationRecords()
	{
		return (ListProperty)m_Argument.get(ArgNotificationRecords);
	}
	
	
    //Arguments
	// Constants
    protected static final Long ArgDOCRecord = Property.CLong[0];	
	/**
	 * Argument keys use CLong[0] to CLong[7] in declaration order. As static finals they are
	 * initialized when the class initializes, before any constructor inserts under them.
	 */
	protected static final Long ArgOriginId = Property.CLong[1];        
    protected static final Long ArgDocumentTypeSID =  Property.CLong[2];
    protected static final Long ArgSecurityUsageState = Property.CLong[3];
    protected static final Long ArgSecurityPolicy = Property.CLong[4];
    protected static final Long ArgVersion = Property.CLong[5];
    protected static final Long ArgFxCookie = Property.CLong[6];
    protected static final Long ArgStorageSID = Property.CLong[7];
   	// Results
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    /**
     * Result keys occupy CLong[1000] to CLong[1003].
     */
    protected static final Long ResDocumentNumber = Property.CLong[1001];
    protected static final Long ResVersionNumber = Property.CLong[1002];
    protected static final Long ResVersionSID = Property.CLong[1003];
    /**
     * From here on the keys are argument keys again, continuing after the result range.
     */
    protected static final Long ArgFileResidesLocally = Property.CLong[1004];
    protected static final Long ArgClusterSID = Property.CLong[1005];
    protected static final Long ArgStreamPathsAndNames = Property.CLong[1006];
	protected static final Long ArgAuditRecords = Property.CLong[1007];
	protected static final Long ArgNotificationRecords = Property.CLong[1008];   
  }
