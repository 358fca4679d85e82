package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Favorites;
import com.torrono.cms.api.workteam.WorklistItem;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Persistable;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jdom.CDATA;
import org.jdom.Element;

/** A worklist item backed by a JOM content item and mirrored
  * in an XML element.
  */
public class WorklistItemImpl implements WorklistItem
{
    // **** XML Constants
    // Element Names
    static final String ITEM               = "item";

    static final String ITEM_START         = "<" + ITEM + ">\n";
    static final String ITEM_END           = "</" + ITEM + ">\n";

    // Field Names
    static final String NAME               = "name";
    static final String NAME_START         = "<" + NAME + "><![CDATA[";
    static final String NAME_END           = "]]></" + NAME + ">\n";

    static final String OBJECT_ID          = "url";
    static final String OBJECT_ID_START    = "<" + OBJECT_ID + ">";
    static final String OBJECT_ID_END      = "</" + OBJECT_ID + ">\n";

    static final String ACCESS_TIME        = "access_time";
    static final String ACCESS_TIME_START  = "<" + ACCESS_TIME + ">";
    static final String ACCESS_TIME_END    = "</" + ACCESS_TIME + ">\n";

    static final String ICON               = "icon";
    static final String ICON_START         = "<" + ICON + ">";
    static final String ICON_END           = "</" + ICON + ">\n";

    static final String ID                 = "id";
    static final String ID_START           = "<" + ID + ">";
    static final String ID_END             = "</" + ID + ">\n";

    static final String FORMAT             = "format";
    static final String FORMAT_START       = "<" + FORMAT + ">";
    static final String FORMAT_END         = "</" + FORMAT + ">\n";

    // **** Instance Data
    protected   String name;
    protected   String objectId;
    protected   Date accessTime;
    protected   String icon;
    protected   String id;
    protected   Integer formatSid;

    protected   Favorites parent;
    protected   Element element;
    protected   Facility facility;
    protected   HashMap content2Elem;
    protected   Item jomItem;

    // **** Object Type Constants
    // Property Names
    protected static final String NAME_PROP         = "APP::NAME";
    protected static final String OBJECT_ID_PROP    = "APP::OBJECT_ID";
    protected static final String ICON_PROP         = "APP::ICON";
    protected static final String ACCESS_TIME_PROP  = "APP::ACCESS_TIME";
    protected static final String TYPE_PROP         = "APP::TYPE";
    protected static final String ORDER_PROP        = "APP::ORDER";
    protected static final String FORMAT_PROP       = "APP::FORMAT_RSID";

    // Object Types
    protected static final String OBJECT_TYPE = "APP::WORKLIST_ITEM";

    /**  Constructs an instance of a WorklistItemImpl object with the given values.
      *
      * @param   pFacility The facility the item belongs to.
      * @param   pName Name of the worklist item.
      * @param   pObjectID The target item for this item's action.
      * @param   pTime Timestamp of when this item was created.
      * @param   pIcon Name of the icon representing this object.
      * @param   pType Type of the worklist item.
      * @param   pFormatSid Application format id
      */
    public WorklistItemImpl( Facility pFacility, String pName, String pObjectID,
                                            Date pTime, String pIcon, Integer pType, Integer pFormatSid )
    {
        this.name = pName;
        this.objectId = pObjectID;
        this.accessTime = pTime;
        this.icon = pIcon;
        this.formatSid = pFormatSid;
        // The XML is built before the JOM item exists and before setId is called, so the id
        // element holds "null" until insert sets it. pTime must be non-null, because
        // generateXmlFields calls getTime on it.
        this.element = XmlUtil.buildElement( generateXml() );
        this.facility = pFacility;

        // A failure here leaves the object unusable, so it is passed on to the caller.
        try
        {
            TypeDescription td = ( (LibraryImpl) pFacility.getLibrary() ).getJOMLibrary().
                                 getContentTypeDescription( OBJECT_TYPE );
            this.jomItem = ( (FacilityImpl) pFacility ).getJOMFacility().createContent( td.getSID() );
            jomItem.setPropertyValue( NAME_PROP, pName );
            jomItem.setPropertyValue( OBJECT_ID_PROP, pObjectID );
            jomItem.setPropertyValue( TYPE_PROP, pType );
            jomItem.setPropertyValue( ICON_PROP, pIcon );
            jomItem.setPropertyValue( ACCESS_TIME_PROP, pTime );
            jomItem.setPropertyValue( FORMAT_PROP, pFormatSid );
        }
        catch ( GeneralException e )
        {
            throw new RuntimeException( e );
        }
    }

