package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;

/**
 * Abort a transaction.
 */
public class CmsAbortTransaction extends CmsMessage implements CmsAbortTransactionIF
{
  /**
   * Abort a transaction.
   */
  public CmsAbortTransaction ()
  {
    // No arguments or results are defined, and both constructors pass the same code and flags, so
    // either form builds the same message.
    super (cidCmsAbortTransaction,false,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAbortTransaction");
  }

  /**
   * Abort a transaction.
   *
   * @param ArgLibraryName_ database name
   */
  public CmsAbortTransaction (CiString ArgLibraryName_)
  {
    super (cidCmsAbortTransaction,ArgLibraryName_,null,false,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAbortTransaction");
  }

  protected static final int intMessageVersion = 1;

}
