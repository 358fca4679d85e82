package com.torrono.cms.fc.base;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * A string class that performs string comparisons in a case insensitive manner.
 * 
 * The class implements equals, indexOf, lastIndexOf, startsWith, endsWith, compareTo, and compareToIgnoreCase in a
 * case insensitive manner.
 *
 * The lower case form of the string is computed lazily, the first time it is needed for a comparison, and then
 * cached. This lazy initialization is not synchronized.
 */

public class CiString implements Serializable
{
    /**
     * Never null: the String constructor rejects null, and every other constructor builds a new
     * String.
     */
    private String m_strValue = "";
    /**
     * Lower-case form, filled on first use and then reused. Two threads may both compute it; each
     * stores an equal string.
     */
    private String m_strLowerValue = null;
    public static final CiString EMPTY_CISTRING = new CiString("");
    static final long serialVersionUID = -3535639945661415149L;


    /**
     * Convert this string to a char array.
     */
    public char[] toCharArray()
    {
        return m_strValue.toCharArray();
    }

    /**
     * Default constructor
     */
    public CiString()
    {
    }
    
    /**
     * Copy constructor
     */
    public CiString(
        CiString cistrNew_
        )
    {
        // Only the original text is copied; the copy computes its own lower-case form on first
        // use.
        m_strValue = cistrNew_.m_strValue;
    }

    /**
     * Search this string for a character starting at the end.
     */
    public int lastIndexOf( int nCh_ )
    {
        // On an empty string the start index is -1, for which String.lastIndexOf returns -1.
        return lastIndexOf( nCh_, m_strValue.length() - 1 );
    }

    /**
     * Search this string for a string starting at an offset.
     */
    public int indexOf( String strSearch_, int nFromIndex_ )
    {
        // The search text is lower-cased on every call; a null search text throws
        // NullPointerException.
        return toLowerCaseString().indexOf( toLowerCaseString( strSearch_ ), nFromIndex_ );
    }

    /**
     * Search this string for a string starting at the end from a supplied offset.
     */
    public int  lastIndexOf( String strSearch_, int nFromIndex_ )
    {
        return toLowerCaseString().lastIndexOf( toLowerCaseString( strSearch_ ), nFromIndex_ );
    }

    /**
     * Concatenate this string with another string.
     */
    public CiString concat( String strSuffix_ )
    {
        // A null or empty suffix returns this same instance, not a copy.
        if ( strSuffix_ == null || strSuffix_.length() == 0 )
            return this;
        else
            return new CiString( new StringBuffer().append( m_strValue ).append( strSuffix_ ).toString()  );
    }

    /**
     * Check to see if this string starts with a prefix starting at a supplied offset.
     */
    public boolean startsWith( CiString cistrPrefix_, int nToffset_ )
    {
        return toLowerCaseString().startsWith( cistrPrefix_.toLowerCaseString(), nToffset_ );
    }

    /**
     * Check to see if this string ends with a suffix.
     */
    public boolean endsWith( CiString cistrSuffix_ )
    {
        // The offset is the length difference, e.g. "abcDE" ending with "de" gives 5 - 2 = 3. If
        // the suffix is longer, the offset is negative and the result is false.
        return startsWith( cistrSuffix_, m_strValue.length() - cistrSuffix_.m_strValue.length() );
    }

    /**
     * Return a substring of this string starting at a supplied index.
     */
    public CiString substring( int nBeginIndex_ )
    {
        return substring( nBeginIndex_, m_strValue.length() );
    }

    /**
     * CiString constructor from String
     */
    public CiString( String strNew_ )
    {
        // Rejecting null here keeps m_strValue non-null for every other method.
        if ( strNew_ == null )
            throw new NullPointerException( "Cannot construct a CiString with a null String" );

        m_strValue = strNew_;
    }

    /**
     * Replace occurrences of one character with another.
     */
    public CiString replace(
        char chOldChar_,
        char chNewChar_
        )
    {
        // Equal characters return this same instance.
        if ( chOldChar_ != chNewChar_ )
            return new CiString( m_strValue.replace( chOldChar_, chNewChar_ ) );
        else
            return this;
    }

    /**
     * Get the length of this string
     */
    public int length()
    {
        return m_strValue.length();
    }

    /**
     * CiString constructor from char array
     */
    public CiString( char[] achValue_ )
    {
        m_strValue = new String( achValue_ );
    }

    /**
     * Convert this string to lower case
     */
    public CiString toLowerCase()
    {
        // Uses the default locale, as do the cached comparison form and toLowerCaseString(String).
        // Locale-specific mappings therefore affect both results and comparisons.
        return toLowerCase( Locale.getDefault() );
    }

