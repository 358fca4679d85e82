package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * <p>Title: CmsInsertSecurityPolicyIF</p>
 * <p>Description: InsertSecurityPolicy
 */
 public interface CmsInsertSecurityPolicyIF {
   /** Get the argument ArgPolicyRecord.
    */
   public ACLSecurityPolicy getArgPolicyRecord();

   /** Get the result ResFieldErrorList.
    */
   public ListProperty getResFieldErrorList();

   /** Set the result ResFieldErrorList.
    */
   public void setResFieldErrorList(ListProperty ResFieldErrorList_);

   /** Get the result ResPolicySID.
    */
   public int getResPolicySID();

   /** Set the result ResPolicySID.
    */
   public void setResPolicySID(int ResPolicySID_);
}
