package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.MetadataImpl;
import com.torrono.cms.api.workteam.impl.ObjectIdImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * An unrestricted Tree of Metadata for a Metadata driven Folder Hierarchy level
 * functionality.
 * 
 */
public class SimpleMetadataTree {

    /**
     * Constructor stub
     * 
     * @param lib
     *            the library object pertinent to the search. This would be valid
     *            for the entire life of the tree.
     * @param metadataRelationshipType
     *            the relationship type
     * @param levels
     *            the list of metadata levels as <code>TypeDescription</code>
     *            objects
     */
    public SimpleMetadataTree(Library lib,
            TypeDescription metadataRelationshipType, List levels) {
        // levels is held by reference. Its order defines the hierarchy, index 0 being the top
        // level. It must have more entries than any selection list passed in.
        this.levels = levels;
        this.metadataRelationshipType = metadataRelationshipType;
        this.lib = lib;
    }

    /**
     * The method Returns the Collection of Metadata Objects that would be
     * displayed at the next level with respect to (criteria based on) the
     * currentSelectionList.
     * 
     * @param currentSelectionList
     *            the list holding Metadata ID's acting as the criteria for
     *            making selection for viewing. This is the list of Metadata
     *            id's which have been selected by the user till this point.
     * @param sArg
     *            the search argument
     * @return a Collection of <code>Metadata</code> objects.
     * @throws WorkteamException
     */
    public Collection getNextLevelSelections(
            Collection currentSelectionList, SearchArgument sArg)
            throws WorkteamException {

        // get the nxt index
        int nextList = 0;
        Vector retV = new Vector();

        // The number of selections made so far is the index of the level to list next. It must be
        // less than levels.size().
        nextList = currentSelectionList.size();

        // get the next level condition
        TypeDescription td = (TypeDescription) levels.get(nextList);
        // sArg's profile condition must not be null. Its namespace prefixes are rewritten to table
        // names before the selection terms are added.
        String pCondition = processCondition(td, sArg.getProfileCondition());

        // Construct the complete condition
        StringBuffer strBuf = new StringBuffer(pCondition);

        // iterator thru
        int i = 0;
        Iterator iter = currentSelectionList.iterator();

        // The i-th selected ID is matched against the i-th level, so selections must follow level
        // order. Example: with levels Client, Matter, Document and one selected Client ID whose
        // SID is 7, the condition gains "(Client_RSID = 7)" joined by AND. Matter_RSID values are
        // then collected.
        while (iter.hasNext()) {
            // evaluate the condition
            if (strBuf.length() > 0)
                strBuf.append(" AND ");
            strBuf.append("(");
            strBuf.append(((TypeDescription) levels.get(i)).getName());
            strBuf.append("_RSID");
            strBuf.append(" = ");

            Integer sid = ObjectIdImpl.getSID((String) iter.next());
            strBuf.append(sid.intValue());

            strBuf.append(")");
            i++;
        }

        int origRet = sArg.getItemsToReturn();
        int origSkip = sArg.getItemsToSkip();
        // Rows are fetched 50 at a time and duplicates dropped. The caller's skip and return
        // counts therefore apply to distinct values, not to rows.
        int chunkSize = 50;
        int currSkip = 0;
        boolean doneSkipping = false;
        boolean checkForOverflow = false;
        boolean done = false;
        Vector skippedV = new Vector();

        while (true) {

            // A new argument per chunk leaves sArg untouched except for its overflow flag, which
            // this method only ever sets to true.
            SearchArgument actualArg = new SearchArgument();

            actualArg.setProfileCondition(strBuf.toString());
            actualArg.setItemsToReturn(new Integer(chunkSize));
            actualArg.setItemsToSkip(new Integer(currSkip));

            // lib must be a LibraryImpl for this cast to succeed.
            LibraryImpl libImpl = (LibraryImpl) lib;
            Collection metadataColl = libImpl.searchMetadataRelationships(
                    metadataRelationshipType.getName(), actualArg);

            iter = metadataColl.iterator();
            MetadataRelationship mr;

            // Set the property name
            String propName = new StringBuffer().append(
                    ((TypeDescription) levels.get(nextList)).getName()).append(
                    "_RSID").toString();
            Metadata obj;

            while (iter.hasNext()) {
                mr = (MetadataRelationship) iter.next();

                obj = (Metadata) mr.getPropertyValue(propName);

                // Duplicates are detected with Metadata.equals against everything seen so far.
                if (retV.contains(obj) || skippedV.contains(obj)) {
                    continue;
                }

                // Set once exactly origRet values were collected. Any further distinct value
                // proves more exist, so overflow is reported and that value is not added.
                if (checkForOverflow) {
                    sArg.setOverflow(true);
                    done = true;
                    break;
                }

                retV.add(obj);
            }

            if (done) {
                return retV;
            }

            int retVSize = retV.size();

            if (!doneSkipping) {
                // The first time, if total objects fetched so far is less than
                // those to be skipped, then no chance of any chunk containing
                // objects. Hence we skip this chunk.
                if (retVSize <= origSkip) {
                    // Overflow on the chunk argument is taken to mean rows remain past this chunk.
                    if (actualArg.getOverflow()) {
                        currSkip += chunkSize;
                        continue;
                    } else {
                        // Fewer distinct values than the skip count and no rows left, so the
                        // result is empty.
                        retV = new Vector();
                        return retV;
                    }
                }

                // Here retVSize > origSkip. So we need to cut down on the
                // fetched values.
                Vector skipV = new Vector();
                skippedV.addAll(retV.subList(0, origSkip));
                // Example: origSkip 10 with 30 distinct values so far keeps values 10 to 29,
                // leaving 20.
                for (i = origSkip; i < retVSize; i++) {
                    skipV.add(retV.get(i));
                }

                retV = skipV;

                retVSize = retV.size();

                doneSkipping = true;
            }

            // For origRet = 0, we want all the objects.
            if (origRet == 0) {
                // origRet 0 means no limit: keep fetching while rows remain.
                if (actualArg.getOverflow()) {
                    currSkip += chunkSize;
                    continue;
                } else {
                    return retV;
                }
            }

            // At this point origRet is a real limit on the returned objects

            if (retVSize < origRet) {
                if (actualArg.getOverflow()) {
                    currSkip += chunkSize;
                    continue;
                } else {
                    return retV;
                }
            }

            if (retVSize == origRet) {
                if (actualArg.getOverflow()) {
                    // This is because, it is quite possible that it is not an
                    // overflow but rather that the chunk is exactly of the size
                    // as the required objects.
                    currSkip += chunkSize;
                    checkForOverflow = true;
                    continue;
                } else {
                    return retV;
                }
            }

            // This means that retVSize > origRet. And that there more objects
            // to be had

            Vector newRetV = new Vector();
            // Continuing the example with origRet 5: the first 5 of the 20 are returned, and
            // overflow is set because more values were already seen.
            for (i = 0; i < origRet; i++) {
                newRetV.add(retV.get(i));
            }

            retV = newRetV;
            retVSize = retV.size();

            // Now set the overflow to true and break out from here.
            sArg.setOverflow(true);
            return retV;
        }
    }

