package com.torrono.cms.fc.cmsifc;

/**
  * CMS Client Interface - client interface class with all procedural methods.
  */

public class CMSClientInterfaceImpl extends CMSClientInterfaceGenerated implements CMSClientInterface 
{
}
