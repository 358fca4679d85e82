/*
 * STAND-IN for the CMS server (see CmsServer): the composite beans whose work is a plain insert or update
 * into the record store, answered for real after CompositeCalls has logged the call (MessageHandler
 * asks it first). InsertContent inserts its contentRecord into the content table contentTableSID
 * and answers contentRecordSID (it does not check the unique properties it is given); UpdateContent
 * merges its recordDelta into the record contentRecordSID of that table; CmsInsertReviewBean inserts the review
 * document, files it under the workspace's review list (made on the workspace's first review,
 * APP::REL_DOCUMENT_DOCUMENT), marks the reviewed version (VERSION_RSID) as under review (REVIEW_STATUS 0,
 * REVIEW_RSID) and answers ReviewSID; CmsCreateAndLinkInboxBean inserts the inbox
 * document, links it below its parent (inboxParentSid, by inboxRelationshipType) or marks it as a
 * child of the workspace (inboxParentIsWorkspace), and answers SID; CmsUpdateInboxBean merges its
 * inboxDelta into the inbox document inboxSID; CmsInsertSurveyResponseBean
 * inserts the responses of choiceResponseMap and textResponseMap (question SID to its responses)
 * below their questions (APP::REL_DOCUMENT_CHOICE_RESPONSE, APP::REL_DOCUMENT_TEXT_RESPONSE);
 * CmsSetSavedSearchResultsBean inserts the report results of SearchResultList below the report parentSID
 * (APP::REL_DOCUMENT_REPORT_RESULT) and CmsDeleteSavedSearchResultsBean deletes the report's result children.
 * The records get the call's workspace and the
 * logged-on user as owner when they carry none; the updates (whose delta is the whole item) keep
 * the stored workspace, owner and PARENT_IS_TEAMROOM where the item carries none. The audit records
 * the calls carry are not kept.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.cmsdictionary.CMSDocumentType;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeMap;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeParameters;
import com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIdentifier;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

final class RecordBeans
{
	private RecordBeans()
	{
	}

	/** Answers InsertContent, UpdateContent, CmsInsertReviewBean, CmsCreateAndLinkInboxBean, CmsUpdateInboxBean,
	 * CmsInsertSurveyResponseBean and the report results beans; false for any other bean. */
	static boolean answer(RecordStore store_, Children children_, Integer userSid_, CmsExecuteCompositeMethod m_)
	{
		String bean = m_.getArgClass();
		if (!bean.equals("InsertContent") && !bean.equals("CmsInsertReviewBean") && !bean.equals("CmsCreateAndLinkInboxBean")
			&& !bean.equals("CmsInsertSurveyResponseBean") && !bean.equals("UpdateContent") && !bean.equals("CmsUpdateInboxBean")
			&& !bean.endsWith("SavedSearchResultsBean"))
			return false;
		CompositeCalls.answer(m_);
		String library = String.valueOf(m_.getArgLibraryName());
		Property ws = MessageHandler.arg(m_, "ArgWorkspaceSID");
		int workspace = ws == null || ws.isNull() ? -1 : RecordStore.intValue(ws);
		try
		{
			CmsCompositeParameters in = new CmsCompositeParameters(m_.getArgParameters());
			CmsCompositeMap results = new CmsCompositeMap();
			if (bean.equals("InsertContent"))
			{
				DictionaryTable table = store_.table(((LongProperty) in.getParameter("contentTableSID")).getData());
				MapProperty record = (MapProperty) in.getParameter("contentRecord").copy();
				results.addProperty("contentRecordSID", new IntProperty(insert(store_, userSid_, library, table, workspace, record)));
			}
			else if (bean.equals("UpdateContent"))
				update(store_, library, store_.table(((LongProperty) in.getParameter("contentTableSID")).getData()),
					in.getParameter("contentRecordSID"), in.getParameter("recordDelta"));
			else if (bean.equals("CmsUpdateInboxBean"))
				update(store_, library, store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue()), in.getParameter("inboxSID"),
					in.getParameter("inboxDelta"));
			else if (bean.equals("CmsInsertSurveyResponseBean"))
			{
				insertResponses(store_, children_, userSid_, library, workspace, in.getParameter("choiceResponseMap"), "CHOICE");
				insertResponses(store_, children_, userSid_, library, workspace, in.getParameter("textResponseMap"), "TEXT");
			}
			else if (bean.endsWith("SavedSearchResultsBean"))
				reportResults(store_, children_, userSid_, library, workspace, in, bean.startsWith("CmsSet"));
			else if (bean.equals("CmsCreateAndLinkInboxBean"))
				results.addProperty("SID", new IntProperty(insertInbox(store_, children_, userSid_, library, workspace, in)));
			else
				results.addProperty("ReviewSID", new IntProperty(insertReview(store_, children_, userSid_, library, workspace,
					(MapProperty) in.getParameter("review").copy())));
			m_.setResResults(results.getPropertyList());
			return true;
		}
		catch (CmsCompositeApiException e)
		{
			throw new IllegalStateException(e.toString());
		}
	}

	private static int insertReview(RecordStore store_, Children children_, Integer userSid_, String library_, int workspace_,
		MapProperty review_)
	{
		DictionaryTable documents = store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
		if (RecordStore.isNull(review_.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY)))
			review_.put(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY, new LongProperty(typeSid(store_, "REVIEW")));
		int review = insert(store_, userSid_, library_, documents, workspace_, review_);
		long listType = typeSid(store_, "REVIEWLIST");
		List lists = store_.search(library_, documents, "BASE::WORKSPACE_RSID = " + workspace_
			+ " AND BASE::DOCUMENT_TYPE_RSID = " + listType);
		int list;
		if (!lists.isEmpty())
			list = RecordStore.intValue(((MapProperty) lists.get(0)).get(SchemaDefines202.DOC_DOCUMENT$SID_KEY));
		else
		{
			DOCDocument d = new DOCDocument();
			d.put(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY, new LongProperty(listType));
			DictionaryField teamroom = RecordStore.field(documents, "PARENT_IS_TEAMROOM");
			d.put(new Long(teamroom.getSID()), new BooleanProperty(true));
			list = insert(store_, userSid_, library_, documents, workspace_, d);
		}
		children_.relate(library_, store_.getDictionary().findRelationshipTypeByName(
			new DictionaryName(DictionaryIdentifier.APP_NAMESPACE, "REL_DOCUMENT_DOCUMENT")).getSID(), list, review);
		DictionaryTable versions = store_.table(SchemaDefines202.DOC_VERSION_KEY.longValue());
		for (Enumeration e = review_.keys(); e.hasMoreElements();)
		{
			Long key = (Long) e.nextElement();
			DictionaryField f = store_.getDictionary().findFieldBySID(key);
			MapProperty version = f == null || !f.getName().getName().equals("VERSION_RSID") || RecordStore.isNull(review_.get(key))
				? null : store_.get(library_, versions, RecordStore.intValue(review_.get(key)));
			if (version == null)
				continue;
			version.put(new Long(RecordStore.field(versions, "REVIEW_STATUS").getSID()), new IntProperty(0));
			version.put(new Long(RecordStore.field(versions, "REVIEW_RSID").getSID()), new IntProperty(review));
		}
		return review;
	}

	private static int insertInbox(RecordStore store_, Children children_, Integer userSid_, String library_, int workspace_,
		CmsCompositeParameters in_) throws CmsCompositeApiException
	{
		DictionaryTable documents = store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
		MapProperty inbox = (MapProperty) in_.getParameter("inbox").copy();
		if (in_.getBooleanParameter("inboxParentIsWorkspace"))
			inbox.put(new Long(RecordStore.field(documents, "PARENT_IS_TEAMROOM").getSID()), new BooleanProperty(true));
		int sid = insert(store_, userSid_, library_, documents, workspace_, inbox);
		if (!in_.getBooleanParameter("inboxParentIsWorkspace"))
			children_.relate(library_, in_.getLongObjectParameter("inboxRelationshipType").longValue(),
				RecordStore.intValue(in_.getParameter("inboxParentSid")), sid);
		return sid;
	}

	/** Inserts each response of the map (question SID to its responses) below its question. */
	private static void insertResponses(RecordStore store_, Children children_, Integer userSid_, String library_,
		int workspace_, Property questions_, String kind_)
	{
		CMSRelationshipType relType = store_.getDictionary().findRelationshipTypeByName(
			new DictionaryName(DictionaryIdentifier.APP_NAMESPACE, "REL_DOCUMENT_" + kind_ + "_RESPONSE"));
		DictionaryTable table = store_.table(relType.getChildTableRSID());
		for (Enumeration e = ((MapProperty) questions_).keys(); e.hasMoreElements();)
		{
			Long question = (Long) e.nextElement();
			ListProperty responses = (ListProperty) ((MapProperty) questions_).get(question);
			for (Iterator it = responses.iterator(); it.hasNext();)
				children_.relate(library_, relType.getSID(), question.intValue(),
					insert(store_, userSid_, library_, table, workspace_, (MapProperty) ((Property) it.next()).copy()));
		}
	}

	/** Inserts the results of SearchResultList below the report parentSID, or deletes the report's result children. */
	private static void reportResults(RecordStore store_, Children children_, Integer userSid_, String library_,
		int workspace_, CmsCompositeParameters in_, boolean set_) throws CmsCompositeApiException
	{
		CMSRelationshipType relType = store_.getDictionary().findRelationshipTypeByName(
			new DictionaryName(DictionaryIdentifier.APP_NAMESPACE, "REL_DOCUMENT_REPORT_RESULT"));
		DictionaryTable table = store_.table(relType.getChildTableRSID());
		int report = RecordStore.intValue(in_.getParameter("parentSID"));
		if (set_)
		{
			for (Iterator it = ((ListProperty) in_.getParameter("SearchResultList")).iterator(); it.hasNext();)
				children_.relate(library_, relType.getSID(), report, insert(store_, userSid_, library_, table, workspace_,
					(MapProperty) new CmsCompositeParameters((ListProperty) it.next())
					.getParameter("IndividualSearchResultReferenceImpl").copy()));
			return;
		}
		for (Iterator it = children_.rows(library_, report, -1).iterator(); it.hasNext();)
		{
			Object[] row = (Object[]) it.next();
			if (((Long) row[1]).longValue() == relType.getSID() && store_.delete(library_, table, ((Integer) row[3]).intValue()))
				children_.unrelate(library_, ((Integer) row[3]).intValue());
		}
	}

	/** Inserts the record with the workspace and owner it lacks; its SID. */
	private static int insert(RecordStore store_, Integer userSid_, String library_, DictionaryTable table_, int workspace_,
		MapProperty record_)
	{
		DictionaryField workspace = RecordStore.field(table_, "WORKSPACE_RSID");
		if (workspace != null && workspace_ > 0 && RecordStore.isNull(record_.get(new Long(workspace.getSID()))))
			record_.put(new Long(workspace.getSID()), new IntProperty(workspace_));
		for (Enumeration e = table_.getFieldElements(); e.hasMoreElements() && userSid_ != null;)
		{
			DictionaryField f = (DictionaryField) e.nextElement();
			if (f.getName().getName().equals("OWNER_TRUSTEE_RSID") && RecordStore.isNull(record_.get(new Long(f.getSID()))))
				record_.put(new Long(f.getSID()), new IntProperty(userSid_.intValue()));
		}
		return store_.insert(library_, table_, record_);
	}

	/** Merges the delta into the table's record with that SID, if there is one; the workspace, owner and
	 * workspace-parent flag that an insert fills in stay when the delta (the whole item) carries none. */
	private static void update(RecordStore store_, String library_, DictionaryTable table_, Property sid_, Property delta_)
	{
		MapProperty record = store_.get(library_, table_, RecordStore.intValue(sid_));
		if (record == null)
			return;
		MapProperty delta = (MapProperty) delta_.copy();
		for (Enumeration e = table_.getFieldElements(); e.hasMoreElements();)
		{
			DictionaryField f = (DictionaryField) e.nextElement();
			String name = f.getName().getName();
			if ((name.equals("WORKSPACE_RSID") || name.equals("OWNER_TRUSTEE_RSID") || name.equals("PARENT_IS_TEAMROOM"))
				&& RecordStore.isNull(delta.get(new Long(f.getSID()))))
				delta.remove(new Long(f.getSID()));
		}
		RecordStore.merge(record, delta);
	}

	private static long typeSid(RecordStore store_, String type_)
	{
		CMSDocumentType type = store_.getDictionary().findDocumentTypeByLeafName(
			new DictionaryName(DictionaryIdentifier.APP_NAMESPACE, type_));
		return type.getSID();
	}

}
