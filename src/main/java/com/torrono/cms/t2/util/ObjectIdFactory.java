/*
 * Builds ObjectIds for library items by asking a server-side bean, through Library.customCall, for
 * the item and its container path, checking the returned item against the requested SID and type,
 * and then chaining container ids from that path. Each public create method checks its arguments,
 * works out a numeric type code and a type SID, turns them into a dictionary type name with
 * getTypeDescription, calls getBeanResultsFromBean and passes the returned path to getObjectId.
 * Facilities, workspaces and catalogs are nested under the containers in their path. Other items,
 * and containers with no usable path, get an id rooted at the library name. No state is kept
 * between calls.
 */
package com.torrono.cms.t2.util;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.verification.InvalidObjectIdException;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Factory class to create and retrieve ObjectIds using Library methods.
 */
public class ObjectIdFactory
{
    private static final boolean debug = false;

    /**
     * Creates the id of a workspace passed in as an object. It passes Item.NULL_SID as the
     * workspace SID so the bean looks the workspace up by its own SID. It throws
     * InvalidObjectIdException for a null library or workspace, and also when any lookup or check
     * in the helpers fails.
     */
    public static ObjectId create(Library library, Workspace workspace) throws InvalidObjectIdException
    {
        if (library == null)
        {
            throw new InvalidObjectIdException("Invalid Library:" + library);
        }
        if (workspace == null)
        {
            throw new InvalidObjectIdException("Invalid Workspace:" + workspace);
        }

        ObjectId oid = null;

        // For a workspace the type code comes from its WORKSPACE_TYPE property: 3 for a plain
        // workspace, 6 for a catalog and 5 for a facility.
        Integer itemType = getTypeFromItem(workspace);
        Long itemTypeSid = getTypeSIDFromItem(workspace);

        String typeDescription = getTypeDescription(library, itemType, itemTypeSid);


        BeanResult beanResult = getBeanResultsFromBean(library, Item.NULL_SID, workspace.getSID(), itemType, itemTypeSid);

        CustomCallResults[] pathResult = beanResult.pathResult;

        oid = getObjectId(library, beanResult.pathResult, typeDescription, workspace.getSID());

        return oid;
    }


    /**
     * Creates the id of any supported item (document, content, version or workspace) that is
     * looked up inside the given workspace SID.
     */
    public static ObjectId create(Library library, Integer workspaceSID, Item item) throws InvalidObjectIdException
    {
        if (library == null)
        {
            throw new InvalidObjectIdException("Invalid Library:" + library);
        }
        if (workspaceSID == null)
        {
            throw new InvalidObjectIdException("Invalid Workspace SID:" + workspaceSID);
        }
        if (item == null)
        {
            throw new InvalidObjectIdException("Invalid Item:" + item);
        }

        ObjectId oid = null;

        Integer itemType = getTypeFromItem(item);
        Long itemTypeSid = getTypeSIDFromItem(item);

        String typeDescription = getTypeDescription(library, itemType, itemTypeSid);

        // A Workspace item is always looked up with NULL_SID, whatever SID the caller passed, so
        // this overload then behaves like the workspace-only one.
        if( item instanceof Workspace )
        {
            workspaceSID = Item.NULL_SID;
        }

        BeanResult beanResult = getBeanResultsFromBean(library, workspaceSID, item.getSID(), itemType, itemTypeSid);
        CustomCallResults[] pathResult = beanResult.pathResult;

        oid = getObjectId(library, beanResult.pathResult, typeDescription, item.getSID());

        return oid;
    }


