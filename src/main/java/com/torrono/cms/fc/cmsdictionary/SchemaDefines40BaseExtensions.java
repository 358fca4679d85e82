/*
 * Adds Long keys for two tables, MDA_RETENTION_RULE and MDA_LEGAL_HOLD, their columns, and
 * RETENTION_RULE_RSID and LEGAL_HOLD_RSID columns on DOC_VERSION, DOC_DOCUMENT and WKS_WORKSPACE,
 * inheriting everything else from SchemaDefines40. It declares keys only, with no entry arrays,
 * and its values lie between 60899 and 60956, apart from the descending run in SchemaDefines40,
 * with no two alike.
 */
package com.torrono.cms.fc.cmsdictionary;

/**
 * SchemaDefines40BaseExtensions class extends SchemaDefines40 class
 * and defines extension table and column keys.
 */
public class SchemaDefines40BaseExtensions extends SchemaDefines40
{
    /**
     * Each table key sits just below its SID column key: 60899 before 60900 here, 60917 before
     * 60918 for MDA_LEGAL_HOLD.
     */
    public static final Long MDA_RETENTION_RULE_KEY = new Long(60899L);

    public static final Long MDA_LEGAL_HOLD_KEY = new Long(60917L);

    // DOC_VERSION
    public static final Long DOC_VERSION$RETENTION_RULE_RSID_KEY = new Long(60947L);

    /**
     * The six RSID column keys step by four, from 60931 on WKS_WORKSPACE to 60951 here, though
     * they are declared in a different order than their values.
     */
    public static final Long DOC_VERSION$LEGAL_HOLD_RSID_KEY = new Long(60951L);

    // DOC_DOCUMENT
    public static final Long DOC_DOCUMENT$RETENTION_RULE_RSID_KEY = new Long(60939L);

    public static final Long DOC_DOCUMENT$LEGAL_HOLD_RSID_KEY = new Long(60943L);

    // WKS_WORKSPACE
    public static final Long WKS_WORKSPACE$RETENTION_RULE_RSID_KEY = new Long(60931L);

    public static final Long WKS_WORKSPACE$LEGAL_HOLD_RSID_KEY = new Long(60935L);

    // MDA_RETENTION_RULE
    public static final Long MDA_RETENTION_RULE$COMPUTE_FROM_FIELD_KEY = new Long(60915L);

    public static final Long MDA_RETENTION_RULE$CREATED_TIME_KEY = new Long(60903L);

    public static final Long MDA_RETENTION_RULE$DESCRIPTION_KEY = new Long(60910L);

    public static final Long MDA_RETENTION_RULE$DURATION_KEY = new Long(60913L);

    public static final Long MDA_RETENTION_RULE$DURATION_UNIT_KEY = new Long(60914L);

    public static final Long MDA_RETENTION_RULE$INSTRUCTIONS_KEY = new Long(60911L);

    public static final Long MDA_RETENTION_RULE$IS_CUSTOM_KEY = new Long(60912L);

    public static final Long MDA_RETENTION_RULE$IS_ENABLED_KEY = new Long(60901L);

    /**
     * Both METADATA_ID keys, 60954 and 60956, lie above every other key in this class rather than
     * inside their table's block.
     */
    public static final Long MDA_RETENTION_RULE$METADATA_ID_KEY = new Long(60954L);

    public static final Long MDA_RETENTION_RULE$MODIFIED_TIME_KEY = new Long(60902L);

    public static final Long MDA_RETENTION_RULE$NAME_KEY = new Long(60909L);

    public static final Long MDA_RETENTION_RULE$SID_KEY = new Long(60900L);

    // MDA_LEGAL_HOLD
    public static final Long MDA_LEGAL_HOLD$CREATED_TIME_KEY = new Long(60921L);

    public static final Long MDA_LEGAL_HOLD$DESCRIPTION_KEY = new Long(60928L);

    public static final Long MDA_LEGAL_HOLD$INSTRUCTIONS_KEY = new Long(60929L);

    public static final Long MDA_LEGAL_HOLD$IS_ENABLED_KEY = new Long(60919L);

    public static final Long MDA_LEGAL_HOLD$METADATA_ID_KEY = new Long(60956L);

    public static final Long MDA_LEGAL_HOLD$MODIFIED_TIME_KEY = new Long(60920L);

    public static final Long MDA_LEGAL_HOLD$NAME_KEY = new Long(60927L);

    public static final Long MDA_LEGAL_HOLD$SID_KEY = new Long(60918L);

}
