package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;

import org.apache.xml.utils.FastStringBuffer;

/**
 * DictionaryNames describe the name of dictionary objects.  
 * A name consists of a namespace,
 * and a name.  These components can be separated with :: - as in 
 * <PRE>base::myArray</PRE>
 * 
 * 
 * All names must be valid IDENTIFIERS.  Currently the only rule is that the
 * the first character must be a letter and thereafter only letters, numbers or
 * underscores are permitted.
 */
public final
class DictionaryName
    extends DictionaryIdentifier
{
    /** Creates a named object in the given namespace */
    public DictionaryName(int nNamespace_, String strName_)
    {
        // Each assertion is reached only when its check already fails. The namespace must be 0 to
        // 2 and the name non-empty. The name is stored upper-cased.
        init();
        if ( !isLegalNamespace(nNamespace_))
            Assert.pre(isLegalNamespace(nNamespace_),"nNamespace_ is not legal");
        if (strName_ == null)
            Assert.isNotNull(strName_,"strName_ is null");
        if (strName_.length() <= 0)
            Assert.pre(strName_.length() > 0, "strName_ is zero length");
        m_namespaceInt = nNamespace_;
        m_nameRoot = strName_.toUpperCase();
    }
    public DictionaryName(String strNamespace_, String strName_)
    {
        // The namespace is found by its displayable prefix, ignoring case; an unknown prefix
        // throws IllegalArgumentException.
        int nNamespace = DictionaryIdentifier.findNamespaceName(strNamespace_);
        if ( DictionaryIdentifier.NOTFOUND_NAMESPACE== nNamespace)
            throw new IllegalArgumentException("Bad namespace " + strNamespace_);
        m_namespaceInt = nNamespace;
        m_nameRoot = strName_.toUpperCase();
    }
    public DictionaryName( DictionaryName otherItem_)
    {
        copy(otherItem_);
    }
    /**
     * Expects "NAMESPACE::NAME". Example: "app::field" gives namespace APP and name "FIELD".
     */
    public DictionaryName(String strName_)
    {
        int nPos = strName_.indexOf(DictionaryIdentifier.NAMESPACE_SEPARATOR);
        Assert.check((-1 < nPos), "Require fully qualified name in the form <NAMESPACE>::<NAME>");
        
        String strNamespace = strName_.substring(0,nPos);
        int nNamespace = DictionaryIdentifier.findNamespaceName(strNamespace);
        
        if ( DictionaryIdentifier.NOTFOUND_NAMESPACE== nNamespace)
            throw new IllegalArgumentException("Bad namespace in " + strName_);
        
        String strRootName = DictionaryIdentifier.getName(strName_);
        
        m_namespaceInt = nNamespace;
        m_nameRoot = strRootName.toUpperCase();}

    
    /**
     * The cached full name is not copied. The fresh instance therefore builds its own, even after
     * a prefix or suffix changes its root.
     */
    private void copy(DictionaryName otherItem_)
    {
        if (otherItem_ == null) 
            Assert.isNotNull(otherItem_,"otherItem_ is null");
        
        if (otherItem_ == this)
            return;

        m_namespaceInt = otherItem_.m_namespaceInt;
        m_nameRoot = otherItem_.m_nameRoot;
    }
    
    /**
     * This stays consistent with the case-insensitive equals because every stored root is
     * upper-cased on the way in.
     */
    public int hashCode()
    {
        return m_nameRoot.hashCode() + m_namespaceInt;
    }
    
    public boolean equals(Object o)
    {
        if (o != null && o instanceof DictionaryName)
            return equals((DictionaryName) o);
        else
            return false;
    }
    
    public boolean equals(DictionaryName otherItem_)
    {
        if (otherItem_ == null )
            return false;
        
        if (otherItem_ == this)
            return true;
        
        if ( (otherItem_.m_namespaceInt ==  m_namespaceInt)
            && otherItem_.m_nameRoot.equalsIgnoreCase(m_nameRoot))
            return true;
        else
            return false;
    }
    
    public int getNamespace()
    {
        return m_namespaceInt;
    }

    /** 
     * Returns the physical prefix of the namespace
     * 
     */
    public String getPhysicalNamespacePrefix()
    {
        // The namespace value indexes the prefix array, so it must lie in 0 to 2.
        return DictionaryIdentifier.m_NamespaceInfo_strNamespacePrefix[m_namespaceInt];
    }
    
    public String getNamespacePrefix()
    {
        return DictionaryIdentifier.m_NamespaceInfo_strDisplayableNamespacePrefix[m_namespaceInt];
    }
    
    
    /** Returns the "local" name, without namespace information */
    public String getName()
    {
        return m_nameRoot;
    }
    
    /** 
     * Returns a new DictionaryName instance with prefix and suffix provided
     */    
    public final DictionaryName addPrefixAndSuffix(String strPrefix_, String strSuffix_)
    {
        // The changes apply to a copy, so this name is unchanged. Example: "FLD" with prefix "p"
        // and suffix "x" gives "PFLDX".
        DictionaryName retval = new DictionaryName(this);
        retval.privateAddPrefix(strPrefix_);
        retval.privateAddSuffix(strSuffix_);
        return retval;
    }
    /** 
     * Returns a new DictionaryName instance with prefix and suffix provided
     */    
    public final DictionaryName addPrefixAndSuffix(String strPrefix_, long nSuffix_)
    {
        DictionaryName retval = new DictionaryName(this);
        retval.privateAddPrefix(strPrefix_);
        retval.privateAddSuffix(nSuffix_);
        return retval;
    }
    /** 
     * Returns a new DictionaryName instance with the prefix provided
     */
    public final DictionaryName addPrefix(String strPrefix_)
    {
        DictionaryName retval = new DictionaryName(this);
        retval.privateAddPrefix(strPrefix_);
        return retval;
    }
    private void privateAddPrefix(String strPrefix_)
    {
        if (strPrefix_ == null)
            Assert.isNotNull(strPrefix_,"strPrefix_ is null");
        
        m_nameRoot = strPrefix_.toUpperCase() + m_nameRoot;
    }
    /** 
     * Returns a new DictionaryName instance with the suffix provided
     */    
    public final DictionaryName addSuffix(String strSuffix_)
    {
        DictionaryName retval = new DictionaryName(this);       
        retval.privateAddSuffix(strSuffix_);
        return retval;
    }
    
    private void privateAddSuffix(String strSuffix_)
    {
        if (strSuffix_ == null)
            Assert.isNotNull(strSuffix_,"strSuffix_ is null");
        
        m_nameRoot = m_nameRoot + strSuffix_.toUpperCase();
    }
    /** 
     * Returns a new DictionaryName instance with the suffix provided
     */    
    public final DictionaryName addSuffix(int nSuffix_)
    {
        DictionaryName retval = new DictionaryName(this);
        retval.privateAddSuffix(nSuffix_);
        
        return retval;
    }
    
    private void privateAddSuffix(long nSuffix_)
    {
        // The number is appended in decimal. Example: "FLD" plus 12 gives "FLD12", and a negative
        // value keeps its minus sign. The int overload widens to this long version.
        m_nameRoot = m_nameRoot + nSuffix_;
    }
    

    private void init()
    {
        m_nameRoot= UNINITIALIZED_DICTIONARY_NAME;
        m_namespaceInt = BASE_NAMESPACE;
    }
    
    /** 
     * Returns the namespace-prepended name of a dictionary item
     * 
     */
    public String getFullName()
    {
        // Built once and cached. Example: namespace APP with name "FLD" gives "APP::FLD". The
        // cache relies on the root and namespace never changing on an instance once it is handed
        // out.
        if (m_fullName == null)
        {
            FastStringBuffer strFullName = new FastStringBuffer();
            strFullName.append(this.getNamespacePrefix());
            strFullName.append(DictionaryIdentifier.NAMESPACE_SEPARATOR);
            strFullName.append(this.getName());
            m_fullName = strFullName.toString();
        }
        
        return m_fullName;
    }

    /**
     * return true if a string is a valid IDENTIFIER
     *
     * strName_
     *
     * @return true if a string is a valid IDENTIFIER
     *
     * @see Dictionary
     *
     */
    static public boolean isValidName(String strName_)
    {

        if (strName_ == null)
            Assert.isNotNull(strName_,"strName_ is null");
        
        // An empty name is not an identifier.
        if (strName_.length() == 0)
            return false;
        
        char[] charBuf = strName_.toCharArray();
        
        if (!isValidNameStart(charBuf[0]))
            return false;
        
        for (int i = 1; i < charBuf.length; i++)
        {
            if (!isValidNamePart(charBuf[i]))
                return false;
        }
        
        return true;
    }
    
    /**
     * return true if a char is a valid start of an identifier
     * 
     * ch_
     * 
     * @return true for a valid first character
     *
     */
    static public boolean isValidNameStart(char ch_)
    {
        // Any Unicode letter is accepted, not only ASCII.
        return Character.isLetter(ch_);
    }
    
    /**
     * return true if a char is a valid part of an identifier
     *
     * ch_
     * 
     * @return true for a valid non-first character
     *
     */
    static public boolean isValidNamePart(char ch_)
    {
        if (Character.isLetterOrDigit(ch_))
            return true;
        
        if (ch_ == '_')
            return true;
        
        return false;
    }
    
    
    private String m_nameRoot;
    private String m_fullName;
    
    /**
     * Placeholder root set by init until a constructor assigns the real name.
     */
    private static final String UNINITIALIZED_DICTIONARY_NAME = "UNINITIALIZED DICTIONARY NAME";
}
