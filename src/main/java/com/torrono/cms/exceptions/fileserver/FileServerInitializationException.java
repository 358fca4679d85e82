/*
 * Reports that the file server failed to initialize; it keeps FileServerException's code rules and
 * only supplies a default message through its static getDescription.
 */
package com.torrono.cms.exceptions.fileserver;

public class FileServerInitializationException extends FileServerException
{

    public FileServerInitializationException()
    {
        super(getDescription());
    }

    public FileServerInitializationException(String message)
    {
        super(message);
    }

    public FileServerInitializationException(int code)
    {
        super(code);
    }

    public FileServerInitializationException(Throwable x)
    {
        super(x);
    }

    public FileServerInitializationException(String message, Throwable x)
    {
        super(message, x);
    }

    /**
     * Three overloads take a code, a message and a cause in different orders; each reaches
     * LibraryException with the given code, and FileServerException does not overwrite that code.
     */
    public FileServerInitializationException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public FileServerInitializationException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileServerInitializationException(String message, int code)
    {
        super(message, code);
    }

    public FileServerInitializationException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer failed initialization Exception";
    }

}
