/*
 * Wraps a workspace security policy object from the underlying JOM layer and turns the API's
 * Access levels into the integer codes that layer stores. Trustees are always passed down by SID,
 * obtained through getTrusteeSid, so every trustee given in must be a TrusteeImpl. Grants are
 * stored and queried with the caller's code unchanged. Denials of MODIFY_CHILDREN, MODIFY and
 * DELETE are stored and queried under fixed substitute codes, and resolveTrusteeAccess applies its
 * own mapping before asking the policy to decide. The default level is kept as an integer item
 * property rather than on the JOM policy.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicyTrustees;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;

public class SecurityPolicyImpl extends ItemBaseImpl implements SecurityPolicy
{

    /**
     * The new policy is created by the JOM workspace held in the given context, so it belongs to
     * that context's workspace.
     */
    public static SecurityPolicy create(Context context) throws WorkteamException
    {
        com.torrono.cms.t2.jom.ifc.Workspace ws = context.getJOMWorkspace();
        return new SecurityPolicyImpl(context,ws.createSecurityPolicy());
    }
    
    /**
     * Keeps a typed reference to the JOM policy next to the generic item proxy the base class
     * holds, so policy calls need no cast.
     */
    SecurityPolicyImpl(Context context, com.torrono.cms.t2.jom.ifc.SecurityPolicy securityPolicy)
    {
        super(context,securityPolicy);
        mySecurityPolicy = securityPolicy;
    }
    
    /**
     * Used when a policy was loaded as a generic item; the cast throws ClassCastException if the
     * proxy is not a JOM SecurityPolicy.
     */
    public SecurityPolicyImpl(Context context, com.torrono.cms.t2.jom.ifc.Item jomProxy)
    {
        super(context,jomProxy);
        mySecurityPolicy = (com.torrono.cms.t2.jom.ifc.SecurityPolicy)jomProxy;
    }
    
    com.torrono.cms.t2.jom.ifc.SecurityPolicy getJOMSecurityPolicy()
    {      
        return mySecurityPolicy;            
    }
    
    /**
     * Merges several levels into one by OR-ing their codes. For example, levels with codes 0x1 and
     * 0x4 give 0x5. An empty collection gives code 0, which the add and change methods reject. An
     * element that is not a SecurityPolicy.Access throws ClassCastException.
     */
    public Access 
    createAccess(Collection accessLevels)
    {
        int newAccess = 0;
        SecurityPolicy.Access access = null;
        
        Iterator iter = accessLevels.iterator();
        while(iter.hasNext())
        {
            access = (SecurityPolicy.Access)iter.next();
            newAccess = (newAccess | access.getCode());             
        }
      
        // The result is a new AccessImpl holding the combined code, not one of the named Access
        // constants.
        return new AccessImpl(newAccess);
    }
    
    /**
     * Exists only to expose the Access constructor, so arbitrary or combined codes can be wrapped.
     */
    public static class 
    AccessImpl extends SecurityPolicy.Access
    {
        public 
        AccessImpl(int code)
        {
            super(code);
        }
    }
    
    public void 
    addTrusteeAccess(Trustee trustee, SecurityPolicy.Access access) throws WorkteamException
    {
        // Code 0 is refused before anything reaches the JOM policy.
        if (access.getCode() == 0)
            throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
       
        // Grants are stored under the caller's code as given, with no translation.
        mySecurityPolicy.setTrusteeAccess(getTrusteeSid(trustee),access.getCode());
    }
    
    
    public void 
    removeTrusteeAccess(Trustee trustee) throws WorkteamException
    {
        mySecurityPolicy.removeTrusteeAccess(getTrusteeSid(trustee));
    }

    
    public void 
    addTrusteeDenial(Trustee trustee, SecurityPolicy.Access access) throws WorkteamException
    {
        if (access.getCode() == 0)
            throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
        
        
        // Only these three levels are swapped for fixed denial codes; any other code is stored as
        // given. getAllTrusteeDenial and SecurityPolicyTrusteeImpl.getAccessLevel depend on these
        // same three codes, so they must change together.
        if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode())
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),0x22C00000);
        else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode())
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),0x22000000);
        else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode())
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),0x10000000);
        else            
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),access.getCode());
    }
    
    
    public void 
    removeTrusteeDenial(Trustee trustee) throws WorkteamException
    {
        mySecurityPolicy.removeTrusteeDenial(getTrusteeSid(trustee));
    }
    
    public Collection
    getAllTrusteeAccess(SecurityPolicy.Access access)  throws WorkteamException
    {
        // Grants are looked up by the exact stored code, so only trustees granted this same code
        // match.
        Collection trusteeSIDs = mySecurityPolicy.getAccessTrusteeSIDs(access.getCode());

        return new TrusteeResultListImpl(getContext(),trusteeSIDs);
    }

    public Collection getAllTrusteeDenial(SecurityPolicy.Access access)  throws WorkteamException
    {
      
        Collection trusteeSIDs = null;
        // Mirrors the translation in addTrusteeDenial, so a query finds the denials written there.
        // For example, MODIFY is looked up as 0x22000000.
        int accessCode = 0x0;
        if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode())
            accessCode = 0x22C00000;
        else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode())
            accessCode = 0x22000000;
        else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode())
            accessCode = 0x10000000;
        else
            accessCode = access.getCode();
        
        trusteeSIDs = mySecurityPolicy.getDenialTrusteeSIDs(accessCode);
        return new TrusteeResultListImpl(getContext(),trusteeSIDs);
    }    
    
    public boolean resolveTrusteeAccess(SecurityPolicy.Access access, Trustee trustee) throws WorkteamException
    {
        boolean hasAccess = false;
        int accessCode = 0x0;
        // This mapping differs from the denial one for MODIFY_CHILDREN, which is sent as
        // 0x00C00000. MODIFY and DELETE use the same codes as denials.
        if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode())
            accessCode = 0x00C00000;
        else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode())
            accessCode = 0x22000000;
        else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode())
            accessCode = 0x10000000;
        else
            accessCode = access.getCode();    
        
   
        // The JOM policy makes the decision from the translated code and the trustee's SID.
        hasAccess = mySecurityPolicy.resolveTrusteeAccess(accessCode, getTrusteeSid(trustee));
        return hasAccess;
    }
     
  
        
    /**
     * Stores the grant exactly as addTrusteeAccess does, replacing whatever code the policy holds
     * for that SID.
     */
    public void changeTrusteeAccess(Trustee trustee, Access access) throws WorkteamException
    {
        if (access.getCode() == 0)
            throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
       
        mySecurityPolicy.setTrusteeAccess(getTrusteeSid(trustee),access.getCode());
    }
    
    /**
     * Uses the same checks and code translation as addTrusteeDenial.
     */
    public void changeTrusteeDenial(Trustee trustee, SecurityPolicy.Access access) throws WorkteamException
    {
        if (access.getCode() == 0)
            throw new WorkteamException("Cannot specify NO_ACCESS for trustee");        
        
      
        if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode())
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),0x22C00000);
        else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode())
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),0x22000000);
        else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode())
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),0x10000000);
        else            
            mySecurityPolicy.setTrusteeDenial(getTrusteeSid(trustee),access.getCode());
    }  
        
    public 
    SecurityPolicyTrustees getAttachedTrustees()
        throws WorkteamException
    {
        // Each call wraps a fresh snapshot from the JOM policy; the lists it gives are rebuilt on
        // every access.
        com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees spt = mySecurityPolicy.getAttachedTrustees();
        return new SecurityPolicyTrusteesImpl(getContext(),spt);
    }

    public void setDefaultLevel(Access defaultLevel) throws WorkteamException
    {
        // Stored as an Integer item property, so it is persisted through the base item, not
        // through the JOM policy calls.
        setPropertyValue("BASE::DEFAULT_LEVEL", new Integer(defaultLevel.getCode()));
    }
    
    public Access getDefaultLevel() throws WorkteamException
    {
        // A missing property comes back here as null, and unboxing it throws NullPointerException.
        Integer i = (Integer)getPropertyValue("BASE::DEFAULT_LEVEL");
        return new AccessImpl(i.intValue());
    }
    
    public void setOwner(User owner) throws WorkteamException
    {
    		// The owner is ignored.
    }
    /**
     * Always returns null; no owner is kept.
     */
    public User getOwner() throws WorkteamException
    {
    		return null;
    }
    
    /**
     * Casts to TrusteeImpl, so a Trustee from any other implementation throws ClassCastException.
     */
    private Integer getTrusteeSid(Trustee trustee)
    {
        TrusteeImpl trusteeImpl = (TrusteeImpl)trustee;
        com.torrono.cms.t2.jom.ifc.Trustee trusteeJom = trusteeImpl.getJOMTrustee();
        return trusteeJom.getSID();
    }
    
    /**
     * Returns the context's workspace even when it is the global one, unlike getWorkspace.
     */
    public com.torrono.cms.api.workteam.Item getParent() throws WorkteamException
    {
        return getContext().getItWorkspace();
    }
    
    public String getParentId() throws WorkteamException
    {
        return getParent().getId();
    }

    public String getId() throws WorkteamException
    {
        // The ID is built from the context's library by ObjectIdImpl and does not come from the
        // JOM item.
        ObjectIdImpl myID = new ObjectIdImpl(getContext().getItLibrary());
        return myID.getSecurityPolicyID(this);
    }    
    
    public Library
    getLibrary()
    {
        return getContext().getItLibrary();
    }
    
    public com.torrono.cms.api.workteam.Workspace getWorkspace() throws WorkteamException {
		  // The global workspace is reported as no workspace (null).
    	  
    	  com.torrono.cms.api.workteam.Workspace retWorkspace = null;
    			  
    	  // Requires the context's workspace to be a WorkspaceImpl so that its SID can be
    	  // compared.
    	  WorkspaceImpl wsImpl = (WorkspaceImpl)getWorkspaceInternal();
    	  if (!wsImpl.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID)) {
    		  retWorkspace = wsImpl;
    	  }
  
    	  return retWorkspace;
    }
    
    public com.torrono.cms.api.workteam.Workspace getWorkspaceInternal() throws WorkteamException {
    	  // Return real workspace as this object sees it.
    	  return getContext().getItWorkspace();
      }
    
    /**
     * Points to the same JOM object the base class received, typed as a security policy.
     */
    private com.torrono.cms.t2.jom.ifc.SecurityPolicy mySecurityPolicy;
    
    /**
     * Public and not final, so any code can reassign it.
     */
    public static String OBJECT_TYPE = "BASE::SECURITY_POLICY";
}
