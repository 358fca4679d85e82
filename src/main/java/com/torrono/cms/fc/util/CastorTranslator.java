/*
 * Converts between Java objects and XML text using a Castor mapping, with one shared instance kept
 * in a CmsApplicationSingleton for callers that use the static accessors. A constructor loads the
 * mapping and sets up indented output. toXML then marshals an object through a Xerces serializer
 * into a string, and each toObject overload builds a fresh Unmarshaller from the same mapping to
 * read a Reader, a string or a URL. Each caught library failure is logged and rethrown as a
 * CastorException that carries only a message key, not the original exception.
 */
package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.util.Configuration;
import org.exolab.castor.xml.CastorException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * A utility class to perform translation of XML payload and Java object
 * using castor libraries.
 **/


public class CastorTranslator
{
	/**
	 * Loaded by a constructor and shared by every marshal and unmarshal call made on this
	 * instance.
	 */
	private Mapping 		mapping		=	null;
	/**
	 * Formatting used by toXML; the constructor that takes a Mapping leaves this null.
	 */
	private OutputFormat 	outputFormat	=	null;
	/**
	 * Holds the shared instance; getInstance() reads it and, while nothing has been set, fails
	 * with IllegalStateException.
	 */
	private static final CmsApplicationSingleton ms_singleton = new CmsApplicationSingleton( CastorTranslator.class, true );

	public static  CastorTranslator getInstance()
	{
		CastorTranslator translator = (CastorTranslator)ms_singleton.getInstance();
		return translator;
	}
	
	public static  void setInstance(CastorTranslator translator)
	{
		ms_singleton.setInstance(translator);
	}
	
	/**
	 * Returns the shared instance, building it from mappingfile only when none has been set yet;
	 * if one already exists, the argument is ignored and no mapping file is read.
	 */
	public static  CastorTranslator getInstance(String mappingfile) throws CastorException
	{
		try
		{
			// Throws IllegalStateException when no instance has been set yet
			ms_singleton.getInstance();
		}
		catch(  IllegalStateException ise )
		{
			CastorTranslator trans =  new CastorTranslator(mappingfile);
			setInstance(trans);
		}
		CastorTranslator translator = (CastorTranslator)ms_singleton.getInstance();
		return translator;
	}
	
	public CastorTranslator(String mappingFilePathname) throws CastorException
	{
		try
		{
			// The mapping resolves mapped classes through the loader that loaded this class.
			mapping = new Mapping(getClass().getClassLoader());
			mapping.loadMapping( mappingFilePathname );
			outputFormat = Configuration.getDefaultOutputFormat();
			// Sets four-space indentation and preserved whitespace, and a line width of 0, which
			// the Xerces OutputFormat treats as no line wrapping.
			outputFormat.setIndenting(true);
			outputFormat.setPreserveSpace(true);
			outputFormat.setIndent(4);
			outputFormat.setLineWidth(0);
		}
		catch (java.io.IOException e)
		{
			CmsLog.err.printException(e);
			e.printStackTrace();
			// Only the message key reaches the caller; the details go to the error log and
			// standard error.
			throw new CastorException("translator.castor.create.io.exception");
		}
		catch (org.exolab.castor.mapping.MappingException e)
		{
			CmsLog.err.printException(e);
			e.printStackTrace();
			throw new CastorException("translator.castor.create.mapping.exception");			
		}			
	}			

	public CastorTranslator(URL mappingURL) throws CastorException
	{
		try
		{
			mapping = new Mapping(getClass().getClassLoader());
			mapping.loadMapping(  mappingURL );
			// Same set-up as the path constructor, except that preserve-space is not turned on
			// here.
			outputFormat = Configuration.getDefaultOutputFormat();
			outputFormat.setIndenting(true);
			outputFormat.setIndent(4);
			outputFormat.setLineWidth(0);
		}
		catch (java.io.IOException e)
		{
			CmsLog.err.printException(e);
			e.printStackTrace();
			throw new CastorException("translator.castor.create.io.exception");
		}
		catch (org.exolab.castor.mapping.MappingException e)
		{
			CmsLog.err.printException(e);
			e.printStackTrace();
			throw new CastorException("translator.castor.create.mapping.exception");			
		}			
	}			
	
