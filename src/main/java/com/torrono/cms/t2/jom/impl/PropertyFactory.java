/*
 * Converts between plain Java values and the CMS property model. createProperty and the two list
 * builders send each value through createPropertyOfType. That method picks a typed helper from the
 * Java class named in the PropertyDescription. Each helper accepts null, which gives an empty
 * property, or its own boxed type; most helpers also parse a String. propertyToObject goes the
 * other way using the property's type code, and the remaining static methods convert between
 * ListProperty and arrays of Long, Integer, SearchOrder and Content records. The class declares no
 * fields, so it holds no state between calls.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchFieldTypeException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FloatProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.PropertyTypes;
import com.torrono.cms.fc.properties.ShortProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.impl.props.PropertyHolder;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

class PropertyFactory {

    /**
     * Creates a Property (e.g. TimeProperty, StringProperty, etc.) from the supplied object. Legal types are
     * Java objects that can be converted to instances of Property such as Dates, Strings and numbers.
     *
     * @param arg the object to convert, minus metadata
     * @param pd the description of the property to create
     * @return the corresponding Property
     * @throws GeneralException
     */
    public static Property createProperty(Object arg, PropertyDescription pd)
        throws GeneralException {
        // Passing null as the expected class skips the element-class check, so a single value of
        // any class reaches the type dispatch.
        return createPropertyOfType(null, arg, pd);
    }

    /**
     * Create a property of the indicated propertyClass. If propertyClass is null or the empty string, then no
     * checking is done to verify that all items to make a collection property are of the same class
     */
    private static Property createPropertyOfType(String propertyClass, Object o, PropertyDescription argPd)
        throws GeneralException {
        Property p = null;
        String type = null;

        // Only the list builders pass a class name here, and the check compares exact class names,
        // so a subclass or a null element fails it.
        if (propertyClass != null && propertyClass.length() > 0) {
            // Potential collection property

            String objectClass = (o == null) ? null : o.getClass().getName();
            // Example: an expected class of java.lang.Long and an element Integer 5 give
            // "java.lang.Integer", which does not match, so the call throws.
            if (!propertyClass.equals(objectClass)) {
                // This is thrown outside the try block, so it reaches the caller unchanged instead
                // of being wrapped below.
                throw new NoSuchFieldTypeException(" all elements must be of the expected class " + propertyClass);
            }
        }

        try {
            // Dispatch is on the fully qualified name of the description's property class; a class
            // not listed here leaves p null, and null is returned.
            type = argPd.getPropertyClass().getName();
            if (type.compareTo("java.lang.Short") == 0) {
                p = createShortProperty(o);
            } else if (type.compareTo("java.lang.Integer") == 0) {
                p = createIntProperty(o);
            } else if (type.compareTo("java.lang.Long") == 0) {
                p = createLongProperty(o);
            } else if (type.compareTo("java.lang.Float") == 0) {
                p = createFloatProperty(o);
            } else if (type.compareTo("java.lang.Boolean") == 0) {
                p = createBooleanProperty(o);
            } else if (type.compareTo("java.lang.String") == 0) {
                // Storage type 3 yields a StringProperty; every other storage type yields a
                // CiStringProperty.
                if (argPd.getStringStorageType() == 3) {
                    p = createStringProperty(o);
                } else {
                    p = createCiStringProperty(o);
                }
            } else if (type.compareTo("java.util.Date") == 0) {
                p = createTimeProperty(o);
            }
        } catch (Exception e) {
            // Any Exception raised during the dispatch or conversion is logged, then replaced by a
            // NoSuchFieldTypeException naming the type and value.
            CmsLog.err.printException(e);
            throw new NoSuchFieldTypeException("Object not convertable to property, type = " + type + " , value = " + o);
        }

        return p;
    }

    public static Property createProperty(PropertyDescription pd)
        throws GeneralException {
        // The cast to Object selects the two-argument overload, so this builds an empty property
        // of the described type.
        return (PropertyFactory.createProperty((Object)null, pd));
    }

    /**
     * Unboxes a property into the matching Java wrapper according to its type code; both string
     * kinds return a String, and any other code throws NoSuchTypeException.
     */
    public static Object propertyToObject(Property p) throws NoSuchTypeException {
        Object o = null;
        int propType = p.getPropertyType();

        switch (propType) {
        case PropertyTypes.TimePropertyType:
            o = p.getDate();
            break;
        case PropertyTypes.ShortPropertyType:
            o = new Short(p.getShort());
            break;
        case PropertyTypes.IntPropertyType:
            // The integer case returns getInteger directly, while the short, long, float and
            // boolean cases box a primitive getter.
            o = p.getInteger();
            break;
        case PropertyTypes.LongPropertyType:
            o = new Long(p.getLong());
            break;
        case PropertyTypes.FloatPropertyType:
            o = new Float(p.getFloat());
            break;
        case PropertyTypes.BooleanPropertyType:
            o = new Boolean(p.getBoolean());
            break;
        case PropertyTypes.StringPropertyType:
        case PropertyTypes.CiStringPropertyType:
            o = p.getString();
            break;
        default:
            throw new NoSuchTypeException("unknown type: " + propType + " " + p);
        }
        return o;
    }

    /**
     * Returns null for a null array but skips null elements, so {1L, null, 3L} gives a list of two
     * LongProperties.
     */
    public static ListProperty longArrayToListProperty(Long[] array) {
        if (array == null) {
            return null;
        }

        ListProperty lp = new ListProperty();
        for (int i = 0; i < array.length; i++) {
            Long longItem = array[i];
            if (longItem != null) {
                lp.addProperty(new LongProperty(longItem));
            }
        }

        return lp;
    }

    /**
     * Same rules as longArrayToListProperty: a null array gives null and null elements are
     * dropped.
     */
    public static ListProperty intArrayToListProperty(Integer[] array) {
        if (array == null) {
            return null;
        }

        ListProperty lp = new ListProperty();
        for (int i = 0; i < array.length; i++) {
            Integer intItem = array[i];
            if (intItem != null) {
                lp.addProperty(new IntProperty(intItem));
            }
        }

        return lp;
    }

    /**
     * Convert a list property of IntProperties into an Integer array
     * @param lp A List Property consisting entirely of Integer Properties
     * @return an Integer array with all elements of the list property
     *
     */

    public static Integer[] listPropertyToIntegerArray(ListProperty lp) {
        Integer [] iaReturn = null;

        if (lp != null) {
            // The array is sized from lp.size() and filled in enumeration order; a null list
            // returns null rather than an empty array.
            iaReturn = new Integer[lp.size()];
            Enumeration enumeration = lp.elements();
            int i = 0;
            while (enumeration.hasMoreElements()) {
                // An element that is not an IntProperty fails this cast with a ClassCastException.
                IntProperty ip = (IntProperty)enumeration.nextElement();
                Assert.checkObject(ip, "List Property must be all IntProperties to be converted to Integer Array");
                iaReturn[i] = new Integer(ip.getInt());
                i++;
            }
        }

        return iaReturn;
    }

    /**
     * Convert a list property of LongProperties into an Long array
     * @param lp A List Property consisting entirely of Long Properties
     * @return an Long array with all elements of the list property
     *
     */

    public static Long[] listPropertyToLongArray(ListProperty lp) {
        Long [] laReturn = null;

        if (lp != null) {
            // Same layout as the Integer version: the size comes from the list, the order from its
            // enumeration, and a null list gives null.
            laReturn = new Long[lp.size()];
            Enumeration enumeration = lp.elements();
            int i = 0;
            while (enumeration.hasMoreElements()) {
                LongProperty ip = (LongProperty)enumeration.nextElement();
                Assert.checkObject(ip, "List Property must be all LongProperties to be converted to Long Array");
                laReturn[i] = new Long(ip.getLong());
                i++;
            }
        }

        return laReturn;
    }

    /**
     * Each SearchOrder becomes a one-entry MapProperty that maps its property SID to its ascending
     * flag, so an ascending order on SID 12 gives {12: true}. Entries keep array order, a null
     * array returns null and a null element throws NullPointerException.
     */
    public static ListProperty orderArrayToListProperty(SearchOrder[] array) {
        if (array == null) {
            return null;
        }

        ListProperty lp = new ListProperty();
        for (int i = 0; i < array.length; i++) {
            MapProperty mapOrder = new MapProperty();
            Long key = array[i].getPropertySID();
            BooleanProperty bp = new BooleanProperty(array[i].isAscending());
            mapOrder.insert(key, bp);
            lp.insert(mapOrder);
        }

        return lp;
    }

    /**
     * Accepts only null, a Short or a decimal String; there is no widening, so Integer 5 is
     * rejected, and "70000" is outside the short range and fails the parse.
     */
    private static ShortProperty createShortProperty(Object arg) throws GeneralException {
        ShortProperty p = null;

        if (arg == null) {
            p = new ShortProperty();
        } else {
            if (arg instanceof Short) {
                Short value = (Short)arg;
                p = new ShortProperty(value.shortValue());
            } else if (arg instanceof String) {
                try {
                    Short value = new Short((String)arg);
                    p = new ShortProperty(value.shortValue());
                } catch (NumberFormatException e) {
                    String msg = "Cannot convert arg (" + arg + ")" + " to property type Short";
                    throw new NoSuchFieldTypeException(msg);
                }
            } else {
                throw new NoSuchFieldTypeException(arg.getClass().getName() + " not convertable to property type Short");
            }
        }

        return p;
    }

    /**
     * Same contract as createShortProperty for int: "12" parses to 12, while a Long argument or
     * the string "1.5" is rejected.
     */
    private static IntProperty createIntProperty(Object arg) throws GeneralException {
        IntProperty p = null;

        if (arg == null) {
            p = new IntProperty();
        } else {
            if (arg instanceof Integer) {
                Integer value = (Integer)arg;
                p = new IntProperty(value.intValue());
            } else if (arg instanceof String) {
                try {
                    Integer value = new Integer((String)arg);
                    p = new IntProperty(value.intValue());
                } catch (NumberFormatException e) {
                    String msg = "Cannot convert arg (" + arg + ")" + " to property type Integer";
                    throw new NoSuchFieldTypeException(msg);
                }
            } else {
                throw new NoSuchFieldTypeException(arg.getClass().getName() + " not convertable to property type Int");
            }
        }

        return p;
    }

    /**
     * Same contract for long; an Integer argument is rejected rather than widened.
     */
    private static LongProperty createLongProperty(Object arg) throws GeneralException {
        LongProperty p = null;

        if (arg == null) {
            p = new LongProperty();
        } else {
            if (arg instanceof Long) {
                Long value = (Long)arg;
                p = new LongProperty(value.longValue());
            } else if (arg instanceof String) {
                try {
                    Long value = new Long((String)arg);
                    p = new LongProperty(value.longValue());
                } catch (NumberFormatException e) {
                    String msg = "Cannot convert arg (" + arg + ")" + " to property type Long";
                    throw new NoSuchFieldTypeException(msg);
                }
            } else {
                throw new NoSuchFieldTypeException(arg.getClass().getName() + " not convertable to property type Long");
            }
        }

        return p;
    }

    /**
     * Same contract for float; new Float(String) also accepts forms such as "1.5" or "2e3".
     */
    private static FloatProperty createFloatProperty(Object arg) throws GeneralException {
        FloatProperty p = null;

        if (arg == null) {
            p = new FloatProperty();
        } else {
            if (arg instanceof Float) {
                Float value = (Float)arg;
                p = new FloatProperty(value.floatValue());
            } else if (arg instanceof String) {
                try {
                    Float value = new Float((String)arg);
                    p = new FloatProperty(value.floatValue());
                } catch (NumberFormatException e) {
                    String msg = "Cannot convert arg (" + arg + ")" + " to property type Float";
                    throw new NoSuchFieldTypeException(msg);
                }
            } else {
                throw new NoSuchFieldTypeException(arg.getClass().getName() + " not convertable to property type Float");
            }
        }

        return p;
    }

    private static BooleanProperty createBooleanProperty(Object arg) throws GeneralException {
        BooleanProperty p = null;

        if (arg == null) {
            p = new BooleanProperty();
        } else {
            if (arg instanceof Boolean) {
                Boolean value = (Boolean)arg;
                p = new BooleanProperty(value.booleanValue());
            } else if (arg instanceof String) {
                // new Boolean(String) is true only for "true" in any letter case, so "yes" or "1"
                // become false instead of failing; only objects that are neither String nor
                // Boolean throw.
                Boolean value = new Boolean((String)arg);
                p = new BooleanProperty(value.booleanValue());
            } else {
                throw new NoSuchFieldTypeException(arg.getClass().getName() + " not convertable to property type Boolean");
            }
        }

        return p;
    }

    private static CiStringProperty createCiStringProperty(Object arg) {
        CiStringProperty p = null;

        if (arg == null) {
            p = new CiStringProperty();
        } else {
            // Any non-String object is stored as its toString text, so Integer 42 becomes "42"; no
            // argument is rejected.
            if (arg instanceof String) {
                p = new CiStringProperty((String)arg);
            } else {
                p = new CiStringProperty(arg.toString());
            }
        }

        return p;
    }

    private static StringProperty createStringProperty(Object arg) {
        StringProperty p = null;

        if (arg == null) {
            p = new StringProperty();
        } else {
            if (arg instanceof String) {
                p = new StringProperty((String)arg);
            } else {
                // As for the case-insensitive variant, a non-String value is stored as its
                // toString text.
                p = new StringProperty(arg.toString());
            }
        }

        return p;
    }

    // arg is either a Date or a string which can be converted to a date
    private static TimeProperty createTimeProperty(Object arg) throws GeneralException {
        TimeProperty p = null;

        // SimpleDateFormat with no pattern uses the default pattern for the default locale, so a
        // string must match it or parse throws ParseException; a new formatter is made on every
        // call.
        DateFormat df = new SimpleDateFormat();

        if (arg == null) {
            p = new TimeProperty();
        } else {
            if (arg instanceof String) {
                try {
                    Date d = df.parse((String)arg);
                    p = new TimeProperty(d);
                } catch (ParseException e) {
                    String msg = "Cannot convert arg (" + arg + ")" + " to property type Date";
                    throw new NoSuchFieldTypeException(msg);
                }
            } else {
                // instanceof also admits Date subclasses here, although the list builders'
                // exact-class check rejects them.
                if (arg instanceof Date) {
                    p = new TimeProperty((Date)arg);
                } else {
                    throw new NoSuchFieldTypeException(arg.getClass().getName() + " not convertable to property type Date");
                }
            }
        }

        return p;
    }

    // Here we expect an array of these properties. We convert it into a list of the type indicated by argPd
    public static ListProperty createListPropertyFromArray(Object argArray, PropertyDescription argPd)
        throws GeneralException {
        ListProperty list = new ListProperty();

        // A null array yields an empty list, unlike longArrayToListProperty, which returns null.
        if (argArray == null) {
            return list;
        }

        // Array.getLength and Array.get work on any array and box primitives, so an int[] element
        // arrives as an Integer; a non-array argument throws IllegalArgumentException.
        int length = Array.getLength(argArray);
        String propertyClass = argPd.getPropertyClass().getName();
        for (int i = 0; i < length; i++) {
            Object o = Array.get(argArray, i);
            // Every element must have exactly the description's property class, so one null or
            // mismatched element aborts the whole conversion and no partial list is returned.
            Property p = createPropertyOfType(propertyClass, o, argPd);
            list.addProperty(p);
        }

        return list;
    }

    // Here we expect a Collection argCollection of these properties (Doesn't make sense for nested lists). Convert to list.
    static ListProperty createListPropertyFromCollection(Object argCollection, PropertyDescription argPd)
        throws GeneralException {
        ListProperty lp = new ListProperty();

        // The cast throws ClassCastException for a non-Collection argument; a null argument yields
        // an empty list.
        Collection c = (Collection)argCollection;
        if (c == null) {
            return lp;
        }

        String propertyClass = argPd.getPropertyClass().getName();
        Iterator it = c.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            // Elements are added in the collection's iteration order and checked against the
            // property class, as in the array builder.
            Property p = createPropertyOfType(propertyClass, o, argPd);
            lp.addProperty(p);
        }
        return lp;
    }

    /**
     * Collects each item's underlying MapProperty record into one list; every item must be a
     * non-null ContentImpl, and a null array gives an empty list.
     */
    public static ListProperty makeRecordListFrom(Content [] items) {
        ListProperty result = new ListProperty();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                ContentImpl item = (ContentImpl)items[i];
                PropertyHolder propertyHolder = item.getProperties();
                MapProperty record = propertyHolder.getUnderlyingMap();
                result.addProperty(record);
            }
        }
        return result;
    }

}
