package com.torrono.cms.fc.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.collections.SequencedHashMap;

/**
 * A <code>MultiLruMap</code> is an LRUMap, which means it is a
 * <em>least recently used</em> cache.  It is similar to a LinkedHashMap, but with the ability to
 * set the maximum size of the map as well as other methods
 * to move an item to the back of the queue, take the least recently used (LRU) and 
 * removing it automatically.  Each key can hold several values.
 * This class is not  synchronized.
 */
public class MultiLRUMap extends SequencedHashMap {

    /** The collection of values for the <code>MultiMap</code> */
    private transient Collection m_values = null;

    /** The total number of values in this map */
    private transient int m_size = 0;

    /** The maximum size of the map */
    private int m_maximumSize = 0;
    
    /**
     * With no maximum (0), put never evicts. New keys go to the end of the key sequence, and a
     * key's list is created on its first put.
     */
    public MultiLRUMap() {
        super();
    }

    /**
     * maxSize also sizes the backing map; the maximum counts values across all keys, not keys.
     */
    public MultiLRUMap(int maxSize) {
        super(maxSize);
        m_maximumSize = maxSize;
    }

    /**
     * Self-check: each round puts keys 1 to 10 twice, expects 20 values, then expects removeLRU to
     * return 1, 1, 2, 2, up to 10, 10. The outer loop has no exit.
     */
    public static void main(String[] args) {
        MultiLRUMap lruMap = new MultiLRUMap();
        for (int i = 0; i < 10; i++) {
            Object value = new Integer(i + 1);
            System.out.println("Adding " + value);
            lruMap.put(value, value);
            System.out.println("Size of map after add is " + lruMap.size());
            System.out.println("Adding " + value);
            lruMap.put(value, value);
            System.out.println("Size of map after add is " + lruMap.size());

        }

        Iterator it = lruMap.values().iterator();
        while (it.hasNext()) {
            Integer integer = (Integer) it.next();
            System.out.println(integer);
        }
        lruMap.remove(new Integer(9));
        lruMap.remove(new Integer(10));
        // The int overload removes by flat position across all value lists, unlike remove(new
        // Integer(9)) above, which removes the last value stored under key 9.
        lruMap.remove(1);
        while (lruMap.size() > 0) {
            Integer integer = (Integer) lruMap.remove(0);
            System.out.println(integer);
        }

        for (int loopCnt = 0;;) {
            if (lruMap.size() != 0) {
                lruMap.removeLRU();
                continue;
            }

            loopCnt++;
            System.out.println("trying loop: " + loopCnt);

            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            for (int i = 0; i < 10; i++) {
                Object value = new Integer(i + 1);

                for (int j = 0; j < 2; j++) {
                    lruMap.put(value, value);
                }
            }

            Iterator i = lruMap.values().iterator();

            while (i.hasNext()) {
                Integer integer = (Integer) i.next();
            }

            if (lruMap.size() != 20) {
                throw new IllegalStateException("LruMap is of size: " + lruMap.size() + ", expected size of: " + 20);
            }

            for (int i3 = 0; i3 < 10; i3++) {
                Integer curValue = new Integer(i3 + 1);

                for (int j = 0; j < 2; j++) {
                    Map.Entry entry = lruMap.removeLRU();

                    if (!entry.getValue().equals(curValue)) {
                        throw new IllegalStateException("Current LRU: " + entry.getValue()
                                + " is not equal to expected value: " + curValue);
                    }
                }
            }
            
        }
    }// main()

    /**
     * Counts values, not keys: two puts under one key give 2.
     */
    public int size() {
        return m_size;
    }

    /**
     * Get the maximum size of this <code>Map</code>.
     * @return the maximum size
     */
    public int getMaximumSize() {
        return m_maximumSize;
    }

    /**
     * Adds a value to the list of values for the key, removing the LRU
     * value first if the map has reached its maximum size.
     */
    public Object put(Object key, Object value) {
        boolean results = false;
        int maxSize = getMaximumSize();
        int mapSize = size();

        // Evicts before adding, so with a positive maximum the size never passes it: a maximum of
        // 3 at size 3 drops one value and then adds, staying at 3.
        if ((maxSize > 0) && (mapSize >= maxSize)) {
            removeLRU();
        }

        // super.get avoids the overridden get, which would remove and re-put the value.
        List list = (List) super.get(key);
        if (list == null) {
            list = createList();
            super.put(key, list);
        }
        results = list.add(value);
        m_size++;
        // LinkedList.add always returns true, so the added value is returned.
        return (results) ? value : null;
    }

