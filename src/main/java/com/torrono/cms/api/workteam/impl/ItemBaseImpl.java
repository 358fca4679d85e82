package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.jom.JomException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.SecurityPolicy;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Abstract base implementation of Item
 **/
public abstract class ItemBaseImpl
{
	// Member Data
	/**
	 * the Context for this Item. The Context object prevides access to library level resources like property caches, and it has references to the Library
	 * object.
	 **/
	private Context myContext;
	/** TypeDescription object of current Item **/
	protected TypeDescription myTypeDescription;
	/** JOM Item object for this Item **/
	protected Item myItem;
	/** Spec Defined system-level property name **/
	protected static final String COLLABORATION_AUDIT = "APP::COLLABORATIONAUDIT";
	protected static final String DOCUMENT_AUDIT = "APP::DOCUMENTAUDIT";
	protected static final String SECURITY_POLICY = "BASE::SECURITY_POLICY_RSID";
	protected static final String CONTENT_SECURITY_POLICY = "APP::SECURITY_POLICY_RSID";
	protected static final String SECURITY_USAGE_STATE = "BASE::SECURITY_USAGE_STATE";
	protected static final String CONTENT_SECURITY_USAGE_STATE = "APP::SECURITY_USAGE_STATE";
	/**
	 * WORKSPACE_OWNER has the same value as OWNER, so in setOwner and getOwner the Workspace
	 * branch and the default branch use the same property.
	 */
	protected static final String OWNER = "BASE::OWNER_TRUSTEE_RSID";
	protected static final String CONTENT_OWNER = "APP::OWNER_TRUSTEE_RSID";
	protected static final String WORKSPACE_OWNER = "BASE::OWNER_TRUSTEE_RSID";
	protected static final String DESCRIPTION = "BASE::DESCRIPTION";
	protected static final String CON_DESCRIPTION = "APP::DESCRIPTION";
	protected static final String NAME = "BASE::NAME";
	protected static final String DOCUMENT_CONTENT_NAME = "APP::NAME";
	protected static final String BASE_SID = "BASE::SID";
	protected static final String APP_SID = "APP::SID";

	// Methods

	/**
	 * Primary constructor
	 * 
	 * @param context
	 *            Context for this object
	 * @param object
	 *            the encapsulated JOM Item object
	 **/
	public ItemBaseImpl(Context context, Item object)
	{
		myContext = context;
		myItem = object;
	}

	/**
	 * Delete the current Item
	 * 
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void delete() throws WorkteamException
	{
		((Persistable) myItem).delete();
	}

	/**
	 * Rebuild the current Item
	 * 
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void refresh() throws WorkteamException
	{
		((Persistable) myItem).refresh();
	}

	/**
	 * Commit the current Item to the server: inserts it if it has no SID yet, otherwise updates it. Note that update can be executed without modifying any
	 * properties.
	 * 
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void update() throws WorkteamException
	{
		// An item whose SID is still Item.NULL_SID is treated as new and inserted. Any other SID
		// is treated as already on the server and updated. exists() uses the same test.
		if (myItem.getSID().equals(Item.NULL_SID))
		{
			insert();
		}
		else
		{
			modify();
		}
	}

	/**
	 * Commit the currentItem to the server
	 * 
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	protected void insert() throws WorkteamException
	{
		((Persistable) myItem).insert();
	}

	/**
	 * Commit the currentItem to the server
	 * 
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	protected void modify() throws WorkteamException
	{
		((Persistable) myItem).update();
	}

	/**
	 * Verify the metadata values for this Item.
	 * 
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void verify() throws WorkteamException
	{
		((Persistable) myItem).verify();
	}

	/**
	 * Obtains the TypeDescription object for this Item
	 * 
	 * @return TypeDescription type description
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public TypeDescription getTypeDescription() throws WorkteamException
	{
		// Built on first use and then kept for the life of this object. refresh() does not clear
		// it.
		if (myTypeDescription == null)
		{
			com.torrono.cms.t2.jom.ifc.TypeDescription td = myItem.getTypeDescription();
			myTypeDescription = new TypeDescriptionImpl(getContext().getItLibrary(), td);
		}
		return myTypeDescription;
	}

	/**
	 * Obtains all PropertyDescription objects for the specif type
	 * 
	 * @return Collection of PropertyDescriptions
	 * @exception WorkteamException
	 *                any related error
	 **/
	public Collection getAllPropertyDescriptions() throws WorkteamException
	{
		// Each call wraps every description in a new PropertyDescriptionImpl and returns a new
		// Vector. Nothing is cached here.
		PropertyDescription[] list = myItem.getAllPropertyDescriptions();
		Vector v = new Vector();
		for (int i = 0; i < list.length; i++)
		{
			v.add(new PropertyDescriptionImpl(getContext().getItLibrary(), list[i]));
		}
		return v;
	}

