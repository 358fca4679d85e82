/*
 * Checks files against path:length:CRC32 fingerprints stored in numbered system properties. main()
 * builds one such property, numbered from 1, for each existing file on the command line, then sets
 * and prints it. A "--" argument makes main() run checkPolicyFiles() against java.home using the
 * properties set so far. checkPolicyFiles() reads prefix1, prefix2 and onward, recomputes each
 * fingerprint under a parent directory and compares the strings. One shared instance comes from
 * CmsSingleton.
 */
package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class ValidatePolicyInstallation
{
    public static final String CHECK_PROPERTY_PREFIX =
        "com.torrono.cms.server.checkfile.";

    private static final CmsSingleton   singleton =
        new CmsSingleton( ValidatePolicyInstallation.class );

    public static final ValidatePolicyInstallation getInstance( )   {
        return (ValidatePolicyInstallation)singleton.getInstance();
    }

    public boolean checkPolicyFiles( String parent, String property_prefix )
    {
        boolean ret_val = true;
        String property = null;

        // Stops at the first missing number or the first failure, so if prefix2 is unset, prefix3
        // is never read; with no properties at all the result is true.
        for ( int i = 1; ret_val &&
                  ((property = System.getProperty( property_prefix + i )) != null); i++ )
        {
            String  filetocheck = getFileName( property );
            String  fileCheck = null;
            try {
                // An IOException leaves fileCheck null, so the branch below also logs it as a
                // mismatch.
                fileCheck = generateProperty(parent, filetocheck);
            } catch (IOException e) {
                ret_val = false;
                CmsLog.warn.printException ("File '" + filetocheck + "' generated exception ", e);
            }
            // The whole string must match, so path, byte length and CRC all count:
            // lib/x.jar:120:345 passes only for a 120-byte file at parent/lib/x.jar whose CRC32 is
            // 345.
            if (fileCheck != null && fileCheck.compareTo(property) == 0) {
                ret_val = true;
                CmsLog.info.println ("File '" + fileCheck + "' matches");
            } else {
                ret_val = false;
                CmsLog.warn.println ("File '" + filetocheck + "' does not match");
                CmsLog.warn.println ("Looking for '" + property + "' but found '" + fileCheck + "' instead");
            }

        }

        return ret_val;
    }

    private static final String TOKEN_DELIMITER = ":";
    private static final int TOKEN_COUNT = 3;

    private String getFileName( String string )  {
        String ret_val = string;
        StringTokenizer    tokens = new StringTokenizer(string, TOKEN_DELIMITER);
        // Checks for exactly three ':'-separated tokens, so a path that itself contains ':' yields
        // more than three.
        Assert.check(tokens.countTokens() == TOKEN_COUNT,
                     "String Token '" + string + "' with delimiter '" + TOKEN_DELIMITER + "' needs " +
                     TOKEN_COUNT + " tokens, but only has " + tokens.countTokens() + " tokens.");
        // Returns only the first token, the path; when there are no tokens, the input is returned
        // unchanged.
        if (tokens.hasMoreTokens()) {
            ret_val = tokens.nextToken();
        }
        return ret_val;
    }

    private String generateProperty( String parent, String filename )
        throws IOException
        //
        // Create a property with name equal to the filename, the length in bytes and the CRC32
        //
    {
        String ret_val = "File does not exist";

        File file = new File( parent, filename );

        if ( ms_logger.isDebugEnabled() ) {
            ms_logger.debug("ValidatePolicyInstallation.generateProperty( " + parent + ", " + filename + " )");
        }

        CRC32   crc32 = new CRC32();

        if (file.exists()) {
            crc32.reset();
            CheckedInputStream cis = new CheckedInputStream(new BufferedInputStream(new FileInputStream(file)), crc32 );
            try {
                // Reads to end of file so the CRC covers every byte, and the buffered stream
                // avoids a disk read per byte; finally closes the stream even if reading throws.
                while( cis.read() != -1 ) { }
                ret_val = new String(filename + TOKEN_DELIMITER + file.length() + TOKEN_DELIMITER + cis.getChecksum().getValue());
            } finally {
                cis.close();
            }
        }
        else {
            // For a missing file a message takes the fingerprint's place, and the caller logs a
            // mismatch unless the property holds that same text.
            ret_val = new String(file.getCanonicalPath() + " does not exist");
        }

        return  ret_val;
    }

    public static String ConvertDirectorySeparators( String path )
        //
        // convert path from platform specific filepath to generic filepath
        //
    {
        // On Windows lib\x.jar becomes lib/x.jar; where the separator is already '/', the path is
        // unchanged.
        String  genericPath = path.replace( File.separatorChar, '/' );
        return  genericPath;
    }

    public static void main( String argv[] )
    //
    // This main() procedure is used to generate the properties file
    // used by the policy file validation check.
    //
    {
        // Starts at 1 to match the check loop and advances only for existing files, so the numbers
        // stay gapless and the check reads them all.
        int prop_val = 1;

        CRC32   crc32 = new CRC32();

        if( argv.length < 1 )
        {
            System.out.println("Usage: ValidatePolicyInstallation files ... [--]");
            System.exit( 1 );
        }
        for( int  i = 0; i < argv.length; i++ )
        {
            // "--" may appear anywhere, and the check sees only properties set by earlier
            // arguments.
            if ( argv[i].equals( new String( "--" ) ) )
            {
                // Relative paths recorded earlier are resolved here against java.home, not the
                // working directory used when each fingerprint was built.
                System.err.println( "Property Check returned: " +
                                    getInstance().checkPolicyFiles(System.getProperty( "java.home", "UnknownPath" ), CHECK_PROPERTY_PREFIX ) );
                continue;
            }
            try {
                //
                // convert path from platform specific filepath to generic filepath
                //
                String  arg = ConvertDirectorySeparators(argv[i]);

                File file = new File( arg );

                String    value;

                if ( file.exists() )
                {
                    // The CRC32 object is shared across arguments, so without this reset each
                    // checksum would include earlier files.
                    crc32.reset();
                    CheckedInputStream cis = new CheckedInputStream(new BufferedInputStream(new FileInputStream(file)), crc32);
                    try {
                        while ( cis.read() != -1 )
                        { }
                        value = new String(arg + TOKEN_DELIMITER + file.length() + TOKEN_DELIMITER + cis.getChecksum().getValue());
                    } finally {
                        cis.close();
                    }
                    String    property = new String(CHECK_PROPERTY_PREFIX + prop_val);
                    // Set in this JVM so a later "--" argument can check it.
                    System.setProperty( property, value );
                    System.out.println( property + "=" + value );
                    prop_val++;
                }
                else
                {
                    System.err.println( "File '" + file.toString() + "' does not exist!");
                }

            }
            catch(IOException e) {
                // An unreadable file is printed and skipped without using up a number.
                e.printStackTrace();
            }
        }
    }
    /**
     * Used only for the debug trace in generateProperty.
     */
    private static CmsLogger ms_logger = CmsLogger.getLogger( ValidatePolicyInstallation.class );
}
