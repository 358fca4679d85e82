/*
 * Holds one item's property values, keyed by property SID, in a PropertyHolder and resolves names
 * and SIDs through its TypeDescriptionImpl. PropertyFactory converts between stored Property
 * values and plain Java objects: typed arrays for multi-valued properties and single objects
 * otherwise. Writes go through setPropertyValue and makePropertyValue. A null result is routed to
 * setPropertyValueNull, and a real value reaches setValue. setValue stores into both the current
 * holder and a delta map, and that map keeps collecting SIDs until resetDeltaProperties clears it.
 * The print methods list the current properties first and then the SIDs in the delta map.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.impl.props.PropertyHolder;
import com.torrono.cms.t2.jom.impl.props.PropertyHolderImpl;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

class ItemImpl
{
    /**
     * shared constructor method
     *
     */

    ItemImpl(
        TypeDescriptionImpl argType,
        MapProperty argProperties)
    {
        // The caller's map is wrapped in a new PropertyHolderImpl.
        myType = argType;
        myProperties = new PropertyHolderImpl( argProperties );

        // The delta map starts empty, so a freshly built item reports no changes through hasDelta.
        myDeltaProperties = new MapProperty();
        if( myProperties == null )
        {
            Assert.check(myProperties != null );
        }
    }

    ItemImpl(
        TypeDescriptionImpl argType)
    {
        myType = argType;
        // Starts with an empty holder, so getSID returns Item.NULL_SID until a value is set.
        myProperties = new PropertyHolderImpl();

        myDeltaProperties = new MapProperty();
    }


    /*****************************************************************
     * getSID
     *
     * Get the SID (the database key) for this Item
     *
     * RETURNS: SID (an Integer)
     ****************************************************************/
    public Integer getSID()
    {
        // Only a missing entry yields Item.NULL_SID. A present property is read with getInteger
        // even if it is marked null.
        Long primaryKeyPropertySID = myType.getPrimaryKeyPropertySID();

        Property propSID = myProperties.get( primaryKeyPropertySID );
        if( propSID == null )
        {
            return Item.NULL_SID;
        }
        return propSID.getInteger();
    }

    public void setItemSID(
        Integer value)
        throws GeneralException
    {
        // A null SID is rejected with NullPointerException. Going through setPropertyValue means a
        // changed SID is also recorded in the delta map.
        throwIfNull( value );
        Long primaryKeyPropertySID = myType.getPrimaryKeyPropertySID();
        setPropertyValue( primaryKeyPropertySID, value );
    }


    /*****************************************************************
     * getAllPropertyDescriptions
     *
     * Get a list of all PropertyDescriptions for this Item
     *
     * RETURNS: array of property descriptions
     ****************************************************************/
    public PropertyDescription[] getAllPropertyDescriptions()
        throws GeneralException
    {
        // first option is to just iterate over the properties
        //++this is the most efficient way, but sometimes we have
        // to output only the non-hidden properties
        if( hasHiddenProperties() )
        {
            return getAllNonHiddenPropertyDescriptions();
        }
        return getAllPropertyDescriptionsSimple();
    }


    /**
     * Hook for subclasses. Here it is false for every item, so getAllPropertyDescriptions takes
     * the simple path. A subclass overriding it should also override isHiddenPropertyKey.
     */
    protected boolean hasHiddenProperties()
    {
        return false;
    }

    /**
     * Default hook that treats no key as hidden. It is consulted only when hasHiddenProperties
     * returns true.
     */
    protected boolean isHiddenPropertyKey(
        Long propertyKey_)
    {
        return false;
    }

    private PropertyDescription[] getAllNonHiddenPropertyDescriptions()
        throws GeneralException
    {
        // Two passes over the same keys: the first sizes the array exactly and the second fills
        // it. For example, 5 keys with 2 hidden give an array of 3. The holder must not change
        // between the passes, or the fill loop can overrun or leave null slots.
        int returnArraySize = countNonHiddenProperties();
        PropertyDescription[] results = new PropertyDescription[ returnArraySize ];

        int i = 0;
        for( Enumeration keys = myProperties.keys(); keys.hasMoreElements(); )
        {
            Long key = (Long)keys.nextElement();
            if( ! isHiddenPropertyKey(key) )
            {
                // A key the type cannot describe throws GeneralException and aborts the whole
                // call.
                results[i] = myType.getPropertyDescription(key);
                i++;
            }
        }
        return results;
    }

    private int countNonHiddenProperties()
    {
        int count = 0;
        for( Enumeration keys = myProperties.keys(); keys.hasMoreElements(); )
        {
            Long key = (Long)keys.nextElement();
            if( ! isHiddenPropertyKey(key) )
            {
                count++;
            }
        }
        return count;
    }

    private PropertyDescription[] getAllPropertyDescriptionsSimple()
        throws GeneralException
    {
        // The array is sized from size() and filled in key-enumeration order, so size() must equal
        // the number of keys enumerated.
        PropertyDescription[] result = new PropertyDescription[ myProperties.size() ];

        int i = 0;
        for( Enumeration keys = myProperties.keys(); keys.hasMoreElements(); )
        {
            Long key = (Long)keys.nextElement();
            result[i] = myType.getPropertyDescription(key);
            i++;
        }
        return result;
    }




    /*****************************************************************
     * containsProperty
     *
     * returns true if this item contains a property with the
     * requested name or SID
     ****************************************************************/
    public final boolean containsProperty(
        Long argPropertySID)
    {
        // Tests presence only, so a property stored but marked null still yields true.
        throwIfNull( argPropertySID );
        Property p = myProperties.get( argPropertySID );
        return (p != null);
    }


    public final boolean containsProperty(
        String argPropertyName)
    {
        throwIfNull( argPropertyName );
        try
        {
            // An unknown name yields false instead of an exception, because any GeneralException
            // from the name lookup is swallowed.
            Long sid = myType.convertPropertyNameToSID( argPropertyName );
            return containsProperty( sid );
        }
        catch (GeneralException e)
        {
            return false;
        }
    }


    /*****************************************************************
     * isPropertyValueNull
     *
     * Returns true if the (possibly multi-valued) property contains
     * a null value
     ****************************************************************/
    public final boolean isPropertyValueNull(
        Long argPropertySID)
        throws GeneralException
    {
        throwIfNull( argPropertySID );
        // The result is discarded. The call only validates the SID against the type, so an unknown
        // SID throws instead of reporting true.
        myType.getPropertyDescription( argPropertySID );

        Property p = myProperties.get( argPropertySID );
        boolean result = false;
        // An absent property and a null-marked property are both reported as null.
        if( p == null || p.isNull() )
        {
            result = true;
        }

        return result;
    }





    public final boolean isPropertyValueNull(
        String argPropertyName)
        throws GeneralException
    {
        throwIfNull( argPropertyName );
        Long sid = myType.convertPropertyNameToSID( argPropertyName );
        return isPropertyValueNull( sid );
    }


    /*****************************************************************
     * getPropertyValue
     *
     * Get the value of the property with the requested name
     *
     * RETURNS: a Java Object(for a single valued property), or
     * an array of Objects, for a multi-valued property
     *
     * If the property is not present, or has a null value, returns null
     ****************************************************************/
    public final Object getPropertyValue(
        Long argPropertySID)
        	throws GeneralException
    {
        throwIfNull( argPropertySID );
			
        Object  result = null;

        // Fetched before the lookup so that an unknown SID throws GeneralException instead of
        // returning null.
        PropertyDescription pd = myType.getPropertyDescription(argPropertySID);
        

        Property p = myProperties.get( argPropertySID );
        if( p == null )
        {
            return null;
        }

        if( p.isNull() )
        {
            return null;
        }
        

        // A multi-valued value is stored as a ListProperty and returned as an array whose
        // component type is getPropertyClass. For example, a list of 3 elements becomes an array
        // of length 3, filled in list order.
        if( pd.isMultiValued() )
        {
            ListProperty list = (ListProperty)p;
            result = java.lang.reflect.Array.newInstance( pd.getPropertyClass(), list.size() );

            for( int i=0; i<list.size(); i++ )
            {
                Property element = (Property) list.elementAt(i);
                java.lang.reflect.Array.set(result, i, PropertyFactory.propertyToObject(element) );	
            }
            return result;
        }
        else
        {
            result = PropertyFactory.propertyToObject(p);
        }

        return result;
		
    }
	
    /**
     * Uses the given description instead of looking one up, so the SID is not validated against
     * this item's type. Otherwise it converts exactly like the SID variant.
     */
    public Object getPropertyValue(
        PropertyDescription propertyDescription)
    	throws GeneralException
    {
        throwIfNull( propertyDescription );

        Object  result = null;        

        Property p = myProperties.get(propertyDescription.getSID() );
        if( p == null )
        {
            return null;
        }

        if( p.isNull() )
        {
            return null;
        }
        

        if( propertyDescription.isMultiValued() )
        {
            ListProperty list = (ListProperty)p;
            result = java.lang.reflect.Array.newInstance( propertyDescription.getPropertyClass(), list.size() );

            for( int i=0; i<list.size(); i++ )
            {
                Property element = (Property) list.elementAt(i);
                java.lang.reflect.Array.set(result, i, PropertyFactory.propertyToObject(element) );	
            }
            return result;
        }
        else
        {
            result = PropertyFactory.propertyToObject(p);
        }

        return result;
		
    }





    public final Object getPropertyValue(
        String argPropertyName)
        throws GeneralException
    {
        throwIfNull( argPropertyName );
        // Converting an unknown name throws GeneralException before any value is read.
        Long sid = myType.convertPropertyNameToSID( argPropertyName );
        return getPropertyValue( sid );
    }

    /**
     * Same absent-or-null test as isPropertyValueNull, but without validating against the type.
     */
    private final boolean isNullProperty(
        Property p )
    {
        boolean bReturn = false;
        if( p == null )
        {
            bReturn = true;
        }
        else if( p.isNull() )
        {
            bReturn = true;
        }
        return bReturn;
    }

    /**
     * Converts each list element, in order, into a Vector with capacity equal to the list size.
     */
    private final Vector makeVectorFromListProperty(
        Property p )
        throws NoSuchTypeException
    {
        ListProperty lp = (ListProperty)p;
        Assert.checkObject(lp, "Property to make vector is not a list property" );
        Vector vReturn = new Vector( lp.size() );
        for( int i=0; i<lp.size(); i++ )
        {
            Property element = (Property) lp.elementAt(i);
            Object o = PropertyFactory.propertyToObject( element );
            vReturn.add( o );
        }
        return vReturn;
    }

    public final Collection getPropertyValueCollection(
        Long argPropertySID )
        throws GeneralException
    {
        throwIfNull( argPropertySID );

        // Never returns null. The collection is empty for an absent or null property, holds one
        // element for a single-valued property, and holds all elements for a multi-valued one. For
        // example, a multi-valued list of 2 gives a Vector of 2.
        Vector vReturn = new Vector();
        PropertyDescription pd = myType.getPropertyDescription(argPropertySID);
        Property p = myProperties.get(argPropertySID);

        if( ! isNullProperty( p ) )
        {
            if( pd.isMultiValued() )
            {
                vReturn = makeVectorFromListProperty( p );
            }
            else	// if single valued
            {
                Object o = PropertyFactory.propertyToObject( p );
                vReturn.add( o );
            }
        }
        return vReturn;
    }

    public final Collection getPropertyValueCollection(
        String argPropertyName )
        throws GeneralException
    {
        throwIfNull( argPropertyName );
        Long sid = myType.convertPropertyNameToSID( argPropertyName );
        return getPropertyValueCollection( sid );
    }

    /*****************************************************************
     * setPropertyValueNull
     *
     * set the value of the property with the requested name to null
     ****************************************************************/
    public void setPropertyValueNull(
        Long argPropertySID)
        throws GeneralException
    {
        throwIfNull( argPropertySID );
        PropertyDescription pd = myType.getPropertyDescription( argPropertySID );
        Property currentProp = myProperties.get( argPropertySID );
        // Writes only when the property is absent or not already null, so repeating the call adds
        // no new delta entry.
        if( currentProp == null || !currentProp.isNull() )
        {
            try
            {
                Property p = null;
                if( pd.isMultiValued() )
                {
                    // A null multi-valued value is an empty ListProperty marked null. A
                    // single-valued one is a factory-made property of the described type.
                    p = new ListProperty();
                }
                else
                {
                    p = PropertyFactory.createProperty( pd );
                }

                p.setNull();
                setValue( argPropertySID, p );
            }
            catch (Exception e)
            {
                // Any failure, checked or unchecked, is rethrown as a GeneralException that
                // carries the original message.
                throwSetException( pd, null, e );
            }
        }
    }


    public final void setPropertyValueNull(
        String argPropertyName)
        throws GeneralException
    {
        throwIfNull( argPropertyName );
        Long sid = myType.convertPropertyNameToSID( argPropertyName );
        setPropertyValueNull( sid );
    }

    /**
     * Only arrays and Collections are accepted. Anything else makes throwSetException throw, so
     * null is never returned from the last branch.
     */
    private final Property makeMultiValuedPropertyValue(
        PropertyDescription pd,
        Object arg)
        throws GeneralException
    {
        Property p = null;

        if( arg.getClass().isArray() )
        {
            p = PropertyFactory.createListPropertyFromArray( arg, pd );
        }
        else if( arg instanceof Collection )
        {
            p = PropertyFactory.createListPropertyFromCollection( arg, pd );
        }
        else
        {
            throwSetException( pd, arg, null );
        }

        return p;
    }

    /**
     * A collection can stand in for a single value. More than one element throws, exactly one is
     * converted, and an empty collection returns null, which setPropertyValue treats as
     * set-to-null.
     */
    private final Property makeSingleValuedPropertyFromCollection(
        Object arg,
        PropertyDescription pd
        )
        throws GeneralException
    {
        Property p = null;
        Collection c = (Collection)arg;
        if( c.size() > 1 )
        {
            throwSetException( pd, arg, null );
        }
        else if( c.size() == 1 )
        {
            Iterator it = c.iterator();
            Object o = it.next();
            p = PropertyFactory.createProperty( o, pd );
        }
        return p;
    }

    private final Property makeSingleValuedPropertyValue(
        PropertyDescription pd,
        Object arg)
        throws GeneralException
    {
        Property p = null;
        if( arg.getClass().isArray() )
        {
            // An array is never accepted for a single-valued property.
            throwSetException( pd, arg, null );
        }
        else if( arg instanceof Collection )
        {
            p = makeSingleValuedPropertyFromCollection( arg, pd );
        }
        else
        {
            p = PropertyFactory.createProperty( arg, pd );
        }

        return p;
    }

    private final Property makePropertyValue(
        PropertyDescription pd,
        Object arg)
        throws GeneralException
    {
        Property p = null;		
			
        // A null argument yields a null Property, which the caller treats as a request to set the
        // value to null.
        if(	 arg != null )
        {
            if( pd.isMultiValued() )
            {
                p = makeMultiValuedPropertyValue(pd,arg);
            }
            else
            {
                p = makeSingleValuedPropertyValue(pd,arg);
            }
        }
        return p;
    }

    /**
     * The same Property object goes into both maps. The delta map keeps only the latest write per
     * SID.
     */
    protected final void setValue(
        Long argPropertySID,
        Property p)
        throws GeneralException
    {
        myProperties.put( argPropertySID, p );
        myDeltaProperties.put( argPropertySID, p );
    }

    /**
     * Marks a property as changed without altering it by copying whatever the holder currently
     * returns into the delta map.
     */
    protected final void touchProperty(
        Long propertySID )
        throws GeneralException
    {
        Property p = myProperties.get( propertySID );
        myDeltaProperties.put( propertySID, p );
    }

    /*****************************************************************
     * setPropertyValue
     *
     * set the value of the property with the requested SID
     ****************************************************************/
    public void setPropertyValue(
        Long argPropertySID,
        Object arg)
        throws
            GeneralException,
            IllegalArgumentException
    {
        throwIfNull( argPropertySID );
        PropertyDescription pd = myType.getPropertyDescription( argPropertySID );
        // A value of the wrong shape, such as an array for a single-valued property, throws
        // GeneralException here.
        Property p = makePropertyValue( pd, arg );

        if( p == null )
        {
            setPropertyValueNull( argPropertySID );
        }
        else
        {
            // only processed if p is not null
            Property currentProp = myProperties.get( argPropertySID );
            // An equal value skips the write, so the delta map stays untouched. This depends on
            // Property.equals.
            if( currentProp == null || !currentProp.equals(p) )
            {
                setValue( argPropertySID, p );
            }
        }

    }

    public final void setPropertyValue(
        String argPropertyName,
        Object arg)
        throws
                GeneralException,
                IllegalArgumentException
    {
        throwIfNull( argPropertyName );
        Long sid = myType.convertPropertyNameToSID( argPropertyName );
        setPropertyValue( sid, arg );
    }



    /*****************************************************************
     * getTypeDescription
     *
     * Get the type description of this Item
     ****************************************************************/
    public final TypeDescription getTypeDescription()
    {
        return myType;
    }

    /**
     * Renders through the PrintWriter variant, so the text includes the delta section and one line
     * per property.
     */
    public final String toString()
    {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter( writer );
        printProperties( printWriter );
        printWriter.flush();
        return writer.toString();
    }


    public final void printProperties(
            PrintStream ps
    )
    {
        // The flush is needed for the buffered text to reach the stream. The writer is not closed,
        // so ps stays open.
        PrintWriter printWriter = new PrintWriter(ps);
        printProperties( printWriter );
        printWriter.flush();
    }

    /**
     * Writes to CmsLog.info, and lookup failures to CmsLog.err, instead of to a caller-supplied
     * writer.
     */
    public final void printProperties()
    {
        Enumeration keys = myProperties.keys();
        while( keys.hasMoreElements() )
        {
            Long key = (Long) keys.nextElement();
            try
            {
                PropertyDescription pd = myType.getPropertyDescription( key );
                printOneProperty( pd );
            }
            catch( GeneralException e )
            {
                CmsLog.err.println( "Error: Property " + key );
            }
        }

        // The header appears only when there are delta entries. The values printed for them come
        // from getPropertyValue, so they are the current holder values.
        keys = myDeltaProperties.keys();
        if( keys.hasMoreElements() )
        {
            CmsLog.info.println( "Delta Properties" );
        }
        while( keys.hasMoreElements() )
        {
            Long key = (Long) keys.nextElement();
            try
            {
                PropertyDescription pd = myType.getPropertyDescription( key );
                printOneProperty( pd );
            }
            catch( GeneralException e )
            {
                CmsLog.err.println( "Error: Property " + key );
            }
        }
    }





    public final void printProperties(
            PrintWriter out
    )
    {
        Enumeration keys = myProperties.keys();
        while( keys.hasMoreElements() )
        {
            Long key = (Long) keys.nextElement();
            try
            {
                PropertyDescription pd = myType.getPropertyDescription( key );
                printOneProperty( out, pd );
            }
            catch( GeneralException e )
            {
                // A failed lookup prints a marker instead of aborting the listing. The println
                // after it ends each entry's line either way.
                out.print( "Error: Property " + key );
            }
            out.println();
        }

        keys = myDeltaProperties.keys();
        if( keys.hasMoreElements() )
        {
            out.println( "Delta Properties" );
        }
        while( keys.hasMoreElements() )
        {
            Long key = (Long) keys.nextElement();
            try
            {
                PropertyDescription pd = myType.getPropertyDescription( key );
                printOneProperty( out, pd );
            }
            catch( GeneralException e )
            {
                out.print( "Error: Property " + key );
            }
            out.println();
        }
    }

	
    private final void printOneProperty(
            PropertyDescription argPropertyDescription)
            throws GeneralException
    {
        Long key = argPropertyDescription.getSID();
        Object value = getPropertyValue( key );
			
        String out  = argPropertyDescription.getName() + " (" + key + ") = ";
			
        if( value == null )
        {
            out = out  + " null";
            CmsLog.info.println( out );
        }
        else if( value.getClass().isArray() )
        {
            CmsLog.info.println( out );
            for( int i=0; i<java.lang.reflect.Array.getLength(value); i++ )
            {
                // Each array element goes on its own log line with a trailing comma.
                CmsLog.info.println( String.valueOf( java.lang.reflect.Array.get(value,i) ) + ", " );
            }
        }
        else
        {
            CmsLog.info.println( out + value.toString() );
        }
			
    }

    private final void printOneProperty(
            PrintWriter out,
            PropertyDescription argPropertyDescription)
            throws GeneralException
    {
        Long key = argPropertyDescription.getSID();
        Object value = getPropertyValue( key );

        out.print( argPropertyDescription.getName() + " (" + key + ") = " );

        if( value == null )
        {
            out.print( "null");
            return;
        }
        else if( value.getClass().isArray() )
        {
            // Array elements are joined with commas and no trailing separator. For example, three
            // elements a, b and c print as "a,b,c".
            for( int i=0; i<java.lang.reflect.Array.getLength(value); i++ )
            {
                if( i != 0 )
                {
                    out.print( "," );
                }
                out.print( (java.lang.reflect.Array.get(value,i)));
            }
            return;
        }

        out.print( value );
    }


    /**
     * The library context is read from and written to the type description, not the item.
     */
    public final LibraryContext getContext()
    {
        return myType.getLibraryContext();
    }

	
    public final void setContext(
            LibraryContext lc)
    {
        myType.setLibraryContext(lc);
    }

    /**
     * Clears change tracking. hasDelta stays false until the next setValue or touchProperty.
     */
    public void resetDeltaProperties()
    {
        myDeltaProperties.clear();
    }

    public boolean hasDelta()
    {
        return( myDeltaProperties.size() > 0 );
    }


    final CiString getLibraryName()
    {
        return myType.getLibraryContext().getLibraryName();
    }


    /**
     * Returns the live holder, so changes made through it bypass the delta map.
     */
    public final PropertyHolder getProperties()
    {
        return myProperties;
    }

    /**
     * Replaces the holder without touching the delta map, so the new values are not recorded as
     * changes.
     */
    public final void setProperties(
            MapProperty properties )
    {
        PropertyHolderImpl holderImpl = new PropertyHolderImpl( properties );
        myProperties = holderImpl;
    }

    final MapProperty getDeltaProperties()
    {
        return myDeltaProperties;
    }

    /*******************************************************************
     * throwIfNull
     * throw a NullPointerException if the required argument is null
     *******************************************************************/
    final void throwIfNull(
            Object arg)
    {
        if( arg == null )
        {
            throw new NullPointerException( "Required parameter is null" );
        }
    }

    private final void throwSetException(
            PropertyDescription argPd,
            Object arg,
            Exception e )
            throws GeneralException
    {
        // Stays null if the class lookup fails, and the message then reads "Expected null". A
        // multi-valued property gets a "[]" suffix, for example "java.lang.String[]".
        String expectedClassName = null;
        try
        {
            expectedClassName = argPd.getPropertyClass().getName();
            if( argPd.isMultiValued() )
            {
                expectedClassName = expectedClassName + "[]";
            }
        }
        catch( GeneralException j )
        {
            //++ quietly ignore an exception trying to get the name of the property class
        }

        StringWriter writer = new StringWriter();
        PrintWriter out = new PrintWriter(writer);
        out.print( "Unable to set property ");
        out.print( argPd.getName() );
        out.print( " (SID " );
        out.print( argPd.getSID() );
        out.println( ") " );

        if( arg == null )
        {
            out.println( "Argument was null ");
        }
        else
        {
            out.print("Argument class was ");
            out.println( arg.getClass().getName() );
        }
        out.print( "Expected " );
        out.println( expectedClassName );
        if (e != null)
        {
            out.println(e.getMessage());
        }

        // This method always throws, with the cause's stack attached when one is given.
        GeneralException generalException = new GeneralException( writer.toString() );

        if( e != null )
        {
            generalException.setStackTrace(e);
        }

        throw generalException;
    }

    /**
     * Validity is decided entirely by the type description.
     */
    public final boolean isValid()
            throws GeneralException
    {
        boolean isValid = myType.isValid();

        return isValid;
    }

    /**
     * the TypeDescription, which allows for inspection/modification
     * of properties in this Item
     */
    protected TypeDescriptionImpl myType;

    /**
     * Current values, keyed by property SID.
     */
    protected PropertyHolder myProperties;

    /**
     * SIDs written or touched since construction or the last reset, each mapped to the Property
     * last stored.
     */
    protected MapProperty myDeltaProperties;
}