	/**
	 * Check if the current Item has the specified property
	 * 
	 * @param name
	 *            property name
	 **/
	public boolean containsProperty(String name)
	{
		return myItem.containsProperty(name);
	}

	/**
	 * Check whether the designated property value is NULL.
	 * 
	 * @param name
	 *            name of property to test.
	 * @return true if the property value is null, false if it is not.
	 * @exception WorkteamException
	 *                any related error
	 **/
	public boolean isPropertyValueNull(String name) throws WorkteamException
	{
		return myItem.isPropertyValueNull(name);
	}

	/**
	 * Set a property value to null.
	 * 
	 * @param name
	 *            name of property to set to null
	 * @exception WorkteamException
	 *                any related error
	 **/
	public void setPropertyValueNull(String name) throws WorkteamException
	{
		// The null travels through setPropertyValue's null path unchanged to the JOM item.
		setPropertyValue(name, null);
	}

	/**
	 * Get the property value.
	 * 
	 * @param name
	 *            property name to evaluate
	 * @return the raw property value, or for metadata, category or trustee validated properties the resolved object (singular) or an array of resolved
	 *         objects (multi)
	 * @exception WorkteamException
	 *                any related error
	 **/
	public Object getPropertyValue(String name) throws WorkteamException
	{
		Object result = null;
		TypeDescription td = getTypeDescription();
		com.torrono.cms.api.workteam.PropertyDescription pd = td.getPropertyDescription(name);
		// Validated properties hold SIDs, so they are resolved to objects. A multi-valued property
		// always gives an array, which may be empty. A singular one gives null when unset,
		// otherwise the first resolved object.
		if (pd.isMetadataValidated() || pd.isCategoryValidated() || pd.isTrusteeValidated())
		{
			Collection coll = getMetadataPropertyValue(pd);
			if (pd.isMultiValued())
			{
				result = coll.toArray();
			}
			else if (coll.size() > 0)
			{
				Iterator iter = coll.iterator();
				result = iter.next();
			}
		}
		else
		{
			result = myItem.getPropertyValue(name);
		}
		return result;
	}

	/**
	 * Get the property string value.
	 * 
	 * @param name
	 *            property name to evaluate
	 * @return the string value
	 * @exception WorkteamException
	 *                any related error
	 **/
	public String getPropertyValueString(String name) throws WorkteamException
	{
		// Validated multi-valued properties return an array, and validated singular ones return
		// resolved objects, so this cast succeeds only for plain string properties or null.
		return (String) getPropertyValue(name);
	}

	/**
	 * Get the property string collection.
	 * 
	 * @param name
	 *            property name to evaluate
	 * @return the string collection
	 * @exception WorkteamException
	 *                any related error
	 **/
	public Collection getPropertyValueCollection(String name) throws WorkteamException
	{
		Collection result = null;
		TypeDescription td = getTypeDescription();
		com.torrono.cms.api.workteam.PropertyDescription pd = td.getPropertyDescription(name);
		// For validated properties this always returns a Collection, even when singular: size 0
		// when unset, otherwise 1.
		if (pd.isTrusteeValidated() || pd.isMetadataValidated() || pd.isCategoryValidated())
		{
			result = getMetadataPropertyValue(pd);
		}
		else
		{
			result = myItem.getPropertyValueCollection(name);
		}
		return result;
	}

