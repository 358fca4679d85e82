package com.torrono.cms.fc.util;

import java.io.ByteArrayInputStream;

import junit.framework.TestCase;

/**
 * The data source list (DSNProperties.getProperties) is looked up by DSN name in any case.
 */
public class CaseIndependentPropertiesTest extends TestCase
{
    public void testKeysAreFoundInAnyCase() throws Exception
    {
        CaseIndependentProperties props = new CaseIndependentProperties();
        props.load(new ByteArrayInputStream("MyDsn=driver,url\n".getBytes()));
        assertEquals("driver,url", props.getProperty("MYDSN"));
        assertEquals("driver,url", props.getProperty("mydsn"));
        assertNull(props.getProperty("other"));
    }
}
