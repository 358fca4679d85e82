/*
 * Gives callers a distinct EnterpriseException subtype to throw and catch on its own. Every
 * constructor only forwards its arguments to the base constructor of the same shape and sets no
 * code of its own. The message, code and cause therefore come from the caller or are left to
 * EnterpriseException.
 */
package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

public class TrusteeUpdateFromNonMasterLibraryException extends
    EnterpriseException {
  public TrusteeUpdateFromNonMasterLibraryException() {
    super(getDescription());
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(String message) {
    super(message);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(int code) {
    super(code);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(Throwable cause) {
    super(cause);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(String message,
      Throwable cause) {
    super(message, cause);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(int code, String message,
      Throwable cause) {
    super(code, message, cause);
  } // end TrusteeUpdateFromNonMasterLibraryException

  /**
   * Both (String, int, Throwable) and (int, String, Throwable) exist because Java tells overloads
   * apart by parameter order. Each reaches a different base constructor, so callers can pass the
   * message and code in either order.
   */
  public TrusteeUpdateFromNonMasterLibraryException(String message, int code,
      Throwable cause) {
    super(message, code, cause);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(String message, int code) {
    super(message, code);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public TrusteeUpdateFromNonMasterLibraryException(int code, String message) {
    super(code, message);
  } // end TrusteeUpdateFromNonMasterLibraryException

  public static String getDescription() {
    return "Enterprise Exception";
  }
}
