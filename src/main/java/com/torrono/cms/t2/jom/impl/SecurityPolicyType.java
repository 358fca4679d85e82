/*
 * Describes the security policy type with fixed metadata: the table SID from the schema defines,
 * the full name BASE::SECURITYPOLICY and a short name. The static lookups by name or by SID return
 * a fresh instance when the argument matches and throw NoSuchTypeException otherwise. getAllTypes
 * returns results holding exactly one instance.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

class SecurityPolicyType
    extends TypeDescriptionImpl
{

    SecurityPolicyType(LibraryContext argContext)
    {
        super(argContext);
    }

    //
    //  From TypeDescription
    //

    public Long getSID()
    {
        return TABLE_SID;
    }

    public String getName()
    {
        return TYPE_NAME;
    }

    public String getShortName()
    {
        return SHORT_TYPE_NAME;
    }

    public PropertyDescription[] getAllPropertyDescriptions()
    {
        // Property descriptions are looked up by this type's table SID.
        return getAllPropertyDescriptionsForTable(TABLE_SID);
    }

    //
    //  Class methods
    //

    Long getPrimaryKeyPropertySID()
    {
        // The primary key is the policy SID key from the schema defines.
        return SchemaDefines202.ACL_SECURITY_POLICY$SID_KEY;
    }

    static TypeDescriptionResults getAllTypes(LibraryContext argContext)
    {
        TypeDescriptionResultsImpl result
            = new TypeDescriptionResultsImpl(argContext);

        SecurityPolicyType type = new SecurityPolicyType(argContext);
        result.add(type);
        return result;
    }

    static SecurityPolicyType getTypeDescription
                (   LibraryContext argContext,
                    String            argTypeName)
			throws GeneralException
    {
        // The name match ignores case, so "base::securitypolicy" is accepted; a null name does not
        // match and throws.
        if (!TYPE_NAME.equalsIgnoreCase(argTypeName))
        {
            throw new NoSuchTypeException
                ( "Security Policy type " + argTypeName + " not found." );
        }
        SecurityPolicyType type = new SecurityPolicyType(argContext);
        return type;
    }

    static SecurityPolicyType getTypeDescription
        (   LibraryContext      argContext,
            Long                argTypeSID)
    	throws GeneralException 
    	{
        // Compared with Long.equals, so a null SID or any other value throws.
        if (!(TABLE_SID.equals(argTypeSID)))
        {
            throw new NoSuchTypeException
                ( "Security Policy type sid " + argTypeSID + " not found." );
        }
        SecurityPolicyType type = new SecurityPolicyType(argContext);
        return type;
    }

    //
    //  Class fields
    //

    private static Long TABLE_SID = SchemaDefines202.ACL_SECURITY_POLICY_KEY;
    private static String TYPE_NAME = "BASE::SECURITYPOLICY";
    private static String SHORT_TYPE_NAME = "SECURITYPOLICY";
}
