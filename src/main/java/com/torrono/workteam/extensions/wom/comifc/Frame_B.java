package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Frame;

/**
 * The bundle form of Frame, implemented by wom.impl.FrameImpl_B.
 */
public interface Frame_B extends Frame {
}