	/**
	 * Get the metadata property value
	 * 
	 * @param pd
	 *            the PropertyDescription object to get
	 * @return a Collection object representing metadata
	 **/
	private Collection getMetadataPropertyValue(com.torrono.cms.api.workteam.PropertyDescription pd) throws WorkteamException
	{
		Vector sids;
		if (pd.isMultiValued())
		{
			// Copied into a Vector so the fetch helpers below get a list of SIDs in both the
			// single and the multi case.
			sids = new Vector(myItem.getPropertyValueCollection(pd.getName()));
		}
		else
		{
			Object value = myItem.getPropertyValue(pd.getName());
			sids = new Vector();
			if (value == null)
			{
				// Returning early means the fetch helpers never receive an empty list for a
				// singular property.
				return sids; // return empty list.
			}
			else sids.addElement(myItem.getPropertyValue(pd.getName()));
		}

		// The cast requires the description to come from this package's TypeDescriptionImpl. Any
		// other PropertyDescription implementation throws ClassCastException.
		PropertyDescriptionImpl pdImpl = (PropertyDescriptionImpl) pd;
		// return category list associated with property
		if (pd.isCategoryValidated())
		{
			// Flags are tested in order: category, then metadata, then trustee. The first match
			// decides how SIDs are resolved.
			String typeName = pdImpl.getCategoryTypeName(getContext().getItLibrary());
			return CategoryImpl.fetchCategories(getContext(), typeName, sids);
		}

		// return metadata list associated with property
		if (pd.isMetadataValidated())
		{
			Long typeSID = ((PropertyDescriptionImpl) pd).getMetadataTypeSID();
			Long trusteeTypeSID = getContext().getJOMLibrary().getMetadataTypeDescription("BASE::DIT_TRUSTEE").getSID();
			// A metadata-validated property whose metadata type is BASE::DIT_TRUSTEE holds trustee
			// SIDs, so it is resolved as trustees instead of metadata records.
			if (typeSID.equals(trusteeTypeSID))
			{
				// return all trustees
				return TrusteeImpl.getAllTrustees(getContext(), sids, null);
			}
			String typeName = pdImpl.getMetadataTypeName(getContext().getItLibrary());
			return MetadataImpl.fetchMetadata(getContext(), typeName, sids);
		}

		// return trustee list associated with property
		if (pd.isTrusteeValidated())
		{
			return TrusteeImpl.getAllTrustees(getContext(), sids, null);
		}
		// Reached only when none of the three flags is set. The callers in this class call this
		// only when one of them is.
		return null;
	}

	/**
	 * Set the property value.
	 * 
	 * @param name
	 *            property name
	 * @param value
	 *            the new property value. Accepts String (singular); String[] or Collection of Strings (multi); ItemBaseImpl (singular); ItemBaseImpl[] or
	 *            Collection of ItemBaseImpl (multi), which are stored as SIDs; other values are passed through unchanged
	 * @exception WorkteamException
	 *                any related error
	 **/
	public void setPropertyValue(String name, Object value) throws WorkteamException
	{
		// A null value is passed straight to the JOM item, which is how setPropertyValueNull
		// clears a property.
		if (value != null)
		{
			boolean isItem = false;
			Vector newValueV = new Vector();
			if (value.getClass().isArray() == true)
			{
				// A primitive array such as int[] fails this cast with ClassCastException.
				Object[] aValue = (Object[]) value;
				// The element type is judged from the first element only. A later element of
				// another type throws ClassCastException. Empty arrays, and arrays of other types,
				// are passed on unchanged as the array itself.
				if (aValue.length > 0 && aValue[0] instanceof ItemBaseImpl)
				{
					for (int i = 0; i < aValue.length; i++)
					{
						ItemBaseImpl newValueItem = (ItemBaseImpl) aValue[i];
						newValueV.addElement(newValueItem.getSID());
					}
					value = newValueV;
				}
				else if (aValue.length > 0 && aValue[0] instanceof String)
				{
					for (int i = 0; i < aValue.length; i++)
					{
						// The library flag is read per element. When it is not set, each string is
						// rewritten through SafeString before storing.
						if (((com.torrono.cms.api.workteam.impl.LibraryImpl) getContext().getItLibrary()).isSafeStringDisabled())
						{
							newValueV.addElement(aValue[i]);
						}
						else
						{
							String newValue = new SafeString((String) (aValue[i])).toString();
							newValueV.addElement(newValue);
						}
					}
					value = newValueV;
				}
			}
			else if (value instanceof Collection)
			{
				Collection cValue = (Collection) value;
				// An empty collection, or one whose first element is neither an item nor a String,
				// is passed on unchanged.
				if (cValue.size() > 0)
				{
					Iterator iter = cValue.iterator();
					Object newValueItem = iter.next();
					if (newValueItem instanceof ItemBaseImpl)
					{
						iter = cValue.iterator();
						while (iter.hasNext())
						{
							newValueItem = iter.next();
							newValueV.addElement(((ItemBaseImpl) newValueItem).getSID());
						}
						value = newValueV;
					}
					else if (newValueItem instanceof String)
					{
						iter = cValue.iterator();
						while (iter.hasNext())
						{
							if (((com.torrono.cms.api.workteam.impl.LibraryImpl) getContext().getItLibrary()).isSafeStringDisabled())
							{
								newValueV.addElement((String) iter.next());
							}
							else
							{
								String newValue = new SafeString((String) iter.next()).toString();
								newValueV.addElement(newValue);
							}

						}
						value = newValueV;
					}
				}
			}
			else if (value instanceof ItemBaseImpl)
			{
				ItemBaseImpl newValueItem = (ItemBaseImpl) value;
				value = newValueItem.getSID();
			}
			else if (value instanceof String && !((com.torrono.cms.api.workteam.impl.LibraryImpl) getContext().getItLibrary()).isSafeStringDisabled())
			{
				value = new SafeString((String) value).toString();
			}
		}
		myItem.setPropertyValue(name, value);
	}

