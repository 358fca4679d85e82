package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * Validation problems raised when processing a CmdLineArg.
 *
 */
public class CmdLineArgValidatorException extends Exception {
  /**
   * Default constructor.
   */
  public CmdLineArgValidatorException () {
  }

  /**
   * Constructor.
   *
   * @param sMessage  the string that represents the problem.
   */
  public CmdLineArgValidatorException (String sMessage) {
    // The parser embeds this message in its own error text, so the message should name the
    // offending value.
    super(sMessage);
  }
}
