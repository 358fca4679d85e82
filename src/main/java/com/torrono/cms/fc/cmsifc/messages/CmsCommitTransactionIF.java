/*
 * Empty interface that CmsCommitTransaction implements; that message registers no arguments or
 * results.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsCommitTransactionIF
{

}

// CmsCommitTransactionIF
