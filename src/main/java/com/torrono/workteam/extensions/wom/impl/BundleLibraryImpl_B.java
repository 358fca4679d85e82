package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.ObjectIdImpl;
import com.torrono.cms.api.workteam.impl.ReviewImpl;
import com.torrono.cms.api.workteam.impl.ReviewListImpl;
import com.torrono.cms.api.workteam.impl.ReviewLogImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;

import java.lang.reflect.Constructor;

/**
 * A library that resolves collaboration ids through its Bundle and maps item types to their "_B"
 * classes.
 */
public class BundleLibraryImpl_B extends LibraryImpl implements BundleLibrary
{
	public static BundleLibraryImpl_B create(com.torrono.cms.api.workteam.Library library)
	throws WorkteamException
	{
		LibraryImpl libImpl = (LibraryImpl) library;
		// The new library has no bundle yet. Call prepBundle or shareBundle before getObjectById
		// or getBundleRoot.
		return new BundleLibraryImpl_B(library.getSession(), libImpl.getJOMLibrary());
	}


	public BundleLibraryImpl_B(Session session, Library jomLibrary) throws WorkteamException
	{
		super(session, jomLibrary);
	}

	/**
	 * Returns a plain LibraryImpl over the same session and JOM library.
	 * @return the Library
	 * @throws WorkteamException
	 */
	public com.torrono.cms.api.workteam.Library getLibrary() throws WorkteamException {
		// A plain LibraryImpl, so items fetched through it skip the bundle lookup and the "_B"
		// class mapping.
		return new LibraryImpl(getSession(), getJOMLibrary());
	}


	/**
	 * prepBundle: a method to setup a new Bundle.
	 * @param arg - the arguments describing the bundle
	 * @throws WorkteamException
	 */
	public void prepBundle(BundleArgument arg) throws WorkteamException
	{
		// Replaces this library's bundle. Libraries that shared the old bundle keep the old one.
		bundle = new BundleImpl_B(this);
		bundle.init(arg);
	}


	/**
	 * getBundleRoot: returns the top of the bundle tree.
	 * @return the root item of the bundle
	 * @throws WorkteamException
	 */
	public Item getBundleRoot() throws WorkteamException
	{
		// Requires prepBundle or shareBundle first, because bundle is null until then.
		return bundle.getTree().getItem();
	}


	/**
	 * shareBundle: shares a Bundle between two Libraries
	 * @param bundleLib - the BundleLibrary to share with
	 */
	public void shareBundle(BundleLibrary bundleLib)
	{
		BundleLibraryImpl_B blibImpl = (BundleLibraryImpl_B) bundleLib;
		// Both libraries now hold the same Bundle object. The argument must be a
		// BundleLibraryImpl_B, or the cast fails.
		this.bundle = blibImpl.bundle;
	}


	public Object getObjectById(String id) throws WorkteamException
	{
		Object retObj = null;
		if (bundle != null) {
			// Only collaboration-type ids are tried in the bundle. Other ids, and ids the bundle
			// does not find, go to the library lookup.
			if (ObjectIdImpl.isCollaborationType(id))
				retObj = bundle.getObjectById(id);
			if (retObj == null) {
				retObj =  super.getObjectById(id);
			}
		}
		else
			throw new WorkteamException("Bundle uninitialized. You must call prepBundle()");

		return retObj;
	}

	public Bundle getBundle() { return bundle; }

	/**
	 * Looks up the type name of the class, falling back to the
	 * mapping of its superclass.
	 */
	public String findTypeNameBasedOnItemClass(Class objectClass)
	throws WorkteamException
	{
		// A "_B" class that is not registered falls back to its superclass's entry. If neither is
		// found, a WorkteamException is thrown.
		LibraryImpl.TypeClassMap tcm = (LibraryImpl.TypeClassMap) LibraryImpl.classToTypeMap.get(objectClass.getName());
		if (tcm == null)
			tcm = (LibraryImpl.TypeClassMap) LibraryImpl.classToTypeMap.get((objectClass.getSuperclass()).getName());
		if (tcm == null) {
			throw new WorkteamException("Invalid class: " + objectClass );
		}
		return tcm.getTypeName();
	}


