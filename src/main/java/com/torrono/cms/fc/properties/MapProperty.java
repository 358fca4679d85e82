package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.text.JavaNameFormats;
import com.torrono.cms.fc.util.EnumerationAndIterator;
import com.torrono.cms.fc.util.StringIndenter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 *  Class which is the base class for all Map based composite properties
 *
 */
public class MapProperty extends Property 
{
    /** 
     * A map of things keyed by a Long.
     */
    private final Map m_data = new HashMap(); // map of data keyed by arbitrary id

    /**
     * A new map starts empty; whether it counts as null is left to Property's default state.
     */
    public MapProperty()   
    {
        // do nothing default constructor
    }

    /**
     *  Reset the contents of this MapProperty to its default state
     */
    public void        
    resetData()
    {
        // Only the entries are removed. The null flag is not changed here.
        clear();
    }
 
    /**
     * Constructor with data
     * @param mapProp_ - is a MapProperty to be copied
     */
    public
    MapProperty( MapProperty mapProp_ )
    {
        // A null source gives a null property with no entries. Otherwise both the null flag and
        // the entries come from the source.
        if ( mapProp_ != null )
        {   
            setNull( mapProp_.isNull() );        
            // Each entry is stored as the result of its copy(), not as the source's own instance.
            copyAPropertyMap( mapProp_.m_data );        
        }
        else
        {
            setNull( true );        
        }
    }

    /**
     * Constructor with data
     * @param mData_ - a Map of properties to be copied and managed by this object 
     */
    public
    MapProperty( Map mData_ )
    {
        // Any non-null map, even an empty one, gives a property that is not null.
        if ( mData_ != null )
        {   
            setNull( false );
            copyAPropertyMap( mData_ );
        }
        else
        {
            setNull( true );        
        }
    }
 
    /**
     * Allows users to find the property fields
     * inside this object.
     */
    public Field[] 
    getPropertyFields( Class c_ )
    {
        // Only fields declared on c_ itself are collected. Inherited fields are gathered by the
        // caller walking up the superclasses.
        Vector fields = new Vector();

        Field []flds = c_.getDeclaredFields();
        for( int i = 0; i < flds.length; i++ )
        {
            if ( Property.class.isAssignableFrom( flds[ i ].getType() ) )
            {
                fields.addElement( flds[ i ] );
            }
        }
        // Returns null rather than an empty array when there are no Property fields, so callers
        // must check for null.
        if ( fields.size() <= 0 )
        {
            return null;
        }
        Field[] returnArray = new Field[ fields.size() ];
        for( int i = 0; i < fields.size(); i++ )
        {
            returnArray[ i ] = (Field)fields.elementAt( i );
        }
        return returnArray;
    }

    /**
     * Get the type of the property
     */
    public int        
    getPropertyType()
    {
        return PropertyTypes.MapPropertyType;
    }

    /**
     * Default copy method, simply calls merge()
     *
     */
    public void        
    copy(Property prop_)
    {
        merge(prop_);
    }

    /**
     * This method is to allow an additive copy of values which will leave existing values 
     * untouched and add any new values, or copy over existing objects with new matching ones
     * This is the method called from copy( Property )
     */
    public void                
    merge( Property prop_ )
    {
        if ( false == ( prop_ instanceof MapProperty ) || false == Property.isValidPropertyType( prop_.getPropertyType() ) )
        {
            throw new IllegalArgumentException( "copy() argument must be a valid MapProperty:" + ( prop_ == null ? null : prop_.getClass().getName() )  );
        }

        // The base Property state is copied first, then the entries are merged. Keys held only by
        // this map are kept.
        super.copy( prop_ );

        mergeAPropertyMap( ( (MapProperty)prop_ ).m_data );
    }// merge

 
    ////////////////////////////////////////////////////////
    //   A sampling of APIs on the managed Map
    ////////////////////////////////////////////////////////
    /**
     * Get the bare Map which this class maintains internally
     */
    public Map 
    getData() 
    {
        // This is the live map. Changes made through it skip the key and value checks and the
        // clearNull() done by insert() and put().
        return m_data;
    }

    /**
     *  Return an enumeration of all elements 
     */
    public Enumeration        
    elements() 
    {
        // These views are backed by the HashMap, so their order is unspecified and changing the
        // map while iterating fails fast.
        return new EnumerationAndIterator( m_data.values().iterator() );
    }
    
    /**
     *  Return an iterator of all elements 
     */
    public Iterator        
    iterator() 
    {
        return m_data.values().iterator();
    }
    
    /**
     * Returns an enumeration of all keys which point to elements
     *
     * @see #elements
     */
    public Enumeration 
    keys() 
    {
        return new EnumerationAndIterator( m_data.keySet().iterator() );
    }

