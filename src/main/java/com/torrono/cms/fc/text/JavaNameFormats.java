package com.torrono.cms.fc.text;

/**
 * This class formats String data that involves Java source code.
 */
public class JavaNameFormats
{
	public static String removePackageName(String name_)
	{
	    // Example: "java.util.Map" gives "Map"; a name without a dot is returned as is.
	    int nameWithoutPackageIndex = name_.lastIndexOf(".");
	    if (nameWithoutPackageIndex == -1)
	        return name_;
	    else
	        return name_.substring(nameWithoutPackageIndex+1);
	}
	
}
