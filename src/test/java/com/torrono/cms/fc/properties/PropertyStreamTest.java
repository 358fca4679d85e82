/*
 * Round-trips properties through a byte array. writeProperty writes a property, createProperty
 * reads back an empty instance of the right type, and readObject fills it, so these two reads must
 * follow each other in that order. Reading -1 afterwards shows that exactly the written bytes were
 * consumed. The other tests check that copying a null IpAddressProperty gives null, and that two
 * lists adding each other from two threads do not deadlock.
 */
package com.torrono.cms.fc.properties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import junit.framework.TestCase;

/**
 * Every message travels as properties written with Property.writeProperty and read back by
 * createProperty and readObject.
 */
public class PropertyStreamTest extends TestCase
{
    public void testMapPropertyReadsBackWhatItWrote() throws Exception
    {
        MapProperty map = new MapProperty();
        map.insert(1L, new IntProperty(42));
        map.insert(2L, new StringProperty("hello"));
        // A StringProperty built without a value reads back as a null property, as the assert on
        // key 3 shows.
        map.insert(3L, new StringProperty());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        Property.writeProperty(map, out);
        out.flush();

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Property read = Property.createProperty(in);
        read.readObject(in);

        assertTrue(read instanceof MapProperty);
        MapProperty readMap = (MapProperty) read;
        assertEquals(42, ((IntProperty) readMap.find(1L)).getData());
        assertEquals("hello", ((StringProperty) readMap.find(2L)).getData());
        assertTrue(readMap.find(3L).isNull());
        // Comparing the whole map after the single lookups also catches any extra or missing
        // entries.
        assertEquals(map, readMap);
        assertEquals(-1, in.read());
    }

    /**
     * A CipherKeyProperty built with no arguments is null, and it must stay null after the round
     * trip.
     */
    public void testNullCipherKeyPropertyReadsBackNull() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        Property.writeProperty(new CipherKeyProperty(), out);
        out.flush();

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Property read = Property.createProperty(in);
        read.readObject(in);

        assertTrue(read instanceof CipherKeyProperty);
        assertTrue(read.isNull());
        assertEquals(-1, in.read());
    }

    public void testCopyOfNullIpAddressPropertyIsNull()
    {
        assertTrue(new IpAddressProperty().copy().isNull());
    }

    public void testListsAddingEachOtherConcurrentlyDoNotDeadlock() throws Exception
    {
        final ListProperty a = new ListProperty();
        final ListProperty b = new ListProperty();
        // Each thread adds the other list into its own, so both run addAll on the same pair in
        // opposite directions. Both lists start empty and stay empty, so only the locking is
        // exercised.
        Thread ab = new Thread() { public void run() { for (int i = 0; i < 200000; i++) a.addAll(b); } };
        Thread ba = new Thread() { public void run() { for (int i = 0; i < 200000; i++) b.addAll(a); } };
        ab.setDaemon(true);
        ba.setDaemon(true);
        ab.start();
        ba.start();
        // Each join waits at most 20 seconds. Because the threads are daemons, a deadlock fails
        // the assert below instead of keeping the JVM alive.
        ab.join(20000);
        ba.join(20000);
        assertFalse("addAll deadlocked", ab.isAlive() || ba.isAlive());
    }
}
