/*
 * Builds a version search request and carries its reply in one CmsMessage. The constructors fill
 * the inherited m_Argument map with the search condition, columns, ordering, document SID and
 * paging counts. They also put an empty overflow flag and an empty result list into m_Result. Each
 * getter looks up a fixed Long key and casts the stored property to the type the constructors put
 * there, so both constructors must insert every key with that type. After construction, only the
 * two result setters in this class change the message.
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
public class CmsVersionRecordSearch extends CmsMessage implements CmsVersionRecordSearchIF
//--------------------------------------------------------------------------------
{

    /////////////////////////////////////////////////////////////////////
    /**
    * constructor<br>
    */
    public CmsVersionRecordSearch()


    /////////////////////////////////////////////////////////////////////
    {
        // The values 3600, true, (short)0 and intMessageVersion go to CmsMessage unchanged.
        super(cidCmsVersionRecordSearch, true, (short)0, intMessageVersion);

        // Stores the class name as the message name. The full constructor sets the same text, so
        // the message has one name whichever constructor built it.
        setName("CmsVersionRecordSearch");

        // Each argument slot starts as an empty property of the type its getter casts to, so the
        // getters still work on a message built without values.
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());

        // Result slots start empty and are replaced later through setResOverflow and
        // setResResultList.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResResultList, new ListProperty());
}


    /////////////////////////////////////////////////////////////////////
    /**
    * constructor<br>
    *
    */
    public CmsVersionRecordSearch(
        CiString ArgLibraryName_,
        int ArgWorkspaceSID_,
        String ArgCondition_,
        ListProperty ArgColumns_,
        ListProperty ArgOrder_,
        int ArgDocumentSID_,
        int ArgRowsToSkip_,
        int ArgRowsToReturn_)


    /////////////////////////////////////////////////////////////////////
        {
        // Unlike the no-argument form, this hands the library name and the workspace SID, wrapped
        // in a new IntProperty, to CmsMessage. Neither value is kept in m_Argument, and this class
        // has no getter for them.
        super(cidCmsVersionRecordSearch, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, (short)0, intMessageVersion);

        setName("CmsVersionRecordSearch");

        // The String and int arguments are wrapped in new property objects, while the two
        // ListProperty arguments go to insert as they were passed, with no new wrapper.
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrder, ArgOrder_);
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        // No range check is made on the paging counts. For example, skip 40 and return 20 are
        // stored as IntProperty 40 and 20, which by the getters' descriptions select records 41 to
        // 60.
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

        // The result slots are set up here as well, so the result getters find an entry of the
        // right type whichever constructor was used.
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
        // Casts the entry to StringProperty and unwraps its text, which relies on both
        // constructors storing a StringProperty under ArgCondition.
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
        // Returns the list property under ArgColumns without unwrapping it, unlike the String and
        // int getters.
        return (ListProperty)m_Argument.get(ArgColumns);
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * order by clause for search<br>
    *
    * @return              order by clause
    */
    public ListProperty getArgOrder()


    /////////////////////////////////////////////////////////////////////
        {
        // Ordering is a single list here; CmsVersionRecordSearchStringOrder carries separate
        // property-name and flag lists instead.
        return (ListProperty)m_Argument.get(ArgOrder);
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
        return((IntProperty)m_Argument.get(ArgDocumentSID)).getData();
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
        // Returns the value set by setResOverflow. If the flag was never set, it returns the value
        // of the empty BooleanProperty from the constructor.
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
        // A new BooleanProperty replaces the old entry through put in one call, whereas
        // setResResultList removes and then inserts.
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
        // The remove must come before the insert. In the reverse order, the remove would drop the
        // list just inserted and leave no result list.
        m_Result.remove(ResResultList);
        m_Result.insert(ResResultList, ResResultList_);
        }





    /////////////////////////////////////////////////////////////////////
    // data members
    /////////////////////////////////////////////////////////////////////
    protected static final Long ArgCondition = Property.CLong[0];
    /**
     * Argument keys use Property.CLong indices 0 to 5, one distinct index per argument, so no two
     * arguments share an entry in m_Argument.
     */
    protected static final Long ArgColumns = Property.CLong[1];
    protected static final Long ArgOrder = Property.CLong[2];
    protected static final Long ArgDocumentSID = Property.CLong[3];
    protected static final Long ArgRowsToSkip = Property.CLong[4];
    protected static final Long ArgRowsToReturn = Property.CLong[5];

    /**
     * Result keys start at index 1000, above the argument indices 0 to 5.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    protected static final Long ResResultList = Property.CLong[1001];

    /**
     * Each message class declares its own version; it is 1 here, while CmsWorkspaceSearch uses 3.
     */
    protected static final int intMessageVersion = 1;
    };
