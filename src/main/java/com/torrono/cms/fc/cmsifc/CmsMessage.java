package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsdictionary.Privilege;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Default for every message type: each Arg and Res accessor here throws
 * UnsupportedOperationException naming itself. Only the accessors a subclass overrides can be used
 * on that message; the rest fail when called. No method in this class reads or writes any state,
 * so a setter here stores nothing before it throws. In this class, Arg members come only as
 * getters and Res members as getter and setter pairs. The exception is unchecked, so a call to an
 * accessor that a message type does not override still compiles and fails only when reached. The
 * text names the accessor but not the concrete message type; use the runtime class of the message
 * to find which type lacks the override.
 */
public class CmsMessage extends CmsMessageBase
{

    /**
     Default constructor
     */
    public CmsMessage()
    {
    }

    /**
     * Constructor used to set the signature
     * 
     * @param nCallID_ the call id
     * @param bAuthenticationRequired_ flag indicating if authentication is required
     * @param intMessageVersion_ the message version
     */
    public CmsMessage(int nCallID_, boolean bAuthenticationRequired_, int ntransactionTimeOutSetting_, int intMessageVersion_)
    {
        // The four arguments go to CmsMessageBase in the order received. nCallID_,
        // ntransactionTimeOutSetting_ and intMessageVersion_ are all int, so swapping any two
        // still compiles.
        super(nCallID_, bAuthenticationRequired_, ntransactionTimeOutSetting_, intMessageVersion_);
    }


    /**
     * Constructor used to set the signature
     * 
     * @param nCallID_ the call id
     * @param strLibName_ the library name
     * @param iWorkspaceSID_ the workspace sid
     * @param bAuthenticationRequired_ flag indicating if authentication is required
     * @param intMessageVersion_ the message version
     */
    public CmsMessage(int nCallID_, CiString strLibName_, IntProperty iWorkspaceSID_, boolean bAuthenticationRequired_, int ntransactionTimeOutSetting_, int intMessageVersion_)
    {
        // The six arguments are forwarded unchanged and in order. The workspace sid is an
        // IntProperty, and the three int arguments can be swapped without a compile error.
        super(nCallID_, strLibName_, iWorkspaceSID_, bAuthenticationRequired_, ntransactionTimeOutSetting_, intMessageVersion_);
    }

    /**
     * Constructor used to set the signature
     * 
     * @param nCallID_ the call id
     * @param bOneWay_ one way call flag
     * @param bAuthenticationRequired_ flag indicating if authentication is required
     * @param intMessageVersion_ the message version
     */
    public CmsMessage(int nCallID_, boolean bOneWay_, boolean bAuthenticationRequired_, int ntransactionTimeOutSetting_, int intMessageVersion_)
    {
        // This overload differs from the four-argument one only by the extra boolean bOneWay_ in
        // second place. bOneWay_ and bAuthenticationRequired_ are both boolean, so their order is
        // kept only by the caller.
        super(nCallID_, bOneWay_, bAuthenticationRequired_, ntransactionTimeOutSetting_, intMessageVersion_);
    }


    /**
     * Returns the resSessionSID
     * 
     * @return Returns the resSessionSID.
     */
    public int getResSessionSID()
    {
        // The session sid is a primitive int, so an override cannot return null for it.
        throw new UnsupportedOperationException("Getter not available in message : getResSessionSID");
    }

    /** 
     * Sets the resSessionSID
     * 
     * @param ResSessionSID_
     *        the resSessionSID to set
     */
    
    public void setResSessionSID(int ResSessionSID_)
    {
        // This throws before anything is stored. A type that overrides getResSessionSID also needs
        // this setter, or writes fail while reads work.
        throw new UnsupportedOperationException("Setter not available in message : setResSessionSID");
    }

    /**
     * Returns the ResContextSwitchSID
     * 
     * @return Returns the ResContextSwitchSID.
     */
    public int getResContextSwitchSID()
    {
        // The context switch sid is a separate int pair from the session sid. Overriding one pair
        // does not cover the other.
        throw new UnsupportedOperationException("Getter not available in message : getResContextSwitchSID");
    }

    /** 
     * Sets the ResContextSwitchSID
     * 
     * @param ResContextSwitchSID_
     *        the ResContextSwitchSID to set
     */
    
    public void setResContextSwitchSID(int ResContextSwitchSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResContextSwitchSID");
    }

    /**
     * Returns the ArgConnectionPoolLibraryName
     * 
     * @return Returns the ArgConnectionPoolLibraryName.
     */
    public CiString getArgConnectionPoolLibraryName()
    {
        // This returns CiString. As with every Arg member here, no setter is declared.
        throw new UnsupportedOperationException("Getter not available in message : getArgConnectionPoolLibraryName");
    }
    
    /**
     * Returns the argFmaNotifyPort
     * 
     * @return Returns the argFmaNotifyPort.
     */
    public IpAddressProperty getArgFmaNotifyPort()
    {
        // This returns IpAddressProperty, like getArgSocket and getResFxPort. The three are
        // overridden independently.
        throw new UnsupportedOperationException("Getter not available in message : getArgFmaNotifyPort");
    }

    /**
     * Returns the ListProperty containing Remote Libraries.
     *   
     * @return ListProperty containing Remote Libraries i.e List of CiString
     */
    public ListProperty getResRemoteLibraries()
    {
        // The Javadoc says this list holds CiString entries, but nothing in this class checks
        // element types.
        throw new UnsupportedOperationException("Getter not available in message : getResRemoteLibraries");
    }

    public void setResRemoteLibraries(ListProperty ResRemoteLibraries_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResRemoteLibraries");
    }

    public ListProperty getResLocalLibraries()
    {
        // The local libraries list is separate from the remote and available lists, and each
        // ListProperty pair is overridden on its own.
        throw new UnsupportedOperationException("Getter not available in message : getResLocalLibraries");
    }

    public void setResLocalLibraries(ListProperty ResLocalLibraries_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResLocalLibraries");
    }

