/*
 * Describes the single built-in workspace type, giving its table SID, full and short names,
 * primary key and property descriptions. The static lookups accept only "BASE::WORKSPACE" in any
 * case, or the workspace table SID, and throw NoSuchTypeException otherwise. getAllTypes returns a
 * one-element result holding a new instance.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

class WorkspaceType
extends TypeDescriptionImpl {
  WorkspaceType ( LibraryContext argContext ) {
    super( argContext );
  }

  public
  Long
  getSID()
  {
    return TABLE_SID;
  }
  
  public
  String
  getName() {
    return TYPE_NAME;
  }
  
  public
  String
  getShortName() {
    return SHORT_TYPE_NAME;
  }
  
  public
  PropertyDescription[]
  getAllPropertyDescriptions() {
    // The descriptions are those registered for the workspace table, which the superclass looks up
    // from TABLE_SID.
    return getAllPropertyDescriptionsForTable( TABLE_SID );
  }
  
  Long
  getPrimaryKeyPropertySID() {
    // The workspace SID property is the key that identifies a workspace row.
    return SchemaDefines202.WKS_WORKSPACE$SID_KEY;
  }
  
  static
  TypeDescriptionResults
  getAllTypes( LibraryContext argContext ) {
    TypeDescriptionResultsImpl result;
    result = new TypeDescriptionResultsImpl( argContext );
    WorkspaceType type;
    type = new WorkspaceType( argContext );
    result.add( type );
    return result;
  }
  
  static
  WorkspaceType
  getTypeDescription( LibraryContext  argContext,
                      String         argTypeName
                      )
  throws GeneralException {
    // A case-insensitive match, so "base::workspace" is accepted, while a null name fails and
    // throws.
    if (  !TYPE_NAME.equalsIgnoreCase( argTypeName ) ) {
      throw new NoSuchTypeException(
        "Workspace type "
        + argTypeName
        + " not found."
        );
    }
    WorkspaceType type;
    type = new WorkspaceType( argContext );
    
    return type;
  }

  static
  WorkspaceType
  getTypeDescription( LibraryContext  argContext,
                      Long           argTypeSID
                      )
  throws GeneralException {
    // A null or different Long fails equals and throws, so only the workspace table SID yields a
    // type.
    if (  !TABLE_SID.equals( argTypeSID ) ) {
      throw new NoSuchTypeException(
        "Workspace type "
        + argTypeSID
        + " not found."
        );
    }
    WorkspaceType type;
    type = new WorkspaceType( argContext );
    
    return type;
  }
  
  private static Long TABLE_SID = SchemaDefines202.WKS_WORKSPACE_KEY;
  private static String TYPE_NAME = "BASE::WORKSPACE";
  /**
   * The short name is the full type name without its "BASE::" prefix.
   */
  private static String SHORT_TYPE_NAME = "WORKSPACE";
}
