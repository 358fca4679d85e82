/*
 * Collects string constants shared by file container code: the per-container config file name, a
 * hidden directory suffix, a mapping file path, the five container type names and property keys.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.fc.base.CmsSystem;

public interface ContainerFileConstants {
	public static final String  CONTAINER_XML_FILE = "entries.xml";

	public static final String HIDDEN_DIRECTORY_EXT = "CMS$";

	/**
	 * This is not a compile-time constant, so it is computed once, when the interface is
	 * initialized, from CmsSystem.getCmsDir(); later changes to that directory are not seen.
	 */
	public static final String CASTOR_MAPPING_XML = CmsSystem.getCmsDir() +"/config/filecontainer/filecontainers-config-mapping.xml";

	/**
	 * These five values name the container kinds, one per sub-interface of ContainerFile.
	 */
	public static final String DOCUMENT_CONTAINER_FILE = "document";

	public static final String FOLDER_CONTAINER_FILE = "folder";

	public static final String PROJECT_CONTAINER_FILE = "project";

	public static final String WORKSPACE_CONTAINER_FILE = "workspace";

	public static final String FACILTY_CONTAINER_FILE = "facility";

	public static final String LOG_FILE = "ContainerFileTest";

	/**
	 * These keys name entries in a container's properties.
	 */
	public static final String WORKSITE_NAME = "worksitename";

	public static final String WORKSITE_VERSION_ID = "version";

	public static final String APPLICATION_FORMAT = "applicationformat";

	public static final String FILE_EXTENSION = "fileextension";

}
