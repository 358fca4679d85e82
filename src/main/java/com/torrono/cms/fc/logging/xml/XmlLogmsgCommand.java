/*
 * Declares nothing new, carrying only the inherited date, thread, severity and message fields.
 */
package com.torrono.cms.fc.logging.xml;

public class XmlLogmsgCommand extends XmlBaseCommand {
}