    /**  Constructs an instance of a WorklistItemImpl object from an XML
      * representation.
      * @param element The XML representation of this object.
      */
    WorklistItemImpl( Facility pFacility, Element element, Item pItem )
    {
        this.name = element.getChild( NAME ).getText();
        this.objectId = element.getChild( OBJECT_ID ).getText();
        // The access time is stored as milliseconds since the epoch. Text that is not a long
        // throws a NumberFormatException.
        this.accessTime = new Date( Long.parseLong( element.getChild( ACCESS_TIME ).
                                                            getText() ) );
        this.icon = element.getChild( ICON ).getText();
        this.id = element.getChild( ID ).getText();
        // A format element holding "null" is what generateXmlFields writes for a null formatSid,
        // so it maps back to null. Any other text must be a decimal integer, or a
        // NumberFormatException is thrown.
        this.formatSid = ( element.getChild( FORMAT ).getText().equals( "null" ) ) ?
                          null :
                          new Integer( element.getChild( FORMAT ).getText() );
        this.element = element;
        this.jomItem = pItem;
        this.facility = pFacility;
    }

    /**  Constructs an instance of a WorklistItemImpl object with the given name.
      * @param pName The name of the item.
      */
    public WorklistItemImpl( Facility pFacility, String pName, Integer type )
    {
        // An item made this way has an empty object id and icon, the current time as its access
        // time, and no format.
        this( pFacility, pName, "", new Date(), "", type, null );
    }

    // for JOM
    protected void insert() throws WorkteamException
    {
        ( (Persistable) jomItem ).insert();
        // The SID is read only after the insert, and content2Elem must already be set when insert
        // or delete is called. The map is keyed by the JOM item, so its element can be found from
        // it.
        this.setId( jomItem.getSID().toString() );
        content2Elem.put( jomItem, element );
    }

    // for JOM
    protected void delete() throws WorkteamException
    {
        ( (Persistable) jomItem ).delete();
        content2Elem.remove( jomItem );
    }

    // for JOM
    protected void update() throws WorkteamException
    {
        ( (Persistable) jomItem ).update();
    }


    /**  Sets the name such that it can be displayed.
      * @param name The name of the item.
      */
    public void setName( String name ) throws WorkteamException
    {
        // Each setter updates the JOM property and calls update first. The cached field and the
        // XML element change only if update returns, so on a WorkteamException they keep their old
        // values.
        jomItem.setPropertyValue( NAME_PROP, name );
        this.update();

        this.name = name;

        // The name element's content is replaced with a single CDATA node, the same form that
        // NAME_START and NAME_END write.
        List list = getElement().getChild( NAME ).getContent();
        list.clear();
        list.add( new CDATA( name ) );
    }

    /**  Returns the raw name of the application.
      * @return The raw name of the application.
      */
    public String getName()
    {
        return this.name;
    }

    /**  Sets the returned object id.
      * @param objectId The object id to set.
      */
    public void setObjectId( String objectId ) throws WorkteamException
    {
        jomItem.setPropertyValue( OBJECT_ID_PROP, objectId );
        this.update();

        this.objectId = objectId;
        getElement().getChild( OBJECT_ID ).setText( objectId );
    }

    /**  Returns the object id.
      * @return The object id.
      */
    public String getObjectId()
    {
        return this.objectId;
    }

