/*
 * Reports that no file server is available. It shares its default message with
 * FileServerUnavailableException, so its distinct code,
 * CmsReturnCodes.IMC_NO_FILE_SERVER_AVAILABLE, set by each constructor that takes no code, is what
 * sets the two apart.
 */
package com.torrono.cms.exceptions.fileserver;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class NoFileServerAvailableException extends FileServerException
{

    public NoFileServerAvailableException()
    {
        super(getDescription());
        // This runs after the base constructor's setCode(IMC_FILE_SERVER_ERROR), so
        // IMC_NO_FILE_SERVER_AVAILABLE is the code left once construction ends.
        setCode(CmsReturnCodes.IMC_NO_FILE_SERVER_AVAILABLE);
    }

    public NoFileServerAvailableException(String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_NO_FILE_SERVER_AVAILABLE);
    }

    public NoFileServerAvailableException(int code)
    {
        // A caller-supplied code is passed straight through and is not replaced by
        // IMC_NO_FILE_SERVER_AVAILABLE, as on the other int-taking paths below.
        super(code);
    }

    public NoFileServerAvailableException(Throwable x)
    {
        super(x);
        setCode(CmsReturnCodes.IMC_NO_FILE_SERVER_AVAILABLE);
    }

    public NoFileServerAvailableException(String message, Throwable x)
    {
        super(message, x);
        setCode(CmsReturnCodes.IMC_NO_FILE_SERVER_AVAILABLE);
    }

    public NoFileServerAvailableException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public NoFileServerAvailableException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public NoFileServerAvailableException(String message, int code)
    {
        super(message, code);
    }

    public NoFileServerAvailableException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer Exception";
    }

}
