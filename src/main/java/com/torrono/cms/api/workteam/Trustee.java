/*
 * Declares the contract shared by User and the other trustee kinds. Each has an id, a name, an
 * external flag and an EnumTrusteeClass, and trustees form a tree through getParent and the child
 * methods, which create and filter children by EnumTrusteeClass. Properties are read and written
 * by name; refresh, update and verify are declared alongside. A trustee also keeps a separate list
 * of managed trustees and can produce a plain copy or a cache copy of itself.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;


public interface Trustee
{
	public void refresh() throws WorkteamException;

	public void update() throws WorkteamException;

	public void verify() throws WorkteamException;
	
	public void setName(String name) throws WorkteamException;

	public String getName() throws WorkteamException;

	/**
	 * A boxed Boolean, so the signature permits null besides true and false.
	 */
	public Boolean getIsExternal() throws WorkteamException;

	public EnumTrusteeClass getTrusteeClass() throws WorkteamException;

	public String getId() throws WorkteamException;

	public Collection getAllPropertyDescriptions() throws WorkteamException;

	public boolean containsProperty(String propertyName);

	public boolean isPropertyValueNull(String propertyName) throws WorkteamException;

	public void setPropertyValueNull(String propertyName) throws WorkteamException;

	public Object getPropertyValue(String propertyName) throws WorkteamException;

	public Collection getPropertyValueCollection(String propertyName) throws WorkteamException;

	public void setPropertyValue(String propertyName,Object value) throws WorkteamException;

	public Trustee getParent() throws WorkteamException;

	public Collection searchChildTrustees(SearchArgument arg) throws WorkteamException;

	public Collection getAllChildTrustees() throws WorkteamException;

	public Collection getAllChildTrustees(EnumTrusteeClass trusteeClass) throws WorkteamException;

	public Trustee createChildTrustee(EnumTrusteeClass trusteeClass) throws WorkteamException;
	
	public void deleteChildTrustee(Trustee trustee) throws WorkteamException;
	
	public void deleteAllChildTrustees() throws WorkteamException;

	/**
	 * Both copy methods return Trustee rather than the implementing type, so a caller working with
	 * a User must cast the result.
	 */
	public Trustee makeCopy() throws WorkteamException;

	public Trustee makeCacheCopy() throws WorkteamException;
	
	/**
	 * Managed trustees are added, removed and listed apart from the child tree, so they need not
	 * be children of this trustee.
	 */
	public void addManagedTrustee(Trustee trustee) throws WorkteamException;

	public void removeManagedTrustee(Trustee trustee) throws WorkteamException;

	public Collection getAllManagedTrustees() throws WorkteamException;
	
	/**
	 * markAsDeleted acts on the trustee itself and takes no argument, whereas deleteChildTrustee
	 * is called on the parent with the child passed in.
	 */
	public void markAsDeleted() throws WorkteamException;

	public boolean isWorkspaceMember(Workspace workspace) throws WorkteamException;
	
	public TypeDescription getTypeDescription() throws WorkteamException;

	/**
	 * The constructor is private, so the eleven constants below are the only instances and can be
	 * compared with ==. Each carries a distinct int: 1 to 8, then 10 and 11, and -2 for
	 * ALLCONTAINERCLASSES; no constant uses 9.
	 */
	public static class EnumTrusteeClass
	{
		public static final EnumTrusteeClass PERSONCLASS = new EnumTrusteeClass(1);
		public static final EnumTrusteeClass GROUPCLASS = new EnumTrusteeClass(2);
		public static final EnumTrusteeClass OUCLASS = new EnumTrusteeClass(3);
		public static final EnumTrusteeClass ORGANIZATIONCLASS = new EnumTrusteeClass(4);
		public static final EnumTrusteeClass DOMAINCLASS = new EnumTrusteeClass(5);
		public static final EnumTrusteeClass COUNTRYCLASS = new EnumTrusteeClass(6);
		public static final EnumTrusteeClass LOCALITYCLASS = new EnumTrusteeClass(7);
		public static final EnumTrusteeClass CONTAINERCLASS = new EnumTrusteeClass(8);
		public static final EnumTrusteeClass WORKGROUPCLASS = new EnumTrusteeClass(10);
		public static final EnumTrusteeClass REALMCLASS = new EnumTrusteeClass(11);
		public static final EnumTrusteeClass ALLCONTAINERCLASSES = new EnumTrusteeClass(-2);

		private int type;
		public int getType() { return type; }
		private EnumTrusteeClass(int i) { type = i; }
	}

}
