/*
 * Builds a version search request whose sort order is given as two lists, property names and order
 * flags, and carries the reply in one CmsMessage. The constructors fill the inherited m_Argument
 * map with the condition, columns, document SID, the two ordering lists and the paging counts.
 * They also put an empty overflow flag and an empty result list into m_Result. Each getter looks
 * up a fixed Long key and casts to the type the constructors stored there, so both constructors
 * must insert every key with that type. After construction, only setResOverflow and
 * setResResultList in this class change the message.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

//--------------------------------------------------------------------------------
/**
 * stand-alone search of versions
 *
 *
 */
public class CmsVersionRecordSearchStringOrder extends CmsMessage implements CmsVersionRecordSearchStringOrderIF
//--------------------------------------------------------------------------------
{

    /////////////////////////////////////////////////////////////////////
    /**
    * constructor<br>
    */
    public CmsVersionRecordSearchStringOrder()


    /////////////////////////////////////////////////////////////////////
    {
        // Message code cidCmsVersionRecordSearchStringOrder differs from the 3600 used by CmsVersionRecordSearch, while the other
        // values are the same.
        super(cidCmsVersionRecordSearchStringOrder, true, (short)0, intMessageVersion);

        // The name matches this class's name rather than CmsVersionRecordSearch's, and both
        // constructors set it the same way.
        setName("CmsVersionRecordSearchStringOrder");

        // Every argument starts as an empty property of the type its getter casts to, so a message
        // built without values can still be read through all getters.
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        // Ordering is split into two list slots, names and flags, where CmsVersionRecordSearch has
        // a single ArgOrder list.
        m_Argument.insert(ArgOrderPropertyNames, new ListProperty());
        m_Argument.insert(ArgOrderPropertyFlags, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());

        // Result slots start empty and are filled later through the two result setters.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResResultList, new ListProperty());
}


    /////////////////////////////////////////////////////////////////////
    /**
    * constructor<br>
    *
    */
    public CmsVersionRecordSearchStringOrder(
        CiString ArgLibraryName_,
        int ArgWorkspaceSID_,
        String ArgCondition_,
        ListProperty ArgColumns_,
        int ArgDocumentSID_,
        ListProperty ArgOrderPropertyNames_,
        ListProperty ArgOrderPropertyFlags_,
        int ArgRowsToSkip_,
        int ArgRowsToReturn_)


    /////////////////////////////////////////////////////////////////////
        {
        // The library name and the workspace SID, wrapped in a new IntProperty, go to CmsMessage
        // rather than into m_Argument, so this class has no getter for them.
        super(cidCmsVersionRecordSearchStringOrder,
            ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, (short)0, intMessageVersion);

        setName("CmsVersionRecordSearchStringOrder");

        // String and int values are wrapped in new property objects, while the three ListProperty
        // arguments are passed to insert as given.
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        // The names and flags lists are inserted independently; this class never compares their
        // sizes or pairs their entries.
        m_Argument.insert(ArgOrderPropertyNames, ArgOrderPropertyNames_);
        m_Argument.insert(ArgOrderPropertyFlags, ArgOrderPropertyFlags_);
        // Paging counts are stored without range checks. For example, skip 0 with return 50 asks,
        // by the getters' descriptions, for the first 50 records.
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

        // Result slots are set up here too, so the result getters find an entry of the expected
        // type whichever constructor ran.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResResultList, new ListProperty());
        }





    /////////////////////////////////////////////////////////////////////
    //
    //  get/set
    //
    /////////////////////////////////////////////////////////////////////




    /////////////////////////////////////////////////////////////////////
    /**
    * condition to be applied<br>
    *
    * @return              version search condition
    */
    public String getArgCondition()


    /////////////////////////////////////////////////////////////////////
        {
        // Unwraps the StringProperty under ArgCondition, which depends on both constructors
        // storing that type.
        return((StringProperty)m_Argument.get(ArgCondition)).getData();
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * Document properties to retrieve<br>
    *
    * @return              list of document properties
    */
    public ListProperty getArgColumns()


    /////////////////////////////////////////////////////////////////////
        {
        // Returns the list property under ArgColumns without unwrapping it.
        return (ListProperty)m_Argument.get(ArgColumns);
        }





    /////////////////////////////////////////////////////////////////////
    /**
        * document SID to restrict search to<br>
    *
    * @return              document SID
    */
    public int getArgDocumentSID()


    /////////////////////////////////////////////////////////////////////
        {
        // Reads the document SID from key index 2, which in CmsVersionRecordSearch belongs to
        // ArgOrder. A key index is only meaningful within its own class.
        return((IntProperty)m_Argument.get(ArgDocumentSID)).getData();
        }






    /////////////////////////////////////////////////////////////////////
    /**
    * document property names for order by clause<br>
    *
    * @return              string list of property names
    */
    public ListProperty getArgOrderPropertyNames()


    /////////////////////////////////////////////////////////////////////
        {
        // Returns the names list stored under ArgOrderPropertyNames. It pairs with
        // getArgOrderPropertyFlags, but this class never checks one against the other.
        return (ListProperty)m_Argument.get(ArgOrderPropertyNames);
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * document property order for sorting order by of property names<br>
    *
    * @return              int list of property order
    */
    public ListProperty getArgOrderPropertyFlags()


    /////////////////////////////////////////////////////////////////////
        {
        // The flags come back in a separate list, and any pairing with names by position is left
        // to whoever reads the message.
        return (ListProperty)m_Argument.get(ArgOrderPropertyFlags);
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * records to skip<br>
    *
    * @return              # of records to skip
    */
    public int getArgRowsToSkip()


    /////////////////////////////////////////////////////////////////////
        {
        return((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * records to return<br>
    *
    * @return              # of records to return
    */
    public int getArgRowsToReturn()


    /////////////////////////////////////////////////////////////////////
        {
        // The value is read back as an int from the IntProperty stored by the constructor, with no
        // clamping.
        return((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * result size limit/max database reached<br>
    *
    * @return              overflow
    */
    public boolean getResOverflow()


    /////////////////////////////////////////////////////////////////////
        {
        // Returns the value set through setResOverflow, or the default of the empty
        // BooleanProperty if it was never set.
        return((BooleanProperty)m_Result.get(ResOverflow)).getData();
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * set result overflow<br>
    *
    * @param ResOverflow_            overflow flag
    */
    public void setResOverflow(
        boolean ResOverflow_)


    /////////////////////////////////////////////////////////////////////
        {
        // The put call swaps in a new BooleanProperty in one step, unlike setResResultList, which
        // removes before inserting.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
        }




    /////////////////////////////////////////////////////////////////////
    /**
     * list of found versions as EDMPropertyCollections<br>
     *
     * @return              list of document property collections
    */
    public ListProperty getResResultList()


    /////////////////////////////////////////////////////////////////////
        {
        return (ListProperty)m_Result.get(ResResultList);
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * result list returned<br>
    *
    * @param ResResultList_                  list of document property collections
    */
    public void setResResultList(
        ListProperty ResResultList_)


    /////////////////////////////////////////////////////////////////////
        {
        // Removal precedes insertion. If the order were reversed, the remove would delete the list
        // just inserted and leave no result list.
        m_Result.remove(ResResultList);
        m_Result.insert(ResResultList, ResResultList_);
        }





    /////////////////////////////////////////////////////////////////////
    // data members
    /////////////////////////////////////////////////////////////////////
    protected static final Long ArgCondition = Property.CLong[0];
    /**
     * Argument keys take Property.CLong indices 0 to 6, one distinct index each, so no two
     * arguments overwrite each other in m_Argument.
     */
    protected static final Long ArgColumns = Property.CLong[1];
    protected static final Long ArgDocumentSID = Property.CLong[2];
    protected static final Long ArgOrderPropertyNames = Property.CLong[3];
    protected static final Long ArgOrderPropertyFlags = Property.CLong[4];
    protected static final Long ArgRowsToSkip = Property.CLong[5];
    protected static final Long ArgRowsToReturn = Property.CLong[6];

    /**
     * Result keys use indices 1000 and 1001, the same as in CmsVersionRecordSearch and above every
     * argument index here.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    protected static final Long ResResultList = Property.CLong[1001];

    /**
     * Both constructors hand this version to CmsMessage as the last constructor argument.
     */
    protected static final int intMessageVersion = 1;
    };
