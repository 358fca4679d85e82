/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.diradapter.dataobjects;

import java.io.Serializable;

/**
 * One attribute of a user profile. Not serialization-compatible with a real engine.
 */
public class AttributeData implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String name;
    public String displayName;
    public String value;

    public AttributeData(String name, String displayName, String value)
    {
        this.name = name;
        this.displayName = displayName;
        this.value = value;
    }
}
