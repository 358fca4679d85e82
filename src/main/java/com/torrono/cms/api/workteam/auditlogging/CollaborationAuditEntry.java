/*
 * Marks audit entries kept for collaboration items.
 */
package com.torrono.cms.api.workteam.auditlogging;

public interface CollaborationAuditEntry extends AuditEntry
{

}
