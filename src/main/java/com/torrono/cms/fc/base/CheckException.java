/*
 * An AssertionException subtype whose no-argument constructor uses the message "Check Exception".
 */
package com.torrono.cms.fc.base;

public class CheckException extends AssertionException
{
    public CheckException( )
    {
        super( "Check Exception" );
    }

    public CheckException( String strMsg_ )
    {
        super( strMsg_ );
    }
}