    public ListProperty getResAvailableLibraries()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResAvailableLibraries");
    }

    public void setResAvailableLibraries(ListProperty ResAvailableLibraries_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAvailableLibraries");
    }

    /**
     * Gets the name of the POE library.
     * @return name of the POE library.
     */
    public CiString getResPoeLibrary()
    {
        // This returns CiString, like getResWorkflowLibrary. The two pairs are separate.
        throw new UnsupportedOperationException("Getter not available in message : getResPoeLibrary");
    }


    /**
     * Sets the name of the POE library.
     * @param ResPoeLibrary_ the name of the POE library.
     */
    public void setResPoeLibrary(CiString ResPoeLibrary_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResPoeLibrary");
    }

    public CiString getResWorkflowLibrary()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResWorkflowLibrary");
    }


    public void setResWorkflowLibrary(CiString ResWorkflowLibrary_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkflowLibrary");
    }

    public int getResWorkflowPort()
    {
        // The workflow port is a plain int, unlike the IpAddressProperty ports elsewhere in this
        // class.
        throw new UnsupportedOperationException("Getter not available in message : getResWorkflowPort");
    }

    public void setResWorkflowPort(int ResWorkflowPort_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkflowPort");
    }

    public CiString getResWorkflowServerName()
    {
        // The workflow server name is CiString, and getResWorkflowPort holds the port separately.
        throw new UnsupportedOperationException("Getter not available in message : getResWorkflowServerName");
    }

    public void setResWorkflowServerName(CiString ResWorkflowServerName_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkflowServerName");
    }

    /** 
     * Returns ArgTrusteeDomain
     * 
     * @return the ArgTrusteeDomain
     */
    public CiString getArgTrusteeDomain()
    {
        // This returns CiString, while getArgId and getArgDictionaryKey return String. An override
        // must keep the declared type.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrusteeDomain");
    }

    

    /** 
     * Returns ArgTrusteeUID
     * 
     * @return the ArgTrusteeUID
     */
    public CiString getArgTrusteeUID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgTrusteeUID");
    }

    

    /** 
     * Returns ArgDesiredProtocolVersion
     * 
     * @return the ArgDesiredProtocolVersion
     */
    public CiString getArgDesiredProtocolVersion()
    {
        // The desired protocol version is CiString, not the int message version the constructors
        // take.
        throw new UnsupportedOperationException("Getter not available in message : getArgDesiredProtocolVersion");
    }

    

    /** 
     * Returns isUserRequired
     * 
     * @return the isUserRequired
     */
    public boolean getArgisUserRequired()
    {
        // The name spells "is" in lower case. An override named getArgIsUserRequired would add a
        // new method and leave this one throwing.
        throw new UnsupportedOperationException("Getter not available in message : getArgisUserRequired");
    }


    public CipherKey getResChallenge()
    {
        // The challenge is a CipherKey, the same type as getArgResponse and getArgPassword.
        throw new UnsupportedOperationException("Getter not available in message : getResChallenge");
    }

    public void setResChallenge(CipherKey ResChallenge_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResChallenge");
    }

    /**
     * Method to return argTrustedLogon.
     * 
     * 
     * @return The argTrustedLogon type boolean
     */
    public boolean getArgTrustedLogon()
    {
        // This returns a primitive boolean, so an override answers true or false and never null.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrustedLogon");
    }

    /**
     * Method to return argApplicationName.
     * 
     * 
     * @return The argApplicationName type CiString
     */
    public CiString getArgApplicationName()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgApplicationName");
    }

    /**
     * Method to return argResponse.
     * 
     * 
     * @return The argResponse type CipherKey
     */
    public CipherKey getArgResponse()
    {
        // This returns CipherKey, not a string type.
        throw new UnsupportedOperationException("Getter not available in message : getArgResponse");
    }

    public int getArgUtcTimeShift()
    {
        // The UTC time shift is a plain int.
        throw new UnsupportedOperationException("Getter not available in message : getArgUtcTimeShift");
    }

    /**
     * Method to return argIsSystemUser.
     * 
     * 
     * @return The argIsSystemUser type boolean
     */
    public boolean getArgIsSystemUser()
    {
        // This uses an upper-case "Is", unlike getArgisUserRequired. The exact spelling must be
        // copied when overriding.
        throw new UnsupportedOperationException("Getter not available in message : getArgIsSystemUser");
    }

    /**
     * Method to return doLogon.
     * 
     * 
     * @return The doLogon type boolean
     */
    public boolean getArgDoLogon()
    {
        // getArgDoLogon is independent of getArgTrustedLogon and getArgIsSystemUser.
        throw new UnsupportedOperationException("Getter not available in message : getArgDoLogon");
    }


    /**
     * Returns the resTrustee
     *
     * @return Returns the resTrustee.
     */
    public DITTrustee getResTrustee()
    {
        // This is a single DITTrustee. getResTrustees, getResTrusteeSID and getResTrusteeParent
        // are separate pairs.
        throw new UnsupportedOperationException("Getter not available in message : getResTrustee");
    }

    /** 
     * Sets the resTrustee
     *
     * @param ResTrustee_
     *        the DITTrustee to set
     */
    
    public void setResTrustee(DITTrustee ResTrustee_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrustee");
    }

    /**
     * Returns the resIsCtxAdmin
     *
     * @return Returns the resIsCtxAdmin.
     */
    public boolean getResIsCtxAdmin()
    {
        // The boolean pair here follows the get prefix rather than is.
        throw new UnsupportedOperationException("Getter not available in message : getResIsCtxAdmin");
    }

    /** 
     * Sets the resIsCtxAdmin
     *
     * @param ResIsCtxAdmin_
     *        the resIsCtxAdmin to set
     */
    
    public void setResIsCtxAdmin(boolean ResIsCtxAdmin_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIsCtxAdmin");
    }
    
    /** 
     * Returns the ArgNewPassword
     *
     * @return the ArgNewPassword
     */
    public CiString getArgNewPassword()
    {
        // The new password is CiString, while getArgPassword returns CipherKey.
        throw new UnsupportedOperationException("Getter not available in message : getArgNewPassword");
    }

    

    /** 
     * Returns the ArgUpdateMaster
     *
     * @return the ArgUpdateMaster
     */
    public boolean getArgUpdateMaster()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgUpdateMaster");
    }

    

    /** 
     * Returns the ArgReplicationID
     *
     * @return the ArgReplicationID
     */
    public CiString getArgReplicationID()
    {
        // The replication id is CiString. getArgParentReplicationID and getArgGroupReplicationID
        // are further CiString getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgReplicationID");
    }


    public int getResFailCount()
    {
        // The fail count is an int pair. The lockout time is a separate TimeProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResFailCount");
    }

    public void setResFailCount(int ResFailCount_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFailCount");
    }
                
    public TimeProperty getResLockoutTime()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResLockoutTime");
    }

    public void setResLockoutTime(TimeProperty ResLockoutTime_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResLockoutTime");
    }

    public IpAddressProperty getArgSocket()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgSocket");
    }

    public String getArgId()
    {
        // This returns java.lang.String, not CiString.
        throw new UnsupportedOperationException("Getter not available in message : getArgId");
    }
    
    
    public String getResDestinationRouterId()
    {
        // The destination router id is a String pair.
        throw new UnsupportedOperationException("Getter not available in message : getResDestinationRouterId");
    }

    public void setResDestinationRouterId(String ResDestinationRouterId_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDestinationRouterId");
    }
    
    /* 
     * returns the dictionary key passed in the message
     * 
     * @return the 'dictionary key' value
     */
    public String getArgDictionaryKey()
    {
        // This Arg getter and the getResDictionaryKey pair are separate members, both String.
        throw new UnsupportedOperationException("Getter not available in message : getArgDictionaryKey");
    }
    
    
    /**
     * Gets the dictionary.
     * @return Returns the dictionary of an object
     */
    public CMSDictionary getResDictionary()
    {
        // This returns a CMSDictionary, and getResDictionaryKey carries its key separately.
        throw new UnsupportedOperationException("Getter not available in message : getResDictionary");
    }

    /**
     * Sets the dictionary of an object to ResDictionary_.
     * @param ResDictionary_ the dictionary to set
     */
    public void setResDictionary(CMSDictionary ResDictionary_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDictionary");
    }
    
    /**
     * Gets the dictionary key.
     * @return Returns the dictionary key
     */
    public String getResDictionaryKey()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResDictionaryKey");
    }

    /**
     * Sets the dictionary key.
     * @param ResDictionaryKey_ the dictionary key to set
     */
    public void setResDictionaryKey(String ResDictionaryKey_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDictionaryKey");
    }
    
    public long getArgTableSID()
    {
        // This returns long, like getArgDocumentTypeSID, getArgRelationshipTypeSID,
        // getArgObjectTableSID and the config entry sids. Most other sids here are int. An
        // override must return exactly long.
        throw new UnsupportedOperationException("Getter not available in message : getArgTableSID");
    }

    public MapProperty getArgRecord()
    {
        // This returns a single MapProperty. getArgRecords is a ListProperty and getArgRecordDelta
        // is another MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgRecord");
    }

    
    public ListProperty getResFieldErrorList()
    {
        // The field error list is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResFieldErrorList");
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFieldErrorList");
    }
    
    public String getArgCondition()
    {
        // This returns a String. The full-text condition has its own getter,
        // getArgFullTextCondition.
        throw new UnsupportedOperationException("Getter not available in message : getArgCondition");
    }

    public MapProperty getArgDelta()
    {
        // This is one of several MapProperty delta getters, alongside the record, version,
        // document record, security policy, child, MDARel and Dre deltas. Each is overridden
        // separately.
        throw new UnsupportedOperationException("Getter not available in message : getArgDelta");
    }

    /**
     * Returns the ResRowCount
     * 
     * @return Returns the ResRowCount.
     */
    public int getResRowCount()
    {
        // The row count is an int.
        throw new UnsupportedOperationException("Getter not available in message : getResRowCount");
    }

    /** 
     * Sets the resRowCount
     * 
     * @param ResRowCount_
     *        the resRowCount to set
     */
    public void setResRowCount(int ResRowCount_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResRowCount");
    }
    
    public ListProperty getArgColumns()
    {
        // The columns and order lists are independent of getArgOrderPropertyNames and
        // getArgOrderPropertyFlags.
        throw new UnsupportedOperationException("Getter not available in message : getArgColumns");
    }
    
    public ListProperty getArgOrder()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgOrder");
                
    }

    /**
     * Returns the Argument RowsToSkip
     * 
     * @return Returns the RowsToSkip.
     */
    public int getArgRowsToSkip()
    {
        // This returns an int, and nothing here checks its range or sign.
        throw new UnsupportedOperationException("Getter not available in message : getArgRowsToSkip");
    }

    /**
     * Returns the Argument RowsToReturn
     * 
     * @return Returns the RowsToReturn.
     */
    public int getArgRowsToReturn()
    {
        // The rows-to-return count is an int, with no range check in this class.
        throw new UnsupportedOperationException("Getter not available in message : getArgRowsToReturn");
    }

    /**
     * Returns the ResOverflow
     * 
     * @return Returns the ResOverflow.
     */
    public boolean getResOverflow()
    {
        // This is a boolean pair.
        throw new UnsupportedOperationException("Getter not available in message : getResOverflow");
    }

    /** 
     * Sets the resOverflow
     * 
     * @param ResOverflow_
     *        the resOverflow to set
     */
    public void setResOverflow(boolean ResOverflow_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResOverflow");
    }

    /**
     * Returns the ResListOfRecord
     * 
     * @return Returns the ResListOfRecord.
     */
    public ListProperty getResListOfRecord()
    {
        // This is separate from getResRecordList and getResResultList, though all three are
        // ListProperty pairs.
        throw new UnsupportedOperationException("Getter not available in message : getResListOfRecord");
    }

    /** 
     * Sets the resListOfRecord
     * 
     * @param ResListOfRecord_
     *        the resListOfRecord to set
     */
    public void setResListOfRecord(ListProperty ResListOfRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResListOfRecord");
    }

    /**
     * Returns the ResRecordSID
     * 
     * @return Returns the ResRecordSID.
     */
    public int getResRecordSID()
    {
        // The record sid is an int.
        throw new UnsupportedOperationException("Getter not available in message : getResRecordSID");
    }

    /** 
     * Sets the resRecordSID
     * 
     * @param ResRecordSID_
     *        the resRecordSID to set
     */
    public void setResRecordSID(int ResRecordSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResRecordSID");
    }

    public int getArgFunctionID()
    {
        // The function id is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgFunctionID");
    }

    public long getArgFieldSID(){
        // This returns a single long. getArgFieldSIDs returns a ListProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgFieldSID");
    }

    public Property getResResult()
    {
        // This is declared with the general Property type. getResResults is a separate
        // ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResResult");
    }

    public void setResResult(Property ResResult_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResResult");
    }
    
    public  ListProperty getArgRecords()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgRecords");
    }


    public  WKSWorkspace getArgWKSRecord()
    {
        // This takes a WKSWorkspace argument. getResWKSRecord and getResLstWKSRecord are the
        // result-side accessors.
        throw new UnsupportedOperationException("Getter not available in message : getArgWKSRecord");
    }


    /**
     * Returns the Parent Workspace arguement
     * 
     * @return Returns the ParentWorkspace arguement.
     */
    public IntProperty getArgParentWorkspace()
    {
        // This returns IntProperty, while getArgParentWorkspaceSID returns int. The two share a
        // Javadoc text but are independent methods.
        throw new UnsupportedOperationException("Getter not available in message : getArgParentWorkspace");
    }

    /**
     * Returns the ResWorkspaceSID
     * 
     * @return Returns the ResWorkspaceSID.
     */
    public int getResWorkspaceSID()
    {
        // A single int sid. getResWorkspaceSIDs is a ListProperty and getResWorkspaces is a
        // MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getResWorkspaceSID");
    }

    /** 
     * Sets the resWorkspaceSID
     * 
     * @param ResWorkspaceSID_
     *        the resWorkspaceSID to set
     */
    public void setResWorkspaceSID(int ResWorkspaceSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkspaceSID");
    }

    public ListProperty getArgAuditRecords()
    {
        // The audit and notification records are two independent ListProperty getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgAuditRecords");
    }

    public ListProperty getArgNotificationRecords()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgNotificationRecords");
    }
    
    public int getArgWorkspaceSID()
    {
        // This is the int form of the workspace sid. getArgWorkspaceSIDProp and
        // getArgWorkspaceSIDs, a list, are separate accessors.
        throw new UnsupportedOperationException("Getter not available in message : getArgWorkspaceSID");
    }


    public MapProperty getArgRecordDelta()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgRecordDelta");
    }
        
    public String getArgRMLocation()
    {
        // The RM location and RM application are separate String getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgRMLocation");
    }
    
    public String getArgRMApplication()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgRMApplication");
    }
    
    public ListProperty getArgDocumentTypesToDelete()
    {
        // The document types and content types to delete are separate lists.
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentTypesToDelete");
    }
    
    public ListProperty getArgContentTypesToDelete()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgContentTypesToDelete");
    }
    
    public WKSWorkspace getResWKSRecord()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResWKSRecord");
    }
    
    public void setResWKSRecord(WKSWorkspace ResWKSRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWKSRecord");
    }
    
    /**
     * Returns the Parent Workspace arguement
     * 
     * @return Returns the ParentWorkspace arguement.
     */
    public int getArgParentWorkspaceSID()
    {
        // This is the int counterpart of getArgParentWorkspace. Each throws until overridden on
        // its own.
        throw new UnsupportedOperationException("Getter not available in message : getArgParentWorkspaceSID");
    }
    
    /**
     * Returns the Child Workspace arguement
     * 
     * @return Returns the child Workspace arguement.
     */
    public int getArgChildWorkspaceSID()
    {
        // This is an int, independent of the parent workspace getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgChildWorkspaceSID");
    }
    
    /**
     * Returns the ResLstWKSRecord
     * 
     * @return returns the ResLstWKSRecord
     */
    public ListProperty getResLstWKSRecord()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResLstWKSRecord");
    }

    /** 
     * Sets the ResLstWKSRecord
     * 
     * @param ResLstWKSRecord_
     *        the resLstWKSRecord to set
     */
    public void setResLstWKSRecord(ListProperty ResLstWKSRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResLstWKSRecord");
    }
    
    /**
     * Returns the ResRecordList
     * 
     * @return Returns the ResRecordList.
     */
    public ListProperty getResRecordList()
    {
        // The record list pair is separate from getResListOfRecord.
        throw new UnsupportedOperationException("Getter not available in message : getResRecordList");
    }

    public void setResRecordList(ListProperty ResRecordList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResRecordList");
    }


    /**
     * method to return the ArgPerformSingleLevelSearch
     * 
     * @return the ArgPerformSingleLevelSearch flag
     */
    public boolean getArgPerformSingleLevelSearch()
    {
        // This is independent of getArgRetrieveMoreThanOneLevel, although both are booleans.
        throw new UnsupportedOperationException("Getter not available in message : getArgPerformSingleLevelSearch");
    }

    /**
     * Returns the TrusteeSID argument
     * 
     * @return Returns the trusteeSID.
     */
    public int getArgTrusteeSID()
    {
        // This has a lower-case twin, getArgTrusteeSid. Callers using either spelling need that
        // spelling overridden.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrusteeSID");
    }

    public boolean getResIsMember()
    {
        // This is separate from getResIsGroupMember.
        throw new UnsupportedOperationException("Getter not available in message : getResIsMember");
    }

    public void setResIsMember(boolean ResIsMember_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIsMember");
    }

    public ListProperty getResAncestorsGroupsWorkgroups()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResAncestorsGroupsWorkgroups");
    }

    public void setResAncestorsGroupsWorkgroups(ListProperty ResAncestorsGroupsWorkgroups_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAncestorsGroupsWorkgroups");
    }


    public  ACLSecurityPolicy getArgPolicyRecord()
    {
        // This returns ACLSecurityPolicy, as do getArgSecurityPolicy and getResPolicy. Each is its
        // own override.
        throw new UnsupportedOperationException("Getter not available in message : getArgPolicyRecord");
    }

    /**
     * Returns the ResPolicySID
     * 
     * @return Returns the ResPolicySID.
     */
    public int getResPolicySID()
    {
        // This is separate from getResSecurityPolicySID, though both are int pairs.
        throw new UnsupportedOperationException("Getter not available in message : getResPolicySID");
    }

    /** 
     * Sets the resPolicySID
     * 
     * @param ResPolicySID_
     *        the resPolicySID to set
     */
    public void setResPolicySID(int ResPolicySID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResPolicySID");
    }

    /**
     * Gets the security policy identifier.
     * @return argPolicySID the security policy identifier.
     */
    public int getArgPolicySID()
    {
        // The policy sid argument is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgPolicySID");
    }

    /**
     * Returns the Policy Record
     * 
     * @return ACLSecurityPolicy
     */
    public ACLSecurityPolicy getResPolicy()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResPolicy");
    }

    /** 
     * Sets the PolicyRecord
     * 
     * @param ResPolicy_
     *        the resPolicy to set
     */
    public void setResPolicy(ACLSecurityPolicy ResPolicy_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResPolicy");
    }


    public int getArgAccess()
    {
        // Access is an int argument, and getResHasAccess returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgAccess");
    }

    public boolean getResHasAccess()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResHasAccess");
    }

    public void setResHasAccess(boolean ResHasAccess_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResHasAccess");
    }
   
    public  DOCDocument getArgDOCRecord()
    {
        // This is the argument-side DOCDocument. getResDOCRecord is the result-side pair.
        throw new UnsupportedOperationException("Getter not available in message : getArgDOCRecord");
    }

    /**
     * Returns the DocumentTypeSID
     * 
     * @return Returns the DocumentTypeSID.
     */
    public long getArgDocumentTypeSID()
    {
        // This is a single long. getArgDocumentTypeSIDs is a list.
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentTypeSID");
    }

    /**
     * Getter for argSecurityUsageState argument.
     *
     * @return the security usage state
     */
    public int getArgSecurityUsageState()
    {
        // The security usage state is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgSecurityUsageState");
    }

    /**
     * Getter for argSecurityPolicy argument.
     *
     * @return the security policy of document
     */
    public ACLSecurityPolicy getArgSecurityPolicy()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgSecurityPolicy");
    }


    /**
     * Returns the Origin Id
     */
    public String getArgOriginId()
    {
        // This returns a String.
        throw new UnsupportedOperationException("Getter not available in message : getArgOriginId");
    }


    public int getResDocumentNumber()
    {
        // This is separate from getArgDocumentNumber and getArgDocumentSID.
        throw new UnsupportedOperationException("Getter not available in message : getResDocumentNumber");
    }

    /** 
     * Sets the ResDocumentNumber 
     * 
     * @param ResDocumentNumber_
     *        the resDocumentNumber to set
     */
    public void setResDocumentNumber(int ResDocumentNumber_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDocumentNumber");
    }


    public int getResSecurityPolicySID()
    {
        // This int pair is distinct from getResPolicySID.
        throw new UnsupportedOperationException("Getter not available in message : getResSecurityPolicySID");
    }

    /** 
     *Sets the ResSecurityPolicySID 
     * 
     * @param ResSecurityPolicySID_
     *        the resSecurityPolicySID to set
     */
    public void setResSecurityPolicySID(int ResSecurityPolicySID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResSecurityPolicySID");
    }

    /**
     * Returns the ArgVersionRecord
     * 
     * @return Returns the ArgVersionRecord.
     */
    public  DOCVersion getArgVersion()
    {
        // This is separate from getArgVersionRecord, although both return DOCVersion. A caller of
        // one does not reach an override of the other.
        throw new UnsupportedOperationException("Getter not available in message : getArgVersion");
    }

    /**
     * Returns the fxCookie
     * 
     * @return Returns the fxCookie.
     */
    public int getArgFxCookie()
    {
        // The fx cookie is separate from getResFxCookie, getArgTextFxCookie, getArgCookie and
        // getArgFxHandle. All are int.
        throw new UnsupportedOperationException("Getter not available in message : getArgFxCookie");
    }

    /**
     * Returns the StorageSID
     * 
     * @return Returns the StorageSID.
     */
    public int getArgStorageSID()
    {
        // This is distinct from getResStorageSID and the storage server sid getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgStorageSID");
    }

    /**
     * Returns the ResVersionNumber
     * 
     * @return Returns the ResVersionNumber.
     */
    public int getResVersionNumber()
    {
        // This is separate from getArgVersionNumber.
        throw new UnsupportedOperationException("Getter not available in message : getResVersionNumber");
    }

    /** 
     * Sets the resVersionNumber
     * 
     * @param ResVersionNumber_
     *        the resVersionNumber to set
     */
    public void setResVersionNumber(int ResVersionNumber_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResVersionNumber");
    }

    /**
     * Returns the ResVersionSID
     * 
     * @return Returns the ResVersionSID.
     */
    public int getResVersionSID()
    {
        // This is separate from getArgVersionSID.
        throw new UnsupportedOperationException("Getter not available in message : getResVersionSID");
    }

    /** 
     * Sets the resVersionSID
     * 
     * @param ResVersionSID_
     *        the resVersionSID to set
     */
    public void setResVersionSID(int ResVersionSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResVersionSID");
    }

    /**
     * Returns the File Residing Locally
     * 
     * @return Returns the True or false
     */
    public boolean getArgFileResidesLocally()
    {
        // This returns a primitive boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgFileResidesLocally");
    }
    

    /**
     * Returns the Argument ClusterSID
     * 
     * @return Returns the ClusterSID.
     */
    public int getArgClusterSID()
    {
        // This is an int, and getArgClusterInfo is a separate MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgClusterSID");
    }

    public  ListProperty getArgStreamPathsAndNames()
    {
        // This list is independent of getArgRenditionStreamPathsAndNames.
        throw new UnsupportedOperationException("Getter not available in message : getArgStreamPathsAndNames");
    }


    /**
     * Returns the DocumentNumber
     * 
     * @return Returns the DocumentNumber.
     */
    public int getArgDocumentNumber()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentNumber");
    }
    
    /**
     * Returns the SecurityPolicyDelta
     * 
     * @return Returns the SecurityPolicyDelta.
     */
    public MapProperty getArgSecurityPolicyDelta()
    {
        // This is a MapProperty delta.
        throw new UnsupportedOperationException("Getter not available in message : getArgSecurityPolicyDelta");
    }


    /**
     * returns a DOCDocument record
     * 
     * @return the DOCDocument record saved in result list of the message
     */
    public DOCDocument getResDOCRecord()
    {
        // This is distinct from getArgDOCRecord.
        throw new UnsupportedOperationException("Getter not available in message : getResDOCRecord");
    }
    
    /**
     * Sets the result document 
     * 
     * @param ResDOCRecord_
     */
    public  void setResDOCRecord(DOCDocument ResDOCRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDOCRecord");
    }

    /**
     * returns the version list
     * @return the version list saved in result list of the message
     */
    public ListProperty getResVersionList()
    {
        // This is separate from the getResVersionRecords pair.
        throw new UnsupportedOperationException("Getter not available in message : getResVersionList");
    }

    /**
     * sets the version list
     * @param  ResVersionList_
     */
    public void setResVersionList(ListProperty ResVersionList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResVersionList");
    }
    

    /**
     * Returns ArgFullTextSearchCriteria
     * 
     * @return the full text search criteria
     */
    public String getArgFullTextSearchCriteria()
    {
        // This returns a String, separate from getArgFullTextCondition.
        throw new UnsupportedOperationException("Getter not available in message : getArgFullTextSearchCriteria");
    }

    /**
     * returns ArgAllVersions
     * 
     * @return ArgAllVersions the Boolean type
     */
    public boolean getArgAllVersions()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgAllVersions");
    }

    /**
     * Returns the Argument DocumentTypeSIDs
     * 
     * @return Returns the DocumentTypeSIDs
     */
    public ListProperty getArgDocumentTypeSIDs()
    {
        // This is a list, distinct from the long getArgDocumentTypeSID.
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentTypeSIDs");
    }
    
    /**
     * Gets the result list of search.
     * @return a list of document records resulted from search.
     */
    public ListProperty getResResultList()
    {        
        throw new UnsupportedOperationException("Getter not available in message : getResResultList");
    }

    /**
     * Sets the result list of search.
     * @param ResResultList_ the list of document records to set resulted from search.
     */
    public void setResResultList(ListProperty ResResultList_)
    {        
        throw new UnsupportedOperationException("Setter not available in message : setResResultList");
    }
    
    /**
     * Gets the value of the returnDeletedDocuments argument
     * @return the returnDeletedDocuments flag
     */
    public boolean getArgReturnDeletedDocuments()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgReturnDeletedDocuments");
    }
    
    /**
     * Return the list of workspaces in which to search for documents
     * @return list of workspaces in which to search for documents.
     */
    public ListProperty getArgWorkspaceSIDs()
    {
        // This is a list, distinct from the int and IntProperty workspace sid getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgWorkspaceSIDs");
    }

    /**
     * returns the checkout flag
     * @return boolean
     */
    public boolean getArgCheckout()
    {
        // This boolean is separate from getArgCheckOutLocation.
        throw new UnsupportedOperationException("Getter not available in message : getArgCheckout");
    }
    
    /**
     * returns the checkoutLocation
     * @return checkoutLocation
     */
    public String getArgCheckOutLocation()
    {
        // Note the capital O in "CheckOut", unlike getArgCheckout.
        throw new UnsupportedOperationException("Getter not available in message : getArgCheckOutLocation");
    }
    
    /**
     * returns the result version
     * @return DOCVersion
     */
    public DOCVersion getResNewVersion()
    {
        // This is one of four DOCVersion result pairs, with Version, CheckedOutVersion and
        // CheckedInVersion. Each is overridden separately.
        throw new UnsupportedOperationException("Getter not available in message : getResNewVersion");
    }
    
    /**
     * Gets the resVersion.
     * @return DOCVersion object that should contain the updated version 
     */
    public DOCVersion getResVersion()
    {
        // This pair is independent of getResNewVersion.
        throw new UnsupportedOperationException("Getter not available in message : getResVersion");
    }
    
    /**
     * Sets the resVersion.
     * @param ResVersion_ DOCVersion object to set.
     */
    public void setResVersion(DOCVersion ResVersion_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResVersion");
    }
    
    /**
     * Sets the ResNewVersion
     * @param ResNewVersion_ DOCVersion object to set.
     */
    public void setResNewVersion(DOCVersion ResNewVersion_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResNewVersion");
    }
    
    /**
     * Returns the ArgVersion record.
     * @return DOCVersion 
     */
    public DOCVersion getArgVersionRecord()
    {
        // This is the second DOCVersion argument getter alongside getArgVersion and
        // getArgNewVersion. All three throw independently.
        throw new UnsupportedOperationException("Getter not available in message : getArgVersionRecord");
    }
    
    /**
     * Gets the file sizes supplied.
     * @return ListProperty 
     */
    public ListProperty getArgFileSizes()
    {
        // The list is separate from the long getArgFileSize and from getResFileSizeList.
        throw new UnsupportedOperationException("Getter not available in message : getArgFileSizes");
    }
    
    public IntProperty getArgStorageServerSIDProp()
    {
        // This returns IntProperty, while getArgStorageServerSID returns int. They are independent
        // methods, so overriding one does not make the other usable.
        throw new UnsupportedOperationException("Getter not available in message : getArgStorageServerSIDProp");
    }
    
    /**
     * Getter for resFxCookie property
     * 
     * @return the fx cookie
     */
    public int getResFxCookie()
    {
        // This int pair is separate from getArgFxCookie.
        throw new UnsupportedOperationException("Getter not available in message : getResFxCookie");
    }
    
    /**
     * Setter for resFxCookie property
     * 
     * @param ResFxCookie_ the fx cookie
     */
    public void setResFxCookie(int ResFxCookie_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFxCookie");
    }
    
    /**
     * Getter for resFxPort property
     * 
     * @return the fx port
     */
    public IpAddressProperty getResFxPort()
    {
        // This is an IpAddressProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResFxPort");
    }
    
    /**
     * Setter for resFxPort property
     * 
     * @param ResFxPort_ the fx port
     */
    public void setResFxPort(IpAddressProperty ResFxPort_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFxPort");
    }
    
    /**
     * Getter for ResStorageSID property
     * 
     * @return the file server sid
     */
    public int getResStorageSID()
    {
        // This is separate from getArgStorageSID.
        throw new UnsupportedOperationException("Getter not available in message : getResStorageSID");
    }
    
    /**
     * Setter for ResStorageSID property
     * 
     * @param ResStorageSID_ the file server sid
     */
    public void setResStorageSID(int ResStorageSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResStorageSID");
    }
    
    /**
     * Getter for compression arg property
     * 
     * @return compression arg
     */
    public boolean getArgCompression()
    {
        // This returns a primitive boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgCompression");
    }

    /**
     * Getter for argFilePaths property
     * 
     * @return argFilePaths
     */
    public MapProperty getArgFilePaths()
    {
        // This MapProperty is separate from the getResPaths pair.
        throw new UnsupportedOperationException("Getter not available in message : getArgFilePaths");
    }

    /**
     * Getter for ArgVersionSID property
     * 
     * @return versionSID
     */
    public int getArgVersionSID()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgVersionSID");
    }
    
    /**
     * Getter for ResFileSizeList property
     * 
     * @return resFileSizeList
     */
    public ListProperty getResFileSizeList()
    {
        // This list pair is separate from the long getResFileSize.
        throw new UnsupportedOperationException("Getter not available in message : getResFileSizeList");
    }

    /**
     * Setter for ResFileSizeList property
     * 
     */
    public void setResFileSizeList(ListProperty ResFileSizeList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileSizeList");
    }
    
    /**
     * Getter for ResStreamSIDs property
     * 
     * @return resStreamSIDs
     */
    public ListProperty getResStreamSIDs()
    {
        // This is a ListProperty, not the int getResstreamSID.
        throw new UnsupportedOperationException("Getter not available in message : getResStreamSIDs");
    }

    /**
     * Setter for ResStreamSIDs property
     * 
     */
    public void setResStreamSIDs(ListProperty ResStreamSIDs_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResStreamSIDs");
    }
    
    /**
     * Getter for ResFileNameList property
     * 
     * @return resFileNameList
     */
    public ListProperty getResFileNameList()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResFileNameList");
    }

    /**
     * Setter for ResFileNameList property
     * 
     */
    public void setResFileNameList(ListProperty ResFileNameList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileNameList");
    }
    
    /**
     * Getter for ResModifiedTime property
     * 
     * @return resModifiedTime
     */
    public TimeProperty getResModifiedTime()
    {
        // This TimeProperty pair is separate from getArgModifiedTime.
        throw new UnsupportedOperationException("Getter not available in message : getResModifiedTime");
    }
    
    /**
     * Setter for ResModifiedTime property
     * 
     */
    public void setResModifiedTime(TimeProperty ResModifiedTime_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResModifiedTime");
    }
    
    public MapProperty getArgVersionDelta()
    {
        // This is a MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgVersionDelta");
    }
    
    /**
     * Gets the resCheckedOutVersion
     * @return DOCVersion object that contains checked out DOCVersion record
     */
    public DOCVersion getResCheckedOutVersion()
    {
        // This is separate from getResCheckedInVersion.
        throw new UnsupportedOperationException("Getter not available in message : getResCheckedOutVersion");
    }

    /**
     * Sets the resCheckedOutVersion.
     * @param ResCheckedOutVersion_ DOCVersion object to set.
     */
    public void setResCheckedOutVersion(DOCVersion ResCheckedOutVersion_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResCheckedOutVersion");
    }
    
    /**
     * Returns CreateNewVersion boolean argument.
     * @return boolean argument to create new version record.
     */
    public boolean getArgCreateNewVersion()
    {
        // This is a boolean, independent of getArgNewVersion.
        throw new UnsupportedOperationException("Getter not available in message : getArgCreateNewVersion");
    }
    
    /**
     * Gets the new version to update.
     * @return argNewVersion_ the new version record to update.
     */
    public DOCVersion getArgNewVersion()
    {
        // This returns a DOCVersion argument.
        throw new UnsupportedOperationException("Getter not available in message : getArgNewVersion");
    }
    
    /**
     * Gets the storage server sid.
     * @return argStorageServerSID_ the storage server sid for the version to update.
     */
    public int getArgStorageServerSID()
    {
        // This is the int form; the IntProperty form is getArgStorageServerSIDProp. An override
        // must keep int, because a primitive return type cannot change in an override.
        throw new UnsupportedOperationException("Getter not available in message : getArgStorageServerSID");
    }
    
    /**
     * Method to return resCheckedInVersion
     * @return ResCheckedInVersion_
     */
    public DOCVersion getResCheckedInVersion()
    {
        // This is a DOCVersion pair.
        throw new UnsupportedOperationException("Getter not available in message : getResCheckedInVersion");
    }
    
    /**
     * Method to set resCheckedInVersion
     * @param ResCheckedInVersion_ the DOCVersion Object to set 
     */
    public void setResCheckedInVersion(DOCVersion ResCheckedInVersion_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResCheckedInVersion");
    }
    
    /**
     * Method to return argVersionNumber_ attribute
     * @return argVersionNumber_
     */
    public int getArgVersionNumber()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgVersionNumber");
    }
        
    /**
     * Getter for ResStreamList property
     * 
     * @return resStreamList
     */
    public ListProperty getResStreamList()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResStreamList");
    }

    /**
     * Setter for ResStreamList property
     * 
     */
    public void setResStreamList(ListProperty ResStreamList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResStreamList");
    }
    
    /**
     * Getter for argDocumentRecordDelta_
     * @return argDocumentRecordDelta_ 
     */
    public MapProperty getArgDocumentRecordDelta()
    {
        // This is a MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentRecordDelta");
    }
    
    /**
     * Returns the DocumentSID
     * 
     * @return Returns the DocumentSID.
     */
    public int getArgDocumentSID()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentSID");
    }
    
    /**
     * Gets the argAllowServerToStopReplacement_.
     * @return argAllowServerToStopReplacement_ 
     */
    public boolean getArgAllowServerToStopReplacement()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgAllowServerToStopReplacement");
    }
    
    /**
     * Gets the textFxCookie.
     * @return textFxCookie_ 
     */
    public int getArgTextFxCookie()
    {
        // This is separate from getArgFxCookie.
        throw new UnsupportedOperationException("Getter not available in message : getArgTextFxCookie");
    }
    
    /**
     * Getter for ArgRenditionStreamPathsAndNames property
     * 
     * @return argRenditionStreamPathsAndNames
     */
    public ListProperty getArgRenditionStreamPathsAndNames()
    {
        // This is a ListProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgRenditionStreamPathsAndNames");
    }
    
    /**
     * Gets the resAttachmentSID.
     * @return resAttachmentSID_ 
     */
    public int getResAttachmentSID()
    {
        // This is an int pair, separate from getArgAttachmentSID.
        throw new UnsupportedOperationException("Getter not available in message : getResAttachmentSID");
    }

    /**
     * Sets the resAttachmentSID.
     * @param ResAttachmentSID_ 
     */
    public void setResAttachmentSID(int ResAttachmentSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAttachmentSID");
    }
    
    /**
     * Gets the argAttachmentSID.
     * @return argAttachmentSID_ 
     */
    public int getArgAttachmentSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgAttachmentSID");
    }
    
    /**
     * Gets the resFileSize.
     * @return resFileSize_ 
     */
    public long getResFileSize()
    {
        // This is a long pair, unlike the ListProperty getResFileSizeList.
        throw new UnsupportedOperationException("Getter not available in message : getResFileSize");
    }
    
    /**
     * Sets the resFileSize.
     * @param ResFileSize_ 
     */
    public void setResFileSize(long ResFileSize_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileSize");
    }
    
    /**
     * Gets the resFileName.
     * @return resFileName_ 
     */
    public String getResFileName()
    {
        // This is a String pair, separate from getResFileNameList.
        throw new UnsupportedOperationException("Getter not available in message : getResFileName");
    }

    /**
     * sets the resFileName.
     * @param ResFileName_ 
     */
    public void setResFileName(String ResFileName_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileName");
    }
    
    /**
     * Returns ath attachment record
     * @return ATHAttachment
     */
    public ATHAttachment getArgathAttachment()
    {
        // The lower-case "ath" makes this distinct from getArgAttachmentRecord. Both return
        // ATHAttachment, but they are overridden separately.
        throw new UnsupportedOperationException("Getter not available in message : getArgathAttachment");
    }
    
    /**
     * Gets the resAttachment.
     * @return the resAttachment 
     */
    public ATHAttachment getResAttachment()
    {
        // This is an ATHAttachment pair.
        throw new UnsupportedOperationException("Getter not available in message : getResAttachment");
    }

    /**
     * sets the resAttachment.
     * @param ResAttachment_ 
     */
    public void setResAttachment(ATHAttachment ResAttachment_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAttachment");
    }
    
    /**
     * Gets the argFileSize.
     * @return argFileSize_ 
     */
    public long getArgFileSize()
    {
        // This returns long.
        throw new UnsupportedOperationException("Getter not available in message : getArgFileSize");
    }
    
    public ATHAttachment getArgAttachmentRecord()
    {
        // This is the second ATHAttachment argument getter, next to getArgathAttachment. Neither
        // covers the other.
        throw new UnsupportedOperationException("Getter not available in message : getArgAttachmentRecord");
    }
    
    /**
     * Gets the ArgCONRecord.
     * @return argCONRecord_
     */
    public MapProperty getArgCONRecord()
    {
        // This is a MapProperty, separate from getResCONRecord.
        throw new UnsupportedOperationException("Getter not available in message : getArgCONRecord");
    }
    
    /**
     * Gets the resContentRecordSID.
     * @return ResContentRecordSID_
     */
    public int getResContentRecordSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResContentRecordSID");
    }

    /**
     * Sets the resContentRecordSID.
     * @param ResContentRecordSID_ 
     */
    public void setResContentRecordSID(int ResContentRecordSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResContentRecordSID");
    }
    
    /**
     * Gets the argContentRecordSID.
     * @return argContentRecordSID_ 
     */
    public int getArgContentRecordSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgContentRecordSID");
    }
    
    /**
     * Gets the ResCONRecord.
     * @return resCONRecord_
     */
    public MapProperty getResCONRecord()
    {
        // This is a MapProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResCONRecord");
    }
    
    /**
     * Sets the resCONRecord.
     * @param ResCONRecord_ 
     */
    public void setResCONRecord(MapProperty ResCONRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResCONRecord");
    }
    
    /**
     * Returns the ArgWorkspaceSIDProp 
     * 
     * @return argWorkspaceSIDProp_.
     */
    public IntProperty getArgWorkspaceSIDProp()
    {
        // This returns IntProperty, unlike getArgWorkspaceSID, which returns int. The second
        // constructor also takes the workspace sid as IntProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgWorkspaceSIDProp");
    }
    

    /**
     * Gets the ArgMDARecord.
     * @return argMDARecord_
     */
    public MapProperty getArgMDARecord()
    {
        // This is a MapProperty, distinct from getArgMDARelRecord.
        throw new UnsupportedOperationException("Getter not available in message : getArgMDARecord");
    }
    
    /**
     * Gets the resMetadataRecordSID.
     * @return ResMetadataRecordSID_
     */
    public int getResMetadataRecordSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResMetadataRecordSID");
    }

    /**
     * Sets the resMetadataRecordSID.
     * @param ResMetadataRecordSID_ 
     */
    public void setResMetadataRecordSID(int ResMetadataRecordSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMetadataRecordSID");
    }
    
    /**
     * Gets the argMetadataRecordSID.
     * @return argMetadataRecordSID_ 
     */
    public int getArgMetadataRecordSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgMetadataRecordSID");
    }
    
    /**
     * Gets the ResMDARecord.
     * @return ResMDARecord_
     */
    public MapProperty getResMDARecord()
    {
        // This is a MapProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResMDARecord");
    }
    
    /**
     * Sets the resMDARecord.
     * @param ResMDARecord_ 
     */
    public void setResMDARecord(MapProperty ResMDARecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMDARecord");
    }
    
    /**
     * Gets the argMasterLibrary.
     * @return argMasterLibrary_ 
     */
    public CiString getArgMasterLibrary()
    {
        // This returns CiString.
        throw new UnsupportedOperationException("Getter not available in message : getArgMasterLibrary");
    }
    
    /**
     * Getter for resActualAction property
     * 
     * @return resActualAction
     */
    public int getResActualAction()
    {
        // This is an int, unlike the boolean getResExecutedAction.
        throw new UnsupportedOperationException("Getter not available in message : getResActualAction");
    }

    /**
     * Setter for resActualAction property
     * 
     */
    public void setResActualAction(int ResActualAction_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResActualAction");
    }
    
    /**
     * Gets the arg relationship typeSID.
     * @return argRelationshipTypeSID_ argRelationshipTypeSID
     */
    public long getArgRelationshipTypeSID()
    {
        // This returns long.
        throw new UnsupportedOperationException("Getter not available in message : getArgRelationshipTypeSID");
    }
    
    /**
     * Getter for ArgParentRecordSID property
     * 
     * @return argParentRecordSID_
     */
    public int getArgParentRecordSID()
    {
        // The parent and child record sids are separate int getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgParentRecordSID");
    }

    /**
     * Getter for ArgChildRecordSID property
     * 
     * @return argChildRecordSID_
     */
    public int getArgChildRecordSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgChildRecordSID");
    }
    
    /**
     * Getter for ArgFieldSIDs property
     * 
     * @return argFieldSIDs_
     */
    public ListProperty getArgFieldSIDs()
    {
        // This is a list, distinct from the long getArgFieldSID.
        throw new UnsupportedOperationException("Getter not available in message : getArgFieldSIDs");
    }

    /**
     * Getter for argPassword property
     * 
     */
    public CipherKey getArgPassword()
    {
        // This returns a CipherKey, unlike the CiString getArgNewPassword.
        throw new UnsupportedOperationException("Getter not available in message : getArgPassword");
    }
    
    /**
     * Getter for ResStatus property
     * 
     * @return resStatus_
     */
    public boolean getResStatus()
    {
        // This is a boolean pair.
        throw new UnsupportedOperationException("Getter not available in message : getResStatus");
    }
    
    /**
     * Setter for ResStatus property
     * 
     * @param ResStatus_ the status to set
     */
    public void setResStatus(boolean ResStatus_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResStatus");
    }
    
    /**
     * Returns the DITTrustee record
     * @return DITTrustee
     */
    
    public DITTrustee getArgTrustee()
    {
        // This returns DITTrustee, as does getArgWorkgroup. The two are separate overrides.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrustee");
    }
    
    /**
     * returns resTrusteeSID
     *
     * @return the ResTrusteeSID
     */
    public int getResTrusteeSID()
    {
        // This is distinct from getResDITrusteeSID. Both are int, but they are separate overrides.
        throw new UnsupportedOperationException("Getter not available in message : getResTrusteeSID");
    }
    
    /** 
     * method to set resTrusteeSID
     * 
     * @param ResTrusteeSID_
     *        the ResTrusteeSID to set
     */
    
    public  void setResTrusteeSID(int ResTrusteeSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrusteeSID");
    }
    
    /**
     * returns list of resTrustee
     *
     * @return the ListProperty of resTrustee
     */
    public ListProperty getResTrustees()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResTrustees");
    }

    /** 
     * method to set the resTrustees 
     * 
     * @param ResTrustees_
     *        the list of trustees to set
     */
    
    public  void setResTrustees(ListProperty ResTrustees_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrustees");
    }


    /**
     * Returns the parentSID arg
     * 
     * @return argParentSID_
     */
    public int getArgParentSID()
    {
        // This is an int, separate from getArgNewParentSID.
        throw new UnsupportedOperationException("Getter not available in message : getArgParentSID");
    }

    public boolean getArgRetrieveMoreThanOneLevel()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgRetrieveMoreThanOneLevel");
    }
    
    /**
     *  Method to return the argFilterEnabledTrustees_
     * 
     * @return argFilterEnabledTrustees_ the Boolean type 
     */
    public boolean getArgFilterEnabledTrustees()
    {
        // This is independent of getArgFilterDisabledTrustees.
        throw new UnsupportedOperationException("Getter not available in message : getArgFilterEnabledTrustees");
    }

    public DITTrustee getResTrusteeParent()
    {
        // This is a DITTrustee pair.
        throw new UnsupportedOperationException("Getter not available in message : getResTrusteeParent");
    }

    public void setResTrusteeParent(DITTrustee ResTrusteeParent_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrusteeParent");
    }

    public ListProperty getResGroups()
    {
        // The groups and members are separate ListProperty pairs.
        throw new UnsupportedOperationException("Getter not available in message : getResGroups");
    }

    public void setResGroups(ListProperty ResGroups_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResGroups");
    }

    public ListProperty getResMembers()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResMembers");
    }

    public void setResMembers(ListProperty ResMembers_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMembers");
    }
    

    public boolean getArgApplyBrowseRules()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgApplyBrowseRules");
    }
    
    public int getArgGroupSID()
    {
        // The group, container and base sids are separate int getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgGroupSID");
    }


    public int getArgContainerSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgContainerSID");
    }


    public int getArgBaseSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgBaseSID");
    }

    public int getArgMode()
    {
        // This is an int, and getArgValue returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgMode");
    }

    public boolean getArgValue()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgValue");
    }
    
    public boolean getResIsGroupMember()
    {
        // This is separate from getResIsMember.
        throw new UnsupportedOperationException("Getter not available in message : getResIsGroupMember");
    }

    public void setResIsGroupMember(boolean ResIsGroupMember_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIsGroupMember");
    }

    public CiString getArgParentReplicationID()
    {
        // This returns a single CiString. The group and member replication id getters return
        // lists.
        throw new UnsupportedOperationException("Getter not available in message : getArgParentReplicationID");
    }


    public ListProperty getArgGroupReplicationIDs()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgGroupReplicationIDs");
    }


    public CiString getArgGroupReplicationID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgGroupReplicationID");
    }


    public ListProperty getArgMemberReplicationIDs()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgMemberReplicationIDs");
    }
    
    public CiString getArgTransactionName()
    {
        // This returns CiString. The isolation level and the max time between calls are int
        // getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgTransactionName");
    }

    public int getArgTransactionIsolationLevel()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgTransactionIsolationLevel");
    }
 
    public int getArgMaxTimeBetweenCalls()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgMaxTimeBetweenCalls");
    }
    
    public int getResEffectiveLevel()
    {
        // This int pair is separate from getResEffectiveAccess.
        throw new UnsupportedOperationException("Getter not available in message : getResEffectiveLevel");
    }
    
    public void setResEffectiveLevel(int ResEffectiveLevel_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResEffectiveLevel");
    }
    
    public boolean getResTransactionActive()
    {
        // This is a boolean pair.
        throw new UnsupportedOperationException("Getter not available in message : getResTransactionActive");
    }
    
    public void setResTransactionActive(boolean ResTransactionActive_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTransactionActive");
    }
    
    public DITLink getArgAlias()
    {
        // This returns DITLink. getArgAliasSID is the int form.
        throw new UnsupportedOperationException("Getter not available in message : getArgAlias");
    }
    
    /**
     * This method returns DITLink objects alias sid set in another DITLink object
     *
     * @return - returns alias DITLink sid set in another DITLink object 
     */
    public int getResAliasSID()
    {
        // This is an int pair, separate from the DITLink getResAlias pair.
        throw new UnsupportedOperationException("Getter not available in message : getResAliasSID");
    }
    
    /**
     * This method set the alias id set in another DITLink object
     *
     * @param ResAliasSID_ - it sets value of alias sid set in another DITLink object
     */
    public void setResAliasSID(int ResAliasSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAliasSID");
    }
    
    /**
     * This method returns the ditlink alias sid
     *
     * @return - returns alias sid 
     */
    public int getArgAliasSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgAliasSID");
    }
    
    public DITLink getResAlias()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResAlias");
    }
    
    public void setResAlias(DITLink ResAlias_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAlias");
    }
    
    public ListProperty getResAliases()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResAliases");
    }
    
    /**
     *
     * This method sets the list of target aliases
     *
     * @param ResAliases_ - list of target aliases
     */
    public void setResAliases(ListProperty ResAliases_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAliases");
    }
    
    
    /**
     * This methos returns ListOfProperties of mapEntries
     *
     * @return - returns listofproperties of mapEntries
     */
    public ListProperty getResMapEntries()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResMapEntries");
    }
    
    /**
     * This method sets ListOfProperties of mapEntries
     *
     * @param ResMapEntries_ - sets listofproperties of mapEntries
     */
    public void setResMapEntries(ListProperty ResMapEntries_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMapEntries");
    }
    
    /*
     *This method returns ditpropertymap
     *@return - returns ditpropertymap
     */
    public DITPropertyMap getArgAliasMapEntry()
    {
        // This returns DITPropertyMap. getArgAliasMapEntrySID is its int form.
        throw new UnsupportedOperationException("Getter not available in message : getArgAliasMapEntry");
    }
    
    public int getResAliasMapEntrySID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResAliasMapEntrySID");
    }
    
    public void setResAliasMapEntrySID(int ResAliasMapEntrySID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResAliasMapEntrySID");
    }
    
    public int getArgAliasMapEntrySID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgAliasMapEntrySID");
    }
    
    public DITPropertyMap getResEntry()
    {
        // This is a DITPropertyMap pair, separate from the getResEntries list.
        throw new UnsupportedOperationException("Getter not available in message : getResEntry");
    }
    
    /**
     * This method sets entries of DITPropertyMap
     *
     * @param ResEntry_ - value of entry
     */
    public void setResEntry(DITPropertyMap ResEntry_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResEntry");
    }
    
    public ListProperty getResEntries()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResEntries");
    }
    
    /**
     * This method sets value of DITPropertyMap
     *
     * @param ResEntries_ - DITPropertyMap value
     */
    public void setResEntries(ListProperty ResEntries_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResEntries");
    }
    
    /**
     * Getter for privilege_sid property 
     *
     * @return the privilege_sid
     */
    public long getArgPrivilegeSid()
    {
        // This is a separate method from getArgPrivilegeSID below, because Java names are
        // case-sensitive. Overriding one leaves the other throwing. Both return long, so an
        // override must keep long.
        throw new UnsupportedOperationException("Getter not available in message : getArgPrivilegeSid");
    }
    
    /**
     * Method to return resPrivileges.
     *
     * @return the resPrivileges
     */
    public ListProperty getResPrivileges()
    {
        // This is a list pair, separate from the single Privilege pair.
        throw new UnsupportedOperationException("Getter not available in message : getResPrivileges");
    }
    
    /**
     * Method to set resPrivileges.
     *
     * @param ResPrivileges_ to set
     */
    public void setResPrivileges(ListProperty ResPrivileges_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResPrivileges");
    }
    
    /**
     * Getter for target_object_sid property 
     *
     * @return the target_object_sid
     */
    public long getArgTargetObjectSid()
    {
        // This is distinct from getArgTargetObjectSID further down. Only the exact spelling a
        // caller uses decides which override runs, and the other spelling still throws.
        throw new UnsupportedOperationException("Getter not available in message : getArgTargetObjectSid");
    }
    
    /**
     * Gets the privilege record (Privilege).
     * @return resprivilege_ privilege record
     */
    public Privilege getResPrivilege()
    {
        // This holds a single Privilege record.
        throw new UnsupportedOperationException("Getter not available in message : getResPrivilege");
    }
    
    /**
     * Sets the privilege record (Privilege).
     * @param ResPrivilege_ privilege record to set
     */
    public void setResPrivilege(Privilege ResPrivilege_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResPrivilege");
    }
    
    /**
     * Gets the trustee_sid value.
     * @return trustee sid value
     */
    public int getArgTrusteeSid()
    {
        // This is not the same method as getArgTrusteeSID. Both return int, but an override of one
        // spelling leaves the other throwing.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrusteeSid");
    }
    
    /**
     * Returns the PrivilegeSID argument
     *
     * @return Returns privilegeSIDIn_
     */
    public long getArgPrivilegeSID()
    {
        // This is the upper-case twin of getArgPrivilegeSid above. Each has to be overridden on
        // its own for callers of either spelling to work.
        throw new UnsupportedOperationException("Getter not available in message : getArgPrivilegeSID");
    }

    /**
     * Returns the TargetOBjectSID argument
     *
     * @return Returns targetObjectSIDIn
     */
    public long getArgTargetObjectSID()
    {
        // This is the upper-case twin of getArgTargetObjectSid. Both are long, and each throws
        // here until overridden separately.
        throw new UnsupportedOperationException("Getter not available in message : getArgTargetObjectSID");
    }

    

    /**
     * Returns the HasPrivilege result.
     *
     * @return Returns hasPrivilegeOut_
     */
    public boolean getResHasPrivilege()
    {
        // This is a boolean pair. The direct and inherited grants are int pairs.
        throw new UnsupportedOperationException("Getter not available in message : getResHasPrivilege");
    }

    /**
     * Sets resHasPrivilege_.
     *
     * @param ResHasPrivilege_ 
     */
    public void setResHasPrivilege(boolean ResHasPrivilege_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResHasPrivilege");
    }
    
    /**
     * Returns the DirectGrant result.
     *
     * @return Returns directGrantOut_
     */
    public int getResDirectGrant()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResDirectGrant");
    }

    public void setResDirectGrant(int ResDirectGrant_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDirectGrant");
    }
    
    public int getResInheritedGrant()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResInheritedGrant");
    }
    
    public void setResInheritedGrant(int ResInheritedGrant_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResInheritedGrant");
    }
    
    /**
     * Returns the DITTrustee record
     * @return DITTrustee
     */
    public DITTrustee getArgWorkgroup()
    {
        // This returns DITTrustee.
        throw new UnsupportedOperationException("Getter not available in message : getArgWorkgroup");
    }
    
    public int getResWorkgroupSID()
    {
        // This is an int pair, separate from getResWorkgroupList.
        throw new UnsupportedOperationException("Getter not available in message : getResWorkgroupSID");
    }
    
    public void setResWorkgroupSID(int ResWorkgroupSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkgroupSID");
    }
    
    /*
     * Getter for resWorkgroupList_ property 
     *
     * @return the resWorkgroupList_ list
     */
    public ListProperty getResWorkgroupList()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResWorkgroupList");
    }
    
    /**
     * Setter for resWorkgroupList_ property 
     *
     * @param ResWorkgroupList_ the workgroup list to set
     */
    public void setResWorkgroupList(ListProperty ResWorkgroupList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkgroupList");
    }
    
    /**
     * Returns the WorkgroupSID argument
     *
     * @return Returns the WorkgroupSID argument
     */
    public int getArgWorkgroupSID()
    {
        // This is an int, and getArgTrusteeSIDs is a list.
        throw new UnsupportedOperationException("Getter not available in message : getArgWorkgroupSID");
    }
    
    /**
     * Returns the TrusteeSIDs argument
     *
     * @return Returns the TrusteeSIDs argument
     */
    public ListProperty getArgTrusteeSIDs()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgTrusteeSIDs");
    }
    
    

    /**
     * Returns the ConfigEntry arguement
     * 
     * @return Returns the ConfigEntry arguement.
     */
    public  SYSConfigEntry getArgConfigEntry()
    {
        // This returns SYSConfigEntry.
        throw new UnsupportedOperationException("Getter not available in message : getArgConfigEntry");
    }

  
    /**
     * Returns the ResConfigEntrySID
     * 
     * @return Returns the ResConfigEntrySID.
     */
    public long getResConfigEntrySID()
    {
        // This is a long pair. getArgConfigEntrySID is also long.
        throw new UnsupportedOperationException("Getter not available in message : getResConfigEntrySID");
    }

    
    /** 
     * Sets the resConfigEntrySID
     * 
     * @param ResConfigEntrySID_
     *        the resConfigEntrySID to set
     */
    public void setResConfigEntrySID(long ResConfigEntrySID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResConfigEntrySID");
    }
    
    /**
     * Returns the ConfigEntrySID in argument 
     * 
     * @return Returns the ArgConfigEntrySID.
     */
    public long getArgConfigEntrySID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgConfigEntrySID");
    }

    /**
     * Returns the ConfigEntry in response
     * 
     * @return Returns the ConfigEntry in response.
     */
    public  SYSConfigEntry getResConfigEntry()
    {
        // This is a SYSConfigEntry pair, separate from the getResConfigEntries list.
        throw new UnsupportedOperationException("Getter not available in message : getResConfigEntry");
    }

    /** 
     * Sets the Config Entry in the response
     * 
     * @param ResConfigEntry_
     *        the SYSConfigEntry to set
     */
    
    public  void setResConfigEntry(SYSConfigEntry ResConfigEntry_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResConfigEntry");
    }

    public ListProperty getResConfigEntries()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResConfigEntries");
    }

    public void setResConfigEntries(ListProperty ResConfigEntries_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResConfigEntries");
    }
    
    public ListProperty getArgParameters()
    {
        // This is a ListProperty. The class and package getters return String.
        throw new UnsupportedOperationException("Getter not available in message : getArgParameters");
    }
    
    public String getArgClass()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgClass");
    }
    
    public String getArgPackage()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgPackage");
    }
    
    public ListProperty getResResults()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResResults");
    }
    
    public void setResResults(ListProperty ResResults_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResResults");
    }
    
    public int getResCookie()
    {
        // This int pair is separate from the fx cookie pairs.
        throw new UnsupportedOperationException("Getter not available in message : getResCookie");
    }
    
    public void setResCookie(int ResCookie_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResCookie");
    }
    
    public int getArgCookie()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgCookie");
    }
    
    public int getArgFrom()
    {
        // This is an int, paired with getArgTo; nothing here checks the order of the two.
        throw new UnsupportedOperationException("Getter not available in message : getArgFrom");
    }
    
    public int getArgTo()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgTo");
    }
    
    public ListProperty getResVersionRecords()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResVersionRecords");
    }
    
    public void setResVersionRecords(ListProperty ResVersionRecords_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResVersionRecords");
    }
    
    

    public IDXDre getArgDreRecord()
    {
        // This returns IDXDre, separate from the getResDreRecord pair.
        throw new UnsupportedOperationException("Getter not available in message : getArgDreRecord");   
    }
    
    /**
     * Returns the IDXDreRecordSID
     * 
     * @return Returns the IDXDreRecordSID.
     */
    public int getResIDXDreRecordSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResIDXDreRecordSID");
    }
    
    /** 
     * Sets the resIDXDreRecordSID
     * 
     * @param ResIDXDreRecordSID_
     *        the resIDXDreRecordSID to set
     */
    public void setResIDXDreRecordSID(int ResIDXDreRecordSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIDXDreRecordSID");
    }
    
    public int getArgIDXDreRecordSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgIDXDreRecordSID");
    }
    
    public MapProperty getArgDreDelta()
    {
        // This is a MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgDreDelta");
    }
    
    public IDXDre getResDreRecord()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResDreRecord");
    }
    
    public void setResDreRecord(IDXDre ResDreRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDreRecord");
    }
    
    public ListProperty getResDreRecords()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResDreRecords");
    }
    
    public void setResDreRecords(ListProperty ResDreRecords_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDreRecords");
    }
    
      
    public ListProperty getResWorkspaceSIDs()
    {
        // This is a list pair, distinct from the int getResWorkspaceSID.
        throw new UnsupportedOperationException("Getter not available in message : getResWorkspaceSIDs");
    }
    
    public void setResWorkspaceSIDs(ListProperty ResWorkspaceSIDs_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkspaceSIDs");
    }
    
    /**
     * Method to return argInheritSecurity.
     * 
     * @return argInheritSecurity_
     */
    public boolean getArgInheritSecurity()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgInheritSecurity");
    }
    
    /**
     * Method to return argChildSID_.
     * 
     * @return argChildSID_
     */
    public int getArgChildSID()
    {
        // The child and new parent sids are separate int getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgChildSID");
    }
    
    /**
     * Method to return argNewParentSID_.
     * 
     * @return argNewParentSID_
     */
    public int getArgNewParentSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgNewParentSID");
    }
    
    
    /**
     * Method to return resServerTime.
     * 
     * @return resServerTime
     */
    public TimeProperty getResServerTime()
    {
        // This is a TimeProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResServerTime");
    }
    
    /**
     * Method to Set resServerTime.
     * 
     * @param ResServerTime_ the server time to set
     */
    public void setResServerTime(TimeProperty ResServerTime_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResServerTime");
    }
    
    /**
     * Gets the FileServer record 
     * @return SYSFileServer fileServer which is to be looked up
     */
    public SYSFileServer getArgFileServer()
    {
        // This returns SYSFileServer.
        throw new UnsupportedOperationException("Getter not available in message : getArgFileServer");
    }

    /**
     * Gets the ResFileServerSID
     * @return ResFileServerSID
     */
    public int getResFileServerSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResFileServerSID");
    }

    /**
     * Sets the ResFileServerSID
     */
    public void setResFileServerSID(int ResFileServerSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileServerSID");
    }

    /**
     * Gets the ArgFileServerSID
     * @return Returns the ArgFileServerSID.
     */
    public int getArgFileServerSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgFileServerSID");
    }
    


    /**
     * Returns the FileServer in the response
     * 
     * @return Returns the FileServer in the response.
     */
    public SYSFileServer getResFileServer()
    {
        // This is a SYSFileServer pair, separate from the getResFileServers list.
        throw new UnsupportedOperationException("Getter not available in message : getResFileServer");
    }

    /** 
     * Sets the server
     * 
     * @param ResFileServer_
     *        the fileserver to set
     */
    public void setResFileServer(SYSFileServer ResFileServer_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileServer");
    }

    /**
     * Returns a list of applicable FileServers  
     *
     * @return Returns a list of APPLICABLE Fileservers
     */
    public ListProperty getResFileServers()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResFileServers");
    }

    /**
     * set a list of applicable FileServers  
     * 
     * @param ResFileServers_ list of fileserver objects to set
     */
    public void setResFileServers(ListProperty ResFileServers_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResFileServers");
    }

    
    public int getResCacheSize()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResCacheSize");
    }
    
    public void setResCacheSize(int ResCacheSize_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResCacheSize");
    }
    
    /**
     * Gets the row id
     * @return rowID the row id
     */
    public int getArgRowSID()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgRowSID");
    }
    
    /**
     * Gets cluster info 
     * @return clusterInfo server info related to cluster.
     */
    public MapProperty getArgClusterInfo()
    {
        // This is a MapProperty, separate from the int getArgClusterSID.
        throw new UnsupportedOperationException("Getter not available in message : getArgClusterInfo");
    }
    
    /**
     * Gets cluster id.
     * @return ResClusterSid_ the clusterid
     */
    public int getResClusterSid()
    {
        // The spelling is "Sid" here, not "SID" as in getArgClusterSID.
        throw new UnsupportedOperationException("Getter not available in message : getResClusterSid");
    }
    
    /**
     * Sets cluster id.
     * @param ResClusterSid_ the cluster sid to set.
     */
    public void setResClusterSid(int ResClusterSid_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResClusterSid");
    }
    
    
    /**
     * Returns the realm record argument.
     * @return DITRealm
     */
    public DITRealm getArgDITRealmRecord()
    {
        // This returns DITRealm.
        throw new UnsupportedOperationException("Getter not available in message : getArgDITRealmRecord");
    }
    
    /**
     * Gets the realm_sid. 
     * @return realm_sid 
     */
    public int getResDITRealmSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResDITRealmSID");
    }
    
    /**
     * Sets the realm_sid.
     * @param ResDITRealmSID_ Sets the realm-sid.
     */
    public void setResDITRealmSID(int ResDITRealmSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDITRealmSID");
    }
    
    /**
     * Gets the arg realm sid.
     * @return argRealmSID_ arg realm_sid.
     */
    public int getArgDITRealmSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgDITRealmSID");
    }
    
    /**
     * Gets the realm record.
     * @return the realm record
     */
    public DITRealm getResRealm()
    {
        // This is a DITRealm pair.
        throw new UnsupportedOperationException("Getter not available in message : getResRealm");
    }
    
    /**
     * Sets the realm record.
     * @param ResRealm_
     */
    public void setResRealm(DITRealm ResRealm_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResRealm");
    }
    
    /**
     * Getter for ArgModifiedTime property
     * 
     * @return the modified time
     */
    public TimeProperty getArgModifiedTime()
    {
        // This is a TimeProperty, separate from the getResModifiedTime pair.
        throw new UnsupportedOperationException("Getter not available in message : getArgModifiedTime");
    }
    
    public MapProperty getResMapObjects()
    {
        // This is a MapProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResMapObjects");
    }
    
    public void setResMapObjects(MapProperty ResMapObjects_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMapObjects");
    }
    
    /**
     * Gets the argMDARelRecord.
     * @return argMDARelRecord_
     */
    public MapProperty getArgMDARelRecord()
    {
        // This is a MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgMDARelRecord");
    }
    
    /**
     * Gets the resMetadataRelationshipRecordSID.
     * @return ResMetadataRelationshipRecordSID_
     */
    public int getResMetadataRelationshipRecordSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResMetadataRelationshipRecordSID");
    }

    /**
     * Sets the resMetadataRelationshipRecordSID.
     * @param ResMetadataRelationshipRecordSID_ 
     */
    public void setResMetadataRelationshipRecordSID(int ResMetadataRelationshipRecordSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMetadataRelationshipRecordSID");
    }
    
    /**
     * Gets the argMetadataRelationshipRecordSID.
     * @return argMetadataRelationshipRecordSID_ 
     */
    public int getArgMetadataRelationshipRecordSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgMetadataRelationshipRecordSID");
    }
    
    /**
     * Gets the ResMDARelRecord.
     * @return ResMDARelRecord_
     */
    public MapProperty getResMDARelRecord()
    {
        // This is a MapProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResMDARelRecord");
    }
    
    /**
     * Sets the resMDARelRecord.
     * @param ResMDARelRecord_ 
     */
    public void setResMDARelRecord(MapProperty ResMDARelRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResMDARelRecord");
    }

    /**
     * Gets the argMapDelete
     * @return MapProperty 
     */
    public MapProperty getArgMapDelete()
    {
        // This is a MapProperty, separate from getArgMapReplicate.
        throw new UnsupportedOperationException("Getter not available in message : getArgMapDelete");
    }
    
    
    /**
     * Gets the argMapReplicate
     * @return MapProperty 
     */
    public MapProperty getArgMapReplicate()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgMapReplicate");
    }
    
    /**
     * Gets the argMDARelDelta.
     * @return argMDARelDelta_
     */
    public MapProperty getArgMDARelDelta()
    {
        // This is a MapProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgMDARelDelta");
    }
    
    /**
     * Gets the argManagerTrusteeSID.
     * @return argManagerTrusteeSID_ .
     */
    public int getArgManagerTrusteeSID()
    {
        // The manager and managed sids are separate int getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgManagerTrusteeSID");
    }
    
    /**
     * Gets the argManagedTrusteeSID.
     * @return argManagedTrusteeSID_ .
     */
    public int getArgManagedTrusteeSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgManagedTrusteeSID");
    }
    
    /**
     * Gets the list of managed trusteeSID.
     * @return ListProperty 
     */
    public ListProperty getResManagedTrusteeSIDs()
    {
        // This is a list pair, separate from getResManagerTrusteeSIDs.
        throw new UnsupportedOperationException("Getter not available in message : getResManagedTrusteeSIDs");
    }
    
    /**
     * Sets a list of managed trusteesSID.
     * @param ResManagedTrusteeSIDs_ 
     */
    public void setResManagedTrusteeSIDs(ListProperty ResManagedTrusteeSIDs_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResManagedTrusteeSIDs");
    }
    
    /**
     * Gets the list of manager trusteeSIDs.
     * @return List of trustee sids
     */
    public ListProperty getResManagerTrusteeSIDs()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResManagerTrusteeSIDs");
    }
    
    /**
     * Sets the list of manager trusteeSIDs.
     * @param ResManagerTrusteeSIDs_ 
     */
    public void setResManagerTrusteeSIDs(ListProperty ResManagerTrusteeSIDs_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResManagerTrusteeSIDs");
    }
    
    /**
     * Gets the isManaged flag indicating if the specified trusteeSID is itself managed by some manager.
     * @return isManaged_ boolean flag indicating the specified trustee is itself managed. 
     */
    public boolean getResIsManaged()
    {
        // This is a boolean pair.
        throw new UnsupportedOperationException("Getter not available in message : getResIsManaged");
    }
    
    /**
     * Sets the isManaged flag.
     * @param ResIsManaged_ isManaged flag to indicate if the specified trustee is being managed or not.
     */
    public void setResIsManaged(boolean ResIsManaged_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIsManaged");
    }
    
    public boolean getArgApplyToParents()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgApplyToParents");
    }
    
    public MapProperty getArgChildDelta()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgChildDelta");
    }
    
    /**
     * Gets the archiveStatus arg.
     * @return argArchiveStatus_ argArchiveStatus 
     */
    public int getArgArchiveStatus()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgArchiveStatus");
    }
    
    /**
     * Gets the effective access.
     * @return ResEffectiveAccess effectiveAccess for a user.
     */
    public int getResEffectiveAccess()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResEffectiveAccess");
    }
    
    /**
     * Sets the effective access.
     */
    public void setResEffectiveAccess(int ResEffectiveAccess_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResEffectiveAccess");
    }
    
    /**
     * Gets the fileLocation_
     * @return fileLocation_ post upload file location
     */
    public String getArgFileLocation()
    {
        // This returns a String.
        throw new UnsupportedOperationException("Getter not available in message : getArgFileLocation");
    }
    
    /**
     * Gets the argFxHandle_
     * @return argFxHandle_ fx Handle
     */
    public int getArgFxHandle()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgFxHandle");
    }
    
    /**
     * Gets the uploadCacheStreamSID_
     *
     * @return uploadCacheStreamSID_ the uploadCacheStreamSID_
     */
    public int getArgUploadCacheStreamSID()
    {
        // This is separate from getArgVersionStreamSID and getArgStreamSid.
        throw new UnsupportedOperationException("Getter not available in message : getArgUploadCacheStreamSID");
    }
    
    /**
     * Gets the versionStreamSID_
     *
     * @return versionStreamSID_ the versionStreamSID_
     */
    public int getArgVersionStreamSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgVersionStreamSID");
    }
    
    /**
     * Gets the uploadCacheFileLocation_
     *
     * @return uploadCacheFileLocation_ the uploadCacheFileLocation_
     */
    public String getArgUploadCacheFileLocation()
    {
        // The upload and download cache locations are separate String getters.
        throw new UnsupportedOperationException("Getter not available in message : getArgUploadCacheFileLocation");
    }
    
    /**
     * Gets the downloadFileLocation_
     * @return downloadFileLocation_ the downloadFileLocation_
     */
    public String getArgDownloadCacheFileLocation()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgDownloadCacheFileLocation");
    }
    
    /**
     * Gets the streamSid_
     * @return streamSid_ streamSid
     */
    public int getArgStreamSid()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgStreamSid");
    }
    /**
     * Gets the resParentRecordList_ List
     * @return resParentRecordList_ ListProperty syntax of records
     */
    public ListProperty getResParentRecordList()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResParentRecordList");
    }
    
    /**
     * sets the resParentRecordList_
     */
    public void setResParentRecordList(ListProperty ResParentRecordList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResParentRecordList");
    }
    
    
    public ListProperty getArgOrderPropertyNames()
    {
        // This is separate from the getArgOrderPropertyFlags list.
        throw new UnsupportedOperationException("Getter not available in message : getArgOrderPropertyNames");
                
    }
    
    public ListProperty getArgOrderPropertyFlags()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgOrderPropertyFlags");
                    
    }
    
    /**
     * Gets the argIsAttachment_
     *
     * @return argIsAttachment_ the argIsAttachment_
     */
    public boolean getArgIsAttachment()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgIsAttachment");
    }

    /**
     * The lower-case "stream" makes this a different member from getResStreamSIDs, which returns a
     * ListProperty. This one is a single int.
     */
    public int getResstreamSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResstreamSID");
    }
    
    public void setResstreamSID(int ResstreamSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResstreamSID");
    }

    
    public MapProperty getResRecord()
    {
        // This is a result-side MapProperty pair, distinct from getArgRecord.
        throw new UnsupportedOperationException("Getter not available in message : getResRecord");
    }
         
    public void setResRecord(MapProperty ResRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResRecord");
    }
    
    public MapProperty getResPaths()
    {
        // This is a MapProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResPaths");
    }
    
    public void setResPaths(MapProperty ResPaths_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResPaths");
    }

    /**
     * Gets the argObjectSID.
     * @return object SID
     */
    public int getArgObjectSID()
    {
        // This is an int, while getArgObjectTableSID is long.
        throw new UnsupportedOperationException("Getter not available in message : getArgObjectSID");
    }
    /**
     * Gets the argObjectTableSID.
     * @return object TableSID
     */
    public long getArgObjectTableSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgObjectTableSID");
    }

    /**
     * Returns the TrashRecord arguement
     * 
     * @return Returns the TrashRecord arguement.
     */
    public  TMGTrashRecord getArgTrashRecord()
    {
        // This returns TMGTrashRecord.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrashRecord");
    }

    /**
     * Returns the ResTrashRecordSID
     * 
     * @return Returns the ResTrashRecordSID.
     */
    public int getResTrashRecordSID()
    {
        // This is an int pair.
        throw new UnsupportedOperationException("Getter not available in message : getResTrashRecordSID");
    }

    /** 
     * Sets the resTrashRecordSID
     * 
     * @param ResTrashRecordSID_
     *        the resTrashRecordSID to set
     */
    public void setResTrashRecordSID(int ResTrashRecordSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrashRecordSID");
    }

    /**
     * Returns the argTrashRecordSID
     * 
     * @return Returns the argTrashRecordSID.
     */
    public int getArgTrashRecordSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgTrashRecordSID");
    }

    /** 
     * Gets the TMGTrashRecord in the response
     * 
     * @return
     *        the TMGTrashRecord set in the response
     */
    
    public  TMGTrashRecord getResTrashRecord()
    {
        // This is a TMGTrashRecord pair.
        throw new UnsupportedOperationException("Getter not available in message : getResTrashRecord");
    }
    
    /** 
     * Sets the TMGTrashRecord in the response
     * 
     * @param ResTrashRecord_
     *        the TMGTrashRecord to set
     */
    
    public  void setResTrashRecord(TMGTrashRecord ResTrashRecord_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrashRecord");
    }

    public boolean getArgIsMasterRealm()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgIsMasterRealm");
    }
    
    /**
     * This is a separate pair from getResTrusteeSID and setResTrusteeSID. Overriding that pair
     * does not cover this one.
     */
    public int getResDITrusteeSID()
    {
        throw new UnsupportedOperationException("Getter not available in message : getResDITrusteeSID");
    }
    
    public void setResDITrusteeSID(int ResDITrusteeSID_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResDITrusteeSID");
    }
    
    /**
     * Returns ArgFullTextCondition
     * @return the ArgFullTextCondition
     */
    public String getArgFullTextCondition()
    {
        // This returns a String.
        throw new UnsupportedOperationException("Getter not available in message : getArgFullTextCondition");
    }
    
    public ListProperty getArgTrusteeTypes()
    {
        // This is a ListProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgTrusteeTypes");
    }
    
    public ListProperty getResTrusteeResultList()
    {
        // This is a ListProperty pair.
        throw new UnsupportedOperationException("Getter not available in message : getResTrusteeResultList");
    }
    
    public void setResTrusteeResultList(ListProperty ResTrusteeResultList_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResTrusteeResultList");
    }
    
    /**
     * Gets the RetentionRuleSID
     * @return the RetentionRuleSID
     */
    public IntProperty getArgRetentionRuleSID()
    {
        // This returns IntProperty, not int.
        throw new UnsupportedOperationException("Getter not available in message : getArgRetentionRuleSID");
    }

    /**
     * Method to return the ArgDeclare
     * 
     * @return the ArgDeclare
     */
    public boolean getArgDeclare()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgDeclare");
    }

    public ListProperty getArgDocumentContainmentRelationshipSIDs()
    {
        // This is separate from getArgContentContainmentRelationshipSIDs.
        throw new UnsupportedOperationException("Getter not available in message : getArgDocumentContainmentRelationshipSIDs");
    }

    
    /**
     * Method to return the ResExecutedAction
     * 
     * @return the ResExecutedAction
     */
    public boolean getResExecutedAction()
    {
        // This is a boolean pair, unlike the int getResActualAction.
        throw new UnsupportedOperationException("Getter not available in message : getResExecutedAction");
    }
    
    /** 
     * Sets the ResExecutedAction
     * 
     * @param ResExecutedAction_ the resExecutedAction to set
     */
    
    public void setResExecutedAction(boolean ResExecutedAction_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResExecutedAction");
    }
    
    /**
     * Method to return the CheckAccess 
     * 
     * @return the CheckAccess
     */
    public boolean getArgCheckAccess()
    {
        // This returns a boolean.
        throw new UnsupportedOperationException("Getter not available in message : getArgCheckAccess");
    }
    
    /**
     * Gets the ArgContentContainmentRelationshipSIDs_
     * @return the ArgContentContainmentRelationshipSIDs_
     */
    public ListProperty getArgContentContainmentRelationshipSIDs()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgContentContainmentRelationshipSIDs");
    }
    
    
    /**
     * Returns the legalHoldSID
     * 
     * @return the legalHoldSID
     */
    public int getArgLegalHoldSID()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgLegalHoldSID");
    }

    
    /**
     * Getter for set argument
     *
     * @return set argument
     */
    public boolean getArgSet()
    {
               // This returns a boolean.
               throw new UnsupportedOperationException("Getter not available in message : getArgSet");
    }
    
    public boolean getArgScheduleIfNotEmpty()
    {
        // This is independent of getArgScheduleOnly.
        throw new UnsupportedOperationException("Getter not available in message : getArgScheduleIfNotEmpty");
    }
    
    /**
     * Getter for scheduleOnly argument
     *
     * @return scheduleOnly argument
     */
    public boolean  getArgScheduleOnly()
    {
        throw new UnsupportedOperationException("Getter not available in message : getArgScheduleOnly");
    }

    
    public TimeProperty  getArgDestructionTime()
    {
        // This is a TimeProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgDestructionTime");
    }
    
    public MapProperty getResWorkspaces()
    {
        // This is a MapProperty pair, distinct from getResWorkspaceSIDs.
        throw new UnsupportedOperationException("Getter not available in message : getResWorkspaces" );
    }
    
    public void setResWorkspaces(MapProperty ResWorkspaces_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResWorkspaces" );
    }
    
    public TimeProperty getArgCreatedTime()
    {
        // This is a TimeProperty.
        throw new UnsupportedOperationException("Getter not available in message : getArgCreatedTime" );
    }

    
    /**
     * Getter for argOwnerSID property
     *
     * @return the argOwnerSID
     */
    public int getArgOwnerSID()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgOwnerSID");
    }
    
    public int getArgRenditionType()
    {
        // This is an int.
        throw new UnsupportedOperationException("Getter not available in message : getArgRenditionType");
    }
    
    public String getResKey()
    {
        // This String pair is separate from getResDictionaryKey.
        throw new UnsupportedOperationException("Getter not available in message : getResKey");
    }
    
    public void setResKey(String ResKey_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResKey");
    }
    
    public boolean getResIsWorkflowEnabled()
    {
        // This boolean pair is distinct from the CiString getResWorkflowLibrary.
        throw new UnsupportedOperationException("Getter not available in message : getResIsWorkflowEnabled");
    }
    
    public void setResIsWorkflowEnabled(boolean ResIsWorkflowEnabled_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIsWorkflowEnabled");
    }
    
    public boolean getResIsWorkflowLibrary()
    {
        // This is a boolean pair.
        throw new UnsupportedOperationException("Getter not available in message : getResIsWorkflowLibrary");
    }

    public void setResIsWorkflowLibrary(boolean ResIsWorkflowLibrary_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResIsWorkflowLibrary");
    }
    /**
     * This method returns argFilterDisabledTrustees boolean
     *
     * @return - returns the argFilterDisabledTrustees value
     */
    public boolean getArgFilterDisabledTrustees()
    {
        // This is independent of getArgFilterEnabledTrustees.
        throw new UnsupportedOperationException("Getter not available in message : getArgFilterDisabledTrustees");
    }
    
    
     public boolean getResLogonAllowed()
    {
        // This is a boolean pair.
        throw new UnsupportedOperationException("Getter not available in message : getResLogonAllowed");
    }

    public void setResLogonAllowed(boolean ResLogonAllowed_)
    {
        throw new UnsupportedOperationException("Setter not available in message : setResLogonAllowed");
    }
}
