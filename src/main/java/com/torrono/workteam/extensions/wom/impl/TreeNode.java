/*
 * Declares the operations a node in a tree of items provides: its item, effective access, worklet
 * data parameters, versions, three overflow flags, and a Vector of child nodes that can be read
 * and replaced. Each query may throw WorkteamException; setting the children does not.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Vector;

public interface TreeNode
{
    SecurityPolicy.Access getEffectiveAccess( )
        throws WorkteamException;

    /**
     * Returns a collection of worklet parameter objects held in data
     * resources.
     *
     * @return  A Collection.
     * @throws WorkteamException
     */
    Collection getAllWorkletDataParameters()
        throws WorkteamException;

    public Item getItem()
        throws WorkteamException;

    Vector getChildNodes()
        throws WorkteamException;

    void setChildNodes( Vector children);

    Collection getAllVersions( )
        throws WorkteamException;

    boolean hasItemOverflow()
        throws WorkteamException;

    boolean hasContainerOverflow()
        throws WorkteamException;

    boolean hasProjectOverflow()
        throws WorkteamException;

}
