/*
 * STAND-IN for the CMS server (see CmsServer): composite bean calls (CmsExecuteCompositeMethod).
 * It runs no bean. It logs the bean each call names with the names of its parameters, and answers
 * a bean listed below with the empty form of the results its client reads (an empty list, false,
 * 0, or true where the result says a record is missing); any other bean gets no results at all.
 * As it keeps no workflow templates, processes or work items, the workflow beans get these empty
 * answers (template, process and work item lists), and a template or process looked up by id
 * (CmsGetTemplateByIdBean, CmsGetProcessByIdBean), a work item looked up by id (CmsFindWorkItemById)
 * and a template to deploy (CmsDeployTemplateBean) are refused as not found.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeMap;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeNameValueProperty;
import com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.util.Enumeration;

final class CompositeCalls
{
	/** bean class, then each result its client reads as name:kind (list, boolean, int, missing). */
	private static final String[][] EMPTY_RESULTS = {
		{ "CmsGetTemplatesByStateBean", "templateList:list" },
		{ "CmsGetDeployableTemplatesBean", "templateList:list" },
		{ "CmsGetDeployedTemplatesBean", "templateList:list" },
		{ "CmsGetRunningProcessesBean", "processResult:list" },
		{ "CmsGetManagerProcessByIdBean", "missingProcess:missing" },
		{ "CmsGetAllWorkItemsByUserBean", "workItemResults:list" },
		{ "CmsGetFilteredProcessesByUserBean", "processResult:list" },
		{ "CmsGetFilteredProcessesBean", "processResult:list" },
		{ "CmsGetWorkItemsBean", "workItemResults:list" },
	};

	/** bean class, then what it looks up; these beans are refused as not found. */
	private static final String[][] NOT_FOUND = {
		{ "CmsGetTemplateByIdBean", "workflow template" },
		{ "CmsGetProcessByIdBean", "workflow process" },
		{ "CmsFindWorkItemById", "workflow work item" },
		{ "CmsDeployTemplateBean", "workflow template" },
	};

	private CompositeCalls()
	{
	}

	static void answer(CmsExecuteCompositeMethod m_)
	{
		StringBuffer names = new StringBuffer();
		for (Enumeration e = m_.getArgParameters().elements(); e.hasMoreElements();)
		{
			Property name = ((MapProperty) e.nextElement()).get(CmsCompositeNameValueProperty.NAME_KEY);
			names.append(names.length() == 0 ? "" : ", ").append(((StringProperty) name).getString());
		}
		CmsLog.info.println("CMS stand-in: bean " + m_.getArgPackage() + "." + m_.getArgClass() + " (" + names + ")");
		for (int i = 0; i < EMPTY_RESULTS.length; i++)
		{
			if (!EMPTY_RESULTS[i][0].equals(m_.getArgClass()))
				continue;
			CmsCompositeMap results = new CmsCompositeMap();
			for (int j = 1; j < EMPTY_RESULTS[i].length; j++)
			{
				String[] result = EMPTY_RESULTS[i][j].split(":");
				try
				{
					results.addProperty(result[0], empty(result[1]));
				}
				catch (CmsCompositeApiException e)
				{
					throw new IllegalStateException(e.toString());
				}
			}
			m_.setResResults(results.getPropertyList());
		}
	}

	/** As answer; a bean listed in NOT_FOUND is refused as not found. */
	static void answerOrRefuse(CmsExecuteCompositeMethod m_) throws StubError
	{
		answer(m_);
		for (int i = 0; i < NOT_FOUND.length; i++)
			if (NOT_FOUND[i][0].equals(m_.getArgClass()))
				throw new StubError(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND,
					new RecordNotFoundException("No " + NOT_FOUND[i][1] + " in " + m_.getArgLibraryName()));
	}

	private static Property empty(String kind_)
	{
		if (kind_.equals("boolean") || kind_.equals("missing"))
			return new BooleanProperty(kind_.equals("missing"));
		if (kind_.equals("int"))
			return new IntProperty(0);
		return new ListProperty();
	}
}
