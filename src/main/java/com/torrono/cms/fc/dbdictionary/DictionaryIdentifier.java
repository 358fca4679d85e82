/*
 * Defines the namespaces that dictionary names belong to, with static helpers for them. The three
 * namespaces, base, app and ext, are numbered 0 to 2. Each has a physical prefix and a displayable
 * prefix, held in parallel arrays indexed by that number. A qualified name is written as
 * displayable prefix, separator, then name. getNamespace and getName split such a string at the
 * first separator, and the namespace part is looked up case-insensitively. Other helpers split a
 * 64-bit SID into its high and low 32 bits.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/** 
 * An identifier represents the name of a dictionary item within a namespace.
 */
public class DictionaryIdentifier implements Serializable
{
    public DictionaryIdentifier()
    {
        init();
    }

    /** returns true if nNamespace is a known namespace */    
    public static boolean isLegalNamespace(int nNamespace_)
    {
        // For example, -1 and 3 both give false, while 0 to 2 give true.
        if (nNamespace_<  SMALLEST_NAMESPACE)
            return false;
        if (nNamespace_ > LARGEST_NAMESPACE)
            return false;
        return true;
    }
    /** utility routine, no error checking, returns 4 highest-order bytes */    
    public static int getNamespaceBits(long sid_){
        // The unsigned shift keeps the top bits from being sign-extended; 0x0000000100000005L
        // gives 1.
        int zHigh = (int)(sid_>>>32);
        return zHigh;
    }
    /** utility routine, no error checking, returns 4 lowest-order bytes */    
    public static int getTypeBits(long sid_){
        // Shifting left and then unsigned right clears the high half; 0x0000000100000005L gives 5.
        // When bit 31 is set, the int result is negative.
        int zLow = (int) (sid_ << 32 >>> 32) ;
        return zLow;
    }
    /**
     * Compares without regard to case, so "app" returns APP_NAMESPACE (1). An unmatched name, or
     * null since equalsIgnoreCase(null) is false, gives NOTFOUND_NAMESPACE. The loop bound
     * requires the arrays to hold LARGEST_NAMESPACE + 1 entries.
     */
    public static int findNamespaceName(String strName_)
    {

        for (int i = 0 ; i <= LARGEST_NAMESPACE ; i++)
        {
            if (m_NamespaceInfo_strDisplayableNamespacePrefix[i].equalsIgnoreCase(strName_))
            {
                // Maps the matched array slot back to its constant; a slot holding any other value
                // falls to default, and the search continues.
                switch (m_NamespaceInfo_nNamespaceInt[i])
                {
                    case BASE_NAMESPACE:
                    {
                        return BASE_NAMESPACE;
                    }
                    case APP_NAMESPACE:
                    {
                        return APP_NAMESPACE;
                    }
                    case EXT_NAMESPACE:
                    {
                        return EXT_NAMESPACE;
                    }
                    default:
                        break;
                }
            }
        }
        return NOTFOUND_NAMESPACE;
    }
    
    static public int getNamespace(String strName_)
    {
        Assert.isNotNull(strName_, "null name");
        
        // Only the first separator counts, so "APP::A::B" yields the namespace text "APP".
        int nPos = strName_.indexOf(NAMESPACE_SEPARATOR);
        
        if (nPos == -1)
            return NOTFOUND_NAMESPACE;

        String strNamespace = strName_.substring(0,nPos);
        
        return findNamespaceName(strNamespace);
    }
    
    static public String getName(String strName_)
    {
        Assert.isNotNull(strName_, "null name");
        
        String retval = null;
        
        int nPos = strName_.indexOf(NAMESPACE_SEPARATOR);
        
        // "APP::FIELD" gives "FIELD", while "FIELD" and "APP::" both give null. The namespace part
        // is not checked here.
        if (nPos == -1)
            retval = null;
        else if (nPos + NAMESPACE_SEPARATOR.length() < strName_.length() )
            retval = strName_.substring(nPos+NAMESPACE_SEPARATOR.length(), strName_.length());
        else
            retval = null;

        return retval;
    }
    
    /**
     * Builds a new Vector on each call holding base and app only; ext is left out.
     */
    static public List getDefaultNamespaces()
    {
        Vector v = new Vector();
        v.add(new java.lang.Integer(BASE_NAMESPACE));
        v.add(new java.lang.Integer(APP_NAMESPACE));
        return v;
    }
    
    /**
     * The assertions guard the array index; a value of -1 or 3 fails before the lookup.
     */
    public static String getPrefixForNamespace(int namespace)
    {
        Assert.check(namespace >= 0);
        Assert.check(namespace <= LARGEST_NAMESPACE);
        return m_NamespaceInfo_strDisplayableNamespacePrefix[namespace];
    }
    
    /**
     * NOTFOUND_NAMESPACE and NULL_NAMESPACE share the value -1, so callers cannot tell them apart
     * by value.
     */
    public static final int NOTFOUND_NAMESPACE = -1;
    public static final int BASE_NAMESPACE = 0;
    public static final int APP_NAMESPACE = 1;
    public static final int EXT_NAMESPACE = 2;
    public static final int SMALLEST_NAMESPACE = 0;
    public static final int LARGEST_NAMESPACE = 2;
    
    /** a non-value meaning no namespace */
    public static final int NULL_NAMESPACE = -1;
    
    public static final int MIN_NAMESPACE = 0;
    public static final int MAX_NAMESPACE = 2;
    
    public static final long NULL_SID = -1;
    
    /**
     * Masks for the high (namespace) and low 32-bit halves of a SID.
     */
    static final long NAMESPACE_MASK = 0xFFFFFFFF00000000L;
    static final long ROOT_MASK      = 0x00000000FFFFFFFFL;
    
    static final int BASE_NAMESPACE_INT = 0x00000000;
    static final int APP_NAMESPACE_INT  = 0x00000001;
    static final int EXT_NAMESPACE_INT  = 0x00000002;
    
    static final String BASE_PREFIX = "";
    static final String APP_PREFIX  = "P_";
    static final String EXT_PREFIX  = "X_";
    
    static final String DISPLAYABLE_BASE_PREFIX = "BASE";
    static final String DISPLAYABLE_APP_PREFIX = "APP";
    static final String DISPLAYABLE_EXT_PREFIX = "EXT";

    /** separator between the namespace name and the object name,
      * as in APP::MYFIELD
      */
    public static final String NAMESPACE_SEPARATOR = "::";

    /**
     * Parallel tables indexed by namespace number; their order must match BASE, APP and EXT (0, 1,
     * 2), or prefix lookups return the wrong namespace.
     */
    static final int[]    m_NamespaceInfo_nNamespaceInt =
        new int[]{ BASE_NAMESPACE,
                   APP_NAMESPACE,
                   EXT_NAMESPACE };
    
    static final String[] m_NamespaceInfo_strNamespacePrefix =
        new String[]{  BASE_PREFIX,
                       APP_PREFIX,
                       EXT_PREFIX};

    static final String[]  m_NamespaceInfo_strDisplayableNamespacePrefix =
        new String[]{  DISPLAYABLE_BASE_PREFIX,
                       DISPLAYABLE_APP_PREFIX,
                       DISPLAYABLE_EXT_PREFIX};
       
    private void init()
    {
        m_namespaceInt = 0;
    }    
    
    /**
     * Package-visible so that subclasses can set the namespace directly.
     */
    int m_namespaceInt;
}
