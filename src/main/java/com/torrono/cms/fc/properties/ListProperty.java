package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.EnumerationAndIterator;
import com.torrono.cms.fc.util.StringIndenter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ListProperty class is a List of Property objects.
 */
public class ListProperty extends Property
{
  /**
   * Live, mutable contents; every change to it must set m_modified so the next reader gets a fresh
   * snapshot.
   */
  private ArrayList m_rwData = new ArrayList();
  /**
   * Cached unmodifiable copy of m_rwData handed to iterators and elements(); it is rebuilt only
   * when m_modified is set.
   */
  private List m_readOnlyData = null;
  private static final boolean COPY_ON_READ = true;
  /**
   * Starts true so the first read builds a snapshot.
   */
  private boolean m_modified = true;

  public ListProperty()
     {
     }

  /**
   * Copy Constructor: initializes a ListProperty with the ListProperty_ passed in.
   * @param listProp_ a ListProperty.
   */
  public ListProperty(ListProperty listProp_)
     {
     // The source's snapshot is taken before locking this, so the two objects' locks are never
     // held at once.
     List newData = listProp_ != null ? listProp_.getReadOnlyData() : null;
     boolean isNull = listProp_ != null && listProp_.isNull();
     synchronized(this)
        {
        if(listProp_ != null)
           {
           setNull(isNull);
           // Only the list is new; the Property objects are shared with the source, unlike the
           // List and Enumeration constructors, which copy each element.
           m_rwData = new ArrayList(newData);
           }
        else
           {
           // A null source gives an empty list in the null state.
           setNull(true);
           }
        }
     }

  /**
   * Initializes a ListProperty with a List of Property objects.
   * Each element is copied before it is added to the ListProperty.
   * @param vData_ a List of Property objects.
   */
  public ListProperty(List vData_)
     {
     // A null list gives the null state, while an empty list gives a non-null empty property.
     if(vData_ != null)
        {
        setNull(false);
        copyAPropertyList(m_rwData, vData_);
        }
     else
        {
        setNull(true);
        }
     }

  /**
   * Initializes the ListProperty with an Enumeration of Property objects.
   * Each element is copied before it is added to the ListProperty.
   * @param elements_ an Enumeration of Property objects.
   */
  public ListProperty(Enumeration elements_)
     {
     if (elements_ != null)
        {
        setNull(false);
        copyAPropertyEnumeration(m_rwData, elements_);
        }
     else
        {
        setNull(true);
        }
     }

  /**
   * Adds all elements in the listProperty_ parameter to this ListProperty.
   * The elements in the listProperty_ are not copied before they are
   * added to this ListProperty, site owners should be aware of that
   * fact because the Properties inside of this ListProperty will not
   * be clones, they will be the sam objects that are in the original
   * ListProperty.
   * @param listProperty_ a ListProperty.
   */
  public void addAll( ListProperty listProperty_ )
  	{
	// Iterates the source's snapshot, so adding a list to itself ends after the original elements.
	// The snapshot iterator is taken before locking this, so only one lock is held at a time.
	Iterator itProperties = listProperty_.iterator();
	synchronized (this)
	   {
	   while (itProperties.hasNext())
	      {
	      Property property = (Property) itProperties.next();
          addProperty(property);
	      }
	   }
  	}

  private synchronized List getReadOnlyData()
     {
     // Rebuilding copies m_rwData, so earlier snapshots stay unchanged and iterators over them
     // never see later edits.
     if (m_modified || m_readOnlyData == null)
        {
        m_readOnlyData = Collections.unmodifiableList(new ArrayList(m_rwData));
        m_modified = false;
        }
     return m_readOnlyData;
     }

  private synchronized List getCurrentData()
     {
     return m_rwData;
     }

  protected void resetData()
     {
     }

