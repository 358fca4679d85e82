package com.torrono.cms.fc.cmsdictionary;

//
// This is the entry point to the all schema defines
//
public class SchemaDefines extends SchemaDefinesWorkteam
{
} // End of class SchemaDefines
