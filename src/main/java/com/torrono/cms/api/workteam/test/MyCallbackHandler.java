package com.torrono.cms.api.workteam.test;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Callback handler of TrustedAuthenticateTest: the login modules get the name of the user running
 * the test and an empty password; their messages are printed.
 */
public class MyCallbackHandler implements CallbackHandler {

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof NameCallback) {
				((NameCallback) callbacks[i]).setName(System.getProperty("user.name"));
			} else if (callbacks[i] instanceof PasswordCallback) {
				((PasswordCallback) callbacks[i]).setPassword(new char[0]);
			} else if (callbacks[i] instanceof TextOutputCallback) {
				System.out.println(((TextOutputCallback) callbacks[i]).getMessage());
			} else {
				throw new UnsupportedCallbackException(callbacks[i]);
			}
		}
	}
}