    /**  Sets the date the item was last accessed.
      * @param accessTime The access time to set.
      */
    public void setAccessTime( Date accessTime ) throws WorkteamException
    {
        jomItem.setPropertyValue( ACCESS_TIME_PROP, accessTime );
        this.update();

        this.accessTime = accessTime;
        // accessTime must be non-null. Stored as milliseconds, so the XML constructor can parse it
        // back.
        getElement().getChild( ACCESS_TIME ).setText( Long.toString( accessTime.getTime() ) );
    }

    /**  Gets the date of last access.
      * @return The access time.
      */
    public Date getAccessTime()
    {
        return this.accessTime;
    }

    /**  Sets the icon representing this application.
      * @param icon The name of the icon.
      */
    public void setIcon( String icon ) throws WorkteamException
    {
        jomItem.setPropertyValue( ICON_PROP, icon );
        this.update();

        this.icon = icon;
        getElement().getChild( ICON ).setText( icon );
    }

    /**  Gets the name of the icon representing this application.
      * @return The icon name.
      */
    public String getIcon()
    {
        return this.icon;
    }

    /**  Sets the item's id. Not to be confused with the object id.
      * @param id The item's id.
      */
    public void setId( String id )
    {
        this.id = id;
        getElement().getChild( ID ).setText( id );
    }

    /**  Gets the raw id of this item.
      * @return The items' raw id.
      */
    public String getId()
    {
        return this.id;
    }

    /**  Set the application format that the object id represents.
      * @param format The application format.
      */
    public void setApplicationFormat( ApplicationFormat format ) throws WorkteamException
    {
        // format must be an ApplicationFormatImpl. Only its SID is cached and written to the
        // element.
        jomItem.setPropertyValue( FORMAT_PROP, ( (ApplicationFormatImpl) format ).getSID() );
        this.update();

        this.formatSid = ( (ApplicationFormatImpl) format ).getSID();
        getElement().getChild( FORMAT ).setText( formatSid.toString() );
    }

    /**  Get the application format of the object id given the application
      * format sid.
      */
    public ApplicationFormat getApplicationFormat()
    {
        // Null is returned when the library lookup throws.
        ApplicationFormat retFormat = null;
        try
        {
            LibraryImpl libImpl = (LibraryImpl) facility.getLibrary();
            retFormat = libImpl.getApplicationFormat( formatSid );
        }
        catch ( WorkteamException e )
        {
            e.printStackTrace();
        }

        return retFormat;
    }

    /**  Sets the parent for this WorklistItemImpl object.
      * @param parent The parent object.
      */
    public void setParent( Favorites parent )
    {
        this.parent = parent;
    }

    /**  Returns this object's parent.
      * @return Parent object.
      */
    public Favorites getParent()
    {
        return this.parent;
    }

    /**  Sets the XML element representing this item.
      */
    void setElement( Element element )
    {
        this.element = element;
    }

    /**  Gets the XML element representing this item.
      */
    Element getElement()
    {
        return this.element;
    }

    /**  Returns the fields of the XML representation of this object.
      * (without the begining and ending  tags).
      */
    String generateXmlFields()
    {
        StringBuffer buf = new StringBuffer( 256 );

        buf.append( NAME_START );
        buf.append( escapeCData( this.name ) );
        buf.append( NAME_END );
        buf.append( OBJECT_ID_START );
        buf.append( escapeXml( this.objectId ) );
        buf.append( OBJECT_ID_END );
        buf.append( ACCESS_TIME_START );
        buf.append( Long.toString( this.accessTime.getTime() ) );
        buf.append( ACCESS_TIME_END );
        buf.append( ICON_START );
        buf.append( escapeXml( this.icon ) );
        buf.append( ICON_END );
        buf.append( ID_START );
        buf.append( escapeXml( this.id ) );
        buf.append( ID_END );
        buf.append( FORMAT_START );
        // A null formatSid is appended as "null", which the XML constructor reads back as null.
        buf.append( this.formatSid );
        buf.append( FORMAT_END );

        return buf.toString();
    }

    /**  Returns the XML representation of this object.
      */
    String generateXml()
    {
        StringBuffer buf = new StringBuffer( 256 );
        buf.append( ITEM_START );
        buf.append( generateXmlFields() );
        buf.append( ITEM_END );

        return buf.toString();
    }

