/*
 * Turns an XML source into its normalized root element, leaving the parse itself to the given
 * XMLDocProducer. The file overload resolves a resource name or takes a path as given, wraps it as
 * an InputSource and hands it to the InputSource overload. The string overload wraps a
 * StringReader and repeats the same produce, log and normalize steps inline.
 */
package com.torrono.cms.fc.xml.domparser;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.xml.XMLDocProducer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMFileParser {

	public static Element parseXML(XMLDocProducer xmlProd, InputSource input) throws ParserConfigurationException, SAXException, IOException {

		Document doc = xmlProd.produceXMLDoc(input);
		CmsLog.info.println("Document parsed...");
		// normalize merges adjacent Text nodes and drops empty ones under the root, whatever the
		// producer already did.
		doc.getDocumentElement().normalize();
		Element en = doc.getDocumentElement();
		return en;
	}

	public static Element parseXML(XMLDocProducer xmlProd, String fileName, boolean absolutepath) throws ParserConfigurationException, SAXException, IOException {
		CmsLog.info.println("Parsing XML");
		InputSource input;
		// A name that is not an absolute path is looked up through ResourceHandler, and that URL's
		// external form becomes the system ID; otherwise fileName itself is the system ID.
		if (!absolutepath) {
			URL url = ResourceHandler.getResourceURL(fileName);
			input = new InputSource(url.toExternalForm());
		}else
			input = new InputSource(fileName);

		return parseXML(xmlProd, input);
	}

	public static Element parseXMLString(XMLDocProducer xmlProd, String fileString) throws ParserConfigurationException, SAXException, IOException {

		StringReader array = new StringReader(fileString);
		InputSource input = new InputSource(array);

		CmsLog.info.println("Parsing XML");
		Document doc = xmlProd.produceXMLDoc(input);
		CmsLog.info.println("Document parsed...");
		doc.getDocumentElement().normalize();
		Element en = doc.getDocumentElement();
		return en;
	}
}
