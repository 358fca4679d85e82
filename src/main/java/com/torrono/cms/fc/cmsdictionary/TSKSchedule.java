/*
 * Adds named int codes 1 to 6 for task types to TSKScheduleBase.
 */
package com.torrono.cms.fc.cmsdictionary;

/**
 * No name maps to 0, so a task type of 0 matches none of them.
 */
public class TSKSchedule extends TSKScheduleBase
{

	/*
	 * Name constants for TaskType.
	 */
	
	public static final int TaskTypeRMDeclare = 1;
	public static final int TaskTypeRMSetLegalHold = 2;
	public static final int TaskTypeRMRecomputeDestructionDate = 3;
	public static final int TaskTypeRMUndeclare = 4;
	public static final int TaskTypeRMWithdrawLegalHold = 5;
	public static final int TaskTypeRMDestroy = 6;	
	
} // TSKSchedule
