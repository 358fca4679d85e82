package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Representation of a workflow form. The constants TYPE_SINGLEPART and
 * TYPE_MULTIPART define the types of the WorkflowForm objects.
 */
public interface WorkflowForm {
	/**
	 * Returns the name of this workflow form.
	 * 
	 * @return the name of this workflow form.
	 */
	
	public String getName();
	
	
   /**
	 * Returns the last modified date of form content of this workflow form.
	 * 
	 * @return the last modified date of form content of this workflow form.
	 */
    public Date getFormContentModifiedDate();
	
	/**
	 * The form body as a String. getFormContentModifiedDate gives its last modification time.
	 */
	public String getFormContent();
	
	/**
	 * Declares no WorkteamException. update is the call here that does.
	 */
	public void setFormContent(String content);
	
	public void update( ) throws WorkteamException;
	
	/**
	 * Together with getAllWorkflowTemplateNamesUsingForm, tells which templates share this form.
	 */
	public boolean isReusedByMultipleWorkflowTemplates() throws WorkteamException;

	public Collection getAllWorkflowTemplateNamesUsingForm( ) throws WorkteamException;
		
	/**
	 * Get the type of this workflow form.
	 *
	 * @return the type of this workflow form.
	 */
	public Type getType();
	/**
	 * Checks if this workflow form is a singlepart form.
	 *
	 * @return <code>true</code> if this workflow form is a singlepart form,
	 *         <code>false</code> otherwise.
	 */
	public boolean isSinglepartForm();
	/**
	 * Checks if this workflow form is a multipart form.
	 *
	 * @return <code>true</code> if this workflow form is a multipart form,
	 *         <code>false</code> otherwise.
	 */
	public boolean isMultipartForm();
	
	/**
	 * Class for the type of this workflow form.
	 * This class provides constant types and can translate them directly to
	 * unique identifiers.
	 */
	public static class Type {
		// the different types
		private static Map formTypes = new HashMap();

		/**
		 * Integer codes for the form types. SINGLEPART and MULTIPART are built from these values.
		 */
		public final static int TYPE_SINGLEPART = 1;
		public final static int TYPE_MULTIPART = 2;

		/**
		 * Must stay below formTypes. The constructor stores into that map, and static fields are
		 * set in source order, so moving these above it leaves the map null.
		 */
		public final static Type SINGLEPART = new Type("SINGLEPART", TYPE_SINGLEPART);
		public final static Type MULTIPART = new Type("MULTIPART", TYPE_MULTIPART);
		
		// undefined return type
		public final static String UNDEFINED = "UNDEFINED";

		// instance variables
		private String name;
		/**
		 * Both id and name take part in equals and hashCode.
		 */
		private int id;

		/**
		 * Constructor of this class to build Type objects.
		 * 
		 * @param strName name of new type
		 * @param id
		 *            new identifier of this Type object, stored in the static map
		 *            <code>formTypes</code>.
		 */
		protected Type(String strName, int id) {
			this.name = strName;
			this.id = id;
			// Every new Type is stored under its id. Building another Type with the same id
			// replaces the earlier map entry.
			formTypes.put(new Integer(id), this);
		}

		/**
		 * Returns the name of this type.
		 * 
		 * @return the name of this type, as a string.
		 */
		public String getName() {
			return this.name;
		}

		/**
		 * Returns the identifier of this type, as an <code>int</code>.
		 * 
		 * @return the identifier of this type.
		 */
		public int getIdentifier() {
			return this.id;
		}

		/**
		 * Compares two Type objects on equality. Two objects are equal, if identifier
		 * and name are equal.
		 * 
		 * @param o
		 *            the object to compare for.
		 * @return true if the objects are equal, otherwise false
		 */
		public boolean equals(Object o) {
			// Equal only when both identifier and name match. For example, an UNDEFINED type with
			// id 1 is not equal to SINGLEPART.
			if (!(o instanceof Type)) {
				return false;
			}
			Type cmpType = (Type) o;
			if (this.getIdentifier() == cmpType.getIdentifier()) {
				if (this.getName().equals(cmpType.getName())) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns a simple hash code based on identifier and name.
		 * 
		 * @return a simple hash code
		 */
		public int hashCode() {
			// Uses the same fields as equals, so equal types hash alike.
			return this.id + this.name.hashCode();
		}

		public String toString() {
			// For example, MULTIPART prints "Name:MULTIPART Identifier:2".
			return new StringBuffer().append("Name:").append(this.getName()).append(" Identifier:")
					.append(this.getIdentifier()).toString();
		}

		/**
		 * Returns a type to its integer identifier.
		 * 
		 * @param intIdentifier
		 * @return the corresponding type or a non-defined type if no such type is known
		 */
		public static Type getTypeByIdentifier(int intIdentifier) {
			Type retType = (Type) formTypes.get(new Integer(intIdentifier));
			if (retType == null) {
				// An unknown id yields a new UNDEFINED type. The constructor stores it in the map,
				// so later calls with that id, for example 7, return the same instance.
				retType = new Type(UNDEFINED, intIdentifier);
			}
			return retType;
		}

	}
}