  public int getPropertyType()
     {
     return ListPropertyType;
     }

  
  public void copy(Property prop_)
     {
     if (!(prop_ instanceof ListProperty) || !Property.isValidPropertyType(prop_.getPropertyType()))
        {
        throw new IllegalArgumentException("copy() argument must be a valid ListProperty");
        }
     // The source snapshot is read before locking this, as in the copy constructor.
     List listToCopy = ((ListProperty) prop_).getReadOnlyData();
     synchronized (this)
        {
        // Existing elements are dropped first, so copy() replaces the contents rather than
        // appending.
        m_rwData = new ArrayList();
        super.copy(prop_);
        // Each element is copied with Property.copy(), so this list shares no elements with prop_.
        copyAPropertyList(m_rwData, listToCopy);
        m_modified = true;
        }
     }
  

  /**
   * Returns a read-only snapshot of the ListProperty's data.
   * @return a read-only snapshot of the ListProperty's data.
   */
  public synchronized List getData()
     {
     return getReadOnlyData();
     }

  
  /**
   * Returns an Enumeration of the Property objects in the 
   * ListProperty. The Property objects returned in the 
   * Enumeration are not copied before they are added to the 
   * Enumeration; site owners must be aware of this.
   * @return an Enumeration of the Property objects.
   */
  public Enumeration elements()
     {
     // Walks a snapshot: changes made during the enumeration are not seen.
     return new EnumerationAndIterator(getReadOnlyData().iterator());
     }

  
  /**
   * Returns an Iterator of the Property objects in the ListProperty.
   * The Property objects returned in the Iterator are not copied
   * before they are added to the Iterator; site owners must be
   * aware of this.
   * @return an Iterator of the Property objects.
   */
  public Iterator iterator()
     {
     return getReadOnlyData().iterator();
     }

  
  /**
   * Returns a reference of the Object in the specified index in
   * the ListProperty. The Object returned is not copied before
   * it is returned; site owners must be aware of this fact.
   * @return a reference of the Object in the specified index in
   * the ListProperty.
   */
  public synchronized Object get(int index_)
     {
     // Reads the live list, so an index out of range throws IndexOutOfBoundsException.
     return getCurrentData().get(index_);
     }

  /**
   * Returns a reference of the Property in the specified index in
   * the ListProperty. The Property returned is not copied before
   * it is returned; site owners must be aware of this fact.
   * @param index_ the index of the Object in the ListProperty
   * @return a reference of the Property in the specified index in
   * the ListProperty.
   */
  public synchronized Object elementAt(int index_)
     {
     return getCurrentData().get(index_);
     }

  /**
   * Tests whether or not the ListProperty is empty.
   * @return true if and only if the ListProperty has no
   * Property objects; false otherwise.
   */
  public synchronized boolean isEmpty()
     {
     return getCurrentData().isEmpty();
     }

  /**
   * Returns the number of Property objects in the
   * ListProperty.
   * @return the number of Property objects in the
   * ListProperty.
   */
  public synchronized int size()
     {
     return getCurrentData().size();
     }

  /**
   * Returns the first Property object in the ListProperty,
   * or null if the list is empty.
   * @return the first Property object in the ListProperty,
   * or null if the list is empty.
   */
  public synchronized Property firstProperty()
     {
     List data = getCurrentData();
     if(data.size() == 0)
        {
        return null;
        }
     else
        {
        return (Property)data.get(0);
        }
     }

  /**
   * Returns the last Property object in the ListProperty
   * or null if the list is empty.
   * @return the last Property object in the ListProperty
   * or null if the list is empty.
   */
  public synchronized Property lastProperty()
     {
     List data = getCurrentData();
     if(data.size() == 0)
        {
        return null;
        }
     else
        {
        return (Property)data.get(data.size() - 1);
        }
     }

  /**
   * Adds an element, the specified Property, to the ListProperty.
   * If a null object is attempted to be added to the ListProperty 
   * an IllegalArgumentException will be thrown.
   * @param prop_ the Property which is to be added to the ListProperty
   * @throws IllegalArgumentException if trying to add a null object to the ListProperty
   */
  public synchronized void addProperty(Property prop_)
     {
     if (prop_ == null)
        {
        throw new IllegalArgumentException("Cannot add a null property to the list property, property is null");
        }
     m_modified = true;
     setNull(false);
     getCurrentData().add(prop_);
     }

