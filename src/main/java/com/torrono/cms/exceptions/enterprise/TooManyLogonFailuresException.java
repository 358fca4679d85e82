/*
 * Reports too many failed logons as an EnterpriseException whose code defaults to a fixed return
 * code from CmsReturnCodes. Each constructor hands its arguments to the matching base constructor.
 * The four forms without an int code then call setCode with that constant; the call must come
 * after super(...), because Java requires the super call to come first. The forms that take an int
 * leave the caller's code untouched.
 */
package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.exceptions.base.EnterpriseException;

public class TooManyLogonFailuresException extends EnterpriseException {
  public TooManyLogonFailuresException() {
    super(getDescription());
    setCode(CmsReturnCodes.IMC_CMS_COMMON_TOO_MANY_LOGON_FAILURES);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(String message) {
    super(message);
    setCode(CmsReturnCodes.IMC_CMS_COMMON_TOO_MANY_LOGON_FAILURES);
  } // end TooManyLogonFailuresException

  /**
   * There is no setCode here, so the passed code is kept: new TooManyLogonFailuresException(5)
   * carries 5, not the logon-failure constant.
   */
  public TooManyLogonFailuresException(int code) {
    super(code);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(Throwable cause) {
    super(cause);
    setCode(CmsReturnCodes.IMC_CMS_COMMON_TOO_MANY_LOGON_FAILURES);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(String message, Throwable cause) {
    super(message, cause);
    setCode(CmsReturnCodes.IMC_CMS_COMMON_TOO_MANY_LOGON_FAILURES);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(int code, String message,
      Throwable cause) {
    super(code, message, cause);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(String message, int code, Throwable cause) {
    super(message, code, cause);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(String message, int code) {
    super(message, code);
  } // end TooManyLogonFailuresException

  public TooManyLogonFailuresException(int code, String message) {
    super(code, message);
  } // end TooManyLogonFailuresException

  public static String getDescription() {
    return "Enterprise Exception";
  }
}
