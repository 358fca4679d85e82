package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowNamedUdaAccessor;
import com.torrono.cms.api.workteam.WorkflowUserDefinedAttribute;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class <code>WorkflowNamedUdaAccessorImpl</code>
 * (NamedUdaAccessor) provide user with access to common (e.g. predefined or
 * reflected) UDAs using names.<p>
 */
public class WorkflowNamedUdaAccessorImpl implements WorkflowNamedUdaAccessor 
{
  /**
   * Instantiates a named uda accessor object.
   * @param workflowUdaCollection Collection of WorkflowUserDefinedAttribute
   * instances that this accessor wraps.
   */
  public WorkflowNamedUdaAccessorImpl(Collection workflowUdaCollection)
  {
    // Builds a name lookup over the given collection. The collection itself is kept and returned
    // as is.
    super();
    init(workflowUdaCollection);
  }
  
  
  private void init(Collection workflowUdaCollection) 
  {
    myWorkflowUdaCollection = workflowUdaCollection;
    
    myUdaMap = new HashMap();
    
    Iterator iter = workflowUdaCollection.iterator();
    
    while (iter.hasNext()) {
      WorkflowUserDefinedAttribute uda = (WorkflowUserDefinedAttribute) iter.next();
      // Keyed by getName(). With duplicate names the later entry wins in the map, while the
      // collection keeps both.
      myUdaMap.put(uda.getName(), uda);
    }
  }
  
  
  
  public Collection getWorkflowUserDefinedAttributeCollection()
  {
    return myWorkflowUdaCollection;
  }
  
  
  public Map getWorkflowUserDefinedAttributeMap()
  {
    // The view cannot be changed, but the UDA objects inside are the same ones the setters modify.
    return Collections.unmodifiableMap(myUdaMap);
  }
  
  
  /** 
  * Retrieves the value associated with the named uda.
  * @param name Name of UDA.
  * @return Value of the named uda.
  * @throws     IllegalArgumentException if a uda of that name is not
  *             found in this object. 
  */
  public Object getUdaValueByName(String name)
  {
    // Uses containsKey rather than a null check on get, so an unknown name throws instead of
    // returning null.
    if (myUdaMap.containsKey(name)) {
      WorkflowUserDefinedAttribute uda = (WorkflowUserDefinedAttribute) myUdaMap.get(name);
      return uda.getValue();
    }
    
    throw new IllegalArgumentException("Invalid Uda Name: " + name);
  }    
  
  
  /**
   * Retrieves the type of UDA indicated by name.
   * @param name Name of the UDA.
   * @return Type of the named uda.
   * @throws     IllegalArgumentException if a uda of that name is not
   *             found in this object. 
   */
  public WorkflowUserDefinedAttribute.UdaType getUdaType(String name) 
  {
    if (myUdaMap.containsKey(name)) {
      WorkflowUserDefinedAttribute uda = (WorkflowUserDefinedAttribute) myUdaMap.get(name);
      return uda.getUdaType();
    }
    throw new IllegalArgumentException("Invalid Uda Name: " + name);
  }
  
  
  /**
  * Checks if this object contains the given UDA.
  * @param name Name of UDA.
  * @return 'true' if named UDA exists, otherwise 'false'.
  */
  public boolean isUda(String name)
  {
    boolean result = false;
    
    if (myUdaMap.containsKey(name)) {
      result = true;
    }
    
    return result;
  }
  
  
  /**
  * Sets value of the named UDA.
  * @param name Name of the UDA.
  * @throws     IllegalArgumentException if a uda of that name is not
  *             found in this object. 
  */
  public void setUdaValueByName(String name, String value) 
  {
    if (myUdaMap.containsKey(name)) {
      WorkflowUserDefinedAttribute uda = (WorkflowUserDefinedAttribute) myUdaMap.get(name);
      uda.setValue(value);
      return;
    }
    
    throw new IllegalArgumentException("Invalid Uda Name: " + name);
  }

 
  /**
  * Sets value of the named UDA.
   * @param name Name of the UDA.
   * @param value Value to be set for the given UDA; its string form is used.
   * @throws IllegalArgumentException if a uda of that name is not
   *             found in this object. 
  */  
  public void setUdaValueByName(String name, Object value)
  {
    // A null value throws NullPointerException here, before the name is checked.
    setUdaValueByName(name, value.toString());
  }
  
  
  
  private Collection       myWorkflowUdaCollection;
  
  private HashMap          myUdaMap;
  
}
