package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.ReportResult;

/**
 * The bundle form of ReportResult, implemented by wom.impl.ReportResultImpl_B.
 */
public interface ReportResult_B extends ReportResult {
}
