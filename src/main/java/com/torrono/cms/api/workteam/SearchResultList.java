package com.torrono.cms.api.workteam;

import java.util.Collection;

/**
 * This is a list of SearchResult or ErpSearchResult instances. This list has extra API not
 * available in java.util.Collection, mainly over flow detection.
 */
public interface SearchResultList extends Collection
{
	/**
	 * Returns true if results over flowed this list, i.e. the number of search results is greater than
	 * the number of results that is requested.
	 *
	 *
	 * @return Boolean indicating whether any further search results over flowed this list.
	 */
	boolean didOverFlow();
}
