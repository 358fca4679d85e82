/*
 * Tests ObjectIdFactory.create against a Library made of java.lang.reflect.Proxy objects, so no
 * server is involved. Each test sets answerItem and answerPath, which the fake
 * CmsGetObjectAndPathBean call returns, and then calls create. The fake library records the bean
 * name and every parameter set on the call, and the tests check these together with the resulting
 * ObjectId. Every proxy except the call parameters throws UnsupportedOperationException, naming
 * the method, for any call it does not expect, so a test also fails if the factory makes calls
 * these proxies do not cover.
 */
package com.torrono.cms.t2.util;

import com.torrono.cms.exceptions.verification.InvalidObjectIdException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Object ids built by ObjectIdFactory from what the object-and-path bean answers. The library is a
 * fake that answers the bean call and the type lookups the factory makes, as the server would.
 */
public class ObjectIdFactoryTest extends TestCase
{
    /**
     * Type SIDs the fake library resolves: workspace and document lookups answer only for their
     * own SID, and the facility SID has no lookup at all, so any lookup of it would throw.
     */
    private static final Long WORKSPACE_TYPE_SID = new Long(300);
    private static final Long DOCUMENT_TYPE_SID = new Long(310);
    private static final Long FACILITY_TYPE_SID = new Long(320);

    /** what the fake bean answers: the item and its path */
    private Item answerItem;
    /**
     * Returned for getCustomCallResultsArray("path"); each element answers pathSID, pathType and
     * pathTypeSID.
     */
    private CustomCallResults[] answerPath;
    /** what the factory sent to the bean */
    private Map sentParameters = new HashMap();
    /**
     * Taken from the third argument of customCall.
     */
    private String sentBean;

    public void testWorkspaceIdIsChainedUnderItsFacility() throws Exception
    {
        // A workspace with SID 12 whose path holds facility 7, with path type 5.
        Workspace ws = (Workspace)item(Workspace.class, 12, WORKSPACE_TYPE_SID, "BASE::WORKSPACE");
        answerItem = ws;
        answerPath = new CustomCallResults[] { pathElement(7, 5, FACILITY_TYPE_SID) };

        ObjectId oid = ObjectIdFactory.create(library(), ws);

        assertEquals("CmsGetObjectAndPathBean", sentBean);
        // The factory sends objectType 3 for a workspace (the document test expects 1), and
        // objectSID is the item's SID, 12.
        assertEquals(new Integer(3), sentParameters.get("objectType"));
        assertEquals(new Integer(12), sentParameters.get("objectSID"));
        assertEquals("12", oid.getSid());
        assertEquals("BASE::WORKSPACE", oid.getDictionaryName().getFullName());
        // The facility from the path becomes the parent with SID 7, and the root takes JOMTEST
        // from the fake library's getLibraryName.
        assertTrue(oid.hasRootFacilityId());
        assertEquals("7", oid.getParent().getSid());
        assertEquals("JOMTEST", oid.getRoot().getLibraryName());
    }

    public void testDocumentIdIsRootedAtTheLibrary() throws Exception
    {
        Document doc = (Document)item(Document.class, 42, DOCUMENT_TYPE_SID, "APP::ITDOCUMENT");
        answerItem = doc;
        answerPath = new CustomCallResults[] { pathElement(7, 5, FACILITY_TYPE_SID) };

        // The same facility path is returned here, but the document id is itself a root of type
        // COLLABORATION_TYPE.
        ObjectId oid = ObjectIdFactory.create(library(), new Integer(12), doc);

        assertEquals(new Integer(1), sentParameters.get("objectType"));
        assertTrue(oid.isRoot());
        assertEquals("COLLABORATION_TYPE", oid.getType());
        assertEquals("APP::ITDOCUMENT", oid.getDictionaryName().getFullName());
        assertEquals("42", oid.getSid());
    }

