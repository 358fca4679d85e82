package com.torrono.cms.fc.objectid;

import com.torrono.cms.exceptions.verification.InvalidObjectIdException;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.xml.utils.FastStringBuffer;

/**
 * ObjectId holds the elements of an object id, which identifies an object
 * within a library.
 *
 * The object id is constructed by a combination of the following elements:
 * version, library name, type, dictionary name (including name space and object
 * name) and SID, optionally preceded by the dictionary name/SID pairs of its parents.
 * 
 * Text format for object id:
 *
 *    o id  -> "!ver!db!tp!dn$sid!dn2$sid2!..."
 *    o ver -> "VER:1:0" | "V2" | "V3"
 *    o db  -> "libName"
 *    o tp  -> "OBJECT_TYPE"
 *    o dn  -> "TYPE"
 *    o sid -> "sid"
 *
 * Where
 *    ver - Version: "VER:1:0", "V2" or "V3"
 *    db - Library Name: Can be any valid String object. (Uppercase)
 *    tp - Data Model Type: Can only be "CATEGORY_TYPE", "CATEGORY_RELATIONSHIP_TYPE","METADATA_TYPE", "METADATA_RELATIONSHIP_TYPE", "TRUSTEE_TYPE","SECURITYPOLICY_TYPE", "COLLABORATION_TYPE" or "UNKNOWN_TYPE" (short forms in V2 and V3). (Uppercase)
 *    dn -  Dictionary Name.
 *    sid - A decimal number, or any String for trustee ids. Sid cannot be -1.
 *
 * A typical object id looks like:
 *
 *    "!VER:1:0!libName!OBJECT_TYPE!ns::objName$1234567890!"
 *
 *
 */
public class ObjectId implements Serializable {

    private String version;

    private String library;

    private String type;

    private DictionaryName dictionaryName;

    private String sid;

    /**
     * Cached id text; null means toString() must render it.
     */
    private String oidStr;

    private ObjectId parent;

    /**
     * Holds the decrypted trustee sid, filled lazily and shared by getSid and getTrusteeUserId.
     */
    private String plainTextSid = null;

    private boolean hasLabel = false;

    // Cached trustee user id, decrypted from the sid on first use
    private String trusteeUserId = null;

    public static final String VERSION_1 = "VER:1:0";
    public static final String VERSION_2 = "V2";
    public static final String VERSION_3 = "V3";

    public static final String MAJOR_SEPARATOR = "!";
    public static final String MINOR_SEPARATOR = "$";
    /**
     * Joins sid and trustee user id inside the encrypted plaintext, as in "sid:userid".
     */
    public static final String TRUSTEE_SESSION_SEPARATOR = ":";

    private static final int VERSION_INDEX = 0;
    private static final int LIBRARY_INDEX = 1;
    private static final int TYPE_INDEX = 2;

    private static final String NULL_STR = "";


    // Data Model Type Names
    public static final String TRUSTEE_TYPE = "TRUSTEE_TYPE";
    public static final String METADATA_TYPE = "METADATA_TYPE";
    public static final String METADATA_RELATIONSHIP_TYPE = "METADATA_RELATIONSHIP_TYPE";
    public static final String CATEGORY_TYPE = "CATEGORY_TYPE";
    public static final String CATEGORY_RELATIONSHIP_TYPE = "CATEGORY_RELATIONSHIP_TYPE";
    public static final String SECURITYPOLICY_TYPE = "SECURITYPOLICY_TYPE";
    public static final String COLLABORATION_TYPE = "COLLABORATION_TYPE";
    public static final String UNKNOWN_TYPE = "UNKNOWN_TYPE";

    // Data Model Type Names Short format
    public static final String SHORT_TRUSTEE_TYPE = "T";
    public static final String SHORT_METADATA_TYPE = "M";
    public static final String SHORT_METADATA_RELATIONSHIP_TYPE = "MR";
    public static final String SHORT_CATEGORY_TYPE = "CT";
    public static final String SHORT_CATEGORY_RELATIONSHIP_TYPE = "CR";
    public static final String SHORT_SECURITYPOLICY_TYPE = "S";
    public static final String SHORT_COLLABORATION_TYPE = "C";
    public static final String SHORT_UNKNOWN_TYPE = "U";

    public static final String FACILITY_TYPE_DICTIONARY_NAME = "APP::FACILITY";
    public static final String CATALOG_TYPE_DICTIONARY_NAME = "APP::CATALOG";
    public static final String WORKSPACE_TYPE_DICTIONARY_NAME = "BASE::WORKSPACE";
    public static final String VERSION_TYPE_DICTIONARY_NAME = "BASE::VERSION";
    public static final String TRUSTEE_TYPE_DICTIONARY_NAME = "BASE::TRUSTEE";
    public static final String FOLDER_TYPE_DICTIONARY_NAME = "APP::FOLDER";
    public static final String DOCUMENT_TYPE_DICTIONARY_NAME = "APP::ITDOCUMENT";
    public static final String SECURITYPOLICY_TYPE_DICTIONARY_NAME = "BASE::SECURITYPOLICY";

