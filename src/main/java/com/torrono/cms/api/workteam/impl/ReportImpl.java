package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * A report is a document of type APP::REPORT. Its search criteria and results are held in a
 * CommonSearchHelper, while schedule values are read from and written to document properties.
 */
public class ReportImpl extends SavedSearchImpl implements Report, Item
{

	/**
	 * Creates a new Report document in the Workspace and wraps it.
	 * 
	 * @param context_
	 * @param parent_
	 * @param relTypeSID_
	 * @return
	 * @throws WorkteamException
	 */
	static SavedSearch create(Context context_, Item parent_, Long relTypeSID_)
			throws WorkteamException
	{
		Library lib = context_.getJOMLibrary();
		Workspace ws = context_.getJOMWorkspace();
		// The document type is looked up by OBJECT_TYPE, and the new document is created in the
		// context's workspace before being wrapped.
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		// Create the document.
		return new ReportImpl(context_, parent_, ws.createDocument(td.getSID()),
				relTypeSID_);

	}

	/**
	 * Standard constructor for a new Wrapper about an existing Document.
	 * 
	 * @param context_
	 * @param parent_
	 * @param report_
	 * @param relTypeSID_
	 */
	public ReportImpl(Context context_, Item parent_, Document report_,
			Long relTypeSID_)
	{
		super(context_, parent_, report_, relTypeSID_);
	}

	public ReportImpl(Context context_, String parentId_,
			com.torrono.cms.t2.jom.ifc.Item item_, String sParentObjectType_)
			throws WorkteamException
	{
		super(context_, parentId_, item_, sParentObjectType_);
	}

	public ReportImpl(Context context_, String parentId_,
			com.torrono.cms.t2.jom.ifc.Item item_) throws WorkteamException
	{
		super(context_, parentId_, item_);
	}

	public void saveSearch(CommonSearch bean_)
	{
		CommonSearchImpl searchImpl = (CommonSearchImpl) bean_;
		// The helper is cloned so that later changes to bean_ do not alter this report's search
		// state. A bean that is not a CommonSearchImpl throws ClassCastException.
		myHelper = (CommonSearchHelper) (searchImpl.getSearchHelper().clone());
	}

	public void saveResults(Collection results_) throws WorkteamException
	{
		// The Saved Search must be persisted (have a SID) before results can
		// be attached to it; a refresh is tried first in case it was just
		// created.
		if (this.getPropertyValue("BASE::SID") == null)
		{
			this.refresh();
			// Still no SID on the Document, nothing more can be done.
			if (this.getPropertyValue("BASE::SID") == null)
			{
				throw new WorkteamException(
						"InvalidState -- SavedSearch must be persisted before results can be saved.");
			}
		}
		// A null collection is accepted, and then only the SID check above runs.
		if (results_ != null)
		{
			Iterator resultIter = results_.iterator();
			while (resultIter.hasNext())
			{
				SearchResultReferenceImpl ref = (SearchResultReferenceImpl) resultIter
						.next();
				// Each reference is reparented to this report and updated one at a time. A failure
				// part way through leaves the earlier references already updated.
				ref.setParent(this);
				ref.update();
			}
		}
	}

	/**
	 * @see com.torrono.cms.api.workteam.CommonSearch#getResults()
	 */
	public Collection getResults()
	{
		return myHelper.getResults();
	}

	/**
	 * @return Returns the bDidOverflow.
	 */
	public boolean getOverflow()
	{
		return myHelper.getOverflow();
	}

	/**
	 * @see com.torrono.cms.api.workteam.CommonSearch#setMdaTypesToSearch(java.util.Collection)
	 */
	public void setMdaTypesToSearch(Collection oTypes_)
	{
		myHelper.setMdaTypesToSearch(oTypes_);
	}

	/**
	 * @see com.torrono.cms.api.workteam.CommonSearch#getMdaTypesToSearch()
	 */
	public Collection getMdaTypesToSearch()
	{
		return myHelper.getMdaTypesToSearch();
	}

	/**
	 * @see com.torrono.cms.api.workteam.CommonSearch#cancelSearch()
	 */
	public void cancelSearch()
	{
		myHelper.cancelSearch();
	}

	/**
	 * @see com.torrono.cms.api.workteam.CommonSearch#isSearchCancelled()
	 */
	public boolean isSearchCancelled()
	{
		return myHelper.isSearchCancelled();
	}

	/**
	 * Sets the Overflow flag.
	 */
	public void setOverflow(boolean bDidOverflow_)
	{
		myHelper.setOverflow(bDidOverflow_);
	}

	/**
	 * Get the last execution date
	 */
	public Date getLastExecutionDate() throws WorkteamException
	{
		Date lastExecutionDate = (Date) this
				.getPropertyValue("APP::LAST_EXECUTION_DATE");

		return lastExecutionDate;
	}

	/**
	 * Get the next execution date
	 */
	public Date getNextExecutionDate() throws WorkteamException
	{
		Date nextExecutionDate = (Date) this
				.getPropertyValue("APP::NEXT_EXECUTION_DATE");

		return nextExecutionDate;
	}

	public int getLastExecutionStatus() throws WorkteamException
	{
		// An unset status comes back as 0, so it cannot be told apart from a stored status of 0.
		int nLastStatus = 0;
		Integer lastStatus = (Integer) getPropertyValue("APP::LAST_EXECUTION_STATUS");

		if (lastStatus != null)
		{
			nLastStatus = lastStatus.intValue();
		}
		return nLastStatus;
	}

	/**
	 * @param firstExecutionDate
	 * @throws WorkteamException
	 */
	public void setFirstExecutionDate(Date firstExecutionDate)
			throws WorkteamException
	{
		this.setPropertyValue("APP::FIRST_EXECUTION_DATE", firstExecutionDate);

	}

	/**
	 * @return
	 * @throws WorkteamException
	 */
	public Date getFirstExecutionDate() throws WorkteamException
	{
		Date firstExecutionDate = (Date) this
				.getPropertyValue("APP::FIRST_EXECUTION_DATE");

		return firstExecutionDate;
	}

	/**
	 * @param nMinutes
	 * @throws WorkteamException
	 */
	public void setExecutionInterval(int nMinutes) throws WorkteamException
	{
		// The value is stored in minutes, so 90 means one and a half hours.
		this.setPropertyValue("APP::EXECUTION_INTERVAL", new Integer(nMinutes));
	}

	/**
	 * @return
	 * @throws WorkteamException
	 */
	public int getExecutionInterval() throws WorkteamException
	{
		int nExecutionInterval = 0;
		Integer executionInterval = (Integer) getPropertyValue("APP::EXECUTION_INTERVAL");

		if (executionInterval != null)
		{
			nExecutionInterval = executionInterval.intValue();
		}
		else
		{
			// Unlike the last execution status, a missing interval is an error rather than a 0
			// result.
			throw new WorkteamException("ExecutionInterval is undefined.");
		}

		return nExecutionInterval;
	}

	/**
	 * This empty helper serves until saveSearch replaces it. getResults and the other search calls
	 * read whichever helper is current.
	 */
	private CommonSearchHelper myHelper = new CommonSearchHelper();

	/**
	 * APP::REPORT
	 */
	public static final String OBJECT_TYPE = "APP::REPORT";

}
