package com.torrono.cms.fc.logging;

/**
 * Implements a XML output in LogFormat style.
 */
public class XmlLogFormat extends LogFormat
{
   /**
    * Creates a new <code>XmlLogFormat</code> instance for XML records.
    *
    * @param name_ a <code>String</code> value
    */
   public XmlLogFormat (String name_)
   {
	   // Opens the start tag without closing it. Attributes are appended after it and terminate()
	   // closes it.
	   append("<");
	   append(name_);      
   }

   /**
    * Appends a name/value pair to the format as an XML attribute.
    *
    * @param name_ a <code>String</code> value
    * @param value_ an <code>Object</code> value
    */
   protected void appendNameValue (String name_, Object value_)
   {
	   append(" ");
	   append(name_);
	   append("=\"");
	   append(getPrintableObject(value_));
	   append("\"");      
   }

   /**
    * Terminates the log record (i.e. add appropriate control character(s)
    * for terminating the log record).
    */
   protected void terminate ()
   {
	   // Closes the record as an empty element, so a record carries attributes only and no child
	   // content.
	   append("/>");
   }
}
