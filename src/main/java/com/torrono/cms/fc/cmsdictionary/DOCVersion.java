/*
 * Holds the attributes of one document version as eighteen typed property objects and also exposes
 * them as entries of an inherited map. The constructor calls initialize, which passes each field's
 * property object to insert under a key taken from one of several schema definition classes. Each
 * attribute then has the same family of accessors: read the unwrapped value, get the property
 * object, set from a raw value or from another property, mark it null, and test for null. A print
 * routine and a static reflective helper turn the values into text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Extends MapProperty so a version can be passed wherever a map property is expected, while the
 * typed accessors below reach each attribute directly.
 */
public class DOCVersion extends MapProperty {

	/**
	 * Field initializers run before this body, so every m_ field already holds its property object
	 * when initialize passes it to insert.
	 */
	public DOCVersion() {
		initialize();
	}

	/**
	 * Returns the type code for a version map, letting code that handles generic properties tell
	 * this kind of map apart.
	 */
	@Override
	public int getPropertyType() { return DOCVersionPropertyType; }

	/**
	 * Keys come from four schema definition classes, SchemaDefines202, SchemaDefines31,
	 * SchemaDefines40 and SchemaDefines40BaseExtensions. A new attribute needs a field, an insert
	 * here and its accessor family, and oldDiagnostic lists fields by hand, so it must be extended
	 * too. Because this method is protected and called from the constructor, a subclass override
	 * runs before the subclass's own field initializers have run.
	 */
	protected void initialize() {
		insert(SchemaDefines202.DOC_VERSION$SID_KEY, m_SID);
		insert(SchemaDefines202.DOC_VERSION$DOCUMENT_RSID_KEY, m_documentRSID);
		insert(SchemaDefines202.DOC_VERSION$VERSION_NUMBER_KEY, m_versionNumber);
		insert(SchemaDefines202.DOC_VERSION$CREATED_TIME_KEY, m_createdTime);
		insert(SchemaDefines202.DOC_VERSION$MODIFIED_TIME_KEY, m_modifiedTime);
		insert(SchemaDefines202.DOC_VERSION$STREAM_MODIFIED_TIME_KEY, m_streamModifiedTime);
		insert(SchemaDefines202.DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, m_checkedOutByTrusteeRSID);
		insert(SchemaDefines202.DOC_VERSION$NUMBER_OF_STREAMS_KEY, m_numberOfStreams);
		insert(SchemaDefines202.DOC_VERSION$NUMBER_OF_CHILDREN_KEY, m_numberOfChildren);
		insert(SchemaDefines202.DOC_VERSION$VERSION_SIZE_KEY, m_versionSize);
		insert(SchemaDefines202.DOC_VERSION$CHECKOUT_LOCATION_KEY, m_checkoutLocation);
		insert(SchemaDefines31.DOC_VERSION$IS_DELETED_KEY, m_isDeleted);
		insert(SchemaDefines31.DOC_VERSION$IS_LOCKED_KEY, m_isLocked);
		insert(SchemaDefines40.DOC_VERSION$DISPOSITION_TIME_KEY, m_dispositionTime);
		insert(SchemaDefines40.DOC_VERSION$LEGAL_HOLD_TIME_KEY, m_legalHoldTime);
		insert(SchemaDefines40.DOC_VERSION$RECORD_TIME_KEY, m_recordTime);
		insert(SchemaDefines40BaseExtensions.DOC_VERSION$RETENTION_RULE_RSID_KEY, m_retentionRuleRSID);
		insert(SchemaDefines40BaseExtensions.DOC_VERSION$LEGAL_HOLD_RSID_KEY, m_legalHoldRSID);
	}

