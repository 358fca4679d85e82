package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Parameter;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Results;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * container item data for worklets
 */
class WorkletDataImpl implements WorkletData {

	/**
	 * Constructor of data attachment of CMS container item
	 *
	 * @param item
	 *            the corresponding CMS item
	 */
	public WorkletDataImpl(Item item, Context context) {
		this.myItem = item;
		this.myContext = context;
	}

	public Item getItem() {
		return this.myItem;
	}

	/**
	 * return the WorkletRegistration
	 * 
	 *
	 * @return WorkletRegistration for the corresponding Worklet
	 */
	public WorkletRegistration getWorkletRegistration() throws WorkteamException {
		return this.getItem().getWorkletRegistration();
	}

	/**
	 * sets the WorkletRegistration
	 * 
	 *
	 * @param workletRegistration
	 *            WorkletRegistration for the corresponding worklet
	 */
	public void setWorkletRegistration(WorkletRegistration workletRegistration) throws WorkteamException {
		this.getItem().setWorkletRegistration(workletRegistration);
	}

	/**
	 * Creates a new parameter within this workletdata and returns it.
	 * 
	 *
	 * @throws WorkteamException
	 *
	 */
	public Parameter createParameter() throws WorkteamException {
		return ParameterImpl.create(this.myContext, this.myItem);
	}

	/**
	 * returns a map of all parameters assigned to the particular trustee. These
	 * are automatically default parameters of the particular trustee.
	 * 
	 *
	 * @param trustee
	 *
	 */
	public Map getAllParameters(Trustee trustee) throws WorkteamException {
		return this.getAllParameters(trustee, null);
	}

	/**
	 * returns a parameter assigned to the particular trustee. These are
	 * automatically default parameters of the particular trustee.
	 * 
	 *
	 * @param trustee
	 * 
	 * @param name
	 *
	 */
	public Parameter getParameter(Trustee trustee, String name) throws WorkteamException {
		// The map holds at most the one entry for name, so the result is null when this trustee
		// has no parameter of that name.
		Map params = this.getAllParameters(trustee, name);
		return (Parameter) params.get(name);
	}

	/**
	 * Finds this item's parameters by item type, item and trustee SID, then keeps only those whose
	 * name equals name when name is non-null. A null trustee selects the rows stored without a
	 * trustee, which are the default parameters.
	 */
	private Map getAllParameters(Trustee trustee, String name) throws WorkteamException {
		Workspace ws = this.myContext.getJOMWorkspace();
		Library lib = this.myContext.getJOMLibrary();
		TypeDescriptionImpl parameterTypeImpl = new TypeDescriptionImpl(this.myContext.getItLibrary(), lib.getContentTypeDescription(TABLE_PARAMETERS));
		ItemImpl myItemImpl = (ItemImpl) this.myItem;
		TypeDescriptionImpl itemTypeImpl = (TypeDescriptionImpl) myItemImpl.getTypeDescription();
		/*
		 * search the parameters by item type, item and trustee; the optional
		 * name is matched against the found parameters
		 */
		SearchArgument jomSearchArg = new SearchArgument();
		StringBuffer condition = new StringBuffer();
		condition.append("APP::ITEM_TYPE_RSID = ");
		condition.append(itemTypeImpl.getSID());
		condition.append(" AND ");
		condition.append("APP::ITEM_RSID = ");
		condition.append(myItemImpl.getSID());

		condition.append(" AND ");
		condition.append("APP::TRUSTEE_RSID = ");
		// A null trustee is written as "= NULL", so the search matches only parameters that have
		// no trustee.
		if (trustee != null) {
			TrusteeImpl trusteeImpl = (TrusteeImpl) trustee;
			condition.append(trusteeImpl.getSID());
		} else
			condition.append("NULL");

		jomSearchArg.setCondition(condition.toString());

		// The registration parameter search passes the same 0 limit, where it is marked as
		// returning all matches.
		jomSearchArg.setItemsToReturn(0);

		Results mdResults = ws.searchContent(parameterTypeImpl.getSID(), jomSearchArg);
		// A Hashtable rejects null keys and values, so a found parameter whose getName() returns
		// null throws NullPointerException. When two parameters share a name, the later result
		// replaces the earlier one.
		Hashtable ht = new Hashtable(mdResults.size());
		for (int i = 0; i < mdResults.size(); i++) {
			com.torrono.cms.t2.jom.ifc.Item foundItem = mdResults.itemAt(i);
			/*
			 * wrap each found item as a parameter, keyed by its name
			 */
			Parameter parm = new ParameterImpl(this.myContext, this.getItem(), foundItem);
			// The name filter runs after the search, so every result is wrapped as a ParameterImpl
			// before it is compared.
			if (name != null && !name.equals(parm.getName())) {
				continue;
			}
			ht.put(parm.getName(), parm);
		}
		return ht;
	}// getAllParameters