    /**
     * Follows the same flow from raw values, without an Item object. All five values must be
     * non-null, and itemType must be one of the codes that getTypeDescription accepts, otherwise
     * it throws.
     */
    public static ObjectId create(Library library, Integer workspaceSID,
                                  Integer itemSID, Integer itemType, Long itemTypeSID) throws InvalidObjectIdException
    {
        if (library == null)
        {
            throw new InvalidObjectIdException("Invalid Library:" + library);
        }
        if (workspaceSID == null)
        {
            throw new InvalidObjectIdException("Invalid Workspace SID:" + workspaceSID);
        }
        if (itemSID == null)
        {
            throw new InvalidObjectIdException("Invalid Item SID:" + itemSID);
        }
        if (itemType == null)
        {
            throw new InvalidObjectIdException("Invalid Item Type:" + itemType);
        }
        if (itemTypeSID == null)
        {
            throw new InvalidObjectIdException("Invalid Item Type SID:" + itemTypeSID);
        }

        ObjectId oid = null;

        String typeDescription = getTypeDescription(library, itemType, itemTypeSID);

        BeanResult beanResult = getBeanResultsFromBean(library, workspaceSID, itemSID, itemType, itemTypeSID);
        CustomCallResults[] pathResult = beanResult.pathResult;

        oid = getObjectId(library, beanResult.pathResult, typeDescription, itemSID);

        return oid;
    }


    /**
     * Runs the same checks and bean lookup as the five-argument create. It also returns the item
     * the bean retrieved, paired with the id.
     */
    public static ObjectItemId createObjectItemId(Library library, Integer workspaceSID,
                                                  Integer itemSID, Integer itemType, Long itemTypeSID) throws InvalidObjectIdException
    {
        if (library == null)
        {
            throw new InvalidObjectIdException("Invalid Library:" + library);
        }
        if (workspaceSID == null)
        {
            throw new InvalidObjectIdException("Invalid Workspace SID:" + workspaceSID);
        }
        if (itemSID == null)
        {
            throw new InvalidObjectIdException("Invalid Item SID:" + itemSID);
        }
        if (itemType == null)
        {
            throw new InvalidObjectIdException("Invalid Item Type:" + itemType);
        }
        if (itemTypeSID == null)
        {
            throw new InvalidObjectIdException("Invalid Item Type SID:" + itemTypeSID);
        }

        ObjectId oid = null;

        String typeDescription = getTypeDescription(library, itemType, itemTypeSID);

        BeanResult beanResult = getBeanResultsFromBean(library, workspaceSID, itemSID, itemType, itemTypeSID);

        oid = getObjectId(library, beanResult.pathResult, typeDescription, itemSID);

        return new ObjectItemId(oid, beanResult.item);
    }


    /**
     * Only when typeDescription names a facility, workspace or catalog is the path used to build a
     * parent id. For example, if the path yields the id of facility 7, workspace 42 becomes that
     * id plus the child BASE::WORKSPACE "42". When no parent is found, the id becomes (library
     * name, "COLLABORATION_TYPE", type name, "42").
     */
    public static ObjectId getObjectId(Library library, CustomCallResults[] pathResult, String typeDescription,
                                       Integer itemSID) throws InvalidObjectIdException
    {
        ObjectId oid = null;
        ObjectId poid = null;

        /* get the parent object id from the bean result path if it is a workspace or one of the containers */
        if (typeDescription.equals("APP::FACILITY") ||
            typeDescription.equals("BASE::WORKSPACE") ||
            typeDescription.equals("APP::CATALOG"))
        {
            poid = getObjectId(library, pathResult);
        }

        // A null poid covers three cases: non-container types, an empty path, and a path whose
        // first element is not a container.
        if (poid != null)
        {
            /* if it has parents, then it is a child object contained within a container */
            /* form object id using obtained parent id */
            oid = new ObjectId(poid, new DictionaryName(typeDescription), itemSID.toString());
        }
        else
        {
            /* form object id using library name and TYPE */
            oid = new ObjectId(library.getLibraryName(), "COLLABORATION_TYPE", new DictionaryName(typeDescription), itemSID.toString());
        }

        return oid;
    }

    /**
     * Carries the path array and the validated item out of a single bean call, so the callers can
     * read both.
     */
    private static class BeanResult
    {
        public CustomCallResults[] pathResult;

        public Item item;
    }

