package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Partial implementation of Trustee interface. This class is the base
 * class for the trustee implementations.
 */

public abstract class TrusteeImpl extends ItemBaseImpl implements Trustee {

	protected com.torrono.cms.t2.jom.ifc.Trustee myTrustee;
	protected Library myLibrary;
	/**
	 * The value stored under this property is read back as a JOM Trustee (see hasAncestor), not as
	 * a raw SID.
	 */
	protected static final String PROPERTY_PARENT_RSID = "BASE::PARENT_TRUSTEE_RSID";
	public static final String PROPERTY_CLASS = "BASE::DIT_CLASS";
	protected static final String PROPERTY_SID = "BASE::SID";
	protected static final String PROPERTY_RDN = "BASE::RDN";
	protected static final String PROPERTY_IS_EXTERNAL = "BASE::IS_EXTERNAL";
	public static final String TRUSTEE_TYPE = "BASE::TRUSTEE";
	protected static final String CREATED_TIME = "BASE::CREATED_TIME";

    /**
     * The leading and trailing spaces let this fragment be concatenated into larger conditions
     * without extra separators.
     */
    public static final String STD_CONDITION =  " (BASE::IS_ENABLED = TRUE AND BASE::IS_DELETED = FALSE) ";

	/**
	 * The parent argument is not stored. The context is always rebuilt from the library.
	 */
	public TrusteeImpl(Library library, TrusteeContainerImpl parent,
			com.torrono.cms.t2.jom.ifc.Trustee baseTrustee) throws WorkteamException {
		super(new Context(library), baseTrustee);
		myLibrary = library;
		myTrustee = baseTrustee;
	}

	/**
	 * Maps the server's integer class to a wrapper. The comparisons unbox classType, so a trustee
	 * with no class property fails here rather than falling through.
	 */
	public static Trustee getItTrustee(Context context, com.torrono.cms.t2.jom.ifc.Trustee jomTrustee) throws WorkteamException {
		Integer classType = (Integer) jomTrustee.getPropertyValue(PROPERTY_CLASS);
		if (classType == Trustee.EnumTrusteeClass.PERSONCLASS.getType()) {
			return new com.torrono.cms.api.workteam.impl.UserImpl(context
					.getItLibrary(), null, jomTrustee);
		} else if (classType == Trustee.EnumTrusteeClass.GROUPCLASS.getType()) {
			return new com.torrono.cms.api.workteam.impl.GroupImpl(context
					.getItLibrary(), null, jomTrustee);
		} else if (classType == Trustee.EnumTrusteeClass.WORKGROUPCLASS.getType()) {
			return new com.torrono.cms.api.workteam.impl.WorkgroupImpl(context,
					null, jomTrustee);
		} else if (classType == Trustee.EnumTrusteeClass.REALMCLASS.getType()) {
			return new com.torrono.cms.api.workteam.impl.RealmImpl(context.getItLibrary(),
					null, jomTrustee);
		}
		// Any class not matched above becomes a generic TrusteeContainerImpl. That covers OU,
		// organization, domain, country and locality. Every wrapper built here gets a null parent.
		return new com.torrono.cms.api.workteam.impl.TrusteeContainerImpl(context
				.getItLibrary(), null, jomTrustee);
	}

