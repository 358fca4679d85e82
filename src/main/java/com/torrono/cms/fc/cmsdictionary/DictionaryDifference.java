/*
 * Compares two in-memory CMS dictionaries and returns a Vector of DictionaryDifference records.
 * Each record names one item of the first dictionary that is absent from the second or differs
 * from its counterpart. The static subtract call runs one builder per kind of dictionary item.
 * Each builder walks the first dictionary's items, looks up the match in the second (versions by
 * namespace and version number, everything else by SID), and appends an ItemMissing or
 * ItemDifferent record holding the first dictionary's item. The overloaded protected same methods
 * decide attribute-by-attribute equality for a matched pair. Because every builder walks only the
 * first dictionary, a subtraction is one-sided, which is why the public same method runs it in
 * both directions.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIndex;
import com.torrono.cms.fc.dbdictionary.DictionaryRelation;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.dbdictionary.DictionaryVersion;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Describes a difference found between two dictionaries.
 */
public class DictionaryDifference
{
	//Static constants:
	public final static int UninitializedDifference = 1;
	/**
	 * Kind codes stored in m_lTypeOfDifference. UninitializedDifference (1) is the default left by
	 * the private constructor and is printed as unknown by asString; the builders only ever record
	 * ItemMissing or ItemDifferent.
	 */
	public final static int ItemMissing = 2;
	/**
	 * Used when an item with the same key exists in both dictionaries but the matching same
	 * overload returned false for the pair.
	 */
	public final static int ItemDifferent = 3;
	
	//Static methods:
	
	/**
	 * subtract--compare two Dictionarys for equality
	 * @param pDictionary1_ The first dictionary being compared.
	 * @param pDictionary2_ The second dictionary being compared.
	 * @param bIgnoreGreaterSIDsInVersions_ If true, a version whose last SID is lower than the second dictionary's still counts as the same.
	 * @return Vector<DictionaryDifference> of differences between the two systems
	 */
	public static Vector subtract(CMSDictionary pDictionary1_, CMSDictionary pDictionary2_, boolean bIgnoreGreaterSIDsInVersions_)
	{
		// Starts empty and every builder below appends to it, so the order of entries follows the
		// order of these calls: versions first, tables with their fields and indexes last.
		Vector lstDifferences = new Vector();
		// Versions are the only items matched by namespace and version number instead of SID, and
		// the ignore flag affects only their last-SID check.
		versionDifference(lstDifferences, pDictionary1_, pDictionary2_, bIgnoreGreaterSIDsInVersions_);
		contentDifference(lstDifferences, pDictionary1_, pDictionary2_);
		metaDataTableDifference(lstDifferences, pDictionary1_, pDictionary2_);
		metaDataTypeDifference(lstDifferences, pDictionary1_, pDictionary2_);
		rELContainerTypeDifference(lstDifferences, pDictionary1_, pDictionary2_);
		docTypeDifference(lstDifferences, pDictionary1_, pDictionary2_);
		metadataRelDifference(lstDifferences, pDictionary1_, pDictionary2_);
		dictionaryRelationDifference(lstDifferences, pDictionary1_, pDictionary2_);
		// Runs last, and for each table emits its own record before the records for that table's
		// fields and indexes.
		dictionaryTableDifference(lstDifferences, pDictionary1_, pDictionary2_);
		// An empty result only says that nothing in pDictionary1_ is missing from or different in
		// pDictionary2_; items present only in pDictionary2_ are never reported by this direction.
		return lstDifferences;
	} //end subtract
	
	/**
	 * Returns true only when both one-way subtractions come back empty, and it passes false for
	 * the ignore flag, so version last SIDs must match exactly.
	 */
	public static boolean same(CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		// First pass finds items of pDictionary1_ that are missing or changed in pDictionary2_.
		Vector lstTemp = DictionaryDifference.subtract(pDictionary1_, pDictionary2_, false);
		if (0 == lstTemp.size())
		{
			// The reverse pass catches items that exist only in pDictionary2_. For example, if
			// only the second dictionary has a table with SID 7, the first pass is empty, this
			// pass reports table 7 as missing, and the method returns false.
			lstTemp = DictionaryDifference.subtract(pDictionary2_, pDictionary1_, false);
			if (0 == lstTemp.size())
				return true;
		}
		// Clears whichever non-empty list ended the check, because callers of this method see only
		// the boolean and never the records.
		freeList(lstTemp);
		return false;
	} //end same
	
	/**
	 * If you no longer need your subtraction, pass it to this method to free it.
	 * @param pList_ The Vector object that you received from this class's static subtract method.
	 */
	public static void freeList(Vector pList_)
	{
		// Removes every record from the Vector; the Vector itself stays usable and empty
		// afterwards.
		pList_.clear();
	} //end freeList
	
	/**
	 * Sends the entire contents of a DictionarySubtraction to some PrintStream (such as an IOStream).
	 * @param pList_ The list of DictionaryDifferences. This is the Vector you got from the static subtract call.
	 * @param pstDiagnosticStream_ The ouput stream to write the DictionaryDifference objects to.
	 */
	public static void streamList(Vector pList_, PrintStream pstDiagnosticStream_)
	{
		// Records are printed in list order. Every element must be a DictionaryDifference, or the
		// cast below throws ClassCastException.
		Enumeration iter = pList_.elements();
		while (iter.hasMoreElements())
		{
			// Each record contributes its header line followed by the diagnostic dump of its item,
			// built through the string form of asString.
			pstDiagnosticStream_.println(((DictionaryDifference)iter.nextElement()).asString());
		}
	} //end streamList
	
