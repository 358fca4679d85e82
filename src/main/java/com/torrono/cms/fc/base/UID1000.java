package com.torrono.cms.fc.base;

import com.torrono.cms.exceptions.base.GeneralException;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.server.UID;
import java.util.Arrays;

/** Generate a unique ID based on the value received from
UID and appending it with additional values. Except
for the minor speed lose there should be no serious
issues. */
public class UID1000 {

    private int m_number;

    private UID m_uid;

    private byte[] m_inetAddress;

    private UID1000() {
        // Four bytes, the length read back by read.
        m_inetAddress = new byte[4];
    }

    /**
     * Create with a number and a UID.
     */
    public UID1000(int number_, UID uid_) {
        m_uid = uid_;
        m_number = number_;
        // The address of this host when the id is created.
        m_inetAddress = CmsSystem.getInetAddress().getAddress();
    }

    /**
     * Make a String representation of the id.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(m_uid.toString());
        sb.append('.');
        sb.append(m_number);
        for (int i = 0; i < m_inetAddress.length; i++) {
            // Masking prints each byte as 0 to 255, e.g. byte -64 becomes 192.
            final Integer bt = new Integer(((int) m_inetAddress[i]) & 0xff);
            sb.append('.');
            sb.append(bt.toString());
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Convert the item to CiString.
     */
    public CiString toCiString() {
        String str = toString();
        CiString result = new CiString(str);
        return (result);

    }

    /**
     * Write a UID1000.
     * 
     * @param dout_
     *          the DataOutput stream.
     * @exception GeneralException
     */
    public void write(DataOutput dout_) throws GeneralException {
        try {
            m_uid.write(dout_);
            // Only the low 16 bits are written; read sign-extends them, so only numbers from
            // -32768 to 32767 round-trip unchanged, e.g. 40000 reads back as -25536.
            dout_.writeShort(m_number);
            // read expects exactly four address bytes, so only a four-byte address round-trips.
            dout_.write(m_inetAddress);
        }
        catch (IOException e) {
            CmsLog.dbg.println(e.toString());
            throw new GeneralException(e.toString());
        }
    }

    /**
     * Read a UID1000.
     * 
     * @param din_
     *          The DataInput stream.
     * @return UID1000
     * @exception GeneralException
     */
    public static UID1000 read(DataInput din_) throws GeneralException {
        // Uses the private constructor so the four-byte buffer exists for readFully.
        UID1000 uid = new UID1000();
        try {
            uid.m_uid = UID.read(din_);
            uid.m_number = din_.readShort();
            din_.readFully(uid.m_inetAddress);
            return uid;
        }
        catch (IOException e) {
            CmsLog.dbg.println(e.toString());
            throw new GeneralException(e.toString());
        }
    }

    /**
     * Check for equality with the passed object.
     * 
     * @param obj_
     *          The passed object.
     * @return boolean true if equal.
     */
    @Override
    public boolean equals(final Object obj_) {
        if (obj_ instanceof UID1000)
            return equals((UID1000) obj_);
        else
            return false;
    }

    public boolean equals(final UID1000 uid_) {
        // Equal only when the UID, address bytes and number all match.
        if (m_uid.equals(uid_.m_uid) && Arrays.equals(m_inetAddress, uid_.m_inetAddress)
                && m_number == uid_.m_number)
            return true;
        else
            return false;
    }

    @Override
    public int hashCode() {
        int result = m_uid.hashCode();
        result = 31 * result + Arrays.hashCode(m_inetAddress);
        result = 31 * result + m_number;
        return result;
    }

}
