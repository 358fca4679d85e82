package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Document;

/**
 * Simple document
 * 
 */
public interface BundleDocument extends Document, BundleContainer
{

}