	//Ctor:
	/**
	 * Ctor sets the difference type at construction time.
	 * @param pmpDifferentItem_ The Property item that was different.
	 * @param lTypeOfDifference_ The type of difference, one of the static constants.
	 */
	public DictionaryDifference(MapProperty pmpDifferentItem_, int lTypeOfDifference_)
	{
		// Stored as a Property even though this constructor requires a MapProperty. As a result,
		// the instanceof test in diagnostic holds for every record built here whose item is not
		// null.
		m_pmpDifferentItem = pmpDifferentItem_;
		// Not validated: any int is accepted, and values other than ItemMissing and ItemDifferent
		// are printed as unknown.
		m_lTypeOfDifference = lTypeOfDifference_;
	} //end ctor
	
	//Attributes:
	public String asString()
	{
		// Renders the report into an in-memory byte buffer by delegating to the PrintStream
		// overload, then turns the bytes into a String.
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		PrintStream strDiagnosticStream = new PrintStream(ba);
		asString(strDiagnosticStream);
		// ByteArrayOutputStream.toString decodes the buffered bytes with the platform default
		// charset.
		return ba.toString();
	} //end asString
	
	private void diagnostic(PrintStream strDiagnosticStream_)
	{
		// The item is null only when a record was built with a null item or through the private
		// constructor.
		Property pItem = getPmpDifferentItem();
		if (null == pItem)
			strDiagnosticStream_.println("Null difference item");
		else
		{
			// A MapProperty dumps itself. Any other kind of Property falls through to
			// Assert.check(false), because this method has no other way to print it.
			if (pItem instanceof MapProperty)
			{
				((MapProperty)pItem).diagnostic(strDiagnosticStream_);
				// The return keeps a successfully dumped MapProperty from reaching the assertion
				// below.
				return;
			}
			Assert.check(false);
		}
	} //end diagnostic
	
	/**
	 * asString--give a report on this DictionaryDifference
	 * @param strDiagnosticStream_ Output will be written to this stream.
	 */
	public void asString(PrintStream strDiagnosticStream_)
	{
		// The header is chosen from the kind code. UninitializedDifference (1), or any other value
		// besides 2 and 3, falls to the unknown branch, but the item is still dumped afterwards.
		if (ItemMissing == m_lTypeOfDifference)
			strDiagnosticStream_.println("Missing item:");
		else if (ItemDifferent == m_lTypeOfDifference)
			strDiagnosticStream_.println("Different item:");
		else
			strDiagnosticStream_.println("UNKNOWN DIFFERENCE TYPE:");
		// Runs after every header branch, so even an unknown kind shows which item it concerns.
		diagnostic(strDiagnosticStream_);
	} //end asString
	
	/**
	 * The initial Property, should not be null.
	 * @return The Property that that was in the first dictionary but not the second, or where the two were in conflict.
	 */
	public Property getPmpDifferentItem()
	{
		// Always the item taken from the first dictionary passed to subtract, never its
		// counterpart from the second.
		return m_pmpDifferentItem;
	} //end getPmpDifferentItem
	
	/**
	 * Must be one of the UninitializedDifference, etc. constants.
	 * @return The type of the difference between the two dictionaries.
	 */
	public int getLTypeOfDifference()
	{
		return m_lTypeOfDifference;
	} //end getLTypeOfDifference
	
	//Local methods:
	
	//
	// Functions to determine if dictionary items differ
	//
	
	protected static boolean same(DictionaryVersion version1_, DictionaryVersion version2_, boolean bIgnoreGreaterSIDsInVersions_)
	{
		// The assertions state the precondition that versionDifference matched the pair by
		// namespace and version. The same tests are repeated as ordinary checks, so a mismatch
		// still returns false whatever Assert.check does.
		Assert.check(version1_.getNamespace() == version2_.getNamespace());
		Assert.check(version1_.getVersion() == version2_.getVersion());
		
		if (version1_.getNamespace() != version2_.getNamespace())
        {
			return false;
        }
		if (version1_.getVersion() != version2_.getVersion())
        {
			return false;
        }
		// Description and name are compared with equals on version1's values, so those values must
		// not be null; every other attribute here is compared with !=.
		if (!version1_.getDescription().equals(version2_.getDescription()))
        {
			return false;
        }
		//With a later version, the last SID could be greater. If we're interested only in a match
		//between systems, we ignore that condition, returning true if the later-versioned system's
		//SID is greater.
		if (version1_.getLastSID() != version2_.getLastSID())
			if ((!bIgnoreGreaterSIDsInVersions_) || (version1_.getLastSID() >= version2_.getLastSID()))
				return false;
		// By this point the last SIDs are equal or, with the flag set, version1's is lower. For
		// example, last SIDs 40 against 50 pass only when the flag is true, 60 against 50 always
		// fail, and 50 against 50 always pass.
		if (!version1_.getName().equals(version2_.getName()))
        {
			return false;
        }
		return true;
	}
	
