/*
 * Reports that a path expected to be a directory is not one; each constructor delegates to the
 * FileServerException constructor with the same parameter list.
 */
package com.torrono.cms.exceptions.fileserver;

public class FileIsNotADirectoryException extends FileServerException
{

    /**
     * Takes its message from this class's static getDescription; with no code given, the inherited
     * setCode leaves IMC_FILE_SERVER_ERROR as the code.
     */
    public FileIsNotADirectoryException()
    {
        super(getDescription());
    }

    public FileIsNotADirectoryException(String message)
    {
        super(message);
    }

    public FileIsNotADirectoryException(int code)
    {
        super(code);
    }

    public FileIsNotADirectoryException(Throwable x)
    {
        super(x);
    }

    public FileIsNotADirectoryException(String message, Throwable x)
    {
        super(message, x);
    }

    public FileIsNotADirectoryException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public FileIsNotADirectoryException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileIsNotADirectoryException(String message, int code)
    {
        super(message, code);
    }

    public FileIsNotADirectoryException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer file is not a directory Exception";
    }

}
