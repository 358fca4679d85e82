package com.torrono.cms.fc.properties;

/**
 * The PropertyCompare is an interface pattern that is used by applications to customize the manner in which objects
 * are compared.
 */
public interface PropertyCompare
{
    /**
     * A method which returns the ordering of two Property objects.
     * @param prop1_ the first Property object
     * @param prop2_ the second Property object
     * @return an integer < 0 if the first argument is less than the second, > 0 if the first is greater than the second,
     *        == 0 if they are equal.
     */
    public int
    compareTo( Property prop1_, Property prop2_ );
}
