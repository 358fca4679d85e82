/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.WFServerException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's one-element XML forms of plans and processes.
 */
class Xml
{
    static String escape(String value)
    {
        if (value == null)
            return "";
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    static String attribute(String xml, String element, String name) throws WFServerException
    {
        if (xml == null || !xml.trim().startsWith("<" + element + " "))
            throw new WFServerException("Not a " + element + " XML document: " + xml);
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(xml);
        if (!m.find())
            throw new WFServerException("Attribute " + name + " missing in " + xml);
        return m.group(1).replace("&lt;", "<").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
