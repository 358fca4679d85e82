package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.crypt.CipherKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Property holding a CipherKey. Unlike the other property classes, this class is not final.
 */
public
class CipherKeyProperty
   extends Property
{
   private static
   final
   CipherKey
   DEFAULT_CIPHER_KEY_VALUE =
       new CipherKey();


   private
   CipherKey m_data =
      DEFAULT_CIPHER_KEY_VALUE;


//=========================================================
// Public Constructors
//=========================================================

   /**
    * Public Constructor.
    * The property value is set to the default value.
    */
    public
    CipherKeyProperty()
    {
        // Empty constructor
    }


   /**
    * Public Constructor.
    * Takes in the property data of type CipherKeyProperty
    * as a parameter and sets this property's value equal
    * to it.
    *
    * @param ckey_ CipherKeyProperty data with which this
    * property should be initialized
    */
    public
    CipherKeyProperty(CipherKeyProperty ckey_)
    {
        // A null argument leaves this property NULL.
        setCipherKeyProperty(ckey_);
    }


    public
    CipherKeyProperty(CipherKey ckey_)
    {
        setCipherKey(ckey_, false);
    }


//-------------------------------------------------------------------------
//  A B S T R A C T   O V E R R I D E S
//-------------------------------------------------------------------------
    /**
    * Returns the type of this property.
    *
    * @return int representing this property's type.
    */
    public
    int
    getPropertyType()
    {
        return  CipherKeyPropertyType;
    }


    public
    void
    copy(Property prop_)
    {
        if (prop_ == null || !(prop_ instanceof CipherKeyProperty) ||
                !Property.isValidPropertyType(prop_.getPropertyType()))
            throw new IllegalArgumentException("copy() argument " +
                                               "must be a valid " +
                                               "CipherKeyProperty");
        super.copy(prop_);
        setCipherKeyProperty((CipherKeyProperty)prop_);
    }


//=========================================================
// get methods
//=========================================================

   /**
    * Returns the data of this property.
    *
    * @return CipherKey representing the value of this property.
    */
    public
    CipherKey
    getData()
    {
        return getCipherKey();
    }

//=========================================================
// set methods
//=========================================================

    /**
    * Takes in the data value for this property.
    * It internally calls the setCipherKey function.
    *
    * @param cKey_ new data for this property
    */
    public
    void
    setData(CipherKey cKey_)
    {
        setCipherKey(cKey_);
    }

   /**
    * Sets the value of the CipherKey.
    * Clears the NULL flag.
    *
    * @param cKey_ CipherKey to be set to Property
    */
    public
    void
    setCipherKey(CipherKey cKey_)
    {
        setNull(false);
        m_data = cKey_;
    }

   /**
    * Returns the data contained in the Property.
    *
    * @return CipherKey representing the value of this property
    */
    public
    CipherKey
    getCipherKey(){
        return m_data;
    }

   /**
    * Compares this object with another for equality. Returns true
    * if the objects are the same, or have the same values. In
    * particular, it returns true for this object being compared with
    * itself and returns false if the object passed in for comparison
    * is null.
    *
    * @param o Object to compare with
    * @return true if the objects are the same or have the same values.
    */
    public
    boolean
    equals(Object o)
    {
        if (o == this) { return true; }

        // Requires the exact class, so subclass instances never compare equal to a
        // CipherKeyProperty.
        if (o == null || o.getClass() != CipherKeyProperty.class)
            return false;

        CipherKeyProperty cipher =(CipherKeyProperty)o;

        // Two NULL properties are equal whatever keys they hold.
        if (cipher.isNull() != isNull())
            return false;

        /* If the NULL flags for both objects were set to NULL then the objects are the same.*/
        if (isNull())  return true;

        if (cipher.m_data.equals(m_data))
            return true;

        return false;
    }


    public
    void
    writeObject(DataOutputStream dos_)
        throws IOException
    {
        super.writeObject(dos_);
        // The key bytes are written without a length prefix. CipherKey.readCipherKey must
        // determine from the stream how many bytes to read.
        dos_.write(m_data.getData());
    }


    public
    void
    readObject(DataInputStream dis_)
        throws IOException
    {
        super.readObject(dis_);
        m_data = CipherKey.readCipherKey(dis_);
    }

    /**
     * Restores the shared default key and leaves the NULL flag as it is.
     */
    protected
    void
    resetData(){
        m_data = DEFAULT_CIPHER_KEY_VALUE;
    }

//=========================================================
// I M P L E M E N T A T I O N   P R I V A T E S
//=========================================================

   /**
    * Sets the private member data of this object to the contents
    * of the CipherKeyProperty passed in as argument. If the
    * CipherKeyProperty is null, this property's value is set to
    * the default value and the NULL flag is set to true.
    *
    * @param ckey_ CipherKeyProperty data to with which this
    * property's remaining value should be initialized
    */
    private
    void
    setCipherKeyProperty(CipherKeyProperty ckey_)
    {
        if (ckey_ != null)
            setCipherKey(ckey_.getCipherKey(), ckey_.isNull());
        else
            setNull();
    }

   /**
    * Sets the contents of the Property to the value of the
    * CipherKey passed, or sets the property to NULL when the
    * key is null or the null_ flag is true.
    *
    * @param ckey_ CipherKey to be copied into this one.
    * @param null_ boolean value indicating the NULL flag
    */
    private
    void
    setCipherKey(CipherKey ckey_, boolean null_)
    {
        // A null key makes the property NULL whatever null_ says.
        if (ckey_ == null)
            setNull();
        else
            if (null_)
                setNull();
            else {
                setNull(false);
                setCipherKey(ckey_);
            }
    }
}
