/*
 * Defines the abstract base for typed property values, each of which carries a null flag next to
 * its data, together with a static factory that turns integer type codes into concrete subclasses.
 * A static initializer fills typeMap with a code-to-class entry for each known type, and
 * isValidPropertyType checks codes against that map. The switch in createDefaultProperty builds
 * fresh default instances, and createProperty and writableCopy both use it. writeProperty puts a
 * four-byte type code on the stream and then the instance's writeObject output, so reading back
 * takes two calls: createProperty(DataInputStream) and then readObject on its result. The typed
 * getters and the protected set hooks in the base class throw unless a subclass overrides them.
 * The public setters call those hooks and then mark the instance read-only, but isReadOnly always
 * reports false, so copy always produces a writable copy.
 */
package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLAccess;
import com.torrono.cms.fc.cmsdictionary.ACLDenial;
import com.torrono.cms.fc.cmsdictionary.ACLLevel;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSDocumentType;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationship;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationshipCol;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataValidation;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.CONNotificationEvent;
import com.torrono.cms.fc.cmsdictionary.DITDelta;
import com.torrono.cms.fc.cmsdictionary.DITGroupMember;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITReplication;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DITTrusteeManager;
import com.torrono.cms.fc.cmsdictionary.DITTypeMap;
import com.torrono.cms.fc.cmsdictionary.DITWorkspaceMember;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.DOCVersionStream;
import com.torrono.cms.fc.cmsdictionary.IDXAttachment;
import com.torrono.cms.fc.cmsdictionary.IDXContent;
import com.torrono.cms.fc.cmsdictionary.IDXDocument;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsdictionary.IDXMetadata;
import com.torrono.cms.fc.cmsdictionary.IDXTrustee;
import com.torrono.cms.fc.cmsdictionary.IDXVersion;
import com.torrono.cms.fc.cmsdictionary.IDXWorkspace;
import com.torrono.cms.fc.cmsdictionary.MDADelta;
import com.torrono.cms.fc.cmsdictionary.MDARelationshipDelta;
import com.torrono.cms.fc.cmsdictionary.MDARetentionRule;
import com.torrono.cms.fc.cmsdictionary.Privilege;
import com.torrono.cms.fc.cmsdictionary.PrivilegeGrant;
import com.torrono.cms.fc.cmsdictionary.PrivilegeRevoke;
import com.torrono.cms.fc.cmsdictionary.SCHVersion;
import com.torrono.cms.fc.cmsdictionary.SIDSRecord;
import com.torrono.cms.fc.cmsdictionary.SYSAuditLog;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsdictionary.SYSFxCookie;
import com.torrono.cms.fc.cmsdictionary.SYSLibrary;
import com.torrono.cms.fc.cmsdictionary.SYSLocalLibrary;
import com.torrono.cms.fc.cmsdictionary.SYSUploadCache;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsdictionary.TSKSchedule;
import com.torrono.cms.fc.cmsdictionary.VersionLabel;
import com.torrono.cms.fc.cmsdictionary.WKSAuditLog;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIndex;
import com.torrono.cms.fc.dbdictionary.DictionaryRelation;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.dbdictionary.DictionaryVersion;
import com.torrono.cms.fc.dbdictionary.StoredProcedure;
import com.torrono.cms.fc.properties.tableproperty.TableProperty;
import com.torrono.cms.fc.properties.tableproperty.TreeTableProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Date;
import java.util.HashMap;

/**
 * Base class for all types of property classes. Individual property classes must extend the base
 * class.
 */
public abstract class Property implements Cloneable, PropertyTypes {

    // optimization for performance reasons: cached Long values 0..4009.
    public static final Long CLong[] = new Long[4010];

    
    /**
     * Flag to turn on/off extra checks on the results of get-data calls.
     */
    protected static final boolean CHECK_GET_DATA_RESULTS = false;
    
    /**
     * Null value string
     */
    public static final String NULL_STRING = "null";

    /**
     * Map for registering property classes to property type in the Factory.
     */
    private static HashMap typeMap;

    /**
     * Flag to indicate if the property is NULL.
     */
    private boolean m_isNull = true;

    /**
     * Flag to indicate if the property is read only.
     */
    private boolean m_bReadOnly = false;

    /* Read-only handling is disabled. */
    private static final boolean ms_bReadOnlyDisabled = true;

