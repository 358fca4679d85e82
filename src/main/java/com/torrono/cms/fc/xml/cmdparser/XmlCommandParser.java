/*
 * Parses XML with SAX and turns each element, apart from the startxmllog and xmlcommands wrappers,
 * into an XmlCommand whose setters receive the element's attributes. Each finished command is
 * announced to the registered listeners. Every parse method registers the parser itself, and its
 * xmlCommandReady prints the fields of XmlBaseCommand instances. Log files are read through
 * LogFileInputStream and XmlCommandInputStream and parsed repeatedly, while command files and
 * streams are parsed once; the emit and nl helpers write only when DEBUG is set.
 */
package com.torrono.cms.fc.xml.cmdparser;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.io.LogFileInputStream;
import com.torrono.cms.fc.io.XmlCommandInputStream;
import com.torrono.cms.fc.logging.xml.XmlBaseCommand;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

public class XmlCommandParser extends HandlerBase implements XmlCommandListener
{
    public XmlCommandParser(String xmlCommandPackage_)
    {
        // Commands are looked up as <package>.Xml<Name>Command.
        this(xmlCommandPackage_, "Xml", "Command");
    }

    public XmlCommandParser(String xmlCommandPackage_, String xmlCommandClassPrefix_,
            String xmlCommandClassSuffix_)
    {
        m_xmlCommand = new XmlCommand(xmlCommandPackage_, xmlCommandClassPrefix_,
                xmlCommandClassSuffix_);
    }

    /**
     * Takes exactly one file argument and exits with status 1 otherwise; any Throwable is printed,
     * after which the process exits with status 0.
     */
    public static void main(String[] argv)
    {
        if(argv.length != 1)
        {
            System.err.println("Usage: cmd filename");
            System.exit(1);
        }

        try
        {
            XmlCommandParser parser = new XmlCommandParser("com.torrono.cms.fc.logging.xml");
            parser.parseXmlLogFile(argv[0]);
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }

        System.exit(0);
    }

    /**
     * Hands the file to parseXmlLogStream, whose loop has no exit of its own, so this call returns
     * only through an unchecked exception.
     */
    public void parseXmlLogFile(String file_) throws FileNotFoundException
    {
        if(file_ == null)
        {
            throw new IllegalArgumentException("File not specified");
        }

        LogFileInputStream lfis = new LogFileInputStream(new File(file_));
        parseXmlLogStream(lfis);

    }

    public void parseXmlCmdFile(String file_) throws FileNotFoundException
    {
        if(file_ == null)
        {
            throw new IllegalArgumentException("File not specified");
        }
        parseXmlCmdFile(new File(file_));
    }

    public void parseXmlCmdFile(File file_) throws FileNotFoundException
    {
        if(file_ == null)
        {
            throw new IllegalArgumentException("File not specified");
        }

        // Only the file stream is closed, since the BufferedInputStream wrapping it holds no other
        // resource. Parse errors are logged inside parseXmlCommandStream, so this method throws
        // only FileNotFoundException from opening the file, and a failing close is logged as a
        // warning.
        FileInputStream fis = new FileInputStream(file_);
        try
        {
            parseXmlCommandStream(new BufferedInputStream(fis));
        }
        finally
        {
            try
            {
                fis.close();
            }
            catch(IOException e_)
            {
                CmsLog.warn.printException(e_);
            }
        }

    }

    private void parseXmlLogStream(InputStream isInput_)
    {
        if(isInput_ == null)
        {
            throw new IllegalArgumentException("InputStream not specified");
        }

        // Registering the parser as its own listener lets xmlCommandReady print each command;
        // repeated calls do not duplicate it, because the table is keyed by listener.
        addListener(this);

        XmlCommandInputStream isXmlCmdInput = new XmlCommandInputStream(isInput_);

        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        // Features must be set before newSAXParser, because only parsers created afterwards use
        // them.
        disableExternalEntities(parserFactory);

        while(true)
        {
            // Each pass calls setXmlStartString on the stream and parses it with a fresh
            // SAXParser; checked parse errors are logged and the loop continues, so only an
            // unchecked exception leaves it.
            isXmlCmdInput.setXmlStartString();
            try
            {
                SAXParser saxParser = parserFactory.newSAXParser();
                saxParser.parse(isXmlCmdInput, this);
				
            }
            catch(SAXException e_)
            {
                CmsLog.warn.printException(e_);
            }
            catch(IOException e_)
            {
                CmsLog.warn.printException(e_);
            }
			catch (ParserConfigurationException e) {
				CmsLog.warn.printException(e);
			}

        }
    }

