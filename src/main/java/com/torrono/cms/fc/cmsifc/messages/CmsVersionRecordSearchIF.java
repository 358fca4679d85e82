package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

//--------------------------------------------------------------------------------
/**
 * stand-alone search of versions
 *
 *
 */
public interface CmsVersionRecordSearchIF
//--------------------------------------------------------------------------------
{

    /////////////////////////////////////////////////////////////////////
    /**
    * condition to be applied<br>
    *
    * @return              version search condition
    */
    public String getArgCondition();


    /////////////////////////////////////////////////////////////////////
    /**
    * Document properties to retrieve<br>
    *
    * @return              list of document properties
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
        * document SID to restrict search to<br>
    *
    * @return              document SID
    */
    public int getArgDocumentSID();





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
     * list of found versions as AbstractEDMPropertyCollections<br>
     *
        * @return              list of document property collections
        */
    public ListProperty getResResultList();





    /////////////////////////////////////////////////////////////////////
    /**
    * result list returned<br>
    *
    * @param ResResultList_                  list of document property collections
    */
    public void setResResultList(
        ListProperty ResResultList_);
    };