    /**
     * Convert this string to upper case
     */
    public CiString toUpperCase()
    {
        return toUpperCase( Locale.getDefault() );
    }

    /**
     * CiString constructor from char array
     */
    public CiString( char[] achValue_, int nOffset_, int nCount_ )
    {
        m_strValue = new String( achValue_, nOffset_, nCount_ );
    }

    /**
     * Get the character at an offset into this String.
     */
    public char charAt( int nIndex_ )
    {
        return m_strValue.charAt( nIndex_ );
    }

    /**
     * Check to see if this string starts with a prefix.
     */
    public boolean startsWith( CiString cistrPrefix_ )
    {
        return startsWith( cistrPrefix_, 0 );
    }

    /**
     * CiString constructor from byte array
     */
    public CiString( byte[] abyBytes_, int nOffset_, int nLength_, String strEnc_ )
    throws UnsupportedEncodingException
    {
        m_strValue = new String( abyBytes_, nOffset_, nLength_, strEnc_ );
    }

    /**
     * Return an instance of the String class.
     */
    public String toString()
    {
        // Returns the text with its original case; only comparisons ignore case.
        return m_strValue;
    }

    /**
     * CiString constructor from byte array
     */
    public CiString( byte[] abyBytes_, String strEnc_ )
    throws UnsupportedEncodingException
    {
        m_strValue = new String( abyBytes_, strEnc_ );
    }

    /**
     * Search this string for "a string" starting from the beginning.
     */
    public int indexOf( String strSearch_ )
    {
        return indexOf( strSearch_, 0 );
    }

    /**
     * CiString constructor from byte array
     */
    public CiString( byte[] abyBytes_, int nOffset_, int nLength_ )
    {
        m_strValue = new String( abyBytes_, nOffset_, nLength_ );
    }

    /**
     * Search this string for a string starting at the end.
     */
    public int lastIndexOf( String strSearch_ )
    {
        // A start index equal to the length makes String.lastIndexOf search the whole string.
        return lastIndexOf( strSearch_, m_strValue.length() );
    }

    /**
     * CiString constructor from byte array
     */
    public CiString( byte[] abyBytes_ )
    {
        m_strValue = new String( abyBytes_ );
    }

    /**
     * Return a substring of this string starting at a supplied index and ending at another supplied index.
     */
    public CiString substring( int nBeginIndex_, int nEndIndex_ )
    {
        return new CiString( m_strValue.substring( nBeginIndex_, nEndIndex_ ) );
    }

    /**
     * CiString constructor from string buffer.
     */
    public CiString( StringBuffer strbBuffer_ )
    {
        m_strValue = new String( strbBuffer_ );
    }

    /**
     * Convert this string to a byte array in an encoding scheme other than the default encoding
     */
    public byte[] getBytes( String strEnc_ )
    throws UnsupportedEncodingException
    {
        return m_strValue.getBytes( strEnc_ );
    }

    /**
     * Concatenate this string with another string.
     */
    public CiString concat( CiString cistrSuffix_ )
    {
        if ( cistrSuffix_ == null || cistrSuffix_.length() == 0 )
            return this;
        else
            return new CiString( new StringBuffer().append( m_strValue ).append( cistrSuffix_.m_strValue ).toString()  );
    }

    /**
     * Get a hash code for this string. Hash codes are calculated from each character folded to upper
     * and then lower case, the same folding that equalsIgnoreCase uses.
     */
    public int hashCode()
    {
        // Folding each character independently of the default locale lets "Abc" and "aBC" hash alike.
        int nHash = 0;
        for ( int i = 0; i < m_strValue.length(); i++ )
            nHash = 31 * nHash + Character.toLowerCase( Character.toUpperCase( m_strValue.charAt( i ) ) );
        return nHash;
    }

    /**
     * Return a CiString containing the string value of an object, or "null".
     */
    public static CiString valueOf( Object obj_ )
    {
        // A null object becomes the four-letter text "null" rather than throwing.
        return new CiString( obj_ == null ? "null" : obj_.toString() );
    }

    /**
     * Search this string for a character starting from the beginning.
     */
    public int indexOf( int nCh_ )
    {
        return indexOf( nCh_, 0 );
    }

    /**
     * Return a CiString containing the value of a char array.
     */
    public static CiString valueOf( char[] achData_ )
    {
        return new CiString( achData_ );
    }

