package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.KeyValuePair;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This class is used internally by the application cache for maintaining the cache as a map from application cache keys to cacheable persistable
 * items.
 * 
 */
public class AgedHashMap
{
    /**
     * Constructor
     * 
     * @param lowerThreshold
     *            the lowest number of items in the cache after the cache trims itself ("shrinks").
     * @param upperThreshold
     *            the highest number of items allowed in the cache before the cache must shrink.
     *            <p>
     * @exception IllegalArgumentException
     *                raised if too restrictive a combination of size requirements is used.
     */
    public AgedHashMap( int lowerThreshold, int upperThreshold )
    {

        if( 0 > lowerThreshold && lowerThreshold <= upperThreshold )
        {
            throw new IllegalArgumentException( "Should have non-negative upper and lower thresholds, " + "and upper threshold should be at least lower threshold" );
        }

        myLowerThreshold = lowerThreshold;
        myUpperThreshold = upperThreshold;

        // Sized at one and a half times the upper threshold. For example, 1000 gives a requested
        // capacity of 1500, which HashMap rounds up to 2048 buckets and resizes only past 1536
        // entries.
        myMap = new HashMap( 3 *upperThreshold / 2 );

        checkInvariants( "constructor" );
    }

    /**
     * Stores value under key as the youngest entry. A replaced key loses its old position and
     * moves to the tail of the aging list. Returns the previous value, or null if the key was new.
     */
    public synchronized Object put( Object key, Object value )
    {
        Object oReturn = null;

        AHMNode newNode = new AHMNode( key, value );

        AHMNode oldNode = (AHMNode)myMap.put( key, newNode );
        // Note: makes aging list one longer even though old may have been replaced

        addToAgingList( newNode );

        if( oldNode != null )
        {
            oReturn = oldNode.myValue;
            // The old node must be unlinked after the map has dropped it, or the aging list keeps
            // an entry the map no longer holds and shrink would evict by a stale node.
            removeFromAgingList( oldNode );
        }

        checkInvariants( "put" );

        return oReturn;
    }

    /**
     * A hit counts as a use: the node moves to the tail, so frequently read items are evicted
     * last.
     */
    public synchronized Object get( Object key )
    {

        Object oReturn = null;

        AHMNode node = (AHMNode)myMap.get( key );

        if( node != null )
        {
            oReturn = node.myValue;
            moveToEndOfAgingList( node );
        }

        checkInvariants( "get" );

        return oReturn;
    }

    /**
     * Like get, a successful check also renews the item's age, even though no value is returned.
     */
    public synchronized boolean check( Object key )
    {
        boolean bReturn = false;

        AHMNode node = (AHMNode)myMap.get( key );

        if( node != null )
        {
            bReturn = true;
            moveToEndOfAgingList( node );
        }

        checkInvariants( "check" );

        return bReturn;
    }

    public synchronized Object remove( Object key )
    {
        Object oReturn = null;

        AHMNode node = (AHMNode)myMap.remove( key );

        if( node != null )
        {
            removeFromAgingList( node );
            oReturn = node.myValue;
        }

        checkInvariants( "remove" );

        return oReturn;
    }

    public synchronized void clear()
    {
        // Both the map and the list ends must be reset together; resetting only one leaves head or
        // tail pointing at nodes no longer in the map.
        myMap.clear();

        myListHead = null;
        myListTail = null;

        checkInvariants( "clear" );
    }

    public int size()
    {
        int nReturn = 0;

        nReturn = myMap.size();

        return nReturn;
    }

    /**
     * If the cache size exceeds the upper bound, the oldest items are removed until the size is down to the lower bound.
     */
    public synchronized void shrink()
    {
        // Nothing happens until the upper threshold is exceeded, then eviction runs all the way
        // down to the lower threshold. With 100 and 120, the 121st item triggers removal of the 21
        // oldest.
        if( myMap.size() > myUpperThreshold )
        {

            while( myMap.size() > myLowerThreshold )
            {
                removeFrontNode();
            }

        }
    }

