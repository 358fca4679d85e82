/*
 * Exposes an alias search's condition, column list, sort order and paging counts, and lets a
 * handler set the overflow flag and alias list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * method interface for class CmsAliasSearch
 */
public interface CmsAliasSearchIF
{
  public String getArgCondition ();

  public ListProperty getArgColumns ();

  public ListProperty getArgOrder ();

  /**
   * Offset into the matching rows, used together with getArgRowsToReturn for paging.
   */
  public int getArgRowsToSkip ();

  public int getArgRowsToReturn ();

  public boolean getResOverflow ();

  public void setResOverflow (boolean ResOverflow_);

  public ListProperty getResAliases ();

  public void setResAliases (ListProperty ResAliases_);

}
