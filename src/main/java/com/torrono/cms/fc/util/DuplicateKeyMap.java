package com.torrono.cms.fc.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 
 * This data structure allows keys to be stored with multiple values.  Since
 * the internal data structure is a map, then the keys cannot have duplicates.
 * However, this class goes to the next level by allowing multiple values to
 * be stored with one key 
 * 
 */

public class DuplicateKeyMap implements Map
{

  /**
   * private data members --------------------------------------
   */
  private Map  m_map = new HashMap();
  /**
   * m_map maps each key to a LinkedList of its values in insertion order, and a list is removed as
   * soon as it empties. m_size counts values, not keys: put(1,a), put(1,b), put(2,c) gives size 3
   * with two keys.
   */
  private int  m_size = 0;
  private ArrayList m_duplicateValueList;


  /**
   * Picks the key used by removeRandomElement.
   */
  private Random m_randomRemove = new Random();

  private static final boolean CHECK_FOR_DUPLICATE_VALUES=false;
  
  // Implement map interface  -------------------------------------------------

  /**
   * Removes all of the mappings from this map (optional operation).
   */
  public void clear()
  {
    m_map.clear();
    m_size = 0;
  }
 
  /**
   * Returns true if this map contains a mapping for the specified key. 
   * @param key_ key whose presence in this map is to be tested
   * @return true if this map contains a mapping for the specified key; 
   *         false otherwise.
   */
  public boolean containsKey(Object key_)
  {
    // True only while the key has at least one value, because emptied lists are removed.
    return m_map.containsKey(key_);
  }
 
  /**
   * Returns true if this map maps one or more keys to the specified value. More 
   * formally, returns true if and only if this map contains at least one 
   * mapping to a value v such that (value==null ? v==null : value.equals(v)). 
   * This operation requires time linear in the map size.
   * @param value_  value whose presence in this map is to be tested.
   * @return true if this map maps one or more keys to the specified value.
   */
  public boolean containsValue(Object value_)
  {
    // Compares with equals across every list, so the cost grows with the total number of values.
    Collection lists = m_map.values();
    Iterator it=lists.iterator();

    while (it.hasNext())
    {
      List list = (List)it.next();
      if (list.contains(value_)) return true;
    }
    return false;
  }
 
  /**
   * Not supported.
   * @throws UnsupportedOperationException
   */
  public Set entrySet()
  {
    throw new UnsupportedOperationException();
  }
 
  /**
   * Returns the first value stored for the specified key, or null if the map
   * contains no mapping for this key.
   * @param key_  key whose associated value is to be returned.
   * @return  the first value stored for the specified key
   */
  public Object get(Object key_)
  {
    
    // A list is never empty when present, so get(0) below cannot fail.
    List keyList = (List)m_map.get(key_);
    // If there is no key list for this key, return null.
    if(keyList == null) return null;

    // Else return the first object in the list.
    Object value =  keyList.get(0);
    return value;
  }
 
  /**
   * Returns true if this map contains no key-value mappings.
   * @return true if this map contains no key-value mappings.
   */
  public boolean isEmpty()
  {
    // Agrees with size() == 0 because no key keeps an empty list.
    return m_map.isEmpty();
  }
 
  /**
   * Not supported.
   * @return always null
   */
  public Set keySet() 
  {
    return null;
  }

  /**
   * Adds the specified value to the values stored for the specified key.
   * Existing values for the key are kept.
   * @param key_ key with which the specified value is to be associated.
   * @param value_ value to be associated with the specified key.
   * @return  the value that was added
   * @throws IllegalArgumentException if the key or the value is null
   */
  public Object put(Object key_, Object value_)
  {
    if (key_ == null) throw new IllegalArgumentException("The key cannot be null");
    if (value_ == null) throw new IllegalArgumentException("The value cannot be null");
    
    List keyList = (List)m_map.get(key_);
    
    // If there is no key list for this key, create one.
    if (keyList == null)
    {
      keyList = new LinkedList();
      m_map.put(key_, keyList);
    }


    // Values for one key stay in insertion order, and remove(key) takes them from the front.
    keyList.add(value_);
    m_size++;

    // Returns the argument rather than a previous value, so the result cannot show whether the key
    // was already present.
    return value_;
  }