    /*
     * The method prepares the condition from the profile condition that is
     * supplied as follows: Any occurrence of a relationship object namespace
     * up to and including the following "::" is replaced with the
     * corresponding tablename followed by ".".
     */
    private String processCondition(TypeDescription td, String condition)
            throws WorkteamException {

        String namespace = MetadataImpl.getNamespace(td);

        StringBuffer strBuf = new StringBuffer();

        // Example: with namespace N and table T, the condition "N::Name = 'x'" becomes "T.Name =
        // 'x'". Text outside namespace references is copied unchanged.
        int endIndex = condition.indexOf(namespace, 0);
        String frontStr = "";
        String endStr = condition;

        while (endIndex != -1) {
            frontStr = endStr.substring(0, endIndex);

            int propIndex = endStr.indexOf("::", endIndex) + 2;
            endStr = endStr.substring(propIndex);

            strBuf.append(frontStr);
            strBuf.append(MetadataImpl.getTableName(td.getName()));
            strBuf.append(".");

            // Searching resumes in the unprocessed remainder, so replaced text is never rescanned.
            endIndex = endStr.indexOf(namespace, 0);
        }

        strBuf.append(endStr);

        return strBuf.toString();
    }

    private List mrList = new ArrayList();

    private TypeDescription metadataRelationshipType;

    /**
     * Must be a LibraryImpl; getNextLevelSelections casts it.
     */
    private Library lib;

    private List levels;
}
