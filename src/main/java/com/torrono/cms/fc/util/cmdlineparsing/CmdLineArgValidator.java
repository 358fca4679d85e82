package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * Class used for parsers which need to attach thier own validation techniques
 * to a CmdLineArg.
 * <p>
 * Command line parser encapsulation class that holds all error free command
 * line arguments.  Argument classes determine whether there is a value
 * requirement based on the existence of value class data.  The class is also
 * tagged when it must be included in the arguments pattern.  All arguments
 * usually reference a specific reason for it's failure.
 * Note that this Command Line Arg doesn't check for duplicate key-values
 * arguments.
 *
 */
public abstract class CmdLineArgValidator {
  /**
   * Determines whether the argument passed in is valid based on a user created
   * routine for evaluation.  This method should be overriden in the sub class
   * so this method gets called a minimum of once.  Otherwise, no validation
   * will occur.  When the method returns normally, the argument is accepted.
   * With an exception being thrown, the argument is rejected.  Some thought
   * must go into the validation system used by the class because the
   * exception message should explain why the argument was rejected and what
   * its value was.  For instance, throwing a pre-defined exception and telling
   * the users that the argument's value, let's say "r:\table2.db" is not a
   * searchable database because the file does not exist.
   * <p>
   * @param claValue the command line argument object to verify.
   * @throws CmdLineArgValidatorException when the argument is undefined or
   * rejected.
   * @see CmdLineArg#setValidator(CmdLineArgValidator)
   */
  public void validate (CmdLineArg claValue) throws CmdLineArgValidatorException {
    // A null argument is the only thing rejected here. Subclasses call this first and can then
    // rely on claValue being non-null. Every other argument passes the base check.
    if (claValue == null)
      throw new CmdLineArgValidatorException(
          "Cannot validate undefined command line argument.");
  }
}
