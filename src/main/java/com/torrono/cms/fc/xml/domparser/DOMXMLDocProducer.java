/*
 * Supplies DOM documents through JAXP. The constructor builds and configures one
 * DocumentBuilderFactory, and each produceXMLDoc call makes a fresh DocumentBuilder from it,
 * attaches a new CmsXMLErrorHandler, parses and normalizes the root. The no-argument constructor
 * asks for a validating parser.
 */
package com.torrono.cms.fc.xml.domparser;

import com.torrono.cms.fc.util.CmsXMLErrorHandler;
import com.torrono.cms.fc.xml.XMLDocProducer;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMXMLDocProducer implements XMLDocProducer {

	public DOMXMLDocProducer(boolean validatingParser) {
		m_factory = createBuilderFactory(validatingParser);
	}

	public DOMXMLDocProducer() {
		this(true);
	}

	public Document produceXMLDoc(InputSource input) throws ParserConfigurationException, SAXException, IOException {
		// A new builder per call keeps parses from sharing builder state.
		DocumentBuilder builder = m_factory.newDocumentBuilder();
		ErrorHandler errorHandler = new CmsXMLErrorHandler();
		builder.setErrorHandler(errorHandler);
		Document doc = builder.parse(input);
		doc.getDocumentElement().normalize();
		return doc;
	}

	private DocumentBuilderFactory createBuilderFactory(boolean validating) {
		DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		factory.setValidating(validating);
		factory.setCoalescing(true);
		factory.setExpandEntityReferences(true);
		factory.setIgnoringComments(true);
		// Ignoring element content whitespace only takes effect when the parser validates against
		// a DTD, so with validating false that whitespace stays in the tree.
		factory.setIgnoringElementContentWhitespace(true);
		// do not resolve external entities
		try {
			// If the parser rejects either feature, the exception is swallowed and the factory is
			// returned with its default entity handling.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features
		}
		return factory;
	}

	/**
	 * This null initializer runs before the constructor body, so the factory assigned there is
	 * kept.
	 */
	private DocumentBuilderFactory m_factory = null;

}
