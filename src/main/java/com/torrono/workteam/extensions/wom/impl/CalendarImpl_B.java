/*
 * Calendar document that takes part in a bundle: children, parent and parent id, effective access,
 * worklet parameters and item overflow all come from a BundleContainer.Helper built from the
 * context's library, which must be a BundleLibrary. The create factory makes a new APP::CALENDAR
 * document in the context's JOM workspace. Events are this calendar's children, so event lookup
 * scans the helper's child list.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.CalendarImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Calendar_B;

import java.util.Collection;
import java.util.Iterator;

public class CalendarImpl_B extends CalendarImpl implements Calendar_B, BundleContainer {
	/**
	 * Set in each constructor only after the superclass constructor returns; every delegating
	 * method below depends on it.
	 */
	private BundleContainer.Helper helper;
	public static final String OBJECT_TYPE = "APP::CALENDAR";

	/**
	 * Looks up the type description for OBJECT_TYPE, creates an empty document with that type SID
	 * in the context's JOM workspace, and wraps it with the given parent and relation type SID.
	 */
	public static Calendar create(Context context, Item parent, Long relTypeSID) 
		throws WorkteamException {
		Library lib = context.getJOMLibrary();
		Workspace ws = context.getJOMWorkspace();
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		// NOTE: create CalendarImpl_B  here. i.e _B, so that it has collaboration children. 
		return new CalendarImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
	}
	
	public CalendarImpl_B(Context context, Item parent, Document calendar, Long reltypeSID) {
		super(context, parent, calendar,reltypeSID );
		// Throws ClassCastException when the context's library is not a BundleLibrary.
		helper = new BundleContainer.Helper(((BundleLibrary) context.getItLibrary()), this);
	}
	
	/**
	 * This (Context, String, JOM Item) signature is the one BundleLibraryImpl_B.findIdConstructor
	 * looks up by reflection, so changing its parameters makes that lookup return null.
	 */
	public CalendarImpl_B(Context context, String parentId,
			com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
		super(context, parentId, item );
		helper = new BundleContainer.Helper(((BundleLibrary) context.getItLibrary()), this);
	}

	
	public Collection getAllChildren() throws WorkteamException {
		return helper.getAllChildren();
	}

	public Collection getAllChildren(Class itemClass) throws WorkteamException {
		return helper.getAllChildren(itemClass);
	}

	public Collection getAllEvents() throws WorkteamException {
		return this.getAllChildren();
	}

	/**
	 * Scans the children in order and returns the first whose name equals the argument, so a
	 * second event with the same name is never returned; returns null when nothing matches or
	 * there are no children.
	 */
	public Event getEvent(String name) throws WorkteamException {
		Event retEvent = null;
		Collection coll = this.getAllChildren();
		Iterator iter = coll.iterator();
		while (iter.hasNext()) {
			Event event = (Event)iter.next();
			if (event.getName().equals(name)) {
				retEvent = event;
				break;
			}
		}
		return retEvent;
	}
	
	public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException { 
		return helper.getEffectiveAccess(); 
	}
	
	public Collection getAllEffectiveWorkletParameters() throws WorkteamException { 
		return helper.getAllEffectiveWorkletParameters(); 
	}
	
	public Item getParent() throws WorkteamException {
		return helper.getParent((Item)this);
	}
	
	public String getParentId() throws WorkteamException {
		return helper.getParentId((Item)this);
	}
	
	public boolean hasItemOverflow() throws WorkteamException {
		return helper.hasItemOverflow();
	}
}
