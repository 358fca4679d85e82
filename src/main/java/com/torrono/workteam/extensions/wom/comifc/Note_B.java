package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Note;

/**
 * The bundle form of Note, implemented by wom.impl.NoteImpl_B.
 */
public interface Note_B extends Note {
}