    /**
     * Return a CiString containing part of a char array.
     */
    public static CiString valueOf( char[] achData_, int nOffset_, int nCount_ )
    {
        return new CiString( achData_, nOffset_, nCount_ );
    }

    /**
     * Return a CiString containing the value of a char array.
     */
    public static CiString copyValueOf( char[] achData_, int nOffset_, int nCount_ )
    {
        return new CiString( achData_, nOffset_, nCount_ );
    }


    /**
     * Return a CiString containing the value of a char array.
     */
    public static CiString copyValueOf( char[] achData_ )
    {
        return copyValueOf( achData_, 0, achData_.length );
    }

    /**
     * Return a CiString containing the value of an int.
     */
    public static CiString valueOf( int n_ )
    {
        return new CiString( Integer.toString( n_, 10) );
    }

    /**
     * Return a CiString containing the value of a long.
     */
    public static CiString valueOf( long lVal_ )
    {
        return new CiString( Long.toString( lVal_, 10 ) );
    }

    /**
     * Return a CiString containing the value of a float.
     */
    public static CiString valueOf( float f_ )
    {
        return new CiString( Float.toString( f_ ) );
    }

    /**
     * Return a CiString containing the value of a double.
     */
    public static CiString valueOf( double d_ )
    {
        return new CiString( Double.toString( d_ ) );
    }

    /**
     * Return a CiString containing the value of a boolean.
     */
    public static CiString valueOf( boolean bVal_ )
    {
        return new CiString( bVal_ ? "true" : "false" );
    }

    /**
     * Search this string for a character starting at a beginning offset.
     */
    public int indexOf( int nCh_, int nFromIndex_ )
    {
        // The cast keeps only the low 16 bits of nCh_. The character is folded to upper and then
        // lower case so it can match the lower-cased text.
        return toLowerCaseString().indexOf( Character.toLowerCase( Character.toUpperCase( (char) nCh_ ) ), nFromIndex_ );
    }

    /**
     * Return a CiString containing the value of a character.
     */
    public static CiString valueOf( char ch_ )
    {
        char[] achData = new char[ 1 ];
        achData[ 0 ] = ch_;
        return new CiString( achData );
    }

    /**
     * Return a lower case instance of this String.
     */
    private String toLowerCaseString()
    {
        // The lower-case form is computed from the default locale current at first use. Later
        // locale changes do not alter the cached form.
        if ( m_strLowerValue == null )
            m_strLowerValue = m_strValue.toLowerCase();

        return m_strLowerValue;
    }

    /**
     * Return a lower case instance of a supplied String.
     */
    private String toLowerCaseString( String str_ )
    {
        // Uses the default locale; a null argument throws NullPointerException.
        return str_.toLowerCase();
    }

    /**
     * Check to see if this string is equal to another object. If the other object is a String or CiString the
     * strings are compared ignoring case.
     */
    public boolean equals( Object obj_ )
    {
        if ( this == obj_ )
            return true;

        if ( obj_ == null )
            return false;

        // A plain String also counts as equal when it differs only in case.
        if ( obj_ instanceof String )
            return m_strValue.equalsIgnoreCase( (String) obj_ );
        else if ( obj_ instanceof CiString )
            return m_strValue.equalsIgnoreCase( ((CiString) obj_).m_strValue );
        else
            return false;
    }

    /**
     * Return the position of a character searching from the end of this string backwards from a supplied offset.
     */
    public int lastIndexOf( int nCh_, int nFromIndex_ )
    {
        // The search character is folded the same way as in indexOf(int, int).
        return toLowerCaseString().lastIndexOf( Character.toLowerCase( Character.toUpperCase( (char) nCh_ ) ), nFromIndex_ );
    }


    /**
     * Do a case insensitive compare of this string with another.
     */
    public boolean equalsIgnoreCase( String strCheck_ )
    {
        if ( strCheck_ == null )
            return false;
        else
            return m_strValue.equalsIgnoreCase( strCheck_ );
    }

    /**
     * Find a string in this string doing case insensitive comparisons.
     */
    public int indexOf( CiString cistrSearch_ )
    {
        return indexOf( cistrSearch_, 0 );
    }

    /**
     * Do a case insensitive compare of this string to a CiString.
     */
    public boolean equalsIgnoreCase( CiString cistrCheck_ )
    {
        if ( this == cistrCheck_ )
            return true;

        if ( cistrCheck_ == null )
            return false;

        return m_strValue.equalsIgnoreCase( cistrCheck_.m_strValue );
    }

