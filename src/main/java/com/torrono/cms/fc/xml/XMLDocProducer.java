/*
 * Declares one operation that builds a DOM Document from an InputSource, leaving the parsing
 * strategy to implementations.
 */
package com.torrono.cms.fc.xml;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface XMLDocProducer
{
    public Document produceXMLDoc(InputSource content_) throws ParserConfigurationException, SAXException, IOException;
    
}
