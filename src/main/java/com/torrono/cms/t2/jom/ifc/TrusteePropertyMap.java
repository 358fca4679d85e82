package com.torrono.cms.t2.jom.ifc;

/**
 * This interface represents a trustee property map collection. The
 * Library.getAllTrusteePropertyMaps method returns this set.
 * 
 */
public interface TrusteePropertyMap extends Persistable, Item
{
}
