/*
 * Builds a workspace search request and carries its reply in one CmsMessage. The constructors fill
 * the inherited m_Argument map with a parent workspace, condition, columns, ordering, paging
 * counts and a single-level flag. They also put an empty overflow flag and an empty record list
 * into m_Result. Getters look up fixed Long keys and cast to the property type the constructors
 * stored, so both constructors must insert every key with the same type. Unlike the version
 * searches, the full constructor passes null as the workspace to CmsMessage, and the parent
 * workspace travels as an argument instead.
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
 * stand-alone search of workspace
 *
 *
 */
public class CmsWorkspaceSearch extends CmsMessage implements CmsWorkspaceSearchIF
//--------------------------------------------------------------------------------
{

    /////////////////////////////////////////////////////////////////////
    /**
    * constructor<br>
    */
    public CmsWorkspaceSearch()


    /////////////////////////////////////////////////////////////////////
    {
        super(cidCmsWorkspaceSearch, true, (short)0, intMessageVersion);

        setName("CmsWorkspaceSearch");

        // The parent workspace is an IntProperty slot, and its getter returns the property itself
        // rather than an int.
        m_Argument.insert(ArgParentWorkspace, new IntProperty());
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());

        // Result slots start empty; setResOverflow and setResRecordList replace them later.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
        // The single-level flag is an argument even though it is inserted after the result slots.
        // Its key index 1002 does not clash with any argument index in this class.
        m_Argument.insert(ArgPerformSingleLevelSearch, new BooleanProperty());
}


    /////////////////////////////////////////////////////////////////////
    /**
    * constructor<br>
    *
    */
    public CmsWorkspaceSearch(
        CiString ArgLibraryName_,
        IntProperty ArgParentWorkspace_,
        String ArgCondition_,
        ListProperty ArgColumns_,
        ListProperty ArgOrder_,
        int ArgRowsToSkip_,
        int ArgRowsToReturn_, boolean ArgPerformSingleLevelSearch_)


    /////////////////////////////////////////////////////////////////////
        {
        // Null goes to CmsMessage where the version searches pass the workspace SID, so the parent
        // workspace travels only as the ArgParentWorkspace argument.
        super(cidCmsWorkspaceSearch, ArgLibraryName_, null, true, (short)0, intMessageVersion);

        setName("CmsWorkspaceSearch");

        // The caller's IntProperty goes to insert as given, unlike the int arguments below, which
        // are wrapped in new IntProperty objects.
        m_Argument.insert(ArgParentWorkspace, ArgParentWorkspace_);
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrder, ArgOrder_);
        // Paging counts are stored without range checks. For example, skip 10 with return 25 asks,
        // by the getters' descriptions, for records 11 to 35.
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

        // Results are set up the same way as in the no-argument constructor, so the getters find
        // the same types whichever form built the message.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
        // Stores the flag as a new BooleanProperty, which getArgPerformSingleLevelSearch unwraps
        // to a boolean.
        m_Argument.insert(ArgPerformSingleLevelSearch, new BooleanProperty(ArgPerformSingleLevelSearch_));
        }








    /////////////////////////////////////////////////////////////////////
    //
    //  get/set
    //
    /////////////////////////////////////////////////////////////////////





    /////////////////////////////////////////////////////////////////////
    /**
        * parent workspace SID<br>
    *
    * @return              parent workspace SID
    */
    public IntProperty getArgParentWorkspace()


    /////////////////////////////////////////////////////////////////////
        {
        // Returns the IntProperty without unwrapping, so the caller gets the SID through it rather
        // than as an int.
        return (IntProperty)m_Argument.get(ArgParentWorkspace);
        }





    /////////////////////////////////////////////////////////////////////
    /**
    * condition to be applied to Search.<br>
    *
    * @return              workspace search condition
    */
    public String getArgCondition()


    /////////////////////////////////////////////////////////////////////
        {
        // Unwraps the StringProperty stored under ArgCondition, which is index 3 here rather than
        // 0 as in the version searches.
        return((StringProperty)m_Argument.get(ArgCondition)).getData();
        }






    /////////////////////////////////////////////////////////////////////
    /**
    * workspace properties to retrieve from search.<br>
    *
    * @return              list of document properties
    */
    public ListProperty getArgColumns()


    /////////////////////////////////////////////////////////////////////
        {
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
        return (ListProperty)m_Argument.get(ArgOrder);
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
        // Reads back the flag from setResOverflow, or the empty BooleanProperty's default if it
        // was never set.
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
        // Replaces the flag with put in one call, while setResRecordList removes and then inserts.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
        }







    /////////////////////////////////////////////////////////////////////
    /**
     * list of found workspaces as PropertyCollections
     *
     * @return              list of document property collections
    */
    public ListProperty getResRecordList()


    /////////////////////////////////////////////////////////////////////
        {
        // Results are under ResRecordList here, not ResResultList as in the version searches,
        // though both use index 1001.
        return (ListProperty)m_Result.get(ResRecordList);
        }






    /////////////////////////////////////////////////////////////////////
    /**
    * result list returned<br>
    *
    * @param ResRecordList_                  list of PropertyCollecton
    
    */
    public void setResRecordList(
        ListProperty ResRecordList_)


    /////////////////////////////////////////////////////////////////////
        {
        // The remove comes first; inserting before removing would drop the new list and leave the
        // slot empty.
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
        }






    /**
     * Casts the entry under ArgPerformSingleLevelSearch to BooleanProperty and returns its value;
     * both constructors insert that type.
     */
    public boolean getArgPerformSingleLevelSearch()
        {return((BooleanProperty)m_Argument.get(ArgPerformSingleLevelSearch)).getData();}






    /////////////////////////////////////////////////////////////////////
    // data members
    /////////////////////////////////////////////////////////////////////
    protected static final Long ArgParentWorkspace = Property.CLong[0];
    /**
     * Argument keys are not declared in index order: parent workspace is 0, columns 2, condition
     * 3, rows to skip 4, rows to return 5 and order 6, each distinct.
     */
    protected static final Long ArgCondition = Property.CLong[3];
    protected static final Long ArgColumns = Property.CLong[2];
    protected static final Long ArgOrder = Property.CLong[6];
    protected static final Long ArgRowsToSkip = Property.CLong[4];
    protected static final Long ArgRowsToReturn = Property.CLong[5];

    /**
     * ResOverflow and ResRecordList use 1000 and 1001 in m_Result, while index 1002 goes to the
     * single-level flag in m_Argument.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    protected static final Long ResRecordList = Property.CLong[1001];
    protected static final Long ArgPerformSingleLevelSearch = Property.CLong[1002];

    /**
     * Both constructors pass this version to CmsMessage; it is 3 here, against 1 in the two
     * version search messages.
     */
    protected static final int intMessageVersion = 3;
    };
