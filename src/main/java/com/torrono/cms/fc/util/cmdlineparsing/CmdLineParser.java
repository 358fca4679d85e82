package com.torrono.cms.fc.util.cmdlineparsing;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Hashtable;

/**
 *
 * Command line parser encapsulation class that builds a hierarchy of
 * CmdLineArg classes meant to be accessed by the user using
 * {@link #getArgs()}, and parses command line arguments with
 * {@link #parseArguments(String)}.  Upon successful execution of the later
 * method, the user can then retrieve values of the hierarchy using the object
 * referenced by the key it was added to the returned Hashtable.
 * <p>
 * Parsing operates by finding a key (based on a key prefix that must be
 * defined) and then retrieving all the "values" at the end or until another
 * key is found.  Processing can then assign or invoke value parsers associated
 * with the argument class found based on the key's value.
 *
 */
public class CmdLineParser {
  /**
   * Root collection of all arguments to be evaluated when a user chooses to
   * execute the command.
   */
  private Hashtable m_htbArguments;

  /**
   * Prefix for argument keys to unambiguously obtain key / value pairs from
   * the passed in command line arguments to this <CODE>CmdLineArg</CODE>
   * instance.
   */
  private String m_sKeyPrefix;

  /**
   * A flag field indicating whether escapes sequences as with <CODE>
   * StreamTokenizer</CODE> have been enabled or not.
   */
  private boolean m_bUsingEscapeSequences;

  /**
   * Default constructor which initializes the hashtable, sets the hash prefix
   * character to '-', and sets the token setting to parse escape sequences.
   */
  public CmdLineParser() {
    // All three defaults apply until changed: an empty table, the "-" prefix, and escape
    // processing on.
    m_htbArguments = new Hashtable();
    m_sKeyPrefix = "-";
    m_bUsingEscapeSequences = true;
  }

  /**
   * Retrieves references to the tier being maintained by this class.  Only
   * CmdLineArg instances added by this class may be added to the returned
   * Hashtable to ensure no duplication of entrys occurs.
   *
   * @return a Hashtable refernce for sub classes and users to reference added
   * elements.
   * @see #addCmdLineArg(CmdLineArg)
   */
  public Hashtable getArgs () {
    // This is the live table. Entries put into it directly bypass the duplicate-key check in
    // addCmdLineArg.
    return m_htbArguments;
  }

  /**
   * Retrieves the key-prefix character required to be present in command line
   * arguments to be interpreted as keys even if the arguments are parenthesized.
   *
   * @return the char wrapped in a string that is defined as the key-prefix.
   */
  public String getKeyPrefix () {
    return m_sKeyPrefix;
  }

  /**
   * Sets a key prefix character for key indicator in the command line.
   *
   * @param sValue  the string containing the character to represent the prefix.
   */
  public void setKeyPrefix (String sValue) {
    // The prefix is stripped by its length during parsing, so a multi-character prefix such as
    // "--" also works.
    m_sKeyPrefix = sValue;
  }

  /**
   * Determines whether the common escape sequences such as line returns and tabs
   * are being recognized as escaped characters or not.  True indicates the
   * characters should be retained as in standard C-type strings.
   *
   * @return true when the parser forces the tokenizer to recognize escape
   * sequences; otherwise, false.
   */
  public boolean isUsingEscapeSequences() {
    return m_bUsingEscapeSequences;
  }

  /**
   * Sets the flag that tells the parser whether textual escape sequences
   * should be recognized.  When false, backslashes in the command line are
   * doubled before tokenizing so they are kept as plain characters.
   *
   * @param bValue  the new boolean value for passing to the tokenizer when
   * parsing the string.
   */
  public void setUsingEscapeSequences(boolean bValue) {
    m_bUsingEscapeSequences = bValue;
  }

  /**
   * Adds another command line argument to the list of those to be processed
   * with a successful call to the {@link #parseArguments(String)} method.
   * @param claValue the string representing the object (could be subclass) of
   * <CODE>CmdLineArg</CODE> that is appended to the collection.
   * @throws CmdLineArgException when the same type of <CODE>CmdLineArg</CODE>
   * already exists in the collection.
   */
  public void addCmdLineArg (CmdLineArg claValue) throws CmdLineArgException {
    if (claValue != null) {
      // A null argument is silently ignored. A second argument with an equal key is refused, not
      // replaced.
      if (m_htbArguments.get(claValue.getKey()) != null)
        throw new CmdLineArgException(
            "Cannot accept multiple arguments of the same type: " + claValue.getKey());

      m_htbArguments.put(claValue.getKey(), claValue);
    }
  }