    public void testItemWithOtherSidIsRefused() throws Exception
    {
        Document asked = (Document)item(Document.class, 42, DOCUMENT_TYPE_SID, "APP::ITDOCUMENT");
        // The bean answers with SID 43 for a request about 42, so create must refuse; the message
        // carries both SIDs.
        answerItem = item(Document.class, 43, DOCUMENT_TYPE_SID, "APP::ITDOCUMENT");
        // An empty path is enough, since only the SID mismatch is under test.
        answerPath = new CustomCallResults[0];

        try
        {
            ObjectIdFactory.create(library(), new Integer(12), asked);
            fail("an item with another SID was accepted");
        }
        catch (InvalidObjectIdException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("Expected: 42 Got: 43") >= 0);
        }
    }

    public void testPathElementWithoutTypeEndsTheChain() throws Exception
    {
        Workspace ws = (Workspace)item(Workspace.class, 12, WORKSPACE_TYPE_SID, "BASE::WORKSPACE");
        answerItem = ws;
        // The second element has no type SID; the result matches the one-element case, with parent
        // 7 and a root facility.
        answerPath = new CustomCallResults[] { pathElement(7, 5, FACILITY_TYPE_SID), pathElement(9, 3, null) };

        ObjectId oid = ObjectIdFactory.create(library(), ws);

        assertEquals("12", oid.getSid());
        assertEquals("7", oid.getParent().getSid());
        assertTrue(oid.hasRootFacilityId());
    }

    // ------------------------------------------------------------------ fakes

    private Library library()
    {
        // Type lookups answer only for the matching SID; any other name or SID throws.
        return (Library)fake(Library.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                String name = m.getName();
                if (name.equals("getLibraryName"))
                    return "JOMTEST";
                if (name.equals("createCustomCallParameters"))
                    return parameters();
                if (name.equals("customCall"))
                {
                    // The reply is a new proxy each time, and it reads answerItem and answerPath
                    // when it is called, not when it is built.
                    sentBean = (String)args[2];
                    return beanAnswer();
                }
                if (name.equals("getWorkspaceTypeDescription") && WORKSPACE_TYPE_SID.equals(args[0]))
                    return typeDescription("BASE::WORKSPACE", WORKSPACE_TYPE_SID);
                if (name.equals("getDocumentTypeDescription") && DOCUMENT_TYPE_SID.equals(args[0]))
                    return typeDescription("APP::ITDOCUMENT", DOCUMENT_TYPE_SID);
                throw new UnsupportedOperationException(name);
            }
        });
    }

    private CustomCallParameters parameters()
    {
        return (CustomCallParameters)fake(CustomCallParameters.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                // Records each setParameter call by name and value; every other call returns null,
                // which also fits void methods.
                if (m.getName().equals("setParameter"))
                    sentParameters.put(args[0], args[1]);
                return null;
            }
        });
    }

    private CustomCallResults beanAnswer()
    {
        return (CustomCallResults)fake(CustomCallResults.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                String name = m.getName();
                // The object is always reported as found; getItemResults is matched on its second
                // argument and the other calls on their first.
                if (name.equals("getBooleanResult") && "found".equals(args[0]))
                    return Boolean.TRUE;
                if (name.equals("getItemResults") && "object".equals(args[1]))
                    return answerItem;
                if (name.equals("getCustomCallResultsArray") && "path".equals(args[0]))
                    return answerPath;
                throw new UnsupportedOperationException(name);
            }
        });
    }

    private CustomCallResults pathElement(final int sid, final int type, final Long typeSID)
    {
        return (CustomCallResults)fake(CustomCallResults.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                String name = m.getName();
                if (name.equals("getIntegerResult") && "pathSID".equals(args[0]))
                    return new Integer(sid);
                if (name.equals("getIntegerResult") && "pathType".equals(args[0]))
                    return new Integer(type);
                // A null typeSID is handed back as it is, which is the case the last test builds.
                if (name.equals("getLongResult") && "pathTypeSID".equals(args[0]))
                    return typeSID;
                throw new UnsupportedOperationException(name);
            }
        });
    }

    /**
     * The proxy implements the given interface, so the tests can cast it to Workspace or Document;
     * only getSID, getTypeDescription and isPropertyValueNull are answered.
     */
    private Item item(Class itemInterface, final int sid, final Long typeSID, final String typeName)
    {
        return (Item)fake(itemInterface, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                String name = m.getName();
                if (name.equals("getSID"))
                    return new Integer(sid);
                if (name.equals("getTypeDescription"))
                    return typeDescription(typeName, typeSID);
                if (name.equals("isPropertyValueNull"))
                    return Boolean.TRUE; // a plain workspace: BASE::WORKSPACE_TYPE unset
                throw new UnsupportedOperationException(name);
            }
        });
    }

    private TypeDescription typeDescription(final String name, final Long sid)
    {
        return (TypeDescription)fake(TypeDescription.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                if (m.getName().equals("getName"))
                    return name;
                if (m.getName().equals("getSID"))
                    return sid;
                throw new UnsupportedOperationException(m.getName());
            }
        });
    }

    /**
     * Keeps the Object methods away from the handlers: equals and hashCode go by identity, and
     * toString gives the interface name and identity hash. This lets the proxies work in
     * collections and in assertion messages without each handler dealing with those calls.
     */
    private static Object fake(Class ifc, final InvocationHandler handler)
    {
        return Proxy.newProxyInstance(ifc.getClassLoader(), new Class[] { ifc }, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
            {
                if (m.getDeclaringClass() == Object.class)
                {
                    if (m.getName().equals("equals"))
                        return Boolean.valueOf(proxy == args[0]);
                    if (m.getName().equals("hashCode"))
                        return new Integer(System.identityHashCode(proxy));
                    return ifc.getName() + "@" + System.identityHashCode(proxy);
                }
                return handler.invoke(proxy, m, args);
            }
        });
    }
}