	/**
	 * Every attribute repeats this six-method pattern: get unwraps the value with getData, the
	 * Property getter returns the held object, the raw setter calls setData, the property setter
	 * calls copy, and the null pair calls setNull and isNull.
	 */
	public int getSID() { return m_SID.getData(); }
	/**
	 * Returns the held object itself, not a new one, so setting data or null through it changes
	 * what getSID and isSIDNull report.
	 */
	public IntProperty getSIDProperty() { return m_SID; }
	public void setSID(int SID_) { m_SID.setData(SID_);	}
	/**
	 * Copies from the argument into m_SID instead of reassigning the field, so the field still
	 * points to the object that initialize passed to insert.
	 */
	public void setSID(IntProperty SID_) { m_SID.copy(SID_); }
	public void setSIDNull() { m_SID.setNull(); }
	public boolean isSIDNull() { return m_SID.isNull(); }

	public int getDocumentRSID() { return m_documentRSID.getData(); }
	public IntProperty getDocumentRSIDProperty() { return m_documentRSID; }
	public void setDocumentRSID(int documentRSID_) { m_documentRSID.setData(documentRSID_); }
	public void setDocumentRSID(IntProperty documentRSID_) { m_documentRSID.copy(documentRSID_); }
	public void setDocumentRSIDNull() { m_documentRSID.setNull(); }
	public boolean isDocumentRSIDNull() { return m_documentRSID.isNull(); }

	public int getVersionNumber() { return m_versionNumber.getData(); }
	public IntProperty getVersionNumberProperty() { return m_versionNumber; }
	public void setVersionNumber(int versionNumber_) { m_versionNumber.setData(versionNumber_); }
	public void setVersionNumber(IntProperty versionNumber_) { m_versionNumber.copy(versionNumber_); }
	public void setVersionNumberNull() { m_versionNumber.setNull(); }
	public boolean isVersionNumberNull() { return m_versionNumber.isNull(); }

	/**
	 * Time attributes carry java.util.Date values through a TimeProperty; the same pattern applies
	 * as for the int attributes above.
	 */
	public java.util.Date getCreatedTime() { return m_createdTime.getData(); }
	public TimeProperty getCreatedTimeProperty() { return m_createdTime; }
	public void setCreatedTime(Date createdTime_) { m_createdTime.setData(createdTime_); }
	public void setCreatedTime(TimeProperty createdTime_) { m_createdTime.copy(createdTime_); }
	public void setCreatedTimeNull() { m_createdTime.setNull(); }
	public boolean isCreatedTimeNull() { return m_createdTime.isNull(); }

	public java.util.Date getModifiedTime() { return m_modifiedTime.getData(); }
	public TimeProperty getModifiedTimeProperty() { return m_modifiedTime; }
	public void setModifiedTime(Date modifiedTime_) { m_modifiedTime.setData(modifiedTime_); }
	public void setModifiedTime(TimeProperty modifiedTime_) { m_modifiedTime.copy(modifiedTime_); }
	public void setModifiedTimeNull() { m_modifiedTime.setNull(); }
	public boolean isModifiedTimeNull() { return m_modifiedTime.isNull(); }

	public java.util.Date getStreamModifiedTime() { return m_streamModifiedTime.getData(); }
	public TimeProperty getStreamModifiedTimeProperty() { return m_streamModifiedTime; }
	public void setStreamModifiedTime(Date streamModifiedTime_) { m_streamModifiedTime.setData(streamModifiedTime_); }
	public void setStreamModifiedTime(TimeProperty streamModifiedTime_) { m_streamModifiedTime.copy(streamModifiedTime_); }
	public void setStreamModifiedTimeNull() { m_streamModifiedTime.setNull(); }
	public boolean isStreamModifiedTimeNull() { return m_streamModifiedTime.isNull(); }

	public int getCheckedOutByTrusteeRSID() { return m_checkedOutByTrusteeRSID.getData(); }
	public IntProperty getCheckedOutByTrusteeRSIDProperty() { return m_checkedOutByTrusteeRSID; }
	public void setCheckedOutByTrusteeRSID(int checkedOutByTrusteeRSID_) {
		m_checkedOutByTrusteeRSID.setData(checkedOutByTrusteeRSID_); }
	public void setCheckedOutByTrusteeRSID(IntProperty checkedOutByTrusteeRSID_) {
		m_checkedOutByTrusteeRSID.copy(checkedOutByTrusteeRSID_); }
	public void setCheckedOutByTrusteeRSIDNull() { m_checkedOutByTrusteeRSID.setNull(); }
	public boolean isCheckedOutByTrusteeRSIDNull() { return m_checkedOutByTrusteeRSID.isNull(); }

