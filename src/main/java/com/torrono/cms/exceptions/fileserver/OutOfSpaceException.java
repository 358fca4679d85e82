/*
 * Reports that the file server has run out of space; it is a thin FileServerException subclass
 * with its own default message and the base code rules.
 */
package com.torrono.cms.exceptions.fileserver;

public class OutOfSpaceException extends FileServerException
{

    public OutOfSpaceException()
    {
        super(getDescription());
    }

    public OutOfSpaceException(String message)
    {
        super(message);
    }

    /**
     * With a code but no message, nothing from getDescription is passed, so the message is left to
     * LibraryException and the code is not replaced.
     */
    public OutOfSpaceException(int code)
    {
        super(code);
    }

    public OutOfSpaceException(Throwable x)
    {
        super(x);
    }

    public OutOfSpaceException(String message, Throwable x)
    {
        super(message, x);
    }

    public OutOfSpaceException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public OutOfSpaceException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public OutOfSpaceException(String message, int code)
    {
        super(message, code);
    }

    public OutOfSpaceException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer out of space Exception";
    }

}
