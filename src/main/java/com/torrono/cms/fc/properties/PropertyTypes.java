/*
 * Defines the integer codes that identify each kind of Property; getPropertyType() returns one,
 * and MapProperty.readObject reads one from the stream and hands it to Property.createProperty to
 * build the matching object. Codes sit in bands spaced PROPERTY_TYPE_INCREMENT apart: 0 for the
 * null property, then base types from 1001, transport from 2001, data dictionary from 3001, CMS
 * dictionary from 4001 and CMS types from 5001. Inside a band each code is the previous one plus
 * one, so inserting a constant mid-chain shifts every later code and changes how existing streams
 * decode.
 */
package com.torrono.cms.fc.properties;

/**
 *  Interface on integer values representing the property types
 * We have predefined a number of type. 
 */
public interface PropertyTypes
{
    // spacing between the ranges of property type values
    int PROPERTY_TYPE_INCREMENT = 1000;
    /**
     * Defined from PROPERTY_TYPE_INCREMENT, so changing the band spacing changes this value too.
     */
    int PROPERTY_KEY_INCREMENT = PROPERTY_TYPE_INCREMENT;

    /**
     * Zero lies below every band, so it cannot collide with a band member;
     * NullProperty.getPropertyType() reports it.
     */
    int    NullPropertyType     = 0;

    /**
     * Each First... constant marks a band's start; the band's members begin one above it.
     */
    int    FirstBaseType = PROPERTY_TYPE_INCREMENT;

    /**
     * As interface fields these are compile-time constants that Java inlines into the classes
     * using them, so changing a value needs those classes recompiled. The chain runs Short 1001,
     * Int 1002, Float 1003, Boolean 1004, Time 1005, String 1006, CiString 1007, List 1008, Map
     * 1009, Long 1010, Table 1011 and TreeTable 1012.
     */
    int    ShortPropertyType = FirstBaseType + 1;
    int    IntPropertyType = ShortPropertyType + 1;
    int    FloatPropertyType = IntPropertyType + 1;
    int    BooleanPropertyType = FloatPropertyType + 1;
    int    TimePropertyType = BooleanPropertyType + 1;
    int    StringPropertyType = TimePropertyType + 1;
    int    CiStringPropertyType = StringPropertyType + 1;
    int    ListPropertyType = CiStringPropertyType + 1;
    /**
     * MapProperty.getPropertyType() returns this value, 1009.
     */
    int    MapPropertyType = ListPropertyType + 1;
    int    LongPropertyType = MapPropertyType + 1; 
    int    TablePropertyType = LongPropertyType + 1;
    int    TreeTablePropertyType = TablePropertyType + 1;

    int    FirstTransportType = 2 * PROPERTY_TYPE_INCREMENT;

    /**
     * Transport codes run 2001 to 2003.
     */
    int    IpAddressPropertyType = FirstTransportType + 1;
    int    FmaServicePropertyType = IpAddressPropertyType + 1;
    int    CipherKeyPropertyType = FmaServicePropertyType + 1;	    

    int    FirstDataDictionaryType = 3 * PROPERTY_TYPE_INCREMENT;

    /**
     * Data dictionary codes run 3001 for the field type to 3007 for the version type.
     */
    int    DictionaryFieldPropertyType = FirstDataDictionaryType + 1;
    int    DictionaryIndexPropertyType = DictionaryFieldPropertyType + 1;
    int    DictionaryTablePropertyType = DictionaryIndexPropertyType + 1;
    int    DictionaryRelationPropertyType = DictionaryTablePropertyType + 1;
    int    DictionaryPropertyType = DictionaryRelationPropertyType + 1;
    int    StoredProcedurePropertyType = DictionaryPropertyType + 1;
    int    DictionaryVersionPropertyType = StoredProcedurePropertyType + 1;

    int    FirstCMSDictionaryType = 4 * PROPERTY_TYPE_INCREMENT;

    /**
     * CMS dictionary codes run 4001 to 4007.
     */
    int    CMSRelationshipTypePropertyType = FirstCMSDictionaryType + 1;
    int    CMSDictionaryPropertyType = CMSRelationshipTypePropertyType + 1;
    int    CMSMetadataValidationPropertyType = CMSDictionaryPropertyType + 1;
    int    CMSContentTypePropertyType = CMSMetadataValidationPropertyType + 1;
    int    CMSMetadataTablePropertyType = CMSContentTypePropertyType + 1;
    int    CMSMetadataRelationshipPropertyType = CMSMetadataTablePropertyType + 1;
    int    CMSMetadataRelationshipColPropertyType = CMSMetadataRelationshipPropertyType + 1;

