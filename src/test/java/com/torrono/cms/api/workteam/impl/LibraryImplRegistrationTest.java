/*
 * Checks LibraryImpl's static type registration. It forces the class to load and checks the number
 * of registered types. For each entry it checks a default constructor exists, its class implements
 * the registered interface, the interface lookup agrees, and the reverse map finds the same entry
 * by both implementation and interface name. The project entry is checked in detail as one worked
 * case.
 */
package com.torrono.cms.api.workteam.impl;

import java.util.Iterator;
import java.util.Map;

import junit.framework.TestCase;

/**
 * LibraryImpl registers every item type in its static block; a class missing or failing to load
 * there makes LibraryImpl unusable for every type.
 */
public class LibraryImplRegistrationTest extends TestCase
{
    public void testEveryRegisteredTypeResolvesToItsClass() throws Exception
    {
        // Class.forName runs the static initializer, so the maps are filled before they are read.
        Class.forName("com.torrono.cms.api.workteam.impl.LibraryImpl");

        // The count pins the registration list; adding or removing a type must update this number.
        assertEquals(56, LibraryImpl.typeToClassMap.size());
        for (Iterator it = LibraryImpl.typeToClassMap.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            String type = (String) entry.getKey();
            LibraryImpl.TypeClassMap tcm = (LibraryImpl.TypeClassMap) entry.getValue();

            // the same lookups findClassBasedOnItemType and findInterfaceBasedOnItemType make
            assertNotNull(type + " has no constructor for code " + tcm.getTypeCode(), tcm.getDefaultConstructor());
            Class implClass = tcm.getDefaultConstructor().getDeclaringClass();
            assertTrue(type, tcm.getInterface().isAssignableFrom(implClass));
            assertSame(tcm.getInterface(), LibraryImpl.findInterfaceBasedOnItemType(type));
            // classToTypeMap must return the same TypeClassMap instance for both names, so a
            // lookup by either side reaches one entry.
            assertSame(tcm, LibraryImpl.classToTypeMap.get(implClass.getName()));
            assertSame(tcm, LibraryImpl.classToTypeMap.get(tcm.getInterface().getName()));
        }
        // APP::PROJECT is checked further for its id constructor and create method, not only the
        // default constructor.
        LibraryImpl.TypeClassMap project = (LibraryImpl.TypeClassMap) LibraryImpl.typeToClassMap.get("APP::PROJECT");
        assertEquals(ProjectImpl.class, project.getDefaultConstructor().getDeclaringClass());
        assertNotNull(project.getIdConstructor());
        assertNotNull(project.getCreateMethod());
    }
}
