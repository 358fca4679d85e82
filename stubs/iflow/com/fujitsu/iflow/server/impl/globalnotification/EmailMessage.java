/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.server.impl.globalnotification;

import java.io.Serializable;

/**
 * A mail the engine sends to its e-mail adapter. Not serialization-compatible with a real engine.
 */
public class EmailMessage implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String[] tolist;
    public String[] cclist;
    public String[] bcclist;
    public String from;
    public String mimeType;
    public String subject;
    public String message;
}
