package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message that deletes a workspace, along with lists of document types and content types to
 * delete. The workspace SID is carried as an argument, because the base message receives null.
 */
public class CmsDeleteWorkspace extends CmsMessage 
							implements CmsDeleteWorkspaceIF{
	
	    // protected data members - constants

	    /**
	     * CmsDeleteWorkspace arguments
	     */

	    protected static final Long ArgWorkspaceSID = Property.CLong[2];
	    /**
	     * Keys CLong[2] to CLong[4] only need to be distinct within this message.
	     */
	    protected static final Long ArgDocumentTypesToDelete   = Property.CLong[3];
	    protected static final Long ArgContentTypesToDelete    = Property.CLong[4];

	    /**
	     * Message version
	     */

	    protected static final int intMessageVersion = 2;


	    // constructors

	    /**
	     * Empty constructor.  This is only used for filling the factory.
	     */
	    public CmsDeleteWorkspace ()
	    {
	        // initialize parent class
	        super (cidCmsDeleteWorkspace, true, 0, intMessageVersion);

	        // set message name
	        setName ("CmsDeleteWorkspace");

	        // initialize argument property list
	        m_Argument.insert (ArgWorkspaceSID, 			new IntProperty ());
	        // Empty lists keep the ListProperty casts in the two type-list getters valid on a
	        // factory instance.
	        m_Argument.insert (ArgDocumentTypesToDelete, 	new ListProperty ());
	        m_Argument.insert (ArgContentTypesToDelete, 	new ListProperty ());
	    }

	    /**
	     * Standard constructor with arguments.
	     *
	     * @param ArgLibraryName_         CiString Library name.
	     * @param ArgWorkspaceSID_        Workspace SID.
	     * @param ArgDocumentTypesToDelete_  Document Types Info array containing
	     * 							 document types to be deleted.
	     * @param ArgContentTypesToDelete_     Content Types Info Array containing
	     * 							 Content Types to be deleted.
	     */
	    public CmsDeleteWorkspace ( CiString ArgLibraryName_
			 					, int ArgWorkspaceSID_
			 					, ListProperty ArgDocumentTypesToDelete_
			 					, ListProperty ArgContentTypesToDelete_
			 					 )
	    {
	        // initialize parent class
	        super (cidCmsDeleteWorkspace, ArgLibraryName_, null, true, 0, intMessageVersion);

	        // set message name
	        setName ("CmsDeleteWorkspace");

	        // initialize argument property list
	        m_Argument.insert (ArgWorkspaceSID, new IntProperty (ArgWorkspaceSID_));
	        // The caller's lists are inserted as passed, not rebuilt here.
	        m_Argument.insert (ArgDocumentTypesToDelete, ArgDocumentTypesToDelete_);
	        m_Argument.insert (ArgContentTypesToDelete, ArgContentTypesToDelete_);

	    }


	    // public methods

	    /**
	     * Name: <b><code>ArgWorkspaceSID</code></b><br>
	     * Type: <b><code>int</code></b><br>
	     * Description: The workspace SID value of the workspace that is to be deleted.
	     *
	     * @return int <code>Workspace SID</code>
	     */
	    public int getArgWorkspaceSID()
		{
			// Read from m_Argument, since the base message holds no workspace SID for this
			// message.
			return ((IntProperty)m_Argument.get(ArgWorkspaceSID)).getData();
		}
	    
	    /**
	     * Name: <b><code>ArgDocumentTypesToDelete</code></b><br>
	     * Type: <b><code>ListProperty</code></b><br>
	     * Description: An array containing the information of Document Types
	     * 				to delete. 
	     *
	     * @return ListProperty  <code>Document Types Info Array</code>
	     */
	    public ListProperty getArgDocumentTypesToDelete()
	    {
	    	return (ListProperty) m_Argument.get (ArgDocumentTypesToDelete);
	    }
	    
	    /**
	     * Name: <b><code>ArgContentTypesToDelete</code></b><br>
	     * Type: <b><code>ListProperty</code></b><br>
	     * Description: An array containing the information of Content Types
	     * 				to delete.
	     *
	     * @return ListProperty <code>Content Types Info Array</code>
	     */
	    public ListProperty getArgContentTypesToDelete()
	    {
	    	return (ListProperty) m_Argument.get (ArgContentTypesToDelete);
	    }

}
