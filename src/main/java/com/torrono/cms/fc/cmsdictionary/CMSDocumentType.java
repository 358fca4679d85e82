package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * CMS Document Type contains class-level metadata for the class of document type.
 *
 **/
public class CMSDocumentType extends MapProperty
{
    // Constructor
    public CMSDocumentType()
    {
        // Initialize members
        initialize();
    }

    // Return property type
    @Override
    public int getPropertyType() { return CMSDocumentTypePropertyType; }

    // Initialization helper method
    protected void initialize()
    {
        // Setup member contents in map
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$SID_KEY, m_SID );
        // Each member object is inserted itself, not a snapshot of its value, so the map and the
        // typed accessors share one object per key. That is why every setter below changes a
        // member through setData, copy or setNull and never reassigns the field. A new object in a
        // field would no longer be the one the map holds.
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$TYPE_KEY, m_type );
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$SUBTYPE_KEY, m_subType );
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$TYPE_TABLE_RSID_KEY, m_typeTableRSID );
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$SUBTYPE_TABLE_RSID_KEY, m_subtypeTableRSID );
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$DESCRIPTION_KEY, m_description );
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$TYPE_NAMESPACE_KEY, m_typeNamespace );
        insert( SchemaDefines202.CMS_DOCUMENT_TYPE$SUBTYPE_NAMESPACE_KEY, m_subtypeNamespace );
    }

    /**
     * Get document type SID.
     *
     * @return document type SID
     */
    public long getSID()
    {
        // The primitive return cannot express a null SID. Call isSIDNull() first to tell an unset
        // SID from a stored one.
        return m_SID.getData();
    }

    /**
     * Get document type SID property.
     *
     * @return document type SID
     */
    public LongProperty getSIDProperty()
    {
        // Returns the member object held in the map, not a copy, so changes made through it change
        // this document type.
        return m_SID;
    }

    /**
     * Set document type SID.
     *
     * @param SID_
     */
    public void setSID( long SID_ )
    {
        m_SID.setData( SID_ );
    }

    /**
     * Set document type SID.
     *
     * @param SID_
     */
    public void setSID( LongProperty SID_ )
    {
        // Copies into the existing member instead of storing the argument, so the map entry stays
        // the same object.
        m_SID.copy( SID_ );
    }

    /**
     * Set document type SID property to null.
     */
    public void setSIDNull()
    {
        m_SID.setNull();
    }

    /**
     * Check if document type SID property is null.
     *
     * @return true if document type SID property is null
     */
    public boolean isSIDNull()
    {
        return m_SID.isNull();
    }

    /**
     * Get document type
     *
     * @return document type
     */
    public String getType()
    {
        // Call isTypeNull() to tell a null type apart from whatever getData returns for it.
        return m_type.getData();
    }

    /**
     * Get document type property.
     * 
     * @return document type
     */
    public StringProperty getTypeProperty()
    {
        return m_type;
    }

    /**
     * Set document type property.
     *
     * @param type_
     */
    public void setType( String type_ )
    {
        m_type.setData( type_ );
    }

    /**
     * Set document type property.
     *
     * @param type_
     */
    public void setType( StringProperty type_ )
    {
        m_type.copy( type_ );
    }

    /**
     * Set document type property to null.
     */
    public void setTypeNull()
    {
        m_type.setNull();
    }

    /**
     * Check if document type property is null.
     *
     * @return true if document type property is null
     */
    public boolean isTypeNull()
    {
        return m_type.isNull();
    }

    /**
     * Get document subtype
     *
     * @return document subtype
     */
    public String getSubType()
    {
        return m_subType.getData();
    }

    /**
     * Get document subtype property.
     *
     * @return document subtype
     */
    public StringProperty getSubTypeProperty()
    {
        return m_subType;
    }

    /**
     * Set document subtype.
     *
     * @param subType_
     */
    public void setSubType( String subType_ )
    {
        m_subType.setData( subType_ );
    }

    /**
     * Set document subtype property.
     *
     * @param subType_
     */
    public void setSubType( StringProperty subType_ )
    {
        m_subType.copy( subType_ );
    }

    /**
     * Set document subtype property to null.
     */
    public void setSubTypeNull()
    {
        m_subType.setNull();
    }

    /**
     * Check if document subtype property is null.
     *
     * @return true if document subtype property is null.
     */
    public boolean isSubTypeNull()
    {
        return m_subType.isNull();
    }

    /**
     * Get type table rsid
     *
     * @return type table rsid
     */
    public long getTypeTableRSID()
    {
        // Like getSID, this is a primitive result. Check isTypeTableRSIDNull() when an unset RSID
        // must be told apart.
        return m_typeTableRSID.getData();
    }

    /**
     * Get type table rsid property.
     *
     * @return type table rsid
     */
    public LongProperty getTypeTableRSIDProperty()
    {
        return m_typeTableRSID;
    }

    /**
     * Set type table rsid.
     *
     * @param typeTableRSID_
     */
    public void setTypeTableRSID( long typeTableRSID_ )
    {
        m_typeTableRSID.setData( typeTableRSID_ );
    }
    
    /**
     * Set type table rsid property.
     *
     * @param typeTableRSID_
     */
    public void setTypeTableRSID( LongProperty typeTableRSID_ )
    {
        // Copies into the existing member so the object registered in the map is kept.
        m_typeTableRSID.copy( typeTableRSID_ );
    }

    /**
     * Set type table rsid property to null.
     */
    public void setTypeTableRSIDNull()
    {
        m_typeTableRSID.setNull();
    }

    /**
     * Check if type table rsid property is null.
     *
     * @return true if type table rsid property is null
     */
    public boolean isTypeTableRSIDNull()
    {
        return m_typeTableRSID.isNull();
    }

    /**
     * Get subtype table rsid.
     *
     * @return subtype table rsid
     */
    public long getSubtypeTableRSID()
    {
        return m_subtypeTableRSID.getData();
    }

    /**
     * Get subtype table rsid property.
     *
     * @return subtype table rsid
     */
    public LongProperty getSubtypeTableRSIDProperty()
    {
        return m_subtypeTableRSID;
    }

    /**
     * Set subtype table rsid.
     *
     * @param subtypeTableRSID_
     */
    public void setSubtypeTableRSID( long subtypeTableRSID_ )
    {
        m_subtypeTableRSID.setData( subtypeTableRSID_ );
    }

    /**
     * Set subtype table rsid property.
     *
     * @param subtypeTableRSID_
     */
    public void setSubtypeTableRSID( LongProperty subtypeTableRSID_ )
    {
        m_subtypeTableRSID.copy( subtypeTableRSID_ );
    }

    /**
     * Set subtype table rsid property to null.
     */
    public void setSubtypeTableRSIDNull()
    {
        m_subtypeTableRSID.setNull();
    }

    /**
     * Check if subtype table rsid property is null.
     *
     * @return true if subtype table rsid property is null
     */
    public boolean isSubtypeTableRSIDNull()
    {
        return m_subtypeTableRSID.isNull();
    }

    /**
     * Get document type description.
     *
     * @return document type description.
     */
    public String getDescription()
    {
        return m_description.getData();
    }

    /**
     * Get document type description property.
     *
     * @return document type description
     */
    public StringProperty getDescriptionProperty()
    {
        return m_description;
    }

    /**
     * Set type description.
     *
     * @param description_
     */
    public void setDescription( String description_ )
    {
        m_description.setData( description_ );
    }

    /**
     * Set type description property.
     *
     * @param description_
     */
    public void setDescription( StringProperty description_ )
    {
        m_description.copy( description_ );
    }

    /**
     * Set type description property to null.
     */
    public void setDescriptionNull()
    {
        m_description.setNull();
    }

    /**
     * Check if type description property is null.
     *
     * @return true if type description property is null.
     */
    public boolean isDescriptionNull()
    {
        return m_description.isNull();
    }

    /**
     * Get type namespace tag.
     */
    public int getTypeNamespace()
    {
        // Primitive int result. isTypeNamespaceNull() is the only way to tell an unset namespace
        // from a set one.
        return m_typeNamespace.getData();
    }

    /**
     * Get type namespace property.
     *
     * @return type namespace tag
     */
    public IntProperty getTypeNamespaceProperty()
    {
        return m_typeNamespace;
    }

    /**
     * Set type namespace tag.
     *
     * @param typeNamespace_
     */
    public void setTypeNamespace( int typeNamespace_ )
    {
        m_typeNamespace.setData( typeNamespace_ );
    }

    /**
     * Set type namespace property.
     *
     * @param typeNamespace_
     */
    public void setTypeNamespace( IntProperty typeNamespace_ )
    {
        m_typeNamespace.copy( typeNamespace_ );
    }

    /**
     * Set type namespace property to null.
     */
    public void setTypeNamespaceNull()
    {
        m_typeNamespace.setNull();
    }

    /**
     * Check if type namespace property is null.
     *
     * @return true if type namespace property is null.
     */
    public boolean isTypeNamespaceNull()
    {
        return m_typeNamespace.isNull();
    }

    /**
     * Get subtype namespace tag.
     */
    public int getSubtypeNamespace()
    {
        return m_subtypeNamespace.getData();        
    }

    /**
     * Get subtype namespace property.
     *
     * @return subtype namespace tag
     */
    public IntProperty getSubtypeNamespaceProperty()
    {
        return m_subtypeNamespace;
    }

    /**
     * Set subtype namespace tag
     *
     * @param  subtypeNamespace_
     */
    public void setSubtypeNamespace( int subtypeNamespace_ )
    {
        m_subtypeNamespace.setData( subtypeNamespace_ );
    }

    /**
     * Set subtype namespace property.
     *
     * @param subtypeNamespace_
     */
    public void setSubtypeNamespace( IntProperty subtypeNamespace_ )
    {
        m_subtypeNamespace.copy( subtypeNamespace_ );
    }

    /**
     * Set subtype namespace property to null.
     */
    public void setSubtypeNamespaceNull()
    {
        m_subtypeNamespace.setNull();
    }

    /**
     * Check if subtype namespace property is null.
     *
     * @return true if subtype namespace property is null.
     */
    public boolean isSubtypeNamespaceNull()
    {
        return m_subtypeNamespace.isNull();
    }

    /**
     * Diagnostics to print stream.
     *
     * @param stream_
     */
    public void oldDiagnostic( final PrintStream stream_ )
    {
        stream_.println( "CMSDocumentType:" );
        // Every line reads getData, so a null member is printed as whatever getData yields, with
        // no separate null marker.
        stream_.println( "m_SID\t" + m_SID.getData() );
        stream_.println( "m_type\t" + m_type.getData() );
        stream_.println( "m_subType\t" + m_subType.getData() );
        stream_.println( "m_typeTableRSID\t" + m_typeTableRSID.getData() );
        stream_.println( "m_subtypeTableRSID\t" + m_subtypeTableRSID.getData() );
        stream_.println( "m_description\t" + m_description.getData() );
        stream_.println( "m_typeNamespace\t" + m_typeNamespace.getData() );
        stream_.println( "m_subtypeNamespace\t" + m_subtypeNamespace.getData() );
    }

    /**
     * Get string value of property.
     *
     * @param o_
     * @param f_
     * @return string value of property
     * @throws IllegalAccessException
     */
    static public String getPropertyValue( Object o_, Field f_ )
    throws IllegalAccessException
    {
        // f_ must be a field of o_'s class that holds a Property, or the cast throws
        // ClassCastException. Field.get throws IllegalAccessException for a private field unless
        // it was made accessible. It throws NullPointerException when o_ is null and the field is
        // not static. Uses no state of this class.
        return Property.stringValueOf( (Property)f_.get( o_ ) );
    }

    
    // =========================================================================

    // Members - type information as properties
    private LongProperty m_SID                  = new LongProperty();
    /**
     * Field initializers run before the constructor body, so every member exists by the time the
     * constructor calls initialize().
     */
    private StringProperty m_type               = new StringProperty();
    private StringProperty m_subType            = new StringProperty();
    private LongProperty m_typeTableRSID        = new LongProperty();
    private LongProperty m_subtypeTableRSID     = new LongProperty();
    private StringProperty m_description        = new StringProperty();
    private IntProperty m_typeNamespace         = new IntProperty();
    private IntProperty m_subtypeNamespace      = new IntProperty();
}
