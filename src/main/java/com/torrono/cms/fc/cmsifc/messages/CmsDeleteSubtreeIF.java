package com.torrono.cms.fc.cmsifc.messages;

/**
 * A <b>CmsDeleteSubtree</b> message deletes a container and all its subcontainers
 * and all documents under the container.  Besides the base SID argument, the
 * message take a mode argument that indicates whether the container itself will
 * be deleted as well.
 *
 */
public interface CmsDeleteSubtreeIF
{
    /**
     * Name: <b><code>ArgBaseSID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The base container SID.
     *
     * @return int <code>Value of the argument</code>
     */
    public int getArgBaseSID ();

    /**
     * Name: <b><code>ArgMode</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The deletion mode.
     *
     * @return int <code>Argument</code>
     */
    public int getArgMode ();
}