	/**
	 * A field pair is the same only if every attribute below matches. Description, name and
	 * physical name use equals; all other attributes use !=.
	 */
	protected static boolean same(DictionaryField rdfField1_, DictionaryField rdfField2_)
	{
		// The precondition is that dictionaryFieldDifference found this pair by SID; the explicit
		// test after it still returns false on a mismatch.
		Assert.check(rdfField1_.getSID() == rdfField2_.getSID());
		
		if (rdfField1_.getSID() != rdfField2_.getSID())
        {
			return false;
        }
		if (rdfField1_.getAccessType() != rdfField2_.getAccessType())
        {
			return false;
        }
		if (!rdfField1_.getDescription().equals(rdfField2_.getDescription()))
        {
			return false;
        }
		if (rdfField1_.getFieldLength() != rdfField2_.getFieldLength())
        {
			return false;
        }
		if (rdfField1_.getFieldType() != rdfField2_.getFieldType())
        {
			return false;
        }
        // String storage is compared like the other non-string attributes, with !=.
        if (rdfField1_.getStringStorage() != rdfField2_.getStringStorage())
        {
            return false;
        }
		if (rdfField1_.getIsEnabled() != rdfField2_.getIsEnabled())
        {
			return false;
        }
		if (rdfField1_.getIsMultiValued() != rdfField2_.getIsMultiValued())
        {
			return false;
        }
		if (rdfField1_.getIsNullable() != rdfField2_.getIsNullable())
        {
			return false;
        }
		if (!rdfField1_.getName().equals(rdfField2_.getName()))
        {
			return false;
        }
		if (rdfField1_.getNamespace() != rdfField2_.getNamespace())
        {
			return false;
        }
		if (!rdfField1_.getPhysicalName().equals(rdfField2_.getPhysicalName()))
        {
			return false;
        }
		// The owning table SID is part of the comparison, so a field that keeps its SID but
		// belongs to another table counts as different.
		if (rdfField1_.getTableSID() != rdfField2_.getTableSID())
        {
			return false;
        }
		return true;
	}
	
	/**
	 * Only the table's own attributes are compared here. Its fields and indexes are compared
	 * separately by the table overload of subtract, so a table whose only change is a field still
	 * passes this test.
	 */
	protected static boolean same(DictionaryTable rdtTable1_, DictionaryTable rdTable2_)
	{
		Assert.check(rdtTable1_.getSID() == rdTable2_.getSID());
		
		if (rdtTable1_.getSID() != rdTable2_.getSID())
        {
			return false;
        }
		if (rdtTable1_.getAccessType() != rdTable2_.getAccessType())
        {
			return false;
        }
		if (!rdtTable1_.getDescription().equals(rdTable2_.getDescription()))
        {
			return false;
        }
		if (rdtTable1_.getIsDictionaryTable() != rdTable2_.getIsDictionaryTable())
        {
			return false;
        }
		if (!rdtTable1_.getName().equals(rdTable2_.getName()))
        {
			return false;
        }
		if (!rdtTable1_.getPhysicalName().equals(rdTable2_.getPhysicalName()))
        {
			return false;
        }
		// The primary key SID is compared as a plain attribute; the key field itself is not
		// examined here.
		if (rdtTable1_.getPrimaryKeySID() != rdTable2_.getPrimaryKeySID())
        {
			return false;
        }
		if (!rdtTable1_.getUnqualifiedName().equals(rdTable2_.getUnqualifiedName()))
        {
			return false;
        }
		if (!rdtTable1_.getUnqualifiedPhysicalName().equals(rdTable2_.getUnqualifiedPhysicalName()))
        {
			return false;
        }
		return true;
	}
	
	/**
	 * Besides the scalar attributes, the primary and foreign field SID lists must match element by
	 * element in the same order.
	 */
	protected static boolean same(DictionaryRelation rdrRelation1_, DictionaryRelation rdrRelation2_)
	{
		Assert.check(rdrRelation1_.getSID() == rdrRelation2_.getSID());
		
		if (rdrRelation1_.getSID() != rdrRelation2_.getSID())
        {
			return false;
        }
		if (rdrRelation1_.getForeignTableSID() != rdrRelation2_.getForeignTableSID())
        {
			return false;
        }
		if (!rdrRelation1_.getName().equals(rdrRelation2_.getName()))
        {
			return false;
        }
		if (!rdrRelation1_.getPhysicalName().equals(rdrRelation2_.getPhysicalName()))
        {
			return false;
        }
		if (rdrRelation1_.getPrimaryTableSID() != rdrRelation2_.getPrimaryTableSID())
        {
			return false;
        }
		//compare the Long values of the field SIDs
		Vector vPrimary1 = rdrRelation1_.getPrimaryFieldSIDs();
		Vector vPrimary2 = rdrRelation2_.getPrimaryFieldSIDs();
		// Sizes are checked first, so the second enumeration can never run out inside the loop.
		// Order matters here: primary lists [3, 5] and [5, 3] make the relations different.
		if (vPrimary1.size() != vPrimary2.size()) { return false; }
		Enumeration it1 = vPrimary1.elements();
		Enumeration it2 = vPrimary2.elements();
		while (it1.hasMoreElements())
        {
			// Elements are compared with equals, so boxed SIDs match by value and not by identity.
			if (!it1.nextElement().equals(it2.nextElement()))
            {
				return false;
            }
        }
		// Foreign field SIDs go through the same size-then-position check as the primary ones.
		Vector vForeign1 = rdrRelation1_.getForeignFieldSIDs();
		Vector vForeign2 = rdrRelation2_.getForeignFieldSIDs();
		if (vForeign1.size() != vForeign2.size()) { return false; }
		it1 = vForeign1.elements();
		it2 = vForeign2.elements();
		while (it1.hasMoreElements())
        {
			if (!it1.nextElement().equals(it2.nextElement()))
            {
				return false;
            }
        }
		return true;
	}
	
