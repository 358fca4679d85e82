package com.torrono.cms.t2.jom.ifc;

import java.lang.reflect.Array;

/**
 * Search argument whose search order is given by property names; holds a
 * condition, a full-text condition, the properties to return and the number
 * of items to skip and to return.
 * 
 */
public class SearchArgumentOrderByPropertyName
  {
    /**
     * This class does not extend SearchArgBase. It keeps its own copies of the defaults and
     * helpers, so a change to one class is not picked up by the other.
     */
    public SearchArgumentOrderByPropertyName() { }

    /**
     * Prefills every property SID of the description as a return property. A null typeDescription
     * throws NullPointerException.
     */
    public SearchArgumentOrderByPropertyName(TypeDescription typeDescription) {
          // Get the properties from the passed in TypeDescription and set it.
          addAllPropertiesFrom(typeDescription);
      }

      /**
       * Return properties stay null, meaning all properties.
       */
      public SearchArgumentOrderByPropertyName(String condition_) {
          myCondition = condition_;
      }

      public SearchArgumentOrderByPropertyName(String condition_, TypeDescription typeDescription) {
          myCondition = condition_;

          addAllPropertiesFrom(typeDescription);
      }

      /**
       * Sets the condition.
       * <p>
       * For example, type,<code> $document</code>, length; <code>$document
       * like "maxcms%"</code> or the Content should be a certain value.
       * </p>
       *
       * @param condition_
       *            Quote compliant ASCII character string supplying a condition
       *            like: DocumentName LIKE '%66kkk' the valid values for this
       *            parameter include the grammar for logical expressions. We
       *            intentionally have not documented them here as we believe
       *            that the needed information is quite complex and is in a
       *            continued state of change.
       */
      public void setCondition(String condition_) {
          myCondition = condition_;
      }

	/**
	 * Sets the full-text condition string.
	 * 
	 * @param condition_
	 *            String representing the full text condition to set.
	 */
	public void setFullTextCondition(String condition_)
	{
		myFullTextCondition = condition_;
	}

	/**
	 * Gets the condition string.
	 * 
	 * @return String representing the current condition string.
	 */
	public String getCondition()
	{
		return myCondition;
	}
	
	/**
	 * Gets the full-text condition string.
	 * 
	 * @return String representing the full-text condition.
	 */
	public String getFullTextCondition()
	{
		return myFullTextCondition;
	}

        /**
         * Replaces the list rather than merging, in getAllPropertyDescriptions order. An empty
         * description gives an empty array, not the null all-properties default.
         */
        private void addAllPropertiesFrom(TypeDescription td_) {
          PropertyDescription[] pda = td_.getAllPropertyDescriptions();
          myReturnPropertySIDs = new Long[pda.length];
          for (int i=0; i < pda.length; i++){
              PropertyDescription pd = pda[i];
              myReturnPropertySIDs[i] = pd.getSID();
          }
      }

      /**
       * Sets the properties to return.
       *
       * @param returnProperties_ A list of property sids where each
       * sid is a Long.
       */
      public void setReturnProperties( Long[] returnProperties_ )
      {
          setReturnPropertiesPrivate(returnProperties_);
      }

      /**
       * Sets the properties to return.
       *
       * @param returnProperties_ A list of property sids where each
       * sid is a Long.
       */
      public void setReturnProperties( Object [] returnProperties_ )
      {
          // Checks every element before storing anything. A null element is rejected, and a null
          // array throws NullPointerException.
          for (int i=0; i < returnProperties_.length; i++) {
              Object element= returnProperties_[i];
              if (!(element instanceof Long)) {
                  throw new IllegalArgumentException("properties must be instances of Long");
              }
          }
          setReturnPropertiesPrivate(returnProperties_);
      }

      /**
       * Sets the sort sequence to be used. Sorting can be done on any
       * property. This behaviour can be modified by restricting the set
       * of propties that is returned.
       */
      public void setSearchOrder(SearchOrderByPropertyName[] searchOrder_)
      {
           // Stores the caller's array itself, unlike setReturnProperties, which copies. Later
           // edits to that array change this order. Null restores the default.
           mySearchOrder= searchOrder_;
      }

      /**
       * Sets the number of items to skip.
       * <p>
       * Consider the following alternatives:<br>
       * <ul><li>Use <code>getAccessTypes</code> to specify incremental access to Content.</li>
       * <li>Use a Folder object backing up Content objects.</li></ul>
       * </p>
       * @param itemsToSkip_ The number of items to skip. The number
       * specifies the number of items that are skipped in the result
       * set in GRAMMAR order.
       */
      public void setItemsToSkip(int itemsToSkip_)
      {
          // No range check; the value is stored as given.
          myRowsToSkip= itemsToSkip_;
      }

      /**
       * Sets the number of items to return.
       *
       * @param itemsToReturn_ the number of items to return. Zero (0)
       * means that all are returned. This is the default.
       */
      public void setItemsToReturn(int itemsToReturn_)
      {
          // Zero, the default, means return all items.
          myRowsToReturn= itemsToReturn_;
      }

      /**
       * Gets the settings for returning properties.
       *
       * @return array of SIDs.  The result set represented
       * by the <code>FolderResults</code> enclosing block will
       * in general contain only those properties which are
       * specified in this setting.
       */
      public Long[] getAllReturnProperties()
      {
          // Returns the stored array, not a copy; null means all properties.
          return myReturnPropertySIDs;
      }

      /**
       * Gets the settings for retrieving content.
       *
       * @return array of SearchOrder.  The result set represented
       * by the <code>FolderResults</code> enclosing block will
       * in general contain only those properties which are
       * specified in this setting.
       */
      public SearchOrderByPropertyName[] getSearchOrder()
      {
          // Returns the same array that was passed to setSearchOrder.
          return mySearchOrder;
      }

      public int getItemsToSkip() { return myRowsToSkip; }

      public int getItemsToReturn() { return myRowsToReturn; }

      //  --------------- private methods ------------------------

      /**
       * Helper function that sets the properties to return either from
       * a Long[] or an Object[].
       *
       * @param argArray_ The array or arrays
       */
      private void setReturnPropertiesPrivate(Object argArray_)
      {
          // Copies into a new Long[]. For an Object[] the cast cannot fail, because each element
          // was checked first. Null restores the default.
          if (argArray_ != null) {
              int length= Array.getLength(argArray_);
              myReturnPropertySIDs= new Long[length];
              for (int i=0; i < length; i++) {
                  myReturnPropertySIDs[i]= (Long)Array.get(argArray_, i);
              }
          }
          else {
              myReturnPropertySIDs= null;
          }
      }


//  default setting is (MUST BE) null
	protected Long[] myReturnPropertySIDs = DEFAULT_RETURN_PROPERTIES;
	/**
	 * Field initializers run before any constructor body, wherever they are declared. A condition
	 * or property list set in a constructor therefore always overrides these defaults.
	 */
	protected SearchOrderByPropertyName[] mySearchOrder = DEFAULT_SEARCH_ORDER;
private int myRowsToSkip= DEFAULT_ITEMS_TO_SKIP;
private int myRowsToReturn = DEFAULT_ITEMS_TO_RETURN;
/**
 * Both conditions default to an empty string, not null.
 */
private String myCondition = DEFAULT_CONDITION;
private String myFullTextCondition=DEFAULT_CONDITION;

/**
 * These static finals exist before any instance, so the instance fields above may use them even
 * though they are declared later.
 */
public static final String DEFAULT_CONDITION = "";

/**
 * Standard default return properties (all properties).
 */
public static final Long[] DEFAULT_RETURN_PROPERTIES = null;
/**
 * Defines the default sort order.
 */
public static final SearchOrderByPropertyName[] DEFAULT_SEARCH_ORDER = null;
/**
 * Defines the number of items to skip in the result set.
 */
public static final int DEFAULT_ITEMS_TO_SKIP = 0;
/**
 * Defines the number of items to return from the result set.
 */
public static final int DEFAULT_ITEMS_TO_RETURN = 0;

}