	public int getNumberOfStreams() { return m_numberOfStreams.getData(); }
	public IntProperty getNumberOfStreamsProperty() { return m_numberOfStreams; }
	public void setNumberOfStreams(int numberOfStreams_) { m_numberOfStreams.setData(numberOfStreams_); }
	public void setNumberOfStreams(IntProperty numberOfStreams_) { m_numberOfStreams.copy(numberOfStreams_); }
	public void setNumberOfStreamsNull() { m_numberOfStreams.setNull(); }
	public boolean isNumberOfStreamsNull() { return m_numberOfStreams.isNull(); }

	public int getNumberOfChildren() { return m_numberOfChildren.getData(); }
	public IntProperty getNumberOfChildrenProperty() { return m_numberOfChildren; }
	public void setNumberOfChildren(int numberOfChildren_) { m_numberOfChildren.setData(numberOfChildren_); }
	public void setNumberOfChildren(IntProperty numberOfChildren_) { m_numberOfChildren.copy(numberOfChildren_); }
	public void setNumberOfChildrenNull() { m_numberOfChildren.setNull(); }
	public boolean isNumberOfChildrenNull() { return m_numberOfChildren.isNull(); }

	/**
	 * Version size is the only long-valued attribute, held in a LongProperty, so sizes above the
	 * int range of about 2.1 billion can be stored.
	 */
	public long getVersionSize() { return m_versionSize.getData(); }
	public LongProperty getVersionSizeProperty() { return m_versionSize; }
	public void setVersionSize(long versionSize_) { m_versionSize.setData(versionSize_); }
	public void setVersionSize(LongProperty versionSize_) { m_versionSize.copy(versionSize_); }
	public void setVersionSizeNull() { m_versionSize.setNull(); }
	public boolean isVersionSizeNull() { return m_versionSize.isNull(); }

	/**
	 * Checkout location is the only string attribute; the raw setter hands the String straight to
	 * setData.
	 */
	public String getCheckoutLocation() { return m_checkoutLocation.getData(); }
	public StringProperty getCheckoutLocationProperty() { return m_checkoutLocation; }
	public void setCheckoutLocation(String checkoutLocation_) {
		m_checkoutLocation.setData(checkoutLocation_); }
	public void setCheckoutLocation(StringProperty checkoutLocation_) {
		m_checkoutLocation.copy(checkoutLocation_); }
	public void setCheckoutLocationNull() { m_checkoutLocation.setNull(); }
	public boolean isCheckoutLocationNull() { return m_checkoutLocation.isNull(); }

	/**
	 * Boolean getters keep the get prefix for the value, so the null test is named isIsDeletedNull
	 * rather than clashing with an isDeleted accessor.
	 */
	public boolean getIsDeleted() { return m_isDeleted.getData(); }
	public BooleanProperty getIsDeletedProperty() { return m_isDeleted; }
	public void setIsDeleted(boolean isDeleted_) { m_isDeleted.setData(isDeleted_); }
	public void setIsDeleted(BooleanProperty isDeleted_) { m_isDeleted.copy(isDeleted_); }
	public void setIsDeletedNull() { m_isDeleted.setNull(); }
	public boolean isIsDeletedNull() { return m_isDeleted.isNull(); }

	public boolean getIsLocked() { return m_isLocked.getData(); }
	public BooleanProperty getIsLockedProperty() { return m_isLocked; }
	public void setIsLocked(boolean isLocked_) { m_isLocked.setData(isLocked_); }
	public void setIsLocked(BooleanProperty isLocked_) { m_isLocked.copy(isLocked_); }
	public void setIsLockedNull() { m_isLocked.setNull(); }
	public boolean isIsLockedNull() { return m_isLocked.isNull(); }

