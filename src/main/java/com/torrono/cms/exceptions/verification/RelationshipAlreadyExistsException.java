/*
 * Reports an attempt to create a relationship that already exists, as a verification failure
 * tagged with CmsReturnCodes.IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS. The four constructors
 * that take no code build the parent first and then call setCode, so the constant is the last
 * value written.
 */
package com.torrono.cms.exceptions.verification;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class RelationshipAlreadyExistsException extends VerificationException {
    /**
     * The default text equals VerificationException's own description, so the message alone does
     * not tell the two apart.
     */
    public RelationshipAlreadyExistsException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS);
    }

    public RelationshipAlreadyExistsException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS);
    }

    public RelationshipAlreadyExistsException(int code) {
        super(code);
    }

    public RelationshipAlreadyExistsException(Throwable e) {
        super(e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS);
    }

    /**
     * Both message and cause are forwarded to the parent, and the fixed code is still applied
     * afterwards.
     */
    public RelationshipAlreadyExistsException(String message, Throwable e) {
        super(message, e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS);
    }

    /**
     * Code-taking overloads skip setCode(CmsReturnCodes.IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS). Argument order alone selects between (int, String)
     * and (String, int).
     */
    public RelationshipAlreadyExistsException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public RelationshipAlreadyExistsException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public RelationshipAlreadyExistsException(String message, int code) {
        super(message, code);
    }

    public RelationshipAlreadyExistsException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Verification Exception";
    }
}
