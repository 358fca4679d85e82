package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchPropertyException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.DerivedTypeDescription;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  Base class for some kinds of types.
 */
abstract class DerivedTypeDescriptionImpl
    extends TypeDescriptionImpl
    implements DerivedTypeDescription
{
  //Constructor

  /**
   *  Constructs a new DerivedTypeDescriptionImpl for the given library
   *  context.
   *
   *  @param argLibraryContext (<code>LibraryContext</code>) Context for the type.
   */
  public DerivedTypeDescriptionImpl (LibraryContext argLibraryContext)
  {
    super (argLibraryContext);
  }

  //Protected methods

  /**
   *  Finds the value of the given type property on this type.
   *
   *  @param propertySID (<code>Long</code>) SID of the type property.
   *  @return (<code>Property</code>) the value, or null if none.
   */
  protected abstract Property findValueOnType (Long propertySID);

  /**
   *  Gets the schema table SID associated with the type
   *
   *  @return (<code>Long</code>) SID of the corresponding dictionary table.
   */
  protected abstract Long getSchemaTableSID ();

  //Privates

  /**
   *  Gets dictionary table corresponding to this type
   *
   *  @return (<code>DictionaryTable</code>) Dictionary info for the type.
   */
  private DictionaryTable getDictionaryTable ()
  {
    LibraryContext lc = getLibraryContext ();
    CMSDictionary dict = lc.getDictionary ();

    // The subclass supplies the table SID. A missing table is not checked here, so callers then
    // throw NullPointerException.
    DictionaryTable t = dict.findTableBySID (getSchemaTableSID ());

    return (t);
  }

  //Public methods

  /**
   *  Gets a vector containing full names of all properties pertinent to
   *  this type.
   *
   *  @return (<code>Vector</code>) of DiTable.Column names
   *
   */
  public Vector getAllTypePropertyNames ()
  {
    DictionaryTable t = getDictionaryTable ();

    // Names follow the table's field order, and the capacity is presized to the field count.
    Vector vReturn = new Vector (t.numberOfFields ());

    Enumeration fieldElements = t.getFieldElements ();

    while (fieldElements.hasMoreElements ())
    {
      DictionaryField f = (DictionaryField)fieldElements.nextElement ();
      vReturn.add (f.getName ().getFullName ());
    }

    return (vReturn);
  }

  /**
   *  Gets the value of the named type property on this type.
   *
   * @param propertyName name of the type property
   * @return (<code>Object</code>) the value, or null if none
   * @exception GeneralException if there is no such type property
   */
  public Object getTypePropertyValue (String propertyName)
      throws GeneralException
  {
    // An unknown name throws NoSuchPropertyException before the type is searched. A known property
    // with no value gives null, not an exception.
    Long propertySID = convertTypePropertyNameToTypePropertySID (propertyName);
    Property pValue = findValueOnType (propertySID);
    Object oReturn = null;

    // A null value is never passed to PropertyFactory.
    if (pValue != null)
      oReturn = PropertyFactory.propertyToObject (pValue);

    return (oReturn);
  }

  /**
   *  Looks up the SID of the named type property in the dictionary table.
   *
   * @param propertyName name of the type property
   * @return (<code>Long</code>) SID of the dictionary field
   * @exception GeneralException if there is no such type property
   */
  private Long convertTypePropertyNameToTypePropertySID (String propertyName)
      throws GeneralException
  {
    DictionaryTable t = getDictionaryTable ();
    // The field is matched by a DictionaryName built from the caller's string.
    DictionaryField f = t.findFieldByName (new DictionaryName (propertyName));
    if (f == null)
      throw new NoSuchPropertyException ("No type property named " +
                                         propertyName + " on type" + getName ());

    Long lReturn = new Long (f.getSID ());

    return lReturn;
  }

    //Merely calls TypeDescriptionImpl.getTableSID() to retrieve
    //SID of leaf dictionary table associated with this type.

    public Long getLeafTableSID() throws GeneralException {

        return getTableSID();
    }
}
