package com.torrono.cms.fc.pm;

/**
 * Interface to be implemented by all listeners who are interested in the events on the
 * availability of any connection to pm server.
 */
public interface PmClientListener {

	/**
	 * Called when a pm client is available. Specifically, the first connection to a server
	 * has been done successfully.
	 *
	 * @param client the client.
	 */
	public void pmClientAvailable(PmClient client);

	/**
	 * Called when a pm client is not available. Specifically, all connections to a server
	 * have been lost.
	 *
	 * @param client the client.
	 */
	public void pmClientUnavailable(PmClient client);

} /* interface end */
