/*
 * Reports a file that cannot be decrypted. Every constructor forwards its arguments unchanged to
 * SystemException and sets no return code itself.
 */
package com.torrono.cms.exceptions.base;

public class CanNotDecryptFileException extends SystemException{
    /**
     * The unqualified getDescription call works only because the method is static, since super()
     * runs before the instance exists.
     */
    public CanNotDecryptFileException() {
        super(getDescription());
    }

    public CanNotDecryptFileException(String message) {
        super(message);
    }

    public CanNotDecryptFileException(int messageId) {
        super(messageId);
    }

    public CanNotDecryptFileException(Throwable cause) {
        super(cause);
    }

    public CanNotDecryptFileException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public CanNotDecryptFileException(int messageId, String msg, Throwable cause) {
        super(messageId, msg, cause);
    }

    public CanNotDecryptFileException(String msg, int messageId, Throwable cause) {
        super(msg, messageId, cause);
    }

    public CanNotDecryptFileException(String msg, int messageId) {
        super(msg, messageId);
    }

    public CanNotDecryptFileException(int messageId, String msg) {
        super(messageId, msg);
    }
    
    /**
     * Returns the same pass-phrase text as InvalidFileEncryptionPhraseException, so only the
     * exception type tells the two apart.
     */
    public static String getDescription(){
        return "The pass-phrase specified in SYS_CONFIG does not correspond to existing encryption key.";
    }
}
