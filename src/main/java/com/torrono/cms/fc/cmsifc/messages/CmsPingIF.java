/*
 * Empty interface; CmsPing implements it without adding any members.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsPingIF
{
}
