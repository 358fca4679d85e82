package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * class SearchArgument
 * This object specifies the arguments that are being sent to all search methods.
 */
public class SearchArgument
{

        public void setProfileCondition(String Condition)    { profileCondition = Condition; }

        public String getProfileCondition()                  { return profileCondition; }

        public void setFullTextCondition(String Condition) { fullTextCondition=Condition; }

        public String getFullTextCondition() { return fullTextCondition; }

        public void setWorkspaceCondition(String workspaceCondition) { this.workspaceCondition=workspaceCondition; }

        public String getWorkspaceCondition() { return workspaceCondition; }

    /**
     * Specifies whether items that match only the document, item,
     * or both should be returned.
     */
        public void setFullTextMatching(FullTextMatching Option) { fullTextMatching=Option; }

        /**
         * Specifies whether items that match only the document, item,
         * or both should be returned.
         */
        public FullTextMatching getFullTextMatching() { return fullTextMatching; }

        /**
         * Stores the caller's array itself, not a copy; later changes to its elements show through
         * getReturnedItems.
         */
        public void setReturnedItems(SearchReturnedItem[] ReturnedItems) {
                returnedItems = ReturnedItems;
        }

        /**
         * Collection of SearchReturnedItem's
         * Note: a copy is copied.
         */
        public void setReturnedItems1(Collection ReturnedItems) {
                // Copies the items into a fresh array sized from the collection. Every element
                // must be a SearchReturnedItem or the cast throws ClassCastException. An empty
                // collection gives an empty array, not null.
                SearchReturnedItem[] retItemsArray = new  SearchReturnedItem[ReturnedItems.size()];
                Iterator myIter = ReturnedItems.iterator();
                int i=0;
                while (myIter.hasNext()) {
                        retItemsArray[i++] = (SearchReturnedItem)myIter.next();
                }
                returnedItems = retItemsArray;
        }

        /**
         * Returns Collection of SearchReturnedItems
         */
        public Collection getReturnedItems1() {
                // returnedItems starts out null, so one of the setters must have run before this
                // is called. The Vector is a new copy, and changing it does not alter this
                // argument.
                Vector returnedItemsCol = new Vector(returnedItems.length);

                for (int i=0;i<returnedItems.length;i++) {
                        returnedItemsCol.addElement(returnedItems[i]);
                }

                return returnedItemsCol;
        }

        /**
         * Array of SearchReturnedItems
         */
        public SearchReturnedItem[] getReturnedItems() {
                // Returns the internal array; writing to its slots changes this argument.
                return returnedItems;
        }


    /**
     *&nbsp;&nbsp;setSearchParent: narrows search to a container rather than the entire library
     */
     public void setSearchParent(Container searchContainer) throws WorkteamException { searchParent=searchContainer; }

    /**
     *&nbsp;&nbsp;getSearchParent: narrows search to a container rather than the entire library
     */
     public Container getSearchParent() { return searchParent; }

    /**
     *&nbsp;&nbsp;setItemsToSkip: number of result items to skip
     */
     public void setItemsToSkip(Integer itemsToSkip) { this.itemsToSkip=itemsToSkip; }

    /**
     *&nbsp;&nbsp;getItemsToSkip: number of result items to skip
     */
     public Integer getItemsToSkip() { return itemsToSkip; }

    /**
     *&nbsp;&nbsp;setItemsToReturn: number of result items to return
     */
     public void setItemsToReturn(Integer itemToReturn) { this.itemsToReturn=itemToReturn; }

    /**
     *&nbsp;&nbsp;getItemsToReturn(): number of result items to return
     */
     public Integer getItemsToReturn() { return itemsToReturn; }

    /**
     *&nbsp;&nbsp;setMdaTypesToSearch: narrows search to certain mda types such as matter, profile, etc....
     */
     public void setMdaTypesToSearch(Collection mdaTypesToSearch1) { this.mdaTypesToSearch=mdaTypesToSearch1; }

    /**
     *&nbsp;&nbsp;getMdaTypesToSearch:  narrows search to certain mda types such as matter, profile, etc....
     */
     public Collection getMdaTypesToSearch() { return mdaTypesToSearch; }

    /**
     *&nbsp;&nbsp; setOrderBy :
     *<p> This is a string which specifies the expression used to determine the order in which the search result items are
     * to be returned.
     */

    public void setOrderBy( String OrderBy){
        this.orderBy = OrderBy;
    }

     /**
     *&nbsp;&nbsp; getOrderBy :
     *<p> This is a string which specifies the expression used to determine the order in which the search result items are
     * to be returned.
     */
    public String getOrderBy(){
        return orderBy;
    }

    /**
     *This function sets the order of the criteria about which you would like the results sorted.
     *The first element of the collection contains the primary sort key.
     */
    public void setOrderCriteria(Collection orderCriteria){
        // Keeps the caller's collection by reference. The first element is the primary sort key,
        // so the collection must keep its order; a List does.
        this.orderCriteria = orderCriteria;
    }


    /**
     *This function returns the order of the criteria about which you would like the results sorted.
     *The first element of the collection contains the primary sort key.
     */
    public Collection getOrderCriteria(){
        return orderCriteria;
    }

    /**
     *sets whether an Overflow occured or not.
     */
    public void setOverflow(boolean overflow){
    	// Only records the flag. Nothing in this class sets it, so it stays false until a caller
    	// does.
    	this.didOverflow = overflow;
    }

    /**
     *returns if an Overflow occured or not, returns true if it did and false if it did not.
     */
    public boolean getOverflow(){
    	return didOverflow;
    }


    /**
     *class OrderCriteriaItem
     */
    public static class OrderCriteriaItem{
        /** Private variables for storing values. */
        private String propertyName;
        private boolean isAscending;

