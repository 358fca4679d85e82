/*
 * STAND-IN for the CMS server (see CmsServer): configuration documents. load adds the base
 * document type BASE::CONFIG_DOCUMENT, which the shipped schema classes lack, as the API's
 * ConfigDocumentImpl names it: its type table CONFIG_DOCUMENT (keyed by SID) with PATH, VALUE, DATA
 * (up to a million characters) and the multi-valued VALUES and TRUSTEE_RSID (related to the
 * trustees' SID, as the shipped schema relates the notification recipients). answer logs the call
 * (CompositeCalls) and does the work of the bean CmsInsertConfigDocumentRecordBean over the record store: the document record it is
 * given (parameter ConfigDocument) goes into DOC_DOCUMENT in the call's workspace, with the security
 * usage it names (ConfigDocument_su 1 or 2; its native policy ConfigDocument_sp kept as a record),
 * and the new record's SID is the result SID. CmsUpdateConfigDocumentBean merges its delta
 * (ConfigDocumentDelta) into the document ConfigDocumentSID, with the security usage it names and
 * the policy delta (ConfigDocumentDelta_sp) merged into the document's policy record; it answers nothing.
 * Other beans are left to CompositeCalls.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSDocumentType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeMap;
import com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.util.Vector;

final class ConfigDocuments
{
	private static final int BASE = 0;

	private ConfigDocuments()
	{
	}

	static void load(CMSDictionary dictionary_)
	{
		if (type(dictionary_) != null)
			return;
		boolean wasProtected = dictionary_.isNamespaceProtected(BASE);
		dictionary_.protectNamespace(BASE, false);
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		DictionaryTable table = new DictionaryTable(new DictionaryName(BASE, "CONFIG_DOCUMENT"), "");
		check(dictionary_.addTable(table), "table CONFIG_DOCUMENT");
		DictionaryField sid = field("SID", DictionaryField.IntFieldType, 0, false);
		check(table.addField(sid), "field SID");
		Vector key = new Vector(1);
		key.add(new Long(sid.getSID()));
		check(table.addIndex(new DictionaryName(BASE, "PK_CONFIG_DOCUMENT"), 1, key), "key of CONFIG_DOCUMENT");
		check(table.addField(field("PATH", DictionaryField.VariableStringFieldType, 255, true)), "field PATH");
		check(table.addField(field("VALUE", DictionaryField.VariableStringFieldType, 255, true)), "field VALUE");
		check(table.addField(field("DATA", DictionaryField.LongStringFieldType, 1000000, true)), "field DATA");
		check(dictionary_.addDocumentType(new StringProperty("CONFIG_DOCUMENT"), new StringProperty(), BASE, BASE,
			table, null, new StringProperty("CONFIG_DOCUMENT")), "document type CONFIG_DOCUMENT");
		check(dictionary_.addMultiValuedField(table, field("VALUES", DictionaryField.VariableStringFieldType, 255, true), 0),
			"field VALUES");
		DictionaryField trustees = field("TRUSTEE_RSID", DictionaryField.IntFieldType, 0, true);
		check(dictionary_.addMultiValuedField(table, trustees, 0), "field TRUSTEE_RSID");
		Vector primary = new Vector(1);
		primary.add(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
		Vector foreign = new Vector(1);
		foreign.add(new Long(dictionary_.getMVField(new Long(trustees.getSID())).getSID()));
		check(dictionary_.addRelation(new DictionaryName(BASE, "FK_CONFIG_DOCUMENT_TRUSTEE"), primary, foreign),
			"trustee relation of TRUSTEE_RSID");
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(BASE, wasProtected);
	}

	/** Answers the config document bean calls it does; false for any other call. */
	static boolean answer(RecordStore store_, CmsExecuteCompositeMethod m_)
	{
		boolean update = "CmsUpdateConfigDocumentBean".equals(m_.getArgClass());
		if (!update && !"CmsInsertConfigDocumentRecordBean".equals(m_.getArgClass()))
			return false;
		CompositeCalls.answer(m_);
		String library = String.valueOf(m_.getArgLibraryName());
		try
		{
			CmsCompositeMap parameters = new CmsCompositeMap(m_.getArgParameters());
			if (update)
				return update(store_, library, parameters);
			MapProperty record = (MapProperty) parameters.getProperty("ConfigDocument");
			if (RecordStore.isNull(record.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY)))
				record.put(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY,
					new LongProperty(type(store_.getDictionary()).getSID()));
			if (RecordStore.isNull(record.get(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY)))
				record.put(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY, new IntProperty(m_.getArgWorkspaceSID()));
			Children.useSecurity(record,
				parameters.containsProperty("ConfigDocument_su") ? parameters.getProperty("ConfigDocument_su") : null);
			if (parameters.containsProperty("ConfigDocument_sp"))
			{
				MapProperty policy = (MapProperty) parameters.getProperty("ConfigDocument_sp");
				record.put(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY,
					new IntProperty(store_.insert(library, store_.tableOf(policy), policy)));
			}
			int sid = store_.insert(library, store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue()), record);
			CmsCompositeMap results = new CmsCompositeMap();
			results.addProperty("SID", new IntProperty(sid));
			m_.setResResults(results.getPropertyList());
		}
		catch (CmsCompositeApiException e)
		{
			throw new IllegalStateException(e.toString());
		}
		return true;
	}

	private static boolean update(RecordStore store_, String library_, CmsCompositeMap parameters_)
		throws CmsCompositeApiException
	{
		MapProperty record = store_.get(library_, store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue()),
			RecordStore.intValue(parameters_.getProperty("ConfigDocumentSID")));
		if (record == null)
			return true;
		RecordStore.merge(record, (MapProperty) parameters_.getProperty("ConfigDocumentDelta"));
		Children.useSecurity(record,
			parameters_.containsProperty("ConfigDocumentDelta_su") ? parameters_.getProperty("ConfigDocumentDelta_su") : null);
		MapProperty policyDelta = parameters_.containsProperty("ConfigDocumentDelta_sp")
			? (MapProperty) parameters_.getProperty("ConfigDocumentDelta_sp") : null;
		Property policySid = record.get(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY);
		MapProperty policy = policyDelta == null || store_.tableOf(policyDelta) == null || RecordStore.isNull(policySid) ? null
			: store_.get(library_, store_.tableOf(policyDelta), RecordStore.intValue(policySid));
		if (policy != null)
			RecordStore.merge(policy, policyDelta);
		return true;
	}

	private static CMSDocumentType type(CMSDictionary dictionary_)
	{
		return dictionary_.findDocumentTypeBySubtype(new StringProperty("CONFIG_DOCUMENT"), new StringProperty(), BASE, BASE);
	}

	private static DictionaryField field(String name_, int type_, int length_, boolean nullable_)
	{
		return new DictionaryField(new DictionaryName(BASE, name_), "", type_, length_, 3, false, nullable_, 1, 0, false);
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
