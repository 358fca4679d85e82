package com.torrono.cms.fc.cmsifc.composite;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.ShortProperty;
import com.torrono.cms.fc.properties.StringProperty;

import java.net.InetAddress;

/**
 * Named results held in a CmsCompositeMap. The no-argument constructor gives a writable instance;
 * both other constructors give a read-only one.
 */
public class CmsCompositeResults {

  /**
   * @label                Constructor
   */

  /**
   * Constructs a new map.
   *
   */
  public CmsCompositeResults(){
  }

  /**
   * Construct a new map from a property list. Set to immutable.
   * @param                    results_    The property list to be added. asserts if property is not a MapProperty. Also, if the argument name is not
   *                                          of the type StringProperty, or the name is not unique, an exception is thrown.
   */
  public CmsCompositeResults(
        ListProperty results_
        )  throws CmsCompositeApiException
        {
    // Results built from a list are always read-only.
    m_bImmutable = true;
    m_resultList = new CmsCompositeMap(results_);
  }

  /**
   * Construct a new result set that uses an existing CmsCompositeMap. Set to immutable.
   * @param                    results_    The map to be used.
   */
  public CmsCompositeResults(
        CmsCompositeMap results_
        ){
    m_bImmutable = true;
    // The given map is used as is, not copied. Later changes made through results_ show up here,
    // and the read-only flag does not stop them.
    m_resultList = results_;
  }

  /********************
   * Getters
   ********************/

  /**
   * Determines if a named result exists in the map.
   *
   * @param                    name_      Name of the result.
   * @return                   True if the name of the property exists, else false.
   */
  public boolean containsResult(
         String  name_
         ){
    // Never throws, unlike the getters.
    return m_resultList.containsProperty(name_);
  }

   /**
    * Get a named boolean result.  May throw an exception if result property is not a boolean.
    * @param                    name_    The result name key.
    * @exception               CmsCompositeApiException
    */
   public final boolean getBooleanResult(
          String name_
          ) throws CmsCompositeApiException{
     // A missing name throws CmsCompositeApiException. Conversion to boolean is left to the stored
     // Property.
     return getResult(name_).getBoolean();
   }

  /**
   * Get a named short result.  May throw an exception if result property is not a short.
   * @param                    name_    The result name key.
   * @exception               CmsCompositeApiException
   */
  public final short getShortResult(
         String name_
         ) throws CmsCompositeApiException{
    return getResult(name_).getShort();
  }

  /**
   * Get a named int result.  May throw an exception if result property is not an int.
   * @param                    name_    The result name key.
   * @exception               CmsCompositeApiException
   */
  public final int getIntResult(
         String name_
         ) throws CmsCompositeApiException{
    return getResult(name_).getInt();
  }

  /**
   * Get a named long result.  May throw an exception if result property is not a long.
   * @param                    name_    The result name key.
   * @return                  Returns the named long result, if it exists.
   * @exception               CmsCompositeApiException
   */
  public final long getLongResult(
         String name_
         ) throws CmsCompositeApiException{
    return getResult(name_).getLong();
  }

  /**
   * Get a named string result.  May throw an exception if result property is not a string.
   * @param                    name_    The result name key.
   * @return                  Returns the named string result, if it exists.
   * @exception               CmsCompositeApiException
   */
  public final String getStringResult(
         String name_
         ) throws CmsCompositeApiException{
    return getResult(name_).getString();
  }

  /**
   * Get a named CiString result.
   * @param                    name_    The result name key.
   * @return                  Returns the named result, if it exists.
   * @exception               CmsCompositeApiException
   */
  public final CiString getCiStringResult(
         String name_
         ) throws CmsCompositeApiException{
    return getResult(name_).getCiString();
  }
  
    /**
   * Get a named InetAddress result.
   * @param                    name_    The result name key.
   * @return                  Returns the named result, if it exists.
   * @exception               CmsCompositeApiException
   */
  public final InetAddress getInetAddressResult(
         String name_
         ) throws CmsCompositeApiException{
    // A stored value that is not an IpAddressProperty makes the cast throw ClassCastException, not
    // CmsCompositeApiException.
    IpAddressProperty property = (IpAddressProperty) getResult(name_);
    return property.getDataAddress();
  }