        /**Constructor for this class takes the name of the Property to order
         * by and the order to order by*/
        public OrderCriteriaItem(String propertyName, boolean isAscending){
			this.propertyName = propertyName;
			this.isAscending = isAscending;
		}

        /**Returns the name of the Property to order by*/
        public String getPropertyName(){
			return this.propertyName;
		}

        /**Returns the order to order by*/
        public boolean getIsAscending(){
			return isAscending;
		}

        public boolean equals (Object arg) {

			// Equal only when both the property name and the sort direction match.
			if (arg instanceof OrderCriteriaItem) {
				OrderCriteriaItem oc = (OrderCriteriaItem)arg;
				if (    oc.getPropertyName().equals( this.getPropertyName() ) &&
					    oc.getIsAscending() == this.getIsAscending()
				 ) {
					return true;
				} else {
					return false; }
			} else {
				return false;
			}
        } // end equals

        public int hashCode() {
			return (propertyName == null ? 0 : propertyName.hashCode()) * 31 + (isAscending ? 1 : 0);
        } // end hashCode
    } // end OrderCriteriaItem class

    /**
     *class SearchReturnedItem
     */
    public static class SearchReturnedItem
        {

                /**
                 * The no-arg form leaves itemType and propertyTypes null; set propertyTypes before
                 * calling getPropertyTypes1, which reads its length.
                 */
                public SearchReturnedItem() {}

                /**
                 * Constructor
                 */
                public SearchReturnedItem(Class itemType1,String[] propertyTypes1) {
                        itemType = itemType1;
                        propertyTypes = propertyTypes1;
                }

                /**
                 * Constructor that also takes a profile condition
                 */
                public SearchReturnedItem(Class itemType1,String[] propertyTypes1,String profileCondition1) {
			itemType = itemType1;
			propertyTypes = propertyTypes1;
			profileCondition = profileCondition1;
                 }

                /**
                 * returns profile condition
                 */
                public String getProfileCondition() { return profileCondition; }
                public void   setProfileCondition(String profileCondition1)  { profileCondition=profileCondition1; }

                /**
                 * WorkData, Task, Matter, etc...
                 */
                public Class getItemType() { return itemType; }

                /**
                 * Names of properties of item to return in search
                 */
                public String[] getPropertyTypes() { return propertyTypes; }
                public void setItemType(Class itemType1) { itemType=itemType1; }
                public void setPropertyTypes(String[] propertyTypes1) { propertyTypes=propertyTypes1; }

                public Collection getPropertyTypes1() {

                        // Requires propertyTypes to be set. It returns a new Vector, so edits to
                        // it do not reach this item.
                        Vector propertyTypesCol = new Vector(propertyTypes.length);
                        for (int i=0;i<propertyTypes.length;i++) {
                                propertyTypesCol.addElement(propertyTypes[i]);
                        }
                        return(propertyTypesCol);
                }

                public void setPropertyTypes1(Collection propertyTypes1){

                        // Copies the collection into a new String array; a non-String element
                        // throws ClassCastException. An empty collection gives an empty array.
                        String[] propertyTypesArray = new String[propertyTypes1.size()];
                        Iterator myIter = propertyTypes1.iterator();
                        int i=0;
                        while (myIter.hasNext()) {
                                propertyTypesArray[i++] = (String)myIter.next();
                        }
                        propertyTypes = propertyTypesArray;
                }


                private Class itemType; //e.g. WorkData
                private String[] propertyTypes;
                private String profileCondition;
  }

   /**
     *class FullTextMatching
     * Specifies whether items that match only the document, item,
     * or both should be returned.
     */
    public static class FullTextMatching
        {
                /**
                 * The package-private no-arg form leaves type at 0, which matches none of
                 * DOCUMENT_ONLY (1), METADATA_ONLY (2) or DOCUMENT_AND_METADATA (3).
                 */
                FullTextMatching() {}

                /**
                 * Constructor
                 */
                public FullTextMatching(int type1) {
                        type = type1;
                }

                public int getType() { return(type); }

                /**
                 * Overloading 'equals' of object class for comparing 2 FullTextMatch objects
                 */
                public boolean equals(Object o) {

                        // Equality is by type code alone; hashCode returns that same code, so
                        // equal options hash alike.
                        FullTextMatching cmpOption = (FullTextMatching)o;

                        return(this.getType() == cmpOption.getType());
                }//end equals overloading


                public int hashCode() {
                        return(type);
                } // end hashCode

                /*
                 * Allowed FullTextMatch Objects
                 */
                public static final FullTextMatching DOCUMENT_ONLY           = new FullTextMatching(1);
                public static final FullTextMatching METADATA_ONLY           = new FullTextMatching(2);
                public static final FullTextMatching DOCUMENT_AND_METADATA   = new FullTextMatching(3);

                private int type;
        }


        /**
         * Defaults are empty condition strings and orderBy, no parent container, skip 0 and return
         * 0 items, DOCUMENT_ONLY matching, and empty mda-type and order lists. SearchExecuter's
         * documentation asks for skip 0 and return -1 to page through all results.
         */
        private String profileCondition = "";
        private String fullTextCondition = "";
        private String workspaceCondition = "";
        private String orderBy = "";
        private boolean didOverflow = false;
        private Container searchParent = null;
        private SearchReturnedItem[] returnedItems = null;
        private Integer itemsToSkip = new Integer(0);
        private Integer itemsToReturn = new Integer(0);
        private Collection mdaTypesToSearch = new Vector();   // WorkData, matched, etc...
        private FullTextMatching fullTextMatching = FullTextMatching.DOCUMENT_ONLY;
        private Collection orderCriteria = new Vector();
}
