/*
 * Describes the trustee table type through SID, name and short-name constants, and leaves property
 * lookups to the dictionary helpers in TypeDescriptionImpl. Unlike the parent, whose relationship
 * list is always empty, it scans the library dictionary for relationship types linked to table
 * type 6. The static factories check a name, ignoring case, or a SID against the constants. They
 * return a new instance on the given context, or throw NoSuchTypeException.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;

class TrusteeType extends TypeDescriptionImpl {

    /*--------------------protected constructors-----------------------
     */
    TrusteeType(LibraryContext argContext)
    {
        super(argContext);
    }

    TrusteeType(TrusteeType trusteeType)
    {
        // Copies only the library context; the other values come from the static fields, so every
        // copy describes the same type.
        super(trusteeType.getLibraryContext());
    }

    /*--------------------public/private methods-------------------------
     */
    // defined in parent
    public Long getSID()
    {
        return TABLE_SID;
    }
    // defined in parent
    public String getName()
    {
        return TYPE_NAME;
    }
    // defined in parent
    public String getShortName()
    {
        return SHORT_TYPE_NAME;
    }
    // defined in parent
    public PropertyDescription[] getAllPropertyDescriptions()
    {
        // Returns a new array on each call, one description per dictionary field of the trustee
        // table.
        return getAllPropertyDescriptionsForTable(TABLE_SID);
    }
    // defined in parent
    public RelationshipTypeDescriptionResults getRelationshipTypes()
    {
        // The dictionary comes from this instance's context, so types described on different
        // contexts can return different lists.
        LibraryContext context = getLibraryContext();
        RelationshipTypeDescriptionResultsImpl result
                = new RelationshipTypeDescriptionResultsImpl(context);
        //add all relationship types in the dictionary where the parent or
        //   the child table type is 6
        Enumeration e = context.getDictionary().getRelationshipTypeElements();
        while (e.hasMoreElements())
        {
            CMSRelationshipType element
                    = (CMSRelationshipType)e.nextElement();
            // A relationship type is kept when either end has table type 6; one matching at both
            // ends is still added only once, because each element is tested once.
            if ((element.getChildTableType() == 6)
                    || (element.getParentTableType() == 6))
            {
                RelationshipTypeDescriptionImpl type
                        = new RelationshipTypeDescriptionImpl(context, element);
                result.add(type);
            }
        }
        return result;
    }

    // defined in parent
    Long getPrimaryKeyPropertySID()
    {
        // Used by the parent's getItemSIDPropertyDescription to describe each trustee's SID
        // column.
        return SchemaDefines202.DIT_TRUSTEE$SID_KEY ;
    }

    /*--------------------static methods--------------------------------
     */
    static TrusteeType getTypeDescription(LibraryContext argContext,
            String argTypeName)
            throws GeneralException
    {
        // A null name fails the test and throws; mixed case such as "Base::Trustee" is accepted.
        if (!TYPE_NAME.equalsIgnoreCase(argTypeName))
        {
            throw new NoSuchTypeException("Trustee type " + argTypeName
                    + " not found.");
        }
        TrusteeType type = new TrusteeType(argContext);
        return type;
    }

    static TrusteeType getTypeDescription(LibraryContext argContext,
            Long argTypeSID)
            throws GeneralException
    {
        // Comparing from the constant means a null SID throws NoSuchTypeException, not
        // NullPointerException.
        if (!TABLE_SID.equals(argTypeSID))
        {
            throw new NoSuchTypeException("Trustee type " + argTypeSID
                    + " not found.");
        }
        TrusteeType type = new TrusteeType(argContext);
        return type;
    }

    static TypeDescriptionResults getAllTypes(LibraryContext argContext)
    {
        TypeDescriptionResultsImpl result
                = new TypeDescriptionResultsImpl(argContext);
        TrusteeType type = new TrusteeType(argContext);
        // The result lists exactly this one type.
        result.add(type);
        return result;
    }

    /*--------------------private static variables---------------------
     */
    private static Long TABLE_SID = SchemaDefines202.DIT_TRUSTEE_KEY;
    /**
     * Must be set before SHORT_TYPE_NAME, which is declared after it and derives from it.
     */
    private static String TYPE_NAME = "BASE::TRUSTEE";
    /**
     * "::" is at index 4; adding its length of 2 gives 6, so the substring is "TRUSTEE".
     */
    private static String SHORT_TYPE_NAME
            = TYPE_NAME.substring(TYPE_NAME.indexOf("::") + "::".length());
}
