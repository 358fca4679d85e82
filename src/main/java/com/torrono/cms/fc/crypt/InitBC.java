package com.torrono.cms.fc.crypt;

/**
 * Provider initialization hook; currently does nothing.
 */
public class InitBC
{
  public static void init( ) {
  }

}
