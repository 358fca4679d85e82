package com.torrono.cms.api.workteam.utils;

import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;

/** This class just wraps a JOM entity with the same name.
    All it does it get the JOM level library from the CMS library
    object and then acts a proxy to invoke transfer trustee on JOM
*/
public class TrusteeTransferHelper 
{

  public TrusteeTransferHelper(com.torrono.cms.api.workteam.Library library)
  {
	  // The cast requires a LibraryImpl; any other Library implementation throws
	  // ClassCastException here.
	  LibraryImpl libImpl = (LibraryImpl) library;
	  myLibrary = libImpl.getJOMLibrary();
  }
  
  public void migrateTrustee(Trustee source, Trustee destination) 
	throws WorkteamException
  {
	Object monitor = null;
	com.torrono.cms.t2.jom.ifc.TrusteeTransferHelper jomHelper = null;
	jomHelper = new com.torrono.cms.t2.jom.ifc.TrusteeTransferHelper(myLibrary);
    
	// Both trustees are identified by their BASE::SID property, which must hold an Integer or the
	// cast fails.
	Integer sourceSID = (Integer)source.getPropertyValue(sidName);
    Integer destinationSID = (Integer) destination.getPropertyValue(sidName);
    
    // No monitor is passed to the transfer.
    jomHelper.transferTrustee(sourceSID, destinationSID, monitor);
  }
  
  private Library myLibrary;
  private String sidName = "BASE::SID";
}
