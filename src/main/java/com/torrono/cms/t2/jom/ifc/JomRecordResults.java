/*
 * Results whose entries are read back as JomRecord objects by index.
 */
package com.torrono.cms.t2.jom.ifc;

/**
 *
 * Type: Interface
 *
 */

public interface JomRecordResults
    extends Results
{
    JomRecord jomRecordAt(int index);
}
