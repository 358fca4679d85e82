package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of IssueList, implemented by wom.impl.IssueListImpl_B.
 */
public interface IssueList_B extends IssueList {

    Issue getIssue(String name)
        throws WorkteamException;
}