    /**
     * Calls the object-and-path bean for one item and returns its path together with the item. It
     * throws unless an item came back whose SID equals itemSID and whose dictionary type name
     * equals the one derived from itemType and itemTypeSID.
     */
    private static BeanResult getBeanResultsFromBean(Library library,
                                                     Integer workspaceSID,
                                                     Integer itemSID, Integer itemType, Long itemTypeSID) throws InvalidObjectIdException
    {
        BeanResult beanResult = new BeanResult();

        // Starts as an empty array, so callers never receive a null path. The path is only
        // replaced when the bean reports the item as found.
        CustomCallResults[] pathResult = new CustomCallResults[0];

        Item retrievedItem = null;
        String retrievedItemType = null;

        try
        {
            // The names set here, and the names read from ccr below, are the keys of the custom
            // call's parameters and results.
            CustomCallParameters ccp = library.createCustomCallParameters();
            ccp.setParameter("objectSID", itemSID);
            ccp.setParameter("objectType", itemType);
            ccp.setParameter("objectTypeSID", itemTypeSID);

            CustomCallResults ccr = library.customCall(workspaceSID,
                                                       "com.torrono.cms.t1.service.compositebeans.workteam.getobjectandpath",
                                                       "CmsGetObjectAndPathBean",
                                                       ccp);

            // When found is false, nothing is retrieved and the null check below throws "No item
            // returned". The catch wraps any exception from the call or from reading its results,
            // so callers only ever see InvalidObjectIdException.
            Boolean found = ccr.getBooleanResult("found");

            if (found)
            {
                // When no parent workspace SID was given, the item is itself the workspace, so its
                // own SID is used as the workspace SID when reading the item from the results.
                Integer parentSID = workspaceSID;

                /* If this is a workspace (a.k.a. no parent) then use the sid for the workspaceSID */
                if (parentSID == Item.NULL_SID)
                {
                    workspaceSID = itemSID;
                }

                retrievedItem = ccr.getItemResults(library, "object", "objectTypeSID",
                                                   "objectType", workspaceSID);
                pathResult = ccr.getCustomCallResultsArray("path");
            }
        }
        catch (Exception e)
        {
            throw new InvalidObjectIdException(e);
        }

        /* validate returned item */
        if (retrievedItem == null)
        {
            throw new InvalidObjectIdException("No item returned from CmsGetObjectAndPathBean with paramters" +
                                               " sid:" + itemSID +
                                               " type:" + itemType +
                                               " type sid:" + itemTypeSID);
        }

        Integer retrievedItemSID = retrievedItem.getSID();

        // The SIDs are compared with equals, so Integer values are compared rather than object
        // references.
        if (!retrievedItemSID.equals(itemSID))
        {
            throw new InvalidObjectIdException("Retrieved item SID does not match." +
                                               " Expected: " +
                                               itemSID +
                                               " Got: " +
                                               retrievedItemSID);
        }

        /* validate and check retrieved item type */
        retrievedItemType = getTypeDescription(library, getTypeFromItem(retrievedItem), getTypeSIDFromItem(retrievedItem));
        // Both type names go through getTypeDescription, so the comparison is by dictionary name.
        // A null retrieved name always fails, even when the expected name is also null.
        String expectedTypeDescription = getTypeDescription(library, itemType, itemTypeSID);

        if (retrievedItemType == null || !retrievedItemType.equals(expectedTypeDescription))
        {
            throw new InvalidObjectIdException("Retrieved item type does not match." +
                                               " Expected: " +
                                               expectedTypeDescription +
                                               " Got: " +
                                               retrievedItemType);
        }

        beanResult.pathResult = pathResult;
        beanResult.item = retrievedItem;

        return beanResult;
    }

