package com.torrono.cms.fc.version;

import junit.framework.TestCase;

/**
 * The programs read their versions through VersionUtil at start (PmServer, CmsProgramAdapter,
 * the client's logon, PmClient's checkVersion).
 */
public class VersionUtilTest extends TestCase
{
    public void testEveryVersionPackageGivesAFivePartNumber()
    {
        String[] packages = {
            "com.torrono.cms.version.worksitemp",
            "com.torrono.cms.version.worksitemp.server",
            "com.torrono.cms.version.worksitemp.protocol",
            "com.torrono.cms.version.worksitemp.wom",
            "com.torrono.cms.version.worksitemp.pm" };
        VersionNumber first = VersionUtil.getPackageVersionNumber(packages[0]);
        for (int i = 0; i < packages.length; i++) {
            VersionNumber number = VersionUtil.getPackageVersionNumber(packages[i]);
            assertEquals(packages[i], VersionNumber.BUILD_VERSION, number.getLastPartNumber());
            // PmServer.checkVersion accepts a client of the same major and no higher schema.
            assertEquals(first.getMajorVersionNumber(), number.getMajorVersionNumber());
            assertEquals(first.getSchemaVersionNumber(), number.getSchemaVersionNumber());
        }
    }
}
