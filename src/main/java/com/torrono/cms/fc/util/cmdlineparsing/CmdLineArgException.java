package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * Command line argument problems.
 *
 */
public class CmdLineArgException extends Exception {
  /**
   * Default constructor.
   */
  public CmdLineArgException () {
  }

  /**
   * Constructor.
   *
   * @param sMessage  the string that represents the problem.
   */
  public CmdLineArgException (String sMessage) {
    // Raised for setup errors such as a duplicate key or a required boolean argument.
    super(sMessage);
  }
}
