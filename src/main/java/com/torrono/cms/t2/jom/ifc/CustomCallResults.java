package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.tableproperty.TreeTableProperty;
import com.torrono.cms.t2.jom.impl.ItemPair;

import java.util.Date;

/**
 * This interface represents a class with which the programmer can retrieve
 * one or more parameters from the server.
 */
public interface CustomCallResults {
   /**
    * Retrieves an Integer result from the server by its name.
    * @param name_ the name of the property.
    * @return the result value.
    * @exception GeneralException if an internal error occurs.
    */
   Integer getIntegerResult(String name_)
         throws GeneralException;

   /**
    * Retrieves a Long result from the server by its name.
    * @param name_ the name of the property.
    * @return the result value.
    * @exception GeneralException if an internal error occurs.
    */
   Long getLongResult(String name_)
         throws GeneralException;

   /**
    * Retrieves a Short result from the server by its name.
    * @param name_ the name of the property.
    * @return the result value.
    * @exception GeneralException if an internal error occurs.
    */
   Short getShortResult(String name_)
         throws GeneralException;

   /**
    * Retrieves a String result from the server by its name.
    * @param name_ the name of the property.
    * @return the result value.
    * @exception GeneralException if an internal error occurs.
    */
   String getStringResult(String name_)
         throws GeneralException;

   /**
    * Retrieves a Date result from the server by its name.
    * @param name_ the name of the property.
    * @return the result value.
    * @exception GeneralException if an internal error occurs.
    */
   Date getDateResult(String name_)
         throws GeneralException;

   /**
    * Retrieves a TreeTableProperty from the server with its name, value, and type.
    * @param name_ the name of the property.
    * @return the TreeTableProperty.
    * @exception GeneralException if an internal error occurs.
    */
   TreeTableProperty getTreeTableProperty(String name_)
      throws GeneralException;

   
   /**
    * Retrieves a Boolean result from the server by its name.
    * @param name_ the name of the property.
    * @return the result value.
    * @exception GeneralException if an internal error occurs.
    */
   Boolean getBooleanResult(String name_)
         throws GeneralException;

   /**
    * Retrieves a Workspace result from the server by its name.
    * @param throwawayLibrary_ the library of the workspace.
    * @param name_ the name of the property.
    * @return the resulting Workspace.
    * @exception GeneralException if an internal error occurs.
    */
   Workspace getWorkspaceResult(Library throwawayLibrary_, String name_)
         throws GeneralException;

   /**
    * Retrieves a nested result from the server by its name.
    * @param name_ the name of the property.
    * @return the resulting CustomCallResults.
    * @exception GeneralException if an internal error occurs.
    */
   public CustomCallResults getCustomCallResults(String name_)
         throws GeneralException;

   /**
    * Retrieves an array of nested results from the server by its name.
    * @param name_ the name of the property.
    * @return the resulting CustomCallResults array.
    * @exception GeneralException if an internal error occurs.
    */
   public CustomCallResults[] getCustomCallResultsArray(String name_)
         throws GeneralException;
   
   /**
    * Retrieves an Integer array result from the server by its name.
    * @param name_ the name of the property.
    * @return the result values.
    * @exception GeneralException if an internal error occurs.
    */
   Integer[] getIntegerArrayResults(String name_)
         throws GeneralException;

   /**
    * Retrieves a Long array result from the server by its name.
    * @param name_ the name of the property.
    * @return the result values.
    * @exception GeneralException if an internal error occurs.
    */
   Long[] getLongArrayResults(String name_)
         throws GeneralException;

   /**
    * Retrieves an Item result from the server.
    * @param theLibrary_ the library that is being searched for.
    * @param tableName_ the name of the table to retrieve the field from.
    * @param keyFieldName_ the name of the key field of the result.
    * @param resultFieldName_ the field name to search for in the table.
    * @param resultKeyId_ the key ID to search for.
    * @return the resulting Item.
    * @exception GeneralException if an internal error occurs.
    */
   Item getItemResults(
         Library theLibrary_,
         String tableName_,
         String keyFieldName_,
         String resultFieldName_,
         Integer resultKeyId_)
         throws GeneralException;

   /**
    * Retrieves an ItemPair result from the server.
    * @param theLibrary_ the library that is being searched for.
    * @param tableName_ the name of the table to retrieve the field from.
    * @param keyFieldName_ the name of the key field of the result.
    * @param resultFieldName_ the field name to search for in the table.
    * @param resultKeyId_ the key ID to search for.
    * @return the resulting ItemPair.
    * @exception GeneralException if an internal error occurs.
    */
   ItemPair getItemPairResults(
         Library theLibrary_,
         String tableName_,
         String keyFieldName_,
         String resultFieldName_,
         Integer resultKeyId_)
         throws GeneralException;

   /**
    * Retrieves a document result from the server.
    * @param theLibrary_ the library that is being searched for.
    * @param tableName_ the name of the table to retrieve the field from.
    * @param keyFieldName_ the name of the key field of the result.
    * @param resultFieldName_ the field name to search for in the table.
    * @return the resulting Item.
    * @exception GeneralException if an internal error occurs.
    */
   Item getDocumentResults(
         Library theLibrary_,
         String tableName_,
         String keyFieldName_,
         String resultFieldName_)
         throws GeneralException;

   /**
    * Retrieves an Trustee result from the server with its name.
    * @param theLibrary_ the library that is being searched for.
    * @param userType_ the int type of the returned trustee.
    * @param qualifierData_ the data in the qualifier field of the trustee.
    * @return the resulting trustees.
    * @exception GeneralException if an internal error occurs.
    */
   Trustee[] getTrusteeResults(
         Library theLibrary_,
         Integer userType_,
         String qualifierData_)
         throws GeneralException;

   /**
    * Retrieves a Content result from the server.
    * @param contentType_ the type of the returned content.
    * @param qualifierData_ the data in the qualifier field of the content.
    * @return the resulting content.
    * @exception GeneralException if an internal error occurs.
    */
   Content[] getContentResults(
         TypeDescription contentType_,
         String qualifierData_)
         throws GeneralException;

   /**
    * Retrieves an FxHandle result from the server.
    * @param fileClass_ the file class of the handle.
    * @param keyValueTable_ the table to look up the value in.
    * @param keyName_ the name of the key column to search for.
    * @param keyValue_ the value of the key to search for.
    * @return the resulting FxHandle.
    * @exception GeneralException if an internal error occurs.
    */
   FxHandle getFxHandleResults(
         String fileClass_,
         String keyValueTable_,
         String keyName_,
         String keyValue_)
         throws GeneralException;

   /**
    * Returns true if the result exists in the result object.
    * @param name_ the name of the result to look for.
    * @return true if the result exists in the result object or false.
    */
   boolean containsResult(String name_);

}