	/**
	 * Set the property string value.
	 * 
	 * @param name
	 *            property name
	 * @param value
	 *            the new string value
	 * @exception WorkteamException
	 *                any related error
	 **/
	public void setPropertyValueString(String name, String value) throws WorkteamException
	{
		setPropertyValue(name, value);
	}

	/**
	 * Set the property string collection.
	 * 
	 * @param name
	 *            property name
	 * @param value
	 *            the new Collection value
	 * @exception WorkteamException
	 *                any related error
	 **/
	public void setPropertyValueCollection(String name, Collection value) throws WorkteamException
	{
		setPropertyValue(name, value);
	}

	/**
	 * Set the NAME property for the current Item. Documents, Contents and Attachments use the APP::NAME property, all other items BASE::NAME.
	 * 
	 * @param name
	 *            name to set
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void setName(String name) throws WorkteamException
	{
		// Documents, contents and attachments store the name in APP::NAME, and everything else in
		// BASE::NAME. getName must keep the same split.
		if ((getItem() instanceof Document) || (getItem() instanceof Content) || (getItem() instanceof Attachment))
		{
			setPropertyValue(DOCUMENT_CONTENT_NAME, name);
		}
		else
		{
			setPropertyValue(NAME, name);
		}
	}

	/**
	 * Get the NAME property value
	 * 
	 * @return String name The name property
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public String getName() throws WorkteamException
	{
		String name;
		if ((getItem() instanceof Document) || (getItem() instanceof Content) || (getItem() instanceof Attachment))
		{
			name = (String) getPropertyValue(DOCUMENT_CONTENT_NAME);
		}
		else
		{
			name = (String) getPropertyValue(NAME);
		}
		return name;
	}

	/**
	 * Set the text of the DESCRIPTION property.
	 * 
	 * @param text
	 *            the text to set
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void setDescription(String text) throws WorkteamException
	{
		// The split differs from the name rule: documents use BASE::DESCRIPTION here, while
		// contents, attachments and other items use APP::DESCRIPTION.
		if ((getItem() instanceof Document) || (getItem() instanceof Workspace) || (getItem() instanceof SecurityPolicy))
		{
			setPropertyValue(DESCRIPTION, text);
		}
		else
		{
			setPropertyValue(CON_DESCRIPTION, text);
		}
	}

	/**
	 * Get the contents of the DESCRIPTION property
	 * 
	 * @return String the text of the DESCRIPTION property
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public String getDescription() throws WorkteamException
	{
		if ((getItem() instanceof Document) || (getItem() instanceof Workspace) || (getItem() instanceof SecurityPolicy))
		{
			return (String) getPropertyValue(DESCRIPTION);
		}
		else
		{
			return (String) getPropertyValue(CON_DESCRIPTION);
		}
	}

	/**
	 * Set the OWNER property for the current Item. The parameter must be a User object backed by a Trustee.
	 * 
	 * @param owner
	 *            a User object representing the new OWNER property
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public void setOwner(User owner) throws WorkteamException
	{
		// owner must be a UserImpl. Another User implementation throws ClassCastException, and
		// null throws NullPointerException. The trustee SID is stored, not the object.
		if (myItem instanceof Workspace)
		{
			setPropertyValue(WORKSPACE_OWNER, ((UserImpl) owner).getJOMTrustee().getSID());
		}
		else if (myItem instanceof Content)
		{
			setPropertyValue(CONTENT_OWNER, ((UserImpl) owner).getJOMTrustee().getSID());
		}
		else
		{
			setPropertyValue(OWNER, ((UserImpl) owner).getJOMTrustee().getSID());
		}
	}

	/**
	 * Get the OWNER property for the current Item
	 * 
	 * @return User The User object referenced
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public User getOwner() throws WorkteamException
	{
		if (myItem instanceof Workspace)
		{
			// The cast to User relies on the owner property being validated, so getPropertyValue
			// returns a resolved trustee instead of a raw SID.
			return (User) getPropertyValue(WORKSPACE_OWNER);
		}
		else if (myItem instanceof Content)
		{
			return (User) getPropertyValue(CONTENT_OWNER);
		}
		else
		{
			return (User) getPropertyValue(OWNER);
		}
	}

	/**
	 * Get the a boolean that is true if the Logged On Trustee is the Trustee specified in this objects OWNER property.
	 * 
	 * @return True if the loggedOnUser is the owner of this item.
	 * @throws WorkteamException
	 *             any metadata related error
	 **/
	public Boolean getIsLoggedOnUserOwner() throws WorkteamException
	{
		// An item with no owner set makes getOwner() return null, so this throws
		// NullPointerException.
		return new Boolean(getOwner().equals(getContext().getItLibrary().getLoggedOnUser()));
	}

