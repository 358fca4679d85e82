/*
 * Signals that the file server could not create a directory. The class adds no state or behaviour
 * of its own: each constructor forwards its arguments unchanged to FileServerException, so the
 * resulting code follows that class's rules.
 */
package com.torrono.cms.exceptions.fileserver;

public class CanNotCreateDirectoryException extends FileServerException
{

    /**
     * The unqualified getDescription() call resolves to this class's static method, which hides
     * the base one, so the message is this class's text; the base constructor then sets the code
     * to IMC_FILE_SERVER_ERROR.
     */
    public CanNotCreateDirectoryException()
    {
        super(getDescription());
    }

    public CanNotCreateDirectoryException(String message)
    {
        super(message);
    }

    public CanNotCreateDirectoryException(int code)
    {
        super(code);
    }

    public CanNotCreateDirectoryException(Throwable x)
    {
        super(x);
    }

    public CanNotCreateDirectoryException(String message, Throwable x)
    {
        super(message, x);
    }

    public CanNotCreateDirectoryException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public CanNotCreateDirectoryException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public CanNotCreateDirectoryException(String message, int code)
    {
        super(message, code);
    }

    public CanNotCreateDirectoryException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "FileServer can not create directory Exception";
    }

}
