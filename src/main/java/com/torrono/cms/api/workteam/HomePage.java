package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * HomePage represents homepage of a user or a workgroup, and contains other objects (Frame, Folder and Note).
 */
public interface HomePage extends Container {
	
	/**
	 * Creates a new note as a child of this home page.
	 *
	 * @return the new note
	 */
	public Note createNote() throws WorkteamException;
	
	/**
	 * Deletes an existing child note of this homepage or folder.
	 *
	 * @param note an existing note.
	 */
	public void deleteNote(Note note) throws WorkteamException;
	
	/**
	 * Returns all existing child notes of this homepage or folder.
	 *
	 * @return ArrayList if Note found otherwise empty collection
	 */
	public Collection getAllNotes() throws WorkteamException;
	
	/**
	 * Creates a new folder
	 *
	 * @return Folder
	 */
	public Folder createFolder() throws WorkteamException;
	
	/**
	 * Deletes an existing child folder of this homepage or folder
	 *
	 * @param folder an existing folder
	 */
	public void deleteFolder(Folder folder) throws WorkteamException;
	
	/**
	 * Returns all existing child folders of this homepage or folder
	 *
	 * @return ArrayList if Folder found otherwise empty collection
	 */
	public Collection getAllFolders() throws WorkteamException;
	
	/**
	 * Creates a new frame
	 *
	 * @return Frame
	 */
	public Frame createFrame() throws WorkteamException;
	
	/**
	 * Deletes an existing child frame of this homepage
	 *
	 * @param frame an existing frame
	 */
	public void deleteFrame(Frame frame) throws WorkteamException;
	
	/**
	 * Returns all existing child frames of this homepage
	 *
	 * @return ArrayList if Frame found otherwise empty collection
	 */
	public Collection getAllFrames() throws WorkteamException;
}
