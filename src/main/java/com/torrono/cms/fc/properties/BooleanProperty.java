package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Property class for storing BOOLEAN property data.
 *
 */
public
final
class BooleanProperty
   extends Property
{
   /**
    * Value held while the property is NULL and after resetData().
    */
   private static
   final
   boolean
   DEFAULT_BOOLEAN_VALUE =
      true;


   private
   boolean m_data =
      DEFAULT_BOOLEAN_VALUE;


//=========================================================
// Public Constructors
//=========================================================

   /**
    * Public Constructor.
    * The property value is set to the default value and the
    * NULL flag for this property is set to TRUE.
    *
    */
   public
   BooleanProperty()
   {
      // Empty Constructor
   }


   /**
    * Public Constructor.
    * Takes in the property data of type BooleanProperty
    * as a parameter and sets this property's value equal
    * to it.
    *
    * @param boolean_ boolean data used initialize this property
    */
   public
   BooleanProperty(BooleanProperty boolean_)
   {
      // A null argument leaves this property NULL.
      setBooleanProperty(boolean_);
   }


   /**
    * Public Constructor.
    * Takes in the boolean data passed and sets the
    * property value to it's value. The NULL flag on this
    * property is set to FALSE.
    *
    * @param bData_ default value of the property
    */
   public
   BooleanProperty(boolean bData_)
   {
      setBoolean(bData_, false);
   }


   /**
    * Public Constructor.
    * Takes in the boolean data and the NULL flag and assigns
    * the values to the property.
    *
    * @param propVal_
    *           default value of this property
    * @param null_
    *           NULL flag
    */
   public
   BooleanProperty(boolean propVal_, boolean null_)
   {
      setBoolean(propVal_, null_);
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
      return BooleanPropertyType;
   }


   /**
    * Copies the value into this Property from the Property passed.
    * The property type of the argument is also checked to be sure
    * it is a valid Property. If the contents of the prop_ argument
    * is not a BooleanProperty or the propertyType of the prop_
    * argument is invalid, an IllegalArgumentException is thrown.
    *
    * @param prop_
    *           Property to be copied into this Property.
    */
   public
   void
   copy(Property prop_)
   {
      // This checks that prop_ is a BooleanProperty, as the cast below needs, and that its
      // type code is valid.
      if (prop_ == null ||
          !(prop_ instanceof BooleanProperty) ||
          !Property.isValidPropertyType(prop_.getPropertyType()))
         throw new IllegalArgumentException("copy() argument " +
                                            "must be a valid " +
                                            "BooleanProperty");
      // Base state is copied first. setBooleanProperty then applies prop_'s value and its NULL
      // flag.
      super.copy(prop_);
      setBooleanProperty((BooleanProperty)prop_);
   }


//=========================================================
// get methods
//=========================================================

   /**
    * Returns the data of this property.
    *
    * @return boolean value of this property
    */
   public
   boolean
   getData() {
      return getBoolean();
   }


   /**
    * Returns the boolean data of this property.
    *
    * @return data of this property
    */
    public
    boolean
    getBoolean()
    {
        return m_data;
    }


    /**
     * Returns "null" for a NULL property, otherwise "true" or "false".
     */
    public
    String
    getString() {
        if (isNull()) { return "null"; }

        Boolean b = new Boolean(getBoolean());
        return b.toString();
    }


//=========================================================
// set methods
//=========================================================

    /**
     * Takes in the data value for this property.
     * It internally calls the setBoolean function.
     *
     * @param b_ new data value of this property
     */
    public
    void
    setData(boolean b_)
    {
        setBoolean(b_);
    }


   /**
    * Resets the value of this property to its default value.
    */
   protected
   void
   resetData() {
      // Changes only the value and leaves the NULL flag as it is.
      m_data = DEFAULT_BOOLEAN_VALUE;
   }


   /**
    * Takes in the data value and sets the NULL flag for
    * this prpoerty to false.
    *
    * @param b_ data value to be set for the property
    */
   protected
   void
   protectedSetBoolean(boolean b_)
   {
      m_data = b_;
      setNull(false);
   }


//-------------------------------------------------------------------------
//  B A S E   P R O P E R T Y   O V E R R I D E S
//-------------------------------------------------------------------------

   /**
    * Compares this object with another for equality. Returns true
    * if the objects are the same, or have the same values. In
    * particular, it returns true for this object being compared with
    * itself and returns false if the object passed in for comparison
    * is null.
    *
    * @param o Object to compare with
    * @return true if the objects are the same or have the same values
    */
   public
   boolean
   equals(Object o) {

      if (o == this) { return true; }

      // Requires the exact class, so instances of any other class never compare equal.
      if (o == null ||
          o.getClass() != BooleanProperty.class)
         return false;

      BooleanProperty bVal = (BooleanProperty)o;

      // Two NULL properties are equal whatever values they hold.
      if (bVal.isNull() != isNull()) { return false; }

      // If the NULL flags for both objects were set to NULL then the objects
      // are the same.
      if (isNull()) { return true; }

      if (bVal.m_data == m_data) { return true; }

      return false;
   }


    public
    void
    writeObject(DataOutputStream dos_)
        throws IOException
    {
        super.writeObject(dos_);
        // The value is written even when the property is NULL, so the stream always carries one
        // boolean after the base data. readObject must read it to stay aligned.
        dos_.writeBoolean(m_data);
    }

    public
    void
    readObject(DataInputStream dis_)
        throws IOException
    {
        super.readObject(dis_);
        // isNull() is consulted after super.readObject, so it sees the state that call restored.
        setBoolean(dis_.readBoolean(), isNull());
    }


//=========================================================
// I M P L E M E N T A T I O N   P R I V A T E S
//=========================================================

   /**
    * Returns "T" or "F" for the value of this property.
    */
   public
   String
   stringValueOf() {
      // Ignores the NULL flag and reports the stored value.
      if (getBoolean()) { return "T"; }
      return "F";
   }


   /**
    * Sets the private member data of this object equal to the
    * contents of the BooleanProperty passed in as argument.
    * If the BooleanProperty is null, this property's value is
    * set to the default value, and the NULL flag is set to true.
    *
    * @param boolean_ BooleanProperty to be copied
    */
   private
   void
   setBooleanProperty(BooleanProperty boolean_) {
      if (boolean_ != null)
   setBoolean(boolean_.getBoolean(), boolean_.isNull());
      else
   setNull();
   }


   /**
    * Sets the contents of the Property to the value of the
    * boolean passed, or sets the property to NULL when the
    * null_ flag is true.
    *
    * @param propVal_ boolean to be copied
    * @param null_
    *           boolean value denoting NULL flag
    */
   private
   void
   setBoolean(boolean propVal_, boolean null_) {
      // When null_ is true, propVal_ is discarded.
      if (null_)
   setNull();
      else
   setBoolean(propVal_);
   }

}
