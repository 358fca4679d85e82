/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.common;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * The engine settings, read from its INI file into static fields. The stand-in reads lines
 * "Name=value" (section headers and lines starting with ';' or '#' are skipped); each field's
 * key is its name without the leading 'v', e.g. "TWFServerHostName=localhost", "RMIPort=1099".
 */
public class SystemEnvironment
{
    public static String vTWFServerHostName = "localhost";
    public static int vRMIPort = 1099;
    public static String vDDAdapterName = "DDAdapter";
    public static String vVersion = "";
    public static String vBuild = "";
    public static boolean vDDAdapterDebug = false;
    public static String vTWFServerUserName = "";
    public static String vTWFServerPassword = "";

    public SystemEnvironment(String iniPath) throws FileNotFoundException
    {
        BufferedReader reader = new BufferedReader(new FileReader(iniPath));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                int equals = line.indexOf('=');
                if (line.startsWith(";") || line.startsWith("#") || line.startsWith("[") || equals <= 0)
                    continue;
                set(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read " + iniPath + ": " + e.getMessage());
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    private static void set(String key, String value)
    {
        if (key.equalsIgnoreCase("TWFServerHostName"))
            vTWFServerHostName = value;
        else if (key.equalsIgnoreCase("RMIPort"))
            vRMIPort = Integer.parseInt(value);
        else if (key.equalsIgnoreCase("DDAdapterName"))
            vDDAdapterName = value;
        else if (key.equalsIgnoreCase("Version"))
            vVersion = value;
        else if (key.equalsIgnoreCase("Build"))
            vBuild = value;
        else if (key.equalsIgnoreCase("DDAdapterDebug"))
            vDDAdapterDebug = Boolean.valueOf(value).booleanValue();
        else if (key.equalsIgnoreCase("TWFServerUserName"))
            vTWFServerUserName = value;
        else if (key.equalsIgnoreCase("TWFServerPassword"))
            vTWFServerPassword = value;
    }
}
