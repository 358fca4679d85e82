/*
 * Declares how a Document is inserted under a container, either whole or as one Version whose file
 * content is given by an FxHandle, such as the one Document.uploadFiles returns. Every insert also
 * takes metadata and attachment Content arrays. The supervised variants add startDate, endDate and
 * int restrictUsage to otherwise matching parameters. Document itself extends this interface, so a
 * document can hold child documents.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Date;

/**
 * Type: Interface
 */

public interface DocumentContainer
    extends SecurableContainer
{
    void insertChild(Long sid, Document document,
                     Content[] metadata, Content[] attachments)
        throws GeneralException;

    /**
     * Takes the same inputs as the overload above plus Boolean isParent; supervisedInsertChild
     * exists only in this isParent form.
     */
    void insertChild(Long arg, Boolean isParent, Document document,
                     Content[] metadata, Content[] attachments)
        throws GeneralException;

    /**
     * Super visor based insert method an extension of the existing insertChild method
     **/
    ///////////////////////////////////////////////////////////////////////////
    void supervisedInsertChild(Long sid, Boolean isParent, Document document,
                               Content[] metadata, Content[] attachments, java.util.Date startDate, java.util.Date endDate, int restrictUsage)
        throws GeneralException;

    ///////////////////////////////////////////////////////////////////////////

    void insertChildDocumentVersion(Long sid, Document document,
                                    Version version, FxHandle fxHandle,
                                    Content[] metadata, Content[] attachments)
        throws GeneralException;

        void insertChildDocumentVersion(Long sid, Boolean isParent, Document document,
                                    Version version, FxHandle fxHandle,
                                    Content[] metadata, Content[] attachments)
        throws GeneralException;


    void supervisedInsertChildDocumentVersion(Long sid, Document document,
                                              Version version, FxHandle fxHandle,
                                              Content[] metadata, Content[] attachments, java.util.Date startDate, java.util.Date endDate, int restrictUsage)
        throws GeneralException;


    void supervisedInsertChildDocumentVersion(Long sid, Boolean isParent, Document document,
                                              Version version, FxHandle fxHandle,
                                              Content[] metadata, Content[] attachments, java.util.Date startDate, java.util.Date endDate, int restrictUsage)
        throws GeneralException;

}