    /**
     * Get a named ListProperty result.
     * @param                    name_    The result name key.
     * @return                  Returns the named result, if it exists.
     * @exception               CmsCompositeApiException
     */
    public final ListProperty getListPropertyResult(
      String name_
      ) throws CmsCompositeApiException{
        // A stored value that is not a ListProperty makes the cast throw ClassCastException.
        ListProperty value = (ListProperty) getResult(name_);
        return value;
    }
  /**
   * Get a named property result.
   * @param                    name_    The result name key.
   * @return                  Returns the named result, if it exists.
   * @exception               CmsCompositeApiException
   */
  public final Property getResult(
         String name_
         ) throws CmsCompositeApiException{

    return m_resultList.getProperty(name_);
  }

  /**
   * Get all of the results.
   * @return                   Returns the list of name-value pairs.
   */
  public final ListProperty getResultList(){
    // Returns the map's live list. Adding to it skips the read-only check.
    return m_resultList.getPropertyList();
  }

  /**
   * @label                Setters
   */

   /**
    * Add a named Boolean result.
    * @param                    name_    The result name key.
    * @param                    result_  The name's value.
    * @exception               CmsCompositeApiException
    */
   public final void setBooleanResult(
          String name_,
          boolean result_
          ) throws CmsCompositeApiException{

     // All setters add through setPropertyResult. A name that already exists throws instead of
     // being replaced.
     setPropertyResult(name_,new BooleanProperty(result_));
   }

  /**
   * Add a named Integer result.
   * @param                    name_    The result name key.
   * @param                    result_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public final void setIntResult(
         String name_,
         int result_
         ) throws CmsCompositeApiException{

    setPropertyResult(name_,new IntProperty(result_));
  }

  /**
   * Add a named Long result.
   * @param                    name_    The result name key.
   * @param                    result_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public final void setLongResult(
         String name_,
         long result_
         ) throws CmsCompositeApiException{

    setPropertyResult(name_,new LongProperty(result_));
  }

  /**
   * Add a named string result.
   * @param                    name_    The result name key.
   * @param                    result_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public final void setStringResult(
         String name_,
         String result_
         ) throws CmsCompositeApiException{
    setPropertyResult(name_,new StringProperty(result_));
  }

  /**
   * Add a named short result.
   * @param                    name_    The result name key.
   * @param                    result_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public final void setShortResult(
         String name_,
         short result_
         ) throws CmsCompositeApiException
         {

    setPropertyResult(name_,new ShortProperty(result_));
  }

  /**
   * Add a named CiString result.
   * @param                    name_    The result name key.
   * @param                    result_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public final void setCiStringResult(
         String name_,
         CiString result_
         ) throws CmsCompositeApiException
         {

    setPropertyResult(name_,new CiStringProperty(result_));
  }

  /**
   * Add a named property result.
   * @param                    name_    The result name key.
   * @param                    result_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public final void setPropertyResult(
      String   name_,
      Property result_
      ) throws CmsCompositeApiException{

    // The read-only check runs before the add, so a read-only result set is never changed through
    // the setters.
    checkReadOnly();
    m_resultList.addProperty(name_,result_);
  }

  /**
   * Determines if this result map is read only.
   *
   * @return                  True if it is read-only.
   */
  private boolean isImmutable(){
    return m_bImmutable;
  }

  /**
   * Test for readonly and throw an exception.
   *
   * @exception               CmsCompositeApiException is thrown if the map is read only.
   */
  private void checkReadOnly()
        throws CmsCompositeApiException{

    if(isImmutable()){
      throw new CmsCompositeApiException("Trying to modify a result that is read only");
    }
  }

  /********************
  * Private attributes
  ********************/

  private    CmsCompositeMap m_resultList = new CmsCompositeMap();
  /**
   * No method sets this after construction, so a writable instance stays writable and a read-only
   * one stays read-only.
   */
  private    boolean      m_bImmutable   = false;
}
