/*
 * IntRange keeps a sorted, duplicate-free set of integers that must lie within min..max, built
 * from a spec string ("*", "a-b" or "a,b,c") or from an array. Both constructors normalize the
 * values first and then call validate, which relies on that sorted order. getNextIntInRange picks
 * the next allowed value at or after a start value, wrapping to the smallest. toString turns the
 * set back into the most compact of the three spec forms.
 */
package com.torrono.cms.fc.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class IntRange
{
    //////////////////////////////////// FIELDS ////////////////////////////////////
    private int[] m_intArray;
    private int m_min;
    private int m_max;

    //////////////////////////////// CONSTRUCTORS ////////////////////////////////////
    // Constructor to init this object
    public IntRange(String rangeSpec, int min, int max)
            throws NumberFormatException
    {
        m_min = min;
        m_max = max;
        m_intArray = parseIntegerRangeSpec(rangeSpec, min, max);
        // Sorting must come before validate, which only checks the first and last elements against
        // the bounds.
        m_intArray = sortIntArrayAndRemoveDuplicates(m_intArray);
        validate();
    }

    // Constructor to create from an array of integers.
    public IntRange(int[] intArray, int min, int max)
    {
        // Sorted before validate for the same reason; the bounds are assigned before validate
        // reads them.
        m_intArray = sortIntArrayAndRemoveDuplicates(intArray);
        m_min = min;
        m_max = max;
        validate();
    }

    ///////////////////////////// PUBLIC METHODS ///////////////////////////////
    public int getMin()
    {
        return m_min;
    }

    public int getMax()
    {
        return m_max;
    }

    /**
     * Returns the smallest stored value that is greater than or equal to startInt. For example,
     * with values {0,15,30,45}, a start of 20 gives 30, a start of 50 wraps around to 0, and an
     * empty set gives -1.
     */
    public int getNextIntInRange(int startInt)
    {
        int i = 0;
        // Linear scan that stops at the first value not below startInt; this depends on the array
        // being sorted ascending.
        for (; i < m_intArray.length && startInt > m_intArray[i]; ++i)
        {
            ;
        }
        // If we got to the end of our list without finding an acceptable value,
        // wrap around and use the smallest one.
        if (i == m_intArray.length)
        {
            if (m_intArray.length > 0)
            {
                return m_intArray[0];
            } else
            {
                return -1; // Use -1 to mean no value.
            }
        }
        return m_intArray[i];
    }

    private int[] parseIntegerRangeSpec(String parseString, int minValue, int maxValue)
            throws NumberFormatException
    {
        if (parseString == null)
        {
            throw new IllegalArgumentException("parseString is null");
        }
        List intList = new ArrayList();

        // Check for wildcard
        if (parseString.equals("*"))
        {
            // The wildcard expands to every value in min..max inclusive, so min 0 and max 59 give
            // 60 entries.
            int[] intArray = new int[(maxValue - minValue) + 1];
            for (int i = 0; i < intArray.length; i++)
            {
                intArray[i] = minValue + i;
            }
            return intArray;
        }

        // Check for ranged values (#-#)
        if (parseString.indexOf('-') != -1)
        {
            // "5-10" is split into "5" and "10" and expands to 5..10, six values; a spec with
            // three or more parts is rejected.
            StringTokenizer strtok = new StringTokenizer(parseString, "-");
            if (strtok.countTokens() > 2)
            {
                throw new IllegalArgumentException("Invalid time specification string: "
                        + parseString);
            }
            String first = strtok.nextToken();
            String second = strtok.nextToken();
            try
            {
                int firstInt = Integer.parseInt(first);
                int secondInt = Integer.parseInt(second);
                // Equal ends are rejected too, so "5-5" fails and a single value has to be written
                // without a dash.
                if (firstInt >= secondInt)
                {
                    throw new IllegalArgumentException("Invalid time specification string: "
                            + parseString + ", the first integer is greater than or equal to the second");
                }
                int[] intArray = new int[(secondInt - firstInt) + 1];
                for (int i = 0; i < intArray.length; i++)
                {
                    intArray[i] = firstInt + i;
                }
                return intArray;
            } catch (Exception e)
            {
                throw new IllegalArgumentException("Invalid time specification string: "
                        + parseString);
            }
        }

        // Check for comma seperated list of values (#,#,#)
        StringTokenizer strtok = new StringTokenizer(parseString, ",");
        // Specs without '*' or '-' end up here, so a lone "7" becomes a one-element list and an
        // empty string gives an empty array. Duplicates are kept at this point and removed later
        // by sortIntArrayAndRemoveDuplicates.
        while (strtok.hasMoreTokens())
        {
            // We're still parsing
            String tok = strtok.nextToken();
            try
            {
                int val = Integer.parseInt(tok);
                intList.add(new Integer(val));
            } catch (Exception e)
            {
                // Errors in list form surface as NumberFormatException, a subclass of
                // IllegalArgumentException.
                throw new NumberFormatException("Invalid time specification string: "
                        + parseString);
            }
        }
        int[] intArray = new int[intList.size()];
        int i = 0;
        for (Iterator iter = intList.iterator(); iter.hasNext();)
        {
            Integer intObj = (Integer) iter.next();
            intArray[i] = intObj.intValue();
            i++;
        }
        return intArray;
    }

    private String convertIntArrayToString(int[] intArray)
    {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < intArray.length; i++)
        {
            if (i > 0)
            {
                buf.append(",");
            }
            buf.append(intArray[i]);
        }
        return buf.toString();
    }

    /**
     * TreeMap keys iterate in ascending order, and putting an equal key replaces the earlier
     * entry, so {5,3,5} becomes {3,5}.
     */
    private int[] sortIntArrayAndRemoveDuplicates(int[] intArray)
    {
        // Turn our array of integers into a sorted list of integers.
        TreeMap tmap = new TreeMap();
        for (int i = 0; i < intArray.length; i++)
        {
            Integer intVal = new Integer(intArray[i]);
            tmap.put(intVal, intVal);
        }
        int[] retval = new int[tmap.size()];
        int i = 0;
        for (Iterator iter = tmap.values().iterator(); iter.hasNext(); i++)
        {
            Integer intVal = (Integer) iter.next();
            retval[i] = intVal.intValue();
        }
        return retval;
    }

    public boolean isWildCard()
    {
        // Because the values are unique and validated to lie within min..max, a count equal to
        // max-min+1 can only mean every value is present, for example 12 values when min is 1 and
        // max is 12.
        int allValues = (m_max - m_min) + 1;
        if (m_intArray.length == allValues)
        {
            return true;
        }
        return false;
    }

    public boolean isRange()
    {
        // We need at least three values
        if (m_intArray.length < 3)
        {
            return false;
        }
        for (int i = 1; i < m_intArray.length; i++)
        {
            // Consecutive values must be increment by one to be considered a range
            if (m_intArray[i] != m_intArray[i - 1] + 1)
            {
                return false;
            }
        }
        return true;
    }

    public String toString()
    {
        // Handle wildcard values
        if (isWildCard())
        {
            return "*";
        }
        // Handle ranged values
        if (isRange())
        {
            StringBuffer buf = new StringBuffer();
            buf.append(m_intArray[0]);
            buf.append("-");
            buf.append(m_intArray[m_intArray.length - 1]);
            return buf.toString();
        }
        // List of values
        return convertIntArrayToString(m_intArray);
    }

    private void validate()
    {
        // An empty set passes validation, and getNextIntInRange then returns -1.
        if (m_intArray.length == 0)
        {
            return;
        }
        // If any value is outside the range throw an exception
        if (m_intArray[0] < m_min)
        {
            throw new IllegalArgumentException("The integer range contains a value less than the minimum, val="
                    + m_intArray[0] + " min=" + getMin());
        }
        if (m_intArray[m_intArray.length - 1] > m_max)
        {
            throw new IllegalArgumentException("The integer range contains a value greater than the maximum, val="
                    + m_intArray[m_intArray.length - 1] + " max=" + getMax());
        }
    }

} // End of IntRange definition
