/*
 * Receives remote calls for a directory session object over the Java RMI skeleton protocol and
 * forwards each one to the matching method on a DirSessionImpl. dispatch first settles on an
 * operation number, then reads that operation's arguments from the call's input stream and
 * releases the stream. It then invokes the target and writes any return value to the result
 * stream. getOperations exposes the thirteen operation descriptors, whose order matches the case
 * numbers in dispatch. The only shared state is the static operations array and the interface
 * hash, both fixed when the class loads.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.diradapter.dataobjects.AttributeData;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Hashtable;

/**
 * Final skeleton tied to DirSessionImpl: dispatch casts every remote object to that type, so
 * pairing it with any other implementation fails at the cast.
 */
public final class DirSessionImpl_Skel implements Skeleton
{
    /**
     * Operation descriptors indexed by operation number, so index 0 is createUserProfile and index
     * 12 is updateUserProfile, the same order as the cases in dispatch.
     */
    private static final Operation[] operations;
    /**
     * Interface hash expected from callers that address methods by operation number; dispatch
     * compares against this same literal value.
     */
    private static final long interfaceHash = -4332688360360471063L;
    
    /**
     * Picks the operation either from opnum directly or, when opnum is negative, from the method
     * hash, then performs exactly one call on the target. Exceptions thrown by the target method
     * are not caught here and propagate out of dispatch.
     */
    public void dispatch(final Remote remote, final RemoteCall call, int opnum, final long hash) throws Exception {
        // A negative operation number means the call is identified by its method hash
        if (opnum < 0) {
            // Each hash below maps to one fixed index; for example -8855880958900635531 yields 0,
            // which the switch then routes to createUserProfile.
            if (hash == -8855880958900635531L) {
                opnum = 0;
            }
            else if (hash == -8885426524556123165L) {
                opnum = 1;
            }
            else if (hash == 1727783469228059298L) {
                opnum = 2;
            }
            else if (hash == 4575483684875080085L) {
                opnum = 3;
            }
            else if (hash == -7689346135375579938L) {
                opnum = 4;
            }
            else if (hash == 8205412181797368614L) {
                opnum = 5;
            }
            else if (hash == 6169876874545875368L) {
                opnum = 6;
            }
            else if (hash == 3627006182306692867L) {
                opnum = 7;
            }
            else if (hash == -7067138403383837645L) {
                opnum = 8;
            }
            else if (hash == 8027105451864686968L) {
                opnum = 9;
            }
            else if (hash == -1835056290742632009L) {
                opnum = 10;
            }
            else if (hash == 3839436964206366794L) {
                opnum = 11;
            }
            else {
                // The last hash is tested in inverted form, so any hash left unmatched throws here
                // instead of reaching the switch with a negative opnum.
                if (hash != -7284414678820279624L) {
                    throw new UnmarshalException("invalid method hash");
                }
                opnum = 12;
            }
        }
        else if (hash != -4332688360360471063L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // Throws ClassCastException if the remote object is not a DirSessionImpl.
        final DirSessionImpl dirSessionImpl = (DirSessionImpl)remote;
        switch (opnum) {
            case 0: {
                String user;
                AttributeData[] attributes;
                try {
                    // Arguments are read in declared order, the user string first and the
                    // attribute array second; reading them in the other order would fail the
                    // casts.
                    final ObjectInput inputStream = call.getInputStream();
                    user = (String)inputStream.readObject();
                    attributes = (AttributeData[])inputStream.readObject();
                }
                catch (final IOException e) {
                    // IOException and ClassNotFoundException are both wrapped in
                    // UnmarshalException with the cause kept, so the caller sees one failure type
                    // for bad arguments.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    // The finally block releases the input stream even when reading fails, and
                    // always before the target method runs.
                    call.releaseInputStream();
                }
                // If createUserProfile throws, no result stream is opened and the exception leaves
                // dispatch unchanged.
                dirSessionImpl.createUserProfile(user, attributes);
                try {
                    // Void operations still open the result stream with success set to true,
                    // signalling normal completion while writing no value.
                    call.getResultStream(true);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 1: {
                String user;
                try {
                    user = (String)call.getInputStream().readObject();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                dirSessionImpl.deleteUserProfile(user);
                try {
                    call.getResultStream(true);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 2: {
                // This operation takes no arguments, so the input stream is released straight
                // away.
                call.releaseInputStream();
                final Hashtable allowedGroups = dirSessionImpl.getAllowedGroupsList();
                try {
                    // The Hashtable is serialized whole; if any entry is not serializable, the
                    // resulting IOException becomes a MarshalException.
                    call.getResultStream(true).writeObject(allowedGroups);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 3: {
                call.releaseInputStream();
                final Hashtable allowedUsers = dirSessionImpl.getAllowedUsersList();
                try {
                    call.getResultStream(true).writeObject(allowedUsers);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 4: {
                call.releaseInputStream();
                // Returns the group names as a String array, written back as a single serialized
                // object.
                final String[] groups = dirSessionImpl.getGroups();
                try {
                    call.getResultStream(true).writeObject(groups);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 5: {
                String user;
                try {
                    user = (String)call.getInputStream().readObject();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                // One string argument goes in, and a String array of directories comes back.
                final String[] userDirectories = dirSessionImpl.getUserDirectories(user);
                try {
                    call.getResultStream(true).writeObject(userDirectories);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 6: {
                String name;
                try {
                    name = (String)call.getInputStream().readObject();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                // Case 6 is the one-argument overload of getUserList; case 7 below is the
                // two-argument overload, and the operation number alone tells them apart.
                final String[] userList = dirSessionImpl.getUserList(name);
                try {
                    call.getResultStream(true).writeObject(userList);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 7: {
                String name;
                long value;
                try {
                    final ObjectInput inputStream = call.getInputStream();
                    name = (String)inputStream.readObject();
                    // The long is read as a primitive with readLong, not readObject, so the caller
                    // must write it as a raw long right after the string.
                    value = inputStream.readLong();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                // Calls the overload that takes a string and a long, and returns the same String
                // array type as case 6.
                final String[] userList = dirSessionImpl.getUserList(name, value);
                try {
                    call.getResultStream(true).writeObject(userList);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 8: {
                String user;
                try {
                    user = (String)call.getInputStream().readObject();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                // Returns the user's profile as an AttributeData array, which must be serializable
                // to be written back.
                final AttributeData[] userProfile = dirSessionImpl.getUserProfile(user);
                try {
                    call.getResultStream(true).writeObject(userProfile);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 9: {
                String first;
                String second;
                try {
                    final ObjectInput inputStream = call.getInputStream();
                    first = (String)inputStream.readObject();
                    second = (String)inputStream.readObject();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                // Unlike the list methods, getUsers returns a single String rather than an array.
                final String users = dirSessionImpl.getUsers(first, second);
                try {
                    call.getResultStream(true).writeObject(users);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 10: {
                call.releaseInputStream();
                // Both reset operations take no arguments and return nothing, so only the empty
                // success result is sent.
                dirSessionImpl.resetGroupsList();
                try {
                    call.getResultStream(true);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 11: {
                call.releaseInputStream();
                dirSessionImpl.resetUsersList();
                try {
                    call.getResultStream(true);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 12: {
                String user;
                AttributeData[] attributes;
                try {
                    final ObjectInput inputStream = call.getInputStream();
                    // Reads the same argument pair as createUserProfile, the user string followed
                    // by the attribute array.
                    user = (String)inputStream.readObject();
                    attributes = (AttributeData[])inputStream.readObject();
                }
                catch (final IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (final ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally {
                    call.releaseInputStream();
                }
                dirSessionImpl.updateUserProfile(user, attributes);
                try {
                    call.getResultStream(true);
                    break;
                }
                catch (final IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            default: {
                // Reached when a non-negative opnum with a matching interface hash falls outside
                // the range 0 to 12.
                throw new UnmarshalException("invalid method number");
            }
        }
    }
    
    public Operation[] getOperations() {
        // Returns a clone so that callers cannot reorder or replace entries in the shared static
        // table that defines the operation numbering.
        return DirSessionImpl_Skel.operations.clone();
    }
    
    static {
        // The order of entries sets the operation numbers; array return types appear in the suffix
        // form, such as "java.lang.String getGroups()[]".
        operations = new Operation[] { new Operation("void createUserProfile(java.lang.String, com.fujitsu.iflow.diradapter.dataobjects.AttributeData[])"), new Operation("void deleteUserProfile(java.lang.String)"), new Operation("java.util.Hashtable getAllowedGroupsList()"), new Operation("java.util.Hashtable getAllowedUsersList()"), new Operation("java.lang.String getGroups()[]"), new Operation("java.lang.String getUserDirectories(java.lang.String)[]"), new Operation("java.lang.String getUserList(java.lang.String)[]"), new Operation("java.lang.String getUserList(java.lang.String, long)[]"), new Operation("com.fujitsu.iflow.diradapter.dataobjects.AttributeData getUserProfile(java.lang.String)[]"), new Operation("java.lang.String getUsers(java.lang.String, java.lang.String)"), new Operation("void resetGroupsList()"), new Operation("void resetUsersList()"), new Operation("void updateUserProfile(java.lang.String, com.fujitsu.iflow.diradapter.dataobjects.AttributeData[])") };
    }
}
