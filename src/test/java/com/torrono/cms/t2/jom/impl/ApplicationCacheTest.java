/*
 * Uses the application cache from SessionManager, which is shared process-wide, with trustees
 * created by a library named JomCacheLib. setUp configures caching only when it is off and then
 * clears the cache, so each test starts empty whatever ran before. The expiry test builds its own
 * Refresher over that same cache, passing the cache as the ModifiedObjectsSink and ReportingSource
 * as the source of changed keys, and calls doStep directly. The expected age orders assume that
 * checkObject counts as a use.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheControl;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.impl.AppCache.CacheControlImpl;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapper;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapperSource;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LogonParameters;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.ModifiedObjectsSink;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.Refresher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import junit.framework.TestCase;

/**
 * The application cache as the library uses it for trustees: keys made from an item and from a
 * library name and SID, a hit handing out a copy attached to the asking library, and entries
 * leaving the cache when the refresher reports them modified or when the trustee sub-cache grows
 * past its upper limit (least recently used first).
 */
public class ApplicationCacheTest extends TestCase
{
    private static final String LIBRARY = "JomCacheLib";

    private DiagnosticApplicationCache cache;
    private LibraryImpl library;

    protected void setUp() throws Exception
    {
        cache = (DiagnosticApplicationCache)SessionManager.getInstance().getApplicationCache();
        // Enabling happens once per process; later runs of setUp keep that configuration and only
        // clear the entries.
        if (!cache.isCaching())
        {
            CacheControl cc = cache.makeCacheControl(100, 50);
            // trustees: at most 3, trimmed back to 2
            cc.addSubCache(SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), 3, 2);
            // The expiry test registers the same cluster library again on the refresher's own
            // control.
            cc.addClusterLibrary("127.0.0.1", LIBRARY, "CacheManager", null, "CacheManager");
            cache.enable(cc);
        }
        // Clearing keeps entries from an earlier test out of the sub-cache limit of 3.
        cache.clear();
        library = new LibraryImpl(new LibraryContext(new CiString(LIBRARY), null, null));
    }

    public void testKeysAndCacheHit() throws Exception
    {
        Trustee trustee = trustee(7);
        ApplicationCacheKey itemKey = cache.makeKey(library, trustee);
        // The library name is given in lower case: a key built from the item equals one built from
        // the name and SID regardless of case, while another library or another SID gives a
        // different key.
        ApplicationCacheKey nameKey = cache.makeTrusteeKey(LIBRARY.toLowerCase(), new Integer(7));
        assertEquals(itemKey, nameKey);
        assertEquals(itemKey.hashCode(), nameKey.hashCode());
        assertFalse(itemKey.equals(cache.makeTrusteeKey("OtherLib", new Integer(7))));
        assertFalse(itemKey.equals(cache.makeTrusteeKey(LIBRARY, new Integer(8))));

        // The hit counter belongs to the shared cache, so the test checks that it grew by one
        // rather than checking its absolute value.
        int hits = cache.getCacheHits();
        cache.addItemToCache(itemKey, (TrusteeImpl)trustee);
        Trustee cached = (Trustee)cache.getObject(library, nameKey);

        assertEquals(hits + 1, cache.getCacheHits());
        // A hit hands out a different object, with the same SID 7, attached to the asking
        // library's context rather than to the stored one.
        assertNotSame(trustee, cached);
        assertEquals(new Integer(7), cached.getSID());
        assertSame(library.getContext(), ((TrusteeImpl)cached).getContext());
    }

    public void testModifiedAndLeastRecentlyUsedTrusteesExpire() throws Exception
    {
        for (int sid = 1; sid <= 3; sid++)
            add(sid);
        ReportingSource source = new ReportingSource();
        CacheControlImpl refreshControl = new CacheControlImpl(100, 50, 60000, 0);
        refreshControl.addClusterLibrary("127.0.0.1", LIBRARY, "CacheManager", null, "CacheManager");
        // The refresher reads changed keys from ReportingSource and passes them to the cache
        // through the cache's ModifiedObjectsSink side.
        Refresher refresher = new Refresher(refreshControl, source, (ModifiedObjectsSink)cache);

        // Only key 2 is reported, so this step removes 2 and keeps 1 and 3.
        source.modified.add(key(2));
        refresher.doStep();

        assertFalse(cache.checkObject(key(2)));
        assertTrue(cache.checkObject(key(3)));
        assertTrue(cache.checkObject(key(1)));      // age order now: 3, 1

        add(4);                                     // 3, 1, 4
        assertTrue(cache.checkObject(key(3)));      // 1, 4, 3
        add(5);                                     // 1, 4, 3, 5: past the upper limit of 3
        source.modified.clear();
        // With nothing reported, only the trim applies: of the order 1, 4, 3, 5 the two oldest, 1
        // and 4, go and 3 and 5 remain.
        refresher.doStep();                         // trims to the lower limit of 2

        assertFalse(cache.checkObject(key(1)));
        assertFalse(cache.checkObject(key(4)));
        assertTrue(cache.checkObject(key(3)));
        assertTrue(cache.checkObject(key(5)));
    }

    private Trustee trustee(int sid)
    {
        DITTrustee record = new DITTrustee();
        record.setSID(sid);
        return library.createTrustee(record);
    }

    private ApplicationCacheKey key(int sid) throws Exception
    {
        return cache.makeTrusteeKey(LIBRARY, new Integer(sid));
    }

    private void add(int sid) throws Exception
    {
        cache.addItemToCache(key(sid), (TrusteeImpl)trustee(sid));
    }

    /** Stands for the library's server: reports the keys in "modified" as changed since any time. */
    private static class ReportingSource implements LibraryWrapperSource, LibraryWrapper
    {
        /**
         * The refresher reads these keys; the test fills the collection before one step and clears
         * it before the next.
         */
        Collection modified = new ArrayList();

        public LibraryWrapper getLibraryWrapper(LogonParameters logonParameters)
        {
            // Any logon parameters get this same object back as the wrapper.
            return this;
        }

        public void closeSessions()
        {
        }

        public Date getServerTime()
        {
            return new Date();
        }

        public Collection getCachedObjectsModifiedSince(Date serverTime)
        {
            // A copy is returned, so clearing modified afterwards does not change a collection the
            // refresher still holds; the given server time is ignored.
            return new ArrayList(modified);
        }
    }
}