    /**
     * Returns the last value stored for a key, or null if the
     * key does not exist. The value is removed and put again, which
     * marks it as recently used.
     * @param key
     *            - key for the map entry you want to retrieve.
     * @return the value for the key, or null if key does not exist.
     */
    public Object get(Object key) {
        if (!super.containsKey(key)) {
            return null;
        }

        // Removes the key's last value and appends it again to the same list. If it was the only
        // value, the key is dropped and re-added at the end of the key order. remove lowers the
        // size first, so this put does not evict.
        Object value = remove(key);
        put(key, value);
        return value;
    }    

    /**
     * Removes by position counted across all value lists in key order: with lists [a,b] and [c],
     * index 2 becomes local index 0 of the second list and removes c. An index past the total
     * returns null.
     */
    public Object remove(int index) {
        int curSize = 0;
        int prevSize = 0;
        int listIndex = 0;
        Iterator it = super.values().iterator();

        while (it.hasNext()) {
            prevSize = curSize;
            List valuesForKey = (List) it.next();
            curSize += valuesForKey.size();
            if (index <= curSize - 1) {
                // try to remove this item. If it is null,
                // this method returns null
                index = index - prevSize;
                Object removedValue = valuesForKey.remove(index);
                m_size--;

                if (valuesForKey.isEmpty()) {
                    // SequencedHashMap.get(int) yields the key at that position, so an emptied
                    // list takes its key with it. The method returns right away, so the values
                    // iterator is not used after this change.
                    super.remove(super.get(listIndex));
                }
                return removedValue;
            }
            listIndex++;
        }
        return null;
    }

    /**
     * Takes the newest value of the key, at the end of its list, and drops the key when its list
     * empties.
     */
    public Object remove(Object key) {
        List valuesForKey = (List) super.get(key);
        if (valuesForKey == null) {
            return null;
        }
        Object removedValue = valuesForKey.remove(valuesForKey.size() - 1);
        m_size--;
        if (valuesForKey.isEmpty()) {
            super.remove(key);
        }
        return removedValue;
    }

    public boolean remove(Object key, Object item) {
        List valuesForKey = (List) super.get(key);
        if (valuesForKey == null) {
            return false;
        }
        boolean removedValue = valuesForKey.remove(item);
        if (removedValue) {
            m_size--;
        }
        if (valuesForKey.isEmpty()) {
            super.remove(key);
        }
        return removedValue;
    }

    public void clear() {
        Set pairs = super.entrySet();
        Iterator pairsIterator = pairs.iterator();
        while (pairsIterator.hasNext()) {
            Map.Entry keyValuePair = (Map.Entry) pairsIterator.next();
            List coll = (List) keyValuePair.getValue();
            // Empties each value list before dropping the keys, so references to those lists held
            // elsewhere also see them empty.
            coll.clear();
        }
        super.clear();
        m_size = 0;
    }

    /**
     * Gets a collection view of the values contained in this map.
     * <p>
     * Remove is supported on this collection, but not add.
     * @return the values views for this map
     */
    public Collection values() {
        Collection vs = m_values;
        // Built once and cached; it wraps the live values view of the backing map, so it reflects
        // later changes.
        return (vs != null ? vs : (m_values = new Values(this, super.values())));
    }

    /**
     * <code>Collection</code> view of the values
     * for a <code>MultiLRUMap</code>
     */
    private static class Values extends AbstractCollection {

        Collection collection = null;

        private final MultiLRUMap owner;

