/*
 * Reports that a file could not be decrypted, with a default message saying the needed key is not
 * available; each constructor delegates to FileServerException.
 */
package com.torrono.cms.exceptions.fileserver;

public class CanNotDecryptFileException extends FileServerException
{

    public CanNotDecryptFileException()
    {
        super(getDescription());
    }

    public CanNotDecryptFileException(String message)
    {
        super(message);
    }

    public CanNotDecryptFileException(int code)
    {
        super(code);
    }

    /**
     * Only the cause is passed, so getDescription is not used here; the code still ends as
     * IMC_FILE_SERVER_ERROR from the base constructor.
     */
    public CanNotDecryptFileException(Throwable x)
    {
        super(x);
    }

    public CanNotDecryptFileException(String message, Throwable x)
    {
        super(message, x);
    }

    public CanNotDecryptFileException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public CanNotDecryptFileException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public CanNotDecryptFileException(String message, int code)
    {
        super(message, code);
    }

    public CanNotDecryptFileException(int code, String message)
    {
        super(code, message);
    }

    public static String getDescription()
    {
        return "The key needed for decryption is not available.";
    }

}
