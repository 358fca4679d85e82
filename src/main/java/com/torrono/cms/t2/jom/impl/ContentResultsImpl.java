/*
 * Exposes a list of raw content records as Content objects, building a ContentImpl of the stored
 * content type each time an index is read.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.Item;

final class
    ContentResultsImpl
    extends BaseResultsImpl
    implements ContentResults
{
  private ContentType myType;
  
  ContentResultsImpl
      (ContentType argType
      , ListProperty argRecordList
      , boolean argOverflow
      )
  {
    super(argRecordList, argOverflow);
    myType = argType;
  }

public Item itemAt(int argIndex)
  throws GeneralException
{
  return contentAt(argIndex);
}

public Content
    contentAt
    (int argIndex
    )
    throws GeneralException
{
    // Each list element must be a MapProperty record; index bounds are checked by the list.
    MapProperty record = (MapProperty) myRecordList.elementAt(argIndex);
    // Each read builds a new object, so two reads of one index give separate instances that share
    // no unsaved changes.
    return new ContentImpl(myType, record);
}

}
