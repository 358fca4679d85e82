/*
 * Base class for commands that are created by element name and configured by reflection. A
 * configured instance acts as a factory: getXmlCommand builds a class name from the package,
 * prefix, element name and suffix, instantiates that class and copies the naming settings over.
 * callMethod then maps each attribute to a public setter that takes one String. Unless overridden,
 * execute tells the registered listeners that the command is ready.
 */
package com.torrono.cms.fc.xml.cmdparser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;

public class XmlCommand
{
    /**
     * Keyed and valued by the listener itself, so adding the same listener twice keeps a single
     * entry.
     */
    private Hashtable m_listeners = new Hashtable();
    private String m_packageName;
    private String m_classPrefix;
    private String m_classSuffix;

    /**
     * Used by subclasses created through Class.newInstance, which needs a no-argument constructor;
     * the naming fields start null and are filled in by getXmlCommand.
     */
    protected XmlCommand()
    {

    }

    public XmlCommand(String packageName_, String classPrefix_, String classSuffix_)
    {
        m_packageName = packageName_;
        m_classPrefix = classPrefix_;
        m_classSuffix = classSuffix_;
    }

    public final XmlCommand getXmlCommand(String commandName_)
    {
        try
        {
            String className = getXmlCommandClassName(commandName_);
            Class cmdClass = Class.forName(className);
            // The class must have an accessible no-argument constructor and must extend
            // XmlCommand; otherwise the cast fails with a ClassCastException, which the last catch
            // prints and rethrows.
            XmlCommand command = (XmlCommand) cmdClass.newInstance();
            // Copying the naming settings lets the new command create further commands itself.
            command.m_packageName = m_packageName;
            command.m_classPrefix = m_classPrefix;
            command.m_classSuffix = m_classSuffix;
            return command;
        }
        catch(ClassNotFoundException e)
        {
            System.out.println("Could not find class");
            e.printStackTrace();// TODO Handle this gracefully
            throw new RuntimeException(e.getMessage());
        }
        catch(IllegalAccessException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        catch(InstantiationException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        catch(RuntimeException e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    public void execute()
    {
        // derived classes should override this method.
        notifyListeners();
    }

    public final void callMethod(String attributeName_, String attributeValue_)
    {
        try
        {
            Class c = getClass();
            Class m[] = new Class [1];
            m[0] = String.class;
            // getMethod finds only public methods, inherited ones included; for attribute "msg" it
            // looks up setMsg(String). Any failure, including an exception thrown by the setter,
            // surfaces as a RuntimeException carrying the message.
            Method method = c.getMethod(getSetMethodName(attributeName_), m);
            Object a[] = new Object [1];
            a[0] = attributeValue_;
            method.invoke(this, a);
        }
        catch(NoSuchMethodException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        catch(InvocationTargetException e)
        {
            throw new RuntimeException(e.getTargetException().getMessage());
        }
        catch(IllegalAccessException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    public synchronized void addListener(XmlCommandListener listener_)
    {
        m_listeners.put(listener_, listener_);
    }

    public synchronized void removeListener(XmlCommandListener listener_)
    {
        m_listeners.remove(listener_);
    }

    protected void notifyListeners()
    {
        Iterator iter = m_listeners.values().iterator();
        XmlCommandListener listener;
        XmlCommandEvent event = new XmlCommandEvent(this);
        while(iter.hasNext())
        {
            listener = (XmlCommandListener) iter.next();
            listener.xmlCommandReady(event);
        }
    }

    private static String convertFirstCharacterToUpperCase(String str_)
    {
        // An empty string makes substring throw StringIndexOutOfBoundsException, so element and
        // attribute names must be non-empty.
        String firstCharacter = str_.substring(0, 1);
        String restOfString = str_.substring(1);
        firstCharacter = firstCharacter.toUpperCase();
        return firstCharacter + restOfString;
    }

    /**
     * Produces a setter method name. A method name is constructed from a field
     * name by appending it to 'set' after converting the first character of the field
     * name to upper case.
     * @param field_ the name of the field to get the method name for.
     * @return the method name.
     */
    private static String getSetMethodName(String field_)
    {
        return "set" + convertFirstCharacterToUpperCase(field_);
    }

    /**
     * For package "com.torrono.cms.fc.logging.xml", prefix "Xml", suffix "Command" and command
     * "log", this yields "com.torrono.cms.fc.logging.xml.XmlLogCommand".
     */
    private String getXmlCommandClassName(String commandName_)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(m_packageName);
        buf.append(".");
        buf.append(m_classPrefix);
        buf.append(convertFirstCharacterToUpperCase(commandName_));
        buf.append(m_classSuffix);
        return buf.toString();
    }
}
