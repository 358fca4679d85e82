package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchFieldTypeException;
import com.torrono.cms.exceptions.library.NoSuchPropertyException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationship;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationshipCol;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;

import java.util.Enumeration;

/**	An implementation of {@link PropertyDescription}.
 */
class PropertyDescriptionImpl implements PropertyDescription
{
	
	private DictionaryField myDictionaryField;
	private LibraryContext myContext;

	private PropertyDescriptionImpl()
	{

	}

	PropertyDescriptionImpl(LibraryContext context, DictionaryField df)
	{
		myDictionaryField = df;
		myContext = context;
	}

	/**
	 * The copy shares the same DictionaryField and LibraryContext objects as the source.
	 */
	PropertyDescriptionImpl(PropertyDescriptionImpl prop)
	{
		myDictionaryField = prop.myDictionaryField;
		myContext = prop.myContext;
	}

	public Long getSID()
	{
		// A new Long is made on each call, so compare the results with equals, not ==.
		return new Long(myDictionaryField.getSID());
	}

	public int getNamespace()
	{ 
		return myDictionaryField.getNamespace(); 
	}

	public String getName()
	{
		return myDictionaryField.getName().getFullName();
	}

	public String getShortName()
	{
		return myDictionaryField.getName().getName();
	}

	/** This method is no longer supported.
	 */
	public String getDescription()
	throws RuntimeException
	{
		// This always throws, whatever the field.
		throw new RuntimeException("getDescription no longer supported on PropertyDescription.");
	}

	public Class getPropertyClass()
	throws GeneralException
	{
		Class result = null;
		String className = null;

		int fieldType = myDictionaryField.getFieldType();

		// maps the dictionary field type code to its Java value class
		switch(fieldType)
		{
			case 1:
				className =  "java.lang.Short";
				break;
			case 2:
				className =  "java.lang.Integer";
				break;
			case 3:
				className =  "java.lang.Float";
				break;
			case 4:
				className =  "java.lang.Boolean";
				break;

			case 5:
			case 6:
			case 7:
				className =  "java.lang.String";
				break;

			case 8:
				className =  "java.util.Date";
				break;
			case 9:
				className =  "java.lang.Long";
				break;
		}
		if (className==null)
		{
			String message = "Class not found for Dictionary Field Type " + fieldType;
			throw new NoSuchFieldTypeException(message);
		}


		try
		{
			// Every name above is a core platform class, so this catch is reached only if the
			// mapping is changed to a class that is not present.
			result = Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			String message = "Class not found for "+className +  " " + e.getMessage();
			throw new NoSuchFieldTypeException(message);
		}

		return result;
	}

	/** Gets a PropertyDescription.ACCESS_X value for the
		field that this PropertyDescription represents.
		@return A PropertyDescription.ACCESS_X value.
	 */
	public int getAccessType()
	{
		return myDictionaryField.getAccessType();
	}

	/** Returns the physical DB storage length for the field
		represented by this PropertyDescription
		@return the physical DB storage length for the field
		represented by this PropertyDescription
	 */
	public int getFieldLength()
	{
		return myDictionaryField.getFieldLength();
	}

	/** Returns the string storage type for the field represented
		by this PropertyDescription, or -1 if the field is not
		a string field.
		@return the string storage type for the field represented
		by this PropertyDescription, or -1 if the field is not
		a string field.
	 */
	public int getStringStorageType()
	{
		// Fixed or variable strings report their own storage type. Field type 6 otherwise reports
		// 3, and every other type reports -1.
		if (myDictionaryField.isFixedOrVarString())
			return myDictionaryField.getStringStorage();
		if (myDictionaryField.getFieldType()==6)
			return 3;
		else
			return -1;
	}

	/** Returns true if the field that this PropertyDescription represents
		enabled, false otherwise.
		@return true if this field is enabled, false otherwise.
	 */
	public boolean isEnabled()
	{
		return myDictionaryField.getIsEnabled();
	}

	/** Returns true if the field that this PropertyDescription represents
		multi-valued, false otherwise.
		@return true if this field is multi-valued, false otherwise.
	 */
	public boolean isMultiValued()
	{
		return myDictionaryField.getIsMultiValued();
	}

	/** Returns true if the field that this PropertyDescription represents
		nullable, false otherwise.
		@return true if this field is nullable, false otherwise.
	 */
	public boolean isNullable()
	{
		return myDictionaryField.getIsNullable();
	} 


	/** Returns true if the field that this PropertyDescription represents
		is metadata validated, false otherwise.  
		
		@return true if this field is metadata validated, false otherwise.
		
		@throws GeneralException
	 */
	public boolean isMetadataValidated()
	throws GeneralException
	{
		Long sid = getSID();
		
		CMSDictionary dictionary = myContext.getDictionary();

		boolean result = dictionary.isMetadataValidated(sid);

		return result;
	}

	/** Returns true if the field that this PropertyDescription represents
		is category validated, false otherwise.  
		@return true if this field is category validated, false otherwise.
		@throws GeneralException
	 */
	public boolean isCategoryValidated()
	throws GeneralException
	{
		Long sid = getSID();

		CMSDictionary dictionary = myContext.getDictionary();
		
		boolean result = dictionary.isCategoryValidated(sid);

		return result;
	}

