/*
 * Keeps a registry of index field definitions keyed by field name and filled with key, string and
 * date-time field objects. The constructor runs initInternal, so a new instance starts with a
 * fixed set of fields plus two per-language fields for each entry in a system property.
 * initExternal can add more definitions read from an XML resource. getInstance delegates to a
 * CmsSingleton helper. Every read and write of the map locks on the map itself, and adding a field
 * whose name is already present replaces the earlier entry.
 */
package com.torrono.cms.fc.indexer.lucene.fields;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.util.StringTokenizerUsingArray;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class LuceneIndexFieldMap 
{	
	// Map contains all the field names as key and Lucenefield as value
	private HashMap luceneFields = new HashMap();
	
	// Logger object used for logging
	private static CmsLogger logger = 
	            CmsLogger.getLogger(LuceneIndexFieldMap.class);
	
	// The singleton object of this class
	private static final CmsSingleton singleton = 
						        new CmsSingleton(LuceneIndexFieldMap.class);
	
	/**
	 * Resource name that initExternal resolves through ResourceHandler to get the URL it parses.
	 */
	private static String FIELD_MAP_XML = "indexfieldmap.xml";
	
	/**
	 * Method to return singleton object of this class
	 *
	 * @param	: None
	 * @return  : LuceneIndexFieldMap
	 * @throws 	: NONE
	 */
	public static final LuceneIndexFieldMap getInstance() 
	{
		// Return singleton object of this class
		return (LuceneIndexFieldMap)singleton.getInstance();
	}
	
	/**
	 * Constructor for LuceneIndexFieldMap
	 *
	 * @param	: None
	 * @return  : None
	 * @throws 	: NONE
	 */
	public LuceneIndexFieldMap()
	{
		logger.error("LuceneIndexFieldMap constructor");
		// Filling the map here means getFieldFromMap and getAllFields see the built-in fields
		// without any further setup call.
		initInternal();
	}
	
	/**
	 * Method to create various field and add them to the field map
	 *
	 * @param	: None
	 * @return  : None
	 * @throws 	: NONE
	 */
	public void initInternal() 
	{
		
		// Key fields take only a name. String and date-time fields take a second argument, which
		// initExternal fills from the stored attribute, and every built-in string and date-time
		// field below passes true.
		LuceneKeyField documentid = new LuceneKeyField("documentid");
		addFieldToMap(documentid);
		
		LuceneKeyField workspacesid = new LuceneKeyField("workspacesid");
		addFieldToMap(workspacesid);
		
		LuceneStringField libraryname = new LuceneStringField("libraryname",true);
		addFieldToMap(libraryname);
		
		LuceneStringField type = new LuceneStringField("type",true);
		addFieldToMap(type);
		
		LuceneStringField objectname = new LuceneStringField("objectname",true);
		addFieldToMap(objectname);
		
		LuceneKeyField tablesid = new LuceneKeyField("tablesid");
		addFieldToMap(tablesid);
		
		LuceneKeyField rowsid = new LuceneKeyField("rowsid");
		addFieldToMap(rowsid);
		
		LuceneStringField indexstatus = new LuceneStringField("indexstatus",true);
		addFieldToMap(indexstatus);
		
		LuceneDateTimeField modifytime = new LuceneDateTimeField("modifytime",true);
		addFieldToMap(modifytime);
		
		LuceneStringField language = new LuceneStringField("language",true);
		addFieldToMap(language);
		
		LuceneDateTimeField lastmodifiedtime = 
							new LuceneDateTimeField("lastmodifiedtime",true);
		addFieldToMap(lastmodifiedtime);
		
		LuceneDateTimeField indextime = new LuceneDateTimeField("indextime",true);
		addFieldToMap(indextime);
		
		LuceneStringField contents = new LuceneStringField("contents",true);
		addFieldToMap(contents);
		
		LuceneKeyField key = new LuceneKeyField("key");
		addFieldToMap(key);
		
		LuceneStringField path = new LuceneStringField("path",true);
		addFieldToMap(path);
		
		LuceneKeyField modified = new LuceneKeyField("modified");
		addFieldToMap(modified);
		
		LuceneKeyField name = new LuceneKeyField("name");
		addFieldToMap(name);
		
		LuceneStringField isame = new LuceneStringField("isame",true);
		addFieldToMap(isame);
		
		LuceneStringField ikey = new LuceneStringField("ikey",true);
		addFieldToMap(ikey);
	
		LuceneStringField filterfailmessage = new LuceneStringField("filterfailmessage",true);
		addFieldToMap(filterfailmessage);
		
		LuceneStringField renderfailmessage = new LuceneStringField("renderfailmessage",true);
		addFieldToMap(renderfailmessage);
		
		// The map key comes from the field's getName, built here from the string "value", so
		// lookups use that string and not the variable name.
		LuceneStringField statisticsVal = new LuceneStringField("value",true);
		addFieldToMap(statisticsVal);
		
		LuceneStringField stress = new LuceneStringField("stressdata",true);
		addFieldToMap(stress);
		
		LuceneStringField lowdocumentpriority = new LuceneStringField("lowdocumentpriority",true);
		addFieldToMap(lowdocumentpriority);
		
		LuceneStringField overflowcomment = new LuceneStringField("overflowcomment",true);
		addFieldToMap(overflowcomment);
		
		// Each language listed in this property adds two extra fields. With comma as the
		// separator, a value of EN,fr registers streamstoindex.en, propertiestoindex.en,
		// streamstoindex.fr and propertiestoindex.fr, since each token is lower-cased.
		String langs = 
		    System.getProperty("com.torrono.indexer.languages");
		String[] langsTokenized = StringTokenizerUsingArray.createArray(langs,",");
		for (int p = 0; p < langsTokenized.length; p++)
		{
			LuceneStringField status = 
				new LuceneStringField
				("streamstoindex."+langsTokenized[p].toLowerCase(),true);
			addFieldToMap(status);
			
			LuceneStringField propertiestoindex = 
				new LuceneStringField
				("propertiestoindex."+langsTokenized[p].toLowerCase(),true);
			addFieldToMap(propertiestoindex);
		}
		// The plain propertiestoindex field, with no language suffix, is registered after the loop
		// alongside the per-language variants.
		LuceneStringField propertiestoindex = 
			new LuceneStringField
			("propertiestoindex",true);
		addFieldToMap(propertiestoindex);
		
	}
	
	/**
	 * Method to load the field map from the XML field map file.
	 *
	 * @param	: None
	 * @return  : None
	 * @throws 	: NONE
	 */
	public void initExternal() 
	{
		
		String XMLFile = FIELD_MAP_XML;
		
		InputSource input = null;
		Document doc = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Validation makes the parser check the file against the DTD it declares. Ignoring
		// element-content whitespace only takes effect in validating mode, so these two settings
		// depend on each other.
		factory.setValidating(true);
		factory.setCoalescing(true); // Convert CDATA nodes to Text nodes
		factory.setExpandEntityReferences(true); //Else its treated as comment
		factory.setIgnoringComments(true);
		factory.setIgnoringElementContentWhitespace(true);
		// needed to get rid of genuine whitespace nodes.
		
		if (logger.isInfoEnabled())
		   logger.info("LuceneIndexFieldMap:Parsing XML");
		
		// The file is looked up as a resource by its name rather than as a file-system path.
		URL url = ResourceHandler.getResourceURL(XMLFile);
	    try 
	    {
	    	DocumentBuilder builder = factory.newDocumentBuilder();
			input = new InputSource (url.toExternalForm());
			doc = builder.parse(input);
			
			if (logger.isInfoEnabled())
			   logger.info("LuceneIndexFieldMap:Document parsed...");
			
			// Normalizing merges adjacent text nodes so that later sibling walks see one node per
			// run of text.
			doc.getDocumentElement().normalize(); // Good form!
			
			Element en = doc.getDocumentElement();
			
			if (en.getNodeName().equals("IndexFieldMap"))
			{
			    Element temp, messageChild;
			    // Only the root's second child is checked for IndexFieldDef; its first child is
			    // skipped unread.
			    temp = (Element)en.getFirstChild();
			    messageChild = (Element)temp.getNextSibling();
				if (messageChild.getNodeName().equals("IndexFieldDef"))
				{
					Node n = messageChild.getFirstChild();
					// Walks every child of IndexFieldDef and passes over non-element nodes, so
					// stray text between entries does no harm.
					while (n != null) 
					{
						if (n.getNodeType() == Node.ELEMENT_NODE)
						{
							Element e = (Element) n;
							if (e.getNodeName().equals("IndexField"))
							{									
							   String name = 
							       e.getAttribute("name");
							   String type = 
							   	   e.getAttribute("type");
							   String stored = 
							   	   e.getAttribute("stored");
							   String handler = 
							   	   e.getAttribute("handler");
							   String displayString = 
							   	   e.getAttribute("displaystring"); 
							   
							   boolean bKey = false;
							   boolean bStored = false;
							   // The stored attribute is trimmed and compared without regard to
							   // case, so " TRUE " gives true and any other value gives false.
							   if (stored.toLowerCase().trim().equals("true"))
							   	   bStored = true;
							   // The type is trimmed and upper-cased before matching, so "
							   // datetime " picks the date-time branch. A type matching none of
							   // DATETIME, STRING or KEY adds nothing. A name already in the map,
							   // such as a built-in field, is overwritten.
							   if (type.toUpperCase().trim().equals("DATETIME"))
							   {
							    	LuceneDateTimeField tmp = new LuceneDateTimeField(name,bStored);
							    	addFieldToMap(tmp);
							   }
							   else if (type.toUpperCase().trim().equals("STRING"))
							   {
							    	LuceneStringField tmp = new LuceneStringField(name,bStored);
							    	addFieldToMap(tmp);
							   }
							   else if (type.toUpperCase().trim().equals("KEY"))
							   {
							    	LuceneKeyField tmp = new LuceneKeyField(name);
							    	addFieldToMap(tmp);
							   }
							   
							}								
						}
						n = n.getNextSibling();
					}
				}
			}
			else
				CmsLog.err.println("LuceneIndexFieldMap:The first node in the " +
							"tree should be a IndexFieldMap node");
		} 	
		catch (SAXParseException err) 
		{
			// Parse errors report the line number and system id of the offending document before
			// the exception is logged.
			System.out.println ("** Parsing error" + ", line " 
	                + err.getLineNumber () + ", uri " + err.getSystemId ());
		    System.out.println("   " + err.getMessage ());
		    
		    CmsLog.warn.printException(err);
	            
		}
		catch (SAXException e) 
		{
			// A SAXException that wraps another exception has the wrapped one logged, because it
			// carries the underlying cause.
			Exception x = e.getException ();
			if (x == null)
				CmsLog.warn.printException(e);
			else
				CmsLog.warn.printException(x);
		} 
		catch (Exception t) 
		{
			// Any other failure is logged as a warning too, so initExternal never throws and
			// leaves earlier map entries in place.
			CmsLog.warn.printException(t);
		}
		return;
	}
	
	
	/**
	 * Add a lucene field to map
	 *
	 * @param  LuceneIndexField
	 * @return  : None
	 * @throws 	: NONE
	 */
	public void addFieldToMap(LuceneIndexField indexField) 
	{
		// Locking on the map keeps puts from overlapping reads in getFieldFromMap and the copy in
		// getAllFields.
		synchronized(luceneFields) 
		{
			luceneFields.put(indexField.getName(),indexField);
		}
	}
	
	/**
	 * Get the a field form the field map
	 *
	 * @param	: fieldName as String
	 * @return  : LuceneIndexField
	 * @throws 	: NONE
	 */
	public LuceneIndexField getFieldFromMap(String fieldName) 
	{
		synchronized(luceneFields) 
		{
			// HashMap.get returns null for a name that was never added.
			return (LuceneIndexField)luceneFields.get(fieldName);			
		}
	}
	
	/**
	 * Method to get all the fields
	 *
	 * @param	: None
	 * @return  : Collection
	 * @throws 	: NONE
	 */
	public Collection getAllFields() 
	{
		// Copying the values under the lock lets callers iterate without holding it. Fields added
		// later do not appear in a copy already returned.
		Collection allFields = new ArrayList();
		
		synchronized(luceneFields) 
		{
			allFields.addAll(luceneFields.values());
		}
		return allFields;
	}

	/**
	 * Main method not used yet
	 *
	 * @param	: args as String[]
	 * @return  : None
	 * @throws 	: NONE
	 */
	public static void main(String[] args) 
	{			
	}
}
