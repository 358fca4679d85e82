/*
 * Reports a failure to set up the file cache; it adds nothing to FileServerException except its
 * own getDescription, so the constructors that take no code leave IMC_FILE_SERVER_ERROR.
 */
package com.torrono.cms.exceptions.fileserver;

public class CanNotInstantiateFileCacheException extends FileServerException
{

    public CanNotInstantiateFileCacheException()
    {
        super(getDescription());
    }

    public CanNotInstantiateFileCacheException(String message)
    {
        super(message);
    }

    public CanNotInstantiateFileCacheException(int code)
    {
        super(code);
    }

    public CanNotInstantiateFileCacheException(Throwable x)
    {
        super(x);
    }

    public CanNotInstantiateFileCacheException(String message, Throwable x)
    {
        super(message, x);
    }

    public CanNotInstantiateFileCacheException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public CanNotInstantiateFileCacheException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public CanNotInstantiateFileCacheException(String message, int code)
    {
        super(message, code);
    }

    public CanNotInstantiateFileCacheException(int code, String message)
    {
        super(code, message);
    }

    /**
     * The default text names no cache and is identical to that of FileServerUnavailableException
     * and NoFileServerAvailableException, so callers must tell these apart by class or code; this
     * class's code defaults to IMC_FILE_SERVER_ERROR.
     */
    public static String getDescription()
    {
        return "FileServer Exception";
    }

}
