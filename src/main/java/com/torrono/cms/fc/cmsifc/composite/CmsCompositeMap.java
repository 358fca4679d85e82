package com.torrono.cms.fc.cmsifc.composite;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is responsible for maintaining a parallel HashMap structure that allows fast access to
 * a property list. Once the map has been completely populated or updated, a property list is returned.
 * This class is not thread safe and does not prohibit concurrent access or modification of properties.
 *
 */

public class CmsCompositeMap {

  /**
   * Construct a new map.
   *
   */
  public CmsCompositeMap(){

  }

  /**
   * Construct a new map from another map.
   *
   * @param                    parameters_    Super map from which to directly add properties.
   * @exception               CmsCompositeApiException   If a property from the super map already exists.
   */
  public CmsCompositeMap(
         CmsCompositeMap  parameters_
         )
            throws CmsCompositeApiException{

    // The copy is built by re-adding each name/value pair from the other map's list. The new map
    // has its own keyed map and list.
    this(parameters_.getPropertyList());
  }

  /**
   * Construct a new map from a property list.
   * @param                    lp_    The property list to be added. asserts if property is not a MapProperty. Also, if the argument name is not
   *                                          of the type StringProperty, or the name is not unique, an exception is thrown.
   * @exception               CmsCompositeApiException   Thrown if any of the asserts occur.
   */
  public CmsCompositeMap(
        ListProperty lp_
        )
              throws CmsCompositeApiException{

    // Each element must be a MapProperty with a StringProperty under NAME_KEY and a Property under
    // VALUE_KEY, the shape CmsCompositeNameValueProperty builds. Any other shape fails with
    // ClassCastException, not CmsCompositeApiException. A duplicate name stops the loop after the
    // earlier pairs have already been added.
    Enumeration e = lp_.elements();
    while(e.hasMoreElements()){
      MapProperty mp = (MapProperty)e.nextElement();
      StringProperty argName = (StringProperty) mp.get(CmsCompositeNameValueProperty.NAME_KEY);
      Property argValue = mp.get(CmsCompositeNameValueProperty.VALUE_KEY);
      addProperty(argName.getString(),argValue);
    }
  }


  /**
   * @label                Utilities
   */

  /**
   * Determines if a named property exists in the map.
   *
   * @param                    name_      Name of the property.
   * @return                   True if the name of the property exists, else false.
   */
  public boolean containsProperty(
         String  name_
         ){
    return m_keyedPropertyList.containsKey(name_);
  }

  /**
   * Returns the property associated with the name.
   *
   * @param                    name_      Name of the property.
   * @return                   The property if it exists, else an exception is thrown.
   * @exception               CmsCompositeApiException   Thrown if the named property does not exist or is not a property reference.
   */
  public Property getProperty(
         String  name_
         )
            throws CmsCompositeApiException {

    Object value;
    // A name whose stored value is null is reported as missing.
    value = m_keyedPropertyList.get(name_);
    if(value == null){
      // Both failures go through generateException, which appends a dump of the whole map to the
      // message.
      generateException("Property <"+name_+"> does not exist");
    }
    if(!(value instanceof Property)){
      generateException("Property <"+name_+"> is of type "+value.getClass().getName());
    }
    return (Property)value;
  }

  /**
   * Returns the property list associated with this map.
   *
   * @return                  The current map as a property list.
   */
  public final ListProperty getPropertyList(){
    // Returns the live list, not a copy. Changes made through it do not reach the keyed map.
    return m_propertyList;
  }

  /**
   * Add a new property to an existing map.
   *
   * @param                    name_          Name of the property to be added.
   * @param                    prop_          The property (including contained properties) to be added.
   * @exception               CmsCompositeApiException        Thrown if the name of the property already exists.
   */
  public void addProperty(
         String  name_,
         Property prop_
         )
            throws CmsCompositeApiException {

    // The new value is put first, and on a duplicate the previous value is restored before
    // throwing. The keyed map is left unchanged, and the list only gains a pair when the add
    // succeeds.
    Object prevVal = m_keyedPropertyList.put(name_,prop_);
    if(prevVal ==null){
      CmsCompositeNameValueProperty pair = new CmsCompositeNameValueProperty(name_,prop_);
      m_propertyList.addProperty(pair);
    }
    else{
      m_keyedPropertyList.put(name_,prevVal);
      throw new CmsCompositeApiException("Property <"+name_+"> has already been added to the composite property list");
    }
  }

  /**
   * Add a property to an existing map, replacing any property with the same name.
   *
   * @param                    name_          Name of the property to be added.
   * @param                    prop_          The property (including contained properties) to be added.
   * @exception               CmsCompositeApiException   Thrown if there is an internal error.
   */
  public void updateProperty(
         String  name_,
         Property prop_
         )
            throws CmsCompositeApiException{

    // A pair compares equal by name only, which lets removePropertyEq, given the new pair, match
    // the old pair. The new pair is then appended, so an updated name moves to the end of the list
    // order.
    Object prevVal = m_keyedPropertyList.put(name_,prop_);

    CmsCompositeNameValueProperty pair = new CmsCompositeNameValueProperty(name_,prop_);
    if(prevVal!=null){
      m_propertyList.removePropertyEq(pair);
    }
    m_propertyList.addProperty(pair);
  }

  /**
   * Return a string representation of this map.
   *
   * @return                   A string id.
   */
  public String toString(){
    return getMapInfo();
  }

  /********************
  * Private methods
  ********************/

  private String getMapInfo(){
    StringBuffer buf=new StringBuffer();

    buf.append("\tComposite Property List");
    buf.append(CmsLog.lineSeparator);
    buf.append("\t--------------------------------------");
    buf.append(CmsLog.lineSeparator);
    buf.append("\t\tName=Value");
    buf.append(CmsLog.lineSeparator);
    buf.append("\t--------------------------------------");
    buf.append(CmsLog.lineSeparator);

    // Iteration follows HashMap order, so the dump order can differ from the list order.
    Iterator it = m_keyedPropertyList.entrySet().iterator();
    while(it.hasNext()){
      Map.Entry entry = (Map.Entry) it.next();
      String name = (String) entry.getKey();
      Property value = (Property)entry.getValue();
      buf.append("\t\t"
                   +name
                   +"="
                   +value.toString()
                   +"("
                   +value.getClass().getName()
                   +")"
                 );
      buf.append(CmsLog.lineSeparator);
    }
    return buf.toString();
  }

  /**
   * Always throws. Callers use it in place of a throw statement.
   */
  private void generateException(String msg_)
         throws CmsCompositeApiException{

    throw new CmsCompositeApiException(msg_+CmsLog.lineSeparator+getMapInfo());
  }

  /********************
  * Private attributes
  ********************/
  private    ListProperty    m_propertyList = new ListProperty();
  /**
   * Each key here has exactly one pair with the same name in m_propertyList; addProperty and
   * updateProperty keep both in step.
   */
  private    Map             m_keyedPropertyList = new HashMap();

}
