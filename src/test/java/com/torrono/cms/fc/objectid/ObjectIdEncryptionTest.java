package com.torrono.cms.fc.objectid;

import junit.framework.TestCase;

/**
 * Trustee object ids carry "sid:userid" encrypted with EncryptedString's short header; the id
 * text is upper-cased on the way, and reading it back must still give the sid and the user.
 */
public class ObjectIdEncryptionTest extends TestCase
{
    public void testEncryptedTrusteeIdGivesBackSidAndUser() throws Exception
    {
        ObjectId plain = new ObjectId("LIB", ObjectId.TRUSTEE_TYPE, "BASE::TRUSTEE", "1234");
        ObjectId encrypted = ObjectId.getEncryptedObjectId(plain, "user1");

        ObjectId reread = new ObjectId(encrypted.toString());
        assertEquals("1234", reread.getSid());
        assertEquals("user1", reread.getTrusteeUserId());
    }

    public void testTrusteeIdInLibraryNamedTeKeepsItsParent() throws Exception
    {
        ObjectId trustee = new ObjectId("!V3!TEAM!T!SP$5!TE$1234!");
        assertEquals("1234", trustee.getSid());
        assertNotNull(trustee.getParent());
        assertEquals("5", trustee.getParent().getSid());
    }
}