    public void parseXmlCommandStream(InputStream isInput_)
    {
        if(isInput_ == null)
        {
            throw new IllegalArgumentException("InputStream not specified");
        }

        addListener(this);

        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        disableExternalEntities(parserFactory);

        try
        {
			SAXParser saxParser = parserFactory.newSAXParser();
			
			// This parse overload takes a HandlerBase, so the SAX1 callbacks below, such as
			// startElement(String, AttributeList), receive the events.
			saxParser.parse(isInput_, this);
   
        }
        catch(SAXException e_)
        {
            CmsLog.warn.printException(e_);
        }
		catch (IOException e) {
			CmsLog.warn.printException(e);
		}
        catch (ParserConfigurationException e) {
		    CmsLog.warn.printException(e);
		}

    }

    // Keeps the parser from resolving external entities
    private static void disableExternalEntities(SAXParserFactory parserFactory_)
    {
        try
        {
            parserFactory_.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory_.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch(Exception e)
        {
            // feature not supported by this parser; parse with its defaults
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

    /**
     * Wraps the command in one event shared by all listeners; XmlCommandEvent rejects a source
     * that is not an XmlCommand.
     */
    private void notifyListeners(XmlCommand cmd_)
    {
        Iterator iter = m_listeners.values().iterator();
        XmlCommandListener listener;
        XmlCommandEvent event = new XmlCommandEvent(cmd_);
        while(iter.hasNext())
        {
            listener = (XmlCommandListener) iter.next();
            listener.xmlCommandReady(event);
        }
    }

    public void startDocument() throws SAXException
    {
        // With DEBUG false this writes nothing, because emit and nl return at once.
        emit("<?xml version='1.0' encoding='UTF-8'?>");
        nl();
    }

    public void endDocument() throws SAXException
    {
    }

    /**
     * Echoes a start tag with its attributes as name="value" pairs through emit, so it too
     * produces output only when DEBUG is set.
     */
    public void oldstartElement(String name, AttributeList attrs)
    throws SAXException
    {
        emit("<" + name);

        if(attrs != null)
        {
            for(int i = 0; i < attrs.getLength(); i++)
            {
                emit(" ");
                emit(attrs.getName(i) + "=\"" + attrs.getValue(i) + "\"");
            }
        }

        emit(">");
    }

    public void startElement(String name, AttributeList attrs)
    throws SAXException
    {
        // The two wrapper element names produce no command; any other name must match a command
        // class, or getXmlCommand throws a RuntimeException.
        if(!(name.equals("startxmllog") || name.equals("xmlcommands")))
        {
            XmlCommand cmd = m_xmlCommand.getXmlCommand(name);

            if(attrs != null)
            {
                for(int i = 0; i < attrs.getLength(); i++)
                {
                    // Attributes are applied in document order, each through its matching setter,
                    // before listeners see the command.
                    cmd.callMethod(attrs.getName(i), attrs.getValue(i));

                }
            }

            notifyListeners(cmd);
        }
    }

    public void endElement(String name) throws SAXException
    {
    }

    public void characters(char buf[], int offset, int len) throws SAXException
    {
    }

    public void xmlCommandReady(XmlCommandEvent event_)
    {
        XmlCommand command = event_.getXmlCommandSource();
        // Commands that are not XmlBaseCommand instances are ignored here.
        if(command instanceof XmlBaseCommand)
        {
            XmlBaseCommand baseCommand = (XmlBaseCommand) command;
            System.out.println("date=" + baseCommand.getDate() + " thread="
                    + baseCommand.getThread() + " severity=" + baseCommand.getSeverity() + " msg="
                    + baseCommand.getMsg());
        }
    }

    private void emit(String s) throws SAXException
    {
        if(DEBUG)
        {
            out.print(s);

            // checkError flushes the stream and reports any earlier failure, which becomes a
            // SAXException that aborts the parse.
            if(out.checkError())
            {// check errors
                throw new SAXException("I/O error");
            }
        }
    }

    private void nl() throws SAXException
    {
        if(DEBUG)
        {
            String lineEnd = System.getProperty("line.separator");

            try
            {
                out.print(lineEnd);
            }
            catch(Exception e)
            {
                out.println("I/O error");
            }
        }
    }

    /**
     * Keyed by the listener itself, and separate from the table inside m_xmlCommand, which these
     * parse methods never use.
     */
    private Hashtable m_listeners = new Hashtable();
    /**
     * Template holding only the naming settings; calling getXmlCommand on it creates the command
     * for each element.
     */
    private XmlCommand m_xmlCommand;
    /**
     * False, so emit and nl write nothing.
     */
    private static final boolean DEBUG = false;
    private static final PrintStream out = System.out;

}
