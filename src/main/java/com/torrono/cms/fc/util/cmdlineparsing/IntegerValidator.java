package com.torrono.cms.fc.util.cmdlineparsing;

/**
 *
 * Used for parsers which need to attach thier own validation techniques to a
 * argument which require some value.
 *
 */
public class IntegerValidator extends CmdLineArgValidator {
  /**
   * Lower limit of the int's range allowed.
   */
  private int m_nMinimum = Integer.MIN_VALUE;

  /**
   * Upper limit of the int's range allowed.
   */
  private int m_nMaximum = Integer.MAX_VALUE;

  /**
   * Creates a validator with no upper or lower bounds.
   */
  public IntegerValidator () {
  }

  /**
   * Creates a validator with a lower bounds and an upper bounds.
   *
   * @param nMinimum  the new minimum bound to set.
   * @param nMaximum  the new maximum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater
   * than the maximum allowed.
   */
  public IntegerValidator (int nMinimum, int nMaximum)
      throws CmdLineArgValidatorException {
    // The bounds are checked before either field is assigned, so a bad pair leaves the full int
    // range in place.
    setRange(nMinimum, nMaximum);
  }

  /**
   * Retrieves the current lower value which can be defined in the command line
   * arguments.
   *
   * @return the integer representing the lower limit.
   * @see #setMinimum(int)
   */
  public int getMinimum () {
    return m_nMinimum;
  }

  /**
   * Sets the lower limit of the numeric range allowed as the argument's value.
   * <p>
   * @param nMinimum  the new minimum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   * @see #getMinimum()
   */
  public void setMinimum (int nMinimum) throws CmdLineArgValidatorException  {
    // The new minimum is checked against the current maximum. With a range of 0 to 10,
    // setMinimum(20) fails, so call setMaximum first or use setRange.
    validateRange(nMinimum, m_nMaximum);
    m_nMinimum = nMinimum;
  }

  /**
   * Retrieves the current upper value which can be defined in the command line
   * arguments.
   *
   * @return the integer representing the upper limit.
   * @see #setMaximum(int)
   */
  public int getMaximum () {
    return m_nMaximum;
  }

  /**
   * Sets the upper limit of the numeric range allowed as the argument's value.
   * <p>
   * @param nMaximum  the new maximum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   * @see #getMaximum()
   */
  public void setMaximum (int nMaximum) throws CmdLineArgValidatorException  {
    validateRange(m_nMinimum, nMaximum);
    m_nMaximum = nMaximum;
  }

  /**
   * Sets the lower and upper limit of the numeric range allowed as the
   * argument's value.
   * @param nMinimum  the new minimum bound to set.
   * @param nMaximum  the new maximum bound to set.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   * @see #getMinimum()
   * @see #getMaximum()
   */
  public void setRange (int nMinimum, int nMaximum)  throws CmdLineArgValidatorException  {
    // The fields change only after the check passes, so a failure leaves the old range intact.
    validateRange(nMinimum, nMaximum);

    m_nMinimum = nMinimum;
    m_nMaximum = nMaximum;
  }

  /**
   * Determines whether the range of integers passed in is valid, i.e. the
   * minimum is not greater than the maximum.
   *
   * @param nMinimum  the new minimum bound to check.
   * @param nMaximum  the new maximum bound to check.
   * @throws CmdLineArgValidatorException when the minimum value is greater than
   * the maximum allowed.
   */
  private void validateRange(int nMinimum, int nMaximum) throws CmdLineArgValidatorException {
    // Equal bounds are allowed; a range of 5 to 5 accepts only 5.
    if (nMinimum > nMaximum)
      throw new CmdLineArgValidatorException("Cannot set minimum value (" +
          nMinimum + ") less than maximum (" + nMaximum + ").");
  }

  /**
   * Determines whether the value passed in is a whole number within the
   * range held by this object.
   *
   * @param claValue the command line argument object to verify.
   * @see CmdLineArg#setValue(String)
   * @see CmdLineArg#setValidator(CmdLineArgValidator)
   */
  public void validate (CmdLineArg claValue) throws CmdLineArgValidatorException {
    super.validate(claValue);

    int nValue;

    try {
      // A null value, "4.5", or an out-of-range number such as "3000000000" all land here and are
      // reported as not a whole number, not as above the maximum.
      nValue = Integer.parseInt(claValue.getValue());
    }
    catch (NumberFormatException excNumber) {
      throw new CmdLineArgValidatorException("Parse error: argument '" +
          claValue.getKey() + "' does not contain a valid whole number.");
    }

    // Both bounds are inclusive, so the limit values themselves pass.
    if (nValue < m_nMinimum) {
      throw new CmdLineArgValidatorException("Integer argument '" + claValue.getKey() +
          "' (" + nValue + ") is less than the minimum value (" + m_nMinimum + ").");
    }
    else if (nValue > m_nMaximum) {
      throw new CmdLineArgValidatorException("Integer argument '" + claValue.getKey() +
          "' (" + nValue + ") is greater than the maximum value (" + m_nMaximum + ").");
    }
  }
}