  /**
   * Adds all of the mappings from the specified map to this map.
   * @param map_ mappings to be stored in this map.
   */
  public void putAll(Map map_)
  {
    Set entrySet = map_.entrySet();
    Iterator it = entrySet.iterator();
    while (it.hasNext())
    {
      Map.Entry entry = (Map.Entry)it.next();
      // A null key or value throws IllegalArgumentException part way through, leaving the earlier
      // entries already added.
      put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Removes the first value that was added for this key, if present.
   * @param key_ key whose value is to be removed from the map.
   * @return the removed value, or null if there was no mapping for key.
   */
  public Object remove(Object key_)
  {
    List keyList = (List)m_map.get(key_);
    //if there is no linked list
    if(keyList== null) return null;

    // First in, first out per key: after put(1,a), put(1,b), remove(1) returns a and the next
    // remove(1) returns b.
    Object value = removeFromKeyList(keyList, key_);
    return value;
  }

  /**
   * This method will remove the exact reference from the multi-map.  That is,
   * the stored value and the given value must be equal using the ==.
   * If so, then the value is removed
   * @param key_
   * @param value_
   * @return the removed value, or null if there was no mapping for key or
   *         the value was not found.
   */
  public Object removeValueByReference(Object key_, Object value_)
  {
    List keyList = (List)m_map.get(key_);
    //if there is no linked list
    if(keyList== null) return null;

    // Matches with ==, so an equal but distinct object is not removed. Only the first identical
    // occurrence goes.
    Object value = removeFromKeyListByReference(keyList, key_, value_);
    return value;
  }

  /**
   * This method will remove the exact reference from the duplicate key map.  It searches
   * through the entire map looking for the value.
   * @param value_ the value that should be removed
   * @return true if it was removed and false otherwise
   */
  public boolean removeValueByReference(Object value_)
  {
    // Scans keys in HashMap order and removes only the first identical reference found, even if
    // the same object is stored under several keys.
    Set keyList = m_map.keySet();
    Iterator it = keyList.iterator();
    int listIndex = 0;
    boolean foundValue=false;
    int removeIndex = 0;

    // The loop ends as soon as a value is removed. The key-set iterator is therefore not advanced
    // after removeKeyList may have changed m_map, which would throw
    // ConcurrentModificationException.
    while (!foundValue && it.hasNext())
    {
      listIndex = 0;
      Object key = it.next();
      List list = (List)m_map.get(key);
      Iterator listIterator = list.iterator();
      while (listIterator.hasNext() && !foundValue)
      {
        Object value = listIterator.next();
        if (value == value_)
        {
          removeIndex = listIndex;
          foundValue=true;
        }
        listIndex++;
      }
      if (foundValue)
      {
        list.remove(removeIndex);
        removeKeyList(list,key);
        m_size--;
      }
    }

    return foundValue;
  }

  /**
   * This method returns the first element in the map.  This element might
   * have a duplicate key value.  So the remove method should be used with caution.
   * For instance, say you add (1,a), (1,b), (1,c), then calling
   * remove(1) would remove the first value that was added, i.e. (1,a).  After
   * that, the next call remove(1) would remove the second item that was added,
   * i.e., (1,b).
   * The one advantage of this method is that it will return any element. 
   * That is, it iterates over the key list and returns the first found element.  It
   * then merely retrieves the element with that key, and then returns that specific object.
   * @return Any element in the map, null if the map is empty
   */
  public Object removeFirstElement()
  {
    Object key = null;
    // "First" means first in HashMap iteration order, not the earliest key added.
    Set keyList = m_map.keySet();
    Iterator it = keyList.iterator();
    if (it.hasNext())
    {
      key = it.next();
    }

    // put rejects null keys, so key is null only when the map is empty.
    if (key != null)
    {
      Object value = remove(key);
      return value;
    }
    return null;
  }

  /**
   * Removes the first value stored for the first key in the key set.
   * @return the removed element, or null if the map is empty
   */
  public Object removeAnyElementFast()
  {
    Object key = null;
    Set keyList = m_map.keySet();
    Iterator it = keyList.iterator();
    if (!it.hasNext())
    {
      return null;
    }
    else
    {
      key = it.next();
    }

    if (key == null)
    {
      return null;
    }

    Object value = remove(key);
    return value;
  }

  /**
   * A random element is removed.
   * @return A random object. The object returned adheres to the standard remove
   * method.  That is, remove follows FIFO, but this returns any object, so it should be used
   * with caution.
   */
  public Object removeRandomElement()
  {
    Object key=null;
    Set keyList = m_map.keySet();
    int size = keyList.size();
    if (size == 0)
    {
      return null;
    }
    else
    {
      // Chooses a key, not a value, uniformly: keyToUse is 1..size, and the loop stops on that
      // key, so size 3 with nextInt 0 gives the first key. With 1 mapped to [a,b] and 2 to [c], a
      // and c each have a 1/2 chance and b cannot be chosen first.
      int keyToUse = m_randomRemove.nextInt(size) + 1;
      int keyNum=0;
      Iterator it = keyList.iterator();
      while (it.hasNext() && keyNum<keyToUse)
      {
        keyNum++;
        key = it.next();
      }
    }

    if (key != null)
    {
      Object value = remove(key);
      return value;
    }
    else
    {
      if (size > 0)
      {
        // put rejects null keys, so with size > 0 the loop always sets key and this branch is not
        // reached.
        throw new IllegalStateException("removeRandomElement has a logic error");
      }
      return null;
    }

    
  }
  
  /**
   * Returns the number of values stored in this map.
   * @return  the number of values stored in this map.
   */
  public int size()
  {
    return m_size;
  }
 
  /**
   * Returns a new collection holding all of the values contained in this map.
   * Changes to the returned collection are not reflected in the map.
   * @return  a collection of the values contained in this map.
   */
  public Collection values()
  {
    // Copies every value into a new list, so the cost grows with the total number of values.
    Collection returnList = new LinkedList();
    Collection lists = m_map.values();
    Iterator it = lists.iterator();

    while (it.hasNext())
    {
      List list = (List)it.next();
      returnList.addAll(list);
    }

    return returnList;
  }

  /**
   * Helpers for main that compare exact float values.
   */
  public static void checkValue(Float v1_, float v2_)
  {
    if (v1_.floatValue() != v2_)
    {
      throw new RuntimeException("Float "+ v1_ +" != "+ v2_);
    }
    
  }

  public static void checkValue(Float v1_, float v2_, float v3_)
  {
    if ((v1_.floatValue() != v2_) && (v1_.floatValue() != v3_))
    {
      throw new RuntimeException("Float "+ v1_ +" != "+ v2_ + " or "+ v3_);
    }
    
  }

  
  /**
   * Self-test. The checks accept either value for key 1, although remove returns them in insertion
   * order.
   */
  public static void main(String[] args_)
  {
    DuplicateKeyMap map = new DuplicateKeyMap();
    map.put(new Integer(1), new Float(1.1));
    map.put(new Integer(2), new Float(2.1));
    map.put(new Integer(1), new Float(1.2));

    System.out.println("Map has " + map.size() + " elements");
    Float value = (Float)map.remove(new Integer(1));
    checkValue(value, 1.1f, 1.2f);
    value = (Float)map.remove(new Integer(1));
    checkValue(value, 1.1f, 1.2f);
    value = (Float)map.remove(new Integer(2));
    checkValue(value, 2.1f);

    map.put(new Integer(1), new Float(1.2));
    map.put(new Integer(2), new Float(2.1));
    map.put(new Integer(1), new Float(1.1));
    value = (Float)map.remove(new Integer(1));
    checkValue(value, 1.1f, 1.2f);
    value = (Float)map.remove(new Integer(1));
    checkValue(value, 1.1f, 1.2f);
    value = (Float)map.remove(new Integer(2));
    checkValue(value, 2.1f);


    map.put(new Integer(1), new Float(1.1));
    map.put(new Integer(1), new Float(1.2));
    map.put(new Integer(2), new Float(2.1));

    value = (Float)map.removeRandomElement();
    System.out.println("Value=" + value);
    value = (Float)map.removeRandomElement();
    System.out.println("Value=" + value);
    value = (Float)map.removeRandomElement();
    System.out.println("Value=" + value);

    map.put(new Integer(1), new Float(1.1));
    map.put(new Integer(1), new Float(1.2));
    map.put(new Integer(2), new Float(2.1));
    
    value = (Float)map.removeFirstElement();
    System.out.println("Value=" + value);
    value = (Float)map.removeFirstElement();
    System.out.println("Value=" + value);
    value = (Float)map.removeFirstElement();
    System.out.println("Value=" + value);

    map.put(new Integer(1), new Float(1.1));
    map.put(new Integer(1), new Float(1.2));
    map.put(new Integer(2), new Float(2.1));
    
    value = (Float)map.removeAnyElementFast();
    System.out.println("Value=" + value);
    value = (Float)map.removeAnyElementFast();
    System.out.println("Value=" + value);
    value = (Float)map.removeAnyElementFast();
    System.out.println("Value=" + value);

    if (map.size() > 0)
    {
      System.out.println("Map is not empty, it has " + map.size() + " elements left");
    }

  }

  /**
   * Private  ---------------------------------------------------------
   */
  private Object removeFromKeyList(List keyList_, Object key_)
  {
    // keyList_ is never empty here because emptied lists are dropped from m_map, so remove(0)
    // cannot fail.
    Object value = keyList_.remove(0);
    m_size--;

    // Remove the linked list from the key map
    // if it is empty so that the keySet works correctly.
    removeKeyList(keyList_,key_);
    
    return value;
  }


  private Object removeFromKeyListByReference(List keyList_, Object key_, Object value_)
  {
    Object retval = null;
    int removeIndex = -1;
    int curIndex = 0;

    Iterator it = keyList_.iterator();
    while (it.hasNext() && removeIndex == -1)
    {
      Object curValue = it.next();
      if (curValue == value_)
      {
        removeIndex = curIndex;
        retval = value_;
      }
      curIndex++;
    }

    // When no identical value is found, nothing is removed and removeKeyList below leaves the
    // nonempty list in place.
    if (removeIndex > -1)
    {
      keyList_.remove(removeIndex);
      m_size--;
    }

    
    // Remove the linked list from the key map
    // if it is empty so that the keySet works correctly.
    removeKeyList(keyList_,key_);

    return retval;
   
  }

  private void removeKeyList(List keyList_, Object key_)
  {
    // Dropping an emptied list keeps containsKey, isEmpty and the key-iterating removals in step
    // with size().
    if (keyList_.isEmpty())
    {
      m_map.remove(key_);
    }
  }

}
