package com.torrono.cms.fc.cmsifc.composite;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.ShortProperty;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Named parameters held in a CmsCompositeMap. Parameters can only be added, never replaced: each
 * setter throws if the name already exists or if the object is read-only.
 */
public class CmsCompositeParameters {

  /**
   * @label                Constructor
   */

  /**
   * Constructs a new map.
   *
   */
  public CmsCompositeParameters(){
  }

  /**
   * Construct a new map from another map. Optionally make the property list immutable.
   *
   * @param                    parameters_    Super map from which to directly add properties.
   * @param                    immutable_     If true, this property list cannot be modified.
   *
   * @exception               CmsCompositeApiException   If a property from the super map already exists.
   */
  public CmsCompositeParameters(
         CmsCompositeParameters  parameters_,
         boolean                 immutable_
         )
            throws CmsCompositeApiException{


    // The copy is writable unless immutable_ is true. It has its own map, so adding to it does not
    // change parameters_.
    m_bImmutable = immutable_;
    m_parameterList = new CmsCompositeMap(parameters_.m_parameterList);
  }

  /**
   * Construct a new map from a property list. Set to immutable.
   * @param                    lp_    The property list to be added. asserts if property is not a MapProperty. Also, if the argument name is not
   *                                          of the type StringProperty, or the name is not unique, an exception is thrown.
   */
  public CmsCompositeParameters(
        ListProperty lp_
        )
        throws CmsCompositeApiException
        {
    // Parameters built from a list are always read-only. They can be read but not extended.
    m_bImmutable = true;
    m_parameterList = new CmsCompositeMap(lp_);
  }

  /**
   * @label                Utilities
   */

  /**
   * Add a named Integer property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setIntParameter(
         String name_,
         int parameter_
         ) throws CmsCompositeApiException{
    // Despite the set prefix, this adds. A second call with the same name throws instead of
    // replacing the value.
    addParameter(name_,new IntProperty(parameter_));
  }

  /**
   * Add a named Long property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setLongParameter(
         String name_,
         long parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,new LongProperty(parameter_));
  }

  /**
   * Add a named short property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setShortParameter(
         String name_,
         short parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,new ShortProperty(parameter_));
  }

  /**
   * Add a named Boolean property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setBooleanParameter(
         String name_,
         boolean parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,new BooleanProperty(parameter_));
  }

  /**
   * Add a named string property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setStringParameter(
         String name_,
         String parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,new StringProperty(parameter_));
  }

  /**
   * Add a named CiString property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setCiStringParameter(
         String name_,
         CiString parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,new CiStringProperty(parameter_));
  }

  /**
   * Add a named list property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setListPropertyParameter(
         String name_,
         ListProperty parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,parameter_);
  }
  /**
   * Add a named property.
   * @param                    name_    The parameter name key.
   * @param                    parameter_ The name's value.
   * @exception               CmsCompositeApiException
   */
  public void setPropertyParameter(
         String name_,
         Property parameter_
         ) throws CmsCompositeApiException{
    addParameter(name_,parameter_);
  }

  /**
   * Get a named boolean property.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final boolean getBooleanParameter(
         String name_
         ) throws CmsCompositeApiException{
    // A missing name throws CmsCompositeApiException from CmsCompositeMap.getProperty. Conversion
    // to the requested type is left to the stored Property.
    return getParameter(name_).getBoolean();
  }

  /**
   * Get a named short property.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final short getShortParameter(
         String name_
         ) throws CmsCompositeApiException{
    return getParameter(name_).getShort();
  }

  /**
   * Get a named int property.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final int getIntParameter(
         String name_
         ) throws CmsCompositeApiException{
    return getParameter(name_).getInt();
  }

  /**
   * Get a named long property.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final Long getLongObjectParameter(
         String name_
         ) throws CmsCompositeApiException{
    // A stored value of another type makes the cast throw ClassCastException, not
    // CmsCompositeApiException.
    LongProperty prop = (LongProperty) getParameter(name_);
    return prop.getLongObject();
  }

  /**
   * Get a named string property.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final String getStringParameter(
         String name_
         ) throws CmsCompositeApiException{
    return getParameter(name_).getString();
  }

  /**
   * Get a named CiString property.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final CiString getCiStringParameter(
         String name_
         ) throws CmsCompositeApiException{
    return getParameter(name_).getCiString();
  }

  /**
   * Get a named ListProperty.
   * @param                    name_    The parameter name key.
   * @exception               CmsCompositeApiException
   */
  public final ListProperty getListPropertyParameter(
    String name_
    ) throws CmsCompositeApiException{
        // A stored value that is not a ListProperty makes the cast throw ClassCastException.
        ListProperty value = (ListProperty) getParameter(name_);
        return value;
    }
  /**
   * Get a named property.
   * @param                    name_    The parameter name key.
   * @return                  Returns the named parameter, if it exists.
   * @exception               CmsCompositeApiException
   */
  public Property getParameter(
         String name_
         ) throws CmsCompositeApiException{

    return m_parameterList.getProperty(name_);
  }

  /**
   * Get the set of name-value pairs as a MapProperty list.
   * @return                   Returns the list of name-value pairs.
   */
  public final ListProperty getParameterList(){
    // Returns the map's live list. Adding to it skips both the read-only check and the name index.
    return m_parameterList.getPropertyList();
  }

  /**
   * Return a string representation of the CmsCompositeParameters instance.
   *
   * @return                   A string id.
   */
  public String toString(){
    return m_parameterList.toString();
  }

  /**
   * Make the parameter list read only. Any further attempt to add
   * parameters throws an exception.
   *
   */
  public void setImmutable(){
    // This is one way; no method makes the object writable again.
    m_bImmutable = true;
  }

  /********************
  * Private methods
  ********************/

  private void addParameter(
               String name_,
               Property propertyValue_
               ) throws CmsCompositeApiException{

    // The read-only check runs before the add, so a read-only object is never changed. A duplicate
    // name throws from the map and leaves it unchanged.
    checkReadOnly();
    m_parameterList.addProperty(name_,propertyValue_);
  }

  private boolean isImmutable(){
    return m_bImmutable;
  }

  private void checkReadOnly()
        throws CmsCompositeApiException{

    if(isImmutable()){
      throw new CmsCompositeApiException("Trying to modify a parameter that is read only");
    }
  }

  /**
   * Returns true if a key value pair with the given name exists in the map.
   * @param                   nameKey_  A name to search for.
   * @return                   True if it exists.
   */
  public boolean contains(
         String nameKey_
         ){

    // Never throws, unlike the getters.
    return m_parameterList.containsProperty(nameKey_);
  }

  /********************
  * Private attributes
  ********************/

  private    CmsCompositeMap    m_parameterList = new CmsCompositeMap();
  /**
   * Only the no-argument constructor leaves this false.
   */
  private    boolean       m_bImmutable    = false;
}
