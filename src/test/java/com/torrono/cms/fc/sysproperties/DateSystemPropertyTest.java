/*
 * Puts a date string into a Properties object and gives DateSystemProperty a yyyy-MM-dd format. It
 * then checks that getDate equals the same format's parse of that string.
 */
package com.torrono.cms.fc.sysproperties;

import java.text.SimpleDateFormat;
import java.util.Properties;

import junit.framework.TestCase;

public class DateSystemPropertyTest extends TestCase
{
    public void testValueIsParsedWithTheFormatSet() throws Exception
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Properties properties = new Properties();
        properties.setProperty("dateSystemPropertyTest.date", "2005-04-22");
        DateSystemProperty prop =
            new DateSystemProperty(properties, "dateSystemPropertyTest.date", true);
        // The format is set after the constructor, so the test passes only if getDate uses the
        // format in force when it is called.
        prop.setDateFormat(format);

        assertEquals(format.parse("2005-04-22"), prop.getDate());
    }
}
