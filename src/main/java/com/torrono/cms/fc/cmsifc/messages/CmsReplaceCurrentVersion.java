/*
 * Builds a request with code cidCmsReplaceCurrentVersion whose arguments use keys 0 to 2 and 1002
 * to 1007, while its two results sit under keys 1000 and 1001 in the separate m_Result map. Both
 * constructors seed the results with a new ListProperty and a new DOCVersion, so the result
 * getters find an object of the right type before anything is set. The setters later replace those
 * seeds by removing the key and inserting the new value.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message with code cidCmsReplaceCurrentVersion and version 3. It carries nine arguments in m_Argument and two results in
 * m_Result. Both constructors must fill the same keys with the same types, because every getter
 * casts without checking.
 */
public class CmsReplaceCurrentVersion extends CmsMessage implements CmsReplaceCurrentVersionIF {

    // argument Ids
    protected static final Long ArgDocumentNumber = Property.CLong[0];
    protected static final Long ArgFxCookie = Property.CLong[1];
    protected static final Long ArgStorageServerSID = Property.CLong[2];
    /**
     * Key 1000 is used only in m_Result. Argument keys jump from 2 to 1002, so the numbers 1000
     * and 1001 are never inserted into m_Argument.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000]; // note special ID
    protected static final Long ResVersion = Property.CLong[1001];
    /**
     * Later argument keys continue from 1002, after the two result keys, rather than from 3.
     */
    protected static final Long ArgFileResidesLocally = Property.CLong[1002];
    protected static final Long ArgClusterSID = Property.CLong[1003];
    protected static final Long ArgStreamPathsAndNames = Property.CLong[1004];
    protected static final Long ArgAllowServerToStopReplacement = Property.CLong[1005];
    protected static final Long ArgAuditRecords = Property.CLong[1006];
    protected static final Long ArgNotificationRecords = Property.CLong[1007];

    protected static final int intMessageVersion = 3;

    // constructors
    public CmsReplaceCurrentVersion() {
        super(cidCmsReplaceCurrentVersion, true, 0, intMessageVersion);
        setName("CmsReplaceCurrentVersion");
        m_Argument.insert(ArgDocumentNumber, new IntProperty());
        m_Argument.insert(ArgFxCookie, new IntProperty());
        m_Argument.insert(ArgStorageServerSID, new IntProperty());
        // The result slots are filled at construction, so getResFieldErrorList and getResVersion
        // return these defaults until a setter replaces them.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResVersion, new DOCVersion());
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert(ArgClusterSID, new IntProperty());
        m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
        m_Argument.insert(ArgAllowServerToStopReplacement, new BooleanProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * Takes eleven parameters. The library name and the workspace SID go to the base, with the
     * workspace SID wrapped in an IntProperty, and the other nine fill the argument keys.
     */
    public CmsReplaceCurrentVersion(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentNumber_, int ArgFxCookie_, int ArgStorageServerSID_, boolean ArgFileResidesLocally_, int ArgClusterSID_, ListProperty ArgStreamPathsAndNames_, boolean ArgAllowServerToStopReplacement_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_) {
        super(cidCmsReplaceCurrentVersion, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_),
                true, 0, intMessageVersion);
        setName("CmsReplaceCurrentVersion");
        m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
        m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert(ArgStorageServerSID, new IntProperty(ArgStorageServerSID_));
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResVersion, new DOCVersion());
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
        m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
        // The three list arguments are inserted as the ListProperty objects passed in, not wrapped
        // in a new property as the scalars are.
        m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
        m_Argument.insert(ArgAllowServerToStopReplacement, new BooleanProperty(ArgAllowServerToStopReplacement_));
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    // argument accessors
    // mandatory and optional
    public int getArgDocumentNumber() {
        return ((IntProperty) (m_Argument.get(ArgDocumentNumber))).getData();
    }

    public int getArgFxCookie() {
        return ((IntProperty) (m_Argument.get(ArgFxCookie))).getData();
    }

    public int getArgStorageServerSID() {
        return ((IntProperty) (m_Argument.get(ArgStorageServerSID))).getData();
    }

    // all result accessors
    // optional . set and get equal
    public ListProperty getResFieldErrorList() {
        return ((ListProperty) (m_Result.get(ResFieldErrorList)));
    }  // IFieldValError

    /**
     * Removes the current entry before inserting, so the key holds the given list whatever insert
     * does with a key that is already present; setResVersion uses the same pattern.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    // optional . set and get equal
    public DOCVersion getResVersion() {
        // Casts to DOCVersion, so any result stored under ResVersion by another path must be a
        // DOCVersion or this throws ClassCastException.
        return ((DOCVersion) (m_Result.get(ResVersion)));
    }  // CiIDXDreDocumentVersion

    public void setResVersion(DOCVersion ResVersion_) {
        m_Result.remove(ResVersion);
        m_Result.insert(ResVersion, ResVersion_);
    }

    /**
     * Unwraps the BooleanProperty stored by the constructors. With the no-argument constructor
     * this is whatever default a new BooleanProperty holds.
     */
    public boolean getArgFileResidesLocally() {
        return ((BooleanProperty) (m_Argument.get(ArgFileResidesLocally))).getData();
    }

    public int getArgClusterSID() {
        return ((IntProperty) (m_Argument.get(ArgClusterSID))).getData();
    }

    public ListProperty getArgStreamPathsAndNames() {
        return ((ListProperty) (m_Argument.get(ArgStreamPathsAndNames)));
    }        // CiImanNamedIncomingStreamList
    // CiImanNamedMetaStreamList

    public boolean getArgAllowServerToStopReplacement() {
        return ((BooleanProperty) (m_Argument.get(ArgAllowServerToStopReplacement))).getData();
    }

    public ListProperty getArgAuditRecords() {
        return ((ListProperty) (m_Argument.get(ArgAuditRecords)));
    }            // ICiDurableAuditRecord

    public ListProperty getArgNotificationRecords() {
        return ((ListProperty) (m_Argument.get(ArgNotificationRecords)));
    }    // ICiNotificationRec

}
