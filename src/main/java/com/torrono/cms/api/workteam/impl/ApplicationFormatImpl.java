/*
 * Represents an application format as JOM metadata of type BASE::APP_FORMAT, storing its name,
 * extension and description as properties through the MetadataImpl accessors. create makes a new
 * metadata record in the context's JOM library, and fetchApplicationFormats loads existing records
 * by SID. Both wrap the JOM object together with the context's workteam library.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ApplicationFormatImpl extends MetadataImpl implements ApplicationFormat {

	//***************************************************************************
	//  Application Format JOM property names
	//***************************************************************************
	private static final String DESCRIPTION 	= "BASE::DESCRIPTION";
	/**
	 * Unlike NAME, which is public and can be used outside this class, the extension and
	 * description keys are private.
	 */
	private static final String EXTENSION 		= "BASE::EXTENSION";
	public static final String NAME 			= "BASE::NAME";


	/** JOM class name */
    public static final String  OBJECT_TYPE = "BASE::APP_FORMAT";

	/** Static factory method */
	public static ApplicationFormat create(Context c) throws WorkteamException {
		Library lib = c.getJOMLibrary();
        TypeDescription appFormatType = lib.getMetadataTypeDescription(OBJECT_TYPE);
		// The SID of the type description selects which metadata type the new record gets.
		Metadata jomMetadata = lib.createMetadata(appFormatType.getSID());
        return new ApplicationFormatImpl(c.getItLibrary(), jomMetadata);
	}

	public ApplicationFormatImpl(com.torrono.cms.api.workteam.Library lib, Metadata format) throws WorkteamException {
		super(lib, format);
	}

    public static Collection fetchApplicationFormats(Context c, Collection colappFormatSids) throws WorkteamException {
        Vector finalResults =  new Vector();
		// An empty collection returns the empty Vector without touching the library; a null
		// collection throws NullPointerException.
		if(colappFormatSids.size() > 0) {
			com.torrono.cms.t2.jom.ifc.Library lib = c.getJOMLibrary();
			// Looked up once, through the workteam library, and cast to TypeDescriptionImpl, so
			// that its SID can be reused for every fetch in the loop.
			TypeDescriptionImpl appFormatType = (TypeDescriptionImpl) c.getItLibrary().getMetadataTypeDescription(OBJECT_TYPE);
			Metadata jomMetadata = null;
			ApplicationFormat appFormat = null;
			Integer appFormatSID = null;
			for (Iterator i = colappFormatSids.iterator(); i.hasNext(); ) {
				// Each element must be an Integer SID; any other type throws ClassCastException
				// and stops the fetch partway.
				appFormatSID = (Integer)(i.next());
				jomMetadata = lib.getMetadata(appFormatType.getSID(), appFormatSID);
				appFormat = new ApplicationFormatImpl(c.getItLibrary(), jomMetadata);
				// Results follow the collection's iteration order, and a repeated SID yields
				// separate wrappers; for SIDs [4, 4] the Vector holds two objects.
				finalResults.add(appFormat);
			}
			return finalResults;
		} else
			return finalResults;

    }


	/**
	* Set description for the ApplicationFormat object.
	*
	* @param description
	*  @exception WorkteamException
	*/
	public void setDescription(String description) throws WorkteamException {
		setPropertyValue(DESCRIPTION, description);
   }

	/**
	 * @return String description
	 */
    public String getDescription() throws WorkteamException {
       return (String) getPropertyValue(DESCRIPTION);
	}

	/**
	* Set extension for the ApplicationFormat object.
	*
	* @param type
	*  @exception WorkteamException
	*/
	public void setExtension(String type) throws WorkteamException {
		setPropertyValue(EXTENSION, type);
   }

	/**
	 * @return String  extension
	 */
    public String getExtension() throws WorkteamException {
       return (String) getPropertyValue(EXTENSION);
	}

	/**
	* Set the name for the ApplicationFormat object.
	*
	* @param parameters
	*  @exception WorkteamException
	*/
	public void setName(String parameters) throws WorkteamException {
		setPropertyValue(NAME, parameters);
   }

	/**
	 * @return String name
	 */
    public String getName() throws WorkteamException {
       return (String) getPropertyValue(NAME);
	}

	/**
	* Return ApplicationFormat as a String
	* @return String rep of ApplicationFormat object
	*/
	public String toString() {
		String retStr = null;
		try {
			// A failed read is swallowed, so toString returns null instead of throwing.
			retStr = getName();
		}catch(WorkteamException wex) {
			// name unavailable; return null
		}
		return retStr;
	}

}
