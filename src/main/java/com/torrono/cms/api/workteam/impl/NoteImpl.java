package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Note item backed by a JOM Content of type APP::NOTE. myNote and the content handed to the
 * superclass are the same object.
 */
public class NoteImpl extends ItemImpl implements Note
{
	public Content myNote = null;
	public final static String OBJECT_TYPE = "APP::NOTE";

    private static final String P_URL = "APP::URL";
    private static final String P_BODY = "APP::BODY";
    private static final String P_ISHTML = "APP::IS_HTML";
    private static final String DISPLAY_TITLE = "APP::DISPLAY_TITLE";    
    
	
	/**
	 * Creates a new Note item
	 * @param context
	 * @param parent
	 * @param relTypeSID
	 * @throws WorkteamException
	 */
	public static Note create(Context context, Item parent, Long relTypeSID) throws WorkteamException
	{
		// Looks up the APP::NOTE type in the JOM library and creates a new content of that type in
		// the workspace.
		Workspace ws  = context.getJOMWorkspace();
		Library lib = context.getJOMLibrary();
		TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
		
		return new NoteImpl(context, parent, ws.createContent(td.getSID()), relTypeSID);
	}
	
	
	/**
	 * Creates a NoteImpl with an underline Content NoteType object.
	 */
	public NoteImpl(Context context, Item parent, Content note, Long relTypeSID) 
	{
		super(context, parent, note, relTypeSID);
		myNote = note;
	}
	
	/**
	 * @param context
	 * @param parentID ParentID can be a FolderID, DocumentID, VersionID
	 * @param item
	 * @throws WorkteamException 
	 */
	public NoteImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException 
	{
		// Notes loaded by id always get the APP::REL_DOCUMENT_NOTE relation type, whether parentID
		// names a folder, document or version.
		super (context, parentID, item, "APP::REL_DOCUMENT_NOTE");
		// Throws ClassCastException if the JOM item is not a Content.
		myNote = (Content) item;
	}	
	
	/**
	 * Set property for note body
	 */
	public void setText(String text) throws WorkteamException 
	{
		setPropertyValue( P_BODY, text );
	}	
	
	/** 
	 * Get the Note Text
	 */
	public String getText() throws WorkteamException 
	{
		return (String)getPropertyValue( P_BODY );
	}
	
	/**
	 * Set property for note is HTML ?
	 */
	public void setIsHTML(Boolean isHTML) throws WorkteamException 
	{
		setPropertyValue( P_ISHTML, isHTML );
	}
	
	/**
	 * Get the Note isHTML property
	 *
	 */
	public Boolean isHTML() throws WorkteamException 
	{
		// isHTML and getIsHTML both read APP::IS_HTML, so they always return the same value.
		return (Boolean)getPropertyValue(P_ISHTML);
	}
	
	/**
	 * Get the Note isHTML property
	 *
	 */
	public Boolean getIsHTML() throws WorkteamException 
	{
		return (Boolean)getPropertyValue(P_ISHTML);
	}	
	
	/**
	 * Set property for note URL
	 *
	 */
	public void setURL(String url) throws WorkteamException 
	{
		setPropertyValue( P_URL, url );
	}
	
	/**
	 * Get the Note URL property
	 *
	 */
	public String getURL() throws WorkteamException 
	{
		return (String)getPropertyValue(P_URL);
	}	
    
    /**
     * Set property for note DisplayTitle
     *
     */
    public void setDisplayTitle(Boolean displayTitle) throws WorkteamException 
    {
        setPropertyValue( DISPLAY_TITLE, displayTitle );
    }
    
    /**
     * Get the Note DisplayTitle property
     *
     */
    public Boolean getDisplayTitle() throws WorkteamException 
    {
        return (Boolean)getPropertyValue(DISPLAY_TITLE);
    }  	
	
	/**
	 * Returns the same Content object given at construction.
	 */
	public Content getJOMContent()
	{
		return myNote;
	}
}
