/*
 * Lets a caller walk down a fixed list of metadata levels, keeping one selected node per level.
 * setCurrentNode records each selection in selectedList and clears the levels below it.
 * searchChildrenNodes then turns the selections above the next level into a query over
 * relationship records and wraps the linked metadata as nodes. Selections must be made in order
 * from level 0 downward, because the search reads every selected entry above the level it queries.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.MetadataImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class MetadataTree
{

    /**
     * Indexed by level and always the same size as levels; an entry is null while nothing is
     * selected at that level.
     */
    private ArrayList selectedList;

    private MetadataTreeNode currentNode;

    private TypeDescription metadataRelationshipType;

    private Library lib;

    private List levels;

    public MetadataTree(Library lib, TypeDescription mrType_, List levels) {
        this.levels = levels;
        this.metadataRelationshipType = mrType_;
        this.lib = lib;
        // The list is filled with nulls because ArrayList.set only accepts an index below the
        // current size.
        selectedList = new ArrayList(levels.size());
        for (int i = 0; i < levels.size(); i++) {
            selectedList.add(null);
        }
    }

    /**
     * Nulls every entry from fromLevel_ to the end; a start at or past levels.size() changes
     * nothing.
     */
    private void resetList(int fromLevel_)
    {
        while (fromLevel_ < levels.size()) {
            selectedList.set(fromLevel_++, null);
        }
    }

    public void setCurrentNode(MetadataTreeNode node_)
        throws WorkteamException
    {
        MetadataTreeNode prevNode = currentNode;
        if (node_ == null) {
            currentNode = null;
            clearSelectedNodes();
        }
        else {
            int currentNodeLevel = node_.getLevel();
            // The first selection must be at level 0, so there is always a chain of selections
            // from the root.
            if (prevNode == null && currentNodeLevel != 0) {
                throw new WorkteamException("Current node selection must be made a level 0");
            }
            int prevNodeLevel = (prevNode == null) ? 0 : prevNode.getLevel();
            // Only a move to a deeper level is checked against the parent; selecting at the same
            // or a shallower level just replaces that level's entry.
            if (currentNodeLevel > prevNodeLevel) {
                if (!node_.getParent().equals(prevNode)) {
                    throw new WorkteamException("Current node selection made at a lower level must a child node");
                }
            }
            currentNode = node_;
            selectedList.set(currentNodeLevel, currentNode);
            // Deeper selections are cleared so that a later search does not filter on them. For
            // example, with three levels, [A, B, null] becomes [C, null, null] after C is selected
            // at level 0.
            resetList(currentNodeLevel + 1);
        }
    }

    public MetadataTreeNode getCurrentNode()
    {
        return currentNode;
    }

    /**
     * Nodes are only built inside this class, by searchChildrenNodes, with the current node as
     * their parent.
     */
    public class MetadataTreeNode
    {

        private Metadata metadata;

        private int level;

        private MetadataTreeNode parent;

        protected MetadataTreeNode(int level, Metadata metadata_,
            MetadataTreeNode parent_)
        {
            metadata = metadata_;
            this.level = level;
            parent = parent_;
        }

        public Metadata getMetadata()
        {
            return metadata;
        }

        public int getLevel()
        {
            return level;
        }

        public MetadataTreeNode getParent()
        {
            return parent;
        }

        /**
         * Nodes are equal when they wrap equal Metadata, regardless of level or parent. Any
         * other argument is not equal. searchChildrenNodes relies on this to drop duplicate
         * records.
         */
        public boolean equals(Object obj_)
        {
            if (!(obj_ instanceof MetadataTreeNode)) {
                return false;
            }
            Metadata cmpObj = ((MetadataTreeNode)obj_).getMetadata();
            return cmpObj.equals(getMetadata());
        }

        public int hashCode()
        {
            return getMetadata().hashCode();
        }
    }

    // Replaces each namespace-qualified property reference ("namespace...::")
    // with the table name of the given type followed by "."
    private String processCondition(TypeDescription td_, String condition_)
        throws WorkteamException
    {
        String profileName = MetadataImpl.getNamespace(td_);
        StringBuffer strBuf = new StringBuffer();
        int beginIndex = 0;
        String frontStr;
        String endStr;
        endStr = condition_;
        // As an example, "<ns>x::age > 3" becomes "<table>.age > 3". Everything from the namespace
        // up to and including "::" is replaced, and each match is searched for again in the
        // remaining text.
        int endIndex = condition_.indexOf(profileName, 0);
        while (endIndex != -1) {
            frontStr = endStr.substring(beginIndex, endIndex);
            int propIndex = endStr.indexOf("::", endIndex) + 2;
            endStr = endStr.substring(propIndex);
            strBuf.append(frontStr);
            strBuf.append(MetadataImpl.getTableName(td_.getName()));
            strBuf.append(".");
            endIndex = endStr.indexOf(profileName, 0);
        }
        strBuf.append(endStr);
        return strBuf.toString();
    }

    /**
     * The precondition is that the current node is above the last level; otherwise
     * levels.get(level) throws IndexOutOfBoundsException.
     */
    public Collection searchChildrenNodes(SearchArgument sArg_)
        throws WorkteamException
    {
        Vector retV = new Vector();
        LibraryImpl libImpl = (LibraryImpl)lib;
        // With no current node the search returns level-0 nodes; otherwise it returns nodes one
        // level below the current node.
        int level = (currentNode == null) ? 0 : currentNode.getLevel() + 1;
        String pCondition = processCondition((TypeDescription)(levels.get(level)), sArg_.getProfileCondition());
        StringBuffer strBuf = new StringBuffer(pCondition);
        // For each selected ancestor level, a clause "(<TypeName>_RSID = <sid>)" is appended,
        // joined with " AND ". For example, at level 2 with an empty condition and SIDs 5 and 9,
        // the result is "(A_RSID = 5) AND (B_RSID = 9)".
        for (int i = 0; i < level; i++) {
            if (i > 0 || pCondition.length() > 0) {
                strBuf.append(" AND ");
            }
            strBuf.append("(");
            strBuf.append(((TypeDescription)(levels.get(i))).getName());
            strBuf.append("_RSID = ");
            MetadataTreeNode nodeImpl = (MetadataTreeNode)selectedList.get(i);
            MetadataImpl mImpl = (MetadataImpl)(nodeImpl.getMetadata());
            strBuf.append(mImpl.getSID().intValue());
            strBuf.append(")");
        }
        // This overwrites sArg_'s condition in place, so reusing the same argument in another
        // search carries these clauses along.
        sArg_.setProfileCondition(strBuf.toString());
        Collection metadataColl = libImpl.searchMetadataRelationships(
            metadataRelationshipType.getName(), sArg_);
        Iterator iter = metadataColl.iterator();
        while (iter.hasNext()) {
            MetadataRelationship mr
                = (MetadataRelationship)iter.next();
            Metadata metadata = (Metadata)mr.getPropertyValue(((TypeDescription)(levels.get(level))).getName() +
                "_RSID");
            MetadataTreeNode node = new MetadataTreeNode(level, metadata, currentNode);
            // contains uses MetadataTreeNode.equals, so the first node for each Metadata is kept
            // in result order and later duplicates are skipped.
            if (!retV.contains(node)) {
                retV.add(node);
            }
        }
        return retV;
    }

    /**
     * Returns the internal list itself, so callers see later selections and can change it.
     */
    public List getSelectedNodes()
    {
        return selectedList;
    }

    /**
     * currentNode is left as it is; setCurrentNode(null) clears both the current node and the
     * selections.
     */
    public void clearSelectedNodes()
    {
        resetList(0);
    }
}