	public boolean getIsLoggedOnUserOwner_b() throws WorkteamException
	{
		return getOwner().equals(getContext().getItLibrary().getLoggedOnUser());
	}

	/**
	 * Get the numeric identifier for this object
	 * 
	 * @return Integer the internal SID representing this object
	 **/
	public Integer getSID()
	{
		return myItem.getSID();
	}

	/**
	 * Get the JOM type description SID associated with the passed type name
	 * 
	 * @param typeName
	 *            name of the type whose SID is required
	 * @return Long SID of the JOM type description for the passed type name
	 * @exception JomException
	 *                any JOM related error
	 **/
	protected Long getTypeSID(String typeName) throws JomException
	{
		// Looks up document types only. Content types need getContentTypeSID.
		Library lib = getContext().getJOMLibrary();
		com.torrono.cms.t2.jom.ifc.TypeDescription td = lib.getDocumentTypeDescription(typeName);
		return td.getSID();
	}

	/**
	 * Get the JOM type description SID associated with the passed type name
	 * 
	 * @param typeName
	 *            name of the type whose SID is required
	 * @return Long SID of the JOM type description for the passed type name
	 * @exception JomException
	 *                any JOM related error
	 **/
	protected Long getContentTypeSID(String typeName) throws JomException
	{
		Library lib = getContext().getJOMLibrary();
		com.torrono.cms.t2.jom.ifc.TypeDescription td = lib.getContentTypeDescription(typeName);
		return td.getSID();
	}

	public void setContext(Context context)
	{
		myContext = context;
	}

	public Context getContext()
	{
		return myContext;
	}

	/**
	 * This is an interim method that allows access to the wrapped JOM object.
	 * 
	 * @return the JOM object that is encapsulated by this Impl wrapper
	 **/
	public Item getItem()
	{
		return myItem;
	}

	/**
	 * Returns a boolean indicating whether or not this object exists on the server.
	 * 
	 * @return true if this object exists on the server.
	 * @throws WorkteamException
	 **/
	public boolean exists() throws WorkteamException
	{
		return !getSID().equals(Item.NULL_SID);
	}

	public com.torrono.cms.api.workteam.Library getLibrary()
	{
		return getContext().getItLibrary();
	}

	public boolean equals(Object o)
	{
		try
		{
			if (o != null && getClass() == o.getClass())
			{
				ItemBaseImpl oItem = (ItemBaseImpl) o;

				// Equal means same concrete class, same library name and same SID. Two unsaved
				// items of one class in one library both carry NULL_SID and therefore compare
				// equal. A WorkteamException while reading the library name counts as not equal.
				return (getLibrary().getName().equals(oItem.getLibrary().getName())) && oItem.getItem().getSID().equals(getItem().getSID());
			}
		}
		catch (WorkteamException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns a hash code for this object based on its SID
	 * @return hash code.
	 */
	public int hashCode()
	{
		// Uses the SID only. Objects equal under equals() share a SID, so they hash alike. Items
		// from different libraries with the same SID collide but are not equal.
		return getItem().getSID().hashCode();
	}
}