  public void addList(ListProperty listProperty)
     {
     // The snapshot iterator is taken before locking this, so only one lock is held at a time.
     Iterator it = listProperty.iterator();
     synchronized (this)
        {
        m_modified = true;
        List data = getCurrentData();
        while (it.hasNext())
           {
           data.add(it.next());
           }
        }
     }

  /**
   * Appends the specified Property to the end of the ListProperty.
   * @param prop_ the Property which is to be added to the ListProperty
   * @throws IllegalArgumentException if trying to add a null object to the ListProperty
   */
  public synchronized void insert(Property prop_)
     {
     if (prop_ == null)
        {
        throw new IllegalArgumentException("Cannot add a null property to the list property, property is null");
        }
     m_modified = true;
     setNull(false);
     getCurrentData().add(prop_);
     }

  /**
   * Inserts the specified Property into the sorted list. Uses the given comparefor comparison of properties
   * @param prop_ the Property which is to be inserted into the ListProperty
   */
  public synchronized void insertInSortedOrder(Property prop_, PropertyCompare op_)
     {
     // Assumes the list is already sorted by op_; otherwise the position found is arbitrary.
     m_modified = true;
     List data = getCurrentData();
     setNull(false);
     // Example with [a, c] and b: mid 0 gives a < b, so the search goes to 1..1; c > b gives 1..0,
     // and the result is 1, which yields [a, b, c]. An empty list searches 0..-1 and gets 0.
     int index = binarySearch(data, prop_, op_, 0, data.size() - 1);
     data.add(index, prop_);
     }

  /**
   * Implements a generic binary search algorithm to quickly
   * find the index at which to insert any given object.
   * @param data - the objects to search through.
   * @param prop_ - the object to insert.
   * @param op_ - the operator to use for insertion.
   * @param start - the beginning search index.
   * @param end - the ending search index.
   */
  private int binarySearch(List data, Property prop_, PropertyCompare op_, int start, int end)
     {
     // An empty range returns the slot where prop_ belongs.
     if (start > end)
        {
        return start;
        }
     int search = (end + start) / 2;
     Property currProp = (Property)data.get(search);
     // A positive result means the current element sorts after prop_, so the left half is
     // searched.
     int comp = op_.compareTo(currProp, prop_);
     if (comp == 0)
        {
        // On a tie prop_ is placed before the equal element found, which is not necessarily the
        // first of several equal elements.
        return search;
        }
     else if (comp > 0)
        {
        return binarySearch(data, prop_, op_, start, search - 1);
        }
     else
        {
        return binarySearch(data, prop_, op_, search + 1, end);
        }
     }

  /**
   * Sets the element at the specified index with the specified Property
   * object. Returns the element previously at that index.
   * @return the element previously at that index.
   */
  public synchronized Property set(int index, Property prop_)
     {
     m_modified = true;
     List data = getCurrentData();
     return (Property)data.set(index, prop_);
     }

  /**
   * Trims the data container to the length passed in.
   */
  public synchronized void setSize(int size)
     {
     if (size < 0)
        {
        throw new IllegalArgumentException("size is less than zero.  size=" + size);
        }
     ArrayList data = (ArrayList) getCurrentData();
     // Only shrinks the list; a size at or above the current size changes nothing.
     while(data.size() > size)
        {
        m_modified = true;
        data.remove(data.size() - 1);
        }
     }

  /**
   * Adds a Property object to the ListProperty only if
   * it is not found in the ListProperty.
   * @param prop_ - the property to add.
   */
  public synchronized void put(Property prop_)
     {
     if (prop_ == null)
        {
        throw new IllegalArgumentException("Cannot add a null property to the list property, property is null");
        }
     List data = getCurrentData();
     // Duplicates are found by reference identity, so an equal but distinct Property is still
     // added.
     if (!contains(data, prop_))
        {
        m_modified = true;
        setNull(false);
        data.add(prop_);
        }
     }

