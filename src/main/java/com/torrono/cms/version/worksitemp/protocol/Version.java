package com.torrono.cms.version.worksitemp.protocol;

/**
 * Version of the CMS server protocol (sent by clients at logon), read through
 * com.torrono.cms.fc.version.VersionUtil.getPackageVersionNumber("com.torrono.cms.version.worksitemp.protocol").
 * The number is major.schema.release.patch.build; all the worksitemp packages carry the same one.
 */
public class Version
{
    public static String getVersionNumber()
    {
        return VERSION_NUMBER;
    }

    private static final String VERSION_NUMBER = "1.0.0.0.1";
}
