package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.t2.jom.impl.ConstInitializer;

/**
 * This interface defines the integer codes and constants
 * used for audit logging of record management operations.
 */
public interface WKSAuditLog {

    // Codes for the audit actions.
    public static final Integer ActionDeclareRecord = new Integer(1);
    /**
     * Each code is a distinct Integer instance created with new Integer, so compare codes with
     * equals and not ==. The codes run from 1 to 9 with no gaps.
     */
    public static final Integer ActionUndeclareRecord = new Integer(2);
    public static final Integer ActionPutLegalHold = new Integer(3);
    public static final Integer ActionWithdrawLegalHold = new Integer(4);
    public static final Integer ActionRMInsert = new Integer(5);
    public static final Integer ActionRMUpdate = new Integer(6);
    public static final Integer ActionRMDelete = new Integer(7);
    public static final Integer ActionRMDestroy = new Integer(8);
    public static final Integer ActionRecomputeDestructionTime = new Integer(9);

    // server values for uninitialized numeric properties
    public static final Integer IntServerValue = ConstInitializer.IntServerValue;
    /**
     * These re-export the ConstInitializer markers. A property equal to one of them holds the
     * server's "unset" value rather than real data.
     */
    public static final Long LongServerValue = ConstInitializer.LongServerValue;

    // server value for null string properties.
    public static final String StringServerValue = ConstInitializer.StringServerValue;

}
