package com.torrono.cms.fc.base;

import com.torrono.cms.fc.util.ResourceHandler;

import java.io.File;
import java.net.URL;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  class that encapsulates all the return codes used by STG. This class
 * has been created to facilitate wrapping of Exceptions and Messages
 * possibly to be returned to the client of the CMS.
 */
public class CmsCodes
    implements CmsReturnCodes {

	/**
	 * A relative path, resolved through ResourceHandler.
	 */
	public static final String ERROR_CODE_FILENAME =
		"code" + File.separator + "ErrorCodes.xml";
	private static Hashtable m_htSymbolicNameToString = new Hashtable();
	private static Hashtable m_htMessageIdToSymbolicName = new Hashtable();

	private static boolean ms_initialized;

	private static CmsLogger ms_logger;

	static {
		ms_initialized = false;

		ms_logger = CmsLogger.getLogger(CmsCodes.class);
	}

	/**
	 * Initialize table of message strings and symbolic names. The tables are
	 * loaded only on the first call.
	 */
	public static synchronized void initialize() {
		// We'll call this each time any method here is called, to insure the init is performed, but only once

		if (ms_initialized)
			return;

		// Set before parsing, so a failed or partial load is never retried and later lookups fall
		// back to the not-found text.
		ms_initialized = true;

		String XMLFile = ERROR_CODE_FILENAME;
		InputSource input = null;
		Document doc = null;
		
		// Set up the DOM object reader
		// Initialize a factory object for building different object trees from XML docs. Turn on any validation (various options)
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(true);
		factory.setCoalescing(true);
		factory.setExpandEntityReferences(true);
		factory.setIgnoringComments(true);
		// Ignoring element-content whitespace only takes effect while validating, so it depends on
		// setValidating above.
		factory.setIgnoringElementContentWhitespace(true);
		
		if (ms_logger.isInfoEnabled()){
			ms_logger.info("CmsCodes:Parsing XML");
				
		}

		URL url = ResourceHandler.getResourceURL(XMLFile);
				
		try {
			// Use the factory to build an object tree from the XML document
			DocumentBuilder builder = factory.newDocumentBuilder();
				input = new InputSource(url.toExternalForm());
			doc = builder.parse(input);
			if (ms_logger.isInfoEnabled())
			ms_logger.info("CmsCodes:Document parsed...");
			// merges adjacent text nodes in the document
			doc.getDocumentElement().normalize();
			Element en = doc.getDocumentElement();
			if (en.getNodeName().equals("MessageList")) {
				// Expects the header as the first child and MessageDef as its next sibling; any
				// other node there fails the cast, the generic catch handles it, and nothing is
				// loaded.
				Element headerChild = (Element) (en.getFirstChild());
				Element messageChild = (Element) (headerChild.getNextSibling());
				if (messageChild.getNodeName().equals("MessageDef")) {
					for (Node n = messageChild.getFirstChild();
						n != null;
						n = n.getNextSibling()) {
						if (n.getNodeType() == Node.ELEMENT_NODE) {
							Element e = (Element) n;
							if (e.getNodeName().equals("Message")) {
								String number = e.getAttribute("MessageId");
								String symbolicName =
									e.getAttribute("SymbolicName");
								String msg = e.getAttribute("String");
								// MessageId must be a decimal integer; a bad one throws
								// NumberFormatException and ends the load, keeping the entries
								// read so far.
								Integer i = new Integer(number);
								// Both tables are keyed by the numeric id.
								m_htSymbolicNameToString.put(i, msg);
								m_htMessageIdToSymbolicName.put(
									i,
									symbolicName);
							}
						}
					}
				}
			} else {
				CmsLog.err.println("CmsCodes:The first node in the tree should be a message list node");
			}
		}

		catch (SAXParseException err) {
			System.out.println(
				"** Parsing error"
					+ ", line "
					+ err.getLineNumber()
					+ ", uri "
					+ err.getSystemId());
			System.out.println("   " + err.getMessage());
			CmsLog.warn.printException(err);

		}
		catch (SAXException e) {

			Exception x = e.getException();

			if (x == null) {

				CmsLog.warn.printException(e);
			} else {

				CmsLog.warn.printException(x);

			}

		}
		catch (Exception t) {

			CmsLog.warn.printException(t);
		}

	}



	public static String getString(int i_) {
		// Each lookup triggers the one-time load; initialize is synchronized, so concurrent first
		// callers wait for it.
		initialize();
		String ret = (String) m_htSymbolicNameToString.get(new Integer(i_));
		if (ret == null) {
			// A missing code yields text, never null, e.g. "Message for code 42 not found."
			ret = "Message for code " + i_ + " not found.";
		}
		return ret;
	}


	/**
	 * Convenience routine for converting from return code integer, to the symbolic name associated
	 * with it.
	 * 
	 * @param i_  STG return code, e.g. STG_ERROR_INTERNAL
	 * @return   name of that code, e.g. "STG_ERROR_INTERNAL"
	 */
	public static String getSymbolicName(int i_) {
		initialize();
		String ret =
			(String) m_htMessageIdToSymbolicName.get(new Integer(i_));
		if (ret == null) {
			// Falls back to the same not-found text as getString, not to a symbolic name.
			ret = "Message for code " + i_ + " not found.";
		}
		return ret;
	}
	
	/**
	 * Convenience routine returning the file portion of a URL after its
	 * first slash.
	 * 
	 * @param strFile_ URL of the file
	 * @return	the URL's file part with everything up to and including the first slash removed
	 */
	private static String getFile(URL strFile_) {
		initialize();
		String strName = strFile_.getFile();
		int firstSlash;
		firstSlash = strName.indexOf("/");
		// With no slash indexOf gives -1 and the whole name is returned; "/a/b.xml" gives
		// "a/b.xml".
		String fileName = strName.substring(firstSlash + 1);
		

		return fileName;
	}
}
