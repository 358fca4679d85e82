/*
 * Reports that an upload request could not be found; the constructors forward to
 * FileServerException, so the forms that take no code end with IMC_FILE_SERVER_ERROR.
 */
package com.torrono.cms.exceptions.fileserver;

public class UploadRequestNotFoundException extends FileServerException
{

    public UploadRequestNotFoundException()
    {
        super(getDescription());
    }

    public UploadRequestNotFoundException(String message)
    {
        super(message);
    }

    public UploadRequestNotFoundException(int code)
    {
        super(code);
    }

    public UploadRequestNotFoundException(Throwable x)
    {
        super(x);
    }

    public UploadRequestNotFoundException(String message, Throwable x)
    {
        super(message, x);
    }

    public UploadRequestNotFoundException(int code, String message, Throwable x)
    {
        super(code, message, x);
    }

    public UploadRequestNotFoundException(String message, int code, Throwable x)
    {
        super(message, code, x);
    }

    public UploadRequestNotFoundException(String message, int code)
    {
        super(message, code);
    }

    public UploadRequestNotFoundException(int code, String message)
    {
        super(code, message);
    }

    /**
     * The method is static and hides the base method, so which text it returns depends on the
     * class named at the call, not on the runtime type of a caught exception.
     */
    public static String getDescription()
    {
        return "FileServer FxUpload request not found Exception";
    }

}
