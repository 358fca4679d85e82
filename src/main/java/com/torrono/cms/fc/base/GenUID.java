package com.torrono.cms.fc.base;

import java.rmi.server.UID;

/**
 * Generates identifiers that are unique within the JVM.
 * <p>
 * Creating a java.rmi.server.UID for every identifier is expensive, so
 * com.torrono.cms.fc.base.GenUID combines one java.rmi.server.UID with a
 * serial number, and only creates a new UID after MAX_GUID_COUNT numbers
 * have been handed out.
 * </p>
 */
public class GenUID {
    private static final int MAX_GUID_COUNT = 10000;
    private static int m_numbers = 0;
    private static UID m_uid;

    private static void genUID() {
        m_uid = new UID();
        m_numbers = 0;
    }

    public static synchronized UID1000 getNext() {
        // Starts a new UID on first use or after 10,000 serials, restarting the serial at 0.
        if (m_uid == null || m_numbers >= MAX_GUID_COUNT)
            genUID();

        // Each UID is paired with serials 0 to 9999, so the pair is unique.
        UID1000 uid = new UID1000(m_numbers, m_uid );
        m_numbers ++;
        return uid;
    }

    public static void main(String args[]) {
        for (int i=0;i < 100; i++)
            System.out.println(getNext().toString());
    }
}
