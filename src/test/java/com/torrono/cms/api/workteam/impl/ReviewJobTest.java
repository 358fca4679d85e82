package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A review of the latest version of a document, through the API against the CMS server
 * stand-in. Its insert is the server-side composite call CmsInsertReviewBean, which also makes the
 * workspace's review list the client then files the review in.
 */
public class ReviewJobTest extends WorkspaceItemsTestCase
{
    /** A document of the test's workspace, under its security policy, with a first version. */
    private Document document(String name) throws Exception
    {
        DocumentFixture.folder(myLibrary);
        Folder folder = myWorkspace.createFolder();
        folder.setName(unique("FOLDER"));
        folder.setSecurityPolicy(myPolicy);
        folder.update();
        Document document = folder.createDocument();
        document.setName(name);
        document.setSecurityPolicy(myPolicy);
        document.setInitialVersion(DocumentFixture.file("to be reviewed".getBytes()));
        document.update();
        // the owner is the one the server gave the document
        document.refresh();
        return document;
    }

    public void testStartAReviewOfTheLatestVersion() throws Exception
    {
        Document document = document(unique("reviewed"));
        Version version = document.getLatestVersion();
        assertEquals(Boolean.TRUE, ((VersionImpl) version).getIsLoggedOnUserAbleToStartAReview());

        Review review = version.createReview();
        User me = myLibrary.getLoggedOnUser();
        // the same reviewer twice is kept once
        review.setPendingReviewers(Arrays.asList(new Object[] { me, me }));
        review.setReviewType(Review.ReviewType.SERIAL);
        review.setDueDate(new Date(1700000000000L));
        assertEquals(1, review.getPendingReviewers().size());
        assertEquals(((UserImpl) me).getSID(), review.getPendingReviewers().get(0));
        assertEquals(Review.ReviewType.SERIAL, review.getReviewType());
        assertEquals(new Date(1700000000000L), review.getDueDate());

        review.update();
        Collection reviews = myWorkspace.getReviewList().getAllReviews();
        assertEquals(1, reviews.size());
        Review back = (Review) reviews.iterator().next();
        assertEquals(review.getId(), back.getId());
        assertEquals(Review.ReviewType.SERIAL, back.getReviewType());
        assertEquals(Arrays.asList(new Object[] { ((UserImpl) me).getSID() }), back.getPendingReviewers());

        document.refresh();
        Version reviewed = document.getLatestVersion();
        assertEquals(Version.ReviewStatus.UNDER_REVIEW, reviewed.getReviewStatus());
        assertEquals(review.getId(), reviewed.getReview().getId());
    }

    public void testEmptyPendingReviewerListIsRefused() throws Exception
    {
        Document document = document(unique("unreviewed"));
        Review review = document.getLatestVersion().createReview();
        try
        {
            review.setPendingReviewers(new ArrayList());
            fail("an empty reviewer list was accepted");
        }
        catch (WorkteamException e)
        {
            assertEquals("Pending reviewer list is empty", e.getMessage());
        }
        List none = review.getPendingReviewers();
        assertTrue(none.isEmpty());
    }
}
