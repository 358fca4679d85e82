package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* TrashItemImpl implements TrashItem and
* includes Getter and Setter operations for TrashItem properties
*/
public class TrashItemImpl extends ItemBaseImpl implements TrashItem {

    // Trash Item specific properties.
    protected final static String ACTOR = "BASE::CREATED_BY_TRUSTEE_RSID";
    protected final static String MODIFIED_BY = "BASE::MODIFIED_BY_TRUSTEE_RSID";
    protected final static String CREATED_TIME = "BASE::CREATED_TIME";
    protected final static String MODIFIED_TIME = "BASE::MODIFIED_TIME";
    protected final static String OBJECT_PATH = "BASE::OBJECT_PATH";
    protected final static String OBJECT_ID = "BASE::OBJECT_ID";
    protected final static String DESCRIPTION = "BASE::DESCRIPTION";
    protected final static String VERSION_NUMBER = "BASE::VERSION_NUMBER";

    public static TrashItem create( Context context, Item parent, Long relTypeSID )
        throws WorkteamException
    {
        context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        // Trash records come straight from the workspace rather than from a type description.
        return new TrashItemImpl( context, ws.createTrashRecord() );
    }

    public TrashItemImpl( Context context, TrashRecord jomTrash) throws WorkteamException
    {
        super( context, jomTrash);
    }

    /** The user who deleted the item */
    public void setActor( User user ) throws WorkteamException
    {
        // The trash record is created by whoever deleted the item, so the deleting user is kept in
        // the created-by trustee property.
        setPropertyValue( ACTOR, user );
    }

    /** The user who deleted the item */
    public User getActor() throws WorkteamException
    {
        return (User) getPropertyValue( ACTOR );
    }

    /** Date when the item is deleted  */
    public void setDeletedDate( Date date ) throws WorkteamException
    {
        // The deletion date is stored as the trash record's creation time.
        setPropertyValue( CREATED_TIME, date );
    }

    /** Date when the item is deleted */
    public Date getDeletedDate() throws WorkteamException
    {
        return (Date) getPropertyValue( CREATED_TIME );
    }

    /** Unique Item ID */
    public void setItemId( String id ) throws WorkteamException
    {
        setPropertyValue( OBJECT_ID, id );
    }

    /** Unique Item ID */
    public String getItemId() throws WorkteamException
    {
        return (String) getPropertyValue( OBJECT_ID );
    }

    /** The item name of the object */
    public void setName( String name ) throws WorkteamException
    {
        setPropertyValue( "BASE::NAME", name );
    }

    /** The item name of the object */
    public String getName() throws WorkteamException
    {
        return (String) getPropertyValue( "BASE::NAME" );
    }

    /** The description of the object */
    public void setDescription( String description ) throws WorkteamException
    {
        setPropertyValue( DESCRIPTION, description );
    }

    /** The description of the object */
    public String getDescription() throws WorkteamException
    {
        return (String) getPropertyValue( DESCRIPTION );
    }

    /** The path where the item was located, stored as the tokens joined
    with a trailing separator after each one. */
    public void setNamePath( Collection tokens ) throws WorkteamException
    {
        // Every token gets a trailing separator: ["a", "b"] is stored as "a\b\", and an empty
        // collection stores "".
        StringBuffer strBuf = new StringBuffer();
        Iterator iter = tokens.iterator();
        while ( iter.hasNext() )
        {
            String token = (String) iter.next();
            strBuf.append( token );
            strBuf.append( TOKEN_SEPARATOR );
        }
        setPropertyValue( OBJECT_PATH, strBuf.toString() );
    }

    /** The path where the item was located, split into its tokens. */
    public Collection getNamePath() throws WorkteamException
    {
        Vector retV = new Vector();
        String pathStr = (String) getPropertyValue( OBJECT_PATH );
        if ( pathStr != null )
        {
            // StringTokenizer drops empty tokens, so "a\b\" reads back as ["a", "b"]; an empty
            // name inside the path does not survive the round trip.
            StringTokenizer st = new StringTokenizer( pathStr, TOKEN_SEPARATOR );
            while ( st.hasMoreTokens() )
            {
                retV.add( st.nextToken() );
            }
            return retV;
        }
        else
        {
            // A missing path gives an empty collection, never null.
            return retV;
        }
    }

    /** Sets the version number associated with this item. */
    public void setVersionNumber( Integer versionNumber ) throws WorkteamException
    {
        setPropertyValue( VERSION_NUMBER, versionNumber );
    }

    /** Returns the version number associated with this item. */
    public Integer getVersionNumber() throws WorkteamException
    {
        return (Integer) getPropertyValue( VERSION_NUMBER );
    }

    /**
     * A single backslash; the doubled character is only the Java escape.
     */
    private final String TOKEN_SEPARATOR = "\\";

    /** the string literal of the object type used for creation */
    public final static String OBJECT_TYPE = "BASE::TRASHRECORD";
}
