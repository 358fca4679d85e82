/*
 * Reports a failure to create a file on the file server, as a thin subclass whose constructors
 * each delegate to the FileServerException constructor with the same parameters.
 */
package com.torrono.cms.exceptions.fileserver;

public class CanNotCreateFileException extends FileServerException
{

    public CanNotCreateFileException()
    {
        super(getDescription());
    }

    public CanNotCreateFileException(String message)
    {
        super(message);
    }

    /**
     * On the paths that take an int code, FileServerException makes no setCode call, so the code
     * is left to LibraryException and IMC_FILE_SERVER_ERROR is not applied.
     */
    public CanNotCreateFileException(int code)
    {
        super(code);
    }

    public CanNotCreateFileException(Throwable x)
    {
        super(x);
    }

    public CanNotCreateFileException(String message, Throwable x)
    {
        super(message, x);
    }

    public CanNotCreateFileException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public CanNotCreateFileException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public CanNotCreateFileException(String message, int code)
    {
        super(message, code);
    }

    public CanNotCreateFileException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer FxUpload can not create file Exception";
    }

}
