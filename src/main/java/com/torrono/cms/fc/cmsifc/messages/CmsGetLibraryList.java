/*
 * Defines a result-only message that reports library information. The constructor registers the
 * message id, the name and version 2, then fills the result set with seven empty placeholders:
 * three lists, three CiString values and one int. It puts nothing in the argument set, so the
 * message carries no parameters. A responder fills the results through the setters, and a caller
 * reads them back through the getters. Each result is addressed by a fixed key from the constant
 * table at the end of the class.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetLibraryList extends CmsMessage implements CmsGetLibraryListIF  {

    /**
     * Instantiates a new message: CmsGetLibraryList.
     */
    public CmsGetLibraryList() {
        // Unlike the other messages in this package, this one passes false as the second argument
        // and uses the constructor form that takes no library name.
        super(cidCmsGetLibraryList, false, 0, intMessageVersion);
        setName("CmsGetLibraryList");

		// Every result key gets a placeholder before any setter runs, so each getter finds a
		// property to cast. The placeholder types must match the casts in the getters, or those
		// getters throw ClassCastException.
		m_Result.insert(ResRemoteLibraries, new ListProperty());
		m_Result.insert(ResLocalLibraries, new ListProperty());
		m_Result.insert(ResAvailableLibraries, new ListProperty());
		m_Result.insert(ResPoeLibrary, new CiStringProperty());
		m_Result.insert(ResWorkflowLibrary, new CiStringProperty());
		m_Result.insert(ResWorkflowPort, new IntProperty());
		m_Result.insert(ResWorkflowServerName, new CiStringProperty());
    }

	/**
	 * List getters return the ListProperty object itself rather than unwrapped data, unlike the
	 * CiString and int getters further down.
	 */
	public ListProperty getResRemoteLibraries() {
		return(( ListProperty ) m_Result.get(ResRemoteLibraries));
	}

	/**
	 * List results are replaced whole: the current entry under the key is removed, then the
	 * caller's ListProperty is inserted under the same key.
	 */
	public void setResRemoteLibraries(ListProperty ResRemoteLibraries_) {
		m_Result.remove(ResRemoteLibraries);
		m_Result.insert(ResRemoteLibraries, ResRemoteLibraries_);
	}

	public ListProperty getResLocalLibraries() {
		return(( ListProperty ) m_Result.get(ResLocalLibraries));
	}

	public void setResLocalLibraries(ListProperty ResLocalLibraries_) {
		m_Result.remove(ResLocalLibraries);
		m_Result.insert(ResLocalLibraries, ResLocalLibraries_);
	}

	public ListProperty getResAvailableLibraries() {
		return(( ListProperty ) m_Result.get(ResAvailableLibraries));
	}

	public void setResAvailableLibraries(ListProperty ResAvailableLibraries_) {
		m_Result.remove(ResAvailableLibraries);
		m_Result.insert(ResAvailableLibraries, ResAvailableLibraries_);
	}

	public CiString getResPoeLibrary() {
		return(((CiStringProperty) m_Result.get(ResPoeLibrary)).getData());
	}

	/**
	 * Scalar results are replaced with put and a newly built property that wraps the given value,
	 * instead of the remove-then-insert used for the lists.
	 */
	public void setResPoeLibrary(CiString ResPoeLibrary_) {
		m_Result.put(ResPoeLibrary, new CiStringProperty(ResPoeLibrary_));
	}

	public CiString getResWorkflowLibrary() {
		return(((CiStringProperty) m_Result.get(ResWorkflowLibrary)).getData());
	}

	public void setResWorkflowLibrary(CiString ResWorkflowLibrary_) {
		m_Result.put(ResWorkflowLibrary, new CiStringProperty(ResWorkflowLibrary_));
	}

	public int getResWorkflowPort() {
		return(((IntProperty) m_Result.get(ResWorkflowPort)).getData());
	}

	/**
	 * For example, a port of 8080 is wrapped in a new IntProperty and stored under
	 * ResWorkflowPort.
	 */
	public void setResWorkflowPort(final int ResWorkflowPort_) {
		m_Result.put(ResWorkflowPort, new IntProperty(ResWorkflowPort_));
	}

	public CiString getResWorkflowServerName() {
		return(((CiStringProperty) m_Result.get(ResWorkflowServerName)).getData());
	}

	public void setResWorkflowServerName(CiString ResWorkflowServerName_) {
		m_Result.put(ResWorkflowServerName, new CiStringProperty(ResWorkflowServerName_));
	}

	// message property key definitions
	protected final static Long ResRemoteLibraries = Property.CLong[1000];
	/**
	 * Result keys are consecutive indices of the shared Property.CLong table, starting at 1000 for
	 * ResRemoteLibraries and ending at 1006 for ResWorkflowServerName.
	 */
	protected final static Long ResLocalLibraries = Property.CLong[1001];
	protected final static Long ResAvailableLibraries = Property.CLong[1002];
	protected final static Long ResPoeLibrary = Property.CLong[1003];
	protected final static Long ResWorkflowLibrary = Property.CLong[1004];
	protected final static Long ResWorkflowPort = Property.CLong[1005];
	protected final static Long ResWorkflowServerName = Property.CLong[1006];

	// message version
	protected final static int intMessageVersion = 2;
}
