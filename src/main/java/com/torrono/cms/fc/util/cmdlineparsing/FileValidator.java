package com.torrono.cms.fc.util.cmdlineparsing;

import com.torrono.cms.fc.util.ResourceHandler;

import java.net.URL;

/**
 *
 * Special case validator for checking whether a file path exists.  This allows
 * the support of both overwriting arguments and those requiring existing files
 * as well.
 *
 */
public class FileValidator extends CmdLineArgValidator {
  /**
   * Flag which indicates whether the file on disk must exist with this command
   * line argument.  On true, the file must exist; false implies an overwrite.
   */
  private boolean m_bMustExist;

  /**
   * Creates a validator with <I>must exist</I> not required.
   */
  public FileValidator () {
    // With no argument, any non-null path is accepted.
    this(false);
  }

  /**
   * Creates a validator with <I>must exist</I> used as specified.
   *
   * @param bMustExist true indicates the file must exist with the path;
   * otherwise, the flag is ignored.
   */
  public FileValidator(boolean bMustExist) {
    m_bMustExist = bMustExist;
  }

  /**
   * Retrieves the flag indicating whether a file must exist with this
   * argument.  Note that on false, the file can either be created or
   * overwritten, but the later is not enforced.
   *
   * @return true indicates the file must exist with the path; otherwise, false
   * implies there's no check placed on the path and file combination.
   * @see #setFileRequiredToExist(boolean)
   */
  public boolean isFileRequiredToExist () {
    return m_bMustExist;
  }

  /**
   * Sets the flag indicating whether a file must exist with this argument.
   * Note that on false, the file can either be created or overwritten, but the
   * later is not enforced.  This is why overwrite warnings must be handled in
   * some other fashion and not through the use of this class.
   *
   * @param bValue true indicates the file must exist with the path; otherwise,
   * false removes any checks placed on the path and file combination.
   * @see #isFileRequiredToExist()
   */
  public void setFileRequiredToExist (boolean bValue) {
    m_bMustExist = bValue;
  }

  /**
   * Determines whether the pathname and filename found in the value of the
   * argument passed in is valid.
   *
   * @param claValue the command line argument object to verify.
   * @see CmdLineArg#setValue(String)
   * @see CmdLineArg#setValidator(CmdLineArgValidator)
   */
  public void validate (CmdLineArg claValue) throws CmdLineArgValidatorException {
    // The null-argument check comes first so claValue can be used below.
    super.validate(claValue);

    // A null value is always rejected, whatever the must-exist flag says.
    if (claValue.getValue() == null) {
      // The argument was declared without a path.
      throw new CmdLineArgValidatorException("Argument '" + claValue.getKey() +
          "' has " + "a null pathname.");
    }
    else {
      String fileName = claValue.getValue();

      // Is the file required to exist, and does it?
      URL url = ResourceHandler.getResourceURL(fileName);
      
      // Only the must-exist case depends on the lookup. With the flag false, any non-null path
      // passes regardless of the returned URL.
      if (m_bMustExist && url == null) {
        throw new CmdLineArgValidatorException("Argument '" + claValue.getKey() +
            "' requires the file '" + fileName + "' which does not exist.");
      }
    }
  }
}
