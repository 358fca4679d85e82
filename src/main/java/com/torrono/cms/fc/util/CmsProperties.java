/*
 * Extends Properties with a load method that reads name=value pairs from one comma-separated
 * string.
 */
package com.torrono.cms.fc.util;

import java.util.Properties;
import java.util.StringTokenizer;

public class CmsProperties extends Properties
{
	public CmsProperties()
	{
		super();
	}

	public CmsProperties(Properties defaults)
	{
		super(defaults);
	}

	/**
	 * Each token is split at its first '=' and both sides are trimmed, so " n2=v2" sets n2 to v2
	 * and a value may itself contain '='. A token with no '=' throws
	 * StringIndexOutOfBoundsException. A later load overwrites earlier names, as n1 becoming v7 in
	 * main shows.
	 */
	public void load( final String strPropertyValue_)
	{
		StringTokenizer tokenizer = new StringTokenizer( strPropertyValue_, "," );
		while (tokenizer.hasMoreTokens() )
		{
			String nextToken = tokenizer.nextToken();
			String tokenName = nextToken.substring( 0, nextToken.indexOf("=") );
			String tokenValue = nextToken.substring( nextToken.indexOf( "=" ) + 1, nextToken.length() );
			setProperty( tokenName.trim(), tokenValue.trim() );
		}
	}

	public static void main(String[] args)
	{
		CmsProperties properties = new CmsProperties();
		properties.load( "n1=v1, n2=v2, n3=v3" );
		properties.load( "n4=v4, n5=v5, n6=v6" );
		properties.load( "n1=v7, n2=v8" );
		
		properties.list( System.out );
	}
}
