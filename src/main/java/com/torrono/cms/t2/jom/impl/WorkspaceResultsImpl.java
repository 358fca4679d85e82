/*
 * Turns rows of a workspace record list into Workspace objects on demand, passing along whether
 * the rows carry membership lists. Each workspaceAt call wraps its row in a new WorkspaceImpl, and
 * itemAt forwards to it.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;

final
class WorkspaceResultsImpl
extends BaseResultsImpl
implements WorkspaceResults {
  // constructors -----------------------------
  WorkspaceResultsImpl( LibraryContext  argContext,
                        ListProperty   argRecordList,
                        boolean         argOverflow,
                        boolean         argContainsMembershipLists
                        ) {
    super( argRecordList, argOverflow );
    myContext = argContext;
    myContainsMembershipLists = argContainsMembershipLists;
  }
  
  public
  Item
  itemAt( int argIndex ) {
    return workspaceAt( argIndex );  
  }
  
  public
  Workspace
  workspaceAt( int argIndex ) {
    ListProperty record;
    Workspace result;
    record = myRecordList;
    // A null record list is treated as having no rows: any index then throws
    // ArrayIndexOutOfBoundsException carrying that index.
    if ( record != null ) {
      WKSWorkspace wks;
      // Rows must be WKSWorkspace records for the cast to succeed.
      wks = ( WKSWorkspace )record.elementAt( argIndex );
      result = new WorkspaceImpl( myContext, wks, myContainsMembershipLists );
    } else {
      throw new ArrayIndexOutOfBoundsException( argIndex );
    }
    
    return result;
  }
  
  private LibraryContext myContext;
  private boolean myContainsMembershipLists;
}