    /* object type codes: 1 document, 2 content, 3 workspace, 4 version, 5 facility, 6 catalog */
    private static Integer getTypeFromItem(Item item) throws InvalidObjectIdException
    {
        // Branches are tested in the order Document, Content, Version, Workspace, and the first
        // instanceof match sets the code. Any other class throws. For workspaces, a WORKSPACE_TYPE
        // value of 0 gives 3, 1 gives 6 and 2 gives 5. Any other value falls through to default
        // and leaves the result null.
        Integer result = null;

        if (item instanceof Document)
        {
            result = new Integer(1);
        }
        else if (item instanceof Content)
        {
            result = new Integer(2);
        }
        else if (item instanceof Version)
        {
            result = new Integer(4);
        }
        else if (item instanceof Workspace)
        {
            try
            {
                // A missing WORKSPACE_TYPE value is treated the same as 0, a plain workspace.
                if (item.isPropertyValueNull(WORKSPACE_TYPE))
                {
                    result = new Integer(3);
                }
                else
                {
                    Integer workspaceType = (Integer)item.getPropertyValue(WORKSPACE_TYPE);

                    switch (workspaceType)
                    {
                        case 0:
                            result = new Integer(3);
                            break;
                        case 1:
                            result = new Integer(6);
                            break;
                        case 2:
                            result = new Integer(5);
                            break;
                        default:
                            break;
                    }
                }
            }
            catch (GeneralException e)
            {
                // A GeneralException from reading the property is rethrown as
                // InvalidObjectIdException, which keeps a single exception type for callers.
                throw new InvalidObjectIdException("Unable to determine workspace type", e);
            }
        }
        else
        {
            throw new InvalidObjectIdException("Object type NOT supported for item of class " + item.getClass().getName());
        }

        return result;
    }

    /**
     * Reads the SID from the item's TypeDescription. It is the second input, next to the type
     * code, for getTypeDescription.
     */
    private static Long getTypeSIDFromItem(Item item)
    {
        TypeDescription typeDescription = item.getTypeDescription();
        Long result = typeDescription.getSID();

        return result;
    }

    /**
     * Names the property whose integer value tells plain workspaces (0), catalogs (1) and
     * facilities (2) apart.
     */
    private static final String WORKSPACE_TYPE = "BASE::WORKSPACE_TYPE";

    /**
     * Walks the path in order and nests each container element under the id built so far. For
     * example, [facility 10, workspace 20, document 30] gives a root id (library,
     * COLLABORATION_TYPE, APP::FACILITY, "10"), then a BASE::WORKSPACE "20" child, and then stops
     * at the document. It returns null when the first element is not a container or the path is
     * empty.
     */
    private static ObjectId getObjectId(Library library, CustomCallResults[] pathResult) throws InvalidObjectIdException
    {

        ObjectId oid = null;
        ObjectId root = null;

        try
        {
            for (int i = 0; i < pathResult.length; ++i)
            {
                Integer intSid = pathResult[i].getIntegerResult("pathSID");
                Integer intPathType = pathResult[i].getIntegerResult("pathType");
                Long longTypeSid = pathResult[i].getLongResult("pathTypeSID");

                /* only facility, workspace and catalog path elements form part of the object id */
                String dictionaryName = null;
                // An element without a type SID leaves dictionaryName null, so it counts as a
                // non-container and ends the walk.
                if (longTypeSid != null)
                {
                    dictionaryName = getTypeDescription(library, intPathType, longTypeSid);
                }

                if ("APP::FACILITY".equals(dictionaryName) ||
                    "BASE::WORKSPACE".equals(dictionaryName) ||
                    "APP::CATALOG".equals(dictionaryName))
                {
                    // Only the first container becomes a root id built from the library name. Each
                    // later container is added as a child of the previous id.
                    if (oid == null)
                    {
                        /* if 1st object generate object_id from library name and type */
                        oid = new ObjectId(library.getLibraryName(),
                                           "COLLABORATION_TYPE", dictionaryName, intSid.toString());
                    }
                    else
                    {
                        /* generate oid using parent object_id */
                        oid = new ObjectId(oid, new DictionaryName(dictionaryName), intSid.toString());
                    }
                }
                else
                {
                    // The walk stops at the first element that is not a container, so container
                    // elements after it are never added to the id.
                    break;
                }
            }
        }
        catch (InvalidObjectIdException e)
        {
            // Both catch branches rethrow as a new InvalidObjectIdException that wraps the
            // original.
            throw new InvalidObjectIdException(e);
        }
        catch (GeneralException e)
        {
            throw new InvalidObjectIdException(e);
        }

        return oid;
    }