    /**
     * Find a string in this string starting at an offset doing case insensitive comparisons.
     */
    public int indexOf( CiString cistrSearch_, int nFromIndex_ )
    {
        return toLowerCaseString().indexOf( cistrSearch_.toLowerCaseString(), nFromIndex_ );
    }

    /**
     * Compare this string to another string.
     */
    public int compareTo( String strCheck_ )
    {
        // Ordering ignores case, unlike String.compareTo.
        return compareToIgnoreCase( strCheck_ );
    }

     /**
     * Search this string for "a string" starting at the end
     */
    public int lastIndexOf( CiString cistrSearch_ )
    {
        return lastIndexOf( cistrSearch_, m_strValue.length() );
    }

    /**
     * Compare this string to a CiString.
     */
    public int compareTo( CiString cistrCheck_ )
    {
        return compareToIgnoreCase( cistrCheck_ );
    }

    /**
     * Search this string for "a string" starting from the end from an offset
     */
    public int lastIndexOf( CiString cistrSearch_, int nFromIndex_ )
    {
         return toLowerCaseString().lastIndexOf( cistrSearch_.toLowerCaseString(), nFromIndex_ );
    }

    /**
     * Do a case insensitive compare of this string to another.
     */
    public int compareToIgnoreCase( String strCheck_ )
    {
        // Compares lower-case forms, so "B" sorts after "a". A null argument throws
        // NullPointerException.
        return toLowerCaseString().compareTo( toLowerCaseString( strCheck_ ) );
    }

    /**
     * Do a case insensitive compare of this string to a CiString.
     */
    public int compareToIgnoreCase( CiString cistrCheck_ )
    {
        return toLowerCaseString().compareTo( cistrCheck_.toLowerCaseString() );
    }

    /**
     * This values of this CiString are copied into a supplied char array. This implements the same interface as the
     * String class's getChars method.
     */
    public void getChars( int nSrcBegin_, int nSrcEnd_, char[] achDst_, int nDstBegin_ )
    {
        m_strValue.getChars( nSrcBegin_, nSrcEnd_, achDst_, nDstBegin_ );
    }

    /**
     * Convert this instance of a String to lower case.
     */
    public CiString toLowerCase( Locale locale_ )
    {
        return new CiString( m_strValue.toLowerCase( locale_ ) );
    }

    /**
     * Check to see if a region in this string matches a region in another string, ignoring case.
     */
    public boolean regionMatches( int nToffset_, String strOther_, int nOoffset_, int nLen_ )
    {
        // Always ignores case; use the boolean overload for an exact match.
        return regionMatches( true, nToffset_, strOther_, nOoffset_, nLen_ );
    }

    /**
     * Check to see if a region in this string matches a region in another CiString, ignoring case.
     */
    public boolean regionMatches( int nToffset_, CiString cistrOther_, int nOoffset_, int nLen_ )
    {
        return regionMatches( true, nToffset_, cistrOther_.m_strValue, nOoffset_, nLen_ );
    }

    /**
     * Convert this instance of a String to upper case using a specific locale's rules.
     */
    public CiString toUpperCase( Locale locale_ )
    {
        return new CiString( m_strValue.toUpperCase( locale_ ) );
    }

    /**
     * Check to see if a region in this string matches a region in another string. If ignore case is specified
     * the comparison is done in a case insensitive manner.
     */
    public boolean regionMatches( boolean bIgnoreCase_, int nToffset_, String strOther_, int nOoffset_, int nLen_ )
    {
        return m_strValue.regionMatches( bIgnoreCase_, nToffset_, strOther_, nOoffset_, nLen_ );
    }

    /**
     * Remove leading and trailing spaces from this string.
     */
    public CiString trim()
    {
        return new CiString( m_strValue.trim() );
    }

    /**
     * Check to see if this string starts with a prefix starting at a supplied offset.
     */
    public boolean startsWith( String strPrefix_, int nToffset_ )
    {
        return toLowerCaseString().startsWith( toLowerCaseString( strPrefix_ ), nToffset_ );
    }

    /**
     * Check to see if this string starts with a prefix.
     */
    public boolean startsWith( String strPrefix_ )
    {
        return startsWith( strPrefix_, 0 );
    }

    /**
     * Check to see if this string ends with a suffix.
     */
    public boolean endsWith( String strSuffix_ )
    {
        // Same offset rule as endsWith(CiString); a longer suffix gives a negative offset and
        // false.
        return startsWith( strSuffix_, m_strValue.length() - strSuffix_.length() );
    }

    /**
     * Return this string encoded in the platform's default encoding.
     */
    public byte[] getBytes()
    {
        return m_strValue.getBytes();
    }

}
