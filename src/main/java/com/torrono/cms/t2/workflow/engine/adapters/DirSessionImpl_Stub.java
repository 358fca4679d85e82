/*
 * Acts as the client-side proxy for a directory session: each DirSession call made on it is
 * forwarded through the inherited RemoteRef to a remote object, and any reply is cast back to the
 * declared return type. A static initializer decides once which of two calling conventions every
 * method uses. One is the reflective RemoteRef.invoke with a Method handle and a per-method hash.
 * The other is the stream-based newCall, invoke and done sequence, which names the method by its
 * index in the operations table plus interfaceHash. On the stream path, arguments are written and
 * results read in declaration order, so they must match what the remote side reads and writes. All
 * methods share one exception policy: runtime, remote and DirOperationFailed exceptions pass
 * through, and any other exception becomes UnexpectedException.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.diradapter.intf.DirSession;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class DirSessionImpl_Stub extends RemoteStub implements DirSession, Remote {
	/**
	 * Call descriptors for the stream-based path. Each entry's position is the operation number
	 * passed to newCall (createUserProfile is 0, updateUserProfile is 12). Reordering, inserting
	 * or removing an entry makes the stub ask the remote side for a different method than the one
	 * that was called.
	 */
	private static final java.rmi.server.Operation[] operations = {
			new java.rmi.server.Operation("void createUserProfile(java.lang.String, com.fujitsu.iflow.diradapter.dataobjects.AttributeData[])"),
			new java.rmi.server.Operation("void deleteUserProfile(java.lang.String)"),
			new java.rmi.server.Operation("java.util.Hashtable getAllowedGroupsList()"),
			new java.rmi.server.Operation("java.util.Hashtable getAllowedUsersList()"),
			new java.rmi.server.Operation("java.lang.String getGroups()[]"),
			new java.rmi.server.Operation("java.lang.String getUserDirectories(java.lang.String)[]"),
			new java.rmi.server.Operation("java.lang.String getUserList(java.lang.String)[]"),
			new java.rmi.server.Operation("java.lang.String getUserList(java.lang.String, long)[]"),
			new java.rmi.server.Operation("com.fujitsu.iflow.diradapter.dataobjects.AttributeData getUserProfile(java.lang.String)[]"),
			new java.rmi.server.Operation("java.lang.String getUsers(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation("void resetGroupsList()"),
			new java.rmi.server.Operation("void resetUsersList()"),
			new java.rmi.server.Operation("void updateUserProfile(java.lang.String, com.fujitsu.iflow.diradapter.dataobjects.AttributeData[])") };

	/**
	 * Sent with every stream-based call alongside the operation number, so both ends can check
	 * that they agree on the same interface. The reflective path does not use it.
	 */
	private static final long interfaceHash = -4332688360360471063L;

	/**
	 * Clients receive the stub as a serialized object, and a mismatch between this value on the
	 * two ends makes deserialization fail.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Set once in the static block and read by every method to pick the calling convention. It
	 * ends up true only when RemoteRef has the four-argument invoke and all thirteen DirSession
	 * lookups succeed.
	 */
	private static boolean useNewInvoke;
	/**
	 * Reflective handles passed to RemoteRef.invoke. Each numeric suffix matches the same method's
	 * index in operations, and none of these handles is read when useNewInvoke is false.
	 */
	private static java.lang.reflect.Method $method_createUserProfile_0;
	private static java.lang.reflect.Method $method_deleteUserProfile_1;
	private static java.lang.reflect.Method $method_getAllowedGroupsList_2;
	private static java.lang.reflect.Method $method_getAllowedUsersList_3;
	private static java.lang.reflect.Method $method_getGroups_4;
	private static java.lang.reflect.Method $method_getUserDirectories_5;
	private static java.lang.reflect.Method $method_getUserList_6;
	private static java.lang.reflect.Method $method_getUserList_7;
	private static java.lang.reflect.Method $method_getUserProfile_8;
	private static java.lang.reflect.Method $method_getUsers_9;
	private static java.lang.reflect.Method $method_resetGroupsList_10;
	private static java.lang.reflect.Method $method_resetUsersList_11;
	private static java.lang.reflect.Method $method_updateUserProfile_12;

	static {
		try {
			// The method-based invoke is used only when RemoteRef provides it
			java.lang.Class<?> $class = java.rmi.server.RemoteRef.class;
			// Probe only: the returned Method is discarded. A NoSuchMethodException here jumps
			// straight to the catch, so every handle below stays null.
			$class.getMethod("invoke",
					new java.lang.Class<?>[] { java.rmi.Remote.class, java.lang.reflect.Method.class,
							java.lang.Object[].class, long.class });
			// Raised before the DirSession lookups, so if any of them fails, the catch puts it
			// back to false. A handle left null is therefore never passed to invoke.
			useNewInvoke = true;
			$method_createUserProfile_0 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("createUserProfile", new java.lang.Class<?>[] { java.lang.String.class,
							com.fujitsu.iflow.diradapter.dataobjects.AttributeData[].class
					});
			$method_deleteUserProfile_1 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("deleteUserProfile", new java.lang.Class<?>[] { java.lang.String.class 
					});
			$method_getAllowedGroupsList_2 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getAllowedGroupsList", new java.lang.Class<?>[] {
					});
			$method_getAllowedUsersList_3 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getAllowedUsersList", new java.lang.Class<?>[] {
					});
			$method_getGroups_4 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getGroups", new java.lang.Class<?>[] {
					});
			$method_getUserDirectories_5 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getUserDirectories", new java.lang.Class<?>[] { java.lang.String.class 
					});
			$method_getUserList_6 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getUserList", new java.lang.Class<?>[] { java.lang.String.class 
					});
			// The two getUserList overloads are told apart only by their parameter arrays. The
			// second one's long.class must stay primitive, because Long.class would not match the
			// interface method.
			$method_getUserList_7 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getUserList", new java.lang.Class<?>[] { java.lang.String.class, 
							long.class
					});
			$method_getUserProfile_8 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getUserProfile", new java.lang.Class<?>[] { java.lang.String.class 
					});
			$method_getUsers_9 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("getUsers", new java.lang.Class<?>[] { java.lang.String.class, 
							java.lang.String.class
					});
			$method_resetGroupsList_10 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("resetGroupsList", new java.lang.Class<?>[] {
					});
			$method_resetUsersList_11 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("resetUsersList", new java.lang.Class<?>[] {
					});
			$method_updateUserProfile_12 = com.fujitsu.iflow.diradapter.intf.DirSession.class
					.getMethod("updateUserProfile", new java.lang.Class<?>[] { java.lang.String.class, 
							com.fujitsu.iflow.diradapter.dataobjects.AttributeData[].class
					});
		} catch (java.lang.NoSuchMethodException $nsme) {
			// With this fallback, every method uses the operations table and interfaceHash
			// instead. Handles assigned before the failure are simply ignored.
			useNewInvoke = false;
		}
	}

	/**
	 * Leaves the inherited ref null. Every method below dereferences ref, so calls on a stub built
	 * this way fail until a reference is in place.
	 */
	public DirSessionImpl_Stub() {
	}

	/**
	 * The given reference carries every call made on this stub to the remote object.
	 */
	public DirSessionImpl_Stub(java.rmi.server.RemoteRef ref) {
		super(ref);
	}

	/**
	 * Sends the string and the attribute array to the remote side. Nothing is returned, so success
	 * is signalled only by the absence of an exception.
	 */
	public void createUserProfile(java.lang.String $param_String_1,
			com.fujitsu.iflow.diradapter.dataobjects.AttributeData[] $param_arrayOf_com_fujitsu_iflow_diradapter_dataobjects_AttributeData_2)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			// Read on every call, but its value is fixed once the class is initialized, so all
			// calls through this class take the same path.
			if (useNewInvoke) {
				// Arguments go as an Object array in declaration order, and the long identifies
				// this method for the reference. The return value is dropped because the interface
				// method is void.
				ref.invoke(this, $method_createUserProfile_0,
						new java.lang.Object[] { ($param_String_1), $param_arrayOf_com_fujitsu_iflow_diradapter_dataobjects_AttributeData_2 },
						-8855880958900635531L);
			} else {
				// Operation number 0 selects createUserProfile's entry in operations and must
				// match that entry's position.
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
				try {
					// Arguments are written in parameter order and read back in the same order, so
					// swapping these two writes would hand each value to the wrong parameter.
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
					$out.writeObject($param_arrayOf_com_fujitsu_iflow_diradapter_dataobjects_AttributeData_2);
				} catch (java.io.IOException $ioe) {
					// MarshalException is a RemoteException, so the outer catch passes it through
					// unchanged instead of wrapping it as UnexpectedException.
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				// Sends the call and waits for the reply. An exception raised by the remote
				// method, such as DirOperationFailed, is thrown from here into the catch chain
				// below.
				ref.invoke(call);
				// Releases the call once the reply has arrived. This void method has no result to
				// read first.
				ref.done(call);
			}
		} catch (java.lang.RuntimeException $re) {
			// Catch order matters: unchecked, remote and directory exceptions leave unchanged.
			// Only after those does the Exception catch below wrap whatever remains.
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			// RemoteRef.invoke declares Exception, so this branch keeps the method within its
			// throws clause by wrapping any other checked exception in UnexpectedException.
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	public void deleteUserProfile(java.lang.String $param_String_1)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_deleteUserProfile_1, new java.lang.Object[] { ($param_String_1) },
						-8885426524556123165L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Takes no arguments, so the reflective path passes null for the argument array and the stream
	 * path writes nothing before invoking. The reply is expected to be a Hashtable.
	 */
	public java.util.Hashtable getAllowedGroupsList()
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getAllowedGroupsList_2, null,
						1727783469228059298L);
				// A null reply casts to null and is returned as is. A reply of another type throws
				// ClassCastException, which the RuntimeException catch rethrows unchanged.
				return ((java.util.Hashtable) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
				// With no arguments there is no output stream to fill, so the call is invoked
				// straight after newCall.
				ref.invoke(call);
				java.util.Hashtable $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.util.Hashtable) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					// Read failures become UnmarshalException, which is a RemoteException and so
					// passes the outer catch untouched.
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					// A ClassNotFoundException means the reply names a class that cannot be loaded
					// here. It is reported the same way as an I/O failure.
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					// Placed in finally so the call is released whether reading the result
					// succeeded or failed.
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Same flow as getAllowedGroupsList, but with operation number 3 and its own method hash.
	 */
	public java.util.Hashtable getAllowedUsersList()
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getAllowedUsersList_3, null,
						4575483684875080085L);
				return ((java.util.Hashtable) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
				ref.invoke(call);
				java.util.Hashtable $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.util.Hashtable) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Returns the String array sent back by the remote side, using operation 4 on the stream path.
	 */
	public java.lang.String[] getGroups()
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getGroups_4, null, -7689346135375579938L);
				return ((java.lang.String[]) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
				ref.invoke(call);
				java.lang.String[] $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.lang.String[]) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Sends one string and returns the String array from the reply. A null argument is still sent:
	 * writeObject writes it as a null reference.
	 */
	public java.lang.String[] getUserDirectories(java.lang.String $param_String_1)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getUserDirectories_5,
						new java.lang.Object[] { ($param_String_1) }, 8205412181797368614L);
				return ((java.lang.String[]) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				java.lang.String[] $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.lang.String[]) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * One-argument overload, operation 6. Its own handle, $method_getUserList_6, keeps it distinct
	 * from the two-argument form on the reflective path.
	 */
	public java.lang.String[] getUserList(java.lang.String $param_String_1)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getUserList_6,
						new java.lang.Object[] { ($param_String_1) }, 6169876874545875368L);
				return ((java.lang.String[]) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				java.lang.String[] $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.lang.String[]) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Two-argument overload, operation 7. The long is carried differently on each of the two
	 * paths.
	 */
	public java.lang.String[] getUserList(java.lang.String $param_String_1, long $param_long_2)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				// The reflective path needs objects, so the long is boxed into a Long in the
				// argument array.
				java.lang.Object $result = ref.invoke(this, $method_getUserList_7, new java.lang.Object[] {
						($param_String_1), new java.lang.Long($param_long_2) }, 3627006182306692867L);
				return ((java.lang.String[]) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
					// The stream path writes the long as a primitive after the string, so the
					// remote side must read a string and then a long. For example, ("x", 5) goes
					// out as one object followed by eight raw bytes.
					$out.writeLong($param_long_2);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				java.lang.String[] $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.lang.String[]) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Returns the AttributeData array for the given string, using operation 8. A reply of any
	 * other type fails the cast with ClassCastException.
	 */
	public com.fujitsu.iflow.diradapter.dataobjects.AttributeData[] getUserProfile(java.lang.String $param_String_1)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getUserProfile_8,
						new java.lang.Object[] { ($param_String_1) }, -7067138403383837645L);
				return ((com.fujitsu.iflow.diradapter.dataobjects.AttributeData[]) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				com.fujitsu.iflow.diradapter.dataobjects.AttributeData[] $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((com.fujitsu.iflow.diradapter.dataobjects.AttributeData[]) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * The only call here that returns a single String. Both strings go out in parameter order
	 * under operation 9.
	 */
	public java.lang.String getUsers(java.lang.String $param_String_1, java.lang.String $param_String_2)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				java.lang.Object $result = ref.invoke(this, $method_getUsers_9,
						new java.lang.Object[] { ($param_String_1), ($param_String_2) }, 8027105451864686968L);
				return ((java.lang.String) $result);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
					$out.writeObject($param_String_2);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				java.lang.String $result;
				try {
					java.io.ObjectInput $in = call.getInputStream();
					$result = ((java.lang.String) ($in.readObject()));
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ioe);
				} catch (java.lang.ClassNotFoundException $ignored) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", $ignored);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * No arguments and no result, so the stream path is just newCall, invoke and done with
	 * operation 10.
	 */
	public void resetGroupsList()
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_resetGroupsList_10, null, -1835056290742632009L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Same shape as resetGroupsList, using operation 11 and its own method hash.
	 */
	public void resetUsersList()
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_resetUsersList_11, null, 3839436964206366794L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}

	/**
	 * Mirrors createUserProfile with the same argument order, but operation 12 and a different
	 * method hash keep the two distinct on the remote side.
	 */
	public void updateUserProfile(java.lang.String $param_String_1,
			com.fujitsu.iflow.diradapter.dataobjects.AttributeData[] $param_arrayOf_com_fujitsu_iflow_diradapter_dataobjects_AttributeData_2)
			throws com.fujitsu.iflow.common.exceptions.DirOperationFailed, java.rmi.RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_updateUserProfile_12,
						new java.lang.Object[] { ($param_String_1), $param_arrayOf_com_fujitsu_iflow_diradapter_dataobjects_AttributeData_2 },
						-7284414678820279624L);
			} else {
				// Index 12 is the last entry of operations. Inserting an entry before it would
				// shift this number and misroute the call.
				java.rmi.server.RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
				try {
					java.io.ObjectOutput $out = call.getOutputStream();
					$out.writeObject($param_String_1);
					$out.writeObject($param_arrayOf_com_fujitsu_iflow_diradapter_dataobjects_AttributeData_2);
				} catch (java.io.IOException $ioe) {
					throw new java.rmi.MarshalException("error marshalling arguments", $ioe);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (java.lang.RuntimeException $re) {
			throw $re;
		} catch (java.rmi.RemoteException $re) {
			throw $re;
		} catch (com.fujitsu.iflow.common.exceptions.DirOperationFailed $ex) {
			throw $ex;
		} catch (java.lang.Exception $ue) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", $ue);
		}
	}
}
