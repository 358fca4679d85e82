/*
 * Provides a Swing test frame where a user picks or types a command line in an editable combo box,
 * presses Execute, and reads back how a CmdLineParser handled it. Each click builds four fresh
 * arguments (database, timeout, verbose, log) with their validators, registers them with a new
 * parser and parses the selected text. It then lists each argument whose getValue is non-null. Any
 * argument, parser or validator exception replaces the output with its message. Nothing carries
 * over between clicks, because the parser and the arguments are rebuilt every time.
 */
package com.torrono.cms.fc.util.cmdlineparsing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FrmTest extends JFrame {
  JPanel pnlMain = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel pnlTop = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel lblLine = new JLabel();
  JComboBox cbxLine = new JComboBox();
  JPanel pnlCenter = new JPanel();
  JPanel pnlCenterTop = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane scpResults = new JScrollPane();
  JTextArea txaResults = new JTextArea();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton btnExecute = new JButton();
  /**Construct the frame*/
  public FrmTest() {
    // Both calls share one try, so if jbInit throws, the stack trace is printed, the frame is
    // still built, and the combo box is left with no entries.
    try {
      jbInit();
      initializeCbxLine();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization*/
  private void jbInit() throws Exception  {
    setSize(600, 300);
    setTitle("Command Line Argument Test Frame");
    getContentPane().add(pnlMain, BorderLayout.CENTER);
    pnlMain.setLayout(borderLayout1);
    pnlMain.add(pnlTop, BorderLayout.NORTH);
    pnlMain.add(pnlCenter, BorderLayout.CENTER);
    pnlTop.setPreferredSize(new Dimension(10, 25));
    pnlTop.setLayout(borderLayout2);
    pnlTop.add(lblLine, BorderLayout.WEST);
    pnlTop.add(cbxLine, BorderLayout.CENTER);
    pnlCenter.setLayout(borderLayout3);
    pnlCenter.add(pnlCenterTop, BorderLayout.NORTH);
    pnlCenter.add(scpResults, BorderLayout.CENTER);
    lblLine.setMaximumSize(new Dimension(100, 17));
    lblLine.setMinimumSize(new Dimension(100, 17));
    lblLine.setPreferredSize(new Dimension(100, 17));
    lblLine.setText("  Command Line:");
    cbxLine.setBorder(BorderFactory.createLoweredBevelBorder());
    cbxLine.setEditable(true);
    pnlCenterTop.setPreferredSize(new Dimension(10, 35));
    pnlCenterTop.setLayout(flowLayout1);
    pnlCenterTop.add(btnExecute, null);
    scpResults.getViewport().add(txaResults, null);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    btnExecute.setMinimumSize(new Dimension(81, 23));
    btnExecute.setPreferredSize(new Dimension(81, 23));
    btnExecute.setActionCommand("Execute");
    btnExecute.setText("Execute");
    btnExecute.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnExecute_actionPerformed(e);
      }
    });
    txaResults.setEditable(false);
  }
  /**Main method*/
  public static void main(String[] args) {
    FrmTest frm = new FrmTest();
    // Closing the window ends the whole JVM through System.exit rather than just disposing the
    // frame.
    frm.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // close the application
        System.exit(0);
      }
    });

    // display the main GUI
    frm.setVisible(true);
  }

  /**
   * Hashtable enumeration order is not insertion order, so the result lines may appear in any
   * order.
   */
  void displayResults (CmdLineParser clp) {
    txaResults.setText("");

    Hashtable htbArgs = clp.getArgs();
    Enumeration enuArgs = htbArgs.elements();

    while(enuArgs.hasMoreElements()) {
      CmdLineArg cla = (CmdLineArg) enuArgs.nextElement();

      // A BooleanCmdLineArg returns null until it is set, so flags that were not given are
      // skipped. For example, "-verbose" prints just "verbose", while an argument with a value
      // prints as key = "value".
      if (cla.getValue() != null) {
        if (cla.hasValue())
          txaResults.append(cla.getKey() + " = \"" + cla.getValue() + "\"\n");
        else
          txaResults.append(cla.getKey() + "\n");
      }
    }
  }

  void initializeCbxLine () {
    cbxLine.addItem("");
    cbxLine.addItem("-database c:\\firstdb");
    cbxLine.addItem("-timeout 45");
    cbxLine.addItem("-verbose");
    cbxLine.addItem("-log \"c:\\Scandisk.log\"");
    // StreamTokenizer treats the double quote as a string delimiter, so "second db" stays one
    // token with its space and matches the StringValidator entry. The -verbose key is set on its
    // own and takes no value.
    cbxLine.addItem("-database \"second db\" -verbose -log \"c:\\Scandisk.log\" -timeout 60");

    // Index 1 preselects the first database example instead of the empty entry.
    cbxLine.setSelectedIndex(1);
  }

  void btnExecute_actionPerformed(ActionEvent e) {
    txaResults.setText("");

    // The combo box is editable, so the selected item can be typed text. It is null only when
    // nothing is chosen.
    if (cbxLine.getSelectedItem() != null) {
      try {
        // Create a list of valid strings or patterns to match for a database
        // argument.
        CmdLineArgValidator clavDatabase = new StringValidator(new String[] {
            "c:\\firstdb", "second db" });
        CmdLineArg claDatabase = new ValueCmdLineArg("database", false, clavDatabase);

        // Determine the minimum and maximum values allowed for the
        // "timeout" argument.
        CmdLineArgValidator clavTimeout = new LongValidator(0, 120);
        // The bounds are inclusive, so 0 to 120 pass. With "-timeout 121" the validator throws,
        // and the parser rethrows this as a CmdLineParserException carrying the validator's
        // message. The constructor itself throws CmdLineArgValidatorException when the minimum
        // exceeds the maximum, which the last catch handles.
        CmdLineArg claTimeout = new ValueCmdLineArg("timeout", false, clavTimeout);

        // No validation on the verbose keyword.
        CmdLineArg claVerbose = new BooleanCmdLineArg("verbose");

        // Overwrite is allowed on the "log" argument.
        CmdLineArgValidator clavLog = new FileValidator(false);
        // With false, FileValidator rejects only a null value. ResourceHandler's lookup result is
        // ignored.
        CmdLineArg claLog = new ValueCmdLineArg("log", false, clavLog);

        // Now that the validation system is built, create the parser and
        // attempt to parse the arguments.
        CmdLineParser clp = new CmdLineParser();

        // Registering a second argument under an existing key would throw CmdLineArgException,
        // which is shown by the first catch.
        clp.addCmdLineArg(claDatabase);
        clp.addCmdLineArg(claTimeout);
        clp.addCmdLineArg(claVerbose);
        clp.addCmdLineArg(claLog);

        clp.parseArguments(cbxLine.getSelectedItem().toString());
        displayResults(clp);
      }
      catch (CmdLineArgException excArg) {
        txaResults.setText(excArg.getMessage());
      }
      catch (CmdLineParserException excParser) {
        // Display the parsing exception.
        txaResults.setText(excParser.getMessage());
      }
      catch (CmdLineArgValidatorException excValidator) {
        // Display the validator exception.
        txaResults.setText(excValidator.getMessage());
      }
    }
  }

}
