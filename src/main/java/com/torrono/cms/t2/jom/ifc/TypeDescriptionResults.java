package com.torrono.cms.t2.jom.ifc;

/**
 * The contract for accessing a type description collection.
 *
 */

public interface TypeDescriptionResults {

    /** Returns the number of records in the result set */
    public int size();

    /** Returns the item at the given offset */
    public TypeDescription typeAt(int offset);

}