	/**
	 * gets a collection of IT trustees from a collection of RSIDs. By using the
	 * DiagnosticApplicationCache functionality on the server to make the lookup
	 * of Trustees as efficient as possible. If the aApplicationCache has not
	 * been turned on, it will call the server one trustee at a time, which can
	 * be inefficient.
	 * 
	 * @param myContext
	 * @param trusteeSIDs
	 * @param trusteeClass
	 * @return
	 * @throws WorkteamException
	 */
	public static Collection getAllTrustees(Context myContext,
			Collection trusteeSIDs, Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {

		Vector finalResults = new Vector();
		DiagnosticApplicationCache dac = (DiagnosticApplicationCache) SessionManager
				.getInstance().getApplicationCache();
		// Takes the batched path only when an application cache exists and is switched on.
		// Otherwise each SID costs its own server round trip.
		if (dac != null && dac.isCaching()) {
            // The cast to Vector holds only because both helpers build and return a Vector.
            finalResults = (Vector) getAllTrusteesUsingPrepCache2(dac,
					myContext, trusteeSIDs, trusteeClass);
		} else {
			finalResults = (Vector) getAllTrusteesWithoutPrepCache(myContext,
					trusteeSIDs, trusteeClass);
		}

		return finalResults;

	}

	private static Collection getAllTrusteesWithoutPrepCache(Context myContext,
			Collection trusteeSIDs, Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {

		Vector finalResults = new Vector();
		// An empty SID collection returns an empty Vector without touching the library.
		if (trusteeSIDs.size() > 0) {
			Iterator i = trusteeSIDs.iterator();

			myContext.getItLibrary();
			com.torrono.cms.t2.jom.ifc.Library jomLib = myContext.getJOMLibrary();
			while (i.hasNext()) {
				Integer trusteeSID = (Integer) i.next();
				// One server lookup per SID, in input order.
				Trustee trustee = getItTrustee(myContext, jomLib.getTrustee(trusteeSID));
				// Filter rule shared by every lookup path. A null class keeps everything.
				// ALLCONTAINERCLASSES keeps everything except person, group and workgroup. Any
				// other class keeps exact matches only.
				if (trusteeClass == null) {
					finalResults.add(trustee);
				} else {
					Trustee.EnumTrusteeClass classType = trustee.getTrusteeClass();
					if (((trusteeClass == Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES && !(classType == Trustee.EnumTrusteeClass.PERSONCLASS || classType == Trustee.EnumTrusteeClass.GROUPCLASS || classType == Trustee.EnumTrusteeClass.WORKGROUPCLASS)) ||
							trusteeClass == classType)) {
						finalResults.add(trustee);
					}
				}
			}

		}
		return finalResults;
	}

    /**
     * Builds cache keys for all requested trustees, populates the cache
     * with them in a single call and then reads the trustees back from the cache.
     * 
     * @param dac
     * @param myContext
     * @param trusteeSIDs
     * @param trusteeClass
     * @return
     * @throws WorkteamException
     */
    private static Collection getAllTrusteesUsingPrepCache2(DiagnosticApplicationCache dac, Context myContext,
			Collection trusteeSIDs, Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {
	    //make collection of ApplicationCacheKeys to pass to server to pull results into cache
        Library lib = myContext.getItLibrary();
	    // There is no early return for empty input, so prepCache and getObjectsFromKeys may
	    // receive an empty key collection.
	    Collection trusteeKeys = new ArrayList();
        Iterator iter = trusteeSIDs.iterator();

        while (iter.hasNext()) {
            Integer trusteeSID = (Integer) iter.next();
            ApplicationCacheKey ack = dac.makeTrusteeKey(lib.getName(),trusteeSID);
            trusteeKeys.add(ack);
        }
        // Loads all requested trustees into the application cache in one call, so the read below
        // does not go back to the server per key.
        dac.prepCache(trusteeKeys, false);

        //now retrieve items from cache (populated in prepCache)
        LibraryImpl libImpl = (LibraryImpl)lib;
	    // Requires the library to be a LibraryImpl; any other Library implementation throws
	    // ClassCastException here.
	    com.torrono.cms.t2.jom.ifc.Library jomLib = libImpl.getJOMLibrary();
        // Elements are cast to JOM Trustee below, so every object returned for these keys must be
        // a trustee.
        Collection results = dac.getObjectsFromKeys(jomLib, trusteeKeys);
        //make collection of IT wrappers to return
        Iterator i = results.iterator();
        Vector finalResults = new Vector();
        while (i.hasNext()) {
            com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = (com.torrono.cms.t2.jom.ifc.Trustee) i.next();
            Trustee trustee = getItTrustee(myContext, jomTrustee);
            if (trusteeClass == null) {
                finalResults.add(trustee);
            } else {
                Trustee.EnumTrusteeClass classType = trustee.getTrusteeClass();
                if (((trusteeClass == Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES && !(classType == Trustee.EnumTrusteeClass.PERSONCLASS || classType == Trustee.EnumTrusteeClass.GROUPCLASS || classType == Trustee.EnumTrusteeClass.WORKGROUPCLASS)) ||
                        trusteeClass == classType)) {
                    finalResults.add(trustee);
                }
            }
        }
        return finalResults;
    }

    private static Collection getAllTrusteesUsingPrepCache(DiagnosticApplicationCache dac,
			Context myContext, Collection trusteeSIDs, Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {

		Vector finalResults = new Vector();
		Vector resultsNotInCache = new Vector();
        Vector cacheKeys = new Vector();
		// This variant first serves trustees already held in the JOM cache. It then batches only
		// the misses into prepCache. Results come back with cache hits first and fetched trustees
		// after, not in input order.
		if (trusteeSIDs.size() > 0) {
			Iterator i = trusteeSIDs.iterator();

            Library lib = myContext.getItLibrary();
			myContext.getJOMWorkspace();
			com.torrono.cms.t2.jom.ifc.Library jomLib = myContext.getJOMLibrary();
			while (i.hasNext()) {
				Integer trusteeSID = (Integer) i.next();
                com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = jomLib.getTrusteeFromJOMCache(trusteeSID);
                /*
                 * Check to see if this trustee is already in the cache, or if
                 * it needs to be retrieved from the server
                 */
				if (jomTrustee == null) {
					/*
					 * If this trustee is not already in the cache, add it to
					 * resultsNotInCache collection and also add it to
					 * cacheKeys collection, which will be used later to populate
					 * the cache
					 */
					resultsNotInCache.add(trusteeSID);

                    ApplicationCacheKey ack = dac.makeTrusteeKey(lib.getName(),trusteeSID);
                    cacheKeys.add(ack);
				} else {
					/*
					 * If it is in the cache, then add it to the list
					 */
					Trustee trustee = getItTrustee(myContext, jomTrustee);
					if (trusteeClass == null) {
						finalResults.add(trustee);
					} else {
						Trustee.EnumTrusteeClass classType = trustee
								.getTrusteeClass();
						if (((trusteeClass == Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES && !(classType == Trustee.EnumTrusteeClass.PERSONCLASS
								|| classType == Trustee.EnumTrusteeClass.GROUPCLASS || classType == Trustee.EnumTrusteeClass.WORKGROUPCLASS)) ||
								trusteeClass == classType)) {
							finalResults.add(trustee);
						}
					}
				}
			}
		}
		/*
		 * Now, using those trustees that are not in the cache, populate the
		 * cache with them. Then add those cached trustees to the results list.
		 */
		if (resultsNotInCache.size() > 0) {

            // Only the SIDs missed in the first pass are loaded, in a single call.
            dac.prepCache(cacheKeys, true);

			Iterator i = resultsNotInCache.iterator();
            myContext.getItLibrary();
			myContext.getJOMWorkspace();
			com.torrono.cms.t2.jom.ifc.Library jomLib = myContext.getJOMLibrary();
			while (i.hasNext()) {
				Integer trusteeSID = (Integer) i.next();
				// Relies on prepCache having placed every missed SID in the JOM cache.
				// getItTrustee dereferences this value.
				com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = jomLib.getTrusteeFromJOMCache(trusteeSID);
				Trustee trustee = getItTrustee(myContext, jomTrustee);
				if (trusteeClass == null) {
					finalResults.add(trustee);
				} else {
					Trustee.EnumTrusteeClass classType = trustee
							.getTrusteeClass();
					if (((trusteeClass == Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES && !(classType == Trustee.EnumTrusteeClass.PERSONCLASS
							|| classType == Trustee.EnumTrusteeClass.GROUPCLASS || classType == Trustee.EnumTrusteeClass.WORKGROUPCLASS)) ||
							trusteeClass == classType)) {
						finalResults.add(trustee);
					}
				}

			}
		}
		return finalResults;

	}

	public com.torrono.cms.t2.jom.ifc.Trustee getJOMTrustee() {
		return myTrustee;
	}

	/**
	 * Walks parent links upward from the trustee's parent and stops at the directory root. The
	 * trustee itself is never compared, and the root is never reported as an ancestor. Example:
	 * for T -> P1 -> P2 -> root with ancestor P2, it checks P1, fetches P1's parent P2, matches
	 * and returns true. Each level above the first costs one getTrustee call.
	 */
	public static boolean hasAncestor(com.torrono.cms.t2.jom.ifc.Library lib,
			com.torrono.cms.t2.jom.ifc.Trustee trustee, com.torrono.cms.t2.jom.ifc.Trustee ancestorTrustee) throws WorkteamException {
		boolean retBool = false;
		Integer rootSID = lib.getDirectoryRoot().getSID();
		Integer parentSID = ((com.torrono.cms.t2.jom.ifc.Trustee) trustee.getPropertyValue(
				PROPERTY_PARENT_RSID)).getSID();
		Integer ancestorSID = ancestorTrustee.getSID();
		// Termination depends on every parent chain reaching the root SID.
		while (! parentSID.equals(rootSID)) {
			if (parentSID.equals(ancestorSID)) {
				retBool = true;
				break;
			} else {
				// walk one level up the trustee hierarchy
				com.torrono.cms.t2.jom.ifc.Trustee parentTrustee = lib.getTrustee(parentSID);
				parentSID = ((com.torrono.cms.t2.jom.ifc.Trustee) parentTrustee
						.getPropertyValue(PROPERTY_PARENT_RSID)).getSID();
			}
		}
		return retBool;
	}

	public Library getLibrary() {
		return myLibrary;
	}

	public static void main(String[] args) {
	}

	/**
	 * @throws com.torrono.cms.exceptions.workteam.WorkteamException
	 * @return String
	 */
	public String getName() throws WorkteamException {
		return (String) myTrustee.getPropertyValue(PROPERTY_RDN);
	}

	/**
	 * @throws com.torrono.cms.exceptions.workteam.WorkteamException
	 * @return void
	 */
	public void setName(String name) throws WorkteamException {
		myTrustee.setPropertyValue(PROPERTY_RDN, name);
	}

	/**
	 * Checks if the trustee is external
	 * 
	 * @returns Boolean
	 * @throws WorkteamException
	 */
	public Boolean getIsExternal() throws WorkteamException {
		return (Boolean) myTrustee.getPropertyValue(PROPERTY_IS_EXTERNAL);
	}

	/**
	 * get the class of the trustee
	 * 
	 * @return EnumTrusteeClass
	 * @throws WorkteamException
	 */
	public Trustee.EnumTrusteeClass getTrusteeClass() throws WorkteamException {
		// Reads the class through the inherited getPropertyValue. ALLCONTAINERCLASSES is never
		// returned, because it is only a filter value.
		int typeVal = ((Integer) getPropertyValue(PROPERTY_CLASS)).intValue();
		if (typeVal == Trustee.EnumTrusteeClass.PERSONCLASS.getType()) {
			return Trustee.EnumTrusteeClass.PERSONCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.GROUPCLASS.getType()) {
			return Trustee.EnumTrusteeClass.GROUPCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.OUCLASS.getType()) {
			return Trustee.EnumTrusteeClass.OUCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.ORGANIZATIONCLASS
				.getType()) {
			return Trustee.EnumTrusteeClass.ORGANIZATIONCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.CONTAINERCLASS.getType()) {
			return Trustee.EnumTrusteeClass.CONTAINERCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.DOMAINCLASS.getType()) {
			return Trustee.EnumTrusteeClass.DOMAINCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.COUNTRYCLASS.getType()) {
			return Trustee.EnumTrusteeClass.COUNTRYCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.LOCALITYCLASS.getType()) {
			return Trustee.EnumTrusteeClass.LOCALITYCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.WORKGROUPCLASS.getType()) {
			return Trustee.EnumTrusteeClass.WORKGROUPCLASS;
		} else if (typeVal == Trustee.EnumTrusteeClass.REALMCLASS.getType()) {
			return Trustee.EnumTrusteeClass.REALMCLASS;
		}

		// An integer outside the known classes is treated as a server error, not as a generic
		// container as in getItTrustee.
		throw new WorkteamException("Invalid trustee type received from server");
	}

	/**
	 * Get the ID of the object
	 * 
	 * @throws WorkteamException
	 * @return String
	 */
	public java.lang.String getId() throws WorkteamException {
		// A new ObjectIdImpl is built on every call; the ID is derived from this trustee rather
		// than stored.
		ObjectIdImpl myID = new ObjectIdImpl(myLibrary);
		return myID.getTrusteeID(this);
	}

	/**
	 * Get the SID of the trustee
	 */
	public Integer getSID() {
		return myTrustee.getSID();
	}

	/**
	 * Get the parent of the trustee
	 * 
	 * @throws WorkteamException
	 * @return Trustee
	 */
	public Trustee getParent() throws WorkteamException {
		com.torrono.cms.t2.jom.ifc.Trustee parent = myTrustee
				.getParentTrustee();
		return getItTrustee(getContext(), parent);
	}

	/**
	 * search the child trustees of this trustee
	 * 
	 * @return a Collection of Trustees
	 * @throws WorkteamException
	 * @param sArg
	 */
	public Collection searchChildTrustees(SearchArgument sArg)
			throws WorkteamException {

		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();

		jomSearchArg.setCondition(sArg.getProfileCondition());
		jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
		jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
		// An empty order-by means the server's default order. A non-empty value must name a
		// property in this trustee's type description, or the lookup has nothing to take a SID
		// from.
		if (! sArg.getOrderBy().equals("")) {
			Long propSid = getJOMTrustee().getTypeDescription()
					.getPropertyDescription(sArg.getOrderBy()).getSID();
			// Only one sort key is ever sent.
			com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid,
					true);
			Object[] objArray = { sOrder };
			jomSearchArg.setSearchOrder(objArray);
		}
		com.torrono.cms.api.workteam.impl.TrusteeResultListImpl tr = new com.torrono.cms.api.workteam.impl.TrusteeResultListImpl(
				new Context(getLibrary()), myTrustee
						.searchChildrenTrustees(jomSearchArg));
		return tr;
	}

	/**
	 * Get all of the child trustees
	 * 
	 * @returns Collection
	 * @throws WorkteamException
	 */
	public Collection getAllChildTrustees() throws WorkteamException {
        // Unlike searchChildTrustees, this always restricts children to enabled, non-deleted
        // trustees.
        com.torrono.cms.t2.jom.ifc.SearchArgument searchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument(STD_CONDITION);
		searchArg.setItemsToReturn(0);
		com.torrono.cms.api.workteam.impl.TrusteeResultListImpl tr = new com.torrono.cms.api.workteam.impl.TrusteeResultListImpl(
				new Context(getLibrary()), myTrustee
				.searchChildrenTrustees(searchArg));
		return tr;
	}

	/**
	 * Get all of the child trustees of a certain class
	 * 
	 * @returns Collection
	 * @throws WorkteamException
	 */
	public Collection getAllChildTrustees(Trustee.EnumTrusteeClass trusteeClass)
			throws WorkteamException {
		com.torrono.cms.t2.jom.ifc.SearchArgument searchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
		StringBuffer searchCondition = new StringBuffer(100);
		// Server-side form of the same class filter used in getAllTrustees. For
		// ALLCONTAINERCLASSES the condition reads "NOT (BASE::DIT_CLASS IN (p,g,w)) AND
		// (BASE::IS_ENABLED ...)", where p, g and w are the person, group and workgroup type
		// values. A null trusteeClass throws at getType in the else branch.
		if (trusteeClass == Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES) {
			searchCondition.append("NOT (");
			searchCondition.append(PROPERTY_CLASS);
			searchCondition.append(" IN (");
			searchCondition.append(Trustee.EnumTrusteeClass.PERSONCLASS
					.getType());
			searchCondition.append("," + Trustee.EnumTrusteeClass.GROUPCLASS.getType());
			searchCondition.append("," + Trustee.EnumTrusteeClass.WORKGROUPCLASS
					.getType() + "))");
		} else {
			searchCondition.append(PROPERTY_CLASS + " ="
					+ trusteeClass.getType());
		}
        // Always combined with STD_CONDITION, so disabled or deleted children are excluded
        // whatever class is requested.
        searchCondition.append(" AND "+STD_CONDITION);
		searchArg.setCondition(searchCondition.toString());
		searchArg.setItemsToReturn(0);
		return new com.torrono.cms.api.workteam.impl.TrusteeResultListImpl(
				new Context(getLibrary()), myTrustee
						.searchChildrenTrustees(searchArg));
	}

	/**
	 * This method creates a new trustee as a child of this trustee based on the
	 * trustee type passed
	 * 
	 * @returns Trustee
	 * @param Trustee.EnumTrusteeClass
	 *            trusteeClass
	 * @throws WorkteamException
	 */
    public com.torrono.cms.t2.jom.ifc.Trustee createChild(Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {
		// Returns the raw JOM trustee, not a wrapper. Only the parent and class are set here;
		// every other property is left for the caller.
		com.torrono.cms.t2.jom.ifc.Library lib = ((LibraryImpl) myLibrary).getJOMLibrary();
		com.torrono.cms.t2.jom.ifc.Trustee newTrustee = lib.createTrustee();
		newTrustee.setPropertyValue(PROPERTY_PARENT_RSID, myTrustee.getSID());
		newTrustee.setPropertyValue(PROPERTY_CLASS,
				new Integer(trusteeClass.getType()));
       return newTrustee;
	}

	/**
	 * Delete the child trustee.
	 * 
	 * @param Trustee
	 *            trustee
	 * @throws WorkteamException
	 */
	public void deleteChildTrustee(Trustee trustee) throws WorkteamException {
		// The child is deleted only when its parent property equals this trustee. Otherwise the
		// method throws and nothing is removed. The cast below requires a TrusteeImpl.
		Object parent = trustee.getPropertyValue(PROPERTY_PARENT_RSID);
		if (parent != null && this.equals(parent)) {
			((TrusteeImpl) trustee).delete();
		} else {
			throw new WorkteamException("Trustee is not a child");
		}
	}

	/**
	 * Not implemented; always throws.
	 * 
	 * @throws WorkteamException
	 */
	public void deleteAllChildTrustees() throws WorkteamException {
		throw new WorkteamException("Method not implemented");
	}
    
    /**
     * Make a cache copy of the trustee
     * @return Trustee - a copy of the trustee
     * @throws WorkteamException
     */
    public Trustee makeCacheCopy() throws WorkteamException {
        // The copy comes from the JOM item and is rewrapped by class, so the result's wrapper type
        // follows the copied class property.
        com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = (com.torrono.cms.t2.jom.ifc.Trustee) getItem();
        com.torrono.cms.t2.jom.ifc.Trustee newJomTrustee = (com.torrono.cms.t2.jom.ifc.Trustee) jomTrustee.makeCacheCopy();
        return getItTrustee(getContext(), newJomTrustee);
    }

    /**
	 * Make a copy of the trustee.
	 * 
	 * @return a copy of the trustee
	 * @throws WorkteamException
	 */
	public Trustee makeCopy() throws WorkteamException {
		com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = (com.torrono.cms.t2.jom.ifc.Trustee) getItem();
		com.torrono.cms.t2.jom.ifc.Trustee newJomTrustee = (com.torrono.cms.t2.jom.ifc.Trustee) jomTrustee.makeCopy();
		return getItTrustee(getContext(), newJomTrustee);
	}

	/**
	 * Adds a trustee that the current trustee can manage rights for
	 * 
	 * @param Trustee
	 *            to be managed
	 * @throws WorkteamException
	 */
	public void addManagedTrustee(Trustee trustee) throws WorkteamException {
		// Accepts only TrusteeImpl instances; the manager link is stored by SID.
		getJOMTrustee().addManagerOf(((TrusteeImpl) trustee).getSID());
	}

	/**
	 * Removes a trustee that is managed by the current trustee
	 * 
	 * @param Trustee
	 *            to be removed from the managed list
	 * @throws WorkteamException
	 */
	public void removeManagedTrustee(Trustee trustee) throws WorkteamException {
		getJOMTrustee().removeManagerOf(((TrusteeImpl) trustee).getSID());
	}

	/**
	 * Get all trustees that are directly managed by the current trustee
	 * 
	 * @throws WorkteamException
	 * @return Collection of trustees
	 */
	public Collection getAllManagedTrustees() throws WorkteamException {
		return new com.torrono.cms.api.workteam.impl.TrusteeResultListImpl(
				new Context(getLibrary()), getJOMTrustee()
						.getManagedTrusteeSIDs());
	}

    public void markAsDeleted() throws WorkteamException {
		// Uses the JOM logical delete, unlike the delete() call used by deleteChildTrustee.
		getJOMTrustee().logicalDelete();
	}

    public boolean isWorkspaceMember(Workspace workspace) throws WorkteamException {

        com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = getJOMTrustee();
        // Same key as PROPERTY_SID; membership is checked by the workspace's SID.
        Integer workspaceSID = (Integer) workspace.getPropertyValue("BASE::SID");
        boolean result = jomTrustee.isMember(workspaceSID);
        return result;
	}

    /**
     * Returns the type description of this object
     *
     * @return TypeDescription
     * @throws WorkteamException
     */
    public TypeDescription getTypeDescription() throws WorkteamException {
        // Built lazily and kept in myTypeDescription. Every trustee subclass uses the one
        // BASE::TRUSTEE description.
        if (myTypeDescription == null) {
            com.torrono.cms.t2.jom.ifc.TypeDescription td = null;
            td = getContext().getJOMLibrary()
                .getTrusteeTypeDescription(TRUSTEE_TYPE);
            myTypeDescription = new TypeDescriptionImpl(
                    getContext().getItLibrary(), td);
        }
        return myTypeDescription;
    }
    public abstract Trustee createChildTrustee(Trustee.EnumTrusteeClass trusteeClass)
    throws WorkteamException;
}
