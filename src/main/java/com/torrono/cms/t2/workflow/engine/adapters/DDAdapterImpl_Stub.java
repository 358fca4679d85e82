/*
 * Forwards DdFramework calls from a client to a remote object over Java RMI, so the remote side
 * looks like a local DdFramework. The static initializer checks once whether RemoteRef offers the
 * reflective invoke(Remote, Method, Object[], long). That check sets the shared useNewInvoke flag
 * and the cached Method fields that each proxy method reads. When the flag is set, a method passes
 * its boxed arguments and a per-method hash; otherwise it opens a RemoteCall by index into
 * operations, writes the arguments to the call's stream, invokes, reads any result and releases
 * the call with done. On both paths, remote, runtime and declared failures are rethrown unchanged
 * and any other checked exception is wrapped.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.exceptions.DdfOperationFailed;
import com.fujitsu.iflow.ddframework.intf.DdFramework;
import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.fujitsu.iflow.dmsadapter.intf.DmsSession;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

// RMI stub for the DdFramework remote interface.
public final class DDAdapterImpl_Stub 
    extends RemoteStub
    implements DdFramework, Remote
{
    /**
     * Signatures for the older call protocol; newCall picks an entry by position, so this order
     * must match the index each method passes, from getDirSession at 0 to setDebugLevel at 5.
     */
    private static final Operation[] operations = {
	new Operation("com.fujitsu.iflow.diradapter.intf.DirSession getDirSession(long)"),
	new Operation("com.fujitsu.iflow.dmsadapter.intf.DmsSession getDmsSession(long)"),
	new Operation("long login(java.lang.String, java.lang.String)"),
	new Operation("void logout(long)"),
	new Operation("void resetUsersList(long)"),
	new Operation("void setDebugLevel(int, java.lang.String, java.lang.String)")
    };
    
    /**
     * Identifies the whole interface in the older protocol; it is sent with every newCall and is
     * not used on the reflective path.
     */
    private static final long interfaceHash = -8289891907447726006L;
    
    public DDAdapterImpl_Stub() {
	super();
    }

    /**
     * Binds the stub to the reference that carries each call; ref is the field every proxy method
     * reads.
     */
    public DDAdapterImpl_Stub(RemoteRef ref) {
	super(ref);
    }

    public DirSession getDirSession(long connectToken)
	throws DdfOperationFailed, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The reflective path boxes the primitive token, so 42 becomes a Long of 42, in a
		// one-element array; the long literal is the hash naming this method to the remote side,
		// and each of the six methods has its own.
		Object $result = ref.invoke(this, getDirSessionMethod, new java.lang.Object[] {new Long(connectToken)}, 7972379420239059061L);
		return ((DirSession) $result);
	    } else {
		// Operation index 0 matches the getDirSession entry in operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // Arguments must be written in declaration order and in the same primitive or object
		    // form in which the remote side reads them.
		    out.writeLong(connectToken);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // The result arrives as a serialized object, so a class that cannot be found on this
		    // side surfaces as ClassNotFoundException and is reported as UnmarshalException.
		    Object $result = in.readObject();
		    return ((DirSession) $result);
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		} finally {
		    // done runs in finally, so the call is released whether reading the result succeeds or
		    // throws.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    // The MarshalException and UnmarshalException raised above are RemoteException subclasses,
	    // so this clause rethrows them unchanged instead of letting the final Exception clause
	    // wrap them.
	    throw ex;
	} catch (DdfOperationFailed ex) {
	    throw ex;
	} catch (Exception ex) {
	    // Only checked exceptions outside the declared throws clause reach here, such as those
	    // ref.invoke declares as plain Exception, and wrapping them keeps the method's signature
	    // valid.
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public com.fujitsu.iflow.dmsadapter.intf.DmsSession getDmsSession(long connectToken) 
	throws DdfOperationFailed, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Same flow as getDirSession, with its own method hash here and operation index 1 on the
		// older path.
		Object $result = ref.invoke(this, getDmsSessionMethod, new java.lang.Object[] {new Long(connectToken)}, 1145780047348379566L);
		return ((com.fujitsu.iflow.dmsadapter.intf.DmsSession ) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeLong(connectToken);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((com.fujitsu.iflow.dmsadapter.intf.DmsSession) $result);
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (DdfOperationFailed ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public long login(String user, String password) 
	throws DdfOperationFailed, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, loginMethod, new java.lang.Object[] {user, password}, -4219151091568557294L);
		// The remote long comes back boxed on this path and is unwrapped here; the older path
		// reads it directly with readLong, so both paths return the same value.
		return ((Long) $result).longValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // Strings go through writeObject, user before password, matching the parameter order
		    // of login.
		    out.writeObject(user);
		    out.writeObject(password);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // No ClassNotFoundException clause is needed because a primitive long is read, not an
		    // object.
		    return in.readLong();
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (DdfOperationFailed ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }

    public void logout(long connectToken) 
	throws DdfOperationFailed, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Void methods discard whatever the reflective invoke returns.
		ref.invoke(this, logoutMethod, new java.lang.Object[] {new Long(connectToken)}, -7628062564784782153L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeLong(connectToken);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (DdfOperationFailed ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public void resetUsersList(long connectToken) 
	throws DdfOperationFailed, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, resetUsersListMethod, new java.lang.Object[] {new Long(connectToken)}, 3445715208209933409L);
	    } else {
		// Index 4 selects resetUsersList; only the token is sent.
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeLong(connectToken);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (DdfOperationFailed ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }

    public void setDebugLevel(int level, String output, String outputPath) 
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// level is boxed as an Integer, while the two strings are passed as they are.
		ref.invoke(this, setDebugLevelMethod, new java.lang.Object[] {new Integer(level), output, outputPath}, 4274785788504605855L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // The older path writes level as a primitive int first, then the two strings in
		    // parameter order.
		    out.writeInt(level);
		    out.writeObject(output);
		    out.writeObject(outputPath);
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    // setDebugLevel declares no DdfOperationFailed, so any checked exception other than
	    // RemoteException is wrapped in UnexpectedException.
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    private static final long serialVersionUID = 2;
    /**
     * Shared by all instances and fixed once class loading finishes; when false, the cached Method
     * fields stay null, and the older path never reads them.
     */
    private static boolean useNewInvoke;
    
    // Uses the reflective RemoteRef.invoke when it exists, otherwise the older call protocol
    static {
	try {
	    remoteRefClass = classForName("java.rmi.server.RemoteRef");
	    remoteClass = classForName("java.rmi.Remote");
	    methodClass = classForName("java.lang.reflect.Method");
	    objectArrayClass = classForName("[Ljava.lang.Object;");
	    
	    // The returned Method is discarded; only whether the lookup throws NoSuchMethodException
	    // matters.
	    DDAdapterImpl_Stub.remoteRefClass.getMethod("invoke", new Class[] {
		DDAdapterImpl_Stub.remoteClass, DDAdapterImpl_Stub.methodClass, DDAdapterImpl_Stub.objectArrayClass, long.class
		});
	    
	    // The flag is set before the DdFramework lookups, so if any of them throws
	    // NoSuchMethodException the catch below resets it to false and every call takes the older
	    // path.
	    useNewInvoke = true;
	    // Each Method is resolved on the interface with exact parameter types; these are the
	    // objects passed to ref.invoke on the reflective path.
	    getDirSessionMethod = DdFramework.class.getMethod("getDirSession", new Class[] {
		long.class
		});
	    getDmsSessionMethod = DdFramework.class.getMethod("getDmsSession", new Class[] {
		long.class
		});
	    loginMethod = DdFramework.class.getMethod("login", new Class[] {
		java.lang.String.class, java.lang.String.class
		});
	    logoutMethod = DdFramework.class.getMethod("logout", new Class[] {
		long.class
		});
	    resetUsersListMethod = DdFramework.class.getMethod("resetUsersList", new Class[] {
		long.class
		});
	    setDebugLevelMethod = DdFramework.class.getMethod("setDebugLevel", new Class[] {
		int.class, java.lang.String.class, java.lang.String.class
		});
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    private static Method getDirSessionMethod;
    private static Method getDmsSessionMethod;
    private static Method loginMethod;
    private static Method logoutMethod;
    private static Method resetUsersListMethod;
    private static Method setDebugLevelMethod;
    
    static Class remoteRefClass, remoteClass, methodClass,
	objectArrayClass, ddFrameworkClass, stringClass;
    /**
     * Turns a missing class into NoClassDefFoundError, an Error that the static initializer's
     * NoSuchMethodException catch does not handle, so class loading fails instead of falling back
     * to the older path.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
