/*
 * Represents one stored procedure: its SID, a logical name, a database vendor code and the
 * procedure text, kept as property objects in a property map. Both constructors register those
 * objects via initialize(), then the full constructor fills them; the name passes through
 * Dictionary.constrainLogicalName while text and vendor code are stored as given. Map keys come
 * from a static counter, so their order of declaration fixes their values.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;

public class StoredProcedure extends MapProperty {

    public StoredProcedure() {
        initialize();
    }

    /**
     * nDBVendor_ is stored without checking it against the vendor constants below.
     */
    public StoredProcedure(long id_, String name_, int nDBVendor_, String text_) {
        initialize();

        m_sid.setData(id_);
        m_name.setData(Dictionary.constrainLogicalName(name_));
        m_text.setData(text_);
        m_nDBVendor.setData(nDBVendor_);
    }

    public int getPropertyType() {
        return StoredProcedurePropertyType;
    }

    public long getSID() {
        return m_sid.getData();
    }

    public String getName() {
        return m_name.getData();
    }

    public String getText() {
        return m_text.getData();
    }

    public int getDBVendor() {
        return m_nDBVendor.getData();
    }

    public void oldDiagnostic(PrintStream stream) {
        stream.println("StoredProcedure:");
        stream.println("m_sid\t" + m_sid.getData());
        stream.println("m_name\t" + m_name.getData());
        stream.println("m_nDBVendor\t" + m_nDBVendor.getData());
        stream.println("m_text\t" + m_text.getData());
    }

    protected void initialize() {
        this.insert(SIDPropertyKey, m_sid);
        this.insert(NamePropertyKey, m_name);
        this.insert(DBVendorPropertyKey, m_nDBVendor);
        this.insert(TextPropertyKey, m_text);
    }

    private final LongProperty m_sid = new LongProperty();
    private final StringProperty m_name = new StringProperty();
    private final StringProperty m_text = new StringProperty();
    private final IntProperty m_nDBVendor = new IntProperty();

    /**
     * Vendor codes run from 0 to 3 and are stored through m_nDBVendor.
     */
    public static final int Oracle      = 0;
    public static final int SQLServer   = 1;
    public static final int Sybase      = 2;
    public static final int Informix      = 3;

    /**
     * Must be declared before the keys: static initializers run in textual order, so it is 1 when
     * the first key is built.
     */
    private static int keyEnumCnt = 1;
   
    /**
     * The post-increments assign SID to CLong[1], Name to CLong[2], DBVendor to CLong[3] and Text
     * to CLong[4]; reordering these lines changes the keys.
     */
    private static final Long SIDPropertyKey =  Property.CLong[keyEnumCnt++];
    private static final Long NamePropertyKey =  Property.CLong[keyEnumCnt++];
    private static final Long DBVendorPropertyKey =  Property.CLong[keyEnumCnt++];
    private static final Long TextPropertyKey =  Property.CLong[keyEnumCnt++];
}
