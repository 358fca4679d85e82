package com.torrono.cms.api.workteam;

/**
 * Frame api object.
 */
public interface Frame extends Item{}
