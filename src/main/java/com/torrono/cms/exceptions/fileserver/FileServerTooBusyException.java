/*
 * Reports that the file server is too busy. It adds nothing beyond FileServerException, so the
 * constructors that take no code end with IMC_FILE_SERVER_ERROR rather than a code specific to
 * being busy.
 */
package com.torrono.cms.exceptions.fileserver;

public class FileServerTooBusyException extends FileServerException
{

    public FileServerTooBusyException()
    {
        super(getDescription());
    }

    public FileServerTooBusyException(String message)
    {
        super(message);
    }

    public FileServerTooBusyException(int code)
    {
        super(code);
    }

    public FileServerTooBusyException(Throwable x)
    {
        super(x);
    }

    public FileServerTooBusyException(String message, Throwable x)
    {
        super(message, x);
    }

    public FileServerTooBusyException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public FileServerTooBusyException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public FileServerTooBusyException(String message, int code)
    {
        super(message, code);
    }

    public FileServerTooBusyException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        // The default text is the same as FileServerNotFoundException's, so the message alone
        // cannot tell the two apart; their codes differ only on the constructors that take no
        // code.
        return "File Server Exception";
    }

}
