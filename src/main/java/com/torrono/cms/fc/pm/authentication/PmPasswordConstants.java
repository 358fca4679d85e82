/*
 * Shared constants: the two password file paths and the default password used when no password is
 * stored.
 */
package com.torrono.cms.fc.pm.authentication;

public class PmPasswordConstants {


    public static final String ENCRYPTED_PM_PW_FILE_PATH = "/pm/password.txt";
    public static final String ENCRYPTED_PMFILE_PATH = "/config/pm/password.txt";
    public static final String DEFAULT_PASSWORD = "default";
    
}