        /**
         * Constructor.     
         * @param owner the outer class
         * @param collection the value lists of the owner
         */
        public Values(MultiLRUMap owner, Collection collection) {
            this.owner = owner;
            this.collection = collection;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.Collection#iterator()
         */
        public Iterator iterator() {
            // ValueIterator is an inner class, so the static Values creates it through its owner
            // map.
            return owner.new ValueIterator(collection.iterator());
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.Collection#size()
         */
        public int size() {
            // Counts by walking every value, so it takes time linear in the number of values.
            int compt = 0;
            for (Iterator it = iterator(); it.hasNext();) {
                it.next();
                compt++;
            }
            return compt;
        }
        
        public void clear() {
            owner.clear();
        }
    }

    /**
     * Iterates over all values of all value lists.
     */
    private class ValueIterator implements Iterator {
        private Iterator backedIterator;

        private Iterator tempIterator;

        private Collection tempCollection;

        private ValueIterator(Iterator it) {
            backedIterator = it;
        }

        private boolean searchNextIterator() {
            // Skips empty lists and exhausted iterators until a list with a next value is found;
            // hasNext and next both advance this way.
            while (!(tempIterator != null && tempIterator.hasNext())) {
                if (!backedIterator.hasNext()) {
                    return false;
                }
                tempCollection = (Collection) backedIterator.next();
                tempIterator = tempCollection.iterator();
            }
            return true;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.Iterator#hasNext()
         */
        public boolean hasNext() {
            return searchNextIterator();
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.Iterator#next()
         */
        public Object next() {
            if (!searchNextIterator()) {
                throw new NoSuchElementException();
            }
            return tempIterator.next();
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.Iterator#remove()
         */
        public void remove() {
            if (tempIterator == null) {
                throw new IllegalStateException();
            }
            tempIterator.remove();
            m_size--;
            if (tempCollection.isEmpty()) {
                backedIterator.remove();
            }
        }

    }

    /**
     * Checks whether any key holds the given value.
     * @return true if the value is contained in this map
     */
    public boolean containsValue(Object value) {
        Set pairs = super.entrySet();

        if (pairs == null) {
            return false;
        }
        Iterator pairsIterator = pairs.iterator();
        while (pairsIterator.hasNext()) {
            Map.Entry keyValuePair = (Map.Entry) pairsIterator.next();
            Collection coll = (Collection) keyValuePair.getValue();
            if (coll.contains(value)) {
                return true;
            }
        }
        return false;
    }

    private List createList() {
        // LinkedList keeps removal at the head (removeLRU) and at the tail (remove(key)) cheap.
        return new LinkedList<>();
    }

    /**
     * Removes the least recently used (LRU) item from the map.
     * @return the item that was removed from the map, or
     *         null if the map was empty.
     */
    public Map.Entry removeLRU() {

        // The first key in sequence is the oldest, and the first value in its list is the oldest
        // under it. On an empty map the first value is null and nothing is removed.
        Object key = getFirstKey();
        List valuesForKey = (List) getFirstValue();
        if (valuesForKey == null) {
            return null;
        }
        Object value = valuesForKey.remove(0);
        m_size--;
        if (valuesForKey.isEmpty()) {
            super.remove(key);
        }
        // The hook runs after the map is updated, so an override sees the map without this value.
        processRemovedLRU(key, value);
        return new LRUEntry(key, value);

    }

    /**
     * Returns the LRU but does NOT remove it from this list.
     */
    public Map.Entry getLRU() {
        Object key = getFirstKey();
        List valuesForKey = (List) getFirstValue();
        if (valuesForKey == null) {
            return null;
        }
        // Only peeks; order and size stay unchanged.
        Object value = valuesForKey.get(0);
        return new LRUEntry(key, value);
    }

    /**
     * Does nothing; designed for subclases to override. Subclass only need
     * override this method if it needs to perform an operation when the LRU
     * is removed.
     * 
     * @param key - the key of the removed value
     * @param value - the value that was removed.
     */
    protected void processRemovedLRU(Object key, Object value) {
    }

    /**
     * Deserialize the map.
     * <p>
     * On JDK 1.2 and 1.3 each value list is replaced by its first element.
     */
    private void readObject(ObjectInputStream s) throws IOException,
                    ClassNotFoundException {
        s.defaultReadObject();

        // If the property cannot be read, "1.2" remains and the lists are collapsed.
        String varStr = "1.2";
        try {
            varStr = System.getProperty("java.version");
        } catch (SecurityException ex) {
            // we can't read this property, assume an old JDK
        }
        if ((varStr.startsWith("1.2") || varStr.startsWith("1.3"))) {
            Iterator iterator = super.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Puts under an existing key, replacing each list with its first element.
                super.put(entry.getKey(), ((Collection) entry.getValue()).iterator().next());
            }
        }
    }

}
