/*
 * Turns rows of a trustee record list into Workgroup objects on demand, all scoped to the one
 * workspace SID given at construction. itemAt forwards to workgroupAt, which builds a fresh
 * WorkgroupImpl on each call, so repeated calls for the same index give distinct objects.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Workgroup;
import com.torrono.cms.t2.jom.ifc.WorkgroupResults;

class WorkgroupResultsImpl
extends BaseResultsImpl
implements WorkgroupResults {
  // constructors -----------------------------
  WorkgroupResultsImpl( LibraryContext  argContext,
                        ListProperty   argRecordList,
                        boolean         argOverflow,
                        Integer           argWorkspaceSID ) {
    super( argRecordList, argOverflow );
    myContext = argContext;
    myWorkspaceSID = argWorkspaceSID;
  }
  
  public
  Item
  itemAt( int argIndex ) {
    return workgroupAt( argIndex );  
  }
  
  public
  Workgroup
  workgroupAt( int argIndex ) {
    DITTrustee row;
    // Each row must be a DITTrustee for the cast to succeed; the index is passed straight to
    // elementAt with no range check here.
    row = ( DITTrustee )myRecordList.elementAt( argIndex );
    Workgroup result;
    result = new WorkgroupImpl( myContext, myWorkspaceSID, row );
    return result;
  }
  
  private LibraryContext myContext;
  private Integer myWorkspaceSID;
}
