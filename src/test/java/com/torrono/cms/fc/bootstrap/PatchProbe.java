package com.torrono.cms.fc.bootstrap;

/**
 * Main class for CmsClassLoaderTest: prints which copy of it runs. The test puts a patched copy,
 * printing "patched", into the patch directory.
 */
public class PatchProbe
{
    public static void main(String[] args)
    {
        System.out.println("probe=original");
    }
}
