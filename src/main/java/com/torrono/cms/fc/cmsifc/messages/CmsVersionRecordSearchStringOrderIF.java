package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

//--------------------------------------------------------------------------------
/**
 * stand-alone search of versions
 *
 *
 */
public interface CmsVersionRecordSearchStringOrderIF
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
        * document SID to restrict search to<br>
    *
    * @return              document SID
    */
    public int getArgDocumentSID();






    /////////////////////////////////////////////////////////////////////
    /**
    * document property names for order by clause<br>
    *
    * @return              string list of property names
    */
    public ListProperty getArgOrderPropertyNames();






    /////////////////////////////////////////////////////////////////////
    /**
    * document property order for sorting order by of property names<br>
    *
    * @return              int list of property order
    */
    public ListProperty getArgOrderPropertyFlags();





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
     * list of found versions as EDMPropertyCollections<br>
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
