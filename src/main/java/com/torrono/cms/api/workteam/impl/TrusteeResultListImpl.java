/*
 * Presents trustees as a read-only Collection drawn from one of three sources: an array of JOM
 * Trustee objects, a JOM TrusteeResults object, or a collection of trustee SIDs. Each constructor
 * sets just one of the three source fields. size() and the inner iterator test them in the same
 * order (array, then results, then SIDs), so the count and the iteration always agree. The
 * iterator turns each entry into an API trustee as it is reached. contains, the mutators, equals
 * and hashCode all throw UnsupportedOperationException.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.TrusteeResultList;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;

import java.util.Collection;
import java.util.Iterator;

class TrusteeResultListImpl implements TrusteeResultList {
    /**
     * Source field set only by the array constructor; it has priority over the other two sources.
     */
    private Trustee[] myTrusteeArray;
    private TrusteeResults myTrusteeResults;
    private Library myLibrary;
    private Context myContext;
    private boolean myDidOverFlow;
    /**
     * Package-private source of Integer trustee SIDs, set only by the SID constructor; the
     * iterator resolves each SID through the library.
     */
    Collection myTrusteeSIDs;
    private static final String PROPERTY_CLASS = "BASE::DIT_CLASS";
    
    //from JOM
    public TrusteeResultListImpl(Context context, Trustee[] jomTrustees, boolean didOverflow) {
        myTrusteeArray = jomTrustees;
        myContext = context;
        // The library is kept for the SID source, where it is cast to LibraryImpl to look up each
        // trustee.
        myLibrary = context.getItLibrary();
        myDidOverFlow = didOverflow;
    }
    
    //from JOM
    public TrusteeResultListImpl(Context context, TrusteeResults trusteeResults, boolean didOverflow) {
        myTrusteeResults = trusteeResults;
        myContext = context;
        myLibrary = context.getItLibrary();     
        myDidOverFlow = didOverflow;
    }
    
    //from JOM    
    public TrusteeResultListImpl(Context context, TrusteeResults trusteeResults) {
        myTrusteeResults = trusteeResults;
        myContext = context;
        myLibrary = context.getItLibrary();     
        // Here the overflow flag is taken from the results object rather than passed in by the
        // caller.
        myDidOverFlow = myTrusteeResults.didOverflow();
    }
    
    //from a collection of trustee SIDs
    public TrusteeResultListImpl(Context context, Collection trusteeSIDs) {
        myTrusteeSIDs = trusteeSIDs;
        myContext = context;
        myLibrary = context.getItLibrary();     
        // A list built from known SIDs never reports overflow.
        myDidOverFlow = false;
    }
    
    /**
     * index tracks the position for the array and results sources; sidIterator is used only for
     * the SID source.
     */
    class ItTrusteeIteratorImpl implements Iterator {
        private int index;
        private Iterator sidIterator;
        
        ItTrusteeIteratorImpl() {
            if (myTrusteeSIDs != null) {
                sidIterator = myTrusteeSIDs.iterator();
            }
        }
        
        public boolean hasNext() {
            if (myTrusteeArray != null) {
                // hasNext is bounded by size(), but next() does not check it. Past the end, the
                // array branch throws ArrayIndexOutOfBoundsException.
                return index < TrusteeResultListImpl.this.size();
            } else if (myTrusteeResults != null) {
                return index < TrusteeResultListImpl.this.size();
            } else {
                return sidIterator.hasNext();
            }
        }

        public Object next() {
            try {
                if (myTrusteeArray != null) {
                    // Post-increment: the trustee at the current index is read, then index moves
                    // on to the next one.
                    Trustee nextTrustee = myTrusteeArray[index++];
                    return TrusteeImpl.getItTrustee(myContext, nextTrustee);
                } else if (myTrusteeResults != null) {
                    Trustee nextTrustee = myTrusteeResults.trusteeAt(index++);
                    return TrusteeImpl.getItTrustee(myContext, nextTrustee);                  
                } else {
                    // The SID collection must hold Integers, or this cast throws
                    // ClassCastException.
                    Integer trusteeSID = (Integer) sidIterator.next();
                    Trustee nextTrustee = null;
                    LibraryImpl libImpl = (LibraryImpl) myLibrary;
                    // The cast requires the context's library to be a LibraryImpl; each call does
                    // one trustee lookup.
                    return libImpl.getTrustee(trusteeSID);
                }
            } catch (WorkteamException e) {
                // A failed conversion is reported to the caller with its cause.
                throw new RuntimeException(e);
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    };

    public boolean didOverFlow() {      
        return myDidOverFlow;
    }

    public int size() {
        // Same source order as the iterator, so isEmpty and toArray size their work to match
        // iteration.
        if (myTrusteeArray != null) {
            return myTrusteeArray.length; 
        } else if (myTrusteeResults != null) {
            return myTrusteeResults.size();
        } else {
            return myTrusteeSIDs.size();
        }
    }

    public boolean isEmpty() {
        if (size() == 0) {
            return true;
        }
        return false;
    }

    public Iterator iterator() {
        return new ItTrusteeIteratorImpl();
    }

    public boolean contains(Object o) {
        throw new java.lang.UnsupportedOperationException();
    }

    public Object[] toArray() {
        // Allocates an API Trustee array of exactly size() elements, so the fill below never
        // overruns it.
        return toArray(new com.torrono.cms.api.workteam.Trustee[size()]);
    }

    /**
     * Fills the given array in place and never allocates. An array shorter than size() throws
     * ArrayIndexOutOfBoundsException, and a failed lookup ends the fill with an unchecked exception.
     */
    public Object[] toArray(Object[] array) {
        int i = 0;
        for (Iterator iter = iterator(); iter.hasNext(); ) {
            array[i++] = (com.torrono.cms.api.workteam.Trustee) iter.next();
        }
        return array;
    }

    public boolean add(Object o) {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean remove(Object o) {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean containsAll(Collection c) {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean addAll(Collection c) {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean removeAll(Collection c) {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean retainAll(Collection c) {
        throw new java.lang.UnsupportedOperationException();
    }

    public void clear() {
       throw new java.lang.UnsupportedOperationException();
    }

    /**
     * Because equals and hashCode throw, instances cannot be compared or stored in hash-based
     * collections.
     */
    public boolean equals(Object o) {
        throw new java.lang.UnsupportedOperationException();
    }

    public int hashCode() {
        throw new java.lang.UnsupportedOperationException();
    }

   
}
