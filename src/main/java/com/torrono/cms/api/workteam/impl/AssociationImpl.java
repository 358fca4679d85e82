package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Association;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Association stored as JOM content of class APP::ASSOCIATION in the context's workspace. Its
 * fields are APP:: properties on that content.
 */
public class AssociationImpl extends ItemImpl
    implements Association
{
    /** persistant property names */
    protected static final String SEQUENCE_NUMBER = "APP::SEQUENCE_NUMBER";
    protected static final String VERSION_ID = "APP::VERSION_ID";
    protected static final String URL = "APP::URL";
    protected static final String RELATIVE_PATH = "APP::RELATIVE_PATH";
    protected static final String STATE = "APP::STATE";
    protected static final String DATA = "APP::DATA";
    protected static final String TYPE = "APP::TYPE";
    
    /** JOM class name */
    public static final String OBJECT_TYPE = "APP::ASSOCIATION";
    
    /** Static factory method */
    public static Association create(Context context, Item item, Long relTypeSID)
	    throws WorkteamException {
	// Fetch the JOM workspace
	Workspace ws = context.getJOMWorkspace();
	// Fetch the JOM Library
	Library lib = context.getJOMLibrary();
	
	// Get the type spec for associations
	TypeDescription afType = lib
		.getContentTypeDescription(OBJECT_TYPE);
	// Create the association in the workspace
	return new AssociationImpl(context, item, ws.createContent(afType
		.getSID()), relTypeSID);
    }
    
    public AssociationImpl(Context context, Item parent, Content note, Long relTypeSID) {
	super(context, parent, note, relTypeSID);
    }
    
    public AssociationImpl(Context context, String id, com.torrono.cms.t2.jom.ifc.Item item)
	    throws WorkteamException {
	// This constructor passes the fixed name APP::REL_VERSION_ASSOCIATION to ItemImpl, while the
	// other passes the caller's relation type SID.
	super(context, id, item, "APP::REL_VERSION_ASSOCIATION");
    }
    
    public void setSequenceNumber(Integer number) throws WorkteamException {
	setPropertyValue(SEQUENCE_NUMBER, number);
    }
    
    public Integer getSequenceNumber() throws WorkteamException {
	return (Integer) getPropertyValue(SEQUENCE_NUMBER);
    }
    
    public void setChildVersionId(String id) throws WorkteamException {
	setPropertyValue(VERSION_ID, id);
    }
    
    public String getChildVersionId() throws WorkteamException {
	return (String) getPropertyValue(VERSION_ID);
    }
    
    public void setUrl(String url) throws WorkteamException {
	setPropertyValue(URL, url);
    }
    
    public String getUrl() throws WorkteamException {
	return (String) getPropertyValue(URL);
    }
    
    /**
     * sets the type of association.
     * 
     * @param type
     *            the valid types of a association are Document, URL, Folder or
     *            Library.
     * @throws WorkteamException
     * @see #getType()
     */
    public void setType(String type) throws WorkteamException {
	setPropertyValue(TYPE, type);
    }
    
    /**
     * @return String. the valid types of a association are Document, URL, Folder
     *         or Library.
     * @throws WorkteamException
     * @see #setType(java.lang.String)
     */
    public String getType() throws WorkteamException {
	return (String) getPropertyValue(TYPE);
    }
    
    /**
     * set the relative path
     * 
     * @param relPath
     *            relative path of the target of an association
     * @throws WorkteamException
     * @see #getRelativePath()
     */
    public void setRelativePath(String relPath) throws WorkteamException {
	setPropertyValue(RELATIVE_PATH, relPath);
    }
    
    /**
     * Get relative path from the target of an association to the associated
     * document
     * 
     * @return String
     * @throws WorkteamException
     * @see #setRelativePath(java.lang.String)
     */
    public String getRelativePath() throws WorkteamException {
	return (String) getPropertyValue(RELATIVE_PATH);
    }
    
    /**
     * Sets custom data for an association, stored as "name%value!" entries.
     * 
     * @param data
     *            custom data associated with a shortcut
     * @throws WorkteamException
     * @see #getData()
     */
    public void setData(Map data) 
    	throws WorkteamException
    {
	// Each entry becomes name%value!, in map iteration order. For example, {a=1, b=2} gives
	// "a%1!b%2!", possibly with the entries in the other order. An empty map stores an empty
	// string, not null. Keys and values must be Strings, or the casts throw, and a null value is
	// written as "null". Names must not contain % or !, and values must not contain !, because
	// getData splits on them.
	StringBuffer strBuf = new StringBuffer();
	
	Set keys = data.keySet();
	for (Iterator kIter = keys.iterator(); kIter.hasNext();) {
	    String name = (String) kIter.next();
	    String value = (String) data.get(name);
	    strBuf.append(name);
	    strBuf.append("%");
	    strBuf.append(value);
	    strBuf.append("!");
	}
	setPropertyValue(DATA, strBuf.toString());
    }
    
    /**
     * get custom data associated with a shortcut.
     * 
     * @return Map (of String, String) custom data associated with a shortcut
     * @throws WorkteamException
     * @see #setData(java.util.Map)
     */
    public Map getData() throws WorkteamException {
	HashMap map = new HashMap();
	
	String val = (String) getPropertyValue(DATA);
	
	if (val != null) {
	    // Decoding walks the "!" terminators, so text after the last "!" is ignored. Each token
	    // splits at its first "%", which lets values contain "%". A token with no "%" throws
	    // StringIndexOutOfBoundsException. For example, "a%1!b%2!" gives {a=1, b=2}, and an empty
	    // string gives an empty map.
	    int endIndex = val.indexOf("!");
	    int fromIndex = 0;
	    while (endIndex != -1) {
		String token = val.substring(fromIndex, endIndex);
		int subIndex = token.indexOf("%");
		String name = token.substring(0, subIndex);
		String value = token.substring(subIndex + 1);
		map.put(name, value);
		fromIndex = endIndex + 1;
		endIndex = val.indexOf("!", fromIndex);
	    }
	}
	return map;
    }
    
    /**
     * Sets the state of this association.
     * 
     * @param state
     *            the state this association is in
     */
    public void setState(com.torrono.cms.api.workteam.Association.State state)
	    throws WorkteamException {
	// Stored as the state's int code; getState builds a new StateImpl from it on every call.
	setPropertyValue(STATE, new Integer(state.getState()));
    }
    
    /**
     * Get the state this association is in.
     * 
     * @return the state as an Association.State, or null if none is set
     * @throws WorkteamException
     * @see #setState(com.torrono.cms.api.workteam.Association.State)
     */
    public com.torrono.cms.api.workteam.Association.State getState()
	    throws WorkteamException {
	com.torrono.cms.api.workteam.Association.State retState = null;
	
	Integer val = (Integer) getPropertyValue(STATE);
	
	// With no STATE stored, the result is null rather than a default state.
	if (val != null) {
	    retState = new com.torrono.cms.api.workteam.impl.AssociationImpl.StateImpl(
		    val.intValue());
	}
	
	return retState;
    }
    
    /**
     * Convenience class to represent the state of an association
     */
    public static class StateImpl extends com.torrono.cms.api.workteam.Association.State {
	/**
	 * Package-private, so only code in this package can build a state from a raw int.
	 */
	StateImpl(int state) {
	    super(state);
	}
    }
}