	/**
	 * An index pair must agree on type, names and table SID, and must hold the same set of field
	 * SIDs in any order.
	 */
	protected static boolean same(DictionaryIndex rdiIndex1_, DictionaryIndex rdIndex2_)
	{
		Assert.check(rdiIndex1_.getSID() == rdIndex2_.getSID());
		
		if (rdiIndex1_.getSID() != rdIndex2_.getSID())
        {
			return false;
        }
		if (rdiIndex1_.getIndexType() != rdIndex2_.getIndexType())
        {
			return false;
        }
		if (!rdiIndex1_.getName().equals(rdIndex2_.getName()))
        {
			return false;
        }
		if (!rdiIndex1_.getPhysicalName().equals(rdIndex2_.getPhysicalName()))
        {
			return false;
        }
		if (rdiIndex1_.getTableSID() != rdIndex2_.getTableSID())
        {
			return false;
        }
		//compare the Long values of the field SIDs
		Vector vSIDS1 = rdiIndex1_.getFieldSIDs();
		// Both lists are sorted before comparison, so [5, 3] against [3, 5] becomes [3, 5] against
		// [3, 5] and matches. Collections.sort reorders the Vector returned by getFieldSIDs, and
		// it needs the elements to be mutually comparable.
		Collections.sort(vSIDS1);
		Vector vSIDS2 = rdIndex2_.getFieldSIDs();
		Collections.sort(vSIDS2);

		// Sizes must agree after sorting, and then each position must hold an equal value.
		if (vSIDS1.size() != vSIDS2.size()) { return false; }
		Enumeration it1 = vSIDS1.elements();
		Enumeration it2 = vSIDS2.elements();
		while (it1.hasMoreElements())
        {
			if (!it1.nextElement().equals(it2.nextElement()))
            {
				return false;
            }
        }
		return true;
	}
	
	/**
	 * Type and subtype strings are compared with equals, while their namespaces and table RSIDs
	 * are compared with !=.
	 */
	protected static boolean same(CMSDocumentType pDocType1_, CMSDocumentType pDocType2_)
	{
		Assert.check(pDocType1_.getSID() == pDocType2_.getSID());
		
		if (pDocType1_.getSID() != pDocType2_.getSID())
        {
			return false;
        }
		if (!pDocType1_.getDescription().equals(pDocType2_.getDescription()))
        {
			return false;
        }
		if (!pDocType1_.getSubType().equals(pDocType2_.getSubType()))
        {
			return false;
        }
		if (pDocType1_.getSubtypeNamespace() != pDocType2_.getSubtypeNamespace())
        {
			return false;
        }
		if (pDocType1_.getSubtypeTableRSID() != pDocType2_.getSubtypeTableRSID())
        {
			return false;
        }
		if (!pDocType1_.getType().equals(pDocType2_.getType()))
        {
			return false;
        }
		if (pDocType1_.getTypeNamespace() != pDocType2_.getTypeNamespace())
        {
			return false;
        }
		if (pDocType1_.getTypeTableRSID() != pDocType2_.getTypeTableRSID())
        {
			return false;
        }
		return true;
	}
	
	/**
	 * Unlike the other overloads, this one has no assertion on the SIDs; a SID mismatch just
	 * returns false.
	 */
	protected static boolean same(CMSMetadataRelationship mdaRel1_, CMSMetadataRelationship mdaRel2_)
	{
		// Make sure they have the same SIDs (otherwise one has been added or deleted).
		if (mdaRel1_.getSID() != mdaRel2_.getSID())
			return false;
		if (!mdaRel1_.getName().equals(mdaRel2_.getName()))
			return false;
		if (mdaRel1_.getNamespace() != mdaRel2_.getNamespace())
			return false;
		if (!mdaRel1_.getDescription().equals(mdaRel2_.getDescription()))
			return false;
		if (mdaRel1_.getMetadataRelationshipTableRSID() != mdaRel2_.getMetadataRelationshipTableRSID())
			return false;
		if (mdaRel1_.getIsDeletable() != mdaRel2_.getIsDeletable())
			return false;
		if (mdaRel1_.getMetadataRelationshipTableSIDFieldRSID() != mdaRel2_.getMetadataRelationshipTableSIDFieldRSID())
			return false;
		if (mdaRel1_.getMetadataRelationshipTableModifiedTimeFieldRSID() != mdaRel2_.getMetadataRelationshipTableModifiedTimeFieldRSID())
			return false;
		//Both workspace RSIDs must be null, or both set and equal.
		if (mdaRel1_.isWorkspaceRSIDNull() != mdaRel2_.isWorkspaceRSIDNull())
			return false;
		// Reached only when both workspace RSIDs are null or both are set, so the values are
		// compared only in the second case.
		if (!mdaRel1_.isWorkspaceRSIDNull())
			if (mdaRel1_.getWorkspaceRSID() != mdaRel2_.getWorkspaceRSID())
				return false;
		// Both table lists must exist, because their sizes are read directly after the assertions.
		ListProperty lstMdaRelCol1 = mdaRel1_.getTableList();
		Assert.check(null != lstMdaRelCol1);
		ListProperty lstMdaRelCol2 = mdaRel2_.getTableList();
		Assert.check(null != lstMdaRelCol2);
		// The column lists are compared position by position. The same columns in a different
		// order, or an extra column on either side, make the relationships different.
		if (lstMdaRelCol1.size() != lstMdaRelCol2.size())
			return false;
		for (int i = 0; i < lstMdaRelCol1.size(); ++i)
		{
			// Every element of a table list is expected to be a CMSMetadataRelationshipCol; any
			// other type would throw ClassCastException here.
			CMSMetadataRelationshipCol mdaRelCol1 = (CMSMetadataRelationshipCol) lstMdaRelCol1.elementAt(i);
			CMSMetadataRelationshipCol mdaRelCol2 = (CMSMetadataRelationshipCol) lstMdaRelCol2.elementAt(i);
			if (!same(mdaRelCol1, mdaRelCol2))
				return false;
		}
		return true;
	} //end same
	