	/**
	 * sets parameters on the CMS Item for this trustee and worklet data item.
	 * The given trustee can be null in which case default parameters are set on
	 * all the trustees.
	 * 
	 *
	 * @param trustee
	 * 
	 * @param allParameters
	 *
	 */
	public void setAllParameters(Trustee trustee, Map allParameters) throws WorkteamException {
		Library lib = this.myContext.getJOMLibrary();

		/*
		 * first create the container of parameters
		 */
		ItemImpl myItemImpl = (ItemImpl) this.myItem;
		// The container sent to the server is the parent when there is one. A top-level item is
		// its own container.
		ItemImpl myParentImpl = (ItemImpl) myItemImpl.getParentInternal();
		TypeDescriptionImpl myItemTypeImpl = (TypeDescriptionImpl) myItemImpl.getTypeDescription();

		CustomCallParameters ccp = lib.createCustomCallParameters();
		// These two flags mark the call as item-level. WorkletRegistrationImpl sends the opposite
		// values, together with its own SID, through the same bean.
		ccp.setParameter("isWorkletRegistrationRSIDNull", new Boolean(true));
		ccp.setParameter("registrationOnly", new Boolean(false));

		if (myParentImpl == null) {
			ccp.setParameter("containerRSID", myItemImpl.getSID());
			ccp.setParameter("containerTypeRSID", myItemTypeImpl.getSID());
		} else {
			ccp.setParameter("containerRSID", myParentImpl.getSID());
			TypeDescriptionImpl myParentTypeImpl = (TypeDescriptionImpl) myParentImpl.getTypeDescription();
			ccp.setParameter("containerTypeRSID", myParentTypeImpl.getSID());
		}
		ccp.setParameter("itemRSID", myItemImpl.getSID());
		ccp.setParameter("itemTypeRSID", myItemTypeImpl.getSID());

		// trusteeRSID is set only for a concrete trustee. A null trustee sends defaultParameters =
		// true instead.
		if (trustee != null) {
			TrusteeImpl trusteeImpl = (TrusteeImpl) trustee;
			ccp.setParameter("trusteeRSID", trusteeImpl.getSID());
			ccp.setParameter("defaultParameters", new Boolean(false));
		} else
			ccp.setParameter("defaultParameters", new Boolean(true));

		// The array is sized from the map before iterating, so the map must not change until the
		// loop ends. An empty map sends an empty array.
		CustomCallParameters[] parameters = new CustomCallParameters[allParameters.size()];

		Collection col = allParameters.values();
		Iterator myIter = col.iterator();

		// Entries follow the map's value iteration order. Only name and value are copied from each
		// Parameter.
		for (int i = 0; i < parameters.length; i++) {
			Parameter par = (Parameter) myIter.next();
			parameters[i] = lib.createCustomCallParameters();
			parameters[i].setParameter("name", par.getName());
			parameters[i].setParameter("value", par.getValue());
		}

		ccp.setParameter("parameters", parameters);

		lib.customCall(this.myContext.getJOMWorkspace().getSID(),
				"com.torrono.cms.t1.service.compositebeans.workteam." + "layoutparameters", "CmsSetLayoutParametersBean", ccp);
	}// setAllParameters

	/**
	 * Searches for a parameter for the given name. This is a util method for
	 * searching through trustees as well as parameters.
	 * 
	 *
	 * @param trustee
	 * 
	 * @param name
	 *
	 */
	public Parameter searchForParameter(Trustee trustee, String name) throws WorkteamException {
		// Looks for a parameter set for the trustee first and falls back to the default parameter
		// when there is none. A null trustee queries the defaults only once.
		Parameter retPar = null;
		if (trustee != null) {
			retPar = this.getParameter(trustee, name);
		}
		if (retPar == null) {
			retPar = this.getParameter(null, name);
		}
		return retPar;
	}// searchForParameter

	private String TABLE_PARAMETERS = "APP::PARAMETER";
	private Item myItem;
	private Context myContext;
}// class WorkletDataImpl
