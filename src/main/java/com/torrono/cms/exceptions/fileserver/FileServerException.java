package com.torrono.cms.exceptions.fileserver;

import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.exceptions.library.LibraryException;

/**
 * FileServer exception super class.
 */
public class FileServerException extends LibraryException
{

    /**
     * Every constructor without an int code calls setCode(CmsReturnCodes.IMC_FILE_SERVER_ERROR) after the superclass call. So 800
     * is the code left once construction ends, unless a subclass sets another afterwards.
     */
    public FileServerException()
    {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_FILE_SERVER_ERROR);
    }

    public FileServerException(String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_FILE_SERVER_ERROR);
    }

    /**
     * Constructors taking an int pass it to LibraryException and set no 800 default.
     */
    public FileServerException(int code)
    {
        super(code);
    }

    public FileServerException(Throwable x)
    {
        super(x);
        setCode(CmsReturnCodes.IMC_FILE_SERVER_ERROR);
    }

    public FileServerException(String message, Throwable x)
    {
        super(message, x);
        setCode(CmsReturnCodes.IMC_FILE_SERVER_ERROR);
    }

    public FileServerException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public FileServerException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileServerException(String message, int code)
    {
        super(message, code);
    }

    public FileServerException(int code, String message)
    {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it rather than override it. FileServerException.getDescription()
     * always returns the base text, whatever the runtime type.
     */
    public static String getDescription()
    {
        return "Base FileServer Exception";
    }

}
