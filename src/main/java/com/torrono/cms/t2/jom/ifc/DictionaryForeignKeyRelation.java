/*
 * Holds a dictionary relation's foreign table SID and its own list of the given fields. The
 * getters fall back to zero or an empty list when unset.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryRelation;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DictionaryForeignKeyRelation
{
  /**
   * Copies the references from fields_ into a new list, so later changes to the caller's
   * collection do not reach this object. The field objects themselves are shared.
   */
  public DictionaryForeignKeyRelation(DictionaryRelation dbRelation_, Collection fields_)
  {
    myForeignTableSid     = new Long(dbRelation_.getForeignTableSID());
    myForeignFields       = new LinkedList();
    
    // clone the list of fields!
    for (Iterator itFields = fields_.iterator(); itFields.hasNext();) {
      DictionaryField field  = (DictionaryField)itFields.next();
      
      // DictionaryField contains only read only fields.  So, no need to clone the object
      myForeignFields.add(field);
    }
  }
  
  public Long getForeignFieldTableRSID()
  {
    if (myForeignTableSid != null)
    {
      return  myForeignTableSid;
    }
    
    return new Long(0);
  }
  
  /**
   * Returns the internal list itself, so changes made by a caller change this object.
   */
  public Collection getForeignFields()
  {
    if (myForeignFields != null)
    {
      return  myForeignFields;
    }
    
    return (new LinkedList());
  }

  
  
  List                    myForeignFields         = null;    
  Long                    myForeignTableSid       = null;
}