    int    FirstCMSType = 5 * PROPERTY_TYPE_INCREMENT;
    /**
     * The CMS band starts at 5001 and chains upward from here.
     */
    int    SIDSRecordPropertyType = FirstCMSType + 1;
    int    SCHVersionPropertyType = SIDSRecordPropertyType + 1;
    int    WKSWorkspacePropertyType = SCHVersionPropertyType + 1;
    int    DITTrusteePropertyType = WKSWorkspacePropertyType + 1;
    int    DITGroupMemberPropertyType = DITTrusteePropertyType + 1;
    int    ORGGroupMem2PropertyType = DITGroupMemberPropertyType + 1;
    int    DITWorkspaceMemberPropertyType = ORGGroupMem2PropertyType + 1;
    int    ACLSecurityPolicyPropertyType = DITWorkspaceMemberPropertyType + 1;
    int    ACLLevelPropertyType = ACLSecurityPolicyPropertyType + 1;
    int    ACLAccessPropertyType = ACLLevelPropertyType + 1;
    int    ACLDenialPropertyType = ACLAccessPropertyType + 1;
    /**
     * A literal breaks the chain: following ACLDenialPropertyType at 5011 would give 5012, so this
     * skips ahead, and the codes after it chain from 5014.
     */
    int    ATHAttachmentPropertyType = 5014; // 5012 and 5013 are not used
    int    CMSDocumentTypePropertyType = ATHAttachmentPropertyType + 1;
    int    DOCResultPropertyType = CMSDocumentTypePropertyType + 1;
    int    DOCVersionPropertyType = DOCResultPropertyType + 1;
    int    DOCDocumentPropertyType = DOCVersionPropertyType + 1;
    int    DOCVersionStreamPropertyType = DOCDocumentPropertyType + 1;
    int    FieldErrorPropertyType = DOCVersionStreamPropertyType + 1;
    int    SYSFileServerPropertyType = FieldErrorPropertyType + 1;
    int    SYSLocalLibraryPropertyType = SYSFileServerPropertyType + 1;
    int    DictionaryDifferenceProprtyType = SYSLocalLibraryPropertyType + 1;
    int    DITLinkPropertyType = DictionaryDifferenceProprtyType + 1;
    int    DITTypeMapPropertyType = DITLinkPropertyType + 1;
    int    DITPropertyMapPropertyType = DITTypeMapPropertyType + 1;
    int    PrivilegePropertyType = DITPropertyMapPropertyType + 1;
    int    PrivilegeGrantPropertyType = PrivilegePropertyType + 1;
    int    PrivilegeRevokePropertyType = PrivilegeGrantPropertyType + 1;
    int    SYSConfigEntryPropertyType = PrivilegeRevokePropertyType + 1;
    /**
     * Adding 2 to SYSConfigEntryPropertyType at 5030 puts this at 5032; the chain then continues
     * to CONNotificationEventPropertyType at 5056.
     */
    int    IDXDrePropertyType = SYSConfigEntryPropertyType + 2; // 5031 is not used
    int    IDXAttachmentPropertyType = IDXDrePropertyType + 1;
    int    IDXContentPropertyType = IDXAttachmentPropertyType + 1;
    int    IDXDocumentPropertyType = IDXContentPropertyType + 1;
    int    IDXVersionPropertyType = IDXDocumentPropertyType + 1;
    int    IDXMetadataPropertyType = IDXVersionPropertyType + 1;
    int    IDXTrusteePropertyType = IDXMetadataPropertyType + 1;
    int    IDXWorkspacePropertyType = IDXTrusteePropertyType + 1;
    int    APPFormatPropertyType = IDXWorkspacePropertyType + 1;
    int    DITRealmPropertyType = APPFormatPropertyType + 1;
    int    SYSLibraryPropertyType = DITRealmPropertyType + 1;
    int    DITDeltaPropertyType = SYSLibraryPropertyType + 1;
    int    DITReplicationPropertyType = DITDeltaPropertyType + 1;
    int    DITTrusteeManagerPropertyType = DITReplicationPropertyType + 1;
    int    MDADeltaPropertyType = DITTrusteeManagerPropertyType + 1;
    int    MDARelationshipDeltaPropertyType = MDADeltaPropertyType + 1;
    int    SYSFxCookiePropertyType = MDARelationshipDeltaPropertyType + 1;
    int    VersionLabelPropertyType = SYSFxCookiePropertyType + 1;
    int    SYSUploadCachePropertyType = VersionLabelPropertyType + 1;
    int    TMGTrashRecordPropertyType = SYSUploadCachePropertyType + 1;
    int    SYSAuditLogPropertyType = TMGTrashRecordPropertyType + 1;
    int    MDARetentionRulePropertyType = SYSAuditLogPropertyType + 1;
    int    TSKSchedulePropertyType = MDARetentionRulePropertyType + 1;
    int    WKSAuditLogPropertyType = TSKSchedulePropertyType + 1;
    int    CONNotificationEventPropertyType = WKSAuditLogPropertyType + 1;
    /**
     * Sits one above the highest defined code, at 5057, which is still below 6000, where a sixth
     * band would begin. A new type appended after CONNotificationEventPropertyType must have this
     * constant re-chained from it.
     */
    int    LastPropertyType = CONNotificationEventPropertyType + 1;
}