    /**
     * The two maps must stay exact inverses: toStringByVersion writes types through v1toV2, and
     * parseType reads them back through v2toV1.
     */
    public final static Map v1toV2TypeConversionMap = new HashMap();
    public final static Map v2toV1TypeConversionMap = new HashMap();
    static {
        v1toV2TypeConversionMap.put(TRUSTEE_TYPE, SHORT_TRUSTEE_TYPE);
        v1toV2TypeConversionMap.put(METADATA_TYPE, SHORT_METADATA_TYPE);
        v1toV2TypeConversionMap.put(METADATA_RELATIONSHIP_TYPE, SHORT_METADATA_RELATIONSHIP_TYPE);
        v1toV2TypeConversionMap.put(CATEGORY_TYPE, SHORT_CATEGORY_TYPE);
        v1toV2TypeConversionMap.put(CATEGORY_RELATIONSHIP_TYPE, SHORT_CATEGORY_RELATIONSHIP_TYPE);
        v1toV2TypeConversionMap.put(SECURITYPOLICY_TYPE, SHORT_SECURITYPOLICY_TYPE);
        v1toV2TypeConversionMap.put(COLLABORATION_TYPE, SHORT_COLLABORATION_TYPE);
        v1toV2TypeConversionMap.put(UNKNOWN_TYPE, SHORT_UNKNOWN_TYPE);
        // reverse the key-value pairs and create a utility map
        v2toV1TypeConversionMap.put(SHORT_TRUSTEE_TYPE, TRUSTEE_TYPE);
        v2toV1TypeConversionMap.put(SHORT_METADATA_TYPE, METADATA_TYPE);
        v2toV1TypeConversionMap.put(SHORT_METADATA_RELATIONSHIP_TYPE, METADATA_RELATIONSHIP_TYPE);
        v2toV1TypeConversionMap.put(SHORT_CATEGORY_TYPE, CATEGORY_TYPE);
        v2toV1TypeConversionMap.put(SHORT_CATEGORY_RELATIONSHIP_TYPE, CATEGORY_RELATIONSHIP_TYPE);
        v2toV1TypeConversionMap.put(SHORT_SECURITYPOLICY_TYPE, SECURITYPOLICY_TYPE);
        v2toV1TypeConversionMap.put(SHORT_COLLABORATION_TYPE, COLLABORATION_TYPE);
        v2toV1TypeConversionMap.put(SHORT_UNKNOWN_TYPE, UNKNOWN_TYPE);
    }

    /**
     * Construct an ObjectId from a given object id String
     *
     * @param oidStr
     * @throws InvalidObjectIdException
     */
    public ObjectId(String oidStr) throws InvalidObjectIdException {
        if (oidStr == null) {
            throw new InvalidObjectIdException("Invalid oid string:" + oidStr);
        }

        // All characters of an object id is case-insensitive, therefore,
        // can safely be transferred to UPPER case
        this.oidStr = oidStr.toUpperCase();
        // Order matters here: parseType reads version, and parseParent reads type. So version and
        // then type must be set before the parent is parsed.
        version = parseVersion(this.oidStr);
        library = parseLibrary(this.oidStr);
        type = parseType(this.oidStr);

        // This is the last "dn$sid" pair of the id, e.g. "NS::OBJ$1234".
        String dictionaryAndSidStr = parseDictionaryAndSId(this.oidStr);
        String dnStr = parseDictionaryName(dictionaryAndSidStr);
        String origDnStr = dnStr;
        try {
            // Accepts the dictionary name in either form. A long-form key is kept, a short form is
            // mapped back to long form, and a name known to neither map is kept as written.
            if (ObjectId.getDnV1ToV2(dnStr) == null)
                dnStr = ObjectId.getDnV2ToV1(dnStr);
            if (dnStr == null)
                dnStr = origDnStr;
            dictionaryName = new DictionaryName(dnStr);
        } catch(Throwable e) {
            throw new InvalidObjectIdException("Cannot construct DictionaryName:" + e);
        }

        sid = parseSid(dictionaryAndSidStr);

        if (!isValidSidNumber(sid, dictionaryName)) {
            throw new InvalidObjectIdException("Invalid sid:" + sid);
        }

        String parentIdStr = parseParent(this.oidStr);
        if (parentIdStr != null) {
            // Passing this before construction ends works only because the private constructor
            // reads just version, library and type, all set above.
            parent = new ObjectId(parentIdStr, this);
            // Together with the same step in the private constructor, this makes every ancestor
            // built from a string end up COLLABORATION_TYPE. While it is being parsed, though,
            // each ancestor carries this id's type, and that type steers parseParent.
            if (!type.equals(COLLABORATION_TYPE)) {
                //make sure parent is COLLABORATION_TYPE
                parent.setType(COLLABORATION_TYPE);
            }
        } else {
            parent = null;
        }
        // make the original oidStr as null
        this.oidStr = null;
    }

    /*
     * Builds a parent id from its id string; version, library and type are
     * taken from the child.
     */
    private ObjectId(String parentIdStr, ObjectId childObjectId) throws InvalidObjectIdException {
        this.oidStr = parentIdStr;
        version = childObjectId.getVersionName();
        library = childObjectId.getLibraryName();
        type = childObjectId.getType();

        String dictionaryAndSidStr = parseDictionaryAndSId(parentIdStr);
        String dnStr = parseDictionaryName(dictionaryAndSidStr);
        String origDnStr = dnStr;
        try {
            if (ObjectId.getDnV1ToV2(dnStr) == null)
                dnStr = ObjectId.getDnV2ToV1(dnStr);
            if (dnStr == null)
                dnStr = origDnStr;
            dictionaryName = new DictionaryName(dnStr);
        } catch(Throwable e) {
            throw new InvalidObjectIdException("Cannot construct DictionaryName:" + e);
        }

        sid = parseSid(dictionaryAndSidStr);

        if (!isValidSidNumber(sid, dictionaryName)) {
            throw new InvalidObjectIdException("Invalid sid:" + sid);
        }

        String nextParentIdStr = parseParent(parentIdStr);
        if (nextParentIdStr != null) {
            parent = new ObjectId(nextParentIdStr, this);
            if (!this.type.equals(COLLABORATION_TYPE))
                //make sure parent is COLLABORATION_TYPE
                parent.setType(COLLABORATION_TYPE);
        } else {
            parent = null;
        }
        // make the original oidStr as null
        this.oidStr = null;
    }

