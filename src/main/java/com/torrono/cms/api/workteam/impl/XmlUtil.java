/*
 * Parses XML from streams, files and strings into JDOM trees, each time through a SAXBuilder set
 * up by withoutExternalEntities so that external entity references read as empty text.
 * readXmlDocument names a Xerces SAX parser and wraps parse errors in WorkteamException, while
 * buildElement uses the builder's default parser and returns null on failure. replaceNode and
 * contains work on trees that are already built.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Impl level xml utils
 */

public class XmlUtil
    {

    /**
     * Adapter class name that getBuilder hands to DOMBuilder.
     */
    private static final String DOM_BUILDER_CLASS = "org.jdom.adapters.XercesDOMAdapter";

    /**
     * Parser class name that both readXmlDocument overloads give to SAXBuilder.
     */
    private static final String DEFAULT_SAX_PARSER = "org.apache.xerces.parsers.SAXParser";


    /**
     *Just like reading a document but with an InputStream.
     */
    public static Document readXmlDocument(
            InputStream stream)
            throws WorkteamException
        {
        Document document = null;
        try
            {
            document = withoutExternalEntities(new SAXBuilder(DEFAULT_SAX_PARSER)).build(stream);
            }
        catch (JDOMException e)
            {
            throw new WorkteamException(e);
            }
        return document;
        }


    public static Document readXmlDocument(
            File xmlFile)
            throws WorkteamException
        {
        try
            {
            return withoutExternalEntities(new SAXBuilder(DEFAULT_SAX_PARSER)).build(xmlFile);
            }
        catch (JDOMException e)
            {
            throw new WorkteamException(e);
            }
        }


    public static void replaceNode(
            Element target,
            List replacementList)
        {
        Element parent = target.getParent();
        List children = parent.getContent();
        // The target must be a child of parent, otherwise indexOf gives -1 as the insert position.
        int targetIndex = children.indexOf(target);
        Iterator iter = replacementList.iterator();
        while (iter.hasNext())
            {
            Object item = iter.next();
            children.add(targetIndex, item);
            // Stepping the index keeps the list order: for children [a, T, b] and replacements [x,
            // y] the content becomes [a, x, y, T, b], then [a, x, y, b] once T is removed.
            targetIndex++;
            }
        parent.removeContent(target);
        }


    /**
     * This is a dumb implementation of a search: it looks for the text in the
     * serialized root element.
     */
    public static boolean contains(
            Document doc,
            String text)
        {
        try
            {
            Element element = doc.getRootElement();
            XMLOutputter outputter = new XMLOutputter();
            String output = outputter.outputString(element);
            // The search runs over markup as well as text, so tag and attribute names also count
            // as hits.
            if (output.indexOf(text) > -1)
                {
                return true;
                }
            }
        catch (Exception e)
            {
            //ignore.
            }
        // Reached both when there is no match and when serializing throws any exception.
        return false;
        }


    public static Element buildElement(
            String xml)
        {
        Element result = null;
        try
            {
            SAXBuilder builder = withoutExternalEntities(new SAXBuilder());
            Document doc = builder.build(new StringReader(xml));
            // Cloning the root gives an element detached from the temporary document.
            result = ((Element) doc.getRootElement().clone());
            }
        catch (Exception e)
            {
            e.printStackTrace();
            }
        return result;
        }


    public static DOMBuilder getBuilder()
        {
        return new DOMBuilder(DOM_BUILDER_CLASS);
        }


    private static SAXBuilder withoutExternalEntities(
            SAXBuilder builder)
        {
        builder.setEntityResolver(new EntityResolver()
            {
            public InputSource resolveEntity(String publicId, String systemId)
                {
                // Every entity, whatever its public or system id, is read as empty input, and the
                // same builder is returned for chaining.
                return new InputSource(new StringReader(""));
                }
            });
        return builder;
        }

    }