    static {
        // PERFORMANCE OPTIMIZATION - pre-filled array of Long values
        for (int index = 0; index < Property.CLong.length; index++) {
            // Slot i receives a Long holding i, so CLong[7] holds 7. A caller that indexes outside
            // 0..4009 gets an ArrayIndexOutOfBoundsException rather than a new Long. The loop
            // bound comes from the array length, so changing the array size in its declaration is
            // enough to change the cached range.
            Property.CLong[index] = new Long(index);
        }

        // register each property class
        Property.typeMap = new HashMap();
        // Every registration below follows one pattern: the type code is boxed as an Integer key
        // and the class is loaded by name as the value. The class fields are written as Property.x
        // because they are declared after this block, and Java lets a static initializer read a
        // later-declared field only through such a qualified name. Those fields have no
        // initializer of their own, so unless something set them earlier each test finds null and
        // loadClass is called.
        Property.typeMap.put(new Integer(NullPropertyType),
                Property.nullPropertyClass != null
                        ? Property.nullPropertyClass
                        : (Property.nullPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.NullProperty")));
        // HashMap keeps one value per key. If two type constants ever had the same value, the
        // later put would replace the earlier class. The same duplicate in createDefaultProperty
        // would instead stop compilation, because Java rejects duplicate case labels.
        Property.typeMap.put(new Integer(ShortPropertyType),
                Property.shortPropertyClass != null
                        ? Property.shortPropertyClass
                        : (Property.shortPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.ShortProperty")));
        Property.typeMap.put(new Integer(IntPropertyType),
                Property.intPropertyClass != null
                        ? Property.intPropertyClass
                        : (Property.intPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.IntProperty")));
        // The order of the puts has no effect on lookups, because entries are found by key alone.
        Property.typeMap.put(new Integer(LongPropertyType),
                Property.longPropertyClass != null
                        ? Property.longPropertyClass
                        : (Property.longPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.LongProperty")));
        Property.typeMap.put(new Integer(FloatPropertyType),
                Property.floatPropertyClass != null
                        ? Property.floatPropertyClass
                        : (Property.floatPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.FloatProperty")));
        Property.typeMap.put(new Integer(BooleanPropertyType),
                Property.booleanPropertyClass != null
                        ? Property.booleanPropertyClass
                        : (Property.booleanPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.BooleanProperty")));
        Property.typeMap.put(new Integer(TimePropertyType),
                Property.timePropertyClass != null
                        ? Property.timePropertyClass
                        : (Property.timePropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.TimeProperty")));
        Property.typeMap.put(new Integer(StringPropertyType),
                Property.stringPropertyClass != null
                        ? Property.stringPropertyClass
                        : (Property.stringPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.StringProperty")));
        Property.typeMap.put(new Integer(CiStringPropertyType),
                Property.ciStringPropertyClass != null
                        ? Property.ciStringPropertyClass
                        : (Property.ciStringPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.CiStringProperty")));
        Property.typeMap.put(new Integer(ListPropertyType),
                Property.listPropertyClass != null
                        ? Property.listPropertyClass
                        : (Property.listPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.ListProperty")));
        Property.typeMap.put(new Integer(MapPropertyType),
                Property.mapPropertyClass != null
                        ? Property.mapPropertyClass
                        : (Property.mapPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.MapProperty")));
        // The table types live in the tableproperty subpackage, so their names carry the extra
        // package segment. A misspelt name here makes loadClass throw NoClassDefFoundError, and
        // Property then fails to initialize.
        Property.typeMap.put(new Integer(TablePropertyType),
                Property.tablePropertyClass != null
                        ? Property.tablePropertyClass
                        : (Property.tablePropertyClass = Property
                                .loadClass(
                                        "com.torrono.cms.fc.properties.tableproperty.TableProperty")));
        Property.typeMap.put(new Integer(TreeTablePropertyType),
                Property.treeTablePropertyClass != null
                        ? Property.treeTablePropertyClass
                        : (Property.treeTablePropertyClass = Property
                                .loadClass(
                                        "com.torrono.cms.fc.properties.tableproperty.TreeTableProperty")));
        Property.typeMap.put(new Integer(IpAddressPropertyType),
                Property.ipAddressPropertyClass != null
                        ? Property.ipAddressPropertyClass
                        : (Property.ipAddressPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.IpAddressProperty")));
        Property.typeMap.put(new Integer(FmaServicePropertyType),
                Property.fmaServicePropertyClass != null
                        ? Property.fmaServicePropertyClass
                        : (Property.fmaServicePropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.FmaServiceProperty")));
        Property.typeMap.put(new Integer(CipherKeyPropertyType),
                Property.cipherKeyPropertyClass != null
                        ? Property.cipherKeyPropertyClass
                        : (Property.cipherKeyPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.CipherKeyProperty")));
        // From here on the registered classes come from the dbdictionary and cmsdictionary
        // packages. createDefaultProperty stores an instance of each in a Property variable, so
        // they are Property subclasses and share the same null flag, copy rules and stream layout.
        Property.typeMap.put(new Integer(DictionaryFieldPropertyType),
                Property.dictionaryFieldClass != null
                        ? Property.dictionaryFieldClass
                        : (Property.dictionaryFieldClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.DictionaryField")));
        Property.typeMap.put(new Integer(DictionaryIndexPropertyType),
                Property.dictionaryIndexClass != null
                        ? Property.dictionaryIndexClass
                        : (Property.dictionaryIndexClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.DictionaryIndex")));
        Property.typeMap.put(new Integer(DictionaryTablePropertyType),
                Property.dictionaryTableClass != null
                        ? Property.dictionaryTableClass
                        : (Property.dictionaryTableClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.DictionaryTable")));
        Property.typeMap.put(new Integer(DictionaryRelationPropertyType),
                Property.dictionaryRelationClass != null
                        ? Property.dictionaryRelationClass
                        : (Property.dictionaryRelationClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.DictionaryRelation")));
        Property.typeMap.put(new Integer(DictionaryPropertyType),
                Property.dictionaryClass != null
                        ? Property.dictionaryClass
                        : (Property.dictionaryClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.Dictionary")));
        Property.typeMap.put(new Integer(StoredProcedurePropertyType),
                Property.storedProcedureClass != null
                        ? Property.storedProcedureClass
                        : (Property.storedProcedureClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.StoredProcedure")));
        Property.typeMap.put(new Integer(DictionaryVersionPropertyType),
                Property.dictionaryVersionClass != null
                        ? Property.dictionaryVersionClass
                        : (Property.dictionaryVersionClass = Property
                                .loadClass("com.torrono.cms.fc.dbdictionary.DictionaryVersion")));
        // The cmsdictionary types start here and are registered under their own type codes in the
        // same way as the plain properties.
        Property.typeMap.put(new Integer(CMSRelationshipTypePropertyType),
                Property.cmsRelationshipTypeClass != null
                        ? Property.cmsRelationshipTypeClass
                        : (Property.cmsRelationshipTypeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CMSRelationshipType")));
        Property.typeMap.put(new Integer(CMSDictionaryPropertyType),
                Property.cmsDictionaryClass != null
                        ? Property.cmsDictionaryClass
                        : (Property.cmsDictionaryClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CMSDictionary")));
        Property.typeMap.put(new Integer(CMSMetadataValidationPropertyType),
                Property.cmsMetadataValidationClass != null
                        ? Property.cmsMetadataValidationClass
                        : (Property.cmsMetadataValidationClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CMSMetadataValidation")));
        Property.typeMap.put(new Integer(CMSContentTypePropertyType),
                Property.cmsContentTypeClass != null
                        ? Property.cmsContentTypeClass
                        : (Property.cmsContentTypeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CMSContentType")));
        Property.typeMap.put(new Integer(CMSMetadataTablePropertyType),
                Property.cmsMetadataTableClass != null
                        ? Property.cmsMetadataTableClass
                        : (Property.cmsMetadataTableClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CMSMetadataTable")));
        Property.typeMap.put(new Integer(SIDSRecordPropertyType),
                Property.sidsRecordClass != null
                        ? Property.sidsRecordClass
                        : (Property.sidsRecordClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SIDSRecord")));
        Property.typeMap.put(new Integer(SCHVersionPropertyType),
                Property.schVersionClass != null
                        ? Property.schVersionClass
                        : (Property.schVersionClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SCHVersion")));
        Property.typeMap.put(new Integer(WKSWorkspacePropertyType),
                Property.wksWorkspaceClass != null
                        ? Property.wksWorkspaceClass
                        : (Property.wksWorkspaceClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.WKSWorkspace")));
        Property.typeMap.put(new Integer(DITTrusteePropertyType),
                Property.ditTrusteeClass != null
                        ? Property.ditTrusteeClass
                        : (Property.ditTrusteeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITTrustee")));
        Property.typeMap.put(new Integer(DITGroupMemberPropertyType),
                Property.ditGroupMemberClass != null
                        ? Property.ditGroupMemberClass
                        : (Property.ditGroupMemberClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITGroupMember")));
        Property.typeMap.put(new Integer(DITWorkspaceMemberPropertyType),
                Property.ditWorkspaceMemberClass != null
                        ? Property.ditWorkspaceMemberClass
                        : (Property.ditWorkspaceMemberClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITWorkspaceMember")));
        Property.typeMap.put(new Integer(ACLSecurityPolicyPropertyType),
                Property.aclSecurityPolicyClass != null
                        ? Property.aclSecurityPolicyClass
                        : (Property.aclSecurityPolicyClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy")));
        Property.typeMap.put(new Integer(ACLLevelPropertyType),
                Property.aclLevelClass != null
                        ? Property.aclLevelClass
                        : (Property.aclLevelClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.ACLLevel")));
        Property.typeMap.put(new Integer(ACLAccessPropertyType),
                Property.aclAccessClass != null
                        ? Property.aclAccessClass
                        : (Property.aclAccessClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.ACLAccess")));
        Property.typeMap.put(new Integer(ACLDenialPropertyType),
                Property.aclDenialClass != null
                        ? Property.aclDenialClass
                        : (Property.aclDenialClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.ACLDenial")));
        Property.typeMap.put(new Integer(ATHAttachmentPropertyType),
                Property.athAttachmentClass != null
                        ? Property.athAttachmentClass
                        : (Property.athAttachmentClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.ATHAttachment")));
        Property.typeMap.put(new Integer(CMSDocumentTypePropertyType),
                Property.cmsDocumentTypeClass != null
                        ? Property.cmsDocumentTypeClass
                        : (Property.cmsDocumentTypeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CMSDocumentType")));
        Property.typeMap.put(new Integer(DOCResultPropertyType),
                Property.docResultClass != null
                        ? Property.docResultClass
                        : (Property.docResultClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DOCResult")));
        Property.typeMap.put(new Integer(DOCVersionPropertyType),
                Property.docVersionClass != null
                        ? Property.docVersionClass
                        : (Property.docVersionClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DOCVersion")));
        Property.typeMap.put(new Integer(DOCDocumentPropertyType),
                Property.docDocumentClass != null
                        ? Property.docDocumentClass
                        : (Property.docDocumentClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DOCDocument")));
        Property.typeMap.put(new Integer(DOCVersionStreamPropertyType),
                Property.docVersionStreamClass != null
                        ? Property.docVersionStreamClass
                        : (Property.docVersionStreamClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DOCVersionStream")));
        // FieldErrorProperty is loaded from this package even though it sits among the dictionary
        // types; the package is taken from the name string alone.
        Property.typeMap.put(new Integer(FieldErrorPropertyType),
                Property.fieldErrorPropertyClass != null
                        ? Property.fieldErrorPropertyClass
                        : (Property.fieldErrorPropertyClass = Property
                                .loadClass("com.torrono.cms.fc.properties.FieldErrorProperty")));
        Property.typeMap.put(new Integer(SYSFileServerPropertyType),
                Property.sysFileServerClass != null
                        ? Property.sysFileServerClass
                        : (Property.sysFileServerClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSFileServer")));
        Property.typeMap.put(new Integer(SYSLocalLibraryPropertyType),
                Property.sysLocalLibraryClass != null
                        ? Property.sysLocalLibraryClass
                        : (Property.sysLocalLibraryClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSLocalLibrary")));
        Property.typeMap.put(new Integer(DITLinkPropertyType),
                Property.ditLinkClass != null
                        ? Property.ditLinkClass
                        : (Property.ditLinkClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITLink")));
        Property.typeMap.put(new Integer(DITTypeMapPropertyType),
                Property.ditTypeMapClass != null
                        ? Property.ditTypeMapClass
                        : (Property.ditTypeMapClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITTypeMap")));
        Property.typeMap.put(new Integer(DITPropertyMapPropertyType),
                Property.ditPropertyMapClass != null
                        ? Property.ditPropertyMapClass
                        : (Property.ditPropertyMapClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITPropertyMap")));
        Property.typeMap.put(new Integer(PrivilegePropertyType),
                Property.privilegeClass != null
                        ? Property.privilegeClass
                        : (Property.privilegeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.Privilege")));
        Property.typeMap.put(new Integer(PrivilegeGrantPropertyType),
                Property.privilegeGrantClass != null
                        ? Property.privilegeGrantClass
                        : (Property.privilegeGrantClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.PrivilegeGrant")));
        Property.typeMap.put(new Integer(PrivilegeRevokePropertyType),
                Property.privilegeRevokeClass != null
                        ? Property.privilegeRevokeClass
                        : (Property.privilegeRevokeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.PrivilegeRevoke")));
        Property.typeMap.put(new Integer(SYSConfigEntryPropertyType),
                Property.sysConfigEntryClass != null
                        ? Property.sysConfigEntryClass
                        : (Property.sysConfigEntryClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSConfigEntry")));
        Property.typeMap.put(new Integer(IDXDrePropertyType),
                Property.idxDreClass != null
                        ? Property.idxDreClass
                        : (Property.idxDreClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXDre")));
        Property.typeMap.put(new Integer(IDXAttachmentPropertyType),
                Property.idxAttachmentClass != null
                        ? Property.idxAttachmentClass
                        : (Property.idxAttachmentClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXAttachment")));
        Property.typeMap.put(new Integer(IDXContentPropertyType),
                Property.idxContentClass != null
                        ? Property.idxContentClass
                        : (Property.idxContentClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXContent")));
        Property.typeMap.put(new Integer(IDXDocumentPropertyType),
                Property.idxDocumentClass != null
                        ? Property.idxDocumentClass
                        : (Property.idxDocumentClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXDocument")));
        Property.typeMap.put(new Integer(IDXVersionPropertyType),
                Property.idxVersionClass != null
                        ? Property.idxVersionClass
                        : (Property.idxVersionClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXVersion")));
        Property.typeMap.put(new Integer(IDXMetadataPropertyType),
                Property.idxMetadataClass != null
                        ? Property.idxMetadataClass
                        : (Property.idxMetadataClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXMetadata")));
        Property.typeMap.put(new Integer(IDXTrusteePropertyType),
                Property.idxTrusteeClass != null
                        ? Property.idxTrusteeClass
                        : (Property.idxTrusteeClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXTrustee")));
        Property.typeMap.put(new Integer(IDXWorkspacePropertyType),
                Property.idxWorkspaceClass != null
                        ? Property.idxWorkspaceClass
                        : (Property.idxWorkspaceClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.IDXWorkspace")));

        Property.typeMap.put(new Integer(DITRealmPropertyType),
                Property.ditRealmClass != null
                        ? Property.ditRealmClass
                        : (Property.ditRealmClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITRealm")));
        Property.typeMap.put(new Integer(SYSLibraryPropertyType),
                Property.sysLibraryClass != null
                        ? Property.sysLibraryClass
                        : (Property.sysLibraryClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSLibrary")));
        Property.typeMap.put(new Integer(DITDeltaPropertyType),
                Property.ditDeltaClass != null
                        ? Property.ditDeltaClass
                        : (Property.ditDeltaClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITDelta")));
        Property.typeMap.put(new Integer(DITReplicationPropertyType),
                Property.ditReplicationClass != null
                        ? Property.ditReplicationClass
                        : (Property.ditReplicationClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITReplication")));
        Property.typeMap.put(new Integer(DITTrusteeManagerPropertyType),
                Property.ditTrusteeManagerClass != null
                        ? Property.ditTrusteeManagerClass
                        : (Property.ditTrusteeManagerClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.DITTrusteeManager")));
        Property.typeMap.put(new Integer(CMSMetadataRelationshipPropertyType),
                Property.cmsMetadataRelationshipClass != null
                        ? Property.cmsMetadataRelationshipClass
                        : (Property.cmsMetadataRelationshipClass = Property
                                .loadClass(
                                        "com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationship")));
        Property.typeMap.put(new Integer(CMSMetadataRelationshipColPropertyType),
                Property.cmsMetadataRelationshipColClass != null
                        ? Property.cmsMetadataRelationshipColClass
                        : (Property.cmsMetadataRelationshipColClass = Property
                                .loadClass(
                                        "com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationshipCol")));
        Property.typeMap.put(new Integer(MDADeltaPropertyType),
                Property.mdaDeltaClass != null
                        ? Property.mdaDeltaClass
                        : (Property.mdaDeltaClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.MDADelta")));
        Property.typeMap.put(new Integer(MDARelationshipDeltaPropertyType),
                Property.mdaRelationshipDeltaClass != null
                        ? Property.mdaRelationshipDeltaClass
                        : (Property.mdaRelationshipDeltaClass = Property
                                .loadClass(
                                        "com.torrono.cms.fc.cmsdictionary.MDARelationshipDelta")));
        Property.typeMap.put(new Integer(SYSFxCookiePropertyType),
                Property.sysFxCookieClass != null
                        ? Property.sysFxCookieClass
                        : (Property.sysFxCookieClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSFxCookie")));
        Property.typeMap.put(new Integer(VersionLabelPropertyType),
                Property.versionLabelClass != null
                        ? Property.versionLabelClass
                        : (Property.versionLabelClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.VersionLabel")));
        Property.typeMap.put(new Integer(SYSUploadCachePropertyType),
                Property.sysUploadCacheClass != null
                        ? Property.sysUploadCacheClass
                        : (Property.sysUploadCacheClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSUploadCache")));
        Property.typeMap.put(new Integer(TMGTrashRecordPropertyType),
                Property.tmgTrashRecordClass != null
                        ? Property.tmgTrashRecordClass
                        : (Property.tmgTrashRecordClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.TMGTrashRecord")));
        Property.typeMap.put(new Integer(SYSAuditLogPropertyType),
                Property.sysAuditLogClass != null
                        ? Property.sysAuditLogClass
                        : (Property.sysAuditLogClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.SYSAuditLog")));
        Property.typeMap.put(new Integer(MDARetentionRulePropertyType),
                Property.mdaRetentionRuleClass != null
                        ? Property.mdaRetentionRuleClass
                        : (Property.mdaRetentionRuleClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.MDARetentionRule")));
        Property.typeMap.put(new Integer(TSKSchedulePropertyType),
                Property.tskScheduleClass != null
                        ? Property.tskScheduleClass
                        : (Property.tskScheduleClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.TSKSchedule")));
        Property.typeMap.put(new Integer(WKSAuditLogPropertyType),
                Property.wksAuditLogClass != null
                        ? Property.wksAuditLogClass
                        : (Property.wksAuditLogClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.WKSAuditLog")));
        // This is the last registration. A new type needs two things: an entry here so that
        // isValidPropertyType accepts its code, and a case in createDefaultProperty so that
        // createProperty and writableCopy can build it.
        Property.typeMap.put(new Integer(CONNotificationEventPropertyType),
                Property.connNotificationEventClass != null
                        ? Property.connNotificationEventClass
                        : (Property.connNotificationEventClass = Property
                                .loadClass("com.torrono.cms.fc.cmsdictionary.CONNotificationEvent")));
    }

    /**
     * Factory for creating the each type of specific property.
     * 
     * @param nPropType_
     * @throws InvalidObjectException
     */
    private static Property createDefaultProperty(int nPropType_)
            throws InvalidObjectException {

        // result is null only until a case assigns it. Each path out of the switch either assigns
        // it or throws, so the method never returns null.
        Property result = null;

        // The switch works on the integer code and does not consult typeMap, so the two lists are
        // kept separately. A code that is present in one and missing from the other makes
        // isValidPropertyType and createProperty give different answers.
        switch (nPropType_) {
            case NullPropertyType: {
                // This case returns the shared NULL_PROPERTY constant instead of a new object, so
                // every request for this code, from createProperty or writableCopy, receives that
                // same instance. The copy(this) and setReadOnly(false) calls in writableCopy then
                // act on the shared object.
                result = NullProperty.NULL_PROPERTY;
                break;
            }
            case ShortPropertyType: {
                // The remaining cases each create a new instance through its no-argument
                // constructor. The null flag field starts as true, so unless a subclass
                // constructor changes it the new instance reads as null.
                result = new ShortProperty();
                break;
            }
            case IntPropertyType: {
                result = new IntProperty();
                break;
            }
            case FloatPropertyType: {
                result = new FloatProperty();
                break;
            }
            case BooleanPropertyType: {
                result = new BooleanProperty();
                break;
            }
            case TimePropertyType: {
                result = new TimeProperty();
                break;
            }
            case StringPropertyType: {
                result = new StringProperty();
                break;
            }
            case CiStringPropertyType: {
                result = new CiStringProperty();
                break;
            }
            case ListPropertyType: {
                result = new ListProperty();
                break;
            }
            case MapPropertyType: {
                result = new MapProperty();
                break;
            }
            // LongPropertyType comes after MapPropertyType here, unlike in the registration order;
            // the order of cases has no effect on which branch runs.
            case LongPropertyType: {
                result = new LongProperty();
                break;
            }
            // TableProperty and TreeTableProperty come from the tableproperty subpackage. They are
            // created empty, as every case here is, and writableCopy then fills them through copy.
            case TablePropertyType: {
                result = new TableProperty();
                break;
            }
            case TreeTablePropertyType: {
                result = new TreeTableProperty();
                break;
            }
            case IpAddressPropertyType: {
                result = new IpAddressProperty();
                break;
            }
            case FmaServicePropertyType: {
                result = new FmaServiceProperty();
                break;
            }
            case CipherKeyPropertyType: {
                result = new CipherKeyProperty();
                break;
            }
            // The dictionary classes are built the same way as the plain properties; being
            // assignable to result shows that they extend Property.
            case DictionaryFieldPropertyType: {
                result = new DictionaryField();
                break;
            }
            case DictionaryIndexPropertyType: {
                result = new DictionaryIndex();
                break;
            }
            case DictionaryTablePropertyType: {
                result = new DictionaryTable();
                break;
            }
            case DictionaryRelationPropertyType: {
                result = new DictionaryRelation();
                break;
            }
            case DictionaryPropertyType: {
                result = new Dictionary();
                break;
            }
            case StoredProcedurePropertyType: {
                result = new StoredProcedure();
                break;
            }
            case DictionaryVersionPropertyType: {
                result = new DictionaryVersion();
                break;
            }
            // The cmsdictionary cases follow the same pattern: each one only constructs a default
            // instance and sets no data.
            case CMSRelationshipTypePropertyType: {
                result = new CMSRelationshipType();
                break;
            }
            case CMSDictionaryPropertyType: {
                result = new CMSDictionary();
                break;
            }
            case CMSMetadataValidationPropertyType: {
                result = new CMSMetadataValidation();
                break;
            }
            case CMSContentTypePropertyType: {
                result = new CMSContentType();
                break;
            }
            case CMSMetadataTablePropertyType: {
                result = new CMSMetadataTable();
                break;
            }
            // The two relationship types were registered later in the static block but are placed
            // here next to the other CMS metadata types; the position of a case does not matter.
            case CMSMetadataRelationshipPropertyType: {
                result = new CMSMetadataRelationship();
                break;
            }
            case CMSMetadataRelationshipColPropertyType: {
                result = new CMSMetadataRelationshipCol();
                break;
            }
            case SIDSRecordPropertyType: {
                result = new SIDSRecord();
                break;
            }
            case SCHVersionPropertyType: {
                result = new SCHVersion();
                break;
            }
            case WKSWorkspacePropertyType: {
                result = new WKSWorkspace();
                break;
            }
            case DITTrusteePropertyType: {
                result = new DITTrustee();
                break;
            }
            case DITGroupMemberPropertyType: {
                result = new DITGroupMember();
                break;
            }
            case DITWorkspaceMemberPropertyType: {
                result = new DITWorkspaceMember();
                break;
            }
            case ACLSecurityPolicyPropertyType: {
                result = new ACLSecurityPolicy();
                break;
            }
            case ACLLevelPropertyType: {
                result = new ACLLevel();
                break;
            }
            case ACLAccessPropertyType: {
                result = new ACLAccess();
                break;
            }
            case ACLDenialPropertyType: {
                result = new ACLDenial();
                break;
            }
            case ATHAttachmentPropertyType: {
                result = new ATHAttachment();
                break;
            }
            case CMSDocumentTypePropertyType: {
                result = new CMSDocumentType();
                break;
            }
            case DOCResultPropertyType: {
                result = new DOCResult();
                break;
            }
            case DOCVersionPropertyType: {
                result = new DOCVersion();
                break;
            }
            case DOCDocumentPropertyType: {
                result = new DOCDocument();
                break;
            }
            case DOCVersionStreamPropertyType: {
                result = new DOCVersionStream();
                break;
            }
            // The FieldErrorProperty case sits among the dictionary types but behaves like any
            // other case: a new default instance is returned.
            case FieldErrorPropertyType: {
                result = new FieldErrorProperty();
                break;
            }
            case SYSFileServerPropertyType: {
                result = new SYSFileServer();
                break;
            }
            case SYSLocalLibraryPropertyType: {
                result = new SYSLocalLibrary();
                break;
            }
            case DITLinkPropertyType: {
                result = new DITLink();
                break;
            }
            case DITTypeMapPropertyType: {
                result = new DITTypeMap();
                break;
            }
            case DITPropertyMapPropertyType: {
                result = new DITPropertyMap();
                break;
            }
            case PrivilegePropertyType: {
                result = new Privilege();
                break;
            }
            case PrivilegeGrantPropertyType: {
                result = new PrivilegeGrant();
                break;
            }
            case PrivilegeRevokePropertyType: {
                result = new PrivilegeRevoke();
                break;
            }
            case SYSConfigEntryPropertyType: {
                result = new SYSConfigEntry();
                break;
            }
            case IDXDrePropertyType: {
                result = new IDXDre();
                break;
            }
            case IDXAttachmentPropertyType: {
                result = new IDXAttachment();
                break;
            }
            case IDXContentPropertyType: {
                result = new IDXContent();
                break;
            }
            case IDXDocumentPropertyType: {
                result = new IDXDocument();
                break;
            }
            case IDXVersionPropertyType: {
                result = new IDXVersion();
                break;
            }
            case IDXMetadataPropertyType: {
                result = new IDXMetadata();
                break;
            }
            case IDXTrusteePropertyType: {
                result = new IDXTrustee();
                break;
            }
            case IDXWorkspacePropertyType: {
                result = new IDXWorkspace();
                break;
            }
            case DITRealmPropertyType: {
                result = new DITRealm();
                break;
            }
            case SYSLibraryPropertyType: {
                result = new SYSLibrary();
                break;
            }
            case DITDeltaPropertyType: {
                result = new DITDelta();
                break;
            }
            case DITReplicationPropertyType: {
                result = new DITReplication();
                break;
            }
            case DITTrusteeManagerPropertyType: {
                result = new DITTrusteeManager();
                break;
            }
            case MDADeltaPropertyType: {
                result = new MDADelta();
                break;
            }
            case MDARelationshipDeltaPropertyType: {
                result = new MDARelationshipDelta();
                break;
            }
            case SYSFxCookiePropertyType: {
                result = new SYSFxCookie();
                break;
            }
            case VersionLabelPropertyType: {
                result = new VersionLabel();
                break;
            }
            case SYSUploadCachePropertyType: {
                result = new SYSUploadCache();
                break;
            }
            case TMGTrashRecordPropertyType: {
                result = new TMGTrashRecord();
                break;
            }
            case SYSAuditLogPropertyType: {
                result = new SYSAuditLog();
                break;
            }
            case MDARetentionRulePropertyType: {
                result = new MDARetentionRule();
                break;
            }
            // These three cases have no braces, unlike the others. Braces only limit the scope of
            // local variables and none are declared here, so the behaviour is the same.
            case TSKSchedulePropertyType:
                result = new TSKSchedule();
                break;
            case WKSAuditLogPropertyType:
                result = new WKSAuditLog();
                break;
            case CONNotificationEventPropertyType:
                result = new CONNotificationEvent();
                break;
            // InvalidObjectException is a subclass of IOException. createProperty(DataInputStream)
            // can therefore pass it on under its IOException clause, while writableCopy wraps it
            // in a RuntimeException.
            default: {
                throw new InvalidObjectException(
                        "No PropertyType is registered to id: " + nPropType_);
            }
        }

        return result;
    }

    // ---------------------------------------------------------

    public Property() {
        // After this call the field initializers run, which leaves the new instance null and not
        // marked read-only.
        super();
    }

    /**
     *  copy constructor
     *
     */
    public Property(Property prop_) {
        super();
        // Only the null flag is copied; the data of prop_ are left for the subclass constructor to
        // copy. A null prop_ throws NullPointerException here.
        this.m_isNull = prop_.m_isNull;
    }

    /**
     * Creates a property with the given null flag.
     */
    public Property(Property prop_, boolean isNull_) {
        super();
        // The null flag is taken from isNull_, and no other base state is set here.
        this.m_isNull = isNull_;
    }

    /**
     * must be implemented by the subclass
     */
    public abstract int getPropertyType();

    /**
     * WARNING : NOT TO BE USED UNLESS HANDLING VERY SPECIFIC ISSUES
     * @return boolean
     */
    public boolean isNull() {
        // Unlike isNullFlagSet, this method can be overridden. setNull and setData both call it,
        // so an override changes when setNull returns early and what setData restores after a
        // failure.
        return this.m_isNull;
    }

    /**
     * WARNING : NOT TO BE USED UNLESS HANDLING VERY SPECIFIC ISSUES
     * @return boolean 
     */
    protected final boolean isNullFlagSet() {
        // This method is final and reads the stored field, so it reports the raw flag even when a
        // subclass overrides isNull.
        return this.m_isNull;
    }

    /**
     * INTERNAL USE ONLY !!!
     */
    protected final void clearNull() {
        // The flag is set directly, without the equality test that setNull(false) makes. The
        // result for the flag is the same, and no data are reset.
        this.m_isNull = false;
    }

    /**
     * Each Property subclass must implement that method by defining the default data value. Works 
     * on the property DATA. NOTE that the NULL-ness of the property is already handled by the main 
     * Property base class.
     */
    protected abstract void resetData();

    /**
     * Can be used on any kind of property. No need to override it.
     */
    public final void setNull() {
        // This is the same as setNull(true). On a non-null property it sets the flag and calls
        // resetData; on a property that is already null it does nothing.
        this.setNull(true);
    }

    /**
     * Can be used on any kind of property. No need to override it.
     */
    public final void setNull(boolean isNull_) {
        // The early return means resetData runs only when the property changes from non-null to
        // null. For example, calling setNull() twice resets the data once. The comparison goes
        // through isNull(), so a subclass override of isNull changes this test.
        if (isNull() == isNull_)
            return;// NO CHECK ABOUT WRITABILITY
        // handling the NULL value is centralized in the base class: each typed property must ensure
        // that the field is reset to its initial/null value (to be overridden with each property
        // type)
        m_isNull = isNull_;
        // Only the change to null resets the data. setNull(false) only clears the flag and leaves
        // whatever data the subclass holds, which are its defaults if an earlier reset ran.
        if (m_isNull) {
            // CLEANING THE PROPERTY DATA: can be considered as an INTERNAL SIDE-EFFECT
            resetData();
        }
    }

    /**
     * Returns this instance if it is read-only, otherwise a writable copy.
     */
    public Property copy() {
        // isReadOnly always returns false, so every call goes on to writableCopy and returns a new
        // instance.
        if (isReadOnly()) {
            return this; // ReadOnly instance can be shared
        } else {
            return writableCopy();
        }
    }

    /**
     * Creates a new writable property of the same type holding a copy of this one.
     */
    public Property writableCopy() {
        Property newProperty = null;

        // Only the InvalidObjectException from the factory is caught; any exception thrown by a
        // subclass copy method propagates unchanged.
        try {
            // The copy is built from the class that createDefaultProperty maps this instance's own
            // type code to, so it matches the source only if getPropertyType reports the code of
            // the runtime class.
            int propType = getPropertyType();
            // newProperty.copy(this) is dispatched on the class of the new object. The base
            // version copies only the null flag, so a subclass that holds data must override
            // copy(Property) for the copy to carry that data.
            newProperty = createDefaultProperty(propType);
            // will be overridden by subclass:
            newProperty.copy(this);
            // mandatory property access: read-write
            newProperty.setReadOnly(false);
            // setReadOnly(false) has just cleared the read-only mark, so the returned object is
            // never marked read-only.
            return newProperty;
        } catch (InvalidObjectException e) {
            // A type code with no case in createDefaultProperty becomes an unchecked
            // RuntimeException carrying the original message, so callers of copy and writableCopy
            // need no IOException handling.
            throw new RuntimeException(
                    "Copy not supported: " + e.getMessage());
        }
    }

    /**
     * Copies the null flag of the given property.
     * 
     * @param prop_
     */
    public void copy(Property prop_) {
        // careful : here the internal field is IMPOSED !!! It is not like public setNull(flag)
        this.m_isNull = prop_.m_isNull;
    }

    /**
     * Write the property to the data stream.
     * 
     * @param prop_
     * 
     * @throws IOException
     */
    public static void writeProperty(Property prop_, DataOutputStream dos_)
            throws IOException {
        // The stream layout is a big-endian four-byte type code from writeInt, followed by
        // whatever prop_.writeObject writes; the base writeObject adds a single null-flag byte.
        // Assert is called only when the argument is null.
        if (prop_ == null)
            Assert.isNotNull(prop_, "Can't write a null property !!!");
        if (dos_ == null)
            Assert.isNotNull(dos_, "Can't write to a null output stream !!!");

        // write the objects property type first
        dos_.writeInt(prop_.getPropertyType());
        // Write the objects data
        prop_.writeObject(dos_);
    }

    /**
     * Write the object's null flag to the data stream.
     */
    public void writeObject(DataOutputStream dos_) throws IOException {
        // A null property is written as byte 1 and any other property as 0; readObject treats only
        // the value 1 as null.
        dos_.writeByte(this.m_isNull ? (byte) 1 : (byte) 0);
    }

    /**
     * Read the object's contents from the data stream.
     * 
     * @param dis_
     * @throws IOException
     */
    public void readObject(DataInputStream dis_) throws IOException {
        try {
            // Only a byte equal to 1 sets the flag; 0 or any other value, such as 2, reads as
            // non-null. The field is assigned directly, so resetData is not called even when the
            // property becomes null. An end of stream or a read error is rethrown unchanged.
            this.m_isNull = (dis_.readByte() == 1);
        } catch (IOException e) {
            // propagate upwards:
            throw e;
        }
    }

    /**
     * Create an object for the property type read from the data stream.
     * 
     * @param dis_
     * @throws IOException
     */
    public static Property createProperty(DataInputStream dis_)
            throws IOException {
        // This reads only the four-byte type code written by writeProperty and returns a default
        // instance. The caller must then call readObject on that instance with the same stream to
        // load the null flag and any data. A truncated stream gives EOFException, and an unknown
        // code gives InvalidObjectException.
        return createProperty(dis_.readInt());
    }

    /**
     * Create a property for the given property type.
     *
     */
    public static Property createProperty(int nPropType_)
            throws InvalidObjectException {
        // This uses the same factory as writableCopy; for NullPropertyType it returns the shared
        // constant rather than a new object.
        return createDefaultProperty(nPropType_);
    }

    /**
     * Set the data from a string.
     * 
     * @param data_
     * @exception NumberFormatException
     */
    public void setData(String data_) throws NumberFormatException {

        // tp selects which typed setter parses the text. data_ must not be null: its length is
        // read first, so a null reference throws NullPointerException before any state changes.
        int tp = this.getPropertyType();
        // The flag is saved before it is touched, so the catch block can tell whether to restore
        // the null state after a failure.
        boolean wasNull = isNull();
        if (data_.length() == 0) {
            // Empty text makes a property of any type null, including types that the switch below
            // would reject; for example, setData("") on a FloatProperty succeeds.
            setNull(); // allow an empty string to be set to a NumericProperty
            return;
        } else {
            // The null flag is cleared before the value is parsed or the type is checked. A parse
            // failure or an unsupported type marks a property that was null as null again.
            setNull(false);
        }
        try {
        // Only the Short, Int, Boolean, String and CiString codes are parsed; Long, Float, Time
        // and all other codes reach the default branch. Each case casts this to its class, so the
        // cast relies on getPropertyType returning the code that matches the runtime class.
        switch (tp) {
            case ShortPropertyType: {
                ShortProperty shortProperty = (ShortProperty) this;
                // Short.parseShort throws NumberFormatException for text outside -32768..32767,
                // such as "40000", and for non-digits, before the subclass setter runs.
                shortProperty.setData(Short.parseShort(data_));
                break;
            }
            case IntPropertyType: {
                IntProperty intProperty = (IntProperty) this;
                // Integer.parseInt accepts an optional sign followed by decimal digits. "12"
                // stores 12, while "12.0" or " 12" throw NumberFormatException.
                intProperty.setData(Integer.parseInt(data_));
                break;
            }
            case BooleanPropertyType: {
                BooleanProperty booleanProperty = (BooleanProperty) this;
                // Only the exact uppercase strings T and F are accepted; "t", "true" or "1" throw
                // NumberFormatException.
                if (data_.equals("T")) {
                    booleanProperty.setData(true);
                } else if (data_.equals("F")) {
                    booleanProperty.setData(false);
                } else {
                    throw new NumberFormatException(
                            "Invalid Boolean Property value : " + data_);
                }
                break;
            }
            case StringPropertyType: {
                StringProperty stringProperty = (StringProperty) this;
                // The text is passed to the subclass setter without parsing.
                stringProperty.setData(data_);
                break;
            }
            case CiStringPropertyType: {
                CiStringProperty ciStringProperty = (CiStringProperty) this;
                ciStringProperty.setData(data_);
                break;
            }
            default:
                // IllegalArgumentException is the superclass of NumberFormatException, so a caller
                // that catches only NumberFormatException does not catch this case.
                throw new IllegalArgumentException(
                        "Property type is not supported : " + tp);

        }
        } catch (RuntimeException e) {
            // If the property was null before the call, the failure makes it null again and
            // resetData clears any partial data. If it held a value, the flag stays false, and
            // when parsing failed before the setter ran the old value is kept. For example, an
            // IntProperty holding 5 that is given "abc" keeps 5, while a null one stays null.
            if (wasNull) {
                setNull();
            }
            // The original exception is rethrown after the restore, so the caller sees the parse
            // or type error itself.
            throw e;
        }

    }

    /***************** overridable and type specific getters / setters ****************************/
    /**
     * Get the property as a date. Not supported by this class.
     */
    public java.util.Date getDate() {
        // The base getters all throw. A subclass returns a value only from the getters it
        // overrides, so calling getDate on a type without an override fails at run time and not at
        // compile time.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the property as a time value. Not supported by this class.
     */
    public long getTime() {
        // The same rule as getDate applies: only a subclass that overrides this method supplies a
        // value.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the property as an integer. Throw an exception if the property type is not Integer.
     * 
     * @return the value of this property as an integer.
     * 
     * @exception RuntimeException
     */
    public int getInt() {
        // getInteger depends on this method, so a type without an override fails in both getInt
        // and getInteger.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /***************** public final getters and setters (NO OVERRIDE !!!) *************************/

    /**
     * Get the property as an Integer object. Throw an exception if the property type is not
     * Integer.
     * 
     * @return the value of this property as an Integer.
     */
    public final Integer getInteger() {
        // This boxes whatever getInt returns into a new Integer on each call. Because it is final,
        // it cannot be changed separately from getInt.
        return new Integer(getInt());
    }

    /**
     * Get the property as a short integer. Throw an exception if the property type is not Short.
     * 
     * @return the value of this property as a short.
     * 
     * @exception RuntimeException
     */
    public short getShort() {
        // A short value is available only from a subclass override; the base throws regardless of
        // the null flag.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the property as a long integer. Throw an exception if the property type is not Long.
     * 
     * @return the value of this property as a long.
     * 
     * @exception RuntimeException
     */
    public long getLong() {
        // Separate from getLongObject, so a type must override each one it wants to support.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the Property as a float. Throw an exception if the property type is not Float.
     * 
     * @return the value of the property as a float
     * 
     * @exception RuntimeException
     */
    public float getFloat() {
        // A float value is available only from a subclass override, just as with the other base
        // getters.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the property as a case-insensitive string. Throw an exception if the property type is not
     * CiString.
     * 
     * @return the value of this property as a string
     * 
     * @exception RuntimeException
     */
    public CiString getCiString() {
        // Separate from getString, so a type that overrides only one of the two still throws from
        // the other.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the property as a string. Throw an exception if the property type is not one of the
     * string types.
     * 
     * @return the value of this property as a string
     * 
     * @exception RuntimeException
     */
    public String getString() {
        // This is not linked to toString or stringValueOf. Those produce text for any type,
        // whereas this method throws unless a subclass overrides it.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * Get the property as a boolean. Throw an exception if the property type is not Boolean.
     * 
     * @return the value of this property as a boolean.
     * 
     * @exception RuntimeException
     */
    public boolean getBoolean() {
        // A boolean value is available only from an override. setData(String) reaches the
        // BooleanProperty setter without calling this getter.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * <p>
     * Returns the data value of this property as a Long. Throws an exception if not supported.
     * </p>
     * 
     * @return the data value of this property
     * 
     * @exception RuntimeException
     */
    public Long getLongObject() {
        // A subclass that overrides getLong still throws here unless it overrides this method as
        // well.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    // with implicit call to setReadOnly():
    public final void setInt(int val_) {
        // protectedSetInt runs first, and the read-only mark is set only if it returns normally.
        // Because isReadOnly always reports false, the mark has no effect on copy or on later
        // setter calls.
        protectedSetInt(val_);
        // always "must be read-only" at the end of this call
        this.setReadOnly();
    }

    // delegate 
    public final void setInt(Integer val_) {
        // Unboxing val_ means a null Integer throws NullPointerException before any hook runs.
        setInt(val_.intValue());
    }

    // with implicit call to setReadOnly():
    public final void setLong(long val_) {
        // As with setInt, the hook decides how the value is stored. The base hook throws, so on a
        // type without an override nothing is marked.
        protectedSetLong(val_);
        this.setReadOnly();
    }

    // delegate
    public final void setLong(Long val_) {
        // A null Long throws NullPointerException while it is unboxed, before setLong(long) is
        // reached.
        setLong(val_.longValue());
    }

    // with implicit call to setReadOnly():
    public final void setTime(Date date_) {
        // date_ is passed to protectedSetTime as it is; what happens with a null Date is up to the
        // overriding hook.
        protectedSetTime(date_);
        this.setReadOnly();
    }

    // with implicit call to setReadOnly():
    public final void setShort(short val_) {
        // Same pattern: the short hook runs first, and the mark is set only after it succeeds.
        protectedSetShort(val_);
        this.setReadOnly();
    }

    // with implicit call to setReadOnly():
    public final void setFloat(float val_) {
        // Same pattern for float values; the base hook rejects the call by throwing.
        protectedSetFloat(val_);
        this.setReadOnly();
    }

    // with implicit call to setReadOnly():
    public final void setString(String str_) {
        // str_ is passed to the hook unchanged. Unlike setData(String), this path does not turn
        // empty text into null.
        protectedSetString(str_);
        this.setReadOnly();
    }

    // with implicit call to setReadOnly():
    public final void setCiString(CiString str_) {
        // Same pattern as setString, using the case-insensitive string hook.
        protectedSetCiString(str_);
        this.setReadOnly();
    }

    // with implicit call to setReadOnly():
    public final void setBoolean(boolean val_) {
        // Unlike setData(String) with "T" or "F", this takes the boolean directly and needs no
        // parsing.
        protectedSetBoolean(val_);
        this.setReadOnly();
    }

    // DO NOT SHADOW THE FOLLOWING METHODS : strongly protected "contract" (ALL MUST BE PROTECTED)
    // only available (optional) for those property types personalizing those systematic "set" methods

    // DELEGATE METHODS : overridden by the property types that support them
    protected void protectedSetInt(int val_) {
        // Throwing here is how the public setInt rejects types that do not store ints; the
        // read-only mark after the hook is then never set.
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores longs overrides this so that setLong and setLong(Long) work.
     */
    protected void protectedSetLong(long val_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores time values overrides this so that setTime works.
     */
    protected void protectedSetTime(Date date_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores shorts overrides this so that setShort works.
     */
    protected void protectedSetShort(short val_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores floats overrides this so that setFloat works.
     */
    protected void protectedSetFloat(float val_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores strings overrides this so that setString works.
     */
    protected void protectedSetString(String str_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores case-insensitive strings overrides this so that setCiString works.
     */
    protected void protectedSetCiString(CiString str_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    /**
     * A subclass that stores booleans overrides this so that setBoolean works.
     */
    protected void protectedSetBoolean(boolean val_) {
        throw new RuntimeException(
                "This method is not supported in this class");
    }

    // STRING METHODS: generic (or entry for dynamic type) and specialized for some primitive types
    /**
     * Converts the property value to a string. Subclasses should override this method to provide an
     * appropriate string representation.
     * 
     * @return string representation of the property value
     */
    public String toSqlString() {
        // This defaults to stringValueOf, which defaults to toString. A subclass that overrides
        // only stringValueOf therefore changes the SQL, log and exception text together.
        return stringValueOf();
    }

    /**
     * Converts the property value to a string for logging. Subclasses should override this method
     * to provide an appropriate string representation.
     * 
     * @return string representation of the property value
     */
    public String toLogString() {
        // This follows the same chain as toSqlString, so log text equals SQL text unless a
        // subclass overrides one of the two.
        return stringValueOf();
    }

    /**
     * Returns a string representation of a property data value.Subclasses should overwrite this to
     * provide more meaningful information. It's used in exceptions, debugging, etc.
     * 
     * @return string representation of the data value
     */
    public String stringValueOf() {
        // Without any override this is Object.toString, which gives the class name and a
        // hexadecimal hash code.
        return toString();
    }

    /**
     * Returns a string representation of a property's data value.
     * 
     * @param property_
     *        The property
     */
    public static String stringValueOf(Property property_) {
        String result = null;
        // A null reference gives the literal text "null property". That text differs from
        // NULL_STRING and from the text of a property whose null flag is set.
        if (property_ != null) {
            result = property_.stringValueOf();
        } else {
            result = "null property";
        }
        return result;
    }

    /**
     * Returns true if the value of the given property type code is a valid property type supported
     * by this class. Returns false when the property type is not supported.
     * 
     * @param propertyType
     *        The property type value
     * 
     * @return true if valid property type. false otherwise.
     */
    public static boolean isValidPropertyType(int propertyType) {
        // The lookup uses a new Integer key, and HashMap compares Integers by value, so any code
        // registered in the static block returns true. The result says nothing about
        // createDefaultProperty, which has its own switch.
        return Property.typeMap.containsKey(new Integer(propertyType));
    }

    /**
     * Makes the property instance to be readonly. 
     */
    public Property setReadOnly() {
       // Sets the mark and returns this for chaining; each public setter calls it after its hook
       // succeeds.
       m_bReadOnly = true;
       return this;
    }

    // read-only handling is disabled: the flag is always cleared
    protected Property setReadOnly(boolean bReadOnly_) {
       // writableCopy calls this overload. Because either argument leaves the flag false, calling
       // it with true does not mark the instance.
       m_bReadOnly = false;
       return this;
    }

    // read-only handling is disabled: never read-only
    public final boolean isReadOnly() {
       // Because this method is final, no subclass can change the answer, and copy uses it to
       // choose between sharing and copying.
       return false;
    }

    // read-only handling is disabled: no check is made
    protected final void checkWritable() {
    }

    // TECHNICAL METHODS

    /**
     * internal use: loads the class with the given name
     * 
     * @param className
     */
    static Class loadClass(String className) {
        try {
            // Class.forName(String) loads and initializes the named class with Property's own
            // class loader, so each registered class's static initializer runs while Property is
            // initializing.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets it leave the static initializer.
            // Property then fails to initialize, and later uses of the class throw
            // NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** cached classes registered in the type map: */
    static Class nullPropertyClass;

    /**
     * Each of these fields receives, in the static initializer, the class it registers under the
     * matching type code. They are package-private, so other classes in this package can read
     * them.
     */
    static Class shortPropertyClass;

    static Class intPropertyClass;

    static Class longPropertyClass;

    static Class floatPropertyClass;

    static Class booleanPropertyClass;

    static Class timePropertyClass;

    static Class stringPropertyClass;

    static Class ciStringPropertyClass;

    static Class listPropertyClass;

    static Class mapPropertyClass;

    /**
     * Holds the table class from the tableproperty subpackage, loaded by its full name.
     */
    static Class tablePropertyClass;

    static Class treeTablePropertyClass;

    static Class ipAddressPropertyClass;

    static Class fmaServicePropertyClass;

    static Class cipherKeyPropertyClass;

    /**
     * The dbdictionary classes are held from this field down to dictionaryVersionClass.
     */
    static Class dictionaryFieldClass;

    static Class dictionaryIndexClass;

    static Class dictionaryTableClass;

    static Class dictionaryRelationClass;

    static Class dictionaryClass;

    static Class storedProcedureClass;

    static Class dictionaryVersionClass;

    /**
     * The cmsdictionary classes start here and take up most of the remaining fields.
     */
    static Class cmsRelationshipTypeClass;

    static Class cmsDictionaryClass;

    static Class cmsMetadataValidationClass;

    static Class cmsContentTypeClass;

    static Class cmsMetadataTableClass;

    static Class sidsRecordClass;

    static Class schVersionClass;

    static Class wksWorkspaceClass;

    static Class ditTrusteeClass;

    static Class ditGroupMemberClass;

    static Class ditWorkspaceMemberClass;

    static Class aclSecurityPolicyClass;

    static Class aclLevelClass;

    static Class aclAccessClass;

    static Class aclDenialClass;

    static Class athAttachmentClass;

    static Class cmsDocumentTypeClass;

    static Class docResultClass;

    static Class docVersionClass;

    static Class docDocumentClass;

    static Class docVersionStreamClass;

    /**
     * This holds the class of FieldErrorProperty from this package, among the dictionary fields.
     */
    static Class fieldErrorPropertyClass;

    static Class sysFileServerClass;

    static Class sysLocalLibraryClass;

    static Class ditLinkClass;

    static Class ditTypeMapClass;

    static Class ditPropertyMapClass;

    static Class privilegeClass;

    static Class privilegeGrantClass;

    static Class privilegeRevokeClass;

    static Class sysConfigEntryClass;

    static Class idxDreClass;

    static Class idxAttachmentClass;

    static Class idxContentClass;

    static Class idxDocumentClass;

    static Class idxVersionClass;

    static Class idxMetadataClass;

    static Class idxTrusteeClass;

    static Class idxWorkspaceClass;

    static Class ditRealmClass;

    static Class sysLibraryClass;

    static Class ditDeltaClass;

    static Class ditReplicationClass;

    static Class ditTrusteeManagerClass;

    static Class cmsMetadataRelationshipClass;

    static Class cmsMetadataRelationshipColClass;

    static Class mdaDeltaClass;

    static Class mdaRelationshipDeltaClass;

    static Class sysFxCookieClass;

    static Class versionLabelClass;

    static Class sysUploadCacheClass;

    static Class tmgTrashRecordClass;

    static Class sysAuditLogClass;

    static Class mdaRetentionRuleClass;

    static Class tskScheduleClass;

    static Class wksAuditLogClass;

    /**
     * This is the field for the last registration in the static block. A new type needs a field
     * here, a put in that block and a case in createDefaultProperty.
     */
    static Class connNotificationEventClass;
}
