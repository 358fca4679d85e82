package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Implementation of work team News class.
 *
 *
 */
public class NewsImpl extends ContainerImpl
	implements News
{

	/**
	 * Document type name used to look up the type when a new news document is created.
	 */
	public static final String OBJECT_TYPE = "APP::NEWS";

	private Document myNews;

	private static final String P_TEXT = "APP::NEWS_BODY";
	private static final String P_ISHTML = "APP::IS_HTML";

	/**
	 * Create News object, including new underlying document
	 *
	 * @return			a new News object.
	 */
	public static News create(
		Context			context,
		Item			parent,
		Long			relTypeSID)
		throws WorkteamException
	{
		// The new document is created in the context's JOM workspace.
		Workspace		ws = context.getJOMWorkspace();

		Library lib = context.getJOMLibrary();
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		return new NewsImpl(context, parent, ws.createDocument(
			td.getSID()), relTypeSID);
	}

	/**
	 * Constructor used for cases where we are creating a new underlying Document
	 * object (i.e., via create()).
	 *
	 */
	public NewsImpl(Context context, Item parent, Document news, Long relTypeSID)
	{
		super(context, parent, news, relTypeSID);
		myNews = news;
	}

	/**
	 * Constructor used when we are calling on a constructor of an already-
	 *   constructed JOM Document object.
	 */
	public NewsImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
	{
		// Existing items are related to their parent through APP::REL_DOCUMENT_DOCUMENT.
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		myNews = (Document)item;
	}

	public void setIsHTML(Boolean isHTML)
		throws WorkteamException
	{
		setPropertyValue(P_ISHTML, isHTML);
	}
	public Boolean isHTML()
		throws WorkteamException
	{
		// May return null when the flag has never been set.
		Boolean value = (Boolean)getPropertyValue(P_ISHTML);
		return value;
	}
	/**
	 * Reads the same property as isHTML and returns the same value.
	 */
	public Boolean getIsHTML ()
		throws WorkteamException
	{
		Boolean	value = (Boolean)getPropertyValue(P_ISHTML);
		return value;
	}

}
