/*
 * Acts as the client-side proxy for the remote email adapter. Each method takes one of two call
 * paths, chosen once in the static initializer. When `RemoteRef` offers reflective `invoke`, a
 * method is named by its `Method` object and hash. Otherwise the stub uses the
 * `newCall`/`invoke`/`done` sequence with an operation number and the interface hash, which the
 * skeleton decodes. `RuntimeException`, `RemoteException` and declared exceptions pass through
 * unchanged, and any other checked exception is wrapped in `UnexpectedException`.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.exceptions.EmailOperationFailed;
import com.fujitsu.iflow.notificationadapters.emailadapter.intf.EmailAdapter;
import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;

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

public final class EmailAdapterImpl_Stub extends RemoteStub implements EmailAdapter, Remote {
   private static final Operation[] operations = new Operation[] {new Operation("boolean isReady()"), new Operation("void sendEmail(com.fujitsu.iflow.server.impl.globalnotification.EmailMessage)"), new Operation("void setDebugLevel(int, java.lang.String, java.lang.String)")};
   private static final long interfaceHash = -5071528681579216091L;
   /**
    * Fixes the serialized form of the stub, so a stub serialized by one side can be read by the
    * other.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Set in the static initializer and only read afterwards; it selects between the reflective
    * path and the operation-number path in every method.
    */
   private static boolean useNewInvoke;
   private static Method $method_isReady_0;
   private static Method $method_sendEmail_1;
   private static Method $method_setDebugLevel_2;

   public EmailAdapterImpl_Stub() {
   }

   public EmailAdapterImpl_Stub(RemoteRef ref) {
      // The `RemoteRef` is stored by the superclass, and every call below goes through `this.ref`.
      super(ref);
   }

   public boolean isReady() throws EmailOperationFailed, RemoteException {
      try {
         if (useNewInvoke) {
            // There are no arguments, so the argument array is null; the hash identifies the
            // method to the receiving side.
            Object result = this.ref.invoke(this, $method_isReady_0, (Object[])null, 5601281247722995301L);
            return (Boolean)result;
         } else {
            // Operation 0 is `isReady` in the `operations` array, which matches the skeleton's
            // case 0.
            RemoteCall call = this.ref.newCall(this, operations, 0, -5071528681579216091L);
            this.ref.invoke(call);

            boolean ready;
            try {
               ObjectInput in = call.getInputStream();
               ready = in.readBoolean();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               // `done` runs in `finally` so the call's connection is released even when reading
               // the boolean fails.
               this.ref.done(call);
            }

            return ready;
         }
      } catch (RuntimeException e) {
         // These catches come before `catch (Exception)` so that runtime, remote and declared
         // exceptions keep their own types instead of being wrapped.
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (EmailOperationFailed e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void sendEmail(EmailMessage message) throws EmailOperationFailed, RemoteException {
      try {
         if (useNewInvoke) {
            Object[] args = new Object[]{message};
            this.ref.invoke(this, $method_sendEmail_1, args, 2078310380919936712L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 1, -5071528681579216091L);

            try {
               ObjectOutput out = call.getOutputStream();
               // `writeObject` serializes the whole message; if `EmailMessage` is not
               // serializable, the resulting `IOException` surfaces as `MarshalException`.
               out.writeObject(message);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            this.ref.invoke(call);
            // For a void result there is nothing to read, so `done` follows `invoke` directly.
            this.ref.done(call);
         }

      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (EmailOperationFailed e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void setDebugLevel(int level, String name, String adapter) throws RemoteException {
      try {
         if (useNewInvoke) {
            // The reflective path needs objects, so the int is boxed; the other path writes it
            // with `writeInt` instead.
            Object[] args = new Object[]{new Integer(level), name, adapter};
            this.ref.invoke(this, $method_setDebugLevel_2, args, 4274785788504605855L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 2, -5071528681579216091L);

            try {
               ObjectOutput out = call.getOutputStream();
               // The write order of level, name, then adapter is exactly the order in which the
               // skeleton reads them.
               out.writeInt(level);
               out.writeObject(name);
               out.writeObject(adapter);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            this.ref.invoke(call);
            this.ref.done(call);
         }

      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         // `setDebugLevel` declares no `EmailOperationFailed`, so every checked exception other
         // than `RemoteException` is wrapped here.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   static {
      try {
         // Use the reflective invoke form when the RemoteRef supports it
         RemoteRef.class.getMethod("invoke", Remote.class, Method.class, Object[].class, long.class);
         // This is set before the interface lookups, so a failed lookup also ends in the catch and
         // resets it to false.
         useNewInvoke = true;
         // The `Method` objects come from the `EmailAdapter` interface, matching the methods this
         // stub implements.
         $method_isReady_0 = EmailAdapter.class.getMethod("isReady");
         $method_sendEmail_1 = EmailAdapter.class.getMethod("sendEmail", EmailMessage.class);
         $method_setDebugLevel_2 = EmailAdapter.class.getMethod("setDebugLevel", int.class, String.class, String.class);
      } catch (NoSuchMethodException e) {
         useNewInvoke = false;
      }

   }
}
