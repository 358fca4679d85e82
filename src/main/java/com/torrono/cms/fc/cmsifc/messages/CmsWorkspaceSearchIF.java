package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

//--------------------------------------------------------------------------------
/**
 * stand-alone workspace search
 *
 *
 */
public interface CmsWorkspaceSearchIF
//--------------------------------------------------------------------------------
{

    /////////////////////////////////////////////////////////////////////
    /**
        * parent workspace SID<br>
    *
    * @return              parent workspace SID
    */
    public IntProperty getArgParentWorkspace();




    /////////////////////////////////////////////////////////////////////
    /**
    * condition to be applied<br>
    *
    * @return              workspace search condition
    */
    public String getArgCondition();




    /////////////////////////////////////////////////////////////////////
    /**
        * workspace properties to retrieve<br>
    *
    * @return              list of workspace properties
    */
    public ListProperty getArgColumns();




    /////////////////////////////////////////////////////////////////////
    /**
    * order by clause for search<br>
    *
    * @return              order by clause
    */
    public ListProperty getArgOrder();




    /////////////////////////////////////////////////////////////////////
    /**
    * records to skip<br>
    *
    * @return              # of records to skip
    */
    public int getArgRowsToSkip();





    /////////////////////////////////////////////////////////////////////
    /**
    * records to return<br>
    *
    * @return              # of records to return
    */
    public int getArgRowsToReturn();





    /////////////////////////////////////////////////////////////////////
    /**
    * result size limit/max database reached<br>
    *
    * @return              overflow
    */
    public boolean getResOverflow();





    /////////////////////////////////////////////////////////////////////
    /**
    * set result overflow<br>
    *
    * @param ResOverflow_            overflow flag
    */
    public void setResOverflow(
        boolean ResOverflow_);




    /////////////////////////////////////////////////////////////////////
    /**
     * list of found workspaces as AbstractEDMPropertyCollections<br>
     *
        * @return              list of workspace property collections
        */
    public ListProperty getResRecordList();





    /////////////////////////////////////////////////////////////////////
    /**
    * result list returned<br>
    *
    * @param ResRecordList_                  list of CmsPropertyCollections
    */
    public void setResRecordList(
        ListProperty ResRecordList_);





    /////////////////////////////////////////////////////////////////////
    /**
     * Flag indicating if search is restricted for parent level only.<br>
     *
    * @return              flag indicating search is single level restricted.
    */
    public boolean getArgPerformSingleLevelSearch();
    };
