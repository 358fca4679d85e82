/*
 * Wraps a repository document of type APP::TEXT_QUESTION as a text question whose text responses
 * are stored as its children. New questions get a fresh workspace document, and existing ones are
 * wrapped from a stored item found under a parent ID. Responses are created through
 * TextResponseImpl under the relation APP::REL_DOCUMENT_TEXT_RESPONSE. Listing, per-user lookup
 * and deletion rely on the inherited child helpers, so every response operation works on this
 * question's children.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;

public class TextQuestionImpl extends QuestionImpl implements TextQuestion
{
    /** the string literal of the object type used for creation */
    public final static String OBJECT_TYPE = "APP::TEXT_QUESTION";

    public static TextQuestion create( Context context, Item parent, Long relTypeSID ) throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();

        // The type description supplies the SID that createDocument needs; relTypeSID is passed on
        // unchanged to link the new document under parent.
        TypeDescription td = lib.getDocumentTypeDescription( OBJECT_TYPE );
        return new TextQuestionImpl( context, parent, ws.createDocument( td.getSID() ), relTypeSID );
    }

    public TextQuestionImpl( Context context, Item parent, Document question, Long relTypeSID )
    {
        super( context, parent, question, relTypeSID );
    }

    public TextQuestionImpl( Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item ) throws WorkteamException
    {
        // Existing questions are linked to their parent by the document-to-document relation, not
        // by the response relation.
        super( context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT" );
    }

    /**
     * @see TextQuestion#createTextResponse()
     */
    public TextResponse createTextResponse() throws WorkteamException
    {
        // The relation SID is looked up by name on each call and links the new response to this
        // question.
        return TextResponseImpl.create( getContext(), this, getRelTypeSID( "APP::REL_DOCUMENT_TEXT_RESPONSE" ) );
    }

    /**
     * @see TextQuestion#deleteTextResponse( TextResponse )
     */
    public void deleteTextResponse( TextResponse response ) throws WorkteamException
    {
        deleteChild( response );
    }

    /**
     * @see TextQuestion#getAllResponses()
     */
    public Collection getAllResponses() throws WorkteamException
    {
        return getAllChildren( TextResponse.class );
    }

    /**
     * @see TextQuestion#getResponseByUser( User )
     */
    public TextResponse getResponseByUser( User user ) throws WorkteamException
    {
        TextResponse retTextResp = null;
        UserImpl userImpl = (UserImpl)user;
        // The cast means the user must be a UserImpl. For a user SID of 42 the condition reads
        // "APP::VOTER_RSID = 42", which matches responses whose voter property holds that SID.
        String condition = new StringBuffer( 64 ).append( "APP::VOTER_RSID" ).append( " = " ).append( userImpl.getSID() ).toString();
        Collection coll = getAllChildren( TextResponse.class, condition );
        // With no match this returns null; with several matches only the first one the iterator
        // yields is returned.
        if( coll.size() > 0 )
        {
            Iterator iter = coll.iterator();
            retTextResp = (TextResponse)iter.next();
        }
        return retTextResp;
    }

}