	public java.util.Date getDispositionTime() { return m_dispositionTime.getData(); }
	public TimeProperty getDispositionTimeProperty() { return m_dispositionTime; }
	public void setDispositionTime(Date dispositionTime_) { m_dispositionTime.setData(dispositionTime_); }
	public void setDispositionTime(TimeProperty dispositionTime_) { m_dispositionTime.copy(dispositionTime_); }
	public void setDispositionTimeNull() { m_dispositionTime.setNull(); }
	public boolean isDispositionTimeNull() { return m_dispositionTime.isNull(); }

	public java.util.Date getLegalHoldTime() { return m_legalHoldTime.getData(); }
	public TimeProperty getLegalHoldTimeProperty() { return m_legalHoldTime; }
	public void setLegalHoldTime(Date legalHoldTime_) { m_legalHoldTime.setData(legalHoldTime_); }
	public void setLegalHoldTime(TimeProperty legalHoldTime_) { m_legalHoldTime.copy(legalHoldTime_); }
	public void setLegalHoldTimeNull() { m_legalHoldTime.setNull(); }
	public boolean isLegalHoldTimeNull() { return m_legalHoldTime.isNull(); }

	public java.util.Date getRecordTime() { return m_recordTime.getData(); }
	public TimeProperty getRecordTimeProperty() { return m_recordTime; }
	public void setRecordTime(Date recordTime_) { m_recordTime.setData(recordTime_); }
	public void setRecordTime(TimeProperty recordTime_) { m_recordTime.copy(recordTime_); }
	public void setRecordTimeNull() { m_recordTime.setNull(); }
	public boolean isRecordTimeNull() { return m_recordTime.isNull(); }

	public int getRetentionRuleRSID() { return m_retentionRuleRSID.getData(); }
	public IntProperty getRetentionRuleRSIDProperty() { return m_retentionRuleRSID; }
	public void setRetentionRuleRSID(int retentionRuleRSID_) { m_retentionRuleRSID.setData(retentionRuleRSID_); }
	public void setRetentionRuleRSID(IntProperty retentionRuleRSID_) { m_retentionRuleRSID.copy(retentionRuleRSID_); }
	public void setRetentionRuleRSIDNull() { m_retentionRuleRSID.setNull(); }
	public boolean isRetentionRuleRSIDNull() { return m_retentionRuleRSID.isNull(); }

	public int getLegalHoldRSID() { return m_legalHoldRSID.getData(); }
	public IntProperty getLegalHoldRSIDProperty() { return m_legalHoldRSID; }
	public void setLegalHoldRSID(int legalHoldRSID_) { m_legalHoldRSID.setData(legalHoldRSID_); }
	public void setLegalHoldRSID(IntProperty legalHoldRSID_) { m_legalHoldRSID.copy(legalHoldRSID_); }
	public void setLegalHoldRSIDNull() { m_legalHoldRSID.setNull(); }
	public boolean isLegalHoldRSIDNull() { return m_legalHoldRSID.isNull(); }

