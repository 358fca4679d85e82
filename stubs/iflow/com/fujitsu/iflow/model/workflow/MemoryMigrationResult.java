/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

/**
 * Result of the stand-in's process migration: the ids of the migrated processes.
 */
class MemoryMigrationResult implements ProcessMigrationResult
{
    final long[] m_migrated;

    MemoryMigrationResult(long[] migrated)
    {
        m_migrated = migrated;
    }
}
