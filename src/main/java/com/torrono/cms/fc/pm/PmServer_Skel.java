/*
 * Receives remote calls for a PmServer object and turns each one into a direct Java call on it.
 * dispatch first works out which method is wanted, then reads that method's arguments from the
 * call's input stream. It invokes the method on the PmServer and writes any return value to the
 * result stream. A method is chosen either by its position in the operations table or, when that
 * position is negative, by a per-method hash that maps onto the same position. Every branch keeps
 * one order: read all arguments, release the input stream, invoke, then open the result stream as
 * a success and write the value if there is one. Read and write failures become UnmarshalException
 * or MarshalException, while exceptions from the PmServer method pass out of dispatch unchanged.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.config.DreInfo;

import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.SkeletonMismatchException;
import java.util.Date;
import java.util.List;

/**
 * Its only data is the static operations table and the interface hash, so the outcome of each
 * dispatch depends solely on the arguments passed in.
 */
public final class PmServer_Skel
    implements java.rmi.server.Skeleton
{

    /**
     * Needs no setup, because everything dispatch consults is held in static final fields. One
     * instance can therefore serve every incoming call.
     */
    public PmServer_Skel()
    {
    }

    /**
     * remote must be a PmServer, and remotecall carries the marshalled arguments in and the result
     * out. opnum and hash together identify the method. An unknown method or a hash mismatch
     * throws before any argument is read. A normal return means the success header, plus the value
     * for non-void methods, has been written.
     */
    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall remotecall, int opnum, long hash)
        throws java.lang.Exception
    {
        // A negative operation number means the caller identified the method by its hash
        if (opnum < 0)
        {
            // Each recognised hash is turned into the index of the matching entry in operations,
            // so both ways of naming a method reach the same case below. A hash that matches none
            // of the thirty ends in UnmarshalException, and nothing is read or invoked.
            if (hash == 2437099794326927606L)
                opnum = 0;
            else
            if (hash == 2038061458795872041L)
                opnum = 1;
            else
            if (hash == 7266710737899307628L)
                opnum = 2;
            else
            if (hash == 779853087039225907L)
                opnum = 3;
            else
            if (hash == -3292027041031495009L)
                opnum = 4;
            else
            if (hash == 757007864515337935L)
                opnum = 5;
            else
            if (hash == 6852354642034224848L)
                opnum = 6;
            else
            if (hash == -8858142821358724604L)
                opnum = 7;
            else
            if (hash == 4160744556315505756L)
                opnum = 8;
            else
            if (hash == -336897559018899046L)
                opnum = 9;
            else
            if (hash == -9125579809954590951L)
                opnum = 10;
            else
            if (hash == 3442892662026740451L)
                opnum = 11;
            else
            if (hash == -2571467256939148846L)
                opnum = 12;
            else
            if (hash == -2061097343962242655L)
                opnum = 13;
            else
            if (hash == 8133106348946403953L)
                opnum = 14;
            else
            if (hash == -113846706969991455L)
                opnum = 15;
            else
            if (hash == -1152302108364083842L)
                opnum = 16;
            else
            if (hash == -7074098808940599076L)
                opnum = 17;
            else
            if (hash == -3330884314385239307L)
                opnum = 18;
            else
            if (hash == 1034632642418776574L)
                opnum = 19;
            else
            if (hash == 3968762141451174159L)
                opnum = 20;
            else
            if (hash == 7113037571467759476L)
                opnum = 21;
            else
            if (hash == -1130399946556910565L)
                opnum = 22;
            else
            if (hash == 8091534206549596095L)
                opnum = 23;
            else
            if (hash == 1481483717215314952L)
                opnum = 24;
            else
            if (hash == -7698681061540675830L)
                opnum = 25;
            else
            if (hash == -4732520859508132852L)
                opnum = 26;
            else
            if (hash == 671690372654022896L)
                opnum = 27;
            else
            if (hash == -6985035662654500560L)
                opnum = 28;
            else
            if (hash == 9125802709244874282L)
                opnum = 29;
            else
                throw new UnmarshalException("invalid method hash");
        } else
        if (hash != -8496923526287100570L)
            throw new SkeletonMismatchException("interface hash mismatch");
        // Reached only after a hash was turned into an opnum, or after a non-negative opnum
        // arrived with the interface hash; any other hash with a non-negative opnum was rejected
        // with SkeletonMismatchException. The cast throws ClassCastException if remote is not a
        // PmServer.
        PmServer pmserver = (PmServer)remote;
        // Case numbers equal indexes into operations. For example, opnum 4 matches operations[4],
        // "java.util.Date getCurrentTime()", and calls getCurrentTime. Reordering the cases or the
        // table alone would send calls to the wrong method.
        switch (opnum)
        {
        default:
            // Only a non-negative opnum of 30 or more gets here, since the table runs from 0 to
            // 29. Hash-resolved numbers always fall inside that range.
            throw new UnmarshalException("invalid method number");

        // Arguments come off the stream in declaration order, name first and then the Remote
        // object. The caller must write them in exactly this order, because the stream carries no
        // argument labels.
        case 0:
            String bindName;
            java.rmi.Remote bindObject;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Only IOException and ClassNotFoundException are caught below. A value of the
                // wrong type therefore fails the cast with ClassCastException rather than
                // UnmarshalException, and the same holds for every cast in the later cases.
                bindName = (String)objectinput.readObject();
                bindObject = (java.rmi.Remote)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                // An IOException here means the request bytes were bad or cut short. Wrapping it
                // as UnmarshalException signals that bindRmiServerObject was never invoked.
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                // Raised when the class of a received object cannot be loaded on this side, and
                // reported the same way as a read failure.
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                // Runs in finally so the input stream is released whether reading succeeded or
                // failed. Each branch releases it before opening the result stream.
                remotecall.releaseInputStream();
            }
            // Any exception thrown here leaves dispatch unchanged, before a result stream is
            // opened, so no success reply is written.
            pmserver.bindRmiServerObject(bindName, bindObject);
            try
            {
                // Called even though the method is void, because passing true opens a normal,
                // non-exceptional return. Nothing is written to the stream, yet opening it is what
                // completes the call for the caller.
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                // By this point the method has already run, so a failure to open the reply does
                // not undo its effects; the caller only sees MarshalException.
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        // One String argument and no return value, so the caller learns only whether checkVersion
        // threw.
        case 1:
            String versionArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                versionArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.checkVersion(versionArg);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        // Same shape as case 1: read one String, call deleteConfiguration, open an empty success
        // result.
        case 2:
            String deleteConfigArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                deleteConfigArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.deleteConfiguration(deleteConfigArg);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        // Two Strings are read in order and passed by position. Swapping the reads would silently
        // swap the arguments to generateThreadDump.
        case 3:
            String dumpArg0;
            String dumpArg1;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                dumpArg0 = (String)objectinput.readObject();
                dumpArg1 = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.generateThreadDump(dumpArg0, dumpArg1);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 4:
            // There are no arguments, so the input stream is released at once without being
            // opened. This keeps the same release-before-result order as the other branches.
            remotecall.releaseInputStream();
            Date currentTime = pmserver.getCurrentTime();
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // The Date is sent as a serialized object, and a null result from getCurrentTime
                // is written as null.
                objectoutput.writeObject(currentTime);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 5:
            remotecall.releaseInputStream();
            long currentTimeMillis = pmserver.getCurrentTimeMillis();
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // writeLong sends the raw eight-byte value rather than a boxed Long, so the caller
                // must read it with readLong. A result of 1000, for example, goes out as eight
                // bytes, not as an object.
                objectoutput.writeLong(currentTimeMillis);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 6:
            String dreInfoArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Read exactly like the other single-String cases. A null String is accepted,
                // since readObject returns null and the cast passes.
                dreInfoArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            List dreInfoList = pmserver.getDreInfoList(dreInfoArg);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // The List goes out through writeObject, so every element must be serializable. If
                // one is not, the caller gets MarshalException even though getDreInfoList has
                // already run.
                objectoutput.writeObject(dreInfoList);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 7:
            remotecall.releaseInputStream();
            // Takes no arguments, like getCurrentTime. The String result is sent with writeObject,
            // so a null host name arrives as null.
            String hostName = pmserver.getHostName();
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(hostName);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 8:
            String poeLibraryArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                poeLibraryArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            // One String in and one String out. Both directions use readObject and writeObject, so
            // null passes through either way.
            String poeLibrary = pmserver.getPOELibrary(poeLibraryArg);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(poeLibrary);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 9:
            remotecall.releaseInputStream();
            int pmPort = pmserver.getPmPort();
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // writeInt sends four bytes, matching the int return type listed in operations[9].
                objectoutput.writeInt(pmPort);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 10:
            remotecall.releaseInputStream();
            // Like getHostName: no arguments, with the status String serialized back as an object.
            String pmServerStatus = pmserver.getPmServerStatus();
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(pmServerStatus);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 11:
            String processIdArg0;
            String processIdArg1;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                processIdArg0 = (String)objectinput.readObject();
                processIdArg1 = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            // The two Strings are passed in the order read. The primitive long result is sent with
            // writeLong, so the caller reads exactly eight bytes.
            long processId = pmserver.getProcessId(processIdArg0, processIdArg1);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeLong(processId);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 12:
            String programStatusArg0;
            String programStatusArg1;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                programStatusArg0 = (String)objectinput.readObject();
                programStatusArg1 = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            // Same argument handling as getProcessId, but the result is a String object instead of
            // a primitive.
            String programStatus = pmserver.getProgramStatus(programStatusArg0, programStatusArg1);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(programStatus);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 13:
            String registryPortArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                registryPortArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            // The argument is a String although the result is an int port, so any conversion
            // happens inside getRmiRegistryPort. The value is then sent with writeInt.
            int rmiRegistryPort = pmserver.getRmiRegistryPort(registryPortArg);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeInt(rmiRegistryPort);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 14:
            String workrouteLibraryArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                workrouteLibraryArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            // One String in and one String out, the same pattern as getPOELibrary.
            String workrouteLibrary = pmserver.getWorkrouteLibrary(workrouteLibraryArg);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(workrouteLibrary);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 15:
            String workrouteServerArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                workrouteServerArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            // Same pattern again, differing only in the PmServer method called.
            String workrouteServer = pmserver.getWorkrouteServer(workrouteServerArg);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(workrouteServer);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        // Three Strings are read in order and passed by position to installDre.
        case 16:
            String installArg0;
            String installArg1;
            String installArg2;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                installArg0 = (String)objectinput.readObject();
                installArg1 = (String)objectinput.readObject();
                installArg2 = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            DreInfo dreinfo = pmserver.installDre(installArg0, installArg1, installArg2);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // The returned DreInfo is serialized back, so DreInfo must be serializable for
                // this call to succeed.
                objectoutput.writeObject(dreinfo);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 17:
            java.net.URL dreOkUrl;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // The URL arrives as a serialized object, not as text. A different object type
                // fails the cast with ClassCastException.
                dreOkUrl = (java.net.URL)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            boolean dreOk = pmserver.isDreOk(dreOkUrl);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // writeBoolean sends a single byte, and the caller must use readBoolean to match
                // it.
                objectoutput.writeBoolean(dreOk);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 18:
            java.net.URL killDreUrl;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Uses the same URL handling as isDreOk, but the call is void, so only an empty
                // success result follows killDre.
                killDreUrl = (java.net.URL)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.killDre(killDreUrl);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 19:
            long processIdToKill;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // A primitive long is read with readLong, which loads no classes, so this branch
                // is the only one that catches just IOException. The caller must send the value
                // with writeLong.
                processIdToKill = objectinput.readLong();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.killProcess(processIdToKill);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 20:
            String loadConfigArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Reads one String naming what to load, the same way as the other single-String
                // cases.
                loadConfigArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            byte encryptedConfiguration[] = pmserver.loadEncryptedConfiguration(loadConfigArg);
            try
            {
                java.io.ObjectOutput objectoutput = remotecall.getResultStream(true);
                // The byte array is sent with writeObject, so a null array comes back as null and
                // an empty array as a zero-length array.
                objectoutput.writeObject(encryptedConfiguration);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 21:
            // Takes no arguments and returns void, so the only signal to the caller is whether an
            // exception came back.
            remotecall.releaseInputStream();
            pmserver.pingPmServer();
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 22:
            String registerArg0;
            String registerArg1;
            CmsProgram cmsprogram;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                registerArg0 = (String)objectinput.readObject();
                registerArg1 = (String)objectinput.readObject();
                // The third argument is a CmsProgram object, so its class must be loadable here.
                // Otherwise the read fails with UnmarshalException and registerProgram is not
                // called.
                cmsprogram = (CmsProgram)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.registerProgram(registerArg0, registerArg1, cmsprogram);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 23:
            byte saveData[];
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // The data arrives as a serialized byte[] object rather than raw bytes, so its
                // length comes from the serialized form.
                saveData = (byte[])objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.saveEncryptedConfiguration(saveData);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 24:
            remotecall.releaseInputStream();
            // Takes no arguments, and the success reply is opened only after shutdownPmServer
            // returns.
            pmserver.shutdownPmServer();
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 25:
            String startArg0;
            String startArg1;
            String startArg2;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Three Strings are read in the order the caller wrote them and passed by position
                // to startProgram.
                startArg0 = (String)objectinput.readObject();
                startArg1 = (String)objectinput.readObject();
                startArg2 = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.startProgram(startArg0, startArg1, startArg2);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 26:
            String startupDreArg;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // One String in with a void result, the same shape as checkVersion.
                startupDreArg = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.startupDre(startupDreArg);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 27:
            String stopArg0;
            String stopArg1;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Two Strings are read in order for stopProgram, and an empty success result
                // follows.
                stopArg0 = (String)objectinput.readObject();
                stopArg1 = (String)objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.stopProgram(stopArg0, stopArg1);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 28:
            byte syncSaveData[];
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Unmarshalled the same way as case 23. Only the PmServer method that receives the
                // array differs.
                syncSaveData = (byte[])objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.syncSaveEncryptedConfiguration(syncSaveData);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 29:
            byte syncSaveIfNewerData[];
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Same byte[] handling as cases 23 and 28, passed on to
                // syncSaveEncryptedConfigurationIfNewer.
                syncSaveIfNewerData = (byte[])objectinput.readObject();
            }
            catch(java.io.IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(java.lang.ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            pmserver.syncSaveEncryptedConfigurationIfNewer(syncSaveIfNewerData);
            try
            {
                remotecall.getResultStream(true);
            }
            catch(java.io.IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }
    }

    /**
     * Reports the method table whose indexes are the operation numbers dispatch accepts.
     */
    public java.rmi.server.Operation[] getOperations()
    {
        // Returns a copy so callers cannot reorder or replace entries in the shared table that the
        // case numbers rely on. The clone is shallow, so the Operation objects themselves are
        // still shared.
        return (java.rmi.server.Operation[])operations.clone();
    }

    /**
     * Entry order defines the operation numbers: index i is handled by case i in dispatch. The
     * signatures are descriptive strings only, and dispatch never parses them.
     */
    private static final java.rmi.server.Operation operations[] = {
        new Operation("void bindRmiServerObject(java.lang.String, java.rmi.Remote)"), new Operation("void checkVersion(java.lang.String)"), new Operation("void deleteConfiguration(java.lang.String)"), new Operation("void generateThreadDump(java.lang.String, java.lang.String)"), new Operation("java.util.Date getCurrentTime()"), new Operation("long getCurrentTimeMillis()"), new Operation("java.util.List getDreInfoList(java.lang.String)"), new Operation("java.lang.String getHostName()"), new Operation("java.lang.String getPOELibrary(java.lang.String)"), new Operation("int getPmPort()"), 
        new Operation("java.lang.String getPmServerStatus()"), new Operation("long getProcessId(java.lang.String, java.lang.String)"), new Operation("java.lang.String getProgramStatus(java.lang.String, java.lang.String)"), new Operation("int getRmiRegistryPort(java.lang.String)"), new Operation("java.lang.String getWorkrouteLibrary(java.lang.String)"), new Operation("java.lang.String getWorkrouteServer(java.lang.String)"), new Operation("com.torrono.cms.fc.config.DreInfo installDre(java.lang.String, java.lang.String, java.lang.String)"), new Operation("boolean isDreOk(java.net.URL)"), new Operation("void killDre(java.net.URL)"), new Operation("void killProcess(long)"), 
        new Operation("byte loadEncryptedConfiguration(java.lang.String)[]"), new Operation("void pingPmServer()"), new Operation("void registerProgram(java.lang.String, java.lang.String, com.torrono.cms.fc.pm.CmsProgram)"), new Operation("void saveEncryptedConfiguration(byte[])"), new Operation("void shutdownPmServer()"), new Operation("void startProgram(java.lang.String, java.lang.String, java.lang.String)"), new Operation("void startupDre(java.lang.String)"), new Operation("void stopProgram(java.lang.String, java.lang.String)"), new Operation("void syncSaveEncryptedConfiguration(byte[])"), new Operation("void syncSaveEncryptedConfigurationIfNewer(byte[])")
    };
    /**
     * Same value that dispatch compares with when opnum is non-negative. A caller sending any
     * other value gets SkeletonMismatchException before any argument is read.
     */
    private static final long interfaceHash = -8496923526287100570L;

}
