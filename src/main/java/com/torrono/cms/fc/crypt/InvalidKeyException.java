/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.torrono.cms.fc.crypt;

public class InvalidKeyException extends RuntimeException {

    public InvalidKeyException( String strMessage )  {
        super(strMessage);
    }

 }
