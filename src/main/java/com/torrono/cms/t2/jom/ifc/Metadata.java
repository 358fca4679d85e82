package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for the Metadata block represents the Collection of
 * Properties representing a particular content.
 * <p>
 * The <code>Metadata</code> is NOT autonomously persistable, but
 * instead rather is managed though a containing <code>Content</code> instance.
 * </p>
 * 
 */
public interface Metadata extends CacheablePersistableItem {

}