  /**
   * Check if the PropertyList is equal to the passed-in Property
   */
  public boolean equals(Object lprop_)
     {
     if (lprop_ == this)
        {
        return true;
        }
     else if (lprop_ == null || lprop_.getClass() != ListProperty.class)
        {
           return false;
         }
     else if (((Property) lprop_).isNull() && isNull())
        {
           return true;
         }
     else if (((ListProperty) lprop_).size() != size())
        {
        return false;
        }
     else
        {
        // Elements are compared in order with equals(), each side through its own snapshot.
        Iterator enum1 = iterator();
        Iterator enum2 = ((ListProperty) lprop_).iterator();
        while (enum1.hasNext())
           {
           if (!enum1.next().equals(enum2.next()))
              {
              return false;
              }
           }
           return true;
         }
     }

   /**
    * Returns true if this ListProperty contains the given Property object.
    * The == operator is used, so the same object must be found on equality.
    * @return true if this ListProperty contains the given Property object.
    */
  public boolean contains(Property prop_)
     {
     // Reference identity, unlike containsEq(), which uses equals().
     return contains(getReadOnlyData(), prop_);
     }

  private boolean contains(List data, Property prop_)
     {
     for (Iterator iterator = data.iterator(); iterator.hasNext();)
        {
        if (iterator.next() == prop_)
           {
           return true;
           }
        }
     return false;
     }

  public synchronized boolean containsEq(Property prop_)
     {
     return getCurrentData().contains(prop_);
     }

   /**
    * Removes a Property from the ListProperty based
    * on equality.
    * @param prop_ - the Property to remove.
    * @return true if the Property was found and removed; false
    * otherwise.
    */
  public synchronized boolean removePropertyEq(Property prop_)
     {
     m_modified = true;
     return getCurrentData().remove(prop_);
     }

    /**
    * Removes a Property from the ListProperty based
    * on reference equality.
    * @param prop_ - the Property to remove.
    * @return true if the Property was found and removed; false
    * otherwise.
    */
  public synchronized boolean removeProperty(Property prop_)
     {
     m_modified = true;
     List data = getCurrentData();
     // Removes only the first identical reference; later duplicates stay.
     for(int i = 0; i < data.size(); i++)
        {
        if(data.get(i) == prop_)
           {
           data.remove(i);
           return true;
           }
        }
     return false;
     }

  /**
   * Removes all Property objects from the
   * ListProperty.
   */
  public synchronized void removeAllProperties()
     {
     m_modified = true;
     // Swaps in a new list, so existing snapshots and iterators keep the old contents.
     m_rwData = new ArrayList();
     }

   /**
    * Removes the last Property in the ListProperty.
    */
  public synchronized void removeLastProperty()
     {
     List data = getCurrentData();
     if(data.size() > 0)
        {
        m_modified = true;
        data.remove(data.size() - 1);
        }
     }

  /**
   * Serializes the contents of the ListProperty to
   * a stream output.
   * @param dos_ the DataOutputStream object in which to
   * write the ListProperty's data.
   */
  public void writeObject( DataOutputStream dos_ ) throws IOException
     {
     List data = null;
     synchronized(this)
        {
        // Snapshot and base fields are taken under one lock, so the count and elements written
        // below match the state written by super.
        data = getReadOnlyData();
        super.writeObject(dos_);
        }
     // Stream layout: base fields, an int element count, then each element through
     // Property.writeProperty.
     dos_.writeInt(data.size());
     Iterator en = data.iterator();
     while(en.hasNext())
        {
        Property prop = (Property)en.next();
        Property.writeProperty(prop, dos_);
        }
     }

