/*
 * Wraps repository content of type APP::TEXT_RESPONSE as a text response. The response text is
 * kept in the single property APP::TEXT, and setText and getText are the only members that read or
 * write it. A new response is created as workspace content and linked under its parent question.
 * An existing response is wrapped from a stored item using the same relation name that
 * TextQuestionImpl uses to create responses.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

public class TextResponseImpl extends ResponseImpl implements TextResponse
{
    /** property string constant for Text */
    public final static String TEXT = "APP::TEXT";

    /** the string literal of the object type used for creation */
    public final static String OBJECT_TYPE = "APP::TEXT_RESPONSE";

    public static TextResponse create( Context context, Item parent, Long relTypeSID )
        throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();

        // Responses are created as content, whereas questions are created as documents, so the
        // content type description is used here.
        TypeDescription td = lib.getContentTypeDescription( OBJECT_TYPE );
        return new TextResponseImpl( context, parent, ws.createContent( td.getSID() ), relTypeSID );
    }

    public TextResponseImpl( Context context, Item parent, Content response, Long relTypeSID )
    {
        super( context, parent, response, relTypeSID );
    }

    public TextResponseImpl( Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item )
        throws WorkteamException
    {
        super( context, parentID, item, "APP::REL_DOCUMENT_TEXT_RESPONSE" );
    }

    /**
     * @see TextResponse#setText( String )
     */
    public void setText( String text ) throws WorkteamException
    {
        setPropertyValue( TEXT, text );
    }

    /**
     * @see TextResponse#getText()
     */
    public String getText() throws WorkteamException
    {
        // The cast fails with ClassCastException if the stored value is not a String; an unset
        // property comes back as whatever getPropertyValue returns for it.
        return (String)getPropertyValue( TEXT );
    }
}