    /**
     * Construct an ObjectId based on a parent object id and a dictionary name
     * and sid String.
     *
     * Note:
     * dictionaryNameAndSidStr is case-insensitive, and will be transferred to
     * an UPPER-case String here.
     *
     * @param parent
     * @param dictionaryNameAndSidStr
     * @throws InvalidObjectIdException
     */
    public ObjectId(ObjectId parent, String dictionaryNameAndSidStr) throws InvalidObjectIdException {
        if (parent == null) {
            throw new InvalidObjectIdException("Invalid parent: NULL");
        }
        if (dictionaryNameAndSidStr == null) {
            throw new InvalidObjectIdException("Invalid dictionary name: NULL");
        }
        // Unlike parsing a full id, this path does not map the dictionary name from short to long
        // form.
        String dictionaryAndSidStr = dictionaryNameAndSidStr.toUpperCase();
        try {
            dictionaryName = new DictionaryName(parseDictionaryName(dictionaryAndSidStr));
        } catch(Throwable e) {
            throw new InvalidObjectIdException("Cannot construct DictionaryName:" + e);
        }

        sid = parseSid(dictionaryAndSidStr);

        if (!isValidSidNumber(sid, dictionaryName)) {
            throw new InvalidObjectIdException("Invalid sid:" + sid);
        }

        this.parent = parent;
        version = parent.getVersionName();
        library = parent.getLibraryName();
        type = parent.getType();

        // Do the level one translation
        String dnStr = ObjectId.getDnV1ToV2(dictionaryName.getFullName());
        if (dnStr == null)
            dnStr = dictionaryName.getFullName();

        FastStringBuffer dsBuf = new FastStringBuffer();
        dsBuf.append(dnStr);
        dsBuf.append(MINOR_SEPARATOR);
        dsBuf.append(sid);
        dictionaryAndSidStr = dsBuf.toString();

        FastStringBuffer idBuf = new FastStringBuffer();
        // parent.toString() ends with "!", so the new pair follows it directly.
        idBuf.append(parent.toString());
        idBuf.append(dictionaryAndSidStr);
        idBuf.append(MAJOR_SEPARATOR);

        // Cached eagerly, so toString() returns this text as built: the parent's string plus this
        // pair, rather than a fresh V3 rendering that might drop ancestors.
        oidStr = idBuf.toString();
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param libraryName
     * @param type
     * @param dictionaryName
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(String libraryName, String type, DictionaryName dictionaryName, String sid)
            throws InvalidObjectIdException {

        // This always builds VER:1:0 text, so the type must be given in long form: it is
        // name-checked but not mapped. Null parts become empty segments. An empty library is
        // accepted, but an empty sid fails the numeric check unless the name is BASE::TRUSTEE.
        this(MAJOR_SEPARATOR +
                VERSION_1 + MAJOR_SEPARATOR +
                (libraryName == null ? NULL_STR : libraryName) + MAJOR_SEPARATOR +
                (type == null ? NULL_STR : type) + MAJOR_SEPARATOR +
                (dictionaryName == null ? NULL_STR : dictionaryName.getFullName()) + MINOR_SEPARATOR +
                (sid == null ? NULL_STR : sid) + MAJOR_SEPARATOR);
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param libraryName
     * @param type
     * @param namespace
     * @param name
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(String libraryName, String type, String namespace, String name, String sid)
            throws InvalidObjectIdException {

        // Namespace and name are joined with "::" into one dictionary name, then the same V1 text
        // is parsed.
        this(MAJOR_SEPARATOR + VERSION_1 + MAJOR_SEPARATOR
                + (libraryName == null ? NULL_STR : libraryName) + MAJOR_SEPARATOR
                + (type == null ? NULL_STR : type) + MAJOR_SEPARATOR
                + (namespace == null ? NULL_STR : namespace) + "::"
                + (name == null ? NULL_STR : name) + MINOR_SEPARATOR
                + (sid == null ? NULL_STR : sid) + MAJOR_SEPARATOR);
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param libraryName
     * @param type
     * @param dictionaryName
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(String libraryName, String type, String dictionaryName, String sid)
            throws InvalidObjectIdException {

        this(MAJOR_SEPARATOR + VERSION_1 + MAJOR_SEPARATOR
                + (libraryName == null ? NULL_STR : libraryName) + MAJOR_SEPARATOR
                + (type == null ? NULL_STR : type) + MAJOR_SEPARATOR
                + (dictionaryName == null ? NULL_STR : dictionaryName) + MINOR_SEPARATOR
                + (sid == null ? NULL_STR : sid) + MAJOR_SEPARATOR);
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param parent
     * @param dictionaryName
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(ObjectId parent, DictionaryName dictionaryName, String sid)
            throws InvalidObjectIdException {
        if (parent == null) {
            throw new InvalidObjectIdException("Invalid parent: NULL");
        }
        if (dictionaryName == null) {
            throw new InvalidObjectIdException("Invalid dictionary name: NULL");
        }
        // A null sid with a non-trustee name is rejected here as invalid.
        if (!isValidSidNumber(sid, dictionaryName)) {
            throw new InvalidObjectIdException("Invalid sid:" + sid);
        }

        version = parent.getVersionName();
        library = parent.getLibraryName();
        type = parent.getType();
        this.dictionaryName = dictionaryName;

        // The sid is uppercased to match ids parsed from strings, which are uppercased whole,
        // because equals() compares sids exactly.
        this.sid = sid.toUpperCase();

        this.parent = parent;

        // Do the level one translation
        String dnStr = ObjectId.getDnV1ToV2(dictionaryName.getFullName());
        if (dnStr == null)
            dnStr = dictionaryName.getFullName();

        FastStringBuffer dsBuf = new FastStringBuffer();
        dsBuf.append(dnStr);
        dsBuf.append(MINOR_SEPARATOR);
        dsBuf.append(this.sid);
        String dictionaryAndSidStr = dsBuf.toString();

        FastStringBuffer idBuf = new FastStringBuffer();
        idBuf.append(parent.toString());
        idBuf.append(dictionaryAndSidStr);
        idBuf.append(MAJOR_SEPARATOR);
        oidStr = idBuf.toString();
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param parent
     * @param namespace
     * @param name
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(ObjectId parent, String namespace, String name,
            String sid) throws InvalidObjectIdException {
        // The parts are joined into "ns::name$sid" and passed to the parent and pair constructor.
        this(parent, (namespace == null ? NULL_STR : namespace) + "::"
                + (name == null ? NULL_STR : name) + MINOR_SEPARATOR
                + (sid == null ? NULL_STR : sid));
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param parent
     * @param type
     * @param dictionaryName
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(ObjectId parent, String type, DictionaryName dictionaryName,
            String sid) throws InvalidObjectIdException {
        this(parent, dictionaryName, sid);
        // setType throws away the string built by the delegated constructor and caches a fresh V3
        // rendering, which may leave out ancestors.
        setType(type);
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param parentId
     * @param dictionaryNameStr
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(String parentId, String dictionaryNameStr, String sid)
            throws InvalidObjectIdException {
        // parentId must be a full id ending in "!", and the pair is appended to it. Example:
        // "!V3!LIB!M!A$1!" with "B" and "2" parses "!V3!LIB!M!A$1!B$2!".
        this((parentId == null ? NULL_STR : parentId) + (dictionaryNameStr == null ? NULL_STR : dictionaryNameStr)
                + MINOR_SEPARATOR + (sid == null ? NULL_STR : sid) + MAJOR_SEPARATOR);
    }

    /**
     * Construct an ObjectId from the given element Strings.
     *
     * @param parentId
     * @param dictionaryName
     * @param sid
     * @throws InvalidObjectIdException
     */
    public ObjectId(String parentId, DictionaryName dictionaryName, String sid)
            throws InvalidObjectIdException {
        this((parentId == null ? NULL_STR : parentId)
                + (dictionaryName == null ? NULL_STR : dictionaryName.getFullName().toUpperCase()) + MINOR_SEPARATOR
                + (sid == null ? NULL_STR : sid) + MAJOR_SEPARATOR);
    }

    /**
     * @return String - the version value of this ObjectId.
     */
    public String getVersionName() {
        return version;
    }

    /**
     * @return String - the library name value of this ObjectId.
     */
    public String getLibraryName() {
        return library;
    }

    /**
     * @return String - the type value of this ObjectId.
     */
    public String getType() {
        return type;
    }

    /**
     * @return DictionaryName - the dictionary name value of this ObjectId.
     */
    public DictionaryName getDictionaryName() {
        return dictionaryName;
    }

    /**
     * @return String - the sid value of this ObjectId.
     */

    public String getSid() {
        // Only the sid for TRUSTEE_TYPE is encrypted
        String retSid = null;
        // Decryption is keyed on the TRUSTEE_TYPE type, while getTrusteeUserId keys on the
        // BASE::TRUSTEE dictionary name. An id can satisfy one test and not the other.
        if (getType().equals(TRUSTEE_TYPE)) {
            try {
                // The decrypted text is cached in plainTextSid and shared with getTrusteeUserId.
                if (plainTextSid == null) {
                    plainTextSid = new EncryptedString().decrypt(
                            jdk11Util.UrlDecode(this.sid));
                }
                int encryptedSidEnd = plainTextSid.indexOf(TRUSTEE_SESSION_SEPARATOR);
                // The plaintext is "sid:userid", and the part before the first ":" is returned;
                // for example, "1234:USER1" gives "1234". With no ":", or when decryption fails,
                // the stored sid comes back unchanged.
                if (encryptedSidEnd == -1)
                    retSid = this.sid;
                else
                    retSid = plainTextSid.substring(0, encryptedSidEnd);
            } catch (Exception e) {
                retSid = this.sid;
            }
        } else {
            retSid = this.sid;
        }

        return retSid;
    }

    /**
     * @return ObjectId - the parent ObjectId of this ObjectId.
     */
    public ObjectId getParent() {
        return parent;
    }

    /**
     * Determines whether this ObjectId is equal to the specified object.
     * Two object ids are equal when their library, dictionary name and sid are the same.
     * @param other
     * @return boolean - true if this object id are equal to the specified object, false otherwise.
     */
    public boolean equals(Object other) {
        boolean isEqual = false;

        if (other != null && other instanceof ObjectId) {
            isEqual = equals((ObjectId) other);
        }
        return isEqual;
    }

    public int hashCode() {
        return library.hashCode() * 31 + sid.hashCode();
    }

    /**
     * Determines whether this ObjectId has the same 'content' with that of the specified ObjectId.
     *
     * @param other
     * @return boolean - true if this object id's library, sid and dictionary name are equal to those
     * of the specified object ObjectId.
     */
    public boolean equals(ObjectId other) {
        boolean isEqual = false;
        if (other != null) {
            // Only library, dictionary name and the stored sid are compared; version, type and
            // parent are not. For trustees the stored sid is the encrypted text, not what getSid()
            // returns.
            isEqual = (library.equals(other.library) &&
                    dictionaryName.equals(other.dictionaryName) &&
                    sid.equals(other.sid));
        }
        return isEqual;
    }

    /**
     * Tells whether the object with this object id is a root object, i.e. the object
     * doesnot have a parent.
     *
     * @return boolean
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * Gets the root object id of this ObjectId
     * @return  the root object id of this ObjectId.
     */
    public ObjectId getRoot() {
        ObjectId rootId = this;
        // The loop ends because every chain stops at an id whose parent is null.
        while (!rootId.isRoot())
            rootId = rootId.getParent();
        return rootId;
    }

    /**
     * Tells whether the object with this object id is a 'collaboration type'.
     *
     * @return boolean
     */
    public boolean isCollaborationType() {
        return type.equals(COLLABORATION_TYPE);
    }

    /**
     * Tells whether the object with this object id is a 'category type',
     * which denotes type for the category datamodel.
     *
     * @return boolean
     */
    public boolean isCategoryType() {
        return type.equals(CATEGORY_TYPE);
    }

    /**
     * Tells whether the object with this object id is a 'category relationship type',
     * which denotes type for the category relationship datamodel.
     *
     * @return boolean
     */
    public boolean isCategoryRelationshipType() {
        return type.equals(CATEGORY_RELATIONSHIP_TYPE);
    }

    /**
     * Tells whether the object with this object id is a facility object.
     *
     * @return boolean
     */

    public boolean isFacilityId() {
        // Names are compared exactly, and ids parsed from strings are uppercased to match these
        // constants.
        return dictionaryName.getFullName().equals(FACILITY_TYPE_DICTIONARY_NAME);
    }

    /**
     * Tells whether the object with this object id is a catalog object.
     *
     * @return boolean
     */

    public boolean isCatalogId() {
        return dictionaryName.getFullName().equals(CATALOG_TYPE_DICTIONARY_NAME);
    }

    /**
     *
     * Tells whether the object with this object id is a workspace object,
     *
     *
     * @return boolean
     */
    public boolean isWorkspaceId() {
        return dictionaryName.getFullName().equals(WORKSPACE_TYPE_DICTIONARY_NAME);
    }

    /**
     *
     * Tells whether the object with this object id is a TrusteeId object,
     *
     *
     * @return boolean
     */
    public boolean isTrusteeId() {
        return dictionaryName.getFullName().equals(TRUSTEE_TYPE_DICTIONARY_NAME);
    }

    /**
     *
     * Tells whether the object with this object id is a SecurityPolicy object,
     *
     *
     * @return boolean
     */
    public boolean isSecurityPolicyId() {
        return dictionaryName.getFullName().equals(SECURITYPOLICY_TYPE_DICTIONARY_NAME);
    }

    /**
     * Tells whether the root of this object is a facility object.
     *
     * @return boolean
     */
    public boolean hasRootFacilityId() {
        return getRoot().isFacilityId();
    }

    /**
     *
     * Get the label for this object id if the sid is a String
     *
     * @return label as a String.
     */
    public String getLabel() {
        if (hasLabel)
            return sid;
        else
            return null;
    }

    /**
     *
     * Get the user id for the trustee object id.
     *
     *
     * @return userid as a String.
     */
    public String getTrusteeUserId() {
        String userid = null;
        if (isTrusteeId()) {
            if (trusteeUserId != null) {
                userid = trusteeUserId;
            } else {
                // A failed decryption yields null and is not cached, so the next call tries again.
                try {
                    if (plainTextSid == null) {
                        plainTextSid = new EncryptedString().decrypt(
                                jdk11Util.UrlDecode(this.sid));
                    }
                    // Only the first ":" splits, so the user id may itself contain ":". With no
                    // ":" at all, indexOf gives -1 and the whole plaintext is returned.
                    int encryptedSidEnd = plainTextSid.indexOf(TRUSTEE_SESSION_SEPARATOR);
                    userid = plainTextSid.substring(encryptedSidEnd + 1);
                    trusteeUserId = userid;
                } catch (Exception e) {
                    // nothing we can do here, return null
                }
            }
        }
        return userid;
    }

    /**
     *
     *
     * Convenience method to return an object id String based on the elements.
     *
     * @param version
     *            String
     * @param libraryName
     *            String
     * @param type
     *            String
     * @param dictionaryName
     *            String
     * @param sid
     *            String
     * @return String - concatenated object id string
     */

    public static String getObjectIdByVersion(String version, String libraryName,
            String type, String dictionaryName, String sid) {

        String dnStr = null;
        String typeStr = type;

        // version must not be null. For V2 and V3 the type must be given in long form, since it is
        // mapped to the short form; the dictionary name is shortened when a mapping exists.
        if (!version.equals(VERSION_1)) {
            dnStr = ObjectId.getDnV1ToV2(dictionaryName);
            // If type is long form, get the short-form string
            typeStr = (String) v1toV2TypeConversionMap.get(type);
        }

        if (dnStr == null)
            dnStr = dictionaryName;

        FastStringBuffer idBuf = new FastStringBuffer();
        idBuf.append(MAJOR_SEPARATOR);
        idBuf.append(version);
        idBuf.append(MAJOR_SEPARATOR);
        idBuf.append(libraryName == null ? NULL_STR : libraryName);
        idBuf.append(MAJOR_SEPARATOR);
        idBuf.append(type == null ? NULL_STR : typeStr);
        idBuf.append(MAJOR_SEPARATOR);
        idBuf.append(dnStr);
        idBuf.append(MINOR_SEPARATOR);
        idBuf.append(sid == null ? NULL_STR : sid);
        idBuf.append(MAJOR_SEPARATOR);
        // The whole result is uppercased, sid included, just as parsing would. Example: version
        // "V3", library "lib", type "METADATA_TYPE" and sid "12" give "!V3!LIB!M!" followed by the
        // name, "$12!".
        return idBuf.toString().toUpperCase();
    }

    /**
     *
     *
     * Convenience method to return an object id String based on the elements.
     *
     * @param libraryName
     *            String
     * @param type
     *            String
     * @param dictionaryName
     *            String
     * @param sid
     *            String
     * @return String - concatenated object id string
     */

    public static String getObjectId(String libraryName, String type,
            String dictionaryName, String sid) {
        // Defaults to V3.
        return getObjectIdByVersion(VERSION_3, libraryName, type, dictionaryName, sid);
    }

    /**
     *
     *
     * Convenience method to return a nested object id String based on the elements.
     *
     * @param version
     *            String
     * @param parentId
     *            String
     * @param dictionaryNameStr
     *            String
     * @param sid
     *            String
     * @return String - concatenated object id string
     */

    public static String getObjectIdByVersion(String version, String parentId,
            String dictionaryNameStr, String sid) {

        String dnStr = null;
        if (!version.equals(VERSION_1)) {
            dnStr = ObjectId.getDnV1ToV2(dictionaryNameStr);
        }
        if (dnStr == null)
            dnStr = dictionaryNameStr;

        FastStringBuffer idBuf = new FastStringBuffer();
        idBuf.append(parentId == null ? NULL_STR : parentId);
        idBuf.append(dnStr);
        idBuf.append(MINOR_SEPARATOR);
        idBuf.append(sid == null ? NULL_STR : sid);
        idBuf.append(MAJOR_SEPARATOR);
        // parentId should be a full id ending in "!". The result is uppercased.
        return idBuf.toString().toUpperCase();
    }

    /**
     *
     *
     * Convenience method to return a nested object id String based on the elements.
     *
     * @param parentId
     *            String
     * @param dictionaryNameStr
     *            String
     * @param sid
     *            String
     * @return String - concatenated object id string
     */

    public static String getObjectId(String parentId, String dictionaryNameStr,
            String sid) {
        return getObjectIdByVersion(VERSION_3, parentId, dictionaryNameStr, sid);
    }

    /**
     *
     * Get the encrypted object id from the given unencrypted object id
     *
     * @param objectIdStr
     *            String
     * @param trusteeUserIdStr
     *            String
     * @return String - encrypted object id string
     */
    public static String getEncryptedObjectId(String objectIdStr,
            String trusteeUserIdStr) throws InvalidObjectIdException {

        if (objectIdStr == null) {
            throw new InvalidObjectIdException("Invalid oid string:" + objectIdStr);
        }
        if (trusteeUserIdStr == null) {
            throw new InvalidObjectIdException("Invalid trustee identifier:"
                    + trusteeUserIdStr);
        }

        ObjectId oid = new ObjectId(objectIdStr);
        return getNewEncryptedObjectId(oid, trusteeUserIdStr).toString();
    }

    /**
     *
     * Get the encrypted object id from the given unencrypted object id
     *
     * @param oid
     *            ObjectId
     * @param trusteeUserIdStr
     *            String
     * @return ObjectId - encrypted object id
     */
    public static ObjectId getEncryptedObjectId(ObjectId oid,
            String trusteeUserIdStr) throws InvalidObjectIdException {

        if (oid == null) {
            throw new InvalidObjectIdException("Invalid ObjectId:" + oid);
        }
        if (trusteeUserIdStr == null) {
            throw new InvalidObjectIdException("Invalid trustee identifier:"
                    + trusteeUserIdStr);
        }

        return getNewEncryptedObjectId(oid, trusteeUserIdStr);
    }

    /*
     * the actual encryption logic
     */
    private static ObjectId getNewEncryptedObjectId(ObjectId oid,
            String trusteeUserIdStr) throws InvalidObjectIdException {

        // Only ids whose dictionary name is BASE::TRUSTEE can be encrypted, whatever their type.
        if (!oid.isTrusteeId()) {
            throw new InvalidObjectIdException("Encryption only "
                    + "supported for Truseee type object ids.");
        }

        ObjectId parentOid = oid.getParent();
        String cipherText = null;
        ObjectId retObjectOid = null;
        // The plaintext layout is "sid:userid", the format that getSid and getTrusteeUserId split.
        // For a TRUSTEE_TYPE id, getSid() supplies the decrypted sid here, not the stored
        // ciphertext.
        cipherText = new EncryptedString().encryptWithShortHeader(
                oid.getSid() + ObjectId.TRUSTEE_SESSION_SEPARATOR + trusteeUserIdStr);

        if (parentOid != null) {
            // URL-encoding the ciphertext escapes "!" and "$", which would otherwise split the id.
            // In both branches the sid is uppercased on the way in.
            retObjectOid = new ObjectId(parentOid, TRUSTEE_TYPE,
                    oid.getDictionaryName(), URLEncoder.encode(cipherText));
        } else {
            // With no parent, the id is rebuilt from V1 text and parsed. The trustee dictionary
            // name exempts the ciphertext from the numeric sid check.
            retObjectOid = new ObjectId(oid.getLibraryName(), TRUSTEE_TYPE,
                    oid.getDictionaryName(), URLEncoder.encode(cipherText));
        }

        return retObjectOid;
    }

    /**
     *
     * Get the decrypted object id from the given encrypted object id
     *
     * @param objectIdStr
     *            String
     * @return String - unencrypted version of the object id
     */
    public static String getDecryptedObjectId(String objectIdStr)
            throws InvalidObjectIdException {

        if (objectIdStr == null) {
            throw new InvalidObjectIdException("Invalid oid string:" + objectIdStr);
        }

        ObjectId oid = new ObjectId(objectIdStr);
        return getNewDecryptedObjectId(oid).toString();
    }

    /**
     *
     * Get the decrypted object id from the given object id
     *
     * @param oid
     *            ObjectId
     * @return ObjectId - decrypted object id
     */
    public static ObjectId getDecryptedObjectId(ObjectId oid)
            throws InvalidObjectIdException {
        if (oid == null) {
            throw new InvalidObjectIdException("Invalid ObjectId:" + oid);
        }

        return getNewDecryptedObjectId(oid);
    }

    private static ObjectId getNewDecryptedObjectId(ObjectId oid)
            throws InvalidObjectIdException {
        // Decryption has the same BASE::TRUSTEE rule. The result keeps TRUSTEE_TYPE and takes its
        // sid from getSid().
        if (!oid.isTrusteeId()) {
            throw new InvalidObjectIdException("Encryption only "
                    + "supported for Truseee type object ids.");
        }

        ObjectId parentOid = oid.getParent();
        ObjectId retObjectOid = null;
        if (parentOid != null) {
            retObjectOid = new ObjectId(parentOid, TRUSTEE_TYPE,
                    oid.getDictionaryName(), oid.getSid());
        } else {
            retObjectOid = new ObjectId(oid.getLibraryName(), TRUSTEE_TYPE,
                    oid.getDictionaryName(), oid.getSid());
        }

        return retObjectOid;
    }

    private String parseVersion(String oid) throws InvalidObjectIdException {
        String version = parseNthString(oid, VERSION_INDEX);
        // The input was uppercased, so "v3" is accepted; any other value, such as "V4", throws.
        if (!version.equals(VERSION_1) && !version.equals(VERSION_2)
                && !version.equals(VERSION_3)) {
            throw new InvalidObjectIdException("Invalid version:" + version);
        }
        return version;
    }

    private String parseLibrary(String oid) throws InvalidObjectIdException {
        String library = parseNthString(oid, LIBRARY_INDEX);
        if (library == null) {
            throw new InvalidObjectIdException("Invalid library name:<" + library + ">");
        }
        return library;
    }

    private String parseType(String oid) throws InvalidObjectIdException {
        String type = parseNthString(oid, TYPE_INDEX);
        // If type is short-form, get the long-form string
        if (version.equals(VERSION_2) || version.equals(VERSION_3))
            type = (String) v2toV1TypeConversionMap.get(type);

        checkType(type);
        return type;
    }

    private void checkType(String type) throws InvalidObjectIdException {
        if (type != null) {
            if (isValidName(type)) {
                return;
            }
        }
        throw new InvalidObjectIdException("Invalid type:" + type);
    }

    private String parseNthString(String oid, int nthIndex)
            throws InvalidObjectIdException {
        String retString = null;
        try {

            int currentTokenIndex = 0;
            // Scanning starts at 1, which assumes a leading "!". Token 0 is the version, 1 the
            // library and 2 the type; for example, "!V3!LIB!M!A$1!" with index 1 gives "LIB".
            int startIndex = 1;
            int endIndex = 0;
            while (true) {
                endIndex = oid.indexOf(MAJOR_SEPARATOR, startIndex);
                if (endIndex == -1) {
                    // Asking for more tokens than exist throws. An empty segment such as "!!"
                    // yields "" rather than null.
                    throw new InvalidObjectIdException(
                            "Cannot determine dictionary name/sid pair by index:<" + oid + ">");
                }

                if (currentTokenIndex == nthIndex) {
                    if (endIndex != -1) {
                        retString = oid.substring(startIndex, endIndex);
                    }
                    break;
                }

                currentTokenIndex++;
                startIndex = endIndex + 1;
            }
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidObjectIdException(
                    "Cannot determine dictionary name/sid pair by index:<" + oid + ">");
        }
        return retString;
    }

    private String parseNthToLastString(String oid, int nthIndex)
            throws InvalidObjectIdException {
        String retString = null;
        try {
            int currentTokenIndex = 0;
            // Starting at length - 2 steps over the trailing "!", so the id is assumed to end with
            // that separator. Example: "!V3!LIB!M!A$1!B$2!" yields "B$2".
            int endIndex = (oid.length() - 2);
            while (true) {
                int startIndex = oid.lastIndexOf(MAJOR_SEPARATOR, endIndex);
                if (startIndex == -1) {
                    throw new InvalidObjectIdException("Cannot determine "
                            + "last dictionary name/sid pair by index:<" + oid + ">");
                }
                if (currentTokenIndex == nthIndex) {
                    if (startIndex != -1) {
                        retString = oid.substring(startIndex + 1, endIndex + 1);
                    }
                    break;
                }
                currentTokenIndex++;
                endIndex = startIndex - 1;
            }

        } catch (IndexOutOfBoundsException e) {
            throw new InvalidObjectIdException("Cannot determine "
                    + "last dictionary name/sid pair by index:<" + oid + ">");
        }
        return retString;
    }

    private String parseDictionaryAndSId(String oid)
            throws InvalidObjectIdException {
        return parseNthToLastString(oid, 0);
    }

    private String parseDictionaryName(String dictionaryNameAndSidStr)
            throws InvalidObjectIdException {
        String typeStr = null;
        try {
            // The first "$" splits the pair, so a dictionary name cannot contain "$" while the sid
            // may. Example: "NS::OBJ$12" gives "NS::OBJ" and "12".
            int sepIndex = dictionaryNameAndSidStr.indexOf(MINOR_SEPARATOR);
            if (sepIndex == -1) {
                throw new InvalidObjectIdException(
                        "Cannot determine dictionary name from name/sid pair:<"
                                + dictionaryNameAndSidStr + ">");
            }

            typeStr = dictionaryNameAndSidStr.substring(0, sepIndex);
            return typeStr;
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidObjectIdException("Cannot determine dictionary name from name/sid pair:<"
                    + dictionaryNameAndSidStr + ">");
        }
    }

    private String parseSid(String dictionaryNameAndSidStr)
            throws InvalidObjectIdException {
        String sidStr = null;
        try {
            int sepIndex = dictionaryNameAndSidStr.indexOf(MINOR_SEPARATOR);
            if (sepIndex == -1) {
                throw new InvalidObjectIdException(
                        "Cannot determine sid from name/sid pair:<" + dictionaryNameAndSidStr + ">");
            }
            sidStr = dictionaryNameAndSidStr.substring(sepIndex + 1);
            return sidStr;
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidObjectIdException(
                    "Cannot determine sid from name/sid pair:<" + dictionaryNameAndSidStr + ">");
        }
    }

    private String parseParent(String oid) throws InvalidObjectIdException {
        String retString = null;
        try {
            int endIndex = 0;
            if (getType().equals(TRUSTEE_TYPE)) {
                String typeStr = MAJOR_SEPARATOR;
                if (version.equals(VERSION_1)) {
                    typeStr += TRUSTEE_TYPE_DICTIONARY_NAME;
                } else {
                    typeStr += "TE" + MINOR_SEPARATOR;
                }
                // For trustee ids the parent ends just before the first trustee segment,
                // "!BASE::TRUSTEE" in V1 or "!TE$" otherwise, so everything from there on is this
                // id's own pair. Without such a segment, the last-separator rule is used.
                endIndex = oid.indexOf(typeStr);
                if (endIndex == -1) {
                    endIndex = oid.lastIndexOf(MAJOR_SEPARATOR, (oid.length() - 2));
                    retString = oid.substring(0, endIndex + 1);
                    if (version.equals(VERSION_1)) {
                        // v1, parent contains "::"
                        if (retString.indexOf("::") == -1)
                            retString = null;
                    } else {
                        // v2, parent contains "$"
                        if (retString.indexOf(MINOR_SEPARATOR) == -1)
                            retString = null;
                    }
                } else {
                    retString = oid.substring(0, endIndex + 1);
                    if (version.equals(VERSION_1)) {
                        // v1, parent contains "::"
                        if (retString.indexOf("::") == -1)
                            retString = null;
                    } else {
                        // v2, parent contains "$"
                        if (retString.indexOf(MINOR_SEPARATOR) == -1)
                            retString = null;
                    }
                }
            } else {
                // The parent is everything up to the separator before the last pair. Example:
                // "!V3!LIB!M!A$1!B$2!" gives "!V3!LIB!M!A$1!". For "!V3!LIB!M!A$1!" the prefix
                // "!V3!LIB!M!" holds no "$", so the id is a root. V1 headers hold no "::", so the
                // same test works there.
                endIndex = oid.lastIndexOf(MAJOR_SEPARATOR, (oid.length() - 2));
                retString = oid.substring(0, endIndex + 1);
                if (version.equals(VERSION_1)) {
                    // v1, parent contains "::"
                    if (retString.indexOf("::") == -1)
                        retString = null;
                } else {
                    // v2, parent contains "$"
                    if (retString.indexOf(MINOR_SEPARATOR) == -1)
                        retString = null;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidObjectIdException("Cannot determine parent from object id:<" + oid + ">");
        }
        return retString;
    }

    private boolean isValidName(String nameStr) {
        boolean isValid = false;
        try {
            // Any exception from the check counts as an invalid name.
            isValid = DictionaryName.isValidName(nameStr);
        } catch (Exception e) {
        }
        return isValid;
    }

    // For trustee ids the sid is encrypted and can be any String,
    // so no validation is done if dn = BASE::TRUSTEE
    private boolean isValidSidNumber(String numberStr, DictionaryName dn) {
        boolean isValid = true;
        try {
            // Trustee sids are URL-encoded ciphertext rather than numbers, hence the exemption.
            if (!dn.getFullName().equals("BASE::TRUSTEE")) {
                // A non-trustee sid must parse as a long and must not be -1. "0042" and "-2" pass;
                // "-1", "12A", "", null and "9223372036854775808" fail. A null dn also ends up
                // false through the catch.
                long nbr = Long.parseLong(numberStr);
                if (nbr == -1) {
                    isValid = false;
                }
            }
        } catch (Exception e) {
            isValid = false;
        }
        return isValid;
    }

    private void setType(String type) throws InvalidObjectIdException {
        this.type = type;
        // Clearing first makes toString() rebuild instead of returning the old cached string.
        oidStr = null;
        oidStr = toString();
    }

    /**
     * Returns null when there is no mapping, and every caller then falls back to the name as
     * given.
     */
    private static String getDnV1ToV2(String str) {
        return (String) (DictionaryNameConstants.dnV1toV2ConversionMap.get(str));
    }

    private static String getDnV2ToV1(String str) {
        return (String) (DictionaryNameConstants.dnV2toV1ConversionMap.get(str));
    }

    /**
     *
     *
     * Convert this object id to an object id String.
     *
     * @return String
     */
    public String toString() {

        if (oidStr == null) {
            // The text is rendered once in V3 form and cached; only setType clears the cache.
            oidStr = toStringByVersion(VERSION_3);
        }
        return oidStr;
    }

    /**
     *
     *
     * Convert this object id to an object id String by Version.
     *
     * @return String
     */
    public String toStringByVersion(String version) {
        ObjectId currentId = this;
        StringBuffer result = new StringBuffer();
        result.append(MAJOR_SEPARATOR);
        result.append(version);
        result.append(MAJOR_SEPARATOR);
        result.append(getLibraryName());
        result.append(MAJOR_SEPARATOR);
        result.append(version.equals(VERSION_1) ? getType() :
            v1toV2TypeConversionMap.get(getType()));
        result.append(MAJOR_SEPARATOR);

        // Add the first object's dictionary name and sid, if the dn is type
        // version label or attachment, take next up
        // Record the starting point
        int headerLength = result.length();

        // This local buffer shadows the cached oidStr field; rendering never changes the cache.
        StringBuffer oidStr = new StringBuffer();
        String dnStr = null;
        if (!version.equals(VERSION_1)) {
            dnStr = ObjectId.getDnV1ToV2(getDictionaryName().getFullName());
        }
        if (dnStr == null)
            dnStr = getDictionaryName().getFullName();
        oidStr.append(dnStr);
        oidStr.append(MINOR_SEPARATOR);
        // This id's own sid is written as stored, which for trustees is the encrypted text;
        // ancestors below are written through getSid().
        oidStr.append(sid);
        oidStr.append(MAJOR_SEPARATOR);
        // Each pair is inserted at headerLength, in front of those already there, so walking from
        // this id up to the root yields root-first order. Example: root A$1, child B$2 and this id
        // C$3 give "!V3!LIB!M!A$1!B$2!C$3!".
        result.insert(headerLength, oidStr);
        oidStr.setLength(0);

        //check to see if we need to roll up parent link
        if (getDictionaryName().getFullName().equals(
                "BASE::VERSION_LABEL") ||
                getDictionaryName().getFullName().equals(
                "BASE::ATTACHMENT")) {
            // For version labels and attachments the immediate parent's pair is always written,
            // whatever the version and type. The ancestor walk below then starts from that
            // parent's parent.
            currentId = currentId.getParent();
            dnStr = null;
            if (!version.equals(VERSION_1)) {
                dnStr = ObjectId.getDnV1ToV2(currentId.getDictionaryName().getFullName());
            } else {
                dnStr = currentId.getDictionaryName().getFullName();
            }
            if (dnStr == null)
                dnStr = currentId.getDictionaryName().getFullName();
            oidStr.append(dnStr);
            oidStr.append(MINOR_SEPARATOR);
            oidStr.append(currentId.getSid());
            oidStr.append(MAJOR_SEPARATOR);
            result.insert(headerLength, oidStr) ;
            oidStr.setLength(0);
        }

        // For V1 and V2 every ancestor pair is written. For V3, ancestors are written only when
        // this id is a security policy, trustee, catalog, workspace or facility id, or is of
        // category or category relationship type. Otherwise the V3 string holds just this id's
        // pair, plus a rolled-up parent for labels and attachments, so parsing it back gives an id
        // with fewer or no parents. equals() still matches such a round trip because it ignores
        // the parent.
        if ( !(version.equals(VERSION_3)) ||
                ((isSecurityPolicyId()) ||
                isTrusteeId() ||
                isCatalogId() ||
                isWorkspaceId() ||
                isFacilityId() ||
                isCategoryType() ||
                isCategoryRelationshipType()) ) {
                    currentId = currentId.getParent();
                    while (currentId != null) {
                        dnStr = null;
                        if (!version.equals(VERSION_1)) {
                            dnStr = ObjectId.getDnV1ToV2(currentId.getDictionaryName().getFullName());
                        }
                        if (dnStr == null)
                            dnStr = currentId.getDictionaryName().getFullName();
                        oidStr.append(dnStr);
                        oidStr.append(MINOR_SEPARATOR);
                        oidStr.append(currentId.getSid());
                        oidStr.append(MAJOR_SEPARATOR);

                        result.insert(headerLength, oidStr);
                        oidStr.setLength(0);
                        currentId = currentId.getParent();

                    }
                }
                return result.toString();
    }

}