	public Class findClassBasedOnItemType(String objectType)
	throws WorkteamException
	{
		Class retClass = null;

		Class parentClass = super.findClassBasedOnItemType(objectType);

		try	{
			String parentClassName = parentClass.getName();
			int index = parentClassName.lastIndexOf(".");
			String baseParentClassName = parentClassName.substring(index+1);
			// For example, com.torrono.cms.api.workteam.impl.WorkspaceImpl becomes
			// com.torrono.workteam.extensions.wom.impl.WorkspaceImpl_B.
			String className = "com.torrono.workteam.extensions.wom.impl." + baseParentClassName + "_B";
			retClass = Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)	{
			// When no "_B" class exists, the library's own class is used.
			retClass = parentClass;
		}
		catch (Exception ex)	{
			throw new WorkteamException(ex);
		}
		return retClass;
	}

	public TypeDescription findTypeBasedOnItemClass(Class objectClass)
	throws WorkteamException
	{
		LibraryImpl.TypeClassMap tcm = (LibraryImpl.TypeClassMap) LibraryImpl.classToTypeMap.get(objectClass.getName());
		// An unregistered class, such as a "_B" subclass, is described by its superclass.
		if (tcm == null)
			objectClass = objectClass.getSuperclass();
		return super.findTypeBasedOnItemClass(objectClass);
	}

	/**
	 * Finds the (Context, String, Item) constructor of the class.
	 * @param objectClass - the passed in Class to find a Constructor.
	 * @return the Constructor, or null if there is none
	 */
	public Constructor findIdConstructor(Class objectClass) throws WorkteamException
	{
		Constructor retConstructor = null;
		try {
			Class partypes[] = new Class[3];
			int i = 0;
			// The parameter types (Context, String, JOM Item) match the "_B" constructors that
			// take a parent id.
			partypes[i++] = Context.class;
			partypes[i++] = String.class;
			partypes[i++] = com.torrono.cms.t2.jom.ifc.Item.class;
			retConstructor = objectClass.getDeclaredConstructor(partypes);
		}
		catch (Exception ex) {}
		return retConstructor;
	}

	public Workspace getWorkspace(Integer facilitySID, Integer workspaceSID) throws WorkteamException
	{
		Workspace retWS = null;
		// Index 0 of the results is read as the facility and index 1 as the workspace.
		WorkspaceResults wsResults = getJOMLibrary().getWorkspace(facilitySID, workspaceSID);

		Context context = new Context(this);
		Facility facility = new FacilityImpl_B(context, wsResults.workspaceAt(0));
		com.torrono.cms.t2.jom.ifc.Workspace ws = wsResults.workspaceAt(1);

		Integer type = (Integer) ws.getPropertyValue("BASE::WORKSPACE_TYPE");

		// Returns null for workspace types other than default and catalog.
		if ( type.equals( WorkspaceImpl.DEFAULT_WORKSPACE ) )
		{
			retWS = new WorkspaceImpl_B(context, facility, ws);
		}
		else if ( type.equals( WorkspaceImpl.CATALOG_WORKSPACE ) )
		{
			retWS = new CatalogImpl_B(context, facility, ws);
		}
		return retWS;
	}


	public Workspace getWorkspace(Integer workspaceSID)
	throws WorkteamException
	{
		// Built without a facility.
		return new WorkspaceImpl_B(new Context(this), 
				null, 
				getJOMLibrary().getWorkspace(workspaceSID));
	}


	public Facility getFacility(Integer facilitySID)
	throws WorkteamException
	{
		return new FacilityImpl_B(new Context(this),
				getJOMLibrary().getWorkspace(facilitySID));
	}

	/**
	 * Null until prepBundle or shareBundle runs.
	 */
	private Bundle bundle;
	static {
		// Registers both the "_B" and the base implementation of Review, ReviewList and ReviewLog
		// under the same type, so lookups resolve either class. This runs at class load.
		LibraryImpl.initMaps(ReviewImpl_B.class,
				Review.class,
				"APP::REVIEW","D");
		LibraryImpl.initMaps(ReviewImpl.class,
				Review.class,
				"APP::REVIEW","D");
		LibraryImpl.initMaps(ReviewListImpl_B.class,
				ReviewList.class,
				"APP::REVIEWLIST","D");

		LibraryImpl.initMaps(ReviewListImpl.class,
				ReviewList.class,
				"APP::REVIEWLIST","D");
		LibraryImpl.initMaps(ReviewLogImpl_B.class,
				ReviewLog.class,
				"APP::REVIEW_LOG","C");

		LibraryImpl.initMaps(ReviewLogImpl.class,
				ReviewLog.class,
				"APP::REVIEW_LOG","C");
	}

}
