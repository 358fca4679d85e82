package com.torrono.cms.fc.crypt;

import junit.framework.TestCase;

/**
 * The logon's challenge and response: the client hashes (MD5) the challenge with its encrypted
 * password, as CMSClientInterfaceBase does, and the server side checks it with Authenticate.
 */
public class AuthenticateTest extends TestCase
{
    private static CipherKey clientResponse(CipherKey challenge, String password)
    {
        CipherKey encryptedPassword = CipherKey.computeEncryptedPassword(password);
        MD5 context = new MD5();
        context.update(challenge.getBytes());
        context.update(encryptedPassword.getBytes());
        return new CipherKey(context.finalHash());
    }

    public void testResponseWithRightPasswordIsAccepted()
    {
        Authenticate auth = new Authenticate();
        CipherKey challenge = auth.getChallenge("USER1");
        CipherKey stored = CipherKey.computeEncryptedPassword("secret");
        assertTrue(auth.validateResponse(challenge, stored, clientResponse(challenge, "secret")));
        // Passwords are upper-cased before hashing.
        assertTrue(auth.validateResponse(challenge, stored, clientResponse(challenge, "SECRET")));
    }

    public void testResponseWithWrongPasswordIsRefused()
    {
        Authenticate auth = new Authenticate();
        CipherKey challenge = auth.getChallenge("USER1");
        CipherKey stored = CipherKey.computeEncryptedPassword("secret");
        assertFalse(auth.validateResponse(challenge, stored, clientResponse(challenge, "wrong")));
    }
}
