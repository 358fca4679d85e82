/*
 * Names the relationship from a version to its renditions.
 */
package com.torrono.cms.fc.constants;

public class Rendition
{
    public static final String VERSION_RENDITIONS_RELATIONSHIP_NAME = "BASE::VERSION_RENDITIONS"; //$NON-NLS-1$
}
