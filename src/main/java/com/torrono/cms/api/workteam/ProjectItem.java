/*
 * An Item subtype that declares no methods beyond those of Item.
 */
package com.torrono.cms.api.workteam;

public interface ProjectItem extends Item {
}
