/*
 * String labels for three rendition kinds; the PDF constant's text is just "rendition".
 */
package com.torrono.cms.fc.indexer;

public interface RenditionDescription {
    public static final String HTML = "rendered html";
    public static final String FILTERED_TEXT = "filtered text";
    public static final String PDF = "rendition";
}
