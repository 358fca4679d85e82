package com.torrono.cms.api.workteam.impl;

/**
 * This class represents an individual node in a fully specified paralink path
 */
public class PathNode {

    /**
     * Set once in the constructor with no setters, so a node never changes after construction.
     */
    private Integer  nodeSID;
    private Integer  nodeType;
    private Long     nodeTypeSID;
    private String   nodeName;

    /**
     * Construct a new PathNode object from the proivded data, part of a iterable Collection construction
     * @param sid The node's item number
     * @param type The node's type
     * @param typesid The type'sTypeDescription item number
     * @param name The node's name
     */
    public PathNode(Integer sid, Integer type, Long typesid, String name) {
        // No values are checked, so any of the four may be null and is returned as given.
        nodeSID = sid;
        nodeType = type;
        nodeTypeSID = typesid;
        nodeName = name;
    }
    /**
     * Get the SID of this path node
     * @return The SID
     */
    public Integer getNodeSID() {
        return nodeSID;
    }
    /**
     * Get the basic Enumerated type of this node
     * @return The type descripton
     */
    public Integer getNodeType() {
        return nodeType;
    }
    /**
     * Get the TypeDescription item number for the type of this node
     * @return The Type's number
     */
    public Long getNodeTypeSID() {
        return nodeTypeSID;
    }
    /**
     * Get the display name of this node
     * @return The name
     */
    public String getNodeName() {
        return nodeName;
    }
}
