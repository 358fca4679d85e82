package com.torrono.cms.fc.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every helper returns its default for nodes that are not elements, rather than throwing.
 */
public class XMLUtilities
{
	/**
	 *
	 * Checks to see if an attribute exists on the node
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return boolean true if attribute exists
	 *
	 */
	public static boolean attributeExists( Node nodeXMLNode, String strAttribute )
	{
		boolean bAttributeExists = false;

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			// An attribute that is present but empty still counts as existing.
			Attr strCompareAttribute = elementXMLNode.getAttributeNode( strAttribute );
			if ( strCompareAttribute != null )
			{
				bAttributeExists = true;
			}
		}

		return bAttributeExists;
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * a String.  If the attribute does not exist, a String of length 0 is
	 * returned.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return String The value of the attribute - if it exists
	 *
	 */
	public static String getNodeStringAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "";

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			// DOM getAttribute returns an empty string for an absent attribute, so absent and
			// empty look the same to callers.
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );
		}

		return strAttributeValue;
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * a char.  A character with value of space, ' ', is returned if the
	 * attribute does not exist or the attribute is of 0 length.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return char The value of the attribute - if it exists
	 *
	 */
	public static char getNodeCharAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "";
		char cAttributeValue = ' ';

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );

			if ( strAttributeValue.length() > 0 )
			{
				// Only the first character is kept: "abc" yields 'a'.
				cAttributeValue = strAttributeValue.toCharArray()[0];
			}
		}

		return cAttributeValue;
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * a short. A value of 0 is returned if the attribute is not found.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the attribute to check for
	 *
	 * @return short The value of the attribute - if it exists
	 *
	 */
	public static short getNodeShortAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "0";

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );

			// Only blank values become 0. Any other value is passed untrimmed, so " 5", or
			// anything outside -32768..32767, makes the Short constructor throw
			// NumberFormatException.
			if ( (strAttributeValue == null) || (strAttributeValue.trim().equals("")) )
			{
				strAttributeValue = "0";
			}
		}

		return (new Short( strAttributeValue ));
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * an int. A value of 0 is returned if the attribute is not found.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return int The value of the attribute - if it exists
	 *
	 */
	public static int getNodeIntAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "0";

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );

			// Blank becomes 0; anything else must be a plain integer in int range, or
			// NumberFormatException is thrown.
			if ( (strAttributeValue == null) || (strAttributeValue.trim().equals("")) )
			{
				strAttributeValue = "0";
			}
		}

		return (new Integer( strAttributeValue ));
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * a long.  A value of 0 is returned if the attribute is not found.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return long The value of the attribute - if it exists
	 *
	 */
	public static long getNodeLongAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "0";

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );

			// Blank becomes 0; anything else must be a plain integer in long range, or
			// NumberFormatException is thrown.
			if ( (strAttributeValue == null) || (strAttributeValue.trim().equals("")) )
			{
				strAttributeValue = "0";
			}
		}

		return (new Long( strAttributeValue ));
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * a float. A value of 0.0 is returned if the attribute is not found.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return float The value of the attribute - if it exists
	 *
	 */
	public static float getNodeFloatAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "0.0";

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );
			// Float parsing trims whitespace itself, so " 1.5" parses; an unparsable value throws
			// NumberFormatException.
			if ( (strAttributeValue == null) || (strAttributeValue.trim().equals("")) )
			{
				strAttributeValue = "0.0";
			}
		}

		return (new Float( strAttributeValue ));
	}


	/**
	 *
	 * Finds an attribute of a node and returns the value of the attribute as
	 * a double. A value of 0.0 is returned if the attribute is not found.
	 *
	 * @param nodeXMLNode The XML node to check
	 * @param strAttribute The name of the atttibute to check for
	 *
	 * @return double The value of the attribute - if it exists
	 *
	 */
	public static double getNodeDoubleAttribute( Node nodeXMLNode, String strAttribute )
	{
		String strAttributeValue = "0.0";

		if ( nodeXMLNode.getNodeType() == Node.ELEMENT_NODE )
		{
			Element elementXMLNode = (Element)nodeXMLNode;
			strAttributeValue = elementXMLNode.getAttribute( strAttribute );
			// Double parsing trims whitespace itself; an unparsable value throws
			// NumberFormatException.
			if ( (strAttributeValue == null) || (strAttributeValue.trim().equals("")) )
			{
				strAttributeValue = "0.0";
			}
		}

		return (new Double( strAttributeValue ));
	}


	/**
	 *
	 * Retrieve the value of an XML text or CDATA node. It returns a string if found.  A
	 * String of 0 length is returned if a String cannot be found.
	 *
	 * @param nodeXMLNode The node who's text value is to be returned
	 *
	 * @return String The value of the node
	 *
	 */
	public static String getNodeValue( Node nodeXMLNode )
	{
		String strNodeValue = "";
		NodeList nodeList = nodeXMLNode.getChildNodes();
		Node nodeTemp = null;

		for( int i=0; i < nodeList.getLength(); i++ )
		{
			nodeTemp = nodeList.item( i );

			if ( (nodeTemp.getNodeType() == Node.TEXT_NODE) || (nodeTemp.getNodeType() == Node.CDATA_SECTION_NODE) )
			{
				// Later text or CDATA children overwrite earlier ones rather than being joined:
				// children "a" then CDATA "b" yield "b".
				strNodeValue = nodeTemp.getNodeValue();
			}
		}

		return strNodeValue;
	}


	/**
	 *
	 * Retrieve the value of an XML text or CDATA node. It returns a char if found.  A
	 * space character, ' ', is returned if a valid char cannot be found.
	 *
	 * @param nodeXMLNode The node who's text value is to be returned
	 *
	 * @return char The value of the node
	 *
	 */
	public static char getNodeCharValue( Node nodeXMLNode )
	{
		char cNodeValue = ' ';
		String strNodeValue = "";
		NodeList nodeList = nodeXMLNode.getChildNodes();
		Node nodeTemp = null;

		for( int i=0; i < nodeList.getLength(); i++ )
		{
			nodeTemp = nodeList.item( i );

			if ( (nodeTemp.getNodeType() == Node.TEXT_NODE) || (nodeTemp.getNodeType() == Node.CDATA_SECTION_NODE) )
			{
				strNodeValue = nodeTemp.getNodeValue();

				// An empty text child leaves the previous result, so the first character of the
				// last non-empty text child wins.
				if ( strNodeValue.length() > 0 )
				{
					cNodeValue = strNodeValue.toCharArray()[0];
				}
			}
		}

		return cNodeValue;
	}
}
