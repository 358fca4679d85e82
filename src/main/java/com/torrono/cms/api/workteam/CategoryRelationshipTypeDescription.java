/*
 * A TypeDescription that can also list a collection of category type descriptions.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface CategoryRelationshipTypeDescription extends TypeDescription {
   	Collection getAllCategoryTypeDescriptions() throws WorkteamException;
}