  /**
   * Restores the contents (data of the ListProperty) from an
   * input stream (DataInputStream) spcified as a parameter.
   * @param dis_ the DataInputStream object from which to
   * retrieve the ListProperty's data.
   */
  public void readObject(  DataInputStream dis_ ) throws IOException
     {
     // Read elements are appended to the current contents; they replace nothing.
     ArrayList data = m_rwData;
     m_modified = true;
     super.readObject(dis_);
     int sz = dis_.readInt();
     // A zero or negative count reads no elements.
     while(sz > 0)
        {
        // Each element is built by createProperty from the stream and then fills itself from the
        // following bytes.
        Property prop = Property.createProperty(dis_);
        prop.readObject(dis_);
        data.add(prop);
        --sz;
        }
     }

  private void copyAPropertyEnumeration(List data, Enumeration enumeration)
     {
     while (enumeration.hasMoreElements())
        {
        data.add(((Property)enumeration.nextElement()).copy());
        }
     }

  private void copyAPropertyIterator(List data, Iterator iterator)
     {
     while (iterator.hasNext())
        {
        data.add(((Property)iterator.next()).copy());
        }
     }

  private synchronized void copyAPropertyList(ArrayList data, List vs)
     {
     int sz = vs.size();
     if (data.size() < sz)
        {
        // Presizes the list once rather than letting add() grow it step by step.
        data.ensureCapacity(sz);
        }
     copyAPropertyIterator(data, vs.iterator());
     }

  private void quickSort(List data, PropertyCompare op_, int lo0, int hi0)
     {
     int lo = lo0;
     int hi = hi0;
     if (hi0 > lo0)
        {
        // Middle element is the pivot; elements equal to it may end up on either side.
        Property mid = (Property)data.get((lo0 + hi0) / 2);
        while (lo <= hi)
           {
           while ((lo < hi0) && (op_.compareTo((Property)data.get(lo), mid) < 0))
              {
              ++lo;
              }
           while ((hi > lo0) && (op_.compareTo((Property)data.get(hi), mid) > 0))
              {
              --hi;
              }
           // Swaps an element not below the pivot on the left with one not above it on the right,
           // then narrows both ends.
           if (lo <= hi)
              {
              swap(data, lo, hi);
              ++lo;
              --hi;
              }
           }
        if (lo0 < hi)
           {
           quickSort(data, op_, lo0, hi);
           }
        if (lo < hi0)
           {
           quickSort(data, op_, lo, hi0);
           }
        }
     }
     
  private void swap(List data, int i, int j) 
     {
     Property T = (Property)data.get(i);
     data.set(i, data.get(j));
     data.set(j, T);
     }
  
  /**
   * Returns a copy of the ListProperty sorted (using a quick sort
   * algorithm) with the PropertyCompare object passed in.
   * @param op_ a PropertyCompare object.
   * @return a sorted copy of this ListProperty.
   */
  public ListProperty sort(PropertyCompare op_)
     {
     // Sorting a new list leaves this one unchanged, but the copy shares the same Property
     // objects.
     ListProperty list = new ListProperty(this);
     // Sorts the new list's live data directly; that list has built no snapshot yet, so its first
     // read sees the sorted order.
     quickSort(list.getCurrentData(), op_, 0, list.size() - 1);
     return list;
     }

  public String toLogString()
     {
     StringBuffer buf = new StringBuffer();

     buf.append(CmsLog.lineSeparator);
     buf.append("Class ");
     buf.append(this.getClass().getName());
     if (size() != 0)
        {
        buf.append(CmsLog.lineSeparator);
        Enumeration it = elements();
        while (it.hasMoreElements())
           {
           Property p = (Property)it.nextElement();
           buf.append("    ");
           buf.append(p.toLogString());
           buf.append(CmsLog.lineSeparator);
           }
        }
     else
        {
        buf.append(" is empty");
        buf.append(CmsLog.lineSeparator);
        }

     // Indents every line of the whole text, the class line included, by four spaces.
     return StringIndenter.indentSpaces(buf.toString(), 4);
     }
     
  public synchronized String toString()
     {
     // Reads the live list rather than a snapshot.
     return getCurrentData().toString();
     }

