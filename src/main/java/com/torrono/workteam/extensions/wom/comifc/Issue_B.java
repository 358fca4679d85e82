package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Issue;

/**
 * The bundle form of Issue, implemented by wom.impl.IssueImpl_B.
 */
public interface Issue_B extends Issue {
}