	/**
	 * Prints a header line, then one line per field in the same order as initialize: the field
	 * name, a tab and the value, converted by string concatenation. For example, a SID of 42
	 * prints m_SID, a tab and 42. Null state is not checked first, so a null attribute prints
	 * whatever getData returns for it.
	 */
	public void oldDiagnostic(PrintStream stream_) {
		stream_.println("DOCVersion:");
		stream_.println("m_SID" + "\t" + m_SID.getData());
		stream_.println("m_documentRSID" + "\t" + m_documentRSID.getData());
		stream_.println("m_versionNumber" + "\t" + m_versionNumber.getData());
		stream_.println("m_createdTime" + "\t" + m_createdTime.getData());
		stream_.println("m_modifiedTime" + "\t" + m_modifiedTime.getData());
		stream_.println("m_streamModifiedTime" + "\t" + m_streamModifiedTime.getData());
		stream_.println("m_checkedOutByTrusteeRSID" + "\t" + m_checkedOutByTrusteeRSID.getData());
		stream_.println("m_numberOfStreams" + "\t" + m_numberOfStreams.getData());
		stream_.println("m_numberOfChildren" + "\t" + m_numberOfChildren.getData());
		stream_.println("m_versionSize" + "\t" + m_versionSize.getData());
		stream_.println("m_checkoutLocation" + "\t" + m_checkoutLocation.getData());
		stream_.println("m_isDeleted" + "\t" + m_isDeleted.getData());
		stream_.println("m_isLocked" + "\t" + m_isLocked.getData());
		stream_.println("m_dispositionTime" + "\t" + m_dispositionTime.getData());
		stream_.println("m_legalHoldTime" + "\t" + m_legalHoldTime.getData());
		stream_.println("m_recordTime" + "\t" + m_recordTime.getData());
		stream_.println("m_retentionRuleRSID" + "\t" + m_retentionRuleRSID.getData());
		stream_.println("m_legalHoldRSID" + "\t" + m_legalHoldRSID.getData());
	}

	/**
	 * Reads field f_ of o_ by reflection, casts the result to Property and formats it with
	 * Property.stringValueOf. On a private field such as m_SID, Field.get throws
	 * IllegalAccessException unless setAccessible was called on f_. A field that does not hold a
	 * Property throws ClassCastException, and for a static field o_ is ignored.
	 */
	static public String getPropertyValue(Object o_, Field f_)
		throws IllegalAccessException {
		return Property.stringValueOf((Property) (f_.get(o_)));
	}

	/**
	 * Each attribute field is created at its declaration and never reassigned in this class, so it
	 * is non-null from construction on and is passed to insert exactly once.
	 */
	private IntProperty		m_SID					= new IntProperty();

	private IntProperty		m_documentRSID			= new IntProperty();

	private IntProperty		m_versionNumber			= new IntProperty();

	/**
	 * Created, modified and stream modified times are separate TimeProperty objects, each set and
	 * nulled on its own.
	 */
	private TimeProperty	m_createdTime			= new TimeProperty();

	private TimeProperty	m_modifiedTime			= new TimeProperty();

	private TimeProperty	m_streamModifiedTime	= new TimeProperty();

	/**
	 * Set through the int or IntProperty overloads like every other int attribute; the accessor
	 * declarations are only wrapped over two lines.
	 */
	private IntProperty		m_checkedOutByTrusteeRSID	= new IntProperty();

	private IntProperty		m_numberOfStreams		= new IntProperty();

	private IntProperty		m_numberOfChildren		= new IntProperty();

	/**
	 * 64-bit counterpart to the IntProperty fields; the only field read through getVersionSize as
	 * a long.
	 */
	private LongProperty	m_versionSize			= new LongProperty();

	/**
	 * Passed to insert under the checkout location key, and printed by oldDiagnostic through
	 * string concatenation.
	 */
	private StringProperty	m_checkoutLocation		= new StringProperty();

	/**
	 * Flags use BooleanProperty, so besides true and false each can be marked null through
	 * setIsDeletedNull or setIsLockedNull.
	 */
	private BooleanProperty m_isDeleted		= new BooleanProperty();

	private BooleanProperty m_isLocked		= new BooleanProperty();

	/**
	 * Disposition, legal hold and record times are the three attributes keyed from
	 * SchemaDefines40.
	 */
	private TimeProperty	m_dispositionTime		= new TimeProperty();

	private TimeProperty	m_legalHoldTime		= new TimeProperty();

	private TimeProperty	m_recordTime		= new TimeProperty();

	/**
	 * These two int attributes are the only ones keyed from SchemaDefines40BaseExtensions.
	 */
	private IntProperty		m_retentionRuleRSID	= new IntProperty();

	private IntProperty		m_legalHoldRSID		= new IntProperty();

}
