package com.torrono.cms.fc.properties;

/**
 *  Class which is the base class for all number properties
 *
 */
public abstract class NumberProperty extends Property
{
    /**
     * Subclasses must override getPropertyType(), because this one throws.
     */
    public NumberProperty()
    {
        // do nothing - default constructor
    }

    public NumberProperty(NumberProperty propToBeCopied)
    {
        super(propToBeCopied);
    }

    public int  
    getPropertyType()
    {
        // Calling this on a subclass that does not override it fails at runtime.
        throw new UnsupportedOperationException("getPropertyType not implemented for NumberProperty");
    }

}
