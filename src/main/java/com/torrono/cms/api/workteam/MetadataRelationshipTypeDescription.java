/*
 * A type description that also lists the metadata type descriptions it covers.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface MetadataRelationshipTypeDescription extends TypeDescription
{
    Collection getAllMetadataTypeDescriptions()
        throws WorkteamException;
}