    /**
     * Prints each path element's SID, type code, type SID and resolved type name to standard
     * output, and prints a "null" line for each missing value. A GeneralException from reading the
     * results propagates unwrapped.
     */
    private static void dumpGetObjectPath(Library library, CustomCallResults[] pathResult) throws GeneralException
    {
        System.out.println("\tNumber of path elements: " + pathResult.length);
        for (int i = 0; i < pathResult.length; ++i)
        {
            Integer intSid = pathResult[i].getIntegerResult("pathSID");
            if (intSid != null)
            {
                System.out.println("\t\tpath sid: " + intSid.intValue());
            }
            else
            {
                System.out.println("\t\tnull path sid. ");
            }

            Integer intPathType = pathResult[i].getIntegerResult("pathType");
            if (intPathType != null)
            {
                System.out.println("\t\tintPathType sid: " + intPathType.intValue());
            }
            else
            {
                System.out.println("\t\tnull intPathType. ");
            }

            Long longTypeSid = pathResult[i].getLongResult("pathTypeSID");

            if (longTypeSid != null)
            {
                System.out.println("\t\tlongTypeSid: " + longTypeSid);
                System.out.println("\t\tType Description:"+ getTypeDescription(library, intPathType, longTypeSid));
            }
            else
            {
                System.out.println("\t\tnull longTypeSid. ");
            }

            System.out.println();
        }
    }

    /**
     * Maps a type code to a dictionary type name. Codes 1, 2, 3 and 4 are looked up in the
     * library's document, content, workspace and version type descriptions using typeSID. Code -1
     * and any other unlisted code throw InvalidObjectIdException, and lookup failures are wrapped
     * in the same type.
     */
    private static String getTypeDescription(Library library, Integer type, Long typeSID) throws InvalidObjectIdException
    {
        String tDesc = null;

        TypeDescription td = null;
        try
        {
            if (type.intValue() == 2)
            {
                td = library.getContentTypeDescription(typeSID);
            }
            else if (type.intValue() == 1)
            {
                td = library.getDocumentTypeDescription(typeSID);
            }
            else if (type.intValue() == 3)
            {
                td = library.getWorkspaceTypeDescription(typeSID);
            }
            else if (type.intValue() == 5)
            {
                // Facility and catalog names are returned as constants without a library lookup,
                // so typeSID is not used for codes 5 and 6.
                return "APP::FACILITY";
            }
            else if (type.intValue() == 6)
            {
                return "APP::CATALOG";
            }
            else if (type.intValue() == 4)
            {
                td = library.getVersionTypeDescription(typeSID);
            }
            else if (type.intValue() == -1)
            {
                throw new InvalidObjectIdException("Unable to get type description for an invalid type:-1");
            }
            else
            {
                throw new InvalidObjectIdException("Unable to get type description for an unsupported type:" +
                                                   type.intValue() + " and typeSID " + typeSID);
            }
        }
        catch (GeneralException e)
        {
            throw new InvalidObjectIdException(e);
        }

        // If the library returns no description, the result is null, and callers compare against
        // it or check for null.
        if (td != null)
        {
            tDesc = td.getName();
        }

        return tDesc;
    }


    /**
     * Pairs an ObjectId with the Item retrieved while that id was created and validated.
     */
    public static class ObjectItemId
    {
        private ObjectId objectId;
        private Item item;

        public ObjectItemId(ObjectId objectId, Item item)
        {
            this.objectId = objectId;
            this.item = item;
        }

        public ObjectId getObjectId()
        {
            return objectId;
        }

        /**
         * Gives the id in its string form, taken from ObjectId.toString.
         */
        public String getId()
        {
            return objectId.toString();
        }

        public Item getItem()
        {
            return item;
        }
    }


}