	/**
	 * A column pair is compared only on these four values, with no SID or name involved, because
	 * the owning relationship is already matched.
	 */
	protected static boolean same(CMSMetadataRelationshipCol mdaRelCol1_, CMSMetadataRelationshipCol mdaRelCol2_)
	{
		if (mdaRelCol1_.getMetadataRelationshipTypeRSID() != mdaRelCol2_.getMetadataRelationshipTypeRSID())
			return false;
		// The sequence number is part of the comparison, so the same column at a different
		// position counts as a change.
		if (mdaRelCol1_.getSequenceNumber() != mdaRelCol2_.getSequenceNumber())
			return false;
		if (mdaRelCol1_.getMetadataTableRSID() != mdaRelCol2_.getMetadataTableRSID())
			return false;
		if (mdaRelCol1_.getMetadataRelationshipTableColRSID() != mdaRelCol2_.getMetadataRelationshipTableColRSID())
			return false;
		return true;
	} //end same
	
	/**
	 * The relationship types must agree on name, description, and the RSIDs and types of their
	 * parent, child and relation tables.
	 */
	protected static boolean same(CMSRelationshipType rcContainer1_, CMSRelationshipType rcContainer2_)
	{
		Assert.check(rcContainer1_.getSID() == rcContainer2_.getSID());
		if (rcContainer1_.getSID() != rcContainer2_.getSID())
        {
			return false;
        }
		if (rcContainer1_.getChildTableRSID() != rcContainer2_.getChildTableRSID())
        {
			return false;
        }
		if (rcContainer1_.getChildTableType() != rcContainer2_.getChildTableType())
        {
			return false;
        }
		if (!rcContainer1_.getDescription().equals(rcContainer2_.getDescription()))
        {
			return false;
        }
		if (!rcContainer1_.getName().equals(rcContainer2_.getName()))
        {
			return false;
        }
		if (rcContainer1_.getParentTableRSID() != rcContainer2_.getParentTableRSID())
        {
			return false;
        }
		if (rcContainer1_.getParentTableType() != rcContainer2_.getParentTableType())
        {
			return false;
        }
		if (rcContainer1_.getRelationTableRSID() != rcContainer2_.getRelationTableRSID())
        {
			return false;
        }
		return true;
	} //end same
	
	/**
	 * Compares the validation's name and description along with the table and field RSIDs it
	 * refers to.
	 */
	protected static boolean same(CMSMetadataValidation rmMetaDataType1_, CMSMetadataValidation rmMetaDataType2_)
	{
		Assert.check(rmMetaDataType1_.getSID() == rmMetaDataType2_.getSID());
		if (rmMetaDataType1_.getSID() != rmMetaDataType2_.getSID())
        {
			return false;
        }
		if (!rmMetaDataType1_.getDescription().equals(rmMetaDataType2_.getDescription()))
        {
			return false;
        }
		if (rmMetaDataType1_.getMdaEnabledFieldRSID() != rmMetaDataType2_.getMdaEnabledFieldRSID())
        {
			return false;
        }
		if (rmMetaDataType1_.getMdaTableRSID() != rmMetaDataType2_.getMdaTableRSID())
        {
			return false;
        }
		if (rmMetaDataType1_.getMdaUniqueFieldRSID() != rmMetaDataType2_.getMdaUniqueFieldRSID())
        {
			return false;
        }
		if (!rmMetaDataType1_.getName().equals(rmMetaDataType2_.getName()))
        {
			return false;
        }
		if (rmMetaDataType1_.getValidatedTableRSID() != rmMetaDataType2_.getValidatedTableRSID())
        {
			return false;
        }
		return true;
	}
	
