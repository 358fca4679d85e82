/*
 * Client-side security policy object. It holds the policy's ACL record (workspace RSID, default
 * level, access map and denial map) and maps the persistence hooks (verify, insert, update,
 * refresh, delete) onto CMS client calls. Each public trustee, level, refresh or query operation
 * is handed to a usage object chosen in the constructor: PolicyUsage when no native object is
 * given, NativeUsage otherwise. Each matching private* method does the direct work, either on the
 * local ACL map or by asking the server. In-place edits to the access or denial map are marked
 * with touchProperty under that map's key.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoValueForPropertyException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLAssignment;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicyBase;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsComputeEffectiveTrusteeAccessIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDoesTrusteeHaveAccessIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicyIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertSecurityPolicyIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SecurableObject;
import com.torrono.cms.t2.jom.ifc.SecurityPolicy;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

final class  SecurityPolicyImpl
    extends PersistableItemImpl
    implements SecurityPolicy
{
    /**
     * The superclass gets the security policy type and an empty ACL map, and the incoming record
     * is then copied into it. If the record has no workspace RSID, or it is null, argWorkspaceSID
     * is written in, so it must be non-null in that case. A null nativeObject selects PolicyUsage
     * and any other value selects NativeUsage; the object itself is not stored.
     */
    SecurityPolicyImpl (LibraryContext argContext, MapProperty argRecord, Integer argWorkspaceSID, SecurableObject nativeObject)
    {
        
        super(new SecurityPolicyType(argContext), new ACLSecurityPolicy());
        
        myProperties.copy(argRecord);
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        IntProperty workspace = acl.getWorkspaceRSIDProperty();
        if ((null == workspace) || ((null != workspace) && workspace.isNull()))
        {
            setWorkspaceSID(argWorkspaceSID);
        }
        if(nativeObject == null)
        {
        mySecurityUsage = new PolicyUsage(this);
        }
        else
        {
        	mySecurityUsage = new NativeUsage(this);
        }
        
    }
    
    /**
     * Fetches the record from the server and wraps it with a null native object, so the returned
     * policy uses PolicyUsage.
     */
    static SecurityPolicy fetchSecurityPolicy
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_,
        LibraryContext          argContext,
        Integer                 argWorkspaceSID,
        Integer                 argScurityPolicySID)
        throws GeneralException
    {
        ACLSecurityPolicy acl = fetchProperties( cmsifc_,
                                                 libName_,
                                                 argWorkspaceSID,
                                                 argScurityPolicySID);
        
        SecurityPolicy result = new SecurityPolicyImpl(argContext, acl, argWorkspaceSID,null);
        return result;
    }
    
    /**
     * Sends the whole current ACL map for verification, addressed by its own workspace RSID.
     */
    protected void verifyOnServer
    (   CMSClientInterface cmsifc_,
        CiString             libName_)
        throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        cmsifc_.verifySecurityPolicy(libName_,
                                       acl.getWorkspaceRSID(),
                                       acl);
    }
    
    /**
     * The given map must be an ACLSecurityPolicy or the cast throws; the returned value is the SID
     * the server assigned, read from the reply message.
     */
    protected Integer insertOnServer
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_,
        MapProperty             mp_)
        throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) mp_;
        CmsInsertSecurityPolicyIF message
            = cmsifc_.insertSecurityPolicy
                        (libName_,
                         acl.getWorkspaceRSID(),
                         acl);
        Integer sid = new Integer(message.getResPolicySID());
        
        return sid;
    }
    
    /**
     * Only the delta properties are sent; the workspace RSID and this policy's SID from the
     * current state address the record.
     */
    protected void updateOnServer
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_,
        MapProperty             deltaProperties_)
        throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        cmsifc_.updateSecurityPolicy(libName_,
                                       acl.getWorkspaceRSID(),
                                       getSID(),
                                       deltaProperties_);
    }
    
    /**
     * Refresh is routed through the usage object; privateRefreshFromServer is the direct server
     * fetch.
     */
    protected MapProperty refreshFromServer
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_)
        throws GeneralException
    {
    	ACLSecurityPolicy acl= (ACLSecurityPolicy)mySecurityUsage.policyRefreshSecurityPolicyFromServer(cmsifc_, libName_);
        return acl;
    }
    
    /**
     * Re-reads the record addressed by the stored workspace RSID and this object's SID and returns
     * the fresh map; this method does not replace the local properties.
     */
    public MapProperty privateRefreshFromServer
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_)
        throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        acl = fetchProperties(cmsifc_, libName_, new Integer(acl.getWorkspaceRSID()), getSID());
        return acl;
    }
        
        
    /**
     * The record is addressed by the workspace RSID and this object's SID.
     */
    protected void deleteOnServer
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_)
        throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        cmsifc_.deleteSecurityPolicy
                    (getLibraryName(),
                     acl.getWorkspaceRSID(),
                     getSID());
    }
    
    /**
     * A null trustee SID is rejected here before delegating; the level is passed through
     * unchanged.
     */
    public void setTrusteeAccess
    (    Integer argTrusteeSID,
         int argAccessLevel )
    throws GeneralException
    {
        throwIfNull ( argTrusteeSID );
        mySecurityUsage.policySetTrusteeAccess( argTrusteeSID, argAccessLevel );
    }
         
    /**
     * Writes the grant into the access map in place, then touches the access map key so that the
     * in-place edit is registered against that property.
     */
    public void privateSetTrusteeAccess
    (    Integer argTrusteeSID,
         int argAccessLevel )
    throws GeneralException
    {
        throwIfNull ( argTrusteeSID );
        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        acl.setTrusteeAccess( argTrusteeSID.intValue(), argAccessLevel );
        touchProperty(new Long(ACLSecurityPolicyBase.ACCESS_MAP_KEY));

    }

    public void removeTrusteeAccess( Integer argTrusteeSID )
    throws GeneralException
    {
        mySecurityUsage.policyRemoveTrusteeAccess( argTrusteeSID );
    }
    
    /**
     * Removes the trustee's entry from the access map and touches the access map key.
     */
    public void privateRemoveTrusteeAccess( Integer argTrusteeSID )
    throws GeneralException
    {
        throwIfNull ( argTrusteeSID );
        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        acl.removeTrusteeAccess( argTrusteeSID );
        touchProperty(new Long(ACLSecurityPolicyBase.ACCESS_MAP_KEY));
    }

    public void setTrusteeDenial
    (    Integer argTrusteeSID,
         int argAccessLevel )
    throws GeneralException
    {
        throwIfNull ( argTrusteeSID );
        mySecurityUsage.policySetTrusteeDenial(argTrusteeSID, argAccessLevel );
    }
    
    /**
     * Same pattern as privateSetTrusteeAccess, but on the denial map and its key.
     */
    public void privateSetTrusteeDenial
    (    Integer argTrusteeSID,
         int argAccessLevel )
    throws GeneralException
    {
        throwIfNull ( argTrusteeSID );
        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        acl.setTrusteeDenial( argTrusteeSID.intValue(), argAccessLevel );
        touchProperty(new Long(ACLSecurityPolicyBase.DENIAL_MAP_KEY));

    }

    public void removeTrusteeDenial( Integer argTrusteeSID )
    throws GeneralException
    {
        mySecurityUsage.policyRemoveTrusteeDenial ( argTrusteeSID );
    }
    
    /**
     * Removes the trustee's entry from the denial map and touches the denial map key.
     */
    public void privateRemoveTrusteeDenial( Integer argTrusteeSID )
    throws GeneralException
    {
    	throwIfNull ( argTrusteeSID );
        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        acl.removeTrusteeDenial( argTrusteeSID );
        touchProperty(new Long(ACLSecurityPolicyBase.DENIAL_MAP_KEY));
        
    }

    public void setDefaultLevel ( int accessLevel )
    throws GeneralException
    {
        mySecurityUsage.policySetDefaultLevel ( accessLevel );
    }
    
    /**
     * The default level is stored as an ordinary property through setValue, rather than edited in
     * place inside a map.
     */
    public void privateSetDefaultLevel ( int accessLevel )
    throws GeneralException
    {
        setValue ( SchemaDefines202.ACL_SECURITY_POLICY$DEFAULT_LEVEL_KEY,
                   new IntProperty ( accessLevel ) );
    }
    
    /**
     * Reads BASE::DEFAULT_LEVEL. If it is absent and this policy uses NativeUsage, it asks that
     * usage object to refresh from the server and then reads again. If the value is still missing,
     * including a first miss under PolicyUsage, it throws NoValueForPropertyException naming the
     * SID.
     */
    public int privateGetDefaultLevel ()
    throws GeneralException
    {
    	Integer level = (Integer)getPropertyValue ( "BASE::DEFAULT_LEVEL");
    	
    	if(level == null)
    	{
    		if(this.mySecurityUsage instanceof NativeUsage)
    		{
    			NativeUsage nu = (NativeUsage)this.mySecurityUsage;
    			nu.objectRefreshSecurityPolicyFromServer(getCmsifc(), getLibraryName());
    		}
    		level = (Integer)getPropertyValue ( "BASE::DEFAULT_LEVEL" );
    	}
        if( null == level )
        {
            throw new NoValueForPropertyException
                ("Default level property value is null for security policy object "
                         + getSID());
        }
        return level.intValue();
    }
    
    
    /**
     * Writes the denial straight into the local denial map and touches the denial key, without
     * going through the usage object.
     */
    public void changeTrusteeDenial(Integer trusteeSID, int accessLevel)throws GeneralException  {
        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        acl.setTrusteeDenial( trusteeSID.intValue(), accessLevel );
        touchProperty(new Long(ACLSecurityPolicyBase.DENIAL_MAP_KEY));
        
    }

    public Collection getAccessTrusteeSIDs(int accessLevel) throws GeneralException {
        Collection trReturn = mySecurityUsage.policyGetAccessTrusteeSIDs(accessLevel);
        return trReturn;
    }
    
    /**
     * Filters the local access map for entries at exactly the requested level.
     */
    public Collection privateGetAccessTrusteeSIDs(int accessLevel) throws GeneralException {

        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        MapProperty mapAccess = acl.getAccessMap();
        Collection trReturn = getTrusteeSIDsFromAssignmentMap(mapAccess, accessLevel);
        return trReturn;
    }

    public Collection getDenialTrusteeSIDs(int accessLevel) throws GeneralException {
        Collection trReturn = mySecurityUsage.policyGetDenialTrusteeSIDs(accessLevel);
        return trReturn;
    }

    
    /**
     * Filters the local denial map the same way as privateGetAccessTrusteeSIDs.
     */
    public Collection privateGetDenialTrusteeSIDs(int accessLevel) throws GeneralException {

        ACLSecurityPolicy acl = ( ACLSecurityPolicy ) getProperties().getUnderlyingMap();
        MapProperty mapDenial = acl.getDenialMap();
        Collection trReturn = getTrusteeSIDsFromAssignmentMap(mapDenial, accessLevel);
        return trReturn;
    }
    
    /**
     * Scans every assignment and keeps the trustee RSIDs whose level equals accessLevel exactly.
     * For example, entries (trustee 5, level 2) and (trustee 7, level 3) queried with 2 give [5].
     * An empty map or no match gives an empty Vector. Every value must be an ACLAssignment.
     */
    private Collection getTrusteeSIDsFromAssignmentMap(MapProperty assignmentMap, int accessLevel)  {

        Collection result = new Vector<Integer>();
        for (Enumeration enumeration = assignmentMap.elements(); enumeration
                .hasMoreElements();) {
            ACLAssignment aa = (ACLAssignment) enumeration.nextElement();
            if (aa.getAccessLevel() == accessLevel) {
                result.add(aa
                        .getTrusteeRSIDProperty().getInteger());
            }
        }
        return result;
    }
    
    public boolean resolveTrusteeAccess(int accessLevel, Integer trusteeSID) throws GeneralException
    {
    	boolean bReturn = mySecurityUsage.policyResolveTrusteeAccess( accessLevel, trusteeSID );
    	return bReturn;
    }
    
    /**
     * Uses this object's own client interface and library name rather than taking them as
     * arguments.
     */
    public boolean privateResolveTrusteeAccess(int accessLevel, Integer trusteeSID) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();

        boolean bReturn = resolveTrusteeAccessOnServer(cmsifc, libName, accessLevel, trusteeSID);
        return bReturn;
    }

    /**
     * The answer comes entirely from the server, addressed by workspace SID, trustee SID and this
     * policy's SID; getWorkspaceSID throws first if the workspace RSID is unset.
     */
    protected boolean resolveTrusteeAccessOnServer(
            CMSClientInterface cmsifc_,
            CiString libName_,
            int accessLevel,
            Integer trusteeSID)   throws GeneralException {
        
        CmsDoesTrusteeHaveAccessIF msg = cmsifc_.doesTrusteeHaveAccess(
                libName_, this.getWorkspaceSID(), trusteeSID,
                getSID(), accessLevel);

        boolean bReturn = msg.getResHasAccess();
        return bReturn;
     
    }

    public int getTrusteeEffectiveAccess(Integer trusteeSID) throws GeneralException
    {
        int nReturn = mySecurityUsage.policyGetTrusteeEffectiveAccess(trusteeSID);
        return nReturn;
    }

    public int privateGetTrusteeEffectiveAccess(Integer trusteeSID) throws GeneralException
    {

        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();

        int nReturn = getTrusteeEffectiveAccessOnServer( cmsifc, libName, trusteeSID);
        return nReturn;
    }

    /**
     * The effective level is computed by the server; the local access and denial maps are not
     * consulted.
     */
    protected int getTrusteeEffectiveAccessOnServer(
            CMSClientInterface cmsifc_,
            CiString libName_,
            Integer trusteeSID) 
        throws GeneralException  {
        CmsComputeEffectiveTrusteeAccessIF msg = cmsifc_
                .computeEffectiveTrusteeAccess(libName_,
                        getWorkspaceSID(), trusteeSID, getSID());

        int nReturn = msg.getResEffectiveAccess();
        return nReturn;
    }

    /**
     * Requests the policy with a null column list and returns the ACL record carried in the reply.
     */
    private static ACLSecurityPolicy fetchProperties
    (   CMSClientInterface      cmsifc_,
        CiString                  libName_,
        Integer                 argWorkspaceSID,
        Integer                 argScurityPolicySID)
        throws GeneralException
    {
        ListProperty columns = null;
        CmsGetSecurityPolicyIF message = cmsifc_.getSecurityPolicy
                    (libName_,
                     argWorkspaceSID,
                     argScurityPolicySID,
                     columns);
        ACLSecurityPolicy acl = message.getResPolicy();
        return acl;
    }
    
    
    /**
     * Callers get either a non-null SID or a NoValueForPropertyException, whether the property is
     * missing entirely or present but null.
     */
    Integer getWorkspaceSID()
    throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        IntProperty prop = acl.getWorkspaceRSIDProperty();
        if( null == prop )
        {
                    throw new NoValueForPropertyException 
            ( "No workspace sid property for security policy object " 
                    + getSID());
        }
        Integer value = prop.getInteger();
        if( !prop.isNull() && (null != value))
        {
            return value;
        }
        throw new NoValueForPropertyException
            ("Workspace sid property value is null for security policy object " 
                     + getSID());
    }
    
    /**
     * argSID is unboxed, so a null argument throws NullPointerException.
     */
    void setWorkspaceSID( Integer argSID )
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        acl.setWorkspaceRSID(argSID.intValue());
        
    }

    public SecurityPolicyTrustees getAttachedTrustees()
    throws GeneralException
    {
        SecurityPolicyTrustees sptReturn = mySecurityUsage.policyGetAttachedTrustees();
        return sptReturn;
    }
    
    /**
     * Builds a new trustee snapshot from the current access and denial maps. Each entry copies its
     * SID and level, so later edits to this policy do not change the returned object.
     */
    public SecurityPolicyTrustees privateGetAttachedTrustees()
    throws GeneralException
    {
        ACLSecurityPolicy acl = (ACLSecurityPolicy) getProperties().getUnderlyingMap();
        Integer workspaceSID = (Integer) getPropertyValue("BASE::WORKSPACE_RSID");
        

        SecurityPolicyTrusteesImpl sptReturn = new SecurityPolicyTrusteesImpl();
        sptReturn.addAccesses( acl.getAccessMap() );
        sptReturn.addDenials( acl.getDenialMap() );
        
        return sptReturn;
    }
    
    
	
	/**
	 * Signals that this type has hidden properties; isHiddenPropertyKey decides which ones.
	 */
	protected boolean hasHiddenProperties()
	{
		return true;
	}


	/**
	 * Only the access map key and the denial map key are hidden; every other key gives false.
	 */
	protected boolean isHiddenPropertyKey(Long propertyKey_)
	{
		boolean isHidden = false;
		if(propertyKey_.longValue() == ACLSecurityPolicyBase.ACCESS_MAP_KEY)
		{
			isHidden = true;
		}
		else if(propertyKey_.longValue() == ACLSecurityPolicyBase.DENIAL_MAP_KEY)
		{
			isHidden = true;
		}
		
		return isHidden;
	}
	
    public SecurityUsageIF getSecurityUsage()
    {
    	return mySecurityUsage;
    }
    
    /**
     * Assigned once in the constructor to either PolicyUsage or NativeUsage, and every public
     * operation delegates to it.
     */
    private SecurityUsageIF mySecurityUsage;

}
