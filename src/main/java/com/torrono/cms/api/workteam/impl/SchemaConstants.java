package com.torrono.cms.api.workteam.impl;

/**
 * SIDs of the application relationship types that records management passes to the server when
 * it declares, undeclares or destroys records (DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS and
 * RM_CONTENT_RELATIONSHIP_SIDS). They lie in the APP namespace (namespace 1, so above 2^32),
 * below every key of SchemaDefinesWorkteam, and a library that defines these relationship types
 * registers them under these SIDs. Each value is a boxed Long: compare with equals, never ==.
 */
public class SchemaConstants {
	/**
	 * APP::REL_DOCUMENT_DOCUMENT, the relationship of a document to the documents it contains.
	 */
	public static final Long REL_DOCUMENT_DOCUMENT_RELATIONSHIP_SID = new Long(4294967297L);

	/**
	 * APP::REL_DOCUMENT_CONTACT, the relationship of a document to its contacts.
	 */
	public static final Long REL_DOCUMENT_CONTACT_SID = new Long(4294967298L);

	/**
	 * APP::REL_DOCUMENT_NOTE, the relationship of a document to its notes.
	 */
	public static final Long REL_DOCUMENT_NOTE_SID = new Long(4294967299L);
}
