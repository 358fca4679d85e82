package com.torrono.cms.fc.cmsifc.messages;

/**
 * method interface for class CmsAbortTransaction
 */
public interface CmsAbortTransactionIF
{
}
