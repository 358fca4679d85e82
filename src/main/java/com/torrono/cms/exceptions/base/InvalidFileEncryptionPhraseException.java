/*
 * Reports a pass-phrase that does not match the stored encryption key. Each constructor hands its
 * message, message id and cause straight to the SystemException constructor of the same shape, and
 * none sets a return code.
 */
package com.torrono.cms.exceptions.base;

public class InvalidFileEncryptionPhraseException extends SystemException{
    /**
     * With no arguments the message comes from the static getDescription, which can be called here
     * before the instance is built.
     */
    public InvalidFileEncryptionPhraseException() {
        super(getDescription());
    }

    public InvalidFileEncryptionPhraseException(String message) {
        super(message);
    }

    public InvalidFileEncryptionPhraseException(int messageId) {
        super(messageId);
    }

    public InvalidFileEncryptionPhraseException(Throwable cause) {
        super(cause);
    }

    public InvalidFileEncryptionPhraseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public InvalidFileEncryptionPhraseException(int messageId, String msg, Throwable cause) {
        super(messageId, msg, cause);
    }

    public InvalidFileEncryptionPhraseException(String msg, int messageId, Throwable cause) {
        super(msg, messageId, cause);
    }

    /**
     * This overload and the one below accept the message and the id in either order, so both need
     * to stay to keep existing calls compiling.
     */
    public InvalidFileEncryptionPhraseException(String msg, int messageId) {
        super(msg, messageId);
    }

    public InvalidFileEncryptionPhraseException(int messageId, String msg) {
        super(messageId, msg);
    }
    
    /**
     * The wording matches CanNotDecryptFileException exactly, so code that reacts to this failure
     * should check the class rather than the message.
     */
    public static String getDescription(){
        return "The pass-phrase specified in SYS_CONFIG does not correspond to existing encryption key.";
    }
}
