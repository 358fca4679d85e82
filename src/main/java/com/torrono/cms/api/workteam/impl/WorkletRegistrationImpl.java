/*
 * Wraps one stored worklet registration, a child of a datasource registration, and exposes its
 * class name and XML as item properties. It also manages the APP::PARAMETER contents that belong
 * to it. Reading runs a content search on this registration's SID with no container and with
 * either a given trustee or none, where none stands for default parameters. Writing sends the
 * whole name/value set in one custom call to the CmsSetLayoutParametersBean service. The library
 * and workspace come from the context at construction and are reused by every search and call.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.DatasourceRegistration;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Parameter;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class WorkletRegistrationImpl extends ItemImpl implements WorkletRegistration {

    /**
     * Static method for creating the item.
     * 
     * @param context
     *            the API context.
     * @param parent
     *            the parent item.
     * @param relTypeSID
     *            the rel type.
     * @return a worklet registration with the given parent.
     */
    static WorkletRegistration create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
    	// Creates new content of the worklet registration type in the context's workspace and
    	// wraps it under the given parent and relationship type; the type is looked up by name on
    	// each call.
    	Library lib = context.getJOMLibrary();
    	Workspace ws = context.getJOMWorkspace();
		TypeDescription td = lib.getContentTypeDescription("APP::WORKLET_REGISTRATION");
		return new WorkletRegistrationImpl(context,parent, ws.createContent(td.getSID()), relTypeSID);
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the containing context.
     * @param parent
     *            the parent object.
     * @param item
     *            the contained item.
     * @param relTypeSID
     *            the given relationship type.
     */
    WorkletRegistrationImpl(Context context, Item parent, Content item, Long relTypeSID) {
    	// Caches the JOM library and workspace so the parameter search and custom call need not
    	// fetch them from the context again.
    	super(context, parent, item, relTypeSID);
    	this.lib = context.getJOMLibrary();
    	this.ws = context.getJOMWorkspace();
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the containing context.
     * @param parentID
     *            the parent id.
     * @param item
     *            the contained item.
     * @throws WorkteamException
     */
    public WorkletRegistrationImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
    	// Used for an existing JOM item known by its parent ID; the relationship is always the
    	// datasource-to-worklet one.
    	super(context, parentID, item, "APP::REL_DATASOURCE_WORKLET");
    	this.lib = context.getJOMLibrary();
    	this.ws = context.getJOMWorkspace();
    }

    public void setClassName(String className) throws WorkteamException {
    	this.setPropertyValue(CLASSNAME,className);
    }
    public String getClassName() throws WorkteamException {
    	// The property value is cast to String, so a stored value of any other type raises a
    	// ClassCastException.
    	return (String) this.getPropertyValue(CLASSNAME);
    }
    public void setXML(String xml) throws WorkteamException {
    	this.setPropertyValue(XML,xml);
    }
    public String getXML() throws WorkteamException {
    	return (String) this.getPropertyValue(XML);
    }
    /**
     * @see WorkletRegistration
     */
    public Map getAllParameters(Trustee trustee) throws WorkteamException {
    	// A null name turns off the name filter, so every parameter for the trustee is returned; a
    	// null trustee selects the default parameters.
    	return this.getAllParameters(trustee,null);
    }
    
    /**
     * @see WorkletRegistration
     */
    public Parameter getParameter(Trustee trustee, String name) throws WorkteamException {
    	// The search already keeps only the given name, so the map holds at most one entry and the
    	// lookup yields null when the name is absent.
    	Map params = this.getAllParameters(trustee,name);
    	return (Parameter) params.get(name);
    }
    /**
     * Builds a condition such as APP::WORKLET_REGISTRATION_RSID = 42 AND APP::CONTAINER_RSID =
     * null AND APP::TRUSTEE_RSID = 7. The null container keeps only registration-level parameters,
     * and a null trustee turns the last clause into = null for defaults.
     */
    private Map getAllParameters(Trustee trustee, String name) throws WorkteamException {
    	Map resultsM = new HashMap();
    	SearchArgument sArg = new SearchArgument();
    	StringBuffer condition = new StringBuffer();
    	condition.append(WORKLET_REGISTRATION_RSID);
    	condition.append(" = ");
    	condition.append(this.getSID().intValue());
    	condition.append(" AND ");
    	condition.append(CONTAINER_RSID);
    	condition.append(" = null");
    	condition.append(" AND ");
    	condition.append(TRUSTEE_RSID);
    	if (trustee != null) {
    		Integer sid = ((TrusteeImpl)trustee).getSID();
    		condition.append(" = ");
    		condition.append(sid);
    	} else {
    		condition.append(" = null");
    	}
    	sArg.setCondition(condition.toString());
    	sArg.setItemsToReturn(0); // all of them.
    	TypeDescription td = this.lib.getContentTypeDescription(PARAMETER);
    	ContentResults parameterResults = this.ws.searchContent(td.getSID(), sArg);
    	// The name filter runs here after the search; results are keyed by their APP::NAME value,
    	// so a later result with the same name replaces an earlier one.
    	for (int i = 0; i < parameterResults.size(); i++) {
    		com.torrono.cms.t2.jom.ifc.Item parameter = parameterResults.contentAt(i);
    		Object paramName = parameter.getPropertyValue("APP::NAME");
    		if (name != null && !name.equals(paramName)) {
    			continue;
    		}
    		resultsM.put(paramName, new ParameterImpl(this.getContext(), this, parameter));
    	}
    	return resultsM;
    }
    /**
     * @see WorkletRegistration
     */
    public void setAllParameters(Trustee trustee, Map parameters) throws WorkteamException {
    	CustomCallParameters ccp = this.lib.createCustomCallParameters();
    	// These flags are the reverse of those WorkletDataImpl.setAllParameters sends, and this
    	// registration's SID is passed instead of container and item SIDs.
    	ccp.setParameter("isWorkletRegistrationRSIDNull", new Boolean(false));
    	ccp.setParameter("workletRegistrationRSID", this.getSID());
    	ccp.setParameter("registrationOnly", new Boolean(true));
    	// With no trustee the call writes default parameters and no trusteeRSID is sent at all.
    	if (trustee == null) {
    		ccp.setParameter("defaultParameters", new Boolean(true));
    	} else {
    		ccp.setParameter("defaultParameters", new Boolean(false));
    		ccp.setParameter("trusteeRSID", ((TrusteeImpl)trustee).getSID());
    	}
    	// The array is sized from the map and filled from its values only, so map keys are ignored
    	// and each entry supplies its parameter's own name and value; an empty map sends an empty
    	// array.
    	CustomCallParameters[] pArray = new CustomCallParameters[parameters.size()];
    	Collection pColl = parameters.values();
    	Iterator iter = pColl.iterator();
    	int i = 0;
    	while (iter.hasNext()) {
    		pArray[i] = this.lib.createCustomCallParameters();
    		Parameter param = (Parameter) iter.next();
    		pArray[i].setParameter("name", param.getName());
    		pArray[i].setParameter("value", param.getValue());
    		i++;
    	}
    	ccp.setParameter("parameters", pArray);
    	
    	this.lib.customCall(this.ws.getSID(),
						    	"com.torrono.cms.t1.service.compositebeans.workteam.layoutparameters",
							    "CmsSetLayoutParametersBean",
							    ccp);
    }

    /**
     * @see WorkletRegistration#createParameter()
     */
    public Parameter createParameter() throws WorkteamException {
    	return ParameterImpl.create(this.getContext(), null);
    	
    }
    /**
     * @see WorkletRegistration#deleteParameter(Parameter)
     */
    public void deleteParameter(Parameter parameter) throws WorkteamException {
    	// The parameter must be a ParameterImpl whose item is Persistable; its content is deleted
    	// directly, without going through the custom call.
    	ParameterImpl impl = (ParameterImpl) parameter;
    	Persistable content = (Persistable) impl.getItem();
    	content.delete();
    }

    /**
     * A trustee's own parameter wins, and the default is looked up only when that is missing or no
     * trustee is given. For example, with a trustee value for color and defaults for color and
     * size, color comes from the trustee and size from the defaults.
     */
    public Parameter searchForParameter(Trustee trustee, String name) throws WorkteamException {
    	Parameter resultP = null;
    	
    	if (trustee == null) { 
			resultP = this.getParameter(null, name);
		} else {
			Parameter trusteeParam = this.getParameter(trustee, name);
			if (trusteeParam == null) {
				resultP = this.getParameter(null, name);
			} else {
				resultP = trusteeParam;
			}			
		}
		return resultP;
    }
    public DatasourceRegistration getDatasourceRegistration() throws WorkteamException {
        // The parent is cast, so a parent of any other type raises a ClassCastException.
        return (DatasourceRegistration)this.getParentInternal();
    }

    // attributes -------------------------------------------------------

    private Library lib;

    private Workspace ws;

    /** The type of this object.*/
    public static final String OBJECT_TYPE = "APP::WORKLET_REGISTRATION";

    // properties and relationships of this object -----------------------

    // properties ---------------------------------------------------------

    private static final String CLASSNAME = "APP::CLASSNAME";
    private static final String XML = "APP::XML";

    // relationships ------------------------------------------------------
    private static final String CONTAINER_RSID = "APP::CONTAINER_RSID";

    // parameters ---------------------------------------------------------

    /** The type of the parameter. */
    private static final String PARAMETER = "APP::PARAMETER";
    
    /**
     * Column names used in the condition built by getAllParameters.
     */
    private static final String TRUSTEE_RSID = "APP::TRUSTEE_RSID";
    private static final String WORKLET_REGISTRATION_RSID = "APP::WORKLET_REGISTRATION_RSID";
}
