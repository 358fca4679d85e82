package com.torrono.cms.api.workteam;

/**
 *
 * <br>
 * This item is an index search report result reference.
 */
public interface ReportResult extends Item, SearchResultReference {
    // Item interface of objects returned by the convenience search.
}
