/*
 * Wraps one node of a tree-shaped table property so callers can walk its children, read typed
 * column values from the node's row, and turn a row into a repository item. The typed getters look
 * up a column by key in the row, give null for an absent or NullProperty value, and cast anything
 * else to the expected property class. Item building reads three columns: a map property with the
 * object's data, a type SID and a numeric type code. makeItem then picks a factory method by that
 * code, and the factory resolves a type description from the Library.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchFieldTypeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.NullProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.tableproperty.TreeTablePropertyNode;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TablePropertyTreeNode;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

public class TablePropertyTreeNodeImpl implements TablePropertyTreeNode
{

    /**
     * Keeps the given node as the only source for every read; the wrapper holds no copy of the
     * row.
     */
    public TablePropertyTreeNodeImpl( TreeTablePropertyNode argRecord ) {
        myNode = argRecord;
    }

    /**
     * Builds a new wrapper for each child on every call, so two calls return different arrays and
     * objects over the same underlying child nodes.
     */
    public TablePropertyTreeNode[] getChildren() {
		TreeTablePropertyNode []  childNodes = myNode.getChildNodes();
		TablePropertyTreeNode [] result = new TablePropertyTreeNode[childNodes.length];
		for ( int i = 0; i < childNodes.length; i++ ) {
			result[i] = new TablePropertyTreeNodeImpl( childNodes[i] );
		}
		return result;        
    }

    /**
     * A missing column gives null, because a null value fails the instanceof test and the later
     * null check. A NullProperty gives null as well. Any other value must be an IntProperty, or
     * the cast throws ClassCastException.
     */
    public Integer getIntProperty( Long key_ )
    {
            Property pValue = myNode.getRow().getProperty( key_ );
			if (pValue instanceof NullProperty ) 
				return null;
			IntProperty ipData = (IntProperty)pValue;
			if ( ipData!=null )
				return ipData.getInteger();
            return null;              
    }

    /**
     * The elements are copied one by one from the ListProperty's enumeration into a new
     * LinkedList, so changes to the returned list do not reach the row. Null and NullProperty
     * values give null, not an empty list.
     */
    public List getList( Long key_ )
    {
            Property pValue = myNode.getRow().getProperty( key_ );
			if (pValue == null || pValue instanceof NullProperty ) 
				return null;
			ListProperty lpData = (ListProperty)pValue;
			List result = new LinkedList();
			for(Enumeration enumData = lpData.elements();enumData.hasMoreElements();)
				result.add(enumData.nextElement());
            return result;                
    }

    
    
    /**
     * Handles null the same way as getIntProperty: a missing column or a NullProperty gives null,
     * and the stored value must otherwise be a LongProperty.
     */
    public Long getLongProperty( Long key_ )
    {
		Property pValue = (myNode).getRow().getProperty( key_ );
		if (pValue instanceof NullProperty ) 
			return null;
		LongProperty lpData = (LongProperty)pValue;
		if ( lpData!=null )
			return lpData.getLongObject();
        return null;
    }

    /**
     * Boxes the primitive flag into a new Boolean; a missing column or a NullProperty gives null
     * instead of false.
     */
    public Boolean getBooleanProperty( Long key_ )
    {
		Property pValue = (myNode).getRow().getProperty( key_ );
		if (pValue instanceof NullProperty ) 
			return null;
		BooleanProperty bpData = (BooleanProperty)pValue;
		if ( bpData!=null )
			return new Boolean(bpData.getBoolean());
        return null;
    }

    /**
     * Reads the item from this wrapper's own node: objectID names the map-property column,
     * typeSidName the LongProperty type SID column, and docOrContent the IntProperty type-code
     * column that makeItem switches on.
     */
    public Item getItemResultFromTableTreeNode( Library jomLibrary,
                                                Long objectID, 
                                                Long typeSidName, 
                                                Long docOrContent,
                                                Integer workspaceSID ) throws GeneralException
    {
        Item iReturn = null;
        MapProperty mp = (MapProperty)myNode.getRow().getProperty( objectID );
        // The map column is passed to Assert.checkObject with its key in the message.
        Assert.checkObject( mp, "Not a map property at" + objectID );
        
        // Neither column is checked here, so the row must hold both of them; a missing one makes
        // the unboxing calls on the next statement fail.
        LongProperty typeSID = (LongProperty)myNode.getRow().getProperty( typeSidName );
        IntProperty typeID = (IntProperty)myNode.getRow().getProperty( docOrContent );
        
        iReturn = makeItem( jomLibrary, mp, typeSID.getLongObject(), typeID.getInteger(), workspaceSID );
        return iReturn;        
    }

    /**
     * Does the same as the other overload but reads the passed node, not the node this object
     * wraps, so one wrapper can convert any row of the tree.
     */
    public Item getItemResultFromTableTreeNode( TreeTablePropertyNode node, Library jomLibrary,
                                                Long objectID, 
                                                Long typeSidName, 
                                                Long docOrContent,
                                                Integer workspaceSID ) throws GeneralException
    {
        Item iReturn = null;
        MapProperty mp = (MapProperty)node.getRow().getProperty( objectID );
        Assert.checkObject( mp, "Not a map property at" + objectID );
        
        LongProperty typeSID = (LongProperty)node.getRow().getProperty( typeSidName );
        IntProperty typeID = (IntProperty)node.getRow().getProperty( docOrContent );
        
        iReturn = makeItem( jomLibrary, mp, typeSID.getLongObject(), typeID.getInteger(), workspaceSID );
        return iReturn;        
    }

    /**
     * Example: a type code of 5 (facility) or 6 (catalog) goes to makeWorkspace just as 3 does.
     * Type code 7 and any unlisted code reach the final branch and raise NoSuchFieldTypeException.
     * Only the document and content branches use typeSID.
     */
    private Item makeItem(  Library lib, MapProperty mp, Long typeSID, Integer typeID, Integer workspaceSID ) throws GeneralException 
    {
        Item iReturn = null;
        if ( typeID.intValue() == docTypeID.intValue()) {
            iReturn = makeDocument( lib, mp, typeSID, workspaceSID );
        } else if ( typeID.intValue() == contentTypeID.intValue() ) {
            iReturn = makeContent( lib, mp, typeSID, workspaceSID );
        } else if ( typeID.intValue() == workspaceTypeID.intValue() ) {
            iReturn = makeWorkspace( lib, mp, workspaceSID );
        } else if ( typeID.intValue() == versionTypeID.intValue() ) {
            iReturn = makeVersion( lib, mp, workspaceSID);
        } else if ( typeID.intValue() == facilityTypeID.intValue() ) {
            iReturn = makeWorkspace( lib, mp, workspaceSID );
        } else if ( typeID.intValue() == catalogTypeID.intValue() ) {
            iReturn = makeWorkspace( lib, mp, workspaceSID );
        } else if (typeID.intValue()==attachmentTypeID) {
			iReturn = makeAttachment(lib,mp, workspaceSID);
		} else {
            throw new NoSuchFieldTypeException("Unrecognized typeID = " + typeID + " in makeItem");
		}
        
        return iReturn;
    }
    
    /**
     * The type SID must name a document type in the library. A null description is passed to
     * Assert.checkObject with the SID in the message before DocumentImpl is built.
     */
    private Document makeDocument( Library lib, MapProperty mp, Long typeSID, Integer workspaceSID) throws GeneralException 
    {
        DocumentType dt = (DocumentType)lib.getDocumentTypeDescription( typeSID );
        if (dt==null) 
			Assert.checkObject(dt, "Not a document type SID in makeDocument" + typeSID);

        DocumentImpl diReturn = new DocumentImpl( dt, mp, workspaceSID );
        return diReturn;
    }
    
    /**
     * Looks up the content type description with the same null check as makeDocument. The content
     * object gets only the type and map, not the workspace SID.
     */
    private Content makeContent( Library lib, MapProperty mp, Long typeSID, Integer workspaceSID ) throws GeneralException 
    {
        ContentType  ct = (ContentType)lib.getContentTypeDescription( typeSID );
        if (ct==null) 
			Assert.checkObject(ct, "Not a content type SID in makeContent " + typeSID);

        ContentImpl ciReturn = new ContentImpl(ct, mp);
        return ciReturn;
    }
    
    /**
     * Borrows the library context of the first workspace type, so the library must report at least
     * one. The map must be a WKSWorkspace for the cast to succeed. The built workspace's own SID
     * is then compared against workspaceSID through Assert.check.
     */
    private Workspace makeWorkspace( Library lib, MapProperty mp, Integer workspaceSID )
    {
        TypeDescriptionResults tdr = lib.getAllWorkspaceTypes();
        TypeDescriptionImpl tdi = (TypeDescriptionImpl)tdr.typeAt(0);
        boolean bContainsMembershipInfo = true;
        WorkspaceImpl wiReturn = new WorkspaceImpl(
                        tdi.getLibraryContext(),
                        (WKSWorkspace)mp, 
                        bContainsMembershipInfo );
        
        
        Assert.check( wiReturn.getSID().intValue() == workspaceSID.intValue(), 
					"Item workspace and given workspace do not match");
        
        
        return wiReturn;
    }
    

	/**
	 * Takes the library context from the first attachment type. After building, it checks that the
	 * attachment's stored workspace SID equals workspaceSID, so a row from another workspace is
	 * caught here.
	 */
	private Attachment makeAttachment( Library lib, MapProperty mp, Integer workspaceSID )throws GeneralException
	{
		TypeDescriptionResults tdr = lib.getAllAttachmentTypes();
		TypeDescriptionImpl tdi = (TypeDescriptionImpl) tdr.typeAt(0);
		AttachmentImpl attReturn =
			new AttachmentImpl(tdi.getLibraryContext(),mp,workspaceSID);
		Assert.check(attReturn.getWorkspaceSID().intValue() == workspaceSID.intValue(), "Item workspace and given workspace do not match");
		return attReturn;
	}

    /**
     * Uses the first version type's library context like the other factories, but makes no
     * workspace match check after building.
     */
    private Version makeVersion( Library lib, MapProperty mp, Integer workspaceSID ) throws GeneralException
    {
        TypeDescriptionResults tdr = lib.getAllVersionTypes();
        TypeDescriptionImpl tdi = (TypeDescriptionImpl) tdr.typeAt(0);     
        VersionImpl viReturn = new VersionImpl( 
                    tdi.getLibraryContext(),
                    mp,
                    workspaceSID);
        return viReturn;
    }



    /**
     * Numeric type codes read from the docOrContent column and compared in makeItem; code 7 has no
     * entry.
     */
    static final Integer docTypeID = new Integer(1);
    static final Integer contentTypeID = new Integer(2);
    static final Integer workspaceTypeID = new Integer(3);
    static final Integer versionTypeID = new Integer(4);
    static final Integer facilityTypeID = new Integer(5);
    static final Integer catalogTypeID = new Integer(6);
    static final Integer attachmentTypeID = new Integer(8);


    private LibraryContext myContext = null;
    private TreeTablePropertyNode myNode = null;
    
    
}
