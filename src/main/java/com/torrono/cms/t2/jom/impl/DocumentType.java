package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.DocumentException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSDocumentType;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Type description backed by one CMSDocumentType dictionary record. Its name comes from the
 * subtype if set, else the type, else "Abstract document".
 */
class DocumentType
    extends DerivedTypeDescriptionImpl {
    /**
     * Create a TypeDescriptionImpl for the argContext.
     *
     * @param argContext The LibraryContext
     */
    DocumentType(LibraryContext argContext,
                 CMSDocumentType argRecord) {
        super(argContext);
        myDOCType = argRecord;
    }
    public Long getSID() {
        // The SID of the document-type record, not of a table; getTableSID gives the table.
        return new Long(myDOCType.getSID());
    }

    public Long getTableSID() {
        // Always the base document table, whatever the type or subtype tables are.
        return SchemaDefines202.DOC_DOCUMENT_KEY;
    }
    /**
     * Get the name of the type.
     *
     * @return The name of the type.
     */
    public String getName() {
        return makeName(myDOCType);
    }
    /**
     * Get the short name of the type.
     *
     * @return The name of the type.
     */
    public String getShortName() {
        return makeShortName(myDOCType);
    }
    /**
     * Strip out the APP::SID from the property description list.
     *
     * @param v
     * @return
     */
    private Vector removeAppSID(Vector v) {
        // The name must match exactly, including case.
        String strAppSID = "APP::SID";
        // A new vector is built, so the caller's vector is left unchanged and the order is kept.
        Vector v2 = new Vector(v.size());
        Iterator it = v.iterator();
        while (it.hasNext()) {
            PropertyDescription pd = (PropertyDescription) it.next();
            if (!strAppSID.equals(pd.getName())) {
                v2.add(pd);
            }
        }
        return v2;
    }

    /**
     * Get all property descriptions of the base, type and subtype
     * tables, without the APP::SID property.
     *
     * @return an array of PropertyDescription objects.
     */
    public PropertyDescription[] getAllPropertyDescriptions() {
        // Collected in the order base, type, subtype. A table whose RSID is null is skipped.
        Vector v = new Vector();
        // gather the base properties
        getAllPropertyDescriptionsForTable(SchemaDefines202.DOC_DOCUMENT_KEY, v);

        // gather the type properties
        if (!myDOCType.isTypeTableRSIDNull()) {
            getAllPropertyDescriptionsForTable(new Long(myDOCType.getTypeTableRSID()), v);
        }
        // gather the subtype properties
        if (!myDOCType.isSubtypeTableRSIDNull()) {
            getAllPropertyDescriptionsForTable(new Long(myDOCType.getSubtypeTableRSID()), v);
        }
        Vector v2 = removeAppSID(v);
        PropertyDescription[] result = new PropertyDescription[v2.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (PropertyDescription) v2.elementAt(i);
        }
        return result;
    }
    /**
     * Get the collection of all relationship types that
     * can be applied to this type.
     *
     * @return The collection of all relationship type descriptions.
     */
    public RelationshipTypeDescriptionResults getRelationshipTypes() {
        LibraryContext context = getLibraryContext();
        RelationshipTypeDescriptionResultsImpl result =
            new RelationshipTypeDescriptionResultsImpl(context);
        // A relationship type is kept when its child or parent table type is 1.
        Enumeration e = context.getDictionary().getRelationshipTypeElements();
        while (e.hasMoreElements()) {
            boolean keepRelationship = false;
            CMSRelationshipType element = (CMSRelationshipType) e.nextElement();
            if (element.getChildTableType() == 1 ||
                element.getParentTableType() == 1) {
                RelationshipTypeDescriptionImpl type =
                    new RelationshipTypeDescriptionImpl(context, element);
                result.add(type);
            }
        }
        return result;
    }

    /**
     * Return the primary key property for this type.  This is the field,
     * given the class of object you are creating, that contains the SID of the object.
     *
     * @return The primary key property SID for this type.
     */
    Long getPrimaryKeyPropertySID() {
        // Always the SID column of the base document table.
        return SchemaDefines202.DOC_DOCUMENT$SID_KEY;
    }

    /**
     * Get the type identified by typeSID.  Throws NoSuchTypeException
     * if it does not exist.
     *
     * @param typeSID
     * @return
     */
    static DocumentType getTypeDescription(LibraryContext argContext,
                                                  Long typeSID) throws GeneralException {
        // Returns null-free or throws. A missing SID gives NoSuchTypeException, never null.
        CMSDictionary dict = argContext.getDictionary();
        CMSDocumentType type = dict.findDocumentTypeBySID(typeSID);
        if (type == null) {
            throw new NoSuchTypeException("Type not found.");
        }

        return new DocumentType(argContext, type);
    }
    /**
     * Get the type identified by argTypeName.  Throws NoSuchTypeException
     * if it does not exist.
     *
     * @param argTypeName
     * @return
     */
    static DocumentType getTypeDescription(LibraryContext argContext,
                                           String argTypeName) throws GeneralException {
        CMSDocumentType foundType = null;
        // A null name is rejected explicitly rather than failing inside equalsIgnoreCase.
        if (argTypeName == null) {
            throw new NullPointerException("argTypeName is null");
        }
        CMSDictionary dict = argContext.getDictionary();
        Enumeration e = dict.getDocumentTypeElements();
        while (e.hasMoreElements()) {
            CMSDocumentType docType = (CMSDocumentType) e.nextElement();
            // The full name is matched ignoring case, and the first match wins. Any type with
            // neither type nor subtype is named "Abstract document", so that search string matches
            // the first such type.
            String type = makeName(docType);
            if (type.equalsIgnoreCase(argTypeName)) {
                foundType = docType;
                break;
            }
        }

        // type not found
        if (foundType == null) {
            throw new NoSuchTypeException("Document Type " +
                                          argTypeName +
                                          " does not exist");
        }
        DocumentType result = new DocumentType(argContext, foundType);
        return result;
    }

    /**
     * Get the collection of all types available in this
     * dictionary.
     *
     * @return The collection of all types.
     */
    static TypeDescriptionResults getAllTypes(LibraryContext argContext) {
        // Every document type in the dictionary is wrapped, in dictionary enumeration order.
        CMSDictionary dict = argContext.getDictionary();

        Enumeration documentTypeElements = dict.getDocumentTypeElements();
        TypeDescriptionResultsImpl result =
            new TypeDescriptionResultsImpl(argContext);
        int i = 0;
        while (documentTypeElements.hasMoreElements()) {
            CMSDocumentType element = (CMSDocumentType) documentTypeElements.nextElement();
            DocumentType type = new DocumentType(argContext, element);
            result.add(type);
            i++;
        }
        return result;
    }
    /**
     * Get the short name of an argDOCType.  If the name is not found, the name "Abstract document"
     * is given as a default.
     *
     * @param argDOCType
     * @return
     */
    static String makeShortName(CMSDocumentType argDOCType) {
        // Uses DictionaryName.getName; makeName uses getFullName.
        String result = defaultName;
        DictionaryName dn = getDNFor(argDOCType);
        if (dn != null) {
            result = dn.getName();
        }
        return result;
    }

    /**
     * Get the name of an argDOCType.  If the name is not found, the name "Abstract document"
     * is given as a default.
     *
     * @param argDOCType
     * @return
     */
    static String makeName(CMSDocumentType argDOCType) {
        String result = defaultName;
        DictionaryName dn = getDNFor(argDOCType);
        if (dn != null) {
            result = dn.getFullName();
        }
        return result;
    }
    /**
     * Get a DictionaryName instance for argDOCType.
     *
     * @param argDOCType
     * @return
     */
    private static DictionaryName getDNFor(CMSDocumentType argDOCType) {
        // Stays null when both type and subtype are null, which makes callers use the default
        // name.
        DictionaryName dnReturn = null;
        if (!argDOCType.isTypeNull()) {
            int typeNamespace = argDOCType.getTypeNamespace();
            String typeName = argDOCType.getType();
            dnReturn = new DictionaryName(typeNamespace, typeName);
        }
        // When both are set, the subtype name replaces the type name.
        if (!argDOCType.isSubTypeNull()) {
            int subTypeNamespace = argDOCType.getSubtypeNamespace();
            String subTypeName = argDOCType.getSubType();
            dnReturn = new DictionaryName(subTypeNamespace, subTypeName);
        }
        return dnReturn;
    }

    protected Property findValueOnType(Long propertySID) {
        // Looks the property up on the dictionary record itself.
        Property pReturn = myDOCType.find(propertySID);
        return pReturn;
    }
    protected Long getSchemaTableSID() {
        // The dictionary table that holds document-type records, unlike getTableSID.
        Long lReturn = SchemaDefines202.CMS_DOCUMENT_TYPE_KEY;
        return lReturn;        
    }

    public static DocumentType makeTypeForTableSID(CMSDictionary dict,
                                                   LibraryContext context,
                                                   long tableSID) throws GeneralException {
        DocumentType result = null;
        CMSDocumentType docType = null;
        // The base document table has no dictionary record, so a bare record with only its SID is
        // built instead of being looked up. With no type or subtype set, its name falls back to
        // the default.
        if (tableSID == SchemaDefines202.DOC_DOCUMENT_KEY.intValue()) {
            // special case here - this is a base document
            docType = new CMSDocumentType();
            docType.setSID(tableSID);
        } else {
            // Any other table SID must be a known document type, or NoSuchTypeException is thrown.
            docType = dict.findDocumentTypeBySID(new Long(tableSID));
            if (docType == null) {
                throw new NoSuchTypeException("Document TypeDescriptions not avaliable. " + tableSID);
            }
        }
        result = new DocumentType(context, docType); 
        return result;
    }
    public Long getLeafTableSID() throws GeneralException {
        // Throws DocumentException when neither table SID is set, so there is no leaf to return.
        if (myDOCType.getSubtypeTableRSIDProperty().isNull() &&
            myDOCType.getTypeTableRSIDProperty().isNull()){
            throw new DocumentException("Both the type and subtype table SIDs are null " +
                                        "for the document type " + myDOCType.getType());
        }
        // The subtype table is the leaf when present; otherwise it is the type table.
        if (!myDOCType.getSubtypeTableRSIDProperty().isNull()){
            return new Long(myDOCType.getSubtypeTableRSID());
        }
        return new Long(myDOCType.getTypeTableRSID());
    }

    private static String defaultName = "Abstract document";
    CMSDocumentType myDOCType;
}
