/*
 * Adds no members to SearchResultList; it only gives trustee search results a type of their own.
 */
package com.torrono.cms.api.workteam;

public interface TrusteeResultList extends SearchResultList
{
}
