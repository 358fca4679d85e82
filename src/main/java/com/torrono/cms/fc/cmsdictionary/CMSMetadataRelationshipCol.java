package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 *	This class represents a column of a CMS metadata relationship.
 */

public class CMSMetadataRelationshipCol extends NamedMapProperty
{

	/**
	 *	Constructor.
	 */
	public CMSMetadataRelationshipCol()
	{
		// Field initializers run only after super() returns, so initialize() has to come after it
		// here; the four properties already exist when it inserts them.
		super();
		initialize();
	}


	/**
	 *	Constructor.
	 *
	 *	@param dnName_ the object's name
	 *	@param desc_ the object's description
	 */
	public CMSMetadataRelationshipCol(DictionaryName dnName_, String desc_)
	{
		// Same order as the no-argument constructor: the properties are inserted first, then the
		// name and description are set.
		super();
		initialize();
		setDictionaryName(dnName_);
		setDescription(desc_);
	}


	/**
	 *	Get the property type (used by writer/reader).
	 *
	 *	@return property type
	 */
	public int getPropertyType() { return CMSMetadataRelationshipColPropertyType; }


	/**
	 *	Initialize data members.
	 */
	protected void initialize()
	{
		// Registers each property under its SchemaDefines202 key. Each key must stay paired with
		// the field of the matching name, because the accessors below read and write that field
		// directly.
		insert(SchemaDefines202.CMS_METADATA_RELATIONSHIP_COL$CMS_METADATA_RELATIONSHIP_RSID_KEY, m_metadataRelationshipTypeRSID);
		insert(SchemaDefines202.CMS_METADATA_RELATIONSHIP_COL$SEQUENCE_NUMBER_KEY, m_sequenceNumber);
		insert(SchemaDefines202.CMS_METADATA_RELATIONSHIP_COL$METADATA_TABLE_RSID_KEY, m_metadataTableRSID);
		insert(SchemaDefines202.CMS_METADATA_RELATIONSHIP_COL$METADATA_RELATIONSHIP_TABLE_COL_RSID_KEY, m_metadataRelationshipTableColRSID);
	}




	/**
	 *	Get the relationship type RSID.
	 *
	 *	@return relationship type RSID
	 */
	public long getMetadataRelationshipTypeRSID() { return m_metadataRelationshipTypeRSID.getData(); }

	/**
	 *	Get the relationship type RSID.
	 *
	 *	@return relationship type RSID
	 */
	public LongProperty getMetadataRelationshipTypeRSIDProperty() { return m_metadataRelationshipTypeRSID; }

	/**
	 *	Set the relationship type RSID.
	 *
	 *	@param metadataRelationshipTypeRSID_ relationship type RSID
	 */
	public void setMetadataRelationshipTypeRSID(long metadataRelationshipTypeRSID_) { m_metadataRelationshipTypeRSID.setData(metadataRelationshipTypeRSID_); }

	/**
	 *	Set the relationship type RSID.
	 *
	 *	@param metadataRelationshipTypeRSID_ relationship type RSID
	 */
	public void setMetadataRelationshipTypeRSID(LongProperty metadataRelationshipTypeRSID_) { m_metadataRelationshipTypeRSID.copy(metadataRelationshipTypeRSID_); }


	/**
	 *	Set the relationship type RSID to null.
	 */
	public void setMetadataRelationshipTypeRSIDNull() { m_metadataRelationshipTypeRSID.setNull(); }

	/**
	 *	Is relationship type RSID set to null.
	 */
	public boolean isMetadataRelationshipTypeRSIDNull() { return m_metadataRelationshipTypeRSID.isNull(); }




	/**
	 *	Get the sequence number.
	 *
	 *	@return sequence number
	 */
	public int getSequenceNumber() { return m_sequenceNumber.getData(); }

	/**
	 *	Get the sequence number.
	 *
	 *	@return sequence number
	 */
	public IntProperty getSequenceNumberProperty() { return m_sequenceNumber; }

	/**
	 *	Set the sequence number.
	 *
	 *	@param sequenceNumber_ sequence number
	 */
	public void setSequenceNumber(int sequenceNumber_) { m_sequenceNumber.setData(sequenceNumber_); }

	/**
	 *	Set the sequence number.
	 *
	 *	@param sequenceNumber_ sequence number
	 */
	public void setSequenceNumber(IntProperty sequenceNumber_) { m_sequenceNumber.copy(sequenceNumber_); }


	/**
	 *	Set the sequence number to null.
	 */
	public void setSequenceNumberNull() { m_sequenceNumber.setNull(); }

