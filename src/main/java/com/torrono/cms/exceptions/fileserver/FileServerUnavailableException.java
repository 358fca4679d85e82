/*
 * Reports that a file server is unavailable. Each constructor that takes no code first lets
 * FileServerException set IMC_FILE_SERVER_ERROR, then overwrites it with
 * CmsReturnCodes.IMC_FILE_SERVER_UNAVAILABLE.
 */
package com.torrono.cms.exceptions.fileserver;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class FileServerUnavailableException extends FileServerException
{

    public FileServerUnavailableException()
    {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_FILE_SERVER_UNAVAILABLE);
    }

    public FileServerUnavailableException(String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_FILE_SERVER_UNAVAILABLE);
    }

    public FileServerUnavailableException(int code)
    {
        super(code);
    }

    public FileServerUnavailableException(Throwable x)
    {
        super(x);
        // Only the cause is given here, so no default message is passed; the code still becomes
        // IMC_FILE_SERVER_UNAVAILABLE because this setCode runs after the base constructor.
        setCode(CmsReturnCodes.IMC_FILE_SERVER_UNAVAILABLE);
    }

    public FileServerUnavailableException(String message, Throwable x)
    {
        super(message, x);
        setCode(CmsReturnCodes.IMC_FILE_SERVER_UNAVAILABLE);
    }

    public FileServerUnavailableException(int code, String message, Throwable x)
    {
        // The caller's code is kept as final; the unavailable code is applied only where no int is
        // passed.
        super(code, message, x);
    }

    public FileServerUnavailableException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileServerUnavailableException(String message, int code)
    {
        super(message, code);
    }

    public FileServerUnavailableException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer Exception";
    }

}
