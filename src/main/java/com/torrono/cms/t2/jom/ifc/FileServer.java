package com.torrono.cms.t2.jom.ifc;

/**
 * Type: Interface
 */

public interface FileServer
    extends PersistableItem
{
}
