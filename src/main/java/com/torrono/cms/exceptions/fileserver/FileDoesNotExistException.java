/*
 * Reports that a requested file does not exist on the file server, as a plain subclass of
 * FileServerException with its own default message and the base code rules.
 */
package com.torrono.cms.exceptions.fileserver;

public class FileDoesNotExistException extends FileServerException
{

    public FileDoesNotExistException()
    {
        super(getDescription());
    }

    public FileDoesNotExistException(String message)
    {
        super(message);
    }

    public FileDoesNotExistException(int code)
    {
        super(code);
    }

    public FileDoesNotExistException(Throwable x)
    {
        super(x);
    }

    public FileDoesNotExistException(String message, Throwable x)
    {
        super(message, x);
    }

    public FileDoesNotExistException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public FileDoesNotExistException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileDoesNotExistException(String message, int code)
    {
        super(message, code);
    }

    /**
     * Takes the same arguments as the (String, int) form in the opposite order; both reach
     * LibraryException unchanged, so the order only picks which superclass overload runs.
     */
    public FileDoesNotExistException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer File does not exist Exception";
    }

}
