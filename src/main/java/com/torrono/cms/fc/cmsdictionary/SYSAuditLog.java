/*
 * Subclass of SYSAuditLogBase that adds numeric audit action codes.
 */
package com.torrono.cms.fc.cmsdictionary;

public class SYSAuditLog extends SYSAuditLogBase
{
  public SYSAuditLog()
  {
  }

  /**
   * These are plain, non-final static int codes numbered one to seven.
   */
  public static int ActionInsert   = 1;
  public static int ActionUpdate   = 2;
  public static int ActionDelete   = 3;
  public static int ActionDestroy  = 4;
  public static int ActionLogin    = 5;
  public static int ActionLoginFailure = 6;
  public static int ActionLogout   = 7;


}
