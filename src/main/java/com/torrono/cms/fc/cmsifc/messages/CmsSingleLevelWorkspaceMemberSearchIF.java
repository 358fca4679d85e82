/*
 * Interface for the single-level workspace member search. It has getters for the search arguments,
 * and get/set pairs for the trustee list, overflow flag and field error list that a reply fills
 * in.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * This interface represents the Single Level WorkSpace MemberSearch Message. 
 */
public  interface CmsSingleLevelWorkspaceMemberSearchIF
{
  public String getArgCondition();


  public ListProperty getArgColumns();


  public int getArgRowsToSkip();


  public int getArgRowsToReturn();


  public ListProperty getArgTrusteeTypes();
  
  public boolean getArgFilterEnabledTrustees();
  
  public int getArgParentSID();

  
  public ListProperty getResTrustees();
  public void setResTrustees(ListProperty ResTrustees);

  public boolean getResOverflow();
  public void setResOverflow(boolean ResOverflow);

  public ListProperty getResFieldErrorList();
  public void setResFieldErrorList(ListProperty ResFieldErrorList);

}
