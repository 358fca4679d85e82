/*
 * Adds to WKSAuditLogBase nine action codes, numbered 1 through 9, and one fixed marker value
 * offered as Integer, Long and String.
 */
package com.torrono.cms.fc.cmsdictionary;

public class WKSAuditLog
extends WKSAuditLogBase
{

// Defines the action values 
public static final int ActionDeclareRecord = 1; 
public static final int ActionUndeclareRecord = 2; 
public static final int ActionPutLegalHold = 3; 
public static final int ActionWithdrawLegalHold = 4; 
public static final int ActionRMInsert = 5; 
public static final int ActionRMUpdate = 6; 
public static final int ActionRMDelete = 7; 
public static final int ActionRMDestroy = 8;
public static final int ActionRecomputeDestructionTime = 9;

/**
 * The Long and String forms derive from this Integer, giving -3141592 and "-3141592", so editing
 * this line changes all three.
 */
public static final Integer IntServerValue =  new Integer(-3141592);
public static final Long LongServerValue =  new Long(IntServerValue.intValue());
public static final String StringServerValue = IntServerValue.toString();

}
