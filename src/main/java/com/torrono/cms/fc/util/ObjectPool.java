/*
 * Pools reusable objects for subclasses that supply create, validate and expire: checkOut hands
 * out an idle object or a new one and records it as out, and checkIn records it as idle again.
 * Each table maps an object to a millisecond timestamp: the checkout time in m_locked and the
 * check-in time in m_unlocked.
 */
package com.torrono.cms.fc.util;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class ObjectPool {

    private double           m_expirationTime;
    private Hashtable<Object, Long>         m_locked;
    private Hashtable<Object, Long>         m_unlocked;

    public ObjectPool() {
        // 1E19 ms exceeds Long.MAX_VALUE (about 9.2E18), so an idle object's age can never pass
        // it, and objects are then dropped only by failed validation.
        m_expirationTime = 1E19;
        m_locked = new Hashtable<>();
        m_unlocked = new Hashtable<>();
    }

    public ObjectPool(double expirationTime) {
        m_expirationTime = expirationTime;
        m_locked = new Hashtable<>();
        m_unlocked = new Hashtable<>();
    }

    abstract public Object create();

    abstract public boolean validate(Object o);

    abstract public void expire(Object o);

    synchronized public Object checkOut() {
        long now = System.currentTimeMillis();
        Object o = null;
        boolean ignore = false;

        // wait for an object to be checked in
        if (m_unlocked.size() == 0 && m_locked.size() > 0) {
            try {
                // Waits once, not in a loop: after a wake-up or an interrupt, if there is still no
                // idle object, a new one is created below.
                wait();
            } catch (InterruptedException e) {
                ignore = true;
            }
        }

        // have we got unlocked objects...
        if (m_unlocked.size() > 0) {
            Enumeration e = m_unlocked.keys();
            while (e.hasMoreElements()) {
                o = e.nextElement();
                if ((now - m_unlocked.get(o).longValue()) > m_expirationTime) {
                    // object has expired
                    m_unlocked.remove(o);
                    expire(o);
                    o = null;
                } else {
                    if (validate(o)) {
                        m_unlocked.remove(o);
                        m_locked.put(o, new Long(now));
                        return (o);
                    } else {
                        // object failed validation
                        m_unlocked.remove(o);
                        expire(o);
                        o = null;
                    }
                }
            }
        }

        // create a new object
        o = create();
        m_locked.put(o, new Long(now));
        return (o);
    }

    synchronized public void checkIn(Object o) {
        // checkOut blocks only while no object is idle, so waiters need waking only when the idle
        // table goes from empty to one entry.
        if (m_unlocked.size() == 0) {
            m_locked.remove(o);
            m_unlocked.put(o, new Long(System.currentTimeMillis()));
            notifyAll();
        } else {
            m_locked.remove(o);
            m_unlocked.put(o, new Long(System.currentTimeMillis()));
        }
    }
}
