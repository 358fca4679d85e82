package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * <b>CMSMetadataValidation</b> specifies a database field (in a metadata table)
 * whose values are validated against another table element.
 */
 
public class CMSMetadataValidation extends NamedMapProperty {

	/**
	 * Constructs an empty <b>CMSMetadataValidation</b>.
	 */
	public CMSMetadataValidation() {
		// The property fields declared at the end of the class are initialized before this body
		// runs, so initialize() registers real objects, not nulls.
		initialize();
	}

	/**
	 * Constructs <b>CMSMetadataValidation</b> with values.
	 */
	public CMSMetadataValidation( DictionaryName dnName_,
								  String desc_ ) {
		// Registration comes first, so the map already holds every property before the name and
		// description are set.
		initialize();

		setDictionaryName( dnName_ );
		setDescription( desc_ );
	}

	/**
	 * Returns type of <b>CMSMetadataValidation</b>.
	 */
	public int getPropertyType() {
		// Type code for this class. It differs from the 4001 returned by CMSRelationshipType, so
		// this value alone tells the two apart.
		return CMSMetadataValidationPropertyType;
	}

	/**
	 * Initialize the NamedMapProperty
	 */
	protected void initialize() {
		// Each key is bound to the property object itself, not to its current value, so later
		// setters change what the map holds without another insert. m_sid, m_name, m_description
		// and m_namespace are not declared here and come from the superclass chain.
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$SID_KEY, m_sid );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$NAME_KEY, m_name );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$DESCRIPTION_KEY, m_description );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$VALIDATED_TABLE_RSID_KEY, m_validatedTableRSID );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$VALIDATED_FIELD_RSID_KEY, m_validatedFieldRSID );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$MDA_TABLE_RSID_KEY, m_mdaTableRSID );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$MDA_UNIQUE_FIELD_RSID_KEY, m_mdaUniqueFieldRSID );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$NAMESPACE_KEY, m_namespace );
		insert( SchemaDefines202.CMS_METADATA_VALIDATION$MDA_ENABLED_FIELD_RSID_KEY, m_mdaEnabledFieldRSID );
	}

	/**
	 * Returns the content metadata validation table record serial ID (RSID) i.e., the table with the field that has validation.
	 * @return the validation table record serial ID (RSID).
	 */
	public long getValidatedTableRSID() {
		// The return type leaves no room for null; call isValidatedTableRSIDNull first to tell an
		// unset value from a stored number.
		return( m_validatedTableRSID.getData() );
	}

	/**
	 * Returns the content metadata validation table record serial ID (RSID) property i.e., the table with the field that has validation.
	 * @return the validation table record serial ID (RSID) property.
	 */
	public LongProperty getValidatedTableRSIDProperty() {
		// Returns the live field, not a copy, so changing it changes this object and the map entry
		// registered in initialize().
		return( m_validatedTableRSID );
	}

	/**
	 * Sets the content metadata validation table record serial ID (RSID) i.e., the table with the field that has validation.
	 * @param validatedTableRSID_ the validation table record serial ID (RSID).
	 */
	public void setValidatedTableRSID( long validatedTableRSID_ ) {
		m_validatedTableRSID.setData( validatedTableRSID_ );
	}

	/**
	 * Sets the content metadata validation table record serial ID (RSID) property i.e., the table with the field that has validation.
	 * @param validatedTableRSID_ the validation table record serial ID (RSID)  property.
	 */
	public void setValidatedTableRSID( LongProperty validatedTableRSID_ ) {
		// Copies into the existing property instead of assigning the field; assigning would leave
		// the map holding the old object while the accessors used the new one.
		m_validatedTableRSID.copy( validatedTableRSID_ );
	}

	/**
	 * Set the content metadata validation table record serial ID (RSID) to null.
	 */
	public void setValidatedTableRSIDNull() {
		m_validatedTableRSID.setNull();
	}

	/**
	 * Check if the content metadata validation table record serial ID (RSID) is null.
	 */
	public boolean isValidatedTableRSIDNull() {
		return( m_validatedTableRSID.isNull() );
	}

	/**
	 * Returns the Content Metadata Validation field record serial ID (RSID).
	 * @return the metadata validation field record serial ID (RSID).
	 */
	public long getValidatedFieldRSID() {
		// Same rules as the table RSID accessors: check the null flag before trusting the long,
		// and the property overloads copy into the registered object.
		return( m_validatedFieldRSID.getData() );
	}

	/**
	 * Returns the Content Metadata Validation field record serial ID (RSID) property.
	 * @return the metadata validation field  record serial ID (RSID) property.
	 */
	public LongProperty getValidatedFieldRSIDProperty() {
		return( m_validatedFieldRSID );
	}

	/**
	 * Sets the Content Metadata Validation field record serial ID (RSID).
	 * @param validatedFieldRSID_ the metadata validation field record serial ID (RSID).
	 */
	public void setValidatedFieldRSID( long validatedFieldRSID_ ) {
		m_validatedFieldRSID.setData( validatedFieldRSID_ );
	}

	/**
	 * Sets the Content Metadata Validation field record serial ID (RSID) property.
	 * @param validatedFieldRSID_ the metadata validation field record serial ID (RSID)  property.
	 */
	public void setValidatedFieldRSID( LongProperty validatedFieldRSID_ ) {
		m_validatedFieldRSID.copy( validatedFieldRSID_ );
	}

	/**
	 * Set the Content Metadata Validation field record serial ID (RSID) to null.
	 */
	public void setValidatedFieldRSIDNull() {
		m_validatedFieldRSID.setNull();
	}

	/**
	 * Check if the Content Metadata Validation field record serial ID (RSID) is null.
	 */
	public boolean isValidatedFieldRSIDNull() {
		return( m_validatedFieldRSID.isNull() );
	}

	/**
	 * Returns the metadata table record serial ID (RSID) that maps to this content table.
	 * @return the metadata table record serial ID (RSID).
	 */
	public long getMdaTableRSID() {
		// Same rules as the accessors above: the long getter cannot signal null, and the property
		// getter hands out the live field.
		return( m_mdaTableRSID.getData() );
	}

	/**
	 * Returns the metadata table record serial ID (RSID) property that maps to this content table.
	 * @return the metadata table record serial ID (RSID) property.
	 */
	public LongProperty getMdaTableRSIDProperty() {
		return( m_mdaTableRSID );
	}

	/**
	 * Sets the metadata table record serial ID (RSID) that maps to this content table.
	 * @param mdaTableRSID_ the metadata table record serial ID (RSID).
	 */
	public void setMdaTableRSID( long mdaTableRSID_ ) {
		m_mdaTableRSID.setData( mdaTableRSID_ );
	}

	/**
	 * Sets the metadata table record serial ID (RSID) property that maps to this content table.
	 * @param mdaTableRSID_ the metadata table record serial ID (RSID)  property.
	 */
	public void setMdaTableRSID( LongProperty mdaTableRSID_ ) {
		m_mdaTableRSID.copy( mdaTableRSID_ );
	}

	/**
	 * Set the metadata table record serial ID (RSID) to null.
	 */
	public void setMdaTableRSIDNull() {
		m_mdaTableRSID.setNull();
	}

	/**
	 * Check if the metadata table record serial ID (RSID) is null.
	 */
	public boolean isMdaTableRSIDNull() {
		return( m_mdaTableRSID.isNull() );
	}

	/**
	 * Returns the metadata unique field record serial ID (RSID).
	 * @return the metadata unique field record serial ID (RSID).
	 */
	public long getMdaUniqueFieldRSID() {
		// Same rules as the accessors above: check isMdaUniqueFieldRSIDNull before relying on this
		// value.
		return( m_mdaUniqueFieldRSID.getData() );
	}

	/**
	 * Returns the metadata unique field record serial ID (RSID) property.
	 * @return the metadata unique field record serial ID (RSID) property.
	 */
	public LongProperty getMdaUniqueFieldRSIDProperty() {
		return( m_mdaUniqueFieldRSID );
	}

	/**
	 * Sets the metadata unique field record serial ID (RSID).
	 * @param mdaUniqueFieldRSID_ the metadata unique field record serial ID (RSID).
	 */
	public void setMdaUniqueFieldRSID( long mdaUniqueFieldRSID_ ) {
		m_mdaUniqueFieldRSID.setData( mdaUniqueFieldRSID_ );
	}

	/**
	 * Sets the metadata unique field record serial ID (RSID) property.
	 * @param mdaUniqueFieldRSID_ metadata unique field record serial ID (RSID) property.
	 */
	public void setMdaUniqueFieldRSID( LongProperty mdaUniqueFieldRSID_ ) {
		m_mdaUniqueFieldRSID.copy( mdaUniqueFieldRSID_ );
	}

	/**
	 * Set the metadata unique field record serial ID (RSID) to null.
	 */
	public void setMdaUniqueFieldRSIDNull() {
		m_mdaUniqueFieldRSID.setNull();
	}

	/**
	 * Check if the metadata unique field record serial ID (RSID) is null.
	 */
	public boolean isMdaUniqueFieldRSIDNull() {
		return( m_mdaUniqueFieldRSID.isNull() );
	}

	/**
	 * Returns the metadata enabled field record serial ID (RSID).
	 * @return metadata enabled field record serial ID (RSID).
	 */
	public long getMdaEnabledFieldRSID() {
		// Same rules as the accessors above: check isMdaEnabledFieldRSIDNull before relying on
		// this value.
		return( m_mdaEnabledFieldRSID.getData() );
	}

	/**
	 * Returns the metadata enabled field  record serial ID (RSID) property.
	 * @return the metadata enabled  field record serial ID (RSID) property.
	 */
	public LongProperty getMdaEnabledFieldRSIDProperty() {
		return m_mdaEnabledFieldRSID;
	}

	/**
	 * Sets the metadata enabled field record serial ID (RSID).
	 * @param mdaEnabledFieldRSID_ the metadata enabled field record serial ID (RSID).
	 */
	public void setMdaEnabledFieldRSID( long mdaEnabledFieldRSID_ ) {
		m_mdaEnabledFieldRSID.setData( mdaEnabledFieldRSID_ );
	}

	/**
	 * Sets the metadata enabled field record serial ID (RSID) property.
	 * @param mdaEnabledFieldRSID_ the metadata enabled field record serial ID (RSID) property.
	 */
	public void setMdaEnabledFieldRSID( LongProperty mdaEnabledFieldRSID_ ) {
		m_mdaEnabledFieldRSID.copy( mdaEnabledFieldRSID_ );
	}

	/**
	 * Set the metadata enabled field record serial ID (RSID) to null.
	 */
	public void setMdaEnabledFieldRSIDNull() {
		m_mdaEnabledFieldRSID.setNull();
	}

	/**
	 * Check if the metadata enabled field record serial ID (RSID) is null.
	 */
	public boolean isMdaEnabledFieldRSIDNull() {
		return( m_mdaEnabledFieldRSID.isNull() );
	}

	/*
	 *  Prints each field name and value to the stream.
	 */
	public void oldDiagnostic( PrintStream stream_ ) {
		stream_.println( "CMSMetadataValidation:" );
		// Prints getData for every property without checking the null flags, so an unset property
		// prints whatever getData yields for it.
		stream_.println( "m_sid\t" + m_sid.getData() );
		stream_.println( "m_name\t" + m_name.getData() );
		stream_.println( "m_description\t" + m_description.getData() );
		stream_.println( "m_validatedTableRSID\t" + m_validatedTableRSID.getData() );
		stream_.println( "m_validatedFieldRSID\t" + m_validatedFieldRSID.getData() );
		stream_.println( "m_mdaTableRSID\t" + m_mdaTableRSID.getData() );
		stream_.println( "m_mdaUniqueFieldRSID\t" + m_mdaUniqueFieldRSID.getData() );
		stream_.println( "m_namespace\t" + m_namespace.getData() );
		stream_.println( "m_mdaEnabledFieldRSID\t" + m_mdaEnabledFieldRSID.getData() );
	}

    /**
	 * get a field of this object.
	 * @param o_ the object to query the field from.
	 * @param f_ the field to query.
	 * @exception java.lang.IllegalAccessException may be thrown.
	 */
	public static String getPropertyValue( Object o_, Field f_ ) throws IllegalAccessException {
		// Field.get throws IllegalAccessException for a field this class cannot reach, such as a
		// private field of another class, unless setAccessible(true) was called first. The cast
		// throws ClassCastException when the field does not hold a Property. For an instance
		// field, o_ must be an instance of the declaring class or Field.get throws
		// IllegalArgumentException.
		return( Property.stringValueOf( (Property) f_.get( o_ ) ) );
	}

	/**
	 * Created at declaration and never reassigned, so the objects inserted by initialize() stay
	 * the ones every accessor reads and writes.
	 */
	private LongProperty m_validatedTableRSID = new LongProperty();
	private LongProperty m_validatedFieldRSID = new LongProperty();
	private LongProperty m_mdaTableRSID = new LongProperty();
	private LongProperty m_mdaUniqueFieldRSID = new LongProperty();
	private LongProperty m_mdaEnabledFieldRSID = new LongProperty();
}
