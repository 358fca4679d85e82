/*
 * Carries a request to insert one ACLSecurityPolicy record, with the policy at argument slot 2 and
 * results at slots 1000 and 1001 for the field error list and the new policy SID. Unlike the
 * metadata messages, this one keeps no workspace in an argument slot. Instead, the argument
 * constructor wraps the workspace in an IntProperty and passes it to the base CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Inserts a SecurityPolicy.
 */
public class CmsInsertSecurityPolicy extends CmsMessage implements CmsInsertSecurityPolicyIF {
   /**
    * Only argument slot 2 is used in this class, and slots 0 and 1 are never filled here.
    */
   protected static final Long    ArgPolicyRecord  = Property.CLong[2];
   protected static final Long    ResFieldErrorList  = Property.CLong[1000];
   protected static final Long    ResPolicySID  = Property.CLong[1001];

   protected static final int   intMessageVersion = 1;

   /** Constructor for IIFC.
    */
   public CmsInsertSecurityPolicy() {
      super(cidCmsInsertSecurityPolicy,
            true,
            0,
            intMessageVersion);
      setName("CmsInsertSecurityPolicy");

      // A fresh ACLSecurityPolicy keeps the cast in getArgPolicyRecord valid for messages built
      // with this constructor.
      m_Argument.insert(ArgPolicyRecord, new ACLSecurityPolicy());

      m_Result.insert(ResFieldErrorList, new ListProperty());
      m_Result.insert(ResPolicySID, new IntProperty());
   }

   /** Constructor.
    * @param ArgLibraryName_               (CiString) Name of repository to use.
    * @param ArgWorkspaceSID_              (int) Workspace to use
    * @param ArgPolicyRecord_              (ACLSecurityPolicy)Security Policy Record to Insert
    */
   public CmsInsertSecurityPolicy (CiString     ArgLibraryName_,
                          int          ArgWorkspaceSID_,
                          ACLSecurityPolicy     ArgPolicyRecord_) {

      // new IntProperty(ArgWorkspaceSID_) fills the base constructor's third parameter, which the
      // other insert messages here leave null.
      super(cidCmsInsertSecurityPolicy,
            ArgLibraryName_,
            new IntProperty(ArgWorkspaceSID_),
            true,
            0,
            intMessageVersion);
      setName("CmsInsertSecurityPolicy");

      m_Argument.insert(ArgPolicyRecord, ArgPolicyRecord_);

      m_Result.insert(ResFieldErrorList, new ListProperty());
      m_Result.insert(ResPolicySID, new IntProperty());
   }


   /** Get the argument ArgPolicyRecord.
    */
   public ACLSecurityPolicy getArgPolicyRecord() {
      return ((ACLSecurityPolicy)m_Argument.get(ArgPolicyRecord));
   }

   /** Get the result ResFieldErrorList.
    */
   public ListProperty getResFieldErrorList() {
      return ((ListProperty)m_Result.get(ResFieldErrorList));
   }

   /** Set the result ResFieldErrorList.
    */
   public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
      // The error list is replaced by removing the old entry and then inserting the caller's
      // ListProperty as is.
      m_Result.remove(ResFieldErrorList);
      m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
   }


   /** Get the result ResPolicySID.
    */
   public int getResPolicySID() {
      // Returns the int inside the stored IntProperty, so after setResPolicySID(7) this returns 7.
      return ((IntProperty)m_Result.get(ResPolicySID)).getData();
   }

   /** Set the result ResPolicySID.
    */
   public void setResPolicySID(int ResPolicySID_) {
      m_Result.put(ResPolicySID, new IntProperty(ResPolicySID_));
   }
}