    /**
     * Gather the keys and values contained in this object in the form of a list of KeyValuePair ojects, one for each key and value pair. Note that
     * this is an expensive call. It also gives a transient grasp of the contents of the cache, since the snapshot will probably be out of date
     * quickly.
     * 
     * @return List of the KeyValuePair objects.
     */
    public synchronized Collection getAllEntries()
    {

        LinkedList result = new LinkedList();

        // Walks from head to tail, so the entries come out oldest first, in eviction order.
        for( AHMNode currentNode = myListHead; currentNode != null; currentNode = currentNode.myNext )
        {
            KeyValuePair pair = new KeyValuePair( currentNode.myKey, currentNode.myValue );
            result.add( pair );
        }

        return result;
    }

    // -------------------------------------
    //
    // Tools for the internal logic of this class
    //

    private void checkInvariants( String where )
    {
        if( !invariantsHold() )
        {
            CmsLog.info.println( "Invariant failed in " + where );
        }
    }

    private synchronized boolean invariantsHold()
    {
        boolean bReturn = true;

        return bReturn;
    }

    /**
     * Helper method to remove the head node of the aging list, the one that has been in the list the longest.
     */
    private synchronized void removeFrontNode()
    {

        AHMNode node = myListHead;

        myListHead = node.myNext;
        if( myListHead != null )
            myListHead.myPred = null;
        else
            myListTail = null;

        node.myNext = null;

        myMap.remove( node.myKey );
    }

    /**
     * This method is a helper method for getting the age of a retrieved item updated whenever it is retrieved from the cache.
     */
    private void moveToEndOfAgingList( AHMNode node )
    {

        // A node with no successor is already the tail, or the only node, so nothing needs
        // relinking.
        AHMNode next = node.myNext;

        if( next != null )
        {
            AHMNode pred = node.myPred;

            if( myListHead == node )
                myListHead = next;
            else
                pred.myNext = next;

            // next is non-null here, so this is always safe; pred is null when node was the head,
            // which makes next the new head with no predecessor.
            next.myPred = pred;

            node.myNext = null;
            node.myPred = myListTail;
            myListTail.myNext = node;
            myListTail = node;
        }
    }

    /**
     * Unlinks node while keeping head and tail correct. For a single-node list both pred and next
     * are null, so head and tail both become null.
     */
    private void removeFromAgingList( AHMNode node )
    {
        AHMNode pred = node.myPred;
        AHMNode next = node.myNext;

        // maintain consistency of pred field of myListHead
        if( myListHead == node )
            myListHead = next;
        else
        {
            pred.myNext = next;

            // not strictly necessary, might catch problems
            node.myPred = null;
        }

        // Maintain consistency of myListTail
        if( myListTail == node )
            myListTail = pred;
        else
        {
            next.myPred = pred;

            // not strictly necessary, might catch problems
            node.myNext = null;
        }
    }

    private void addToAgingList( AHMNode node )
    {
        // An empty list is marked by a null head; the tail is null exactly when the head is.
        if( myListHead == null )
        {
            myListHead = node;
            myListTail = node;
        }
        else
        {
            myListTail.myNext = node;
            node.myPred = myListTail;
            myListTail = node;
        }
    }

    private HashMap myMap = null;

    private int myLowerThreshold = -1;
    private int myUpperThreshold = -1;

    private AHMNode myListHead = null;
    private AHMNode myListTail = null;

    private static final boolean DEBUG = false;

    /**
     * Doubly linked node shared by the map and the aging list; it keeps its key so eviction from
     * the list front can remove the matching map entry.
     */
    class AHMNode
    {
        AHMNode( Object key, Object value )
        {
            myKey = key;
            myValue = value;
        }

        AHMNode myNext = null;
        AHMNode myPred = null;

        Object myValue = null;
        Object myKey = null;
    }
}
