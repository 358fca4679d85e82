/*
 * Exposes an aggregation request's table, condition, function and field arguments, and lets a
 * handler read or replace its single result property.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.Property;

/**
 * method interface for class CmsAggregateRecords
 */
public interface CmsAggregateRecordsIF
{
  public long getArgTableSID ();

  public String getArgCondition ();

  public int getArgFunctionID ();

  public long getArgFieldSID ();

  public Property getResResult ();

  public void setResResult (Property ResResult_);

}
