/*
 * Reports that the file server could not move a file; the constructors forward their arguments
 * untouched to FileServerException and add no code or state of their own.
 */
package com.torrono.cms.exceptions.fileserver;

public class CanNotMoveFileException extends FileServerException
{

    public CanNotMoveFileException()
    {
        super(getDescription());
    }

    public CanNotMoveFileException(String message)
    {
        super(message);
    }

    public CanNotMoveFileException(int code)
    {
        super(code);
    }

    public CanNotMoveFileException(Throwable x)
    {
        super(x);
    }

    /**
     * Message and cause both pass through; with no code argument, the base constructor sets
     * IMC_FILE_SERVER_ERROR once LibraryException has been built.
     */
    public CanNotMoveFileException(String message, Throwable x)
    {
        super(message, x);
    }

    public CanNotMoveFileException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public CanNotMoveFileException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public CanNotMoveFileException(String message, int code)
    {
        super(message, code);
    }

    public CanNotMoveFileException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer File can not be moved Exception";
    }

}