	/** Returns the SID of the metadata type that this field is validated against.
		If no metadata type is found for this field, then this method will return null.
		@return the metadata SID.
		@throws GeneralException
	 */
	public Long getMetadataTypeSID()
	throws GeneralException
	{
		CMSDictionary dictionary = myContext.getDictionary();

		DictionaryTable table = myDictionaryField.getTable();

		Long result = null;
		// Check to see if there is a metadata relationship implementing the table this field belongs to
		CMSMetadataRelationship mdaRel =
			dictionary.findMetadataRelationshipByImplementingTable(table);
		
		// A metadata relationship on the field's table takes precedence. If one exists but none of
		// its columns match this field, null is returned and the validated-field lookup is not
		// tried.
		if (mdaRel == null)
		{
			// If not, then check to see if there is a metadata table that this field is validated against.
			CMSMetadataTable mt = dictionary.findMetadataTableByValidatedFieldSID(getSID());
			if (mt!=null)
				result = new Long(mt.getSID());
		}
		else
		{
			// We have a metadata relationship, now we match this field
			// against the metadata relationship columns to find this object.
			ListProperty lstEntry = mdaRel.getTableList();

			Enumeration enumEntry = lstEntry.elements();

			// The loop stops at the first column whose field SID matches.
			while (enumEntry.hasMoreElements() && (result==null))
			{
				CMSMetadataRelationshipCol entry = (CMSMetadataRelationshipCol)enumEntry.nextElement();
				Long fieldSID = entry.getMetadataRelationshipTableColRSIDProperty().getLongObject();
				// This uses equals because getSID returns a new Long on each call.
				if (fieldSID.equals(getSID()))
					result = entry.getMetadataTableRSIDProperty().getLongObject();
			}
		}
		
		return result;
	} 

	/**	Converts an array of PropertyDescription objects into a ListProperty
		holding the SID of each one as a LongProperty.
		
		@param array The PropertyDescription array to inspect
		@return a ListProperty of the SIDs of the input array
		of PropertyDescription objects.
	 */
	static ListProperty convertArrayToListProperty(PropertyDescription[] array)
	{
		ListProperty result = new ListProperty();

		// A null array throws NullPointerException, and an empty array gives an empty list. SIDs
		// keep the order of the array.
		for(int i =0;i<array.length; i++)
		{
			PropertyDescription pd = array[i];
			Long sid = pd.getSID();

			LongProperty lp = new LongProperty(sid);
			result.addProperty(lp);
		} 
		return result;
	}

	/**	#getIsInheritedPropertyDescription() can be used to get a
		PropertyDescription representing the Is Inherited property
		associated with this PropertyDescription, if such a property exists.
		@return boolean value that is true if this PropertyDescription
		is inheritable and hence supports the notion of inherited properties.
		Returns false otherwise.
		@see #getIsInheritedPropertyDescription() 
	 */
	public boolean isInheritable()
	{
		return myDictionaryField.getIsInheritable();
	}

	/**	#isInheritable() can be used to check to see if this PropertyDescription
		supports inherited properties.
		@return a PropertyDescription objects representing the is inherited 
		property associated with this PropertyDescription.
		@throws NoSuchPropertyException
			Thrown if #isInheritable() == false
		@see #isInheritable() 
	 */
	public PropertyDescription getIsInheritedPropertyDescription()
	throws NoSuchPropertyException
	{
		PropertyDescription result = null;
		// A field that is not inheritable throws here rather than returning null.
		if (myDictionaryField.getIsInheritable())
		{
			CMSDictionary dictionary = myContext.getDictionary();
			DictionaryField isInheritedField = dictionary.getIsInheritedField(
				new Long(myDictionaryField.getSID()));
			
			// The new description shares this description's context.
			result = new PropertyDescriptionImpl(myContext, isInheritedField);
		}
		else
		{
			throw new NoSuchPropertyException("Is Inherited Property for " + getName() + " does not exist.");
		}

		return result;
	}


	/** Returns true if the field that this PropertyDescription represents
		is trustee validated, false otherwise.  
		@return true if this field is trustee validated, false otherwise.
		@throws GeneralException
	 */
	public boolean isTrusteeValidated()
	throws GeneralException
	{
		Long sid = getSID();

		CMSDictionary dictionary = myContext.getDictionary();
		
		boolean result = dictionary.isTrusteeValidated(sid);

		return result;
	}

	/** Returns true if the field that this PropertyDescription represents
		is metadata, category, or trustee validated, false otherwise.  
		@return true if this field is metadata, category, or trustee validated,
		false otherwise.
		@throws GeneralException
	 */
	public boolean isValidated()
	throws GeneralException
	{
		// The checks short-circuit in the order trustee, metadata, category. Once one is true, or
		// one throws, the later ones are not called.
		boolean result = isTrusteeValidated()||isMetadataValidated()||isCategoryValidated();

		return result;
	}
}