  /**
   * Determines whether the provided string is an argument key.
   * <p>
   * @param sValue  the string that should contain the key prefix to be
   * recognized as a key.
   * @return true if the string begins with <I>m_sKeyPrefix</I> and is not a
   * number; otherwise, false.
   */
  private boolean isKey (String sValue) {
    // For example, "-verbose" is a key, while "-5" and "-4.5" start with "-" but parse as doubles
    // and are treated as values.
    boolean bResult = sValue.startsWith(m_sKeyPrefix);

    if (bResult) {
      // The argument may be a value that is recognized by the Java string
      // parsing engine to be a valid double.
      try {
        // The parsed number is discarded; only whether parsing succeeds matters.
        Double.parseDouble(sValue);
        bResult = false;
      }
      catch (NumberFormatException excNumber) {
      }
    }

    return bResult;
  }

  /**
   * Retrieves the StreamTokenizer based on a string object.
   * <p>
   * The characters ':', '\', '/', '-', '_', '.' and all of the digits are
   * made word characters so that paths, keys and numbers stay whole tokens.
   *
   * @param sLine  the string line to tokenize.
   * @return a stream tokenizer based on that string.
   * @see #isUsingEscapeSequences()
   * @see StreamTokenizer
   */
  private StreamTokenizer getStreamTokenizer (String sLine) {
    // When escape sequences are not to be present in the stream, the text must
    // be pre-processed with the method of seeing a backslash in the stream, then
    // a second backslash before the first should be inserted.
    if (!m_bUsingEscapeSequences) {
      // StreamTokenizer treats a backslash as an escape only inside quoted strings. Doubling each
      // one keeps it literal, so "c:\db" inside quotes stays "c:\db".
      StringBuffer sbLine = new StringBuffer(sLine);

      // The loop walks backwards so each insert shifts only characters already visited. For
      // example, "a\b" becomes "a\\b".
      for (int iLoop = sbLine.length() - 1; iLoop >= 0; iLoop--) {
        if (sbLine.charAt(iLoop) == '\\')
          sbLine.insert(iLoop, '\\');
      }

      sLine = sbLine.toString();
    }

    // StringReader principle used behind this entire class.
    StringReader stringReader = new StringReader(sLine);
    // Default quote characters ' and " are kept, so "second db" arrives as one token that includes
    // the space.
    StreamTokenizer streamTokenizer = new StreamTokenizer(stringReader);

    // Requires a toggle for last character and first character patterns so that
    // the algorithm doesn't incorrectly decide to separate the identifiers from
    // their values.
    streamTokenizer.ordinaryChar(':');
    // ordinaryChar clears any default attribute before the character is made a word character.
    // This keeps "c:" joined to the rest of the path.
    streamTokenizer.wordChars(':', ':');

    // Requires a toggle for last character and first character patterns so that
    // the algorithm doesn't incorrectly decide to separate the identifiers from
    // their values.
    streamTokenizer.ordinaryChar('\\');
    streamTokenizer.wordChars('\\', '\\');

    // Accept forward as part of a value and part of a possible key.
    streamTokenizer.ordinaryChar('/');
    // By default '/' is a comment character and would drop the rest of the line. Resetting it
    // keeps "/tmp/x" whole.
    streamTokenizer.wordChars('/', '/');

    // All of these characters must be allowed in the commands as possible values.
    streamTokenizer.ordinaryChar('-');
    streamTokenizer.ordinaryChar('_');
    streamTokenizer.ordinaryChar('.');
    streamTokenizer.ordinaryChars('0', '9');
    // These become word characters only after the resets above. Without the resets, "45" would
    // come back as TT_NUMBER with a null sval, and the parse loop skips null tokens.
    streamTokenizer.wordChars('-', '-');
    streamTokenizer.wordChars('_', '_');
    streamTokenizer.wordChars('.', '.');
    streamTokenizer.wordChars('0', '9');

    // Don't allow comments because seeing on in a value could cause it to be
    // ignored.
    streamTokenizer.commentChar(0);
    // A comment marker inside a value would otherwise silently discard the rest of the line.
    streamTokenizer.slashSlashComments(false);
    streamTokenizer.slashStarComments(false);

    return streamTokenizer;
  }

  /**
   * Parses the command line arguments and builds the Hashtable containing
   * elements found in the arguments of the command line.
   * <p>
   * This method runs through all the arguments, retrieving keys and their
   * values.  A key is identified by the presence of the <m_strKeyPrefix> at the
   * beginning of the argument.  Each key parsed must have an associated instance
   * of CmdLineArg in the Hashtable for its parse to be successful.
   * <p>
   * <TABLE CELLPADDING=2 CELLSPACING=1 WIDTH=600>
   * <TR VALIGN="TOP">
   *   <TD CLASS="cs"><B>INPUT</B></TD>
   *   <TD><CODE>String[]</CODE> of command line arguments with keys and values if
   *   necessary.</TD>
   * </TR>
   * <TR VALIGN="TOP">
   *   <TD CLASS="cs"><B>RESULT</B></TD>
   *   <TD>Hashtable with entries at all found command line arguments.</TD>
   * </TR>
   * </TABLE>
   *
   * @param saArgs  the list of unparsed commands.
   * @throws CmdLineParserException when the arguments cannot be parsed.
   * @see CmdLineArg#setValue(String)
   * @see #parseArguments(String)
   */
  public void parseArguments (String[] saArgs) throws CmdLineParserException {
    // The elements are joined with spaces and tokenized again. For example, {"-log", "my file"}
    // becomes "-log my file ", where "file" is a value with no key and fails, unless the element
    // carries its own quotes.
    StringBuffer buf = new StringBuffer();

    // Write each argument to the string buffer.
    for (int i = 0; i < saArgs.length; i++) {
      buf.append(saArgs[i]);
      buf.append(" ");
    }

    parseArguments(buf.toString());
  }

