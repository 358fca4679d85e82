/*
 * Reports that a file server could not be found. Unlike most of its sibling classes, each
 * constructor that takes no code replaces the base error code with
 * CmsReturnCodes.IMC_FILE_SERVER_INVALID.
 */
package com.torrono.cms.exceptions.fileserver;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class FileServerNotFoundException extends FileServerException
{

    public FileServerNotFoundException()
    {
        super(getDescription());
        // This call must follow super, because FileServerException(String) has just set
        // IMC_FILE_SERVER_ERROR; this later call wins, so the finished exception carries
        // IMC_FILE_SERVER_INVALID.
        this.setCode(CmsReturnCodes.IMC_FILE_SERVER_INVALID);
    }

    public FileServerNotFoundException(String message)
    {
        super(message);
        this.setCode(CmsReturnCodes.IMC_FILE_SERVER_INVALID);
    }

    public FileServerNotFoundException(int code)
    {
        // An explicit code is kept as given, because no IMC_FILE_SERVER_INVALID override runs on
        // this path or on the other int-taking paths.
        super(code);
    }

    public FileServerNotFoundException(Throwable x)
    {
        super(x);
        this.setCode(CmsReturnCodes.IMC_FILE_SERVER_INVALID);
    }

    public FileServerNotFoundException(String message, Throwable x)
    {
        super(message, x);
        this.setCode(CmsReturnCodes.IMC_FILE_SERVER_INVALID);
    }

    public FileServerNotFoundException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public FileServerNotFoundException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileServerNotFoundException(String message, int code)
    {
        super(message, code);
    }

    public FileServerNotFoundException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "File Server Exception";
    }

}