	/**
	 *	Is sequence number set to null.
	 */
	public boolean isSequenceNumberNull() { return m_sequenceNumber.isNull(); }




	/**
	 *	Get the metadata table RSID.
	 *
	 *	@return metadata table RSID
	 */
	public long getMetadataTableRSID() { return m_metadataTableRSID.getData(); }

	/**
	 *	Get the metadata table RSID.
	 *
	 *	@return metadata table RSID
	 */
	public LongProperty getMetadataTableRSIDProperty() { return m_metadataTableRSID; }

	/**
	 *	Set the metadata table RSID.
	 *
	 *	@param metadataTableRSID_ metadata table RSID
	 */
	public void setMetadataTableRSID(long metadataTableRSID_) { m_metadataTableRSID.setData(metadataTableRSID_); }

	/**
	 *	Set the metadata table RSID.
	 *
	 *	@param metadataTableRSID_ metadata table RSID
	 */
	public void setMetadataTableRSID(LongProperty metadataTableRSID_) { m_metadataTableRSID.copy(metadataTableRSID_); }


	/**
	 *	Set the metadata table RSID to null.
	 */
	public void setMetadataTableRSIDNull() { m_metadataTableRSID.setNull(); }

	/**
	 *	Is metadata table RSID set to null.
	 */
	public boolean isMetadataTableRSIDNull() { return m_metadataTableRSID.isNull(); }




	/**
	 *	Get the relationship table column RSID.
	 *
	 *	@return relationship table column RSID
	 */
	public long getMetadataRelationshipTableColRSID() { return m_metadataRelationshipTableColRSID.getData(); }

	/**
	 *	Get the relationship table column RSID.
	 *
	 *	@return relationship table column RSID
	 */
	public LongProperty getMetadataRelationshipTableColRSIDProperty() { return m_metadataRelationshipTableColRSID; }

	/**
	 *	Set the relationship table column RSID.
	 *
	 *	@param metadataRelationshipTableColRSID_ relationship table column RSID
	 */
	public void setMetadataRelationshipTableColRSID(long metadataRelationshipTableColRSID_) { m_metadataRelationshipTableColRSID.setData(metadataRelationshipTableColRSID_); }

	/**
	 *	Set the relationship table column RSID.
	 *
	 *	@param metadataRelationshipTableColRSID_ relationship table column RSID
	 */
	public void setMetadataRelationshipTableColRSID(LongProperty metadataRelationshipTableColRSID_) { m_metadataRelationshipTableColRSID.copy(metadataRelationshipTableColRSID_); }


	/**
	 *	Set the relationship table column RSID to null.
	 */
	public void setMetadataRelationshipTableColRSIDNull() { m_metadataRelationshipTableColRSID.setNull(); }

	/**
	 *	Is relationship table column RSID set to null.
	 */
	public boolean isMetadataRelationshipTableColRSIDNull() { return m_metadataRelationshipTableColRSID.isNull(); }




	/**
	 *	Write diagnostic output
	 *
	 *	@param stream_ output stream
	 */
	public void oldDiagnostic(PrintStream stream_)
	{
		// Output is one header line, then one tab-separated name and value line per field, for
		// example "m_sequenceNumber\t3".
		stream_.println("CMSMetadataRelationshipCol:");
		// Values come from getData() even when isNull() is true, so the output does not mark a
		// property that was set to null.
		stream_.println("m_metadataRelationshipTypeRSID\t" + m_metadataRelationshipTypeRSID.getData());
		stream_.println("m_sequenceNumber\t" + m_sequenceNumber.getData());
		stream_.println("m_metadataTableRSID\t" + m_metadataTableRSID.getData());
		stream_.println("m_metadataRelationshipTableColRSID\t" + m_metadataRelationshipTableColRSID.getData());
	}


	/**
	 *	Get the field value as a string.
	 *
	 *	@return the field value as a string
	 */
	public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException { return Property.stringValueOf( (Property)f_.get(o_) ); }



    /**
     * These fields are never reassigned. The setters go through setData() or copy() on the
     * existing instance, so the objects inserted by initialize() stay the ones the getters return.
     */
    private LongProperty m_metadataRelationshipTypeRSID = new LongProperty();
    /**
     * The sequence number is an IntProperty, so it is held in int range, unlike the three long
     * RSIDs.
     */
    private IntProperty m_sequenceNumber = new IntProperty();
    private LongProperty m_metadataTableRSID = new LongProperty();
    private LongProperty m_metadataRelationshipTableColRSID = new LongProperty();

}
