/*
 * Builds and reads small XML descriptions of an expected paged result. The static methods create
 * an empty RESULTSET root and append RESULT elements. Each RESULT carries ISFIRST, ISLAST,
 * RESULTCOUNT and COMMAND children, each holding a Value attribute. The element constructor reads
 * such a RESULT back into four fields that the getters expose. Both XML strings are parsed through
 * XmlUtil.buildElement.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.impl.XmlUtil;

import java.util.Iterator;

import org.jdom.Element;

public class XmlResultHelper
{
    public XmlResultHelper( )
    {
    }

    /**
     * Only direct children are read, and unknown names are skipped. A missing or empty Value keeps
     * the field's default and prints a notice. A non-numeric COMMAND or RESULTCOUNT value throws
     * NumberFormatException from Integer.parseInt. Boolean.valueOf yields true only for "true" in
     * any case, and false for anything else.
     */
    public XmlResultHelper( Element resultDescription_)
    {
        Element childElement;
        String  elementName;
        String  strValue;

        //Loop through children of Element
        for (Iterator  itChildren = resultDescription_.getChildren().iterator(); itChildren.hasNext(); ) {
            childElement = (Element)itChildren.next();

            elementName = childElement.getName();

            // The tag-name constants are instance fields, so their initializers have already run
            // before this constructor body reads them.
            if (elementName.equals(COMMAND)) {
                strValue =  childElement.getAttributeValue( "Value" );
                if (strValue != null && strValue.length() > 0) {
                    myCommandValue= Integer.parseInt( strValue);
                } else {
                    System.out.println("NO COMMAND VALUE");
                }
            } else if (elementName.equals(NUMBER_OF_RESULTS)) {
                strValue =  childElement.getAttributeValue( "Value" );
                if (strValue != null && strValue.length() > 0) {
                    myNumberOfResults= Integer.parseInt( strValue);
                } else {
                    System.out.println("NO NUMBER OF RESULTS VALUE");
                }
            } else if (elementName.equals(IS_FIRST_PAGE)) {
                strValue =  childElement.getAttributeValue( "Value" );
                if (strValue != null && strValue.length() > 0) {
                    myIsFirstPage = (Boolean.valueOf(strValue)).booleanValue() ;
                } else {
                    System.out.println("NO isFirstPage VALUE");
                }
            } else if (elementName.equals(IS_LAST_PAGE)) {
                strValue =  childElement.getAttributeValue( "Value" );
                if (strValue != null && strValue.length() > 0) {
                    myIsLastPage = (Boolean.valueOf(strValue)).booleanValue();
                } else {
                    System.out.println("NO isLastPage VALUE");
                }
            }
        }
    }

    /**
     * Returns the parsed root named "Results" with no children, ready for addResultElement to
     * append to.
     */
    public static Element createResultSetElement() {

        Element resultSet = null;
        String resultSetDescription = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";

        resultSetDescription += "<RESULTSET Name=\"Results\">\n";
        resultSetDescription += "</RESULTSET>";

        resultSet = XmlUtil.buildElement(resultSetDescription);

        return resultSet;
    }

    /**
     * Argument order is count, first, last, command. For example (set, 25, true, false, 3) appends
     * ISFIRST "true", ISLAST "false", RESULTCOUNT "25" and COMMAND "3", and the constructor reads
     * back exactly those values.
     */
    public static void addResultElement( Element resultSet_,  int nNumberOfResults, boolean bIsFirst_, boolean bIsLast_, int nCommand_) {
        String xmlDescription = "<RESULT Name=\"ExpectedResult\">\n";

        xmlDescription += "<ISFIRST Value=\"" +  String.valueOf(bIsFirst_) + QUOTE + "/>\n";
        xmlDescription += "<ISLAST Value=\"" +  String.valueOf(bIsLast_) + QUOTE + "/>\n";
        xmlDescription += "<RESULTCOUNT Value=\"" +  nNumberOfResults + QUOTE + "/>\n";
        xmlDescription += "<COMMAND Value=\"" +  nCommand_ + QUOTE + "/>\n";
        xmlDescription += "</RESULT>";

        Element expectedResultElement  = XmlUtil.buildElement(xmlDescription);
        resultSet_.addContent(expectedResultElement);
    }


    public boolean isFirstPage() { return myIsFirstPage;   }
    public boolean isLastPage() { return myIsLastPage; }
    public int  getNumberOfResults() { return myNumberOfResults;}
    public int  getCommand() { return myCommandValue;}

    /**
     * These defaults are what the getters return when a child or its Value is absent.
     */
    private boolean myIsFirstPage = false;
    private boolean myIsLastPage = false;
    private int myNumberOfResults = 0;
    private int myCommandValue=0;

    /**
     * These must match the tag names written in addResultElement, or the constructor would skip
     * every child.
     */
    String  COMMAND = "COMMAND";
    String  NUMBER_OF_RESULTS = "RESULTCOUNT";
    String  IS_FIRST_PAGE = "ISFIRST";
    String  IS_LAST_PAGE = "ISLAST";

    /**
     * Closes the Value attribute that each child's string literal opens.
     */
    final static String QUOTE = "\"";
}
