package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;

/**
 * Message number 1301 with no arguments or results of its own. Only the library name is passed on.
 */
public class CmsCommitTransaction extends CmsMessage implements CmsCommitTransactionIF
{

  // ------------------------------------------------------------
  // default constructor
  // ------------------------------------------------------------

  public CmsCommitTransaction()
  {
    super (cidCmsCommitTransaction, false, 0, intMessageVersion);
    setName ("CmsCommitTransaction");
  }


  // ------------------------------------------------------------
  // constructor filling in arguments
  // ------------------------------------------------------------

  public CmsCommitTransaction (
    CiString ArgLibraryName_)
  {
    // Passes null for the workspace, and false where the other messages pass true.
    super (cidCmsCommitTransaction, ArgLibraryName_, null, false, 0, intMessageVersion);
    setName ("CmsCommitTransaction");
  }



  protected static final int intMessageVersion = 1;

};

// CmsCommitTransaction
