/*
 * A constants-only class whose private constructor blocks instances. RADIX equals the length of
 * the 26-letter alphabet string, and it sits beside three four-letter encoding suffixes and a
 * default workspace number.
 */
package com.torrono.cms.fc.constants;

public
class
FullTextSearchConstants
{
    public static final int RADIX                                         = 26;

    public static final String ENCODING_WORKSPACE_SUFFIX                  = "RBTS";
    public static final String ENCODING_OBJECT_NAMESPACE_SUFFIX           = "SRBT";
    public static final String ENCODING_OBJECT_TYPE_SUFFIX                = "STBR";
    public static final String CONVERT_FROM_NUMERIC_TO_ALPHA              = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final int    DEFAULT_WORKSPACE                          = 10;

    private FullTextSearchConstants(){}

}
