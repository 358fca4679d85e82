/*
 * Gives callers a distinct EnterpriseException subtype to throw and catch apart from the other
 * enterprise exceptions. Every constructor only forwards its arguments to the EnterpriseException
 * constructor with the same parameters. No constructor sets an error code itself, so the exception
 * holds only a code passed to an int-taking form or whatever EnterpriseException keeps by default.
 */
package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

public class NotInAccessibleLibraryListException extends EnterpriseException {
	public NotInAccessibleLibraryListException() {
		super( getDescription() );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( String message ) {
		super( message );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( int code ) {
		super( code );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( Throwable cause ) {
		super( cause );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( String message, Throwable cause ) {
		super( message, cause );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( int code, String message, Throwable cause ) {
		super( code, message, cause );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( String message, int code ) {
		super( message, code );
	}			/** end NotInAccessibleLibraryListException				*/
	public NotInAccessibleLibraryListException( int code, String message ) {
		super( code, message );
	}			/** end NotInAccessibleLibraryListException				*/
	/**
	 * Static because the no-argument constructor calls it inside super(...), where instance
	 * methods cannot yet be used; it returns the same generic text as the sibling enterprise
	 * exceptions.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