	/**
	 * Reuses a mapping that is already loaded; outputFormat stays null, so toXML hands the
	 * serializer a null format.
	 */
	public CastorTranslator(Mapping mapping)
	{
		this.mapping = mapping;
	}

	public String toXML(Object object)
	throws CastorException
	{
		StringWriter xmlWriter = new StringWriter();
		 
		try
		{
			XMLSerializer xmlSerializer = new XMLSerializer(xmlWriter, outputFormat);
			// Castor sends SAX events into the serializer, which writes text into xmlWriter;
			// setMarshalAsDocument(false) leaves out the XML declaration, so the string starts at
			// the root element.
			Marshaller marshaller = new Marshaller(xmlSerializer.asContentHandler());
			marshaller.setMarshalAsDocument(false);
			marshaller.setMapping( mapping );
			marshaller.marshal(object);
		}
		catch (java.io.IOException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toXML.io.exception");			
		}
		catch (org.exolab.castor.mapping.MappingException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toXML.mapping.exception");			
		}
		catch (org.exolab.castor.xml.MarshalException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toXML.marshal.exception");			
		}
		catch (org.exolab.castor.xml.ValidationException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toXML.validation.exception");			
		}
		// Reached only when marshalling succeeded; each failure type above maps to its own toXML
		// message key.
		return xmlWriter.toString();
	}
			
	public Object toObject(Reader reader)
	throws CastorException
	{
		Object payload = null;

		try
		{
			// A new Unmarshaller is built on each call, so no unmarshalling state carries over
			// between calls.
			Unmarshaller unmar = new Unmarshaller(mapping);
			// The reader is not closed here; the caller keeps ownership of it.
			payload = unmar.unmarshal(reader);
			return payload;
		}
		catch (org.exolab.castor.mapping.MappingException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.mapping.exception");			
		}
		catch (org.exolab.castor.xml.MarshalException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.marshal.exception");			
		}
		catch (org.exolab.castor.xml.ValidationException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.validation.exception");			
		}
	}

   /**
	 * method to unmarshal xml payload
	 */
	public Object toObject(String xmlPayload)
	throws CastorException
	{
		Object payload = null;

		try
		{
			Unmarshaller unmar = new Unmarshaller(mapping);
			// Wraps the string in a StringReader; the three exception types map to the same keys
			// as in the Reader overload.
			payload = unmar.unmarshal( new StringReader(xmlPayload) );
			return payload;
		}
		catch (org.exolab.castor.mapping.MappingException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.mapping.exception");			
		}
		catch (org.exolab.castor.xml.MarshalException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.marshal.exception");			
		}
		catch (org.exolab.castor.xml.ValidationException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.validation.exception");			
		}
	}	
	
   /**
	 * method to unmarshal xml payload
	 */
	public Object toObject(URL xmlURL)
		throws CastorException
	{
		Object payload = null;

		try
		{
			Unmarshaller unmar = new Unmarshaller(mapping);
			// Only this overload can hit IOException (from opening or closing the URL stream), which
			// it maps to the io key.
			InputStream xmlStream = xmlURL.openStream();
			try
			{
				payload = unmar.unmarshal( new InputSource( xmlStream ) );
			}
			finally
			{
				// Closes the URL stream whether unmarshalling succeeded or threw.
				xmlStream.close();
			}
			return payload;
		}
		catch (org.exolab.castor.mapping.MappingException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.mapping.exception");			
		}
		catch (org.exolab.castor.xml.MarshalException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.marshal.exception");			
		}
		catch (org.exolab.castor.xml.ValidationException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.validation.exception");			
		}
		catch (IOException e)
		{
			CmsLog.err.printException(e);
			throw new CastorException("translator.castor.toObject.io.exception");			
		}
	}	
}
