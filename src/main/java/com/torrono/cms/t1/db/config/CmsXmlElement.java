package com.torrono.cms.t1.db.config;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Interface for reading & writing elements from the XML
 */
public interface CmsXmlElement {
	/**
	 * Method for reading a single element from the XML
	 * @param element Element from the XML
	 */
	public void readElement(Node element);

	/**
	 * Method for writing a single element to the XML
	 * @param document Owner document
	 * @param parentElement Parent element to attach this element to
	 */
	public void writeElement(Document document, Element parentElement);
}
