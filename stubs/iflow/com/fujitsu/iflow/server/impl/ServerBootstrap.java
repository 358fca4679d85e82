/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.server.impl;

import com.fujitsu.iflow.model.workflow.StandInEngine;

/**
 * Starts the workflow server. The stand-in server is the in-memory StandInEngine in this JVM;
 * main marks it running and returns (a session's shutdown stops it).
 */
public class ServerBootstrap
{
    public static void main(String[] args)
    {
        StandInEngine.start();
    }
}
