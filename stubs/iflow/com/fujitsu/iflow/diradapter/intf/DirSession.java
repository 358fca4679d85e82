/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.diradapter.intf;

import com.fujitsu.iflow.common.exceptions.DirOperationFailed;
import com.fujitsu.iflow.diradapter.dataobjects.AttributeData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * Remote directory session: users, groups and user profiles. The signatures fix the RMI method
 * hashes of the checked-in DirSessionImpl_Stub/_Skel.
 */
public interface DirSession extends Remote
{
    void createUserProfile(String userID, AttributeData[] userProfile) throws DirOperationFailed, RemoteException;

    void deleteUserProfile(String userID) throws DirOperationFailed, RemoteException;

    Hashtable getAllowedGroupsList() throws DirOperationFailed, RemoteException;

    Hashtable getAllowedUsersList() throws DirOperationFailed, RemoteException;

    String[] getGroups() throws DirOperationFailed, RemoteException;

    String[] getUserDirectories(String userID) throws DirOperationFailed, RemoteException;

    String[] getUserList(String groupName) throws DirOperationFailed, RemoteException;

    String[] getUserList(String groupName, long connectToken) throws DirOperationFailed, RemoteException;

    AttributeData[] getUserProfile(String userID) throws DirOperationFailed, RemoteException;

    String getUsers(String groupName, String separator) throws DirOperationFailed, RemoteException;

    void resetGroupsList() throws DirOperationFailed, RemoteException;

    void resetUsersList() throws DirOperationFailed, RemoteException;

    void updateUserProfile(String userID, AttributeData[] userProfile) throws DirOperationFailed, RemoteException;
}
