/*
 * Wraps one search result: a DOCDocument, a nested map for the version, and an int relevance, each
 * registered with the inherited map under a key. The document and version fields are themselves
 * map properties, so this record nests other records. Setters copy into the existing fields, and
 * getters return the live objects. oldDiagnostic and getPropertyValue turn the values into text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class DOCResult extends MapProperty {

    public int getPropertyType() {
        return DOCResultPropertyType;
    }

    public DOCResult() {
        super();
        // Called once the field initializers have run, so the DOCDocument, map and int property
        // passed to insert are non-null.
        initialize();
    }

    protected void initialize() {

        // The document and version use DOC_DOCUMENT_KEY and DOC_VERSION_KEY, the same keys also
        // named for plain document and version entries.
        insert(SchemaDefines202.DOC_DOCUMENT_KEY, m_document);
        insert(SchemaDefines202.DOC_VERSION_KEY, m_mapVersion);
        // The relevance key is computed as one less than DOC_DOCUMENT$NULL_KEY, and the 1L keeps
        // the arithmetic in long. Changing that constant moves this key too.
        insert(SchemaDefines202.DOC_DOCUMENT$NULL_KEY - 1L,
                      m_relevance);
    }

    /**************************************************************************
     *
     * Methods to access "document" property.
     *
     *************************************************************************/
    public DOCDocument getDocument() {
        // Returns the nested document itself, so edits to it change this result.
        return m_document;
    }

    public void setDocument(DOCDocument document_) {
        // Copies the given document into the existing field rather than keeping the caller's
        // object, so later changes to document_ do not reach this result.
        m_document.copy(document_);
    }

    public void setDocumentNull() {
        m_document.setNull();
    }

    public boolean isDocumentNull() {
        return m_document.isNull();
    }

    /**************************************************************************
     *
     * Methods to access "mapVersion" property.
     *
     *************************************************************************/
    public MapProperty getMapVersion() {
        // Returns the live nested map, so edits to it change this result.
        return m_mapVersion;
    }

    public void setMapVersion(MapProperty mapVersion_) {
        m_mapVersion.copy(mapVersion_);
    }

    public void setMapVersionNull() {
        m_mapVersion.setNull();
    }

    public boolean isMapVersionNull() {
        return m_mapVersion.isNull();
    }

    /**************************************************************************
     *
     * Methods to access "relevance" property.
     *
     *************************************************************************/
    public int getRelevance() {
        return m_relevance.getData();
    }

    public IntProperty getRelevanceProperty() {
        return m_relevance;
    }

    public void setRelevance(int relevance_) {
        m_relevance.setData(relevance_);
    }

    public void setRelevance(IntProperty relevance_) {
        m_relevance.copy(relevance_);
    }

    public void setRelevanceNull() {
        m_relevance.setNull();
    }

    public boolean isRelevanceNull() {
        return m_relevance.isNull();
    }

    /**
     * Prints a header and one tab-separated line per field; the document and version lines show
     * whatever text their getData values render to.
     */
    public void oldDiagnostic(PrintStream stream_) {
        stream_.println("DOCResult:");
        stream_.println("m_document\t" + m_document.getData());
        stream_.println("m_mapVersion\t" + m_mapVersion.getData());
        stream_.println("m_relevance\t" + m_relevance.getData());
    }

    public static String getPropertyValue(Object o_, Field f_) throws
            IllegalAccessException {

        // Reads field f_ of o_ by reflection and casts it to Property; an inaccessible field
        // throws IllegalAccessException and a non-Property value throws ClassCastException.
        return Property.stringValueOf( (Property) f_.get(o_));
    }

    /**
     * m_document is a full DOCDocument, so getDocument callers can use isOwner and isLocked on it
     * directly.
     */
    private DOCDocument m_document = new DOCDocument();
    private MapProperty m_mapVersion = new MapProperty();
    private IntProperty m_relevance = new IntProperty();
}
