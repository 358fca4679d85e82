/*
 * Receives RMI calls on the server side for `EmailAdapterImpl` using the skeleton protocol.
 * `dispatch` first resolves which method is wanted, either from a method hash or from an operation
 * number checked against the interface hash. It then reads the arguments from the call's input
 * stream, releases that stream, and invokes the implementation. Finally it opens the result stream
 * to signal a normal return, writing a value only for `isReady`. The operation order and hashes
 * must agree with `EmailAdapterImpl_Stub`, which writes arguments in the same order that this
 * class reads them.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;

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

public final class EmailAdapterImpl_Skel implements Skeleton {
   /**
    * The array position is the operation number: 0 is `isReady`, 1 is `sendEmail`, 2 is
    * `setDebugLevel`. The stub passes these same numbers to `newCall`.
    */
   private static final Operation[] operations = new Operation[] {new Operation("boolean isReady()"), new Operation("void sendEmail(com.fujitsu.iflow.server.impl.globalnotification.EmailMessage)"), new Operation("void setDebugLevel(int, java.lang.String, java.lang.String)")};
   /**
    * This must equal the stub's `interfaceHash`; the non-negative opnum path rejects any other
    * value.
    */
   private static final long interfaceHash = -5071528681579216091L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      // A negative opnum means the caller named the method by its per-method hash alone. Each
      // known hash is mapped back to the operation number that the switch below uses, and an
      // unknown hash is rejected.
      if (opnum < 0) {
         if (hash == 5601281247722995301L) {
            opnum = 0;
         } else if (hash == 2078310380919936712L) {
            opnum = 1;
         } else {
            if (hash != 4274785788504605855L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 2;
         }
      } else if (hash != -5071528681579216091L) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      // The cast assumes the registered remote object is an `EmailAdapterImpl`; any other type
      // throws `ClassCastException` here.
      EmailAdapterImpl impl = (EmailAdapterImpl)remote;
      switch (opnum) {
         case 0:
            // `isReady` takes no arguments, so the input stream is released before the
            // implementation runs.
            call.releaseInputStream();
            boolean ready = impl.isReady();

            try {
               // Passing `true` marks a normal return; the boolean is then written as the only
               // result value.
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(ready);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 1:
            EmailMessage message;
            try {
               ObjectInput in = call.getInputStream();
               message = (EmailMessage)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               // The input stream is released in `finally`, so it is freed even when reading the
               // `EmailMessage` fails, and it is freed before the implementation is invoked.
               call.releaseInputStream();
            }

            // This only queues the message on the implementation, so the reply is sent before any
            // delivery is attempted.
            impl.sendEmail(message);

            try {
               // A void method has no result value, but the result stream must still be obtained
               // to report success to the caller.
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 2:
            int level;
            String name;
            String adapter;
            try {
               ObjectInput in = call.getInputStream();
               // The read order of an int followed by two objects must mirror the stub's
               // `writeInt` and `writeObject` calls.
               level = in.readInt();
               name = (String)in.readObject();
               adapter = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            impl.setDebugLevel(level, name, adapter);

            try {
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         default:
            // Reached only for an explicit opnum outside 0 to 2, because hash-resolved calls
            // always map to 0, 1 or 2.
            throw new UnmarshalException("invalid method number");
      }

   }

   public Operation[] getOperations() {
      // A clone is returned so callers cannot reorder the shared array that fixes the operation
      // numbers.
      return (Operation[])operations.clone();
   }
}
