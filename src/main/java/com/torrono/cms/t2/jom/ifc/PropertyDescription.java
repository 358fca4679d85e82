package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchPropertyException;

/**
 * The Interface for the Property Description block represents an
 * individual Property Description block that defines that particular
 * aspect of DDefinition information.
 * <p>
 * In  mvas classes we had quite a complex class hierarchy
 *  where e.g. userPropertyDescription was inheriting from PropertyDescription.
 * We found it confusing. Here we like to have it in just two handles.
 * </p>
 * 
 * 
 */

public interface PropertyDescription {
	/**
	 * Provide constants
	 * 
	 * There is a closed set of namespaces on the maximizer engine side. We do
	 * not expect it to change in near future, so there is no any factory or
	 * other method that automatically creates this mapping. The lowest and
	 * highest values are actually used.
	 */
	public static class NamespaceConstants
	{
		/**
		 * NOTFOUND_NAMESPACE and NULL_NAMESPACE are both -1, so a -1 value cannot tell a missing
		 * namespace from a null one.
		 */
		public static final int NOTFOUND_NAMESPACE = -1;

		/**
		 * The values 0, 1 and 2 match the flags listed on getNamespace: base definition, identical
		 * app definition and extension.
		 */
		public static final int BASE_NAMESPACE = 0;

		public static final int APP_NAMESPACE = 1;

		public static final int EXT_NAMESPACE = 2;
		
		public static final int NULL_NAMESPACE = -1;

		/**
		 * The valid range is inclusive, 0 to 2, the same as BASE_NAMESPACE to EXT_NAMESPACE. A
		 * range check reads value >= MIN_NAMESPACE && value <= MAX_NAMESPACE. Change these bounds
		 * together with any new namespace constant.
		 */
		public static final int MIN_NAMESPACE = 0;

		public static final int MAX_NAMESPACE = 2;

		/**
		 * The private constructors here and in the nested classes below keep these constant
		 * holders from being instantiated from outside.
		 */
		private NamespaceConstants()
		{
		}
	};
        
	
	
	/**
	 * Possible metadata property access types, defined in T2.
	 * don't allow to have the Common and Base here, because those are logic grouping that are not
	 * practical to be used in the application code.
	 * 
	 */
	public static class AccessTypes
	{
		/** 
	     * Access types
	     */
		public static final int SystemAccessType = 1; /* (propertyUsage_ & SystemTableFlag)  */
		/**
		 * Only 1 and 2 are defined, so 0 or any other value matches neither access type.
		 */
		public static final int UserAccessType =  2; /* (propertyUsage_ & UserTableFlag)  */

		
		
		
		private AccessTypes()
		{
		}
	};


        /**
	 * Possible metadata property schema defined StringStorage types.
	 * Pseudo constant types for naming stringStorage types.
	 * 
	 * "Does not apply" has a value of -1 instead of 0
	 * because the latter is used for the "preserve case"
	 * style.
	 */
	public static class StringStorageTypes
	{
		/**
		 *  -1 means 'is not String'.
		 */
		public final static int DoesNotApply = -1;

		/**
		 *  Generic string - upper case.
		 */
		public final static int UpperCase = 1;
		
		/**
		 *  Generic string - lower case.  
		 */
		public final static int LowerCase = 2;
		
		/**
		 *  Generic string - mixed case.
		 */
		public final static int MixedCase = 3;

		
		/**
		 * No constant names 0, which the class comment reserves for the preserve-case style.
		 * DoesNotApply uses -1 so that it does not collide with 0.
		 */
		private StringStorageTypes()
		{
		}
	};

    /**
     *  Get the property SID.
     *
     */
    Long getSID();

    /**
     *  Get the property namespace specification flag.
     *  Property namespace specification:
     *  	0 - predefined by base definition T2.
     *      1 - identical definition in both the 'real'
     *          and 'local' app definitions.
     *      2 - extension definition (limited to the
     *          'local' app definition).
     *  db = -6 No Namespace field in db.vcResourcedef
     */
    int getNamespace();

    /**
     *  Getname
     */
    String getName();

   /**
    * Gets the name that must be displayed in all property-based grammar
    * strings associated with this property. For example, if the property is
    * "Author" the short name might be "AUT".
    */
    String getShortName();

    /**
     *  Class values as name strings defined in the constants.
     */
    Class getPropertyClass() throws GeneralException;

    /**
     * Get the property access type.
     *
     */
    int getAccessType();

    /**
     *  Get the property field length.
     *
     */
    int getFieldLength();

    /**
     *  Get the property stringStorage.
     */
    int getStringStorageType();

    /**
     *  Get whether this property is enabled.
     *
     */
    boolean isEnabled();

    /**
     *  Get whether this property can have
     *  more than one value
     *
     */
    boolean isMultiValued();

    /**
     *  Get whether this property is nullable (defaults to true).
     *
     */
    boolean isNullable();

    /**
     *  Get whether this property is validated.
     *
     */
    boolean isMetadataValidated() throws GeneralException;
    
    /**
     * Category and trustee counterparts of isMetadataValidated. Like it, and unlike isEnabled or
     * isNullable, they may throw GeneralException.
     */
    boolean isCategoryValidated() throws GeneralException;
    
    boolean isTrusteeValidated() throws GeneralException;
    
   boolean isValidated() throws GeneralException;


    /**
     * Get the property metadata type ID.
     *
     */
    Long getMetadataTypeSID() throws GeneralException;

    /**
     * Pairs with getIsInheritedPropertyDescription, whose comment says it yields null for system
     * or inherited properties.
     */
    boolean isInheritable();

    /* Get property description referencing inherited property
     *
     * Property description null for system or inherited property
     * For regular props inherited SID of its ref
    */
    PropertyDescription getIsInheritedPropertyDescription() throws NoSuchPropertyException;

	/***************************************************************************
	 * PREDEFINED CONSTANT STRINGS for naming property Class types.
	 *
	 * These map app specific labels to the property's defined
	 * storage mechanism.
	 */
 
        /** null or undefined predefined MAXIMIZER System table entities. **/
	public static final String CLASS_NULL = "java.lang.Void";
	/** 16 bit value (i.e. -32768 to 32768) predefined MAXIMIZER System table entities. **/
	public static final String CLASS_SHORT = "java.lang.Short";
	/** 32 bit value (i.e. -2147483648 to +2147483647) defined MAXIMIZER numbers. **/
	public static final String CLASS_INT = "java.lang.Integer";
	/**
	 * 64-bit value, from -9223372036854775808 to 9223372036854775807. All CLASS_ strings are fully
	 * qualified JDK class names, so they compare directly with getPropertyClass().getName() and
	 * can be loaded with Class.forName.
	 */
	public static final String CLASS_LONG = "java.lang.Long";
	/** 32 bit value (i.e. -3.4028237E+38 to 3.4028237E+38) predefined MAXIMIZER System numbers. **/
	public static final String CLASS_FLOAT = "java.lang.Float"; /* same as PLATFORM FLOAT COLUMNS */
	/** 1 bit (i.e. TRUE 1 or FALSE 0) predefined constant. **/
	public static final String CLASS_BOOL = "java.lang.Boolean";
	/** 0-255 character string predefined MAXIMIZER System table entities. **/
	public static final String CLASS_STRING = "java.lang.String";
	/** A point in time predefined MAXIMZER System Defintions. **/
	public static final String CLASS_DATETIME = "java.util.Date" ; /* same as PLATFORM DATETIME */

}
