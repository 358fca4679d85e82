package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Document;

/**
 * The bundle form of Document, implemented by wom.impl.DocumentImpl_B.
 */
public interface Document_B extends Document {
}
