package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/** A workspace search argument is used to search over the document objects in a workspace.
*/
public class WorkspaceSearchArgument extends SearchArgument
{

    /** Sets the top level container from where the search may start.
     * @param parent Container to be set as the searchparent for search
     * @throws WorkteamException in case of error
     */
    public void setSearchParent(Container parent)
    throws WorkteamException {
        // Stores the reference as given. A null parent is the same state the constructor starts
        // with, where no start container is set.
        searchParent = parent;
    }

    /**
     * Returns the search parent
     */
    public Container getSearchParent(){
        // This is null until setSearchParent is called, because the constructor sets it to null.
        return searchParent;
    }


    /**
    * Set mda types to search
    * @param mdaTypesToSearch a collection of mda type names to search
    */
    public void setMdaTypesToSearch(Collection mdaTypesToSearch)
    {
            // Keeps the caller's collection rather than a copy, so later changes the caller makes
            // to it show up here. Passing null replaces the empty Vector set by the constructor.
            this.mdaTypesToSearch = mdaTypesToSearch;
    }


    /**
    * Returns a collection of mda types to search
    */
    public Collection getMdaTypesToSearch()
    {
      // Returns the stored collection itself. It is an empty Vector unless the setter replaced it.
      return mdaTypesToSearch;
    }


    /**
     * A type-safe option with a fixed set of shared instances. The constructors are
     * package-private, so code outside this package can only use the three constants below.
     */
    public static class FullTextMatching
    {

        /**
         * Leaves type at 0, which equals none of the three constants.
         */
        FullTextMatching()
        {
        }

        FullTextMatching(int type)
        {
            this.type = type;
        }

        public int getType()
        {
            return type;
        }

        /**
         * Equality is by type code alone, so any instance built with the same code equals the
         * matching constant.
         */
        public boolean equals(Object obj)
        {
            if (!(obj instanceof FullTextMatching))
                return false;
            FullTextMatching cmpOption = (FullTextMatching) obj;
            return getType() == cmpOption.getType();
        }

        public int hashCode()
        {
            // The type code doubles as the hash, which keeps hashCode consistent with equals.
            return type;
        }

        private int type;
         public static final FullTextMatching DOCUMENT_ONLY = new FullTextMatching(1);
         public static final FullTextMatching METADATA_ONLY = new FullTextMatching(2);
         public static final FullTextMatching DOCUMENT_AND_METADATA = new FullTextMatching(3);

    }


    /**
     * A type-safe option like FullTextMatching. The package-private constructors limit outside
     * code to the three constants below.
     */
    public static class VersionSearchingMode
    {

        /**
         * Keeps the field default of 1, so an instance built this way equals HIGHEST_VERSION.
         */
        VersionSearchingMode()
        {
        }

        VersionSearchingMode(int type)
        {
            this.type = type;
        }

        public int getType()
        {
            return type;
        }

        public boolean equals(Object obj)
        {
            if (!(obj instanceof VersionSearchingMode))
                return false;
            VersionSearchingMode cmpOption = (VersionSearchingMode) obj;
            return getType() == cmpOption.getType();
        }

        public int hashCode()
        {
            return type;
        }

        /**
         * This default of 1 only takes effect through the no-argument constructor. The other
         * constructor always overwrites it.
         */
        private int type = 1;
         /**
          * The codes do not follow declaration order: CURRENT_VERSION_ONLY is 3, HIGHEST_VERSION
          * is 1 and ALL_VERSIONS is 2. Compare with the constants or equals, not by position.
          */
         public static final VersionSearchingMode CURRENT_VERSION_ONLY = new VersionSearchingMode(3);
         public static final VersionSearchingMode HIGHEST_VERSION = new VersionSearchingMode(1);
         public static final VersionSearchingMode ALL_VERSIONS = new VersionSearchingMode(2);
    }

    /**
     * Pairs an item class with the property names to return for it. The names are held as an
     * array, and the accessors ending in 1 convert to and from a Collection.
     */
    public static class SearchReturnedItem
    {

        /**
         * Leaves both fields null. getPropertyTypes1 throws NullPointerException until the
         * property types have been set.
         */
        public SearchReturnedItem()
        {
        }

        public SearchReturnedItem(Class itemType, String[] propertyTypes)
        {
            // Stores the array itself, so later writes to it by the caller change this item.
            this.itemType = itemType;
            this.propertyTypes = propertyTypes;
        }

        public Class getItemType()
        {
            return itemType;
        }

        public String[] getPropertyTypes()
        {
            // Returns the stored array, not a copy.
            return propertyTypes;
        }

        public void setItemType(Class itemType)
        {
            this.itemType = itemType;
        }

        public void setPropertyTypes(String propertyTypes[])
        {
            this.propertyTypes = propertyTypes;
        }

        public Collection getPropertyTypes1()
        {
            // Copies into a new Vector in array order. For example, {"name", "size"} gives the
            // two-element Vector [name, size]. Changes to the Vector do not reach the array.
            Vector propertyTypesCol = new Vector(propertyTypes.length);
            for(int i = 0; i < propertyTypes.length; i++)
                propertyTypesCol.addElement(propertyTypes[i]);

            return propertyTypesCol;
        }

        public void setPropertyTypes1(Collection propertyTypes)
        {
            // Every element must be a String, or the cast throws ClassCastException. The array is
            // sized from size(), so an empty collection gives a zero-length array. Later changes
            // to the collection do not reach this item.
            String propertyTypesArray[] = new String[propertyTypes.size()];
            Iterator myIter = propertyTypes.iterator();
            for(int i = 0; myIter.hasNext();)
                propertyTypesArray[i++] = (String)myIter.next();

            this.propertyTypes = propertyTypesArray;
        }

        private Class itemType;
        private String propertyTypes[];
    }


    /**
     * Controls which versions of objects might be returned as a result of the search.
     * @param mode_ settings controlling the version searching mode.
     */
    public void setVersionSearchMode(VersionSearchingMode mode_)
    {
        // Must not be null, because getVersionSearchMode calls getType on it.
        this.versionSearchMode = mode_;
    }

    /**
     * Search type indicator
     * @return the mode being used for version searching in this object.
     */
    public int getVersionSearchMode()
    {
        // Returns the raw code rather than the mode object: 1, 2 or 3 for the shared constants.
        return versionSearchMode.getType();
    }

    public boolean getExpandTypes()
    {
        return expandTypes;
    }

    public void setExpandTypes(boolean bExpandTypes)
    {
        this.expandTypes = bExpandTypes;
    }


    private VersionSearchingMode versionSearchMode;
    private Container searchParent;
    private Collection mdaTypesToSearch;
    private Collection orderBy ;
    /**
     * The constructor does not set this, so it starts as false.
     */
    private boolean expandTypes;



    /**
     * The defaults are highest version, no search parent, and empty Vectors for the type and
     * ordering lists. As a result, getMdaTypesToSearch returns an empty collection rather than
     * null until it is replaced.
     */
    public WorkspaceSearchArgument()
    {
        versionSearchMode = VersionSearchingMode.HIGHEST_VERSION;
        searchParent = null;
        mdaTypesToSearch = new Vector();
        orderBy = new Vector();
    }

}
