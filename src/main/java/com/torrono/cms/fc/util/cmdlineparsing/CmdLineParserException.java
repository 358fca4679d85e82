package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * A generic class to provide extra clarification to problems found during and
 * related to the parsing of command line arguments.
 *
 */
public class CmdLineParserException extends Exception {
  /**
   * Default constructor.
   */
  public CmdLineParserException () {
  }

  /**
   * Constructor.
   *
   * @param sMessage  the string that represents the problem.
   */
  public CmdLineParserException (String sMessage) {
    // This also wraps validator messages and tokenizer failures, and the test frame displays it
    // unchanged.
    super(sMessage);
  }
}
