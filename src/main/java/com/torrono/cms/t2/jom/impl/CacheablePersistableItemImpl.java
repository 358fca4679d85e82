/*
 * Base for persistable items whose property map sits in a ShareablePropertyHolderImpl that copies
 * can share. Subclasses supply makeCopy. makeCacheCopy reuses it and then detaches the copy from
 * the library before handing it out.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.impl.props.ShareablePropertyHolderImpl;

/**
 * A persistable item base that implements sharing property
 * maps like item refresh and cache.
 */
abstract class CacheablePersistableItemImpl extends PersistableItemImpl implements CacheablePersistableItem
{
	CacheablePersistableItemImpl(TypeDescriptionImpl argType, MapProperty argProperties)
	{
		super(argType);
		myProperties = new ShareablePropertyHolderImpl(argProperties);
	}

	/**
	 * Leaves the property holder unset. A subclass using this constructor must call
	 * copyPropertiesFrom or copyPropertiesFromMap before reading any property.
	 */
	CacheablePersistableItemImpl(TypeDescriptionImpl argType)
	{
		super(argType);
	}
	
	public abstract CacheablePersistableItem makeCopy() throws GeneralException;
	
	// same as makeCopy except we detach from the library.
	public CacheablePersistableItem makeCacheCopy() throws GeneralException
	{
		CacheablePersistableItem cpiReturn = this.makeCopy();
		// Only the copy is detached; this item stays attached to its library.
		cpiReturn.detachFromLibrary();
		return cpiReturn;
	}

	protected void copyPropertiesFromMap(MapProperty argRecord)
	{
		myProperties = new ShareablePropertyHolderImpl(argRecord);
	}
	
	protected void copyPropertiesFrom(CacheablePersistableItemImpl source)
	{
		// The cast needs the source's holder to be a ShareablePropertyHolderImpl, as the map
		// constructor creates. Any other holder type raises ClassCastException.
		ShareablePropertyHolderImpl sourceProperty = (ShareablePropertyHolderImpl)source.getProperties();
		myProperties = sourceProperty.lazyCopy();
	}
}
