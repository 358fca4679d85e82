/*
 * Stores a web link as a bookmark document whose version content is an internet-shortcut text.
 * setUrl encodes the URL with encodeUrl, uploads the bytes as the document's initial version and
 * tags that version with the "URL" application format. The getUrl methods download the latest
 * version into memory and recover the URL with decodeUrl and endOfLine. Target, link type and
 * launch parameters are kept as plain properties, and a bookmark not yet stored can only be
 * updated once its version content has been set.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Collection;

public class BookmarkImpl extends DocumentImpl implements Bookmark
{
    /**
	  * Creates a new bookmark document under the given parent
	  * with the given relationship type.
	  */
	public static Document create(Context context, Item parent, Long relTypeSID)
	 throws WorkteamException
	 {
		 Workspace workspace = context.getJOMWorkspace();
	    Library library = context.getJOMLibrary();
	    TypeDescription td = null;
	    // The JOM document is created with the SID of the bookmark document type, looked up by its
	    // name.
	    td = library.getDocumentTypeDescription("APP::BOOKMARK_ITDOCUMENT");
	    com.torrono.cms.t2.jom.ifc.Document document = workspace.createDocument(td.getSID());						
	    return(new BookmarkImpl(context, parent,document,relTypeSID));
	 }

   /**
    * Constructor for a bookmark wrapping the given document
    */
   public BookmarkImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Document document, Long relTypeSID)throws WorkteamException
   {
		 super(context, parent, document, relTypeSID);
   }
   
   public BookmarkImpl(Context context, String parentId, com.torrono.cms.t2.jom.ifc.Item item)
      throws WorkteamException
   {
      super(context, parentId, item);
   }

    protected static final String INTERNET_SHORTCUT = "[InternetShortcut]";
    protected static final String URL_LINE_START = "URL=";

        public void setUrl(String url)
        throws WorkteamException
    {
        // The first format found under the name "URL" is used; when none exists, nothing is
        // uploaded and the call fails.
        Collection coll = getContext().getItLibrary().getApplicationFormat("URL");
        if (coll.size() == 0)
            throw new WorkteamException("Internal error - could not find URL format");
        ApplicationFormatImpl formatImpl = (ApplicationFormatImpl)coll.iterator().next();

        // The length passed on is the byte count from the platform default charset, which can
        // exceed the character count for non-ASCII URLs.
        byte[] urlBytes = encodeUrl(url).getBytes();
        ByteArrayInputStream stream = new ByteArrayInputStream(urlBytes,
                                                               0,
                                                               urlBytes.length);
        Version version = setInitialVersion(stream, (long)urlBytes.length);
        version.setApplicationFormat(formatImpl);
    }

    public String getUrl()
        throws WorkteamException
    {
        // The buffer is presized from the latest version's stored size, and the content is read
        // directly through the JOM version with no audit entry.
        VersionImpl versionImpl = (VersionImpl)getLatestVersion();
        ByteArrayOutputStream stream =
            new ByteArrayOutputStream(versionImpl.getSize().intValue());

        com.torrono.cms.t2.jom.ifc.Version jomVersion = versionImpl.getJomVersion();
        OutputStream[] toStreams = new OutputStream[1];
        toStreams[0] =stream;
        jomVersion.download(toStreams, null, null);
        return decodeUrl(stream.toString());
    }

    public String getUrl(DocumentAuditEntry auditEntry) throws WorkteamException
    {
        Version version = getLatestVersion();
        ByteArrayOutputStream stream =
            new ByteArrayOutputStream(version.getSize().intValue());
        // Unlike getUrl(), the copy goes through the API version's getCopy with the given audit
        // entry.
        version.getCopy(stream, auditEntry);
        return decodeUrl(stream.toString());
    }
    
    public String getUrl1(DocumentAuditEntry entry)
      throws WorkteamException
  {
    	return getUrl(entry);
  }
    public static String encodeUrl(String url)
    {
        String result =
            "[DEFAULT]\n" +
            "BASEURL=" + url + "\n" +
            INTERNET_SHORTCUT + "\n" +
            URL_LINE_START + url;

        return result;
    }

    private String decodeUrl(String fileContent)
        throws WorkteamException
    {
        try
        {
            // "URL=" is searched only from the "[InternetShortcut]" header on, so the earlier
            // "BASEURL=" line is passed over. If "URL=" is not found, its index is -1 and charAt
            // fails in endOfLine; that IndexOutOfBoundsException is turned into a
            // WorkteamException below.
            int startIndex = fileContent.indexOf(INTERNET_SHORTCUT);
            int urlLineIndex = fileContent.indexOf(URL_LINE_START, startIndex);
            int urlEnd = endOfLine(fileContent, urlLineIndex);
            int urlStart = urlLineIndex + URL_LINE_START.length();
            String result = fileContent.substring(urlStart, urlEnd);
            return result;
        }
        catch (IndexOutOfBoundsException ex)
        {
            // This indicates an internal error of some sort
            throw new WorkteamException("Could not decode URL string", ex);
        }
    }

    /**
     * Returns the index of the first whitespace at or after startIndex, or input.length() if there
     * is none.
     */
    private static int endOfLine(String input, int startIndex)
    {
        boolean foundEnd = false;
        char c;
        int i;
        for (i = startIndex; !foundEnd && i < input.length() ; ++i)
        {
            c = input.charAt(i);
            if (Character.isWhitespace(c))
                foundEnd = true;
        }

        // The loop has already advanced i past the whitespace, so it steps back one: for "URL=a b"
        // from 0 the result is 5.
        if (foundEnd)
            --i;

        return i;
    }

	protected static final String LAUNCH_PARAMETERS = "APP::LAUNCH_PARAMETERS";
	protected static final String TYPE_OF_LINK = "APP::TYPE_OF_LINK";
	protected static final String TARGET = "APP::TARGET";


    public void setTarget(String target) throws WorkteamException
    {
		setPropertyValue(TARGET, target);
    }

    public String getTarget() throws WorkteamException
    {
		return (String)getPropertyValue(TARGET);
    }

    public void setTypeOfLink(String type) throws WorkteamException
    {
		setPropertyValue(TYPE_OF_LINK, type);
    }

    public String getTypeOfLink() throws WorkteamException
    {
		return (String)getPropertyValue(TYPE_OF_LINK);
    }

    public void setLaunchParameters(String parameters) throws WorkteamException
    {
		setPropertyValue(LAUNCH_PARAMETERS, parameters);
    }

    public String getLaunchParameters() throws WorkteamException
    {
		return (String)getPropertyValue(LAUNCH_PARAMETERS);
    }

    public void update() throws WorkteamException
    {
        // An item whose SID is still NULL_SID has not been stored yet, and then isVersionSet must
        // already be true; otherwise the update fails before super.update() runs.
        if (this.getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID) && !isVersionSet)
            throw new WorkteamException("URL for bookmark is required");
        super.update();
    }
    
    public static final String OBJECT_TYPE = "APP::BOOKMARK_ITDOCUMENT";

   
}