	/**
	 * Compares the security settings and every field RSID the content type refers to, together
	 * with its table RSID, name and description.
	 */
	protected static boolean same(CMSContentType rctContentTable1_, CMSContentType rctContentTable2_)
	{
		Assert.check(rctContentTable1_.getSID() == rctContentTable2_.getSID());
		if (rctContentTable1_.getSID() != rctContentTable2_.getSID())
        {
			return false;
        }
		if (rctContentTable1_.getSecurityType() != rctContentTable2_.getSecurityType())
        {
			return false;
        }
		if (rctContentTable1_.getSecurityPolicyFieldRSID() != rctContentTable2_.getSecurityPolicyFieldRSID())
        {
			return false;
        }
		if (rctContentTable1_.getTableRSID() != rctContentTable2_.getTableRSID())
        {
			return false;
        }
		if (!rctContentTable1_.getDescription().equals(rctContentTable2_.getDescription()))
        {
			return false;
        }
		if (!rctContentTable1_.getName().equals(rctContentTable2_.getName()))
        {
			return false;
        }
		if (rctContentTable1_.getOwnerTrusteeFieldRSID() != rctContentTable2_.getOwnerTrusteeFieldRSID())
        {
			return false;
        }
		if (rctContentTable1_.getUniqueFieldRSID() != rctContentTable2_.getUniqueFieldRSID())
        {
			return false;
        }
		if (rctContentTable1_.getWorkspaceFieldRSID() != rctContentTable2_.getWorkspaceFieldRSID())
        {
			return false;
        }
		return true;
	}
	
	/**
	 * Compares names, description and the table, enabled and unique field RSIDs.
	 */
	protected static boolean same(CMSMetadataTable rmdtMetaDataTable1_, CMSMetadataTable rmdtMetaDataTable2_)
	{
		Assert.check(rmdtMetaDataTable1_.getSID() == rmdtMetaDataTable2_.getSID());
		if (rmdtMetaDataTable1_.getSID() != rmdtMetaDataTable2_.getSID())
        {
			return false;
        }
		if (!rmdtMetaDataTable1_.getDescription().equals(rmdtMetaDataTable2_.getDescription()))
        {
			return false;
        }
		if (rmdtMetaDataTable1_.getEnabledFieldRSID() != rmdtMetaDataTable2_.getEnabledFieldRSID())
        {
			return false;
        }
		if (rmdtMetaDataTable1_.getTableRSID() != rmdtMetaDataTable2_.getTableRSID())
        {
			return false;
        }
		if (!rmdtMetaDataTable1_.getName().equals(rmdtMetaDataTable2_.getName()))
        {
			return false;
        }
		if (rmdtMetaDataTable1_.getUniqueFieldRSID() != rmdtMetaDataTable2_.getUniqueFieldRSID())
        {
			return false;
        }
		return true;
	}
	
	//building methods:
	
	protected static void versionDifference(Vector lstDifferences_, CMSDictionary dictionary1_, CMSDictionary dictionary2_, boolean bIgnoreGreaterSIDsInVersions_)
	{
		DictionaryVersion version1 = null;
		DictionaryVersion version2 = null;
		Enumeration it1 = dictionary1_.getVersionElements();
		while (it1.hasMoreElements())
		{
			version1 = (DictionaryVersion)(it1.nextElement());
			Assert.checkObject(version1);
			// Versions are looked up by namespace and version number; a null result means the
			// second dictionary lacks this version.
			version2 = dictionary2_.findDictionaryVersion(version1.getNamespace(), version1.getVersion());
			if (null == version2)
				lstDifferences_.add(new DictionaryDifference(version1, ItemMissing));
			else
			{
				Assert.checkObject(version2);
				//compare the two
				if (!DictionaryDifference.same(version1, version2, bIgnoreGreaterSIDsInVersions_))
					lstDifferences_.add(new DictionaryDifference(version1, ItemDifferent));
			}
		} //end while (more elements)
	} //end versionDifference
	