  /**
   * Parses the command line arguments and builds the Hashtable containing
   * elements found in the arguments of the command line.
   * <p>
   * This method runs through all the arguments, retrieving keys and their
   * values.  A key is identified by the presence of the <m_strKeyPrefix> at the
   * beginning of the argument.  Each key parsed must have an associated instance
   * of CmdLineArg in the Hashtable for its parse to be successful.
   * <p>
   * <TABLE CELLPADDING=2 CELLSPACING=1 WIDTH=600>
   * <TR VALIGN="TOP">
   *   <TD CLASS="cs"><B>INPUT</B></TD>
   *   <TD><CODE>String</CODE> of command line arguments with keys and values if
   *   necessary.</TD>
   * </TR>
   * <TR VALIGN="TOP">
   *   <TD CLASS="cs"><B>RESULT</B></TD>
   *   <TD>Hashtable with entries at all found command line arguments.</TD>
   * </TR>
   * </TABLE>
   *
   * @param sLine  the list of unparsed commands.
   * @throws CmdLineParserException when the arguments cannot be parsed.
   * @see CmdLineArg#setValue(String)
   * @see CmdLineArgValidatorException
   */
  public void parseArguments (String sLine) throws CmdLineParserException {
    // The search cannot start without it.
    if (m_htbArguments.isEmpty())
      throw new CmdLineParserException("Cannot parse without CmdLineArg objects.");

    // cla is non-null only while a value-taking argument is waiting for its value.
    StreamTokenizer streamTokenizer = getStreamTokenizer(sLine);
    CmdLineArg cla = null;

    try {
      // Repeated keys are not detected. "-timeout 45 -timeout 60" leaves the value 60.
      while(streamTokenizer.nextToken() != StreamTokenizer.TT_EOF) {
        String sToken = streamTokenizer.sval;

        // Ordinary characters such as '=' or ',' produce a null sval and are skipped silently.
        if (sToken != null) {
          boolean bIsKey = isKey(sToken);
          String sValue = bIsKey ? null : sToken;

          if (bIsKey && cla == null) {
            // For example, "-timeout" becomes the lookup key "timeout".
            String sKey = sToken.substring(m_sKeyPrefix.length());
            cla = (CmdLineArg) m_htbArguments.get(sKey);

            if (cla == null) {
              throw new CmdLineParserException("Argument '" + sToken + "' does " +
                  "not have an associated CmdLineArg object defined for it.");
            }
            else if (!cla.hasValue()) {
              // A flag argument is set as soon as its key is seen. A validator rejection is
              // swallowed, after the argument has been restored and its listeners told, and
              // parsing continues.
              try {
                cla.setValue(null);
              }
              catch (CmdLineArgValidatorException excValidator) {
                // Not validating.
              }
            }
          }
          else if (bIsKey && cla != null) {
            // A key was found, but a value was expected.
            throw new CmdLineParserException("Argument '" + cla.getKey() +
                "' found without value.");
          }
          else if (!bIsKey && cla == null) {
            //Nonkey found where it couldn't have been used.
            throw new CmdLineParserException("Value '" + sToken + "' does not " +
                "have an associated key.");
          }
          else if (!bIsKey && cla != null) {
            // Use that value for the argument and then close out the for loop
            // segement because the value does not require a second pass.
            try {
              // Set the value of the command line argument.
              cla.setValue(sToken);
            }
            catch (CmdLineArgValidatorException excValidator) {
              // Rebuild and throw the exception with the user specific error.
              throw new CmdLineParserException("Could not assign '" + sToken +
                  "' to '" + cla.getKey() + "': " + excValidator.getMessage());
            }
          }

          // cla is never null here, because every null case has already thrown. A value, or a key
          // that takes no value, clears it. A value-taking key stays pending, and if it is still
          // pending at the end the parse fails.
          if (!bIsKey || !cla.hasValue())
            cla = null;
        }
      }

      // Trailing key in the parsing loop is problematic because there's not value
      // or another key that followed to filter the unruly key.
      if (cla != null)
        throw new CmdLineParserException("Argument '" + cla.getKey() +
              "' found without value.");
    }
    catch (IOException excIO) {
      // Callers see only the generic message; the original cause is printed, not chained.
      excIO.printStackTrace();
      throw new CmdLineParserException("Error occurred trying to tokenize stream.");
    }
  }
}
