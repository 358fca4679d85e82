/*
 * Reports a failure to create a temporary file; it only forwards to FileServerException and
 * supplies its own default message text.
 */
package com.torrono.cms.exceptions.fileserver;

public class CanNotCreateTempFileException extends FileServerException
{

    public CanNotCreateTempFileException()
    {
        super(getDescription());
    }

    public CanNotCreateTempFileException(String message)
    {
        super(message);
    }

    public CanNotCreateTempFileException(int code)
    {
        super(code);
    }

    public CanNotCreateTempFileException(Throwable x)
    {
        super(x);
    }

    public CanNotCreateTempFileException(String message, Throwable x)
    {
        super(message, x);
    }

    public CanNotCreateTempFileException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public CanNotCreateTempFileException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public CanNotCreateTempFileException(String message, int code)
    {
        super(message, code);
    }

    public CanNotCreateTempFileException(int code, String message)
    {
        super(code, message);
    }

    /**
     * The method is static, so it is chosen by compile-time type: calling getDescription through a
     * FileServerException reference returns the base text, not this one. Only the no-argument
     * constructor uses it.
     */
    public static String getDescription()
    {
        return "FileServer Can not create a temporary file Exception";
    }

}