	/**
	 * Builders below follow one pattern. Each enumerates the first dictionary's items, looks up
	 * the counterpart in the second by SID, and records ItemMissing when it is absent or
	 * ItemDifferent when the matching same overload rejects the pair, always holding the first
	 * item.
	 */
	protected static void contentDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		CMSContentType pTable1 = null;
		CMSContentType pTable2 = null;
		Enumeration iter1 = pDictionary1_.getContentTableElements();
		while (iter1.hasMoreElements())
		{
			pTable1 = (CMSContentType)(iter1.nextElement());
			Assert.checkObject(pTable1);
			// The primitive SID is boxed as a Long because the lookup takes an object key.
			pTable2 = pDictionary2_.findContentTableBySID(new Long(pTable1.getSID()));
			if (null == pTable2)
				lstDifferences_.add(new DictionaryDifference(pTable1, ItemMissing));
			else
			{
				Assert.checkObject(pTable2);
				if (!DictionaryDifference.same(pTable1, pTable2))
					lstDifferences_.add(new DictionaryDifference(pTable1, ItemDifferent));
			}
		} //end while (more elements)
	} //end contentDifference
	
	/**
	 * Applies the builder pattern to metadata validations, looked up by SID.
	 */
	protected static void metaDataTypeDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		CMSMetadataValidation pTable1 = null;
		CMSMetadataValidation pTable2 = null;
		Enumeration iter1 = pDictionary1_.getMetadataTypeElements();
		while (iter1.hasMoreElements())
		{
			pTable1 = (CMSMetadataValidation)(iter1.nextElement());
			Assert.checkObject(pTable1);
			pTable2 = pDictionary2_.findMetadataTypeBySID(new Long(pTable1.getSID()));
			if (null == pTable2)
				lstDifferences_.add(new DictionaryDifference(pTable1, ItemMissing));
			else
			{
				Assert.checkObject(pTable2);
				if (!DictionaryDifference.same(pTable1, pTable2))
					lstDifferences_.add(new DictionaryDifference(pTable1, ItemDifferent));
			}
		} //end while (more elements)
	} //end metaDataTypeDifference
	
	/**
	 * Applies the builder pattern to metadata relationships; their column lists are checked inside
	 * the matching same overload.
	 */
	protected static void metadataRelDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		CMSMetadataRelationship pTable1 = null;
		CMSMetadataRelationship pTable2 = null;
		Enumeration iter1 = pDictionary1_.getMetadataRelationshipTypeElements();
		while (iter1.hasMoreElements())
		{
			pTable1 = (CMSMetadataRelationship)(iter1.nextElement());
			Assert.checkObject(pTable1);
			pTable2 = pDictionary2_.findMetadataRelationshipTypeBySID(new Long(pTable1.getSID()));
			if (null == pTable2)
				lstDifferences_.add(new DictionaryDifference(pTable1, ItemMissing));
			else
			{
				Assert.checkObject(pTable2);
				if (!DictionaryDifference.same(pTable1, pTable2))
					lstDifferences_.add(new DictionaryDifference(pTable1, ItemDifferent));
			}
		} //end while (more elements)
	} //end metadataRelDifference
	
	/**
	 * Applies the builder pattern to relationship types, looked up by SID.
	 */
	protected static void rELContainerTypeDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		CMSRelationshipType pTable1 = null;
		CMSRelationshipType pTable2 = null;
		Enumeration iter1 = pDictionary1_.getRelationshipTypeElements();
		while (iter1.hasMoreElements())
		{
			pTable1 = (CMSRelationshipType)(iter1.nextElement());
			Assert.checkObject(pTable1);
			pTable2 = pDictionary2_.findRelationshipTypeBySID(new Long(pTable1.getSID()));
			if (null == pTable2)
				lstDifferences_.add(new DictionaryDifference(pTable1, ItemMissing));
			else
			{
				Assert.checkObject(pTable2);
				if (!DictionaryDifference.same(pTable1, pTable2))
					lstDifferences_.add(new DictionaryDifference(pTable1, ItemDifferent));
			}
		} //end while (more elements)
	} //end rELContainerTypeDifference
	
	/**
	 * Applies the builder pattern to metadata tables, looked up by SID.
	 */
	protected static void metaDataTableDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		CMSMetadataTable pTable1 = null;
		CMSMetadataTable pTable2 = null;
		Enumeration iter1 = pDictionary1_.getMetadataTableElements();
		while (iter1.hasMoreElements())
		{
			pTable1 = (CMSMetadataTable)(iter1.nextElement());
			Assert.checkObject(pTable1);
			pTable2 = pDictionary2_.findMetadataTableBySID(new Long(pTable1.getSID()));
			if (null == pTable2)
				lstDifferences_.add(new DictionaryDifference(pTable1, ItemMissing));
			else
			{
				Assert.checkObject(pTable2);
				if (!DictionaryDifference.same(pTable1, pTable2))
					lstDifferences_.add(new DictionaryDifference(pTable1, ItemDifferent));
			}
		} //end while (more elements)
	} //end metaDataTableDifference
	
	protected static void docTypeDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		CMSDocumentType pDocType1 = null;
		CMSDocumentType pDocType2 = null;
		Enumeration iter1 = pDictionary1_.getDocumentTypeElements();
		while (iter1.hasMoreElements())
		{
			pDocType1 = (CMSDocumentType)(iter1.nextElement());
			Assert.checkObject(pDocType1);
			// Document types are looked up with the Long taken from their SID property instead of
			// boxing getSID().
			pDocType2 = pDictionary2_.findDocumentTypeBySID(pDocType1.getSIDProperty().getLongObject());
			if (null == pDocType2)
				lstDifferences_.add(new DictionaryDifference(pDocType1, ItemMissing));
			else
			{
				Assert.checkObject(pDocType2);
				if (!DictionaryDifference.same(pDocType1, pDocType2))
					lstDifferences_.add(new DictionaryDifference(pDocType1, ItemDifferent));
			}
		} //end while (more elements)
	} //end docTypeDifference
	
	/**
	 * Applies the builder pattern to dictionary relations, looked up by SID.
	 */
	protected static void dictionaryRelationDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		DictionaryRelation pRel1 = null;
		DictionaryRelation pRel2 = null;
		Enumeration iter1 = pDictionary1_.getRelationElements();
		while (iter1.hasMoreElements())
		{
			pRel1 = (DictionaryRelation)(iter1.nextElement());
			Assert.checkObject(pRel1);
			pRel2 = pDictionary2_.findRelationBySID(new Long(pRel1.getSID()));
			if (null == pRel2)
				lstDifferences_.add(new DictionaryDifference(pRel1, ItemMissing));
			else
			{
				Assert.checkObject(pRel2);
				if (!DictionaryDifference.same(pRel1, pRel2))
					lstDifferences_.add(new DictionaryDifference(pRel1, ItemDifferent));
			}
		} //end while (more elements)
	} //end dictionaryRelationDifference
	
	/**
	 * Searches only within the matched table of the second dictionary. A field that moved to
	 * another table therefore shows up here as missing.
	 */
	protected static void dictionaryFieldDifference(Vector lstDifferences_, DictionaryTable pTable1_, DictionaryTable pTable2_)
	{
		DictionaryField pField1 = null;
		DictionaryField pField2 = null;
		Enumeration iter = pTable1_.getFieldElements();
		while (iter.hasMoreElements())
		{
			pField1 = (DictionaryField)(iter.nextElement());
			Assert.checkObject(pField1);
			pField2 = pTable2_.findFieldBySID(new Long(pField1.getSID()));
			if (null == pField2)
				lstDifferences_.add(new DictionaryDifference(pField1, ItemMissing));
			else
			{
				Assert.checkObject(pField2);
				if (!DictionaryDifference.same(pField1, pField2))
					lstDifferences_.add(new DictionaryDifference(pField1, ItemDifferent));
			}
		} //end while (more elements)
	} //end dictionaryFieldDifference
	
	/**
	 * Searches for indexes only within the matched table, the same way dictionaryFieldDifference
	 * does for fields.
	 */
	protected static void dictionaryIndexDifference(Vector lstDifferences_, DictionaryTable pTable1_, DictionaryTable pTable2_)
	{
		DictionaryIndex pIndex1 = null;
		DictionaryIndex pIndex2 = null;
		Enumeration iter = pTable1_.getIndexElements();
		while (iter.hasMoreElements())
		{
			pIndex1 = (DictionaryIndex)(iter.nextElement());
			Assert.checkObject(pIndex1);
			pIndex2 = pTable2_.findIndexBySID(new Long(pIndex1.getSID()));
			if (null == pIndex2)
				lstDifferences_.add(new DictionaryDifference(pIndex1, ItemMissing));
			else
			{
				Assert.checkObject(pIndex2);
				if (!DictionaryDifference.same(pIndex1, pIndex2))
					lstDifferences_.add(new DictionaryDifference(pIndex1, ItemDifferent));
			}
		} //end while (more Elements)
	} //end dictionaryIndexDifference
	
	/**
	 * Table-level subtract for a pair already matched by SID, as the assertion requires. It
	 * appends field records and then index records to the caller's list.
	 */
	protected static void subtract(Vector lstDifferences_, DictionaryTable pdtTable1_, DictionaryTable pdtTable2_)
	{
		Assert.checkObject(pdtTable1_);
		Assert.checkObject(pdtTable2_);
		Assert.check(pdtTable1_.getSID() == pdtTable2_.getSID());
		//find the fields
		dictionaryFieldDifference(lstDifferences_, pdtTable1_, pdtTable2_);
		//find the indexes
		dictionaryIndexDifference(lstDifferences_, pdtTable1_, pdtTable2_);
	} //end subtract
	
	protected static void dictionaryTableDifference(Vector lstDifferences_, CMSDictionary pDictionary1_, CMSDictionary pDictionary2_)
	{
		DictionaryTable pTable1 = null;
		DictionaryTable pTable2 = null;
		Enumeration iter = pDictionary1_.getTableElements();
		while (iter.hasMoreElements())
		{
			pTable1 = (DictionaryTable)(iter.nextElement());
			Assert.checkObject(pTable1);
			// A null result means the table is missing. Otherwise the table attributes are
			// compared, and its fields and indexes are compared next whether or not the table
			// itself differed.
			pTable2 = pDictionary2_.findTableBySID(new Long(pTable1.getSID()));
			if (null == pTable2)
			{
				// With no counterpart table there is nothing to run subtract against, so every
				// field and index is recorded as missing as well. For example, an absent table
				// with 4 fields and 2 indexes yields 7 ItemMissing records.
				lstDifferences_.add(new DictionaryDifference(pTable1, ItemMissing));
				//all the fields and indexes are missing because the table is missing
				DictionaryField pField = null;
				Enumeration iterField = pTable1.getFieldElements();
				while (iterField.hasMoreElements())
				{
					pField = (DictionaryField)(iterField.nextElement());
					Assert.checkObject(pField);
					lstDifferences_.add(new DictionaryDifference(pField, ItemMissing));
				}
				//indexes
				DictionaryIndex pIndex = null;
				Enumeration iterIndex = pTable1.getIndexElements();
				while (iterIndex.hasMoreElements())
				{
					pIndex = (DictionaryIndex)(iterIndex.nextElement());
					Assert.checkObject(pIndex);
					lstDifferences_.add(new DictionaryDifference(pIndex, ItemMissing));
				}
			} //end if, if table missing
			else
			{
				//compare the two
				if (!DictionaryDifference.same(pTable1, pTable2))
					lstDifferences_.add(new DictionaryDifference(pTable1, ItemDifferent));
				//and fields and indexes
				DictionaryDifference.subtract(lstDifferences_, pTable1, pTable2);
			} //end else, table is present in both systems
		} //end while (more tables)
	} //end dictionaryTableDifference
	
	//Local member data:
	private Property m_pmpDifferentItem = null;
	/**
	 * Default kind for a record built through the private constructor, paired with a null item.
	 */
	private int m_lTypeOfDifference = UninitializedDifference;
	
	//local
	/** uninitialized difference */
	private DictionaryDifference() { } //end ctor
	
} //end DictionaryDifference class
