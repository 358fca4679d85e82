package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Date;

/**
 * The Interface for the RMrecord block represents
 * the additional functionality provided to Documents that
 * have a security class greater than DOCUMENT_SECURITY_BASIC
 * and are compatible with US DoD standards 5215.1-R and 5015.2-STD.
 *
 * These methods are only applicable for content with a security class >
 * DOCUMENT_SECCLASS_NATIVE and revolve around physically declaring and holding 
 * fixed records.
 *
 * The RMSecClass of a document is a callout interface that are valid and 
 * perform business logic when content.SecurityClass is RMsc_FullRMRecord
 *
 * <p>
 * This API does require that a library has an RMBus license.
 * The methods in this class will throw a 
 * LibMethodNotSupportedException when trying to access an 
 * unlicensed instance. The caller must handle or forward the exception.
 * </p>
 * <p>
 * Unlike other non-persistable blocks, the o/h of no caching is
 * not incurred. All calls are uncached and cause and EJB/DB trip.
 * </p>
 *
 * <p>
 * This close interaction is meant to prevent away-object errors.
 * We expect an application to call undeclare as a pair to declare.
 * This means that Documents are judged as equal (also database 
 * wise). It is nice to know that those pairs of Documents are of the 
 * exact same state if a record has been declared and undeclared.
 * </p>
 *
 * 
 */
public interface RMRecord {
	
	/**
	 * Declare (a set of) Document to be a record.
	 * Given a set a userSIDs it tries to declare them to be records.
	 *
	 * <p>
	 * No other  properties are allowed to be updated.
	 * Thus, the interface functionality is never enabled if any updates are pending
	 * or a dirty bit is set. This parameter is documented for GUI purposes only.
	 * This no way ensures that all Document are fully updated into
	 * the library. It is, however, a hint to the user of the API -- "Don't
	 * make this path. This way the library is guaranteed to be consistent"
	 * </p>
	 * 
	 * @param userSID_
	 *           The user SID.
	 * @throws GeneralException
	 */
	void declareRecord(Integer userSID_,  Content[] contentsToDeclare_, Content[] contentsToLock_) throws GeneralException;
	
	
	/**
	 * UnDeclare Document to be record.
	 * 
	 * @throws GeneralException
	 */
	boolean undeclareRecord(Long[] userSID_,  Content[] contentsToDeclare_, Content[] contentsToLock_, Integer recordSid_) throws GeneralException;

	
	/**
	 * Add Document or putLegalHold(). 
	 * 
	 */
	void putLegalHold(Integer userSID_,  Content[] contentsToDeclare_, Content[] contentsToLock_) throws GeneralException;

	/**
	 * Remove Document from legal hold or UnDeclare Document to be record.
	 * 
	 */
	boolean withdrawLegalHold(Long[] userSID_, Integer recordSid_, Content[] contentsToDeclare_, Content[] contentsToLock_) throws GeneralException;

	
	/**
	 * Returns true if the content is a record.	 
	 * @return value of declaredAsRecord as set in FCL
	 */
	boolean isDeclaredAsRecord() throws GeneralException;
	
	/**
	 * Returns true if the content is on a legal hold.
	 */
	boolean isOnLegalHold() throws GeneralException;


	/**
	 * Destroy record.
	 */
	void destroyRecord( Long[] recordSids_ ) throws GeneralException;

	/**
	 * Set destruction time of the record.	 
	 */
	void setDestructionTime(Date destructionTime_, Content[] contentsToDeclare_, Content[] contentsToLock_) throws GeneralException;
	
	
}
