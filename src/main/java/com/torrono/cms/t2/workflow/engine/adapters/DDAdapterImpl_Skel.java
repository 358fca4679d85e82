/*
 * Receives RMI calls for DDAdapterImpl under the skeleton protocol. dispatch works out which
 * operation is wanted, unmarshals its arguments from the call's input stream, invokes the matching
 * method on the server object and marshals any return value to the result stream. The six entries
 * of operations are indexed by the same numbers used in the switch, and getOperations hands out a
 * copy of that table. I/O failures while reading arguments become UnmarshalException, and while
 * writing results become MarshalException. Exceptions thrown by the server method itself leave
 * dispatch unchanged.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.fujitsu.iflow.dmsadapter.intf.DmsSession;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class DDAdapterImpl_Skel implements Skeleton
{
    /**
     * The position in this array equals the opnum handled in dispatch, so 0 is getDirSession and 5
     * is setDebugLevel. Reordering the array without changing the switch would route calls to the
     * wrong method.
     */
    private static final Operation[] operations = {
	new Operation("com.fujitsu.iflow.diradapter.intf.DirSession "            
              +     "getDirSession(long)"),
	new Operation("com.fujitsu.iflow.dmsadapter.intf.DmsSession "
              +     "getDmsSession(long)"),
	new Operation("long login(java.lang.String, java.lang.String)"),
	new Operation("void logout(long)"),
	new Operation("void resetUsersList(long)"),
	new Operation("void setDebugLevel(int, java.lang.String, java.lang.String)")
    };
    
    /**
     * Checked only when a caller sends a non-negative opnum. A different value means the caller's
     * stub was built for another interface, and the call fails with SkeletonMismatchException.
     */
    private static final long interfaceHash = -8289891907447726006L;

    /*
     * Performs the remote call: maps the method hash to an operation
     * number, reads the arguments from the call's input stream and
     * writes the result to its result stream.
     */
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception 
      {
        // A negative opnum means the caller identified the method by its per-method hash instead
        // of by index. The hash is translated to the index used below, and an unknown hash is
        // rejected.
        if (opnum < 0)
      {
            if (hash == 7972379420239059061L)
                opnum = 0;
            else if (hash == 1145780047348379566L)
                opnum = 1;
            else if (hash == -4219151091568557294L)
                opnum = 2;
            else if (hash == -7628062564784782153L)
                opnum = 3;
            else if (hash == 3445715208209933409L)
                opnum = 4;
            else if (hash == 4274785788504605855L)
                opnum = 5;
            else
   throw new UnmarshalException("invalid method hash");
        }
      else
      {
            if (hash != interfaceHash)
          throw new SkeletonMismatchException("interface hash mismatch");
        }

        // The cast throws ClassCastException if the skeleton is paired with any other remote
        // object.
        DDAdapterImpl server = (DDAdapterImpl) obj;
        switch (opnum)
      {
            case 0: // getDirSession(long)
            {
          long $param_long_1;
          try {
                ObjectInput in = call.getInputStream();
                $param_long_1 = in.readLong();
            }
              catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                // The input stream is released in finally, before the server method runs, whether
                // or not the arguments were read.
                call.releaseInputStream();
            }
          // A RemoteException or DdfOperationFailed from the server leaves dispatch here, before
          // any result stream is opened.
          DirSession $result = server.getDirSession($param_long_1);
          try {
                // Passing true requests a normal-return result stream, and the returned object is
                // serialized into it.
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            }
              catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
          break;
            }

            case 1: // getDmsSession(long)
            {
          long $param_long_1;
          try {
                ObjectInput in = call.getInputStream();
                $param_long_1 = in.readLong();
            }
              catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }
          DmsSession $result = server.getDmsSession($param_long_1);
          try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            }
              catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
          break;
            }

            case 2: // login(java.lang.String, java.lang.String)
            {
          String $param_String_1;
          String $param_String_2;
          try {
                ObjectInput in = call.getInputStream();
                // Arguments are read in the order the stub wrote them, user name then password. A
                // class that cannot be resolved also becomes UnmarshalException.
                $param_String_1 = (String) in.readObject();
                $param_String_2 = (String) in.readObject();
            }
              catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
              catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }
          long $result = server.login($param_String_1, $param_String_2);
          try {
                ObjectOutput out = call.getResultStream(true);
                // The id is written as a primitive long, matching login's return type.
                out.writeLong($result);
            }
              catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
          break;
            }

            case 3: // logout(long)
            {
          long $param_long_1;
          try {
                ObjectInput in = call.getInputStream();
                $param_long_1 = in.readLong();
            }
              catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }
          server.logout($param_long_1);
          try {
                // Void methods still open the result stream, which signals a normal return with no
                // payload; the stream variable itself is not used.
                ObjectOutput out = call.getResultStream(true);
            }
              catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
          break;
            }

            case 4: // resetUsersList(long)
            {
          long $param_long_1;
          try {
                ObjectInput in = call.getInputStream();
                $param_long_1 = in.readLong();
            }
              catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }
          server.resetUsersList($param_long_1);
          try {
                ObjectOutput out = call.getResultStream(true);
            }
              catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
          break;
            }

            case 5: // setDebugLevel(int, java.lang.String, java.lang.String)
            {
          int $param_int_1;
          String $param_String_2;
          String $param_String_3;
          try {
                ObjectInput in = call.getInputStream();
                // The int comes first, then the two strings, matching the declared parameter
                // order.
                $param_int_1 = in.readInt();
                $param_String_2 = (String) in.readObject();
                $param_String_3 = (String) in.readObject();
            }
              catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
              catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }
          server.setDebugLevel($param_int_1, $param_String_2, $param_String_3);
          try {
                ObjectOutput out = call.getResultStream(true);
            }
              catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
          break;
            }

            default:
          // Reached only with a non-negative opnum outside 0..5 whose interface hash matched.
          throw new UnmarshalException("invalid method number");
        }

    }

    public Operation[] getOperations() 
    {
    	// Returns a clone so callers cannot replace entries in the shared static table.
    	return ((Operation[]) operations.clone());
    }
    
}