    /**  Returns the fields of the XML representation of this object.
      * (without the begining and ending application tags).
      */
    static String generateXmlFields( Item pItem ) throws WorkteamException
    {
        StringBuffer buf = new StringBuffer( 256 );

        buf.append( NAME_START );
        // Missing name, object id and icon properties are written as empty text. The access time
        // property must be a non-null Date.
        buf.append( pItem.getPropertyValue( NAME_PROP ) == null ? "" : escapeCData( pItem.getPropertyValue( NAME_PROP ) ) );
        buf.append( NAME_END );
        buf.append( OBJECT_ID_START );
        buf.append( pItem.getPropertyValue( OBJECT_ID_PROP ) == null ? "" : escapeXml( pItem.getPropertyValue( OBJECT_ID_PROP ) ) );
        buf.append( OBJECT_ID_END );
        buf.append( ACCESS_TIME_START );
        buf.append( Long.toString( ( (Date) pItem.getPropertyValue( ACCESS_TIME_PROP ) ).getTime() ) );
        buf.append( ACCESS_TIME_END );
        buf.append( ICON_START );
        buf.append( pItem.getPropertyValue( ICON_PROP ) == null ? "" : escapeXml( pItem.getPropertyValue( ICON_PROP ) ) );
        buf.append( ICON_END );
        buf.append( ID_START );
        // The id element holds the item's SID, not a stored property.
        buf.append( pItem.getSID() );
        buf.append( ID_END );
        buf.append( FORMAT_START );
        // A missing format property is appended as "null", which matches the check in the XML
        // constructor.
        buf.append( pItem.getPropertyValue( FORMAT_PROP ) );
        buf.append( FORMAT_END );

        return buf.toString();
    }

    /**  Returns the XML representation of this object.
      */
    static String generateXml( Item pItem ) throws WorkteamException
    {
        StringBuffer buf = new StringBuffer( 256 );
        buf.append( ITEM_START );
        buf.append( generateXmlFields( pItem ) );
        buf.append( ITEM_END );

        return buf.toString();
    }

    /**  Returns the text of a value with XML markup characters as entities.
      */
    private static String escapeXml( Object value )
    {
        // A null value becomes the text "null" here, not an empty string.
        String s = String.valueOf( value );
        StringBuffer out = new StringBuffer( s.length() + 16 );
        for ( int i = 0; i < s.length(); i++ )
        {
            char c = s.charAt( i );
            switch ( c )
            {
                case '&':  out.append( "&amp;" );  break;
                case '<':  out.append( "&lt;" );   break;
                case '>':  out.append( "&gt;" );   break;
                case '"':  out.append( "&quot;" ); break;
                case '\'': out.append( "&apos;" ); break;
                default:   out.append( c );
            }
        }
        return out.toString();
    }

    /**  Returns the text of a value for use inside a CDATA section,
      * splitting any "]]>" across two sections.
      */
    private static String escapeCData( Object value )
    {
        String s = String.valueOf( value );
        int idx = s.indexOf( "]]>" );
        if ( idx < 0 )
        {
            return s;
        }
        StringBuffer out = new StringBuffer( s.length() + 32 );
        int start = 0;
        while ( idx >= 0 )
        {
            // idx + 2 keeps the "]]" in the current section. Searching again from start finds the
            // next "]]>", including one that overlaps the ">" just carried over.
            out.append( s.substring( start, idx + 2 ) );
            out.append( "]]><![CDATA[" );
            start = idx + 2;
            idx = s.indexOf( "]]>", start );
        }
        out.append( s.substring( start ) );
        return out.toString();
    }

    /**  Returns true if the item is the same.
      */
    public boolean equals( Object obj )
    {
        // obj must be a WorklistItemImpl, or the cast throws. Two items are equal only when they
        // share the same element, because JDOM compares elements by identity.
        WorklistItemImpl cmpItem = (WorklistItemImpl) obj;
        return cmpItem.getElement().equals( this.getElement() );
    }
}
