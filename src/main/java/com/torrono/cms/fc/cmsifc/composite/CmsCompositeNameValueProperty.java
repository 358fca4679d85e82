package com.torrono.cms.fc.cmsifc.composite;

import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 *  This property is used to describe a name/value pair. It is used as a helper for property parameters and
 *  results in the CmsCompositeApi classes.
 *
 */
public class CmsCompositeNameValueProperty extends MapProperty {


  /**
   * @label                Constructor
   */

  public CmsCompositeNameValueProperty(
        String name_,
        Property prop_
        ){
    super();
    m_nameProperty = new StringProperty(name_);
    // The name is stored under key 1 and the value under key 2. CmsCompositeMap reads them back
    // through NAME_KEY and VALUE_KEY.
    put(NAME_ID,m_nameProperty);
    put(VALUE_ID,prop_);
  }

  /**
   * @label                Utilities
   */

  /**
   * Compares two name/values based on their names.
   *
   * @param                    o_       The NameValuePair to be compared with.
   * @return                   True if the names match using equality. If o_ is not a name value-pair, then false.
   */
  public boolean equals(
         Object o_
         ){
    // Equality ignores the value, so two pairs with the same name and different values are equal.
    // updateProperty relies on this to remove the old pair.
    if(!(o_ instanceof  CmsCompositeNameValueProperty)){
      return false;
    }
    CmsCompositeNameValueProperty prop = (CmsCompositeNameValueProperty) o_;
    if(m_nameProperty.equals(prop.m_nameProperty)){
      return true;
    }
    return  false;
  }

  /**
   *  Returns the hashcode based on the name string.
   *
   * @return                  A hashcode.
   */
  public int hashCode(){
    // Hashes on the name only, consistent with equals.
    return m_nameProperty.hashCode();
  }

  /********************
  * Attributes
  ********************/

  private    static long             NAME_ID = 1;
  public    static Long             NAME_KEY = new Long(NAME_ID);

  private    static long             VALUE_ID = 2;
  public    static Long             VALUE_KEY = new Long(VALUE_ID);

  private    StringProperty          m_nameProperty;
}
