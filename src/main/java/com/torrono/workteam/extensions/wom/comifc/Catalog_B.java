package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Catalog;

/**
 * The bundle form of Catalog, implemented by wom.impl.CatalogImpl_B.
 */
public interface Catalog_B extends Catalog {

    void setIsSupervisor(boolean isSupervisor);
}
