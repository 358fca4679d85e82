/*
 * Base wrapper for metadata records held in the JOM library, also used as the fallback class when
 * no type-specific class is found. Property names are qualified by the namespace of the record's
 * type, whose numeric id 0, 1 or 2 maps to BASE::, APP:: or EXT::. The static create builds a new
 * record and defaults its enabled flag to true. The fetchMetadata methods load records by SID in
 * bulk, and the by-name version instantiates a type-specific subclass through reflection when one
 * can be found. Copies, ids and table names are derived from the wrapped JOM item and its type
 * name.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.DerivedTypeDescription;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class MetadataImpl extends ItemBaseImpl implements Metadata {


    /**
     * Unqualified on purpose. It is prefixed at each use through getPropertyStr, so for an APP
     * type it becomes "APP::IS_ENABLED".
     */
    private static final String IS_ENABLED="IS_ENABLED";

    public static Metadata create(Library myLibrary, String objectTypeName) throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Library library = ( (LibraryImpl)myLibrary).getJOMLibrary();
        TypeDescriptionImpl tdImpl = (TypeDescriptionImpl) myLibrary.getMetadataTypeDescription(objectTypeName);
        com.torrono.cms.t2.jom.ifc.Metadata jomMetadata = library.createMetadata(tdImpl.getSID());
        // Only fills in true when the new record has no value, so any value the store already
        // supplies is kept.
        Boolean isEnabled=(Boolean)jomMetadata.getPropertyValue(getPropertyStr(tdImpl, IS_ENABLED));
        if(isEnabled==null) {            
            jomMetadata.setPropertyValue(getPropertyStr(tdImpl, IS_ENABLED),new Boolean(true));
        }
        return new MetadataImpl(myLibrary, jomMetadata);
    }

    public MetadataImpl(Library myLibrary, com.torrono.cms.t2.jom.ifc.Metadata jomMetadata)
        throws WorkteamException  {
        // Metadata needs only the library, so the context is built without a workspace.
        super(new Context(myLibrary,null), jomMetadata);

    }

    /**
     * Returns the same value as getIsEnabled.
     */
    public Boolean IsEnabled() throws WorkteamException {
        return (Boolean)getPropertyValue(getPropertyStr(getTypeDescription(),IS_ENABLED));
    }

    public  Boolean getIsEnabled() throws WorkteamException {
        return (Boolean)getPropertyValue(getPropertyStr(getTypeDescription(),IS_ENABLED));
    }

    public void setIsEnabled(Boolean val) throws WorkteamException {
        setPropertyValue(getPropertyStr(getTypeDescription(),IS_ENABLED),val);
    }

    /**
     * Get the library object for the metadata
     */
    public Library getLibrary() {
        return getContext().getItLibrary();
    }

    /**
     * Get the id for the object.
     */
    public String getId() throws WorkteamException {
        ObjectIdImpl myID = new ObjectIdImpl(getContext().getItLibrary());
        return  myID.getMetadataID(this);
    }

    /**
     *  Makes a copy of the object
     * @return Metadata - Metadata copy of the object
     * @throws WorkteamException
     */
    public Metadata makeCopy() throws WorkteamException {
        // The copy is made on the JOM item and then wrapped as a plain MetadataImpl, even when
        // this object is a subclass such as LocaleStringImpl.
        com.torrono.cms.t2.jom.ifc.Metadata jomMetadata = (com.torrono.cms.t2.jom.ifc.Metadata) getItem();
        com.torrono.cms.t2.jom.ifc.Metadata newJomMetadata = (com.torrono.cms.t2.jom.ifc.Metadata) jomMetadata.
            makeCopy();
        return new MetadataImpl(this.getLibrary(), newJomMetadata);

    }

    /**
     * Makes a copy of the object in the cache.
     */
    public Metadata makeCacheCopy() throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Metadata jomMetadata = (com.torrono.cms.t2.jom.ifc.Metadata) getItem();
        // Same wrapping as makeCopy, but the JOM-level copy is made through makeCacheCopy.
        com.torrono.cms.t2.jom.ifc.Metadata newJomMetadata = (com.torrono.cms.t2.jom.ifc.Metadata) jomMetadata.makeCacheCopy();
        return new MetadataImpl(this.getLibrary(), newJomMetadata);
    }

    /**
     * Fetch metadata based on their sids in bulk.
     */
    public static Collection fetchMetadata(Context context, Long typeSID, Collection sids)
        throws WorkteamException {
        Vector finalResults = new Vector();
        // An empty SID collection returns an empty Vector without touching the library.
        if (sids.size() > 0) {
            com.torrono.cms.t2.jom.ifc.Library lib = context.getJOMLibrary();
            Iterator i = sids.iterator();
            while (i.hasNext()) {
                // Each element must be an Integer. The library is queried once per SID, and the
                // results keep the iteration order.
                Integer metadataSID = (Integer) i.next();
                com.torrono.cms.t2.jom.ifc.Metadata jomMetadata = lib.getMetadata(typeSID, metadataSID);
                Metadata metadata = new MetadataImpl(context.getItLibrary(), jomMetadata);
                finalResults.add(metadata);
            }
            return finalResults;
        }
        return finalResults;
    }

    /**
     * Same as the version above, except that the type is given by name and each record is wrapped
     * in the class registered for that type when one exists.
     */
    public static Collection fetchMetadata(Context context, String typeName, Collection sids)
        throws WorkteamException {
        Vector finalResults = new Vector();
        if (sids.size() > 0) {
            com.torrono.cms.t2.jom.ifc.Library lib = context.getJOMLibrary();
            LibraryImpl libImpl=(LibraryImpl)context.getItLibrary();
            Long typeSID=libImpl.getJOMLibrary().getMetadataTypeDescription(typeName).getSID();
            Constructor ct=null;
            try {
                Class mdClass=libImpl.findClassBasedOnItemType(typeName);
                ct = libImpl.findDefaultConstructor(mdClass);
            } catch(WorkteamException w) {// no specific class; plain MetadataImpl is used below
            }
            // Reused for every SID, with both slots overwritten before each newInstance call.
            Object arglist[]=new Object[2];
            Iterator i = sids.iterator();
            while (i.hasNext()) {
                Integer metadataSID = (Integer) i.next();
                com.torrono.cms.t2.jom.ifc.Metadata jomMetadata = lib.getMetadata(typeSID, metadataSID);
                Metadata metadata = null;
                if(ct!=null) {
                    try {
                        arglist[0]=context.getItLibrary();
                        arglist[1]=jomMetadata;
                        // The constructor found must accept the API library and the JOM metadata,
                        // in that order, as LocaleStringImpl's constructor does.
                        metadata=(Metadata)ct.newInstance(arglist);
                    } catch(Exception ae) {
                        // Any reflection failure, including an exception thrown by the constructor
                        // itself, is rethrown as a WorkteamException.
                        throw new WorkteamException(ae);
                    }
                } else {
                    metadata=new MetadataImpl(context.getItLibrary(), jomMetadata);
                }
                finalResults.add(metadata);
            }
            return finalResults;
        }
        return finalResults;
    }

    /**
     * Returns name space string for a Metadata Type description.
     * @param td type description for which namespace is required.
     * @return String name space string.
     * @throws WorkteamException
     */
    public static String getNamespace(TypeDescription td) throws WorkteamException {

        String retNamespace = null;

        DerivedTypeDescription jomMetadataType = (DerivedTypeDescription) ( (TypeDescriptionImpl) td).
            getJomTypeDescription();
        Integer namespaceID = (Integer) jomMetadataType.getTypePropertyValue("BASE::NAMESPACE");

        // Maps namespace id 0 to "BASE::", 1 to "APP::" and 2 to "EXT::". Any other id leaves the
        // result null.
        if (namespaceID.intValue() == 0) {
            retNamespace = "BASE::";
        }
        else if (namespaceID.intValue() == 1) {
            retNamespace = "APP::";
        }
        else if (namespaceID.intValue() == 2) {
            retNamespace = "EXT::";
        }

        return retNamespace;

    }

    /**
     * Inserts "MDA_" after the namespace delimiter, so "APP::USER_INFO" becomes
     * "APP::MDA_USER_INFO". A name without "::" gives indexOf -1, so "ABC" becomes "AMDA_BC".
     */
    public static String getTableName(String typeName) {
        String prefix = "MDA_", nsDelim = "::";
        int nsEndIndex = typeName.indexOf(nsDelim);
        String nsStr = typeName.substring(0, nsEndIndex + 2);
        String typeStr = typeName.substring(nsEndIndex + 2, typeName.length());
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(nsStr);
        strBuf.append(prefix);
        strBuf.append(typeStr);
        return strBuf.toString();
    }


    /**
     * Returns the property name prefixed with the namespace of the type description.
     * @param propertyName String
     * @return String
     */
    public static String getPropertyStr(TypeDescription td,String propertyName) throws WorkteamException {
        // For a type in namespace 1 and "IS_ENABLED" this returns "APP::IS_ENABLED".
        return new StringBuffer().append(getNamespace(td)).append(propertyName).toString();
    }

}
