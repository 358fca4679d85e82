/*
 * Describes the single workgroup type, found by name or by table SID. Each lookup accepts one
 * value only, "BASE::TRUSTEE" or the trustee table key, and throws NoSuchTypeException for
 * anything else; getAllTypes returns a one-element result holding a new instance.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

class WorkgroupType
extends TrusteeType {
  WorkgroupType ( LibraryContext argContext ) {
    super( argContext );
  }

  static
  TrusteeType
  getTypeDescription( LibraryContext  argContext,
                      String         argTypeName
                      )
  throws GeneralException {
    // The name match ignores case, so "base::trustee" is accepted; a null name fails the match and
    // throws.
    if (  !TYPE_NAME.equalsIgnoreCase( argTypeName ) ) {
      throw new NoSuchTypeException(
        "Workgroup type "
        + argTypeName
        + " not found."
        );
    }
    return new WorkgroupType( argContext );
  }

  static
  TrusteeType
  getTypeDescription( LibraryContext  argContext,
                      Long           argTypeSID
                      )
  throws GeneralException {
    // Compared with equals, so any Long of the same value matches and a null SID throws
    // NoSuchTypeException.
    if (  !TABLE_SID.equals( argTypeSID ) ) {
      throw new NoSuchTypeException(
        "Workgroup type "
        + argTypeSID
        + " not found."
        );
    }
    return new WorkgroupType( argContext );
  }

  static
  TypeDescriptionResults
  getAllTypes( LibraryContext argContext ) {
    TypeDescriptionResultsImpl result;
    result = new TypeDescriptionResultsImpl( argContext );
    WorkgroupType type;
    type = new WorkgroupType( argContext );
    result.add( type );
    return result;
  }
  
  private static Long TABLE_SID = SchemaDefines202.DIT_TRUSTEE_KEY;
  private static String TYPE_NAME = "BASE::TRUSTEE";
}