    /**
     * Tests if this map maps no keys to value. 
     */
    public boolean 
    isEmpty()  
    {
        return m_data.isEmpty();
    }

    /**
     * Returns the number of keys in this map.
     */
    public int        
    size()
    {
        return m_data.size(); 
    }

    /**
     * Returns if the given property instance is contained by this object.
     * This compares references, not values.
     */
    public boolean        
    contains(Property prop_)
    {
        // This is a linear scan that compares references, so an equal but distinct instance is not
        // found.
        for (Iterator it = iterator(); it.hasNext(); ) 
        {
            if ( it.next() == prop_ )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns if the key is contained in this object 
     */
    public boolean        
    containsKey( Long key_)
    {
        return m_data.containsKey( key_ );
    }

    /**
     * Returns the property stored under the key, or null if there is none
     */
    public Property 
    get( Long key_ )
    {
        return (Property)m_data.get( key_ );
    }

    /**
     * Returns a property with the given key if it exists.
     * @param sid_ the id of the property being sought, the map is keyed by this id
     */
    public Property 
    find(long sid_)
    {
        // Boxes the key so that lookups match the Long keys stored by insert() and put().
        return find( new Long( sid_ ) );
    }
 
    /**
     * Returns a property with the given key if it exists.
     * @param sid_ the id of the property being sought, the map is keyed by this id
     */
    public final Property 
    find( Long sid_ )
    {
        return get( sid_ );
    }

    public boolean
    equals( Object mprop_ )
    {
        // Two null MapProperties of the same class are equal whatever entries they hold. If only
        // one is null, their contents are compared.
        if ( mprop_ == this )       // same instance
        {
            return true;
        }
        if ( mprop_ == null || mprop_.getClass() != getClass() )
        {
            return false;           // if it isn't the same class, then it is not equal to us
        }
        if ( ( (MapProperty)mprop_ ).isNull() && isNull() )
        {
            return true;            // both are null
        }
        else if ( ( (MapProperty)mprop_ ).size() != size() )
        {
            return false;           // different sizes
        }
        
        for ( Enumeration keys = ( (MapProperty)mprop_ ).keys(); keys.hasMoreElements(); )
        {
            Object objkey = keys.nextElement();
            // Values are compared with this map's value's equals() for each key of the other map.
            if ( !m_data.containsKey( objkey ) || !m_data.get( objkey ).equals( ( (MapProperty)mprop_ ).m_data.get( objkey ) ) )
            {
                return false;               // elements are different
            }
        }
        return true;
    }
    
    /**
     *  This adds a value indexed by a long int as a Long.
     *  It permits unambiguous use of basic types (long)
     *  rather than objects (Long).
     */
    public void         
    insert( long key_, Property prop_ )
    {
        // The null-property check happens before clearNull(). The overload it calls repeats both
        // steps.
        Assert.pre( prop_ != null, "null property" );
        
        clearNull();

        insert(new Long( key_ ), prop_ );
    }
    
    /**
     * Adds a value indexed by the given key to the object. 
     * A key may only be inserted once.
     *
     * @param key_ the key to add 
     * @param prop_ the Property to add
     */
    public void         
    insert( Long key_, Property prop_ )
    {
        Assert.pre( key_ != null, "null key" );
        Assert.pre( prop_ != null, "null property" );
        
        clearNull();

        // put() is used here so that a duplicate can be detected with a single lookup.
        Property prevValue = (Property)m_data.put( key_, prop_ );

        if ( prevValue != null ) 
        {       
            // A duplicate key restores the earlier value first, so the map ends up unchanged.
            m_data.put( key_, prevValue );  // restore the previous value
            // The key is present at this point, so this condition is false and the precondition
            // reports the duplicate. The null flag has already been cleared above.
            Assert.pre( !m_data.containsKey( key_ ), 
                 "Can't insert() a key more than once onto a MapProperty" +
                 " key=" + key_ );
        }
    }// insert()
   
    /**
     *  This adds a value indexed by a long int as a Long.
     *  It permits unambiguous use of basic types (long)
     */
    public void         
    put( long key_, Property prop_ )
    {
        put( new Long( key_ ), prop_ );
    }

    /**
     * Adds a value indexed by the given key to the object. 
     * If the key is already in use, the new value is copied into the existing one.
     *
     * @param key_ the key to add 
     * @param prop_ the Property to add
     */
    public void         
    put( Long key_, Property prop_ )
    {
        Assert.pre( key_ != null, "null key" );
        Assert.pre( prop_ != null, "null property" );
        
        clearNull();

        // When the key already exists, the instance that was already stored is put back and
        // updated in place. Holders of the old reference see the new value, and prop_ itself is
        // not stored.
        Property curProp = (Property)m_data.put( key_, prop_ );

        if ( curProp != null ) 
        {       
            m_data.put( key_, curProp );  // keep the existing instance
            curProp.copy( prop_ );
        }
    }// put()
 
    /**
     * Removes a property from the map 
     *
     * @param key_ the key to remove the property for.
     */
    public void        
    remove( Long key_ )
    {       
        // Removing the last entry does not mark the property null.
        m_data.remove( key_ );
    }

    /**
     * Clears the map. 
     */
    public void        
    clear()
    {
        m_data.clear();
    }

    //////////////////////////////////////////////////////////////////////////
    // PERSISTENCE METHODS
    //////////////////////////////////////////////////////////////////////////

    /**
     * Write this object out to a DataOutputStream. Not used by remote method calls.
     *   
     * This method sends the keys and properties to the stream.
     * Warning: The access to the map is not synchronized.  Make sure that
     *          no other threads are modifying it when you call this method.
     *
     * @param dos_ output stream to write the object to
     * @exception IOException stream write exception
     */            
    public void
    writeObject( DataOutputStream dos_ ) throws IOException 
    {
        // The stream layout is: base state, an int count, then for each entry a long key followed
        // by writeProperty's output. readObject reads the same layout.
        super.writeObject( dos_ );
 
        // now, write the size of the map
        int mapSize = 0;
        mapSize = m_data.size();
        dos_.writeInt( mapSize );

        Property property;
        Set entries = m_data.entrySet();
        Iterator iter = entries.iterator();
        Map.Entry entry;
        Long key = null;
        // Entries are written in HashMap order, so readers must not depend on their order.
        for( ; iter.hasNext(); )
        {
            entry = ( Map.Entry )iter.next();
            key = (Long)entry.getKey();           // write the key

            property = (Property)entry.getValue();// Write the Property
            dos_.writeLong( key );
            writeProperty( property, dos_ );
        }
    }
    
    /**
     * Read object from ObjectInput stream and fill our attributes with it.
     * Put the Properties into the map.  
     * Warning: no other threads are allowed to modify the Map at the same
     * time this method is being called for this object.
     * @param dis_ DataInputStream to read from
     * @exception IOException stream read exception
     */
    public void    
    readObject( DataInputStream dis_ ) throws IOException 
    {
        // Entries that are already present and absent from the stream are kept. The map is not
        // cleared first.
        super.readObject( dis_ );
        Long kval;    // key must be a Long for a maps
        Property prop;
        // A count of zero or less reads no entries.
        int sz = dis_.readInt();        

        // now do the rest of the objects
        for( ; sz > 0; sz-- )
        {
            kval = new Long( dis_.readLong() ); // Read the key
            
            int propertyType = dis_.readInt();
            
            // see if we already have one of these
            Property match;
            // An existing entry with the same type code is read in place. A missing entry or a
            // type mismatch gets a fresh instance created from the type code.
            if ( (match = (Property)m_data.get( kval ) ) == null || // no match,
                 propertyType != match.getPropertyType() )   // or type mismatch  
            {
                // create & read a new one
                prop = Property.createProperty( propertyType );
                prop.readObject( dis_ );
                m_data.put( kval, prop );    // Add the pair to the map
            }
            // otherwise read it into the existing one
            else
            {
                match.readObject( dis_ );
            }
        }// for
    }// readObject

    /**
     * This method is implemented by sub-classes. Called for MapProperty which doesn't have data
     */
    public void
    oldDiagnostic( PrintStream stream_ )
    {
        throw new RuntimeException( "The oldDiagnostic method " +
            "is not implemented by this class " + getClass().getName() );
    }

    public void
    diagnostic( PrintStream stream_ )
    {
        stream_.println( toDiagnosticString( getClass() ) );
    }

    /**
     * The class must have a public static getPropertyValue(Object, Field), since it is invoked
     * with a null target.
     */
    private Method 
    getPropertyValueMethod( Class c_ ) throws NoSuchMethodException, 
                                              SecurityException
    { 
        Class[] argTypes = new Class[ 2 ];
        try
        {
            argTypes[ 0 ] = Object.class;
            argTypes[ 1 ] = Field.class;
        }
        catch( Exception e )
        {

throw new RuntimeException( "You need to implement the getPropertyValue method\n" +
                            "It should look like the following:\n\n" +
                            "/**\n" +
                            " * This method will return the value of a property field.\n" +
                            "*/\npublic static String\n" + 
                            "getPropertyValue( Object o_, java.lang.reflect.Field f_ )\n" +
                            "throws IllegalAccessException\n" +
                            "{\n\treturn toString( (Property) f_.get( o_ ) );\n}\n\n" +
                            e.getMessage() ); 
        }
        Method method = c_.getMethod( "getPropertyValue", argTypes );
        return method;
    } 

    public String 
    toDiagnosticString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append( "\n" );
        String header = "Class " + getClass().getName() + " Diagnostic Report";
        buf.append( header + "\n" );
        for( int i = 0; i < header.length(); i++ )
        {
            buf.append( "-" );
        }
        buf.append( "\n" );
        buf.append(  toDiagnosticString( getClass() ) );
        buf.append( "\n\n");
        return buf.toString();
    }


    private String
    toDiagnosticString( Class class_ )
    {
        Assert.isNotNull( class_, "class_ is null" );

        String currentPropertyValue = null;
        StringBuffer buf = new StringBuffer();
    
        Method getPropertyValueMethod = null;
        Object[] args = new Object[ 2 ];
        args[ 0 ] = this;

        // The recursion stops at Property by name, so the output lists fields from the topmost
        // class down to the actual class.
        if( ! class_.getName().equals( "com.torrono.cms.fc.properties.Property" ) )
        {
            buf.append( toDiagnosticString( class_.getSuperclass() ) );

            Field[] fields = getPropertyFields( class_ );
            if ( fields == null )
            {
                // A class with no Property fields returns an empty string. Any text already built
                // for its superclasses is dropped.
                return "";
            } 
    
            try 
            { 
                getPropertyValueMethod = getPropertyValueMethod( class_ );
            }
            catch( NoSuchMethodException e )
            {
            throw new RuntimeException( e.getMessage() ); 
            }

            for( int i = 0; i < fields.length; i++ ) 
            {        
                args[ 1 ] = fields[ i ];
                try 
                {
                    currentPropertyValue = (String)getPropertyValueMethod.invoke( null, args );
                } 
                catch( IllegalAccessException e ) 
                {
                    throw new RuntimeException( e.getMessage() );
                }
                catch( InvocationTargetException e2 )
                {
                    // The wrapped exception is logged because it carries the real cause of the
                    // failure.
                    CmsLog.err.printException( e2.getTargetException() );
                    throw new RuntimeException( e2.getMessage() );
                }
    
                buf.append( JavaNameFormats.removePackageName( fields[ i ].toString() ) + " = " +
                            currentPropertyValue + "\n" );
            }
            return buf.toString();
        }
        else
        {
            return buf.toString();
        }
    }
 
    /**
     * Converts this to a string for logging
     */
    public String 
    toLogString() 
    {
        StringBuffer buf = new StringBuffer();

        buf.append( "Class " );
        buf.append( getClass().getName() );

        if( size() != 0 )
        {
            buf.append( CmsLog.lineSeparator );
            Map.Entry me;
            for( Iterator it = m_data.entrySet().iterator(); it.hasNext(); )
            {
                me = (Map.Entry)it.next();
                Long key = (Long)me.getKey();
                Property value = (Property)me.getValue();

                buf.append( "    id=" );
                buf.append( key.toString() );
                buf.append( ", value=" );
                buf.append( value.toLogString() );
                buf.append( CmsLog.lineSeparator );
            }
        }
        else
        {
            buf.append( " is empty" );
            buf.append( CmsLog.lineSeparator );
        }
                        
        // Each entry line already starts with four spaces, so after indenting entries sit eight
        // spaces in and the class line sits four. For example, key 7 becomes "        id=7,
        // value=...".
        return StringIndenter.indentSpaces( buf.toString(), 4 );
    }

    /**
     * A private convenience routine which merges a map of Property objects into this one.
     */
    private void
    mergeAPropertyMap( Map vs )
    {
        for ( Iterator en = vs.keySet().iterator(); en.hasNext(); ) 
        {
            Object key = en.next();
            Property newProp = (Property)vs.get( key );
            Property currProp;
     		// If the key exists with the same type code, the new value is copied into the current
     		// instance. Otherwise the current entry is replaced with newProp.copy().
     		if ( ( ( currProp = (Property)m_data.get( key ) ) != null ) &&
                  currProp.getPropertyType() == newProp.getPropertyType()  ) // we already have a value
            {            
                currProp.copy( newProp );
            }
            else
            {
                m_data.put( key, newProp.copy() );
            }
        }
     }// mergeAPropertyMap    

    private void
    copyAPropertyMap( Map vs )
    {
        // Clearing first makes this a replace: keys missing from vs do not survive.
        m_data.clear();
        mergeAPropertyMap( vs );
     }// copyAPropertyMap
}
