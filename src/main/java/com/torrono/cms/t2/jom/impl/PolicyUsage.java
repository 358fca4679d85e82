/*
 * Implements SecurityUsageIF for use while a security policy runs. Each policy* method first
 * checks that a SecurityPolicyImpl was bound at construction, then forwards to that policy's
 * matching private* method and returns its result unchanged. Each object* method throws
 * InvalidSecurityUsageStateException without reading its arguments, so only policy-level
 * operations are allowed. An instance built with the no-argument constructor has no policy, and
 * every one of its methods, policy or object, throws that same exception.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;

import java.util.Collection;

//#####################################################
/**
 * Private implementation of the SecurityUsageIF that is used during
 * the execution of the SecurityPolicy.
 */
class PolicyUsage
  implements SecurityUsageIF
{
  /**
   * The only state; being final, it ties an instance to one policy, or to none, for its lifetime,
   * so the validity check gives the same answer on every call.
   */
  private final SecurityPolicyImpl mySecurityPolicyImpl;
  
  //-----------------------------------------------
  /**
   * Constructor that throws an exception if any methods are invoked.
   */
  PolicyUsage(
    )
  {
    // Leaving the policy null makes ensureSecurityPolicyIsValid fail, so every policy* call throws
    // just as the object* calls do.
    mySecurityPolicyImpl = null;
  }
  
  //-----------------------------------------------
  PolicyUsage(
    SecurityPolicyImpl          securityPolicyImpl_
    )
  {
    // No null check here; passing null gives the same always-throwing instance as the no-argument
    // constructor.
    mySecurityPolicyImpl = securityPolicyImpl_;
  }
  
  //-----------------------------------------------
  public void policySetDefaultLevel(
    int                         defaultLevel_
    )
    throws GeneralException
  {
    // The check must come before the forward; without it a missing policy would surface as a
    // NullPointerException instead of InvalidSecurityUsageStateException.
    ensureSecurityPolicyIsValid();
    
    mySecurityPolicyImpl.privateSetDefaultLevel( defaultLevel_ );
  }

  //-----------------------------------------------
  public int policyGetDefaultLevel(
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();
    
    return mySecurityPolicyImpl.privateGetDefaultLevel();
  }

  //-----------------------------------------------
  public void policySetTrusteeAccess(
    Integer                     trusteeSID_
    ,int                        accessLevel_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();
    
    // Access and denial are set and removed through separate calls; how a trustee with both is
    // resolved is left to the policy's resolve and effective-access methods.
    mySecurityPolicyImpl.privateSetTrusteeAccess( trusteeSID_, accessLevel_ );
  }

  //-----------------------------------------------
  public void policyRemoveTrusteeAccess(
    Integer                     trusteeSID_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();

    mySecurityPolicyImpl.privateRemoveTrusteeAccess( trusteeSID_ );
  }

  //-----------------------------------------------
  public void policySetTrusteeDenial(
    Integer                     trusteeSID_
    ,int                        accessLevel_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();

    mySecurityPolicyImpl.privateSetTrusteeDenial( trusteeSID_, accessLevel_ );
  }

  //-----------------------------------------------
  public void policyRemoveTrusteeDenial(
    Integer                     trusteeSID_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();

    mySecurityPolicyImpl.privateRemoveTrusteeDenial( trusteeSID_ );
  }

  //-----------------------------------------------
  public Collection policyGetAccessTrusteeSIDs(
    int                         accessLevel_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();

    // The collection comes straight from the policy, with no copy or filtering by this class.
    Collection accessTrustees = mySecurityPolicyImpl.privateGetAccessTrusteeSIDs( accessLevel_ );
    
    return accessTrustees;
  }
  
  //-----------------------------------------------
  public Collection policyGetDenialTrusteeSIDs(
    int                         accessLevel_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();

    Collection DenialTrustees = mySecurityPolicyImpl.privateGetDenialTrusteeSIDs( accessLevel_ );
    
    return DenialTrustees;
  }
  
  //-----------------------------------------------
  public boolean policyResolveTrusteeAccess(
    int                         accessLevel_
    ,Integer                    trusteeSID_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();
    
    // The boolean here, and the effective level below, are whatever the policy computes; this
    // class adds only the validity check.
    boolean bResult = mySecurityPolicyImpl.privateResolveTrusteeAccess( accessLevel_, trusteeSID_ );
    return bResult;
  }

  //-----------------------------------------------
  public int policyGetTrusteeEffectiveAccess(
    Integer                     trusteeSID_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();
    
    int nResult = mySecurityPolicyImpl.privateGetTrusteeEffectiveAccess( trusteeSID_ );
    return nResult;
  }

 
  //-----------------------------------------------
  public SecurityPolicyTrustees policyGetAttachedTrustees(
    ) throws GeneralException
  {
    ensureSecurityPolicyIsValid();
    
    return mySecurityPolicyImpl.privateGetAttachedTrustees();
  }
  
  //-----------------------------------------------
  public MapProperty policyRefreshSecurityPolicyFromServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException
  {
    ensureSecurityPolicyIsValid();
    
    // Returns the policy's server read as a MapProperty; nothing here applies it to the policy or
    // keeps it.
    return mySecurityPolicyImpl.privateRefreshFromServer( cmsifc_, libName_ );
  }
  
  
  
  //-----------------------------------------------
  // Object Level Methods:
  //-----------------------------------------------
  public void objectSetDefaultLevel(
    int                         defaultLevel_
    )
    throws GeneralException
  {
    // Object-level operations are rejected whether or not a policy is bound, before any argument
    // is read, so null trustee SIDs or any level values produce the same exception.
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public int objectGetDefaultLevel(
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public void objectSetTrusteeAccess(
    Integer                     trusteeSID_
    ,int                        accessLevel_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public void objectRemoveTrusteeAccess(
    Integer                     trusteeSID_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public void objectSetTrusteeDenial(
    Integer                     trusteeSID_
    ,int                        accessLevel_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public void objectRemoveTrusteeDenial(
    Integer                     trusteeSID_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public Collection objectGetAccessTrusteeSIDs(
    int                         accessLevel_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public Collection objectGetDenialTrusteeSIDs(
    int                         accessLevel_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public boolean objectResolveTrusteeAccess(
    int                         accessLevel_
    ,Integer                    trusteeSID_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public int objectGetTrusteeEffectiveAccess(
    Integer                     trusteeSID_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  public MapProperty objectRefreshSecurityPolicyFromServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }
  
  //-----------------------------------------------
  public SecurityPolicyTrustees objectGetAttachedTrustees(
    )
    throws GeneralException
  {
    throw new InvalidSecurityUsageStateException();
  }

  //-----------------------------------------------
  // private methods
  //-----------------------------------------------
  private void ensureSecurityPolicyIsValid()
    throws InvalidSecurityUsageStateException
  {
    // The only test made is whether a policy was bound; nothing about the policy's own state is
    // checked.
    if ( mySecurityPolicyImpl == null )
    {
      throw new InvalidSecurityUsageStateException();
    }
  }
}