  public List getCiStringList()
     {
     List retList = new ArrayList();
     Iterator it = iterator();
     while (it.hasNext())
        {
        Property prop = (Property)it.next();
        retList.add(prop.getCiString());
        }

     return retList;
     }
     
  public List getStringList()
     {
     List retList = new ArrayList();
     Iterator it = iterator();
     while (it.hasNext())
        {
        Property prop = (Property)it.next();
        retList.add(prop.getString());
        }

     return retList;
     }
     
  /**
   * Converts a List of Property objects into a ListProperty;
   * the Property objects in the list are not copied before they
   * are added to the ListProperty object, so sitewners must be
   * aware of that.  CiString objects are wrapped in a CiStringProperty;
   * any other type causes an IllegalArgumentException.
   * @param list_
   * @return a ListProperty.
   */
  public static ListProperty convertListToListProperty(List list_)
     {
     return convertIteratorToListProperty(list_.iterator());
     }
     
  /**
   * Converts a Map of Property objects into a ListProperty;
   * the Property objects in the Map are not copied before they
   * are added to the ListProperty object, so sitewners must be
   * aware of that.  CiString objects are wrapped in a CiStringProperty;
   * any other type causes an IllegalArgumentException.
   * @param map_
   * @return a ListProperty.
   */
  public static ListProperty convertMapToListProperty(Map map_)
     {
     // Element order follows the map's value iteration order.
     return convertIteratorToListProperty(map_.values().iterator());
     }
   
  private static ListProperty convertIteratorToListProperty(Iterator it_)
     {
     ListProperty listProperty = new ListProperty();
     Object o = null;
     while (it_.hasNext())
        {
        o = it_.next();
        if (o instanceof Property)
           {
           // Properties are added as the same objects, not copies.
           listProperty.insert( (com.torrono.cms.fc.properties.Property)o);
           }
        else if (o instanceof CiString)
           {
           listProperty.insert(new CiStringProperty( (CiString)o));
           }
        else
           {
           throw new IllegalArgumentException("convertListToListProperty does not currently support objects of type " +
                                           o.getClass().getName());
           }
        }
     return listProperty;
     }

  public static void main(String[] args)
     {
     ListProperty lp = new ListProperty();
     PropertyCompare lcomp = new PropertyCompare()
        {
        public int compareTo(Property prop1_, Property prop2_)
           {
           // Plain String order, so "10000000" sorts before "11" and "2", and "10" before "2".
           return ((StringProperty)prop1_).getData().compareTo(((StringProperty)prop2_).getData());
           }
        };
    lp.insertInSortedOrder(new StringProperty("this"), lcomp);
    lp.insertInSortedOrder(new StringProperty("foo"), lcomp);
    lp.insertInSortedOrder(new StringProperty("one"), lcomp);
    lp.insertInSortedOrder(new StringProperty("teo"), lcomp);
    lp.insertInSortedOrder(new StringProperty("1"), lcomp);
    lp.insertInSortedOrder(new StringProperty("2"), lcomp);
    // The second "2" lands right before the first, since a tie returns the index of the equal
    // element.
    lp.insertInSortedOrder(new StringProperty("2"), lcomp);
    lp.insertInSortedOrder(new StringProperty("3"), lcomp);
    lp.insertInSortedOrder(new StringProperty("10"), lcomp);
    lp.insertInSortedOrder(new StringProperty("4"), lcomp);
    lp.insertInSortedOrder(new StringProperty("10000000"), lcomp);
    lp.insertInSortedOrder(new StringProperty("11"), lcomp);
    
    System.out.println("\ninsertInSortedOrder:");
    Enumeration enumeration = lp.elements();
    while(enumeration.hasMoreElements())   
       {
       System.out.println((enumeration.nextElement()));
       }

    lp.sort(lcomp);
    
    System.out.println("\nsort() method:");
    enumeration = lp.elements();
    while(enumeration.hasMoreElements())   
       {
       System.out.println((enumeration.nextElement()));
       }
    }
  }
