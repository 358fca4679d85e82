package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.exceptions.library.FieldException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIndex;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryRelation;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.dbdictionary.InternalDictionarySID;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FloatProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.ShortProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.fc.properties.tableproperty.TableProperty;
import com.torrono.cms.fc.properties.tableproperty.TablePropertyCell;
import com.torrono.cms.fc.properties.tableproperty.TablePropertyRow;
import com.torrono.cms.fc.properties.tableproperty.TreeTableProperty;
import com.torrono.cms.fc.properties.tableproperty.TreeTablePropertyNode;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;

/**
 * Schema dictionary that adds content management types on top of Dictionary. These are
 * relationship types, content tables, metadata validations, document types, metadata tables and
 * metadata relationship types. Adding each one also creates its implementing table with fields,
 * indexes and relations. Each addX allocates a new SID in the object's namespace and calls
 * addXFromDB. addXFromDB takes a given SID and asserts that the SID's namespace matches the
 * object's.
 */
public class CMSDictionary extends Dictionary
{
    // Constants
    public static final String  MV_SUFFIX                         = "_M";
    public static final String  MV_SEQ                            = "SEQ";

    public static final int     DuplicateRelationshipTypeReturnCode         = 18;
    public static final int     InvalidTableTypeRelationshipTypeReturnCode  = 19;
    public static final int     RelationshipTypeDoesNotExistReturnCode      = 20;

    public static final int     DuplicateContentTableReturnCode             = 21;
    public static final int     ContentTableDoesNotExistReturnCode          = 22;

    public static final int     DuplicateMetadataTypeReturnCode             = 23;
    public static final int     MetadataTypeDoesNotExistReturnCode          = 24;
    public static final int     InvalidMetadataTypeReturnCode               = 25;
    public static final int     AddMultiValuedFieldFailedReturnCode         = 26;
    
    public static final int     InvalidTypeTableReturnCode                  = 27;
    public static final int     InvalidSubtypeTableReturnCode               = 28;
    public static final int     DuplicateDocumentTypeReturnCode             = 29;
    public static final int     AddDocumentTypeFailedReturnCode             = 30;
    public static final int     NullTypeReturnCode                          = 31;
    public static final int     InvalidTypeNameReturnCode                   = 32;
    public static final int     InvalidSubtypeNameReturnCode                = 33;
    public static final int     InvalidTypeDescriptionReturnCode            = 34;

    public static final int     DuplicateMetadataTableReturnCode            = 35;
    public static final int     DuplicateMetadataRelationshipTypeReturnCode = 36;
    public static final int     InvalidTableInCategoryRelationshipReturnCode= 37;
    public static final int 	InvalidTableInMetadataRelationshipReturnCode= 38;

    // Constructors
    public CMSDictionary()
    {
        // Store our property containers
        insert(CMSDictionary.RelationshipTypeListPropertyKey, m_relationshipTypeList);
        // m_metadataTypeList and m_vecValidations are not registered here. Only the six containers
        // inserted under the keys defined at the end of the class are part of this property.
        insert(CMSDictionary.ContentTableListPropertyKey, m_contentTableList);
        insert(CMSDictionary.MetadataTypeMapPropertyKey, m_metadataTypeMap);
        insert(CMSDictionary.DocumentTypeListPropertyKey, m_documentTypeList);
        insert(CMSDictionary.MetadataTableListPropertyKey, m_metadataTableList);
        insert(CMSDictionary.MetadataRelationshipPropertyKey, m_metadataRelationshipTypeList);
    }

    // Overridden methods
    public int getPropertyType() { return CMSDictionaryPropertyType; }

    // Overridden methods from base class Dictionary
    public void oldDiagnostic(PrintStream stream_)
    {
        // Prints the base dictionary first, then each container in a fixed order.
        super.oldDiagnostic(stream_);
        stream_.println("CMSDictionary:");
        {
            Enumeration enumElements = getRelationshipTypeElements();
            while (enumElements.hasMoreElements())
            {
                CMSRelationshipType container = (CMSRelationshipType)enumElements.nextElement();
                container.oldDiagnostic(stream_);
            }
        }
        {
            Enumeration enumElements = getContentTableElements();
            while (enumElements.hasMoreElements())
            {
                CMSContentType container = (CMSContentType)enumElements.nextElement();
                container.oldDiagnostic(stream_);
            }
        }
        {
            Enumeration enumElements = getMetadataTypeElements();
            while (enumElements.hasMoreElements())
            {
                CMSMetadataValidation container = (CMSMetadataValidation)enumElements.nextElement();
                container.oldDiagnostic(stream_);
            }
        }
        {
            Enumeration enumElements = getDocumentTypeElements();
            while (enumElements.hasMoreElements())
            {
                CMSDocumentType container = (CMSDocumentType)enumElements.nextElement();
                container.oldDiagnostic(stream_);
            }
        }
        {
            Enumeration enumElements = getMetadataTableElements();
            while (enumElements.hasMoreElements())
            {
                CMSMetadataTable container = (CMSMetadataTable)enumElements.nextElement();
                container.oldDiagnostic(stream_);
            }
        }
    }

    /**
     * Reads the dictionary and then rebuilds the list of metadata
     * validations from the metadata type map. This can only be done
     * after the data has been entirely read.
     *
     * @param dis_ the stream to read from
     */
    public void readObject(DataInputStream dis_) throws IOException
    {
        super.readObject(dis_);
        
        // Rebuild the validation list used by getMetadataTypeElements()
        //
        m_vecValidations = new Vector();
        // m_vecValidations is not one of the registered containers, so it is rebuilt here from the
        // map that super.readObject filled. The new order follows the map's enumeration order, not
        // the original add order.
        Enumeration enumeration = m_metadataTypeMap.elements();
        while (enumeration.hasMoreElements())
        {
            ListProperty lstProp = (ListProperty) enumeration.nextElement();
            Enumeration enumProp = lstProp.elements();
            while (enumProp.hasMoreElements())
            {
                CMSMetadataValidation validation = (CMSMetadataValidation) enumProp.nextElement();
                m_vecValidations.add(validation);
            }
        }
    }
    
    // Public Interface Methods
    // - Relationship Type methods
    public int addRelationshipType(CMSRelationshipType containerType_)
    {
        Assert.isNotNull(containerType_, "containerType_ is null");
        Assert.pre(containerType_.isSidNull(), "containerType_'s sid is not null");

        // Allocate a unique id to the record
        long nSID = uniqueRelationshipTypeSID(containerType_.getNamespace());
        // The new SID comes from the type's own namespace, which addRelationshipTypeFromDB
        // asserts.
        return addRelationshipTypeFromDB(nSID, containerType_);
    }

    /**
     * Sets the SID first, then validates. Both table types must be 1 to 6 (19). The SID and name
     * must be unused (18). The parent and child tables must exist (3). The table "REL_<name>"
     * holds PARENT_RSID, CHILD_RSID and WORKSPACE_RSID, with relations FK_REL_<name>1 and 2 and
     * four indexes. An existing REL_ table is not rebuilt.
     */
    public int addRelationshipTypeFromDB(long nSID_,
                                         CMSRelationshipType containerType_)
    {
        Assert.isNotNull(containerType_, "containerType_ is null");
        containerType_.setSID(nSID_);
        Assert.check(!containerType_.isSidNull(), "containerType_'s sid is null");
        Assert.check(new InternalDictionarySID(nSID_).getNamespace() == containerType_.getNamespace());

        // Check for valid table types
        if (containerType_.getParentTableType() <= 0 || containerType_.getParentTableType() >= 7
           || containerType_.getChildTableType() <= 0 || containerType_.getChildTableType() >= 7)
        {   
            return CMSDictionary.InvalidTableTypeRelationshipTypeReturnCode;
        }

        // Make sure there are no other relationship types with the same SID or name
        {
            Enumeration enumRelationshipTypeElement = getRelationshipTypeElements();
            while (enumRelationshipTypeElement.hasMoreElements())
            {
                CMSRelationshipType current = (CMSRelationshipType)enumRelationshipTypeElement.nextElement();
                if (current.getSID() == containerType_.getSID()
                 || current.getName().equals(containerType_.getName()))
                {
                    return CMSDictionary.DuplicateRelationshipTypeReturnCode;
                }
            }
        }

        // Look for the parent and child tables
        if (null == findTableBySID(containerType_.getParentTableRSIDProperty().getLongObject())
           || null == findTableBySID(containerType_.getChildTableRSIDProperty().getLongObject()))
        {
            // Returned when either the parent or the child table SID is not in the dictionary.
            return 3;
        }

        // Add the new relationship table
        DictionaryName dnTableName = new DictionaryName(containerType_.getName());
        dnTableName = dnTableName.addPrefix("REL_");
        DictionaryTable table;

        // Does the table already exist?
        if (null != (table = findTableByName(dnTableName)))
        {
            // table exists.
            // This is okay
            Assert.post(table.getSID() == containerType_.getRelationTableRSID());
        }
        else
        {
            // table does not exist.
            // Add the relationship table to the dictionary
            table = new DictionaryTable(dnTableName, "");
            int returnCode;
            // The table SID used below exists only after addTable succeeds, so
            // setRelationTableRSID must stay after this call.
            if (DictionaryTable.SuccessReturnCode != (returnCode = addTable(table)))
            {
                return returnCode;
            }

            // Add the relation table's RSID
            containerType_.setRelationTableRSID(table.getSID());

            // Add the parent field
            DictionaryField parentField = createRelationshipTypeDictionaryField(table, "PARENT_RSID");
            containerType_.setParentFieldRSID(parentField.getSID());

            // Add the relation to the dictionary
            DictionaryName dnRelationName = dnTableName.addPrefixAndSuffix("FK_", "1");
            // FK_..1 points PARENT_RSID at the key of the parent table. That key depends on the
            // parent table type: a content table's unique field (2), a metadata table's SID column
            // (3), or a fixed schema key for the other four types.
            Vector vtrPrimarySIDs = new Vector(1);
            Vector vtrForeignSIDs = new Vector(1);
            vtrForeignSIDs.addElement(new Long(parentField.getSID()));
            DictionaryTable primaryTable;
            switch (containerType_.getParentTableType())
            {
              // For a content table, the key is the content type's unique field, found through the
              // implementing table SID.
              case 2:
              {
                CMSContentType content;
                primaryTable = findTableBySID(containerType_.getParentTableRSIDProperty().getLongObject());
                Assert.checkObject(primaryTable);
                content = findContentTable(primaryTable);
                Assert.checkObject(content);
                vtrPrimarySIDs.addElement(new Long(content.getUniqueFieldRSID()));
              }
              break;

              // For a metadata table, the key is the SID column of its MDA_ table, found through
              // mdaTableToPrimaryField.
              case 3:
              {
                primaryTable = findTableBySID(containerType_.getParentTableRSIDProperty().getLongObject());
                Assert.checkObject(primaryTable);
                
                // Get the primary field that uniquely identifies the parent table
                DictionaryField primaryField = mdaTableToPrimaryField(primaryTable);
                Assert.checkObject(primaryField);
                vtrPrimarySIDs.addElement(new Long(primaryField.getSID()));
              }
              break;

              case 1:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.DOC_DOCUMENT$SID_KEY);
              }
              break;

              case 5:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.DOC_VERSION$SID_KEY);
              }
              break;

              case 4:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.ATH_ATTACHMENT$SID_KEY);
              }
              break;

              case 6:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
              }
              break;

              default:
              {
                return CMSDictionary.InvalidTableTypeRelationshipTypeReturnCode;
              }
            };

            if (DictionaryTable.SuccessReturnCode != (returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs)))
            {
                removeTable(table);
                return returnCode;
            }

            // Add the child field
            DictionaryField childField = createRelationshipTypeDictionaryField(table, "CHILD_RSID");
            containerType_.setChildFieldRSID(childField.getSID());

            // Add the relation to the dictionary
            dnRelationName = dnTableName.addPrefixAndSuffix("FK_", "2");
            // The vectors are reused, so they are emptied first. Otherwise FK_..2 would carry the
            // parent pair as well.
            vtrPrimarySIDs.removeAllElements();
            vtrForeignSIDs.removeAllElements();
            vtrForeignSIDs.addElement(new Long(childField.getSID()));
            switch (containerType_.getChildTableType())
            {
              case 2:
              {
                CMSContentType content;
                primaryTable = findTableBySID(containerType_.getChildTableRSIDProperty().getLongObject());
                Assert.checkObject(primaryTable);
                content = findContentTable(primaryTable);
                Assert.checkObject(content);
                vtrPrimarySIDs.addElement(content.getUniqueFieldRSIDProperty().getLongObject());
              }
              break;

              case 3:
              {
                primaryTable = findTableBySID(containerType_.getChildTableRSIDProperty().getLongObject());
                Assert.checkObject(primaryTable);

                // Get the primary field that uniquely identifies the child table
                DictionaryField primaryField = mdaTableToPrimaryField(primaryTable);
                Assert.checkObject(primaryField);

                vtrPrimarySIDs.addElement(new Long(primaryField.getSID()));
              }
              break;

              case 1:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.DOC_DOCUMENT$SID_KEY);
              }
              break;

              case 5:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.DOC_VERSION$SID_KEY);
              }
              break;

              case 4:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.ATH_ATTACHMENT$SID_KEY);
              }
              break;

              case 6:
              {
                vtrPrimarySIDs.addElement(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
              }
              break;

              default:
              {
                return CMSDictionary.InvalidTableTypeRelationshipTypeReturnCode;
              }
            };

            if (DictionaryTable.SuccessReturnCode != (returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs)))
            {
                removeTable(table);
                return returnCode;
            }

            // Add the workspace field
            DictionaryField wksField = createRelationshipTypeDictionaryField(table, "WORKSPACE_RSID");
            containerType_.setWorkspaceFieldRSID(wksField.getSID());

            // Add the indices
            String dnIndexName = new StringBuffer().append("IK_").append(dnTableName.getName()).toString();
            // The indexes are named strName_ with 1 to 4 appended, for example IK_REL_LINK1 to
            // IK_REL_LINK4 for a type named LINK.
            createRelationshipTypeDictionaryIndices(table, dnIndexName, parentField, childField, wksField);
        }

        // Add the relationship
        m_relationshipTypeList.insert(containerType_);

        // Return Success
        return DictionaryTable.SuccessReturnCode;
    }

    public int numberOfRelationshipTypes()
    {
        return m_relationshipTypeList.size();
    }
    
    public Enumeration getRelationshipTypeElements()
    {
        return m_relationshipTypeList.elements();
    }
    
    public CMSRelationshipType findRelationshipTypeBySID(Long SID_)
    {
        // Get an enumeration
        Enumeration enumElements = getRelationshipTypeElements();
        while (enumElements.hasMoreElements())
        {
            // For each element test if we have found it
            CMSRelationshipType container = (CMSRelationshipType)enumElements.nextElement();
            // SID_ is unboxed, so a null argument throws NullPointerException.
            if (container.getSID() == SID_.longValue()) return container;
        }

        // Not found
        return null;
    }

    public CMSRelationshipType findRelationshipTypeByName(DictionaryName dnName_)
    {
        // Get an enumeration
        Enumeration enumElements = getRelationshipTypeElements();
        while (enumElements.hasMoreElements())
        {
            // For each element test if we have found it
            CMSRelationshipType container = (CMSRelationshipType)enumElements.nextElement();
            if (container.getName().equals(dnName_)) return container;
        }

        // Not found
        return null;
    }

    private long uniqueRelationshipTypeSID(int nNamespace_)
    {
        // The collision check covers only relationship types. uniqueSID itself decides uniqueness
        // across the dictionary.
        long nSID = uniqueSID(nNamespace_);

        // Make sure there is no record with the same SID
        Assert.check(null == findRelationshipTypeBySID(new Long(nSID)));

        // Return the unique SID
        return nSID;
    }

    /**
     * Every relationship column is a non-nullable field of type 2 with access type 1 and sequence
     * number 0. The field SID is valid only after addField has run.
     */
    private DictionaryField createRelationshipTypeDictionaryField
        (DictionaryTable table_, String strName_)
    {
        Assert.isNotNull(table_, "table_ is null");

        // Create the dictionary field
        String description = "";
        int nStringStorage = 2;
        boolean isMultiValued = false;
        boolean isNullable = false;
        int nAccessType = 1;
        int sequenceNumber = 0;
        int fieldType = 2;
        int fieldLength = 0;
        DictionaryField field = 
            new DictionaryField(new DictionaryName(table_.getNamespace(),strName_),
                                description, fieldType, fieldLength,
                                nStringStorage, isMultiValued, isNullable,
                                nAccessType, sequenceNumber,	false);

        // Add the field to the table
        table_.addField(field);

        // Return success
        return field;
    }

    /**
     * Same shape as createRelationshipTypeDictionaryField except for access type 2. It is used for
     * the ancestor columns of metadata relationship tables.
     */
    private DictionaryField createMetadataRelationshipTypeDictionaryField
        (DictionaryTable table_, String strName_)
    {
        Assert.isNotNull(table_, "table_ is null");

        // Create the dictionary field
        String description = "";
        int nStringStorage = 2;
        boolean isMultiValued = false;
        boolean isNullable = false;
        int nAccessType = 2;
        int sequenceNumber = 0;
        int fieldType = 2;
        int fieldLength = 0;
        DictionaryField field =
            new DictionaryField(new DictionaryName(table_.getNamespace(),strName_),
                                description, fieldType, fieldLength,
                                nStringStorage, isMultiValued, isNullable,
                                nAccessType, sequenceNumber,	false);

        // Add the field to the table
        table_.addField(field);

        // Return success
        return field;
    }
    
    /**
     * Index 1 (type 1) is workspace, parent, child. Index 2 (type 2) is workspace, child, parent.
     * Indexes 3 and 4 (type 3) are the parent and child columns alone. Indexes 1 and 2 lead with
     * the workspace and then one side, so lookups from either end within a workspace start on a
     * leading column.
     */
    private void createRelationshipTypeDictionaryIndices(DictionaryTable table_,
                                                         String strName_,
                                                         DictionaryField parentField_,
                                                         DictionaryField childField_,
                                                         DictionaryField wksField_)
    {
        Assert.isNotNull(table_, "table_ is null");
        Assert.isNotNull(parentField_, "parentField_ is null");
        Assert.isNotNull(childField_, "childField_ is null");
        Assert.isNotNull(wksField_, "wksField_ is null");

        // PrimaryKey
        int ret;
        Vector vtrSIDs = new Vector(3);
        vtrSIDs.addElement(new Long(wksField_.getSID()));
        vtrSIDs.addElement(new Long(parentField_.getSID()));
        vtrSIDs.addElement(new Long(childField_.getSID()));
        ret = table_.addIndex(new DictionaryName(table_.getNamespace(),new StringBuffer().append(strName_).append("1").toString()), 1, vtrSIDs);
        Assert.check(DictionaryTable.SuccessReturnCode == ret, "SuccessReturnCode not returned");

        // Child Index
        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long(wksField_.getSID()));
        vtrSIDs.addElement(new Long(childField_.getSID()));
        vtrSIDs.addElement(new Long(parentField_.getSID()));
        ret = table_.addIndex(new DictionaryName(table_.getNamespace(),new StringBuffer().append(strName_).append("2").toString()), 2, vtrSIDs);
        Assert.check(DictionaryTable.SuccessReturnCode == ret, "SuccessReturnCode not returned");

        // Parent Index
        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long(parentField_.getSID()));
        ret = table_.addIndex(new DictionaryName(table_.getNamespace(),new StringBuffer().append(strName_).append("3").toString()), 3, vtrSIDs);
        Assert.check(DictionaryTable.SuccessReturnCode == ret, "SuccessReturnCode not returned");

        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long(childField_.getSID()));
        ret = table_.addIndex(new DictionaryName(table_.getNamespace(),new StringBuffer().append(strName_).append("4").toString()), 3, vtrSIDs);
        Assert.check(DictionaryTable.SuccessReturnCode == ret, "SuccessReturnCode not returned");
    }

    /**
     * Appends to lstRelations_ every relationship type whose properties equal all non-null
     * attributes in mapAttributes_. Null attributes act as wildcards, so an empty or all-null map
     * matches every type. The output list is not cleared first.
     */
    public void findRelationshipTypesByAttributes(MapProperty mapAttributes_, ListProperty lstRelations_)
    {
        Assert.isNotNull(mapAttributes_, "mapAttributes_ is null");
        Assert.isNotNull(lstRelations_, "lstRelations_ is null");

        // Get an enumeration
        Enumeration enumRelationshipTypes = getRelationshipTypeElements();
        while (enumRelationshipTypes.hasMoreElements())
        {
            // For each element test if we have found it
            CMSRelationshipType relationshipType = (CMSRelationshipType)enumRelationshipTypes.nextElement();
            boolean bMatch = true;

            // Iterate through the attributes and
            // attempt to match them
            Enumeration enumAttributeSIDS = mapAttributes_.keys();
            while (enumAttributeSIDS.hasMoreElements())
            {
                // Does the relationship have an assignment?
                Long attKey = (Long)enumAttributeSIDS.nextElement();
                Property attProp = mapAttributes_.find(attKey);
                if (attProp.isNull()) continue;

                // Get the matching attribute's property
                Property relProp = relationshipType.find(attKey);
                // A relationship type with no property under the key counts as a mismatch, not a
                // wildcard.
                if (null == relProp || !relProp.equals(attProp))
                {
                    // No match
                    bMatch = false;
                    break;
                }
            }

            // Add a match to the relationships list
            if (bMatch) lstRelations_.insert(relationshipType);
        }
    }

    // - Content Table methods    
    public int addContentTable(CMSContentType contentTable_)
    {
        Assert.isNotNull(contentTable_, "contentTable_ is null");
        Assert.check(contentTable_.isSidNull());

        // Allocate a unique id to the record
        long nSID = uniqueContentTableSID(contentTable_.getNamespace());
        return addContentTableFromDB(nSID, contentTable_);
    }

    /**
     * Rejects a duplicate SID or name (21). It creates "CON_<name>" with SID, WORKSPACE_RSID,
     * CREATED_TIME, MODIFIED_TIME and NUMBER_OF_CHILDREN, plus security columns chosen by security
     * type, the related indexes and relations, and the "_M" table. The FK_ suffixes are fixed per
     * relation: type 0 gets only FK_..4, type 1 gets 3 and 4, and type 2 gets 1 to 4.
     */
    public int addContentTableFromDB(long nSID, CMSContentType contentTable_)
    {
        Assert.checkObject(contentTable_);
        contentTable_.setSID(nSID);
        Assert.check(!contentTable_.isSidNull());
        Assert.check(new InternalDictionarySID(nSID).getNamespace() == contentTable_.getNamespace());

        // Make sure there are no other content type with the same SID
        {
            Enumeration enumConTypeElement = getContentTableElements();
            while (enumConTypeElement.hasMoreElements())
            {
                CMSContentType current = (CMSContentType)enumConTypeElement.nextElement();

                // Check if the SID is matching.
                // Or if both Name and Namespace are matching
                if (current.getSID() == contentTable_.getSID()
                 || current.getName().equals(contentTable_.getName()))
                {
                    return CMSDictionary.DuplicateContentTableReturnCode;
                }
            }
        }
        
        // Add the content table
        m_contentTableList.insert(contentTable_);

        // Create the content table
        DictionaryName dnTableName = contentTable_.getName().addPrefix("CON_");
        int nNamespace             = contentTable_.getNamespace();
        DictionaryTable table = findTableByName(dnTableName);
        
        // Table already exists?
        if (null != table)
        {
            // An existing table is checked, not changed. The stored field RSIDs must match the
            // fields found by name, and no _M table is created on this path.
            Assert.pre(table.getSID() == contentTable_.getTableRSID()
                         , "table.getSID() != contentTable_.getContentTableSID()");

            // let's verify some important fields
            verifyField(nNamespace, table, "SID", contentTable_.getUniqueFieldRSID());
            verifyField(nNamespace, table, "WORKSPACE_RSID", contentTable_.getWorkspaceFieldRSID());

			// if table secured, check for extra fields
			if( contentTable_.getSecurityType() == 2 )
			{
				verifyField(nNamespace, table, "SECURITY_POLICY_RSID", contentTable_.getSecurityPolicyFieldRSID());
			}

			if( contentTable_.getSecurityType() == 2 ||
				contentTable_.getSecurityType() == 1 )
			{
				verifyField(nNamespace, table, "OWNER_TRUSTEE_RSID", contentTable_.getOwnerTrusteeFieldRSID());
			}

            // table exists.
            return DictionaryTable.SuccessReturnCode;
        }
        
        // Add the new content table to the dictionary
        table = new DictionaryTable(dnTableName, "");
        Assert.checkObject(table);
        int returnCode;
        if (DictionaryTable.SuccessReturnCode != (returnCode = addTable(table)))
        {
            return returnCode;
        }
        
        // Add the content table's RSID
        contentTable_.setTableRSID(table.getSID());

        // Add the content table's unique id
        DictionaryField field;
        // SID is the unique field, and the type 1 index PK_CON_<name> on it is the primary key
        // that addMultiValuedTable needs at the end.
        field = createContentTableDictionaryField(table, "SID",         // Field
                                                  2,				// Type
                                                  2,		// String Storage
                                                  0, false, 1, false); // Length, Index, AccessType, IsNullable
        Assert.checkObject(field);
        contentTable_.setUniqueFieldRSID(field.getSID());

        // add primary key constraint index on SID field
        DictionaryName dnIndexName = dnTableName.addPrefix("PK_");
        Vector vtrSIDs = new Vector(1);
        vtrSIDs.addElement(new Long(field.getSID()));
        returnCode = table.addIndex(dnIndexName, 1, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Add security (security-type SID)
        contentTable_.setSecurityPolicyFieldRSIDNull();
        contentTable_.setOwnerTrusteeFieldRSIDNull();
        contentTable_.setSecurityUsageStateFieldRSIDNull();

        if (contentTable_.getSecurityType() == 2)
        {
            // Add the security-policy field
            field = createContentTableDictionaryField(table, "SECURITY_POLICY_RSID",    // Field
                                                      2,      // Type
                                                      2, // String Storage
                                                      0, true, 2, false); // Length, Index, AccessType, IsNullable
            Assert.checkObject(field);
            contentTable_.setSecurityPolicyFieldRSID(field.getSID());

            // Add the relation to the dictionary
            DictionaryName dnRelationName = dnTableName.addPrefixAndSuffix("FK_", "1");
            Vector vtrPrimarySIDs = new Vector(1);
            vtrPrimarySIDs.addElement(SchemaDefines202.ACL_SECURITY_POLICY$SID_KEY);
            Vector vtrForeignSIDs = new Vector(1);
            vtrForeignSIDs.addElement(new Long(field.getSID()));
            returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs);
            if (returnCode != DictionaryTable.SuccessReturnCode)
            {
                return returnCode;
            }
            
            // Add the security usage state field
            field = createContentTableDictionaryField(table, "SECURITY_USAGE_STATE",        // Field
                                                      2,				   // Type
                                                      2,		// String Storage
                                                      0, false, 1, false); // Length, Index, AccessType, IsNullable
            Assert.checkObject(field);
            contentTable_.setSecurityUsageStateFieldRSID(field.getSID());

            // Add the inherited security fields
            field = createContentTableDictionaryField(table, "INHERITED_SECURITY",             // Field
                                                      4,				   // Type
                                                      2,		// String Storage
                                                      0, false, 2, false); // Length, Index, AccessType, IsNullable
            Assert.checkObject(field);
            contentTable_.setInheritedSecurityFieldRSID(field.getSID());
            
            field = createContentTableDictionaryField(table, "INHERITED_OWNER_TRUSTEE_RSID",    // Field
                                                      2,				   // Type
                                                      2,		// String Storage
                                                      0, false, 1, true); // Length, Index, AccessType, IsNullable
            Assert.checkObject(field);
            contentTable_.setInheritedOwnerTrusteeFieldRSID(field.getSID());

            // Type 2 tables get two relations to the trustee key: FK_..2 on the inherited owner
            // here, and FK_..3 on the owner below.
            dnRelationName = dnTableName.addPrefixAndSuffix("FK_", "2");
            vtrPrimarySIDs = new Vector(1);
            vtrPrimarySIDs.addElement(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
            vtrForeignSIDs = new Vector(1);
            vtrForeignSIDs.addElement(new Long(field.getSID()));
            returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs);
            if (returnCode != DictionaryTable.SuccessReturnCode)
            {
              return returnCode;
            }

            // Index: security policy + inherited security + inherited owner-trustee
            vtrSIDs = new Vector(3);
            vtrSIDs.addElement(contentTable_.getSecurityPolicyFieldRSIDProperty().getLongObject());
            vtrSIDs.addElement(contentTable_.getInheritedSecurityFieldRSIDProperty().getLongObject());
            vtrSIDs.addElement(contentTable_.getInheritedOwnerTrusteeFieldRSIDProperty().getLongObject());
            dnIndexName = dnTableName.addPrefixAndSuffix("IK_", 1L);
            returnCode = table.addIndex(dnIndexName, 3, vtrSIDs);
            if (DictionaryTable.SuccessReturnCode != returnCode)
            {
              return returnCode;
            }
        }
        if (contentTable_.getSecurityType() == 2 ||
            contentTable_.getSecurityType() == 1)
        {
            // Add the owner-trustee field
            field = createContentTableDictionaryField(table, "OWNER_TRUSTEE_RSID",          // Field
                                                      2,				   // Type
                                                      2,		// String Storage
                                                      0, true, 2, false); // Length, Index, AccessType, IsNullable
            Assert.checkObject(field);
			contentTable_.setOwnerTrusteeFieldRSID(field.getSID());

            // Add the relation to the dictionary
            DictionaryName dnRelationName = dnTableName.addPrefixAndSuffix("FK_", "3");
            Vector vtrPrimarySIDs = new Vector(1);
            vtrPrimarySIDs.addElement(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
            Vector vtrForeignSIDs = new Vector(1);
            vtrForeignSIDs.addElement(new Long(field.getSID()));
            returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs);
            if (returnCode != DictionaryTable.SuccessReturnCode)
            {
                return returnCode;
            }
		}
        
        // Add the content table's workspace reference
        field = createContentTableDictionaryField(table, "WORKSPACE_RSID",              // Field
                                                  2,				   // Type
                                                  2,		// String Storage
                                                  0, false, 1, false); // Length, Index, AccessType, IsNullable
        contentTable_.setWorkspaceFieldRSID(field.getSID());
        
        // Add the relation to the dictionary
        DictionaryName dnRelationName = dnTableName.addPrefixAndSuffix("FK_", "4");
        Vector vtrPrimarySIDs = new Vector(1);
        vtrPrimarySIDs.addElement(SchemaDefines202.WKS_WORKSPACE$SID_KEY);
        Vector vtrForeignSIDs = new Vector(1);
        vtrForeignSIDs.addElement(new Long(field.getSID()));
        returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Add the Created Time Field
        field = createContentTableDictionaryField(table, "CREATED_TIME", // Field
                                                  8, // Type
                                                  2, // String Storage
                                                  0, false, 1, false); // Length, Index, AccessType, IsNullable
        Assert.checkObject(field);
        contentTable_.setCreatedTimeFieldRSID(field.getSID());

        // Add the Modified Time Field
        field = createContentTableDictionaryField(table, "MODIFIED_TIME", // Field
                                                  8, // Type
                                                  2, // String Storage
                                                  0, false, 1, false); // Length, Index, AccessType, IsNullable
        Assert.checkObject(field);
        contentTable_.setModifiedTimeFieldRSID(field.getSID());

        // Add the created-time index 1
        DictionaryName dnTimeIndex1Name = table.getName().addPrefixAndSuffix("IK_TIME_",1L);
        vtrSIDs = new Vector();
        vtrSIDs.addElement(new Long(contentTable_.getCreatedTimeFieldRSID()));
        vtrSIDs.addElement(new Long(contentTable_.getModifiedTimeFieldRSID()));
        vtrSIDs.addElement(new Long(contentTable_.getUniqueFieldRSID()));
        returnCode = table.addIndex(dnTimeIndex1Name, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Add the created-time index 2
        DictionaryName dnTimeIndex2Name = table.getName().addPrefixAndSuffix("IK_TIME_",2L);
        vtrSIDs = new Vector();
        vtrSIDs.addElement(new Long(contentTable_.getUniqueFieldRSID()));
        vtrSIDs.addElement(new Long(contentTable_.getModifiedTimeFieldRSID()));
        returnCode = table.addIndex(dnTimeIndex2Name, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Add number of children field
        field = createContentTableDictionaryField(table, "NUMBER_OF_CHILDREN", // Field
                                                  2, // Type
                                                  2, // String Storage
                                                  0, false, 1, false); // Length, Index, AccessType, IsNullable
        Assert.checkObject(field);
        contentTable_.setNumberOfChildrenFieldRSID(field.getSID());

        // Add num-of-children index
        DictionaryName dnNumberOfChidrenIndex = table.getName().addPrefixAndSuffix("IK_CHILDREN_",0L);
        vtrSIDs = new Vector();
        vtrSIDs.addElement(new Long(contentTable_.getUniqueFieldRSID()));
        vtrSIDs.addElement(new Long(contentTable_.getNumberOfChildrenFieldRSID()));
        returnCode = table.addIndex(dnNumberOfChidrenIndex, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Add security index:
        {
			// The column list depends on which security fields were created above. Security type 0
			// gives (WORKSPACE_RSID, SID). Type 1 gives (WORKSPACE_RSID, OWNER_TRUSTEE_RSID, SID).
			// Type 2 gives (WORKSPACE_RSID, SECURITY_POLICY_RSID, OWNER_TRUSTEE_RSID, SID). The
			// null checks only hold because the RSIDs were cleared before the security blocks.
			DictionaryName dnSecurityIndex = table.getName().addPrefixAndSuffix("IK_SECURITY_",0L);
            vtrSIDs = new Vector();
            vtrSIDs.addElement(new Long(contentTable_.getWorkspaceFieldRSID()));

			// This field is not defined for types that are not "Secured" or "Owned"
			if( !contentTable_.isSecurityPolicyFieldRSIDNull() )
				vtrSIDs.addElement(new Long(contentTable_.getSecurityPolicyFieldRSID()));

			if( !contentTable_.isOwnerTrusteeFieldRSIDNull() )
				vtrSIDs.addElement(new Long(contentTable_.getOwnerTrusteeFieldRSID()));

            vtrSIDs.addElement(new Long(contentTable_.getUniqueFieldRSID()));
            returnCode = table.addIndex(dnSecurityIndex, 2, vtrSIDs);
            if (returnCode != DictionaryTable.SuccessReturnCode)
            {
              return returnCode;
            }
		}

        // Return success
        DictionaryTable MVTable = addMultiValuedTableIfNeeded(table);
        Assert.checkObject(MVTable);
        return DictionaryTable.SuccessReturnCode;
    }

    /**
     * Asserts that a field with this name exists in the table and that its SID equals the RSID
     * stored on the owning object. It is used to confirm that a persisted table matches the
     * persisted RSIDs.
     */
    private DictionaryField verifyField( int nNamespace_, DictionaryTable table_, String fieldName_, long checkedSID_)
    {
        DictionaryField field;

        // table exists
        // let's verify the field
        field = table_.findFieldByName(new DictionaryName(nNamespace_,fieldName_));
        Assert.checkObject(field);
        Assert.check( field.getSID() == checkedSID_ );
        return field;
    }

    public int numberOfContentTables()
    {
        return m_contentTableList.size();
    }

    public Enumeration getContentTableElements()
    {
        return m_contentTableList.elements();
    }

    public CMSContentType findContentTableBySID( Long SID_ )
    {
        Enumeration enumConTableElement = getContentTableElements();
        CMSContentType conTable = null;

        while (enumConTableElement.hasMoreElements())
        {
            conTable = (CMSContentType)enumConTableElement.nextElement();
            if (conTable.getSID() == SID_.longValue())
            {
                return conTable;
            }
        }

        return null;
    }

    public CMSContentType findContentTableByName( DictionaryName dnName_ )
    {
        Enumeration enumConTableElement = getContentTableElements();
        CMSContentType conTable = null;

        while (enumConTableElement.hasMoreElements())
        {
            conTable = (CMSContentType)enumConTableElement.nextElement();
            if (conTable.getName().equals(dnName_))
            {
                return conTable;
            }
        }

        return null;
    }

    /**
     * Matches the content type whose implementing CON_ table is table_, not one whose own SID
     * equals the table SID.
     */
    public CMSContentType findContentTable(DictionaryTable table_)
    {
        return findContentTableByImplementingTableSID(new Long(table_.getSID()));
    }

    public  CMSContentType findContentTableByImplementingTableSID(Long tableSID)
    {
        Enumeration enumConTableElement = getContentTableElements();
        CMSContentType conTable = null;

        while (enumConTableElement.hasMoreElements())
        {
            conTable = (CMSContentType)enumConTableElement.nextElement();
            if (conTable.getTableRSID() == tableSID.longValue())
            {
                return conTable;
            }
        }

        return null;
    }

    private long uniqueContentTableSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);

        // Make sure there is no record with the same SID
        Assert.check(null == findContentTableBySID(new Long(nSID)));

        // Return the unique SID
        return nSID;
    }

    /**
     * Asserts that addField succeeds. With bAddIndex_, it also adds a one-column type 3 index
     * named IK_<field><table SID>, for example IK_OWNER_TRUSTEE_RSID500 in table 500. The SID
     * suffix gives fields of the same name in different tables different index names.
     */
    private DictionaryField createContentTableDictionaryField
        (DictionaryTable table_,
         String strName_,
         int nFieldType_,
         int nStringStorage_,
         int nFieldLength_,
         boolean bAddIndex_,
         int nAccessType_,
         boolean bIsNullable_)
    {
        Assert.isNotNull(table_, "table_ is null");

        // Create the dictionary field
        String description = "";
        boolean isMultiValued = false;
        int sequenceNumber = 0;
        DictionaryField field =
            new DictionaryField(new DictionaryName(table_.getNamespace(),strName_), description,
                                nFieldType_, nFieldLength_, nStringStorage_,
                                isMultiValued, bIsNullable_, nAccessType_, sequenceNumber,
								false);

        // Add the field to the table
        int returnCode = table_.addField(field);
        Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

        // Creating field index
        if( true == bAddIndex_ )
        {
            Vector vtrSIDs = new Vector();

            vtrSIDs.addElement(new Long(field.getSID()));
            int rc = table_.addIndex(field.getName().addPrefixAndSuffix("IK_", table_.getSID()),
                                     3, vtrSIDs);
            Assert.check(DictionaryTable.SuccessReturnCode == rc, "SuccessReturnCode not returned");
        }

        // Return success
        return field;
    }

    // - Metadata repository relationship methods
    public int addMetadataOrCategoryRelationshipType(CMSMetadataRelationship metadataRelType_)
    {
        Assert.isNotNull(metadataRelType_, "metadataRelType_ is null");
        Assert.pre(metadataRelType_.isSidNull(), "metadataRelType_'s sid is not null");

        // Allocate a unique id to the record
        long nSID = uniqueMetadataRelationshipTypeSID(metadataRelType_.getNamespace());
        return addMetadataOrCategoryRelationshipTypeFromDB(nSID, metadataRelType_);
    }

    /**
     * Checks for a duplicate SID or name (36), then checks that every referenced metadata table
     * exists (3), before anything is registered. It builds "MDA_REL_<name>" with SID and
     * MODIFIED_TIME columns and a primary key. It then adds one "<metadata table>_RSID" column and
     * FK_ relation per ancestor, plus WORKSPACE_RSID for a category, and the prefix indexes. When
     * the table already exists, only the stored table RSID is asserted.
     */
    public int addMetadataOrCategoryRelationshipTypeFromDB(long nSID_,
                                                           CMSMetadataRelationship metadataRelType_)
    {
        Assert.isNotNull(metadataRelType_, "metadataRelType_ is null");
        metadataRelType_.setSID(nSID_);
        Assert.check(!metadataRelType_.isSidNull(), "metadataRelType_'s sid is null");
        Assert.check(new InternalDictionarySID(nSID_).getNamespace() == metadataRelType_.getNamespace());

        // Make sure there are no other metadata relationship types with the same SID or name
        {
            Enumeration enumMetadataRelTypeElement = getMetadataRelationshipTypeElements();
            while (enumMetadataRelTypeElement.hasMoreElements())
            {
                CMSMetadataRelationship current = (CMSMetadataRelationship)enumMetadataRelTypeElement.nextElement();
                if (current.getSID() == metadataRelType_.getSID()
                 || current.getName().equals(metadataRelType_.getName()))
                {
                    return CMSDictionary.DuplicateMetadataRelationshipTypeReturnCode;
                }
            }
        }

        // Let's verify that each metadata table referred to in the list
        // actually exists before we do anything else
        ListProperty lstEntry = metadataRelType_.getTableList();
        // Entries hold metadata table SIDs, so they are looked up among metadata tables, not among
        // dictionary tables.
        Enumeration  enumEntry = lstEntry.elements();
        CMSMetadataTable firstTable = null;
        while (enumEntry.hasMoreElements())
        {
            CMSMetadataRelationshipCol entry = (CMSMetadataRelationshipCol) enumEntry.nextElement();
            Long tableSid = entry.getMetadataTableRSIDProperty().getLongObject();
            CMSMetadataTable theTable = findMetadataTableBySID(tableSid);
            if (theTable == null)
            {
                // This one was not found - Cannot continue
                return 3;
            }
            if (firstTable == null)
            {
                firstTable = theTable;
            }
            else if (theTable.isWorkspaceFieldRSIDNull() != firstTable.isWorkspaceFieldRSIDNull())
            {
                return firstTable.isWorkspaceFieldRSIDNull()
                    ? CMSDictionary.InvalidTableInMetadataRelationshipReturnCode
                    : CMSDictionary.InvalidTableInCategoryRelationshipReturnCode;
            }
        }

        // At this point all ancestor tables have been found

        // Add the metadata relationship to the dictionary list
        m_metadataRelationshipTypeList.insert(metadataRelType_);

        // Add the new metadata relationship table
        DictionaryName dnTableName = new DictionaryName(metadataRelType_.getName());
        dnTableName = dnTableName.addPrefix("REL_");
        dnTableName = dnTableName.addPrefix("MDA_");
        DictionaryTable relTable;

        // Does the table already exist?
        if (null != (relTable = findTableByName(dnTableName)))
        {
            // table exists.
            // This is okay
            Assert.post(relTable.getSID() == metadataRelType_.getMetadataRelationshipTableRSID());
        }
        else
        {
            // table does not exist.
            // Add the metadata relationship table to the dictionary
            relTable = new DictionaryTable(dnTableName, "");
            int returnCode;
            if (DictionaryTable.SuccessReturnCode != (returnCode = addTable(relTable)))
            {
                return returnCode;
            }

            // Add the relation table's RSID
            metadataRelType_.setMetadataRelationshipTableRSID(relTable.getSID());

            // Add the SID field
            DictionaryField sidField = createRelationshipTypeDictionaryField(relTable, "SID");
            // The SID column reuses the relationship column shape: type 2, not nullable, access
            // type 1.
            metadataRelType_.setMetadataRelationshipTableSIDFieldRSID(sidField.getSID());
            
            // Add the Modified Time field
            String description = "";
            boolean isMultiValued = false;
            boolean isNullable = false;
            int sequenceNumber = 0;
            int fieldType = 8;
            int fieldLength = 0;
            DictionaryField modifiedTimeField =
               new DictionaryField(new DictionaryName(relTable.getNamespace(), "MODIFIED_TIME"),
									description, fieldType, fieldLength, 2,
									isMultiValued, isNullable, 1, sequenceNumber,
									false);

            // Add the field to the table
            relTable.addField( modifiedTimeField  );
            metadataRelType_.setMetadataRelationshipTableModifiedTimeFieldRSID(modifiedTimeField.getSID());

            // Add a primary key to the dictionary
            DictionaryName dnIndexName = relTable.getName().addPrefix("PK_");
            Vector vtrSIDs = new Vector(1);
            vtrSIDs.addElement(new Long(sidField.getSID()));
            returnCode = relTable.addIndex(dnIndexName, 1, vtrSIDs);
            if (returnCode != DictionaryTable.SuccessReturnCode)
            {
                return returnCode;
            }

            // Done with the simple table.

            // Does this relationship have a workspace reference (i.e. is it a category reference?)
            // Examine the first entry to make this determination; to be valid,
            // all tables must have a workspace
            boolean isCategory = false;
            // The first entry decides the kind for the whole type. If its metadata table has a
            // workspace field, the type is a category, and every other entry must have one too
            // (37). Otherwise none may have one (38).
            CMSMetadataRelationshipCol checkEntry = (CMSMetadataRelationshipCol) lstEntry.firstProperty();
            Long checkTableSid = checkEntry.getMetadataTableRSIDProperty().getLongObject();
            CMSMetadataTable checkTable = findMetadataTableBySID(checkTableSid);
            Assert.check(checkTable != null);

            if( !checkTable.isWorkspaceFieldRSIDNull() )
                isCategory = true;

            // Now, we need to add each ancestor field using the lstEntry data
            // During this same pass, we create the list of DictionaryFields required
            // for defining the indexes
            List lstOfFields = new ArrayList();
            // Entries are handled in list order, and that order becomes the column order of the
            // prefix indexes built at the end.
            for (int i = 0; i < lstEntry.size(); i++)
            {
                CMSMetadataRelationshipCol entry = (CMSMetadataRelationshipCol) lstEntry.elementAt(i);

                // Set its relationship type SID
                entry.setMetadataRelationshipTypeRSID(nSID_);

                // Create the field
                Long tableSid = entry.getMetadataTableRSIDProperty().getLongObject();
                CMSMetadataTable table = findMetadataTableBySID(tableSid);

                // Construct the name of the field based upon the metadata table name
                DictionaryName fieldName = table.getName();
                fieldName = fieldName.addSuffix("_RSID");
                DictionaryField field = createMetadataRelationshipTypeDictionaryField(relTable, fieldName.getName());

                // Set its relationship table column SID
                entry.setMetadataRelationshipTableColRSID(field.getSID());

                // Is this field valid for use in constructing a category type?
                // Rules for category types: Since this is a category type then all of
                // the ancestory tables MUST have a workspace field.
                if (table.isWorkspaceFieldRSIDNull())
                {
                    if (isCategory)
                        return CMSDictionary.InvalidTableInCategoryRelationshipReturnCode;
                }
                // Invalid tables in Metadata Relationship
                else if (false == isCategory)
				    return CMSDictionary.InvalidTableInMetadataRelationshipReturnCode;

                // Add relationship to each ancestor
                String tableName = table.getName().getName();

                // Create the new relationship
                DictionaryName dnRelationName = new DictionaryName(metadataRelType_.getNamespace(), tableName);

                // The relationship SID is part of the relation name. Two relationship types that
                // both reference the metadata table CLIENT thus get different names, such as
                // FK_CLIENT12345 and FK_CLIENT12346.
                dnRelationName = dnRelationName.addPrefixAndSuffix("FK_", Long.toString(nSID_));
                Vector vtrPrimarySIDs = new Vector(1);
                Vector vtrForeignSIDs = new Vector(1);
                vtrForeignSIDs.addElement(new Long(field.getSID()));
                // The referenced key is the metadata table's unique SID column in its implementing
                // MDA_ table.
                vtrPrimarySIDs.addElement(new Long(table.getUniqueFieldRSID()));

                returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs);
                if (returnCode != DictionaryTable.SuccessReturnCode)
                {
                    return returnCode;
                }

                // Add the field to the list
                lstOfFields.add(field);
            }

            //==============================================================================
            // If this is a category type, then it needs a workspace field
            //==============================================================================
            DictionaryField workspaceField = null;
            // The workspace column is added after the ancestor columns, but the index builder
            // still places it first in every index.
            if( true == isCategory)
            {
                workspaceField = createRelationshipTypeDictionaryField(relTable, "WORKSPACE_RSID");
                metadataRelType_.setWorkspaceRSID(workspaceField.getSID());
            }

            //==============================================================================
            // Create the appropriate indices
            //==============================================================================

            String strIndexName = new StringBuffer().append("IK_").append(relTable.getName().getName()).toString();
            createMetadataRelationshipTypeDictionaryIndices(relTable, strIndexName, lstOfFields, workspaceField);
        }

        // Return Success
        return DictionaryTable.SuccessReturnCode;
    }

    public int numberOfMetadataRelationshipTypes()
    {
        return m_metadataRelationshipTypeList.size();
    }

    public Enumeration getMetadataRelationshipTypeElements()
    {
        return m_metadataRelationshipTypeList.elements();
    }

    public CMSMetadataRelationship findMetadataRelationshipTypeBySID(Long SID_)
    {
        // Get an enumeration
        Enumeration enumElements = getMetadataRelationshipTypeElements();
        while (enumElements.hasMoreElements())
        {
            // For each element test if we have found it
            CMSMetadataRelationship metaRel = (CMSMetadataRelationship)enumElements.nextElement();
            if (metaRel.getSID() == SID_.longValue()) return metaRel;
        }

        // Not found
        return null;
    }

    public CMSMetadataRelationship findMetadataRelationshipTypeByName(DictionaryName dnName_)
    {
        // Get an enumeration
        Enumeration enumElements = getMetadataRelationshipTypeElements();
        while (enumElements.hasMoreElements())
        {
            // For each element test if we have found it
            CMSMetadataRelationship metaRel = (CMSMetadataRelationship)enumElements.nextElement();
            if (metaRel.getName().equals(dnName_)) return metaRel;
        }

        // Not found
        return null;
    }

    public CMSMetadataRelationship findMetadataRelationshipByImplementingTable(DictionaryTable table_)
    {
        // Get an enumeration
        Enumeration enumElements = getMetadataRelationshipTypeElements();
        while (enumElements.hasMoreElements())
        {
            // For each element test if we have found it
            CMSMetadataRelationship table = (CMSMetadataRelationship)enumElements.nextElement();
            // Matches on the implementing MDA_REL_ table, not on the relationship type SID.
            if (table.getMetadataRelationshipTableRSID() == table_.getSID())
                return table;
        }

        // Not found
        return null;
    }

    public CMSMetadataRelationship findMetadataRelationshipByImplementingTableSID(Long tableSid_)
    {
        // Get an enumeration
        Enumeration enumElements = getMetadataRelationshipTypeElements();
        while (enumElements.hasMoreElements())
        {
            // For each element test if we have found it
            CMSMetadataRelationship table = (CMSMetadataRelationship)enumElements.nextElement();
            if (table.getMetadataRelationshipTableRSID() == tableSid_.longValue())
                return table;
        }

        // Not found
        return null;
    }

    private long uniqueMetadataRelationshipTypeSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);

        // Make sure there is no record with the same SID
        Assert.check(null == findMetadataRelationshipTypeBySID(new Long(nSID)));

        // Return the unique SID
        return nSID;
    }

    /**
     * Builds one index per ancestor column, each a prefix of the ancestor order. For ancestors A,
     * B, C and workspace field W, index "<strName_>1" is (W, A), "<strName_>2" is (W, A, B) and
     * "<strName_>3" is (W, A, B, C). Without a workspace field they are (A), (A, B) and (A, B, C).
     * So the order of listOfFields_ decides every index's columns, and an empty list creates no
     * index.
     */
    private void createMetadataRelationshipTypeDictionaryIndices(DictionaryTable table_,
                                                                 String strName_,
                                                                 List listOfFields_,
                                                                 DictionaryField wksField_)
    {
        Assert.isNotNull(table_, "table_ is null");
        Assert.isNotNull(listOfFields_, "listOfFields_ is null");

        // IK1, IK2, IK3 ...
        int i;
        int j;
        int ret;

        for (i = 0; i < listOfFields_.size(); i++)
        {
            Vector vtrSIDs = new Vector();

            // The workspace column always leads when present, so every index on a category
            // relationship table begins with the workspace.
            if (wksField_ != null)
            {
                vtrSIDs.addElement(new Long(wksField_.getSID()));
            }

            for (j = 0; j <= i; j++)
            {
                DictionaryField field = (DictionaryField) listOfFields_.get(j);
                vtrSIDs.addElement(new Long(field.getSID()));
            }

            ret = table_.addIndex(new DictionaryName(table_.getNamespace(),new StringBuffer().append(strName_).append(Integer.toString(i+1)).toString()),
                                  3, vtrSIDs);

            Assert.check(DictionaryTable.SuccessReturnCode == ret, "SuccessReturnCode not returned");
        }
    }

    /**
     * Matches by position over the positions both lists share. A relationship type whose columns
     * are a prefix of the query matches, and so does one that the query is a prefix of. For query
     * [A, B], relationships [A], [A, B] and [A, B, C] match, but [B] and [A, C] do not. A
     * relationship type with no columns matches every query. Elements of lstAncestors_ must be
     * Long metadata table SIDs in ancestor order.
     */
    public ListProperty findMetadataRelationshipTypesByAncestory(ListProperty lstAncestors_)
    {
        Assert.isNotNull(lstAncestors_, "lstAncestors_ is null");
        Assert.check(lstAncestors_.size() != 0, "lstAncestors_ is empty");

        // Set up the returned ListProperty
        ListProperty lstRelations = new ListProperty();

        // Iterate through all of the MD rel types looking
        // for matches
        Enumeration enumRelationshipTypes = getMetadataRelationshipTypeElements();
        while (enumRelationshipTypes.hasMoreElements())
        {
            // For each element test if we have found it
            CMSMetadataRelationship relationshipType = (CMSMetadataRelationship)enumRelationshipTypes.nextElement();
            
            ListProperty lstRelationshipCols = relationshipType.getTableList();
            
            boolean bMatch = true;

            // Iterate through the relationship columns
            for(int i = 0 ; i < lstRelationshipCols.size(); i++ )
            {
                CMSMetadataRelationshipCol relCol = (CMSMetadataRelationshipCol) lstRelationshipCols.elementAt(i);
                // Columns past the end of the query are not compared, which is what lets a longer
                // relationship type match a shorter query.
                if (i < lstAncestors_.size())
                {
                    Long sid = (Long)lstAncestors_.elementAt(i);
    
                    // Does the current ancestor match the
                    // corresponding ancestor from our desired?
                    if (!sid.equals(new Long(relCol.getMetadataTableRSID())))                    
                    {
                        bMatch = false;
                        break;
                    }
                }
            }

            // Add a match to the relationships list
            if (bMatch)
            {
                lstRelations.addProperty(relationshipType);
            }
        }

        return lstRelations;
    }

    //-------------------------------------------------------------------------
    // Metadata validation methods
    //-------------------------------------------------------------------------
    public int addMetadataType(CMSMetadataValidation metadataType_)
    {
        Assert.checkObject(metadataType_);
        Assert.check(metadataType_.isSidNull());

        // Allocate a unique id to the record
        long nSID = uniqueMetadataTypeSID(metadataType_.getNamespace());
        return addMetadataTypeFromDB(nSID, metadataType_);
    }

    /**
     * Steps in order: both tables must exist (3); the SID must be unused among all validations
     * (23); the name must be unused among validations of the same validated table (23); the MDA
     * unique field must exist (7) and be field type 2 (25); the enabled field must exist (7). Only
     * then is the validated table changed.
     */
    public int addMetadataTypeFromDB(long nSID_, CMSMetadataValidation metadataType_)
    {
        Assert.isNotNull(metadataType_, "metadataType_ is null");
        metadataType_.setSID(nSID_);
        Assert.check(!metadataType_.isSidNull());
        Assert.check(new InternalDictionarySID(nSID_).getNamespace() == metadataType_.getNamespace());

        // Verify the validated and mda tables
        DictionaryTable validatedTable =
            findTableBySID(metadataType_.getValidatedTableRSIDProperty().getLongObject());

        DictionaryTable mdaTable =
            findTableBySID(metadataType_.getMdaTableRSIDProperty().getLongObject());

        if ((null == validatedTable) || (null == mdaTable))
        {
            return 3;
        }

        Assert.checkObject(validatedTable);
        Assert.checkObject(mdaTable);

        // Make sure there are no other metadata types with the same SID
        {
            Enumeration enumMetadataTypeElement = getMetadataTypeElements();
            while (enumMetadataTypeElement.hasMoreElements())
            {
                CMSMetadataValidation current = (CMSMetadataValidation)enumMetadataTypeElement.nextElement();
                if (current.getSID() == metadataType_.getSID())
                {
                    return CMSDictionary.DuplicateMetadataTypeReturnCode;
                }
            }
        }

        // Make sure there are no other metadata types with the same name
        // Retrieve the metadata types by the Validated table SID
        Long validatedTableSID = new Long(metadataType_.getValidatedTableRSID());
        // Name uniqueness is scoped to one validated table. The same validation name can appear
        // under different validated tables.
        ListProperty lstValidations = getMetadataTypeElements(validatedTableSID);
        if (lstValidations != null)
        {
            Enumeration e = lstValidations.elements();
            while (e.hasMoreElements())
            {
                CMSMetadataValidation currentNew =(CMSMetadataValidation) e.nextElement();
                if (currentNew.getName().equals(metadataType_.getName()))
                    return CMSDictionary.DuplicateMetadataTypeReturnCode;
            }
        }

        // Double check that the tables & fields are correct
        DictionaryField mdaUniqueField =
            mdaTable.findFieldBySID(metadataType_.getMdaUniqueFieldRSIDProperty().getLongObject());
        if (null == mdaUniqueField)
        {
            return 7;
        }

        // Only some field types are supported for metadata
        if (mdaUniqueField.getFieldType() != 2)
        {
            return CMSDictionary.InvalidMetadataTypeReturnCode;
        }

        DictionaryField mdaEnabledField =
            mdaTable.findFieldBySID(metadataType_.getMdaEnabledFieldRSIDProperty().getLongObject());
        if (null == mdaEnabledField)
        {
            return 7;
        }
        Assert.checkObject(mdaEnabledField);

        // Find the field that already has the same name in the
        // validated table; add it if it does not exist
        DictionaryName dnForeignFieldName = metadataType_.getName().addSuffix("_RSID");
        // An existing "<name>_RSID" column in the validated table is reused as is. Only a missing
        // one is created, indexed and given a sequence number.
        DictionaryField foreignField = validatedTable.findFieldByName(dnForeignFieldName);
        boolean bCreatedForeignField = (null == foreignField);
        if (null == foreignField)
        {
            // Create the new foreign field based
            // upon the MDA Unique field
            foreignField =
                new DictionaryField(dnForeignFieldName,
                                    metadataType_.getDescription(),
                                    mdaUniqueField.getFieldType(),
                                    mdaUniqueField.getFieldLength(),
                                    mdaUniqueField.getStringStorage(),
                                    mdaUniqueField.getIsMultiValued(),
                                    true,
                                    2,
                                    validatedTable.numberOfFields() + 1,
                                    false);
            Assert.checkObject(foreignField);

            // Save the field to the database
            int rc = validatedTable.addField(foreignField);
            if (rc != DictionaryTable.SuccessReturnCode)
            {
                return CMSDictionary.InvalidMetadataTypeReturnCode;
            }

            // Use the field SID as its sequence number
            foreignField.setSequenceNumber((int) foreignField.getSID());

            // Add index to the field
            Vector vtrSIDs = new Vector();
            vtrSIDs.addElement(new Long(foreignField.getSID()));
            // The index name carries the field SID, for example IK_<name>_RSID followed by the SID
            // digits.
            rc = validatedTable.addIndex( foreignField.getName().addPrefixAndSuffix("IK_", foreignField.getSID())
                                          , 3, vtrSIDs);
            Assert.check(DictionaryTable.SuccessReturnCode == rc, "SuccessReturnCode not returned");
        }

        // Updates the validated field reference
        metadataType_.setValidatedFieldRSID(foreignField.getSID());

        // Add the relationship from the MDA (Persistent Metadata) table to
        // the Validation Source metadata table

        // Search first if the relation already exists.
        DictionaryName dnRelationName = 
                        metadataType_.getName().addPrefixAndSuffix("FK_MDA_", foreignField.getSID());
        DictionaryRelation relation;
        if (null==(relation = findRelationByName(dnRelationName)))
        {
            Vector vPrimaryField = new Vector(1);
            Vector vForeignField = new Vector(1);
            vPrimaryField.addElement(new Long(metadataType_.getMdaUniqueFieldRSID()));
            vForeignField.addElement(new Long(foreignField.getSID()));

            // The relation is skipped either when one with this name exists or when another
            // already pairs the same two fields. An addRelation result of DuplicateRelationReturnCode
            // is accepted alongside success.
            if (false == doesRelationExist(vPrimaryField, vForeignField))
            {
                // Add the relation; an already existing relation is accepted
                int rcRel = addRelation(dnRelationName, vPrimaryField, vForeignField);
                if (rcRel != DictionaryTable.SuccessReturnCode && rcRel != DuplicateRelationReturnCode)
                {
                    if (bCreatedForeignField)
                    {
                        validatedTable.removeField(foreignField);
                    }
                    return CMSDictionary.InvalidMetadataTypeReturnCode;
                }
            }
        }

        // Register the validation under its validated table SID
        if (lstValidations == null)
        {
            lstValidations = new ListProperty();
            lstValidations.insert(metadataType_);
            m_metadataTypeMap.insert(validatedTableSID, lstValidations);
        }
        else
        {
            lstValidations.insert(metadataType_);
        }
        
        // Returns success
        m_vecValidations.add(metadataType_);
        return DictionaryTable.SuccessReturnCode;
    }

    /**
     * Counts validations through the map, as the sum of each validated table's list size.
     */
    public int numberOfMetadataTypes()
    {
        // Returns the map's entire size
        int totalSize = 0;
        Enumeration enumeration = m_metadataTypeMap.elements();
        while (enumeration.hasMoreElements())
        {
            ListProperty lstValidations = (ListProperty) enumeration.nextElement();
            totalSize += lstValidations.size();
        }

        return (totalSize);
    }

    /**
     * The flat vector gives every validation across all validated tables, in add order or in
     * rebuilt order after readObject.
     */
    public Enumeration getMetadataTypeElements()
    {
        return m_vecValidations.elements();
    }

    /**
     * Callers treat a null result as "no validations registered for this table".
     */
    public ListProperty getMetadataTypeElements(Long tableSID_)
    {
      return (ListProperty) m_metadataTypeMap.get(tableSID_);
    }

    public CMSMetadataValidation findMetadataTypeBySID(Long SID_)
    {
        Enumeration enumMetadataTypeElement = getMetadataTypeElements();
        CMSMetadataValidation current;

        while (enumMetadataTypeElement.hasMoreElements())
        {
            current = (CMSMetadataValidation)enumMetadataTypeElement.nextElement();
            if (current.getSID() == SID_.longValue())
            {
                return current;
            }
        }

        return null;
    }

    public CMSMetadataValidation findMetadataTypeByName(Long tableSID_, DictionaryName strMDAName_)
    {
      ListProperty lstValidations = getMetadataTypeElements(tableSID_);
      if (lstValidations != null)
      {
        Enumeration enumValidationElement = lstValidations.elements();
        CMSMetadataValidation current;

        while (enumValidationElement.hasMoreElements())
        {
            current = (CMSMetadataValidation)enumValidationElement.nextElement();
            if (current.getName().equals(strMDAName_))
            {
                return current;
            }
        }
        return null;
      }
      else
        return null;
    }

    public CMSMetadataValidation findMetadataTypeByName(DictionaryTable table_, DictionaryName strMDAName_)
    {
        return findMetadataTypeByName(new Long(table_.getSID()), strMDAName_);
    }

    private Hashtable m_metadataTypeLookupTable = null; // lookup over the validated field SID

    /**
     * The lookup table is built on the first call, from the validations present then, and is keyed
     * by validated field SID.
     */
    public CMSMetadataValidation findMetadataTypeByValidatedFieldSID(Long validatedFieldSID_)
    {
        if (null == m_metadataTypeLookupTable)
        {
            setupMetadataTypeLookupTable();
        }
        CMSMetadataValidation result = (CMSMetadataValidation) m_metadataTypeLookupTable.get(validatedFieldSID_);
        return result;
    }

    private void setupMetadataTypeLookupTable()
    {
        CMSMetadataValidation current = null;
        Long key = null;
        m_metadataTypeLookupTable = new Hashtable();
        Enumeration enumMetadataTypeElement = getMetadataTypeElements();
        while (enumMetadataTypeElement.hasMoreElements())
        {
           current = (CMSMetadataValidation)enumMetadataTypeElement.nextElement();
           key = new Long(mdaGetValidatedField(current).getSID());
           m_metadataTypeLookupTable.put(key, current);
        }
    }

    public DictionaryField mdaGetValidatedField(CMSMetadataValidation metadataType_)
    {
        Assert.isNotNull(metadataType_, "metadataType_ is null");
        return findFieldBySID(metadataType_.getValidatedFieldRSIDProperty().getLongObject());
    }
    /**
     * Collects the metadata tables on the primary side of relations whose foreign side is this
     * validation's MDA table. Each table is listed once, and relations whose primary table is not
     * a metadata table are skipped.
     */
    public ListProperty getPrimaryMDAList(CMSMetadataValidation foreignMetadataType_)
    {
        Assert.isNotNull(foreignMetadataType_, "foreignMetadataType_ is null");

        ListProperty primaryRelationList = new ListProperty();
        ListProperty relationList =
            getForeignTableRelations(foreignMetadataType_.getMdaTableRSIDProperty().getLongObject());

        Enumeration enumeration = relationList.elements();
        while (enumeration.hasMoreElements())
        {
            DictionaryRelation relation = (DictionaryRelation) enumeration.nextElement();
            Assert.checkObject(relation);

            CMSMetadataTable mdaTable =
                findMetadataTableByImplementingTableSID(new Long(relation.getPrimaryTableSID()));

            if (null != mdaTable)
            {
                Assert.checkObject(mdaTable);
                if (!primaryRelationList.contains(mdaTable))
                {
                    primaryRelationList.insert(mdaTable);
                }
            }
        }

        return primaryRelationList;
    }

    /**
     * Collects the metadata tables on the foreign side of relations whose primary side is this
     * metadata table's implementing table. Unlike getPrimaryMDAList, it adds through put without a
     * contains check.
     */
    public ListProperty getForeignMDAList(CMSMetadataTable primaryMetadataTable_)
    {
        Assert.isNotNull(primaryMetadataTable_, "primaryMetadataTable_ is null");

        ListProperty foreignRelationList = new ListProperty();
        ListProperty relationList =
            getPrimaryTableRelations(primaryMetadataTable_.getTableRSIDProperty().getLongObject());

        Enumeration enumeration = relationList.elements();
        while (enumeration.hasMoreElements())
        {
            DictionaryRelation relation = (DictionaryRelation) enumeration.nextElement();
            Assert.checkObject(relation);

            CMSMetadataTable mdaTable =
                findMetadataTableByImplementingTableSID(new Long(relation.getForeignTableSID()));

            if (null != mdaTable)
            {
                Assert.checkObject(mdaTable);
                foreignRelationList.put(mdaTable);
            }
        }

        return foreignRelationList;
    }

    private long uniqueMetadataTypeSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);

        // Make sure there is no record with the same SID
        Assert.check(null == findMetadataTypeBySID(new Long(nSID)));

        // Return the unique SID
        return nSID;
    }

    //-------------------------------------------------------------------------
    // DictionaryTable methods
    //-------------------------------------------------------------------------
    public int addMultiValuedField(DictionaryTable table_, DictionaryField field_, long nFieldSID_)
    {
        Assert.isNotNull(table_, "table_ is null");
        Assert.isNotNull(field_, "field_ is null");

        // Save the field to the database
        field_.setIsMultiValued(true);
        int rc;
        if (nFieldSID_ > 0)
        {
            rc = table_.addFieldFromDB(nFieldSID_, field_);
        }
        else
        {
            rc = table_.addField(field_);
        }
        if (rc != DictionaryTable.SuccessReturnCode)
        {
            return rc;
        }

        // Determine if the MV table exists
        DictionaryName dnMVTableName = table_.getName().addSuffix(CMSDictionary.MV_SUFFIX);
        DictionaryTable mvTable = findTableByName(dnMVTableName);

        boolean bCreatedMVTable = false;
        if (null == mvTable)
        {
            mvTable = addMultiValuedTable(table_);
            if (null == mvTable)
            {
                return CMSDictionary.AddMultiValuedFieldFailedReturnCode;
            }

            bCreatedMVTable = true;
        }

        // Has the multi valued member already been added?
        DictionaryField mvField = mvTable.findFieldByName(field_.getName());
        if (null != mvField)
        {
            return DictionaryTable.SuccessReturnCode;
        }

        // Create the multi-valued field
        mvField = new DictionaryField(field_.getName(), field_.getDescription(),
                                      field_.getFieldType(), field_.getFieldLength(),
                                      field_.getStringStorage(), false, true,
                                      1, mvTable.numberOfFields() + 1,
                                      false);

        // Add the MV field
        rc = mvTable.addField(mvField);
        if (rc != DictionaryTable.SuccessReturnCode)
        {
            if (bCreatedMVTable)
            {
                removeTable(mvTable);
            }        	
            return CMSDictionary.AddMultiValuedFieldFailedReturnCode;
        }

        // Use the field SID as its sequence number
        mvField.setSequenceNumber((int) mvField.getSID());

        // What's the base value?
        DictionaryName dnIXName = dnMVTableName.addPrefix("IX_");
        DictionaryIndex index = mvTable.findIndexByName(dnIXName);
        Assert.checkObject(index);

        // Add a non-unique index for the field
        DictionaryName dnNewIndexName = new DictionaryName(field_.getNamespace(), dnIXName.getName());
        // For table CON_X and a field with physical name F, the new index is IX_CON_X_M_F. It
        // leads with the new column, followed by the parent key columns of IX_CON_X_M.
        dnNewIndexName = dnNewIndexName.addSuffix("_");
        dnNewIndexName = dnNewIndexName.addSuffix(mvField.getPhysicalName());

        Vector vIndexSIDs = index.getFieldSIDs();
        vIndexSIDs.insertElementAt(new Long(mvField.getSID()), 0);

        rc = mvTable.addIndex(dnNewIndexName, 3, vIndexSIDs);
        Assert.check(rc == DictionaryTable.SuccessReturnCode
                     , "rc != DictionaryTable::SuccessReturnCode");

        // Return success
        return DictionaryTable.SuccessReturnCode;
    }

    public DictionaryTable getMVTable(DictionaryTable table_)
    {
        Assert.isNotNull(table_, "table_ is null");

        // Does the mv table exist?
        DictionaryName dnMVTableName = table_.getName().addSuffix(CMSDictionary.MV_SUFFIX);
        return findTableByName(dnMVTableName);
    }

    public DictionaryTable getMVTable(Long tableSID_)
    {
        return getMVTable(findTableBySID(tableSID_));
    }

    public DictionaryField getMVField(DictionaryField field_)
    {
        Assert.isNotNull(field_, "field_ is null");

        // Is there a matching table?
        DictionaryTable mvTable = getMVTable(field_.getTable());

        // Exit if no match
        if (null == mvTable)
        {
            return null;
        }

        // Is the field a member?
        return mvTable.findFieldByName(field_.getName());
    }

    public DictionaryField getMVField(Long fieldSID_)
    {
        return getMVField(findFieldBySID(fieldSID_));
    }

    /**
     * Any table whose name ends in "_M" is taken as a multi-valued table. "CON_X_M" maps to
     * "CON_X" in the same namespace. It returns null when the suffix is missing or the parent does
     * not exist.
     */
    public DictionaryTable getMVTableParent(DictionaryTable mvTable_)
    {
        Assert.isNotNull(mvTable_, "mvTable_ is null");

        // Is the table an mv table?
        String strMVTableName = mvTable_.getName().getName();
        if (strMVTableName.endsWith(CMSDictionary.MV_SUFFIX))
        {
            // Remove the mv suffix
            String strTableName =
                strMVTableName.substring(0, strMVTableName.length() - CMSDictionary.MV_SUFFIX.length());

            // Return the table if it exists
            return findTableByName(new DictionaryName(mvTable_.getNamespace(), strTableName));
        }

        return null;
    }

    public DictionaryField getMVFieldParent(DictionaryField mvField_)
    {
        Assert.isNotNull(mvField_, "mvField_ is null");

        // Is there a matching table?
        DictionaryTable mvTableParent = getMVTableParent(mvField_.getTable());

        // Exit if no match
        if (null == mvTableParent)
        {
            return null;
        }

        // Does the parent table have a matching field (by name)?
        return mvTableParent.findFieldByName(mvField_.getName());
    }

    /**
     * True both for the parent field flagged multi-valued and for its copy in the _M table, which
     * is found by name in the parent.
     */
    public boolean isMVField(DictionaryField field_)
    {
        if (field_.getIsMultiValued() || getMVFieldParent(field_) != null)
        {
            return true;
        }

        return false;
    }

    /**
     * Derives the _M name from a copy of the parent name, then creates the table only if no table
     * of that name exists. It returns null only when creation fails.
     */
    DictionaryTable addMultiValuedTableIfNeeded(DictionaryTable parentTable_)
    {
        Assert.isNotNull(parentTable_, "parentTable_ is null");

        // Determine if the MV table exists
        DictionaryName dnMVTableName = new DictionaryName(parentTable_.getName()).addSuffix(CMSDictionary.MV_SUFFIX);
        DictionaryTable table = findTableByName(dnMVTableName);

        // Does the mv table exist?  Create
        // the table if it needs to be done
        if (null == table)
        {
           table = addMultiValuedTable(parentTable_);
        }

        // Returns success
        return table;
    }

    /**
     * Creates "<parent>_M" with a copy of each parent primary key column, then a SEQ column. For a
     * parent keyed on SID, the _M table holds SID and SEQ. Its primary key PK_ is (SID, SEQ) and
     * its index IX_ is (SID). Relation FK_ ties _M.SID to the parent SID. Returns null, and adds
     * nothing, when the parent has no primary key or addTable fails.
     */
    private DictionaryTable addMultiValuedTable(DictionaryTable parentTable_)
    {
        // What's the parent table's primary key
        DictionaryIndex pkIndex = parentTable_.findPrimaryKeyIndex();
        if (null == pkIndex)
        {
            return null;
        }

        // Add the mv table
        DictionaryName dnMVTableName = parentTable_.getName().addSuffix(CMSDictionary.MV_SUFFIX);
        String strDescription = new StringBuffer().append("Multivalued field holder for ").append(dnMVTableName.getName()).toString();
        DictionaryTable mvTable = new DictionaryTable(dnMVTableName, strDescription);
        int rc = addTable(mvTable);
        if (rc != DictionaryTable.SuccessReturnCode)
        {
            return null;
        }

        // Create parent foreign keys
        Vector vPKSIDs = pkIndex.getFieldSIDs();
        // Copies are made in primary key order, so the i-th foreign column matches the i-th parent
        // key column.
        Vector vFKSIDs = new Vector(vPKSIDs.size());
        for (int i = 0; i < vPKSIDs.size(); i++)
        {
            // Add the field
            Long pkFieldSID = (Long)vPKSIDs.elementAt(i);
            DictionaryField pkField = parentTable_.findFieldBySID(pkFieldSID);
            Assert.checkObject(pkField);
            DictionaryField mvFKField = new DictionaryField(pkField.getName(),
                                                            pkField.getDescription(),
                                                            pkField.getFieldType(),
                                                            pkField.getFieldLength(),
                                                            pkField.getStringStorage(),
                                                            false, false, 1,
                                                            mvTable.numberOfFields() + 1,
                                                            false);

            // Save the field to the database
            rc = mvTable.addField(mvFKField);
            Assert.check(rc == DictionaryTable.SuccessReturnCode,
                         "rc != DictionaryTable.SuccessReturnCode");
            
            // Use the field SID as its sequence number
            mvFKField.setSequenceNumber((int) mvFKField.getSID());

            // Add to the FKSids
            vFKSIDs.addElement(new Long(mvFKField.getSID()));
        }

        // Add the sequence number field
        DictionaryField seq = new DictionaryField(new DictionaryName(mvTable.getNamespace(), CMSDictionary.MV_SEQ),
                                                  "", 2,
                                                  0,
                                                  2, false, false,
                                                  1,
                                                  mvTable.numberOfFields() + 1,
                                                  false);
        // Add the mv field
        rc = mvTable.addField(seq);
        Assert.check(rc == DictionaryTable.SuccessReturnCode,
                     "rc != DictionaryTable.SuccessReturnCode");

        // Use the field SID as its sequence number
		seq.setSequenceNumber((int) seq.getSID());

        // Add the sequence number to the foreign key field list
        vFKSIDs.addElement(new Long(seq.getSID()));

        // Primary key (including the sequence number)
        DictionaryName dnPKName = dnMVTableName.addPrefix("PK_");
        rc = mvTable.addIndex(dnPKName, 1, vFKSIDs);
        Assert.check(rc == DictionaryTable.SuccessReturnCode,
                    "rc != DictionaryTable.SuccessReturnCode");
        // SEQ is dropped here so that IX_ and FK_ cover exactly the parent key columns, in the
        // parent key order. The relation below pairs vPKSIDs with vFKSIDs position by position, so
        // both must have the same length.
        vFKSIDs.removeElementAt(vFKSIDs.size() - 1); // remove the sequence number column

        // Foreign-key index
        DictionaryName dnIXName = dnMVTableName.addPrefix("IX_");
        rc = mvTable.addIndex(dnIXName, 3, vFKSIDs);
        Assert.check(rc == DictionaryTable.SuccessReturnCode,
                     "rc != DictionaryTable::SuccessReturnCode");

        // Add the relation for parent
        DictionaryName dnRelationName = dnMVTableName.addPrefix("FK_");
        rc = addRelation(dnRelationName, vPKSIDs, vFKSIDs);
        Assert.check(rc == DictionaryTable.SuccessReturnCode,
                    "rc != DictionaryTable.SuccessReturnCode");

        // Return success
        return mvTable;
    }

    public int addMetadataTable(CMSMetadataTable metadataTable_)
    {
        long tempSID;

        // Check if the metaDataTable is valid
        Assert.isNotNull(metadataTable_, "metaDataTable is null");
        Assert.check(metadataTable_.isSidNull());

        tempSID = uniqueMetadataTableSID(metadataTable_.getNamespace());
        return addMetadataTableFromDB(tempSID, metadataTable_);
    }

    /**
     * @return DictionaryTable.SuccessReturnCode on success.
     */
    public int addMetadataTableFromDB(long nSID_, CMSMetadataTable metadataTable_)
    {
        int     returnCode = DictionaryTable.SuccessReturnCode ;

        Assert.isNotNull(metadataTable_, "metadataTable is null");
        metadataTable_.setSID(nSID_);
        Assert.check(!metadataTable_.isSidNull());

        Assert.check(new InternalDictionarySID(nSID_).getNamespace() == metadataTable_.getNamespace());

        // Validate the name and SID
        if ((null != findMetadataTableByName(metadataTable_.getName()) ) ||
            (null != findMetadataTableBySID(new Long(metadataTable_.getSID()))))
        {
            return CMSDictionary.DuplicateMetadataTableReturnCode;
        }
        
        // Add the metadata table
        m_metadataTableList.insert(metadataTable_);
        
        // The trustee table is a special case: no implementing metadata
        // table is looked for or created for it.
        if( metadataTable_.getTableRSID() == SchemaDefines202.DIT_TRUSTEE_KEY.longValue() )
            return returnCode;

        // Add the implementing mda table
        DictionaryName dnImplementingTableName = new DictionaryName(metadataTable_.getName()).addPrefix("MDA_");
        int nNamespace = metadataTable_.getNamespace();
        DictionaryTable implementingTable = findTableByName(dnImplementingTableName);

        // Make sure the table is upgraded etc..
        // Does the table already exist?
        if (null != implementingTable)
        {
           Assert.checkObject(implementingTable);
           Assert.check(metadataTable_.getTableRSID() == implementingTable.getSID());
           
           // Make sure all of the indexes exist.  All metadata must have a
           // PKEY, enabled and time indexes.
           DictionaryField field;
           field = verifyField(nNamespace, implementingTable, "SID", metadataTable_.getUniqueFieldRSID());
           long nUniqueFieldSID = field.getSID();
           field = verifyField(nNamespace, implementingTable, "IS_ENABLED", metadataTable_.getEnabledFieldRSID());
           long nEnabledFieldSID = field.getSID();
           field = verifyField(nNamespace, implementingTable, "MODIFIED_TIME", metadataTable_.getModifiedTimeFieldRSID());
           long nLastChangeFieldSID = field.getSID();
           field = verifyField(nNamespace, implementingTable, "CREATED_TIME", metadataTable_.getCreatedTimeFieldRSID());
		   long nCreatedTimeFieldSID = field.getSID();

		   if( !metadataTable_.isWorkspaceFieldRSIDNull() )
			   field = verifyField(nNamespace, implementingTable, "WORKSPACE_RSID", metadataTable_.getWorkspaceFieldRSID());

           boolean bPKIndexFound = false;
           boolean bEnabledIndexFound = false;
           boolean bLastChangeIndexFound = false;
		   boolean bCreatedTimeIndexFound = false;

           Enumeration enumElements = implementingTable.getIndexElements();
           // The scan stops once all four required shapes are seen. These are exact column orders:
           // (SID) with index type 1; (SID, IS_ENABLED), (MODIFIED_TIME, SID) and (CREATED_TIME,
           // SID) with index type 2. An index with the right columns in another order, or of
           // another type, does not count. The assertions below then fail.
           while ((!bPKIndexFound || !bEnabledIndexFound || !bLastChangeIndexFound || !bCreatedTimeIndexFound) && enumElements.hasMoreElements())
           {
               DictionaryIndex index = (DictionaryIndex)enumElements.nextElement();
               Vector vFieldSIDs = index.getFieldSIDs();

               if (vFieldSIDs.size() == 1 && ((Long)vFieldSIDs.elementAt(0)).longValue() == nUniqueFieldSID && index.getIndexType() == 1)
               {
                   bPKIndexFound = true;
               }

               if (vFieldSIDs.size() == 2)
               {
                   if (((Long)vFieldSIDs.elementAt(0)).longValue() == nUniqueFieldSID && ((Long)vFieldSIDs.elementAt(1)).longValue() == nEnabledFieldSID)
                   {
                       if (index.getIndexType() == 2)
                       {
                           bEnabledIndexFound = true;
                       }
                   }
                   else if (((Long)vFieldSIDs.elementAt(0)).longValue() == nLastChangeFieldSID && ((Long)vFieldSIDs.elementAt(1)).longValue() == nUniqueFieldSID)
                   {
                       if (index.getIndexType() == 2)
                       {
                           bLastChangeIndexFound = true;
                       }
                   }
                   else if (((Long)vFieldSIDs.elementAt(0)).longValue() == nCreatedTimeFieldSID && ((Long)vFieldSIDs.elementAt(1)).longValue() == nUniqueFieldSID)
                   {
                       if (index.getIndexType() == 2)
                       {
                           bCreatedTimeIndexFound = true;
                       }
                   }
               }
           }

           Assert.check(bPKIndexFound);
           Assert.check(bEnabledIndexFound);
           Assert.check(bLastChangeIndexFound);
		   Assert.check(bCreatedTimeIndexFound);

           // table exists
           // return success
           return returnCode;
        }

        // At this point the table does not exist.

        // Add the new mda table to the dictionary
        DictionaryTable newTable = new DictionaryTable(dnImplementingTableName, "");
        returnCode = addTable(newTable);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Add the mda table's RSID
        metadataTable_.setTableRSID(newTable.getSID());

        // Add the unique field
        int         fieldType,fieldLength;
        String      description;
        boolean     isMultiValued, isNullable;
        int         sequenceNumber;        
    
        description = "";
        isMultiValued = false;
        isNullable = false;
        sequenceNumber = 0;
        fieldType = 2;
        fieldLength = 0;
        DictionaryField SIDfield = new DictionaryField( new DictionaryName(nNamespace, "SID")
                                                    , description, fieldType, fieldLength,
                                                    2,
                                                    isMultiValued, isNullable,
                                                    1, sequenceNumber,
                                                    false);

        // Add the field to the mda table
        returnCode = newTable.addField(SIDfield); 
        Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

        // Set the mda table's unique field RSID in the metadata table SID
        metadataTable_.setUniqueFieldRSID(SIDfield.getSID());

        // Add the enabled field
        isMultiValued = false;
        isNullable = false;
        // Sequence numbers run 0 to 3 for the four fixed columns, and 4 for WORKSPACE_RSID when
        // present.
        sequenceNumber++;
        fieldType = 4;
        fieldLength = 0;
        DictionaryField enabledField = new DictionaryField( new DictionaryName(nNamespace, "IS_ENABLED")
                                                    , description, fieldType, fieldLength,
                                                    2,
                                                    isMultiValued, isNullable,
                                                    2, sequenceNumber,
                                                    false);

        // Add the field to the mda table
        returnCode = newTable.addField(enabledField);
        Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

        // Set the mda table's enabled field RSID in the metadata table SID
        metadataTable_.setEnabledFieldRSID(enabledField.getSID());

        // Add the last-changed time field
        isMultiValued = false;
        isNullable = false;
        sequenceNumber++;
        fieldType = 8;
        fieldLength = 0;
        DictionaryField lastChangeField = new DictionaryField( new DictionaryName(nNamespace, "MODIFIED_TIME")
                                                    , description, fieldType, fieldLength,
                                                    2,
                                                    isMultiValued, isNullable,
                                                    1, sequenceNumber,
                                                    false);

        // Add the field to the mda table
        returnCode = newTable.addField(lastChangeField);
        Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

        // Set the mda table's modified time field RSID in the metadata table SID
        metadataTable_.setModifiedTimeFieldRSID(lastChangeField.getSID());

        // Add the CREATED_TIME FIELD
        isMultiValued = false;
        isNullable = false;
        sequenceNumber++;
        fieldType = 8;
        fieldLength = 0;
        DictionaryField createdTimeField = new DictionaryField( new DictionaryName(nNamespace, "CREATED_TIME")
                                                    , description, fieldType, fieldLength,
                                                    2,
                                                    isMultiValued, isNullable,
                                                    1, sequenceNumber,
                                                    false);

        // Add the field to the mda table
        returnCode = newTable.addField(createdTimeField);
        Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

        // Set the mda table's created time field RSID in the metadata table SID
        metadataTable_.setCreatedTimeFieldRSID(createdTimeField.getSID());

		// If this is a category type, then add the WORKSPACE_RSID field
		DictionaryField workspaceRSIDField = null;
		if( metadataTable_.isWorkspaceFieldRSIDNull() == false)
		{
			// Add the field to the mda table - WorkspaceRSID
			isMultiValued = false;
			isNullable = false;
			sequenceNumber++;
			fieldType = 2;
			fieldLength = 0;
            
            workspaceRSIDField = new DictionaryField( new DictionaryName(nNamespace, "WORKSPACE_RSID")
														, description, fieldType, fieldLength,
														2,
														isMultiValued, isNullable,
														1, sequenceNumber,
														false);

			returnCode = newTable.addField(workspaceRSIDField);
			Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

			// Update the metadata table
			metadataTable_.setWorkspaceFieldRSID(workspaceRSIDField.getSID());
		}

        // Add the unique id primary index
        DictionaryName dnIndexName1 = new DictionaryName(metadataTable_.getName()).addPrefix("PK_");
        Vector vtrSIDs = new Vector(2);
        vtrSIDs.addElement(new Long(SIDfield.getSID()));
        returnCode = newTable.addIndex( dnIndexName1, 1, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Enabled and ID indexes
        DictionaryName dnIndexName2 = new DictionaryName(metadataTable_.getName()).addPrefix("IX_");
        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long(SIDfield.getSID()));
        vtrSIDs.addElement(new Long(enabledField.getSID()));
        returnCode = newTable.addIndex(dnIndexName2, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
         {
            return returnCode;
        }

        // Last-changed 1
        DictionaryName dnIndexName3 = new DictionaryName(metadataTable_.getName()).addPrefix("IX_");
        dnIndexName3 = dnIndexName3.addSuffix("_2");
        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long( lastChangeField.getSID()));
        vtrSIDs.addElement(new Long(SIDfield.getSID()));
        returnCode = newTable.addIndex(dnIndexName3, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

        // Last-changed 2
        DictionaryName dnIndexName4 = new DictionaryName(metadataTable_.getName()).addPrefix("IX_");
        dnIndexName4 = dnIndexName4.addSuffix("_3");
        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long(SIDfield.getSID()));
        vtrSIDs.addElement(new Long(lastChangeField.getSID()));
        returnCode = newTable.addIndex(dnIndexName4, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }

		// Do all the category specific indexes
		if( workspaceRSIDField != null)
		{
        	// WKS-ID index 1
			DictionaryName dnIndexName5 = new DictionaryName(metadataTable_.getName()).addPrefix("IX_");
			dnIndexName5 = dnIndexName5.addSuffix("_4");
			vtrSIDs.removeAllElements();
			vtrSIDs.addElement(new Long( workspaceRSIDField.getSID()));
			vtrSIDs.addElement(new Long(SIDfield.getSID()));
			returnCode = newTable.addIndex(dnIndexName5, 2, vtrSIDs);
		    if (returnCode != DictionaryTable.SuccessReturnCode)
		    {
		        return returnCode;
		    }

			// ID-WKS
			DictionaryName dnIndexName6 = new DictionaryName(metadataTable_.getName()).addPrefix("IX_");
			dnIndexName6 = dnIndexName6.addSuffix("_5");
			vtrSIDs.removeAllElements();
			vtrSIDs.addElement(new Long(SIDfield.getSID()));
			vtrSIDs.addElement(new Long( workspaceRSIDField.getSID()));
			returnCode = newTable.addIndex(dnIndexName6, 2, vtrSIDs);
		    if (returnCode != DictionaryTable.SuccessReturnCode)
		    {
		        return returnCode;
		    }

			// Add the relationship to the workspace table
			DictionaryName dnRelationName = new DictionaryName(metadataTable_.getName()).addPrefixAndSuffix("FK_", "WKS");

			Vector vtrPrimarySIDs = new Vector(1);
			vtrPrimarySIDs.addElement(SchemaDefines202.WKS_WORKSPACE$SID_KEY);
			Vector vtrForeignSIDs = new Vector(1);
			vtrForeignSIDs.addElement(new Long( workspaceRSIDField.getSID()));
			returnCode = addRelation(dnRelationName, vtrPrimarySIDs, vtrForeignSIDs);
			if (returnCode != DictionaryTable.SuccessReturnCode)
			{
				return returnCode;
			}
		}

        // CreatedTime index
        DictionaryName dnIndexName7 = new DictionaryName(metadataTable_.getName()).addPrefix("IX_");
        dnIndexName7 = dnIndexName7.addSuffix("_6");
        vtrSIDs.removeAllElements();
        vtrSIDs.addElement(new Long( createdTimeField.getSID()));
        vtrSIDs.addElement(new Long(SIDfield.getSID()));
        returnCode = newTable.addIndex(dnIndexName7, 2, vtrSIDs);
        if (returnCode != DictionaryTable.SuccessReturnCode)
        {
            return returnCode;
        }
        
        
        // Add security
        if( metadataTable_.getSecurityType() != 0 )
        {
            returnCode = addSecurityToMetadata(metadataTable_, newTable);
        }

        return returnCode;
    }
    
    /**
     * Adds OWNER_TRUSTEE_RSID, SECURITY_POLICY_RSID and DEFAULT_SECURITY_LEVEL, each with the next
     * sequence number. It adds relations FK_<name>_ACL and FK_<name>_TRUSTEE and the index
     * IX_<name>_ACL. The index column order is workspace, policy, default level, owner, SID, and
     * it reads the RSIDs just set on the metadata table.
     */
    private int addSecurityToMetadata(CMSMetadataTable metadataTable_, DictionaryTable implementingTable)
    {		
        // We only support workspace metadata
        Assert.check(!metadataTable_.isWorkspaceFieldRSIDNull(), "Metadata security applies to workspace metadata only");        
		Assert.check(metadataTable_.getSecurityType() == 2, "We only support SecurityType$Secured for Metadata");

        int result = DictionaryTable.SuccessReturnCode;
        
        // member properties for DictionaryField
        int         namespace           = implementingTable.getNamespace();
        boolean     isMultiValued       = false;
        boolean     isNullable          = false;
        int         sequenceNumber      = implementingTable.numberOfFields() + 1;
        int         fieldType           = 2;
        int         fieldLength         = 0;        
        String      description         = "";
        boolean     isInheritable       = false;
        DictionaryField ownerTrusteeRSIDField;
        DictionaryField securityPolicyRSIDField;
        DictionaryField defaultSecurityField;

        // Owner-Trustee RSID column
        ownerTrusteeRSIDField =
            new DictionaryField(new DictionaryName(namespace, "OWNER_TRUSTEE_RSID"),
                                description,
                                fieldType,
                                fieldLength,
                                2,
                                isMultiValued,
                                isNullable,
                                1,
                                sequenceNumber,
                                isInheritable);

        result = implementingTable.addField(ownerTrusteeRSIDField);
        Assert.check(result == DictionaryTable.SuccessReturnCode);

        // Set the table's ownerTrusteeField RSID in the metadata table SID
        metadataTable_.setOwnerTrusteeFieldRSID(ownerTrusteeRSIDField.getSID());
        
        // Security-Policy RSID column
        sequenceNumber = implementingTable.numberOfFields() + 1;
        
        isNullable = true;
        securityPolicyRSIDField =
            new DictionaryField(new DictionaryName(namespace, "SECURITY_POLICY_RSID"),
                                description,
                                fieldType,
                                fieldLength,
                                2,
                                isMultiValued,
                                isNullable,
                                2,
                                sequenceNumber,
                                isInheritable);
                                
        result = implementingTable.addField(securityPolicyRSIDField);
        Assert.check(result == DictionaryTable.SuccessReturnCode);
        
        // Set the table's securityPolicyField RSID in the metadata table SID
        metadataTable_.setSecurityPolicyFieldRSID(securityPolicyRSIDField.getSID());
        
        // FK relationships for Security-Policy RSID
        DictionaryName dnACLRelationName = new DictionaryName(metadataTable_.getName()).addPrefixAndSuffix("FK_", "_ACL");
        Vector vtrACLPrimarySIDs = new Vector(1);
        vtrACLPrimarySIDs.addElement(SchemaDefines202.ACL_SECURITY_POLICY$SID_KEY);
        Vector vtrACLForeignSIDs = new Vector(1);
        vtrACLForeignSIDs.addElement(new Long(securityPolicyRSIDField.getSID()));
        result = addRelation(dnACLRelationName, vtrACLPrimarySIDs, vtrACLForeignSIDs);
        Assert.check(result == DictionaryTable.SuccessReturnCode);
        
        // FK relationship for Owner-Trustee RSID
        DictionaryName dnTrusteeRelationName = new DictionaryName(metadataTable_.getName()).addPrefixAndSuffix("FK_", "_TRUSTEE");
        Vector vtrTrusteePrimarySIDs = new Vector(1);
        vtrTrusteePrimarySIDs.addElement(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
        Vector vtrTrusteeForeignSIDs = new Vector(1);
        vtrTrusteeForeignSIDs.addElement(new Long(ownerTrusteeRSIDField.getSID()));
        result = addRelation(dnTrusteeRelationName, vtrTrusteePrimarySIDs, vtrTrusteeForeignSIDs);
        Assert.check(result == DictionaryTable.SuccessReturnCode);
                
        // Default Security column
        sequenceNumber = implementingTable.numberOfFields() + 1;
        defaultSecurityField =
          new DictionaryField(new DictionaryName(namespace, "DEFAULT_SECURITY_LEVEL"),
                              description,
                              fieldType,
                              fieldLength,
                              2,
                              isMultiValued,
                              isNullable,
							  2,
                              sequenceNumber,
                              isInheritable);

        result = implementingTable.addField(defaultSecurityField);
        Assert.check(result == DictionaryTable.SuccessReturnCode);
        
        // set the table's defaultSecurityField RSID in the metadata table SID
        metadataTable_.setDefaultSecurityLevelFieldRSID(defaultSecurityField.getSID());

        // Add the index 
        DictionaryName indexName = new DictionaryName(metadataTable_.getName()).addPrefixAndSuffix("IX_", "_ACL");
        Vector vtrSIDs = new Vector();
        vtrSIDs.addElement(metadataTable_.getWorkspaceFieldRSIDProperty().getLongObject());
        vtrSIDs.addElement(metadataTable_.getSecurityPolicyFieldRSIDProperty().getLongObject());
        vtrSIDs.addElement(metadataTable_.getDefaultSecurityLevelFieldRSIDProperty().getLongObject());
        vtrSIDs.addElement(metadataTable_.getOwnerTrusteeFieldRSIDProperty().getLongObject());
        
        // Add the metadata SID field to the index
        vtrSIDs.addElement(metadataTable_.getUniqueFieldRSIDProperty().getLongObject());

        result = implementingTable.addIndex(indexName,
                                            2,
                                            vtrSIDs);
        
        Assert.check(result == DictionaryTable.SuccessReturnCode);

        return DictionaryTable.SuccessReturnCode;
    }
    
    public int numberofMetadataTables()
    {
        return m_metadataTableList.size();
    }
    
    public Enumeration getMetadataTableElements()
    {
        return m_metadataTableList.elements();
    }

    public CMSMetadataTable findMetadataTableBySID(Long dsSID_)
    {
        Enumeration enumTableElements = getMetadataTableElements();
        CMSMetadataTable table;

        while(enumTableElements.hasMoreElements())
        {
            table = (CMSMetadataTable)enumTableElements.nextElement();
            if(dsSID_.longValue() == table.getSID()) return table;
        }

        return null;
    }

    public CMSMetadataTable findMetadataTableByName(DictionaryName dnName_)
    {
        Enumeration enumTableElements = getMetadataTableElements();
        CMSMetadataTable table;

        while(enumTableElements.hasMoreElements())
        {
            table = (CMSMetadataTable)enumTableElements.nextElement();
            if(dnName_.equals(table.getName())) return table;
        }

        return null;
    }

    public CMSMetadataTable findMetadataTableByImplementingTable(DictionaryTable table_)
    {
        Enumeration enumTableElements = getMetadataTableElements();
        CMSMetadataTable table;

        while(enumTableElements.hasMoreElements())
        {
            table = (CMSMetadataTable)enumTableElements.nextElement();
            if(table.getTableRSID() == table_.getSID()) return table;
        }

        return null;
    }

    public CMSMetadataTable findMetadataTableByImplementingTableSID(Long dsSID_)
    {
        Enumeration enumTableElements = getMetadataTableElements();
        CMSMetadataTable table;

        while(enumTableElements.hasMoreElements())
        {
            table = (CMSMetadataTable)enumTableElements.nextElement();
            if(table.getTableRSID() == dsSID_.longValue()) return table;
        }

        return null;
    }
    
    /**
     * Returns null when the table is not the implementing table of any metadata table. Otherwise
     * it returns that table's SID column.
     */
    public DictionaryField mdaTableToPrimaryField(DictionaryTable parentTable_)
    {
        Assert.isNotNull(parentTable_, "parentTable_ is null");

        DictionaryField field = null;

        CMSMetadataTable mdaTable = findMetadataTableByImplementingTable(parentTable_);
        if (null != mdaTable)
        {
            // The primary key for this table is its unique field
            field = parentTable_.findFieldBySID(mdaTable.getUniqueFieldRSIDProperty().getLongObject());
        }

        return field;
    }
    
    private long uniqueMetadataTableSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);
        
        // Make sure there is no record with the same SID
        Assert.check(null == findMetadataTableBySID(new Long(nSID)));

        // Return the unique SID
        return nSID;
    }

    //-------------------------------------------------------------------------
    // CMSDocumentType methods
    //-------------------------------------------------------------------------
    public int addDocumentType(StringProperty docType_,
                               StringProperty docSubtype_,
                               int             nTypeNamespace_,
                               int             nSubtypeNamespace_,
                               DictionaryTable typeTable_,
                               DictionaryTable subtypeTable_,
                               StringProperty description_)
    {
        // Verify the type, subtype, and table info length
        if (null == docType_ || true == docType_.isNull())
        {
           return CMSDictionary.NullTypeReturnCode;
        }

        // determine the type and subtype field length
        DictionaryField typeField = findFieldBySID(SchemaDefines202.CMS_DOCUMENT_TYPE$TYPE_KEY);
        Assert.checkObject(typeField);

        // For example, a type column of length 32 rejects a 33-character type name.
        if (docType_.getData().length() > typeField.getFieldLength() )
        {
           return CMSDictionary.InvalidTypeNameReturnCode;
        }

        if (false == docSubtype_.isNull())
        {
           DictionaryField subTypeField = findFieldBySID(SchemaDefines202.CMS_DOCUMENT_TYPE$SUBTYPE_KEY);
           Assert.checkObject(subTypeField);

           if (docSubtype_.getData().length() > subTypeField.getFieldLength() )
           {
              return CMSDictionary.InvalidSubtypeNameReturnCode;
           }
        }

        if (false == description_.isNull())
        {
           DictionaryField descriptionField = findFieldBySID(SchemaDefines202.CMS_DOCUMENT_TYPE$DESCRIPTION_KEY);
           Assert.checkObject(descriptionField);

           if (description_.getData().length() > descriptionField.getFieldLength() )
           {
              return CMSDictionary.InvalidTypeDescriptionReturnCode;
           }
        }

        // Is there an existing record?
        if (null != findDocumentTypeBySubtype(docType_, docSubtype_, nTypeNamespace_, nSubtypeNamespace_))
        {
            return CMSDictionary.DuplicateDocumentTypeReturnCode;
        }

        // Verify the type and subtype
        if (null == typeTable_)
        {
            return CMSDictionary.InvalidTypeTableReturnCode;
        }
        else
        {
          Assert.checkObject(typeTable_);
        }

        // A subtype table with no subtype text is accepted. Subtype text with no subtype table is
        // not.
        if (null==subtypeTable_)
        {
          // make sure we do not have a stray subtable SID defined
          if (false == docSubtype_.isNull())
          {
            return CMSDictionary.InvalidSubtypeTableReturnCode;
          }
        }
        else
        {
          Assert.checkObject(subtypeTable_);
        }

        // Validate the Type table
        int rc = checkTypeTable(typeTable_);
        if (DictionaryTable.SuccessReturnCode != rc) return rc;
        if (null != subtypeTable_)
        {
            // Validate the Subtype table
            rc = checkTypeTable(subtypeTable_);
            if (DictionaryTable.SuccessReturnCode != rc)
            {
                return CMSDictionary.InvalidSubtypeTableReturnCode;
            }
        }
        
        // Add the docnum foreign key field to type
        rc = addDOCNUMForeignKey(typeTable_);
        // A DuplicateRelationReturnCode result is accepted here alongside success, as
        // addMetadataTypeFromDB accepts it from addRelation.
        if (DictionaryTable.SuccessReturnCode != rc && DuplicateRelationReturnCode != rc)
        {
            return CMSDictionary.AddDocumentTypeFailedReturnCode;
        }
        
        // Add the docnum foreign key field to subtype
        if (null != subtypeTable_)
        {
            rc = addDOCNUMForeignKey(subtypeTable_);
            if (DictionaryTable.SuccessReturnCode != rc && DuplicateRelationReturnCode != rc)
            {
                return CMSDictionary.AddDocumentTypeFailedReturnCode;
            }
        }
        
        // Create the type
        CMSDocumentType docType = new CMSDocumentType();

        // The SID namespace follows the most specific table: the subtype namespace when a subtype
        // table exists, otherwise the type namespace.
        int nNameSpace = -1;

        // we need to decide which namespace to use.
        if ( null == subtypeTable_ )
        {
          // no subtype, use the type namespace
          Assert.check( null != typeTable_);
          nNameSpace = nTypeNamespace_;
        }
        else
        {
          // a subtype exists, use the subtype namespace
          nNameSpace = nSubtypeNamespace_;
        }

        
        docType.setSID(uniqueDocumentTypeSID(nNameSpace));
        docType.getTypeProperty().copy(docType_);
        docType.getSubTypeProperty().copy(docSubtype_);

        docType.setTypeNamespace(nTypeNamespace_);
        docType.setSubtypeNamespace(nSubtypeNamespace_);

        docType.setTypeTableRSID(typeTable_.getSID());

        docType.getDescriptionProperty().copy(description_);

        // do we have a subtable RSID value?
        if (null == subtypeTable_)
        {
          docType.setSubtypeTableRSIDNull();
        }
        else
        {
          docType.setSubtypeTableRSID(subtypeTable_.getSID());
        }
        
        // Add the record
        m_documentTypeList.insert(docType);

        // Guarantee that the MV table exists
        DictionaryTable mvTable = addMultiValuedTableIfNeeded(typeTable_);
        Assert.checkObject(mvTable);
        if (subtypeTable_!=null)
        {
           mvTable = addMultiValuedTableIfNeeded(subtypeTable_);
           Assert.checkObject(mvTable);
        }

        // Return success
        return DictionaryTable.SuccessReturnCode;
    }

    public int addDocumentType(StringProperty docType_,
                               StringProperty docSubtype_,
                               int             nTypeNamespace_,
                               int             nSubtypeNamespace_,
                               Long typeTableSID_,
                               Long subtypeTableSID_,
                               StringProperty description_)
    {
        // Verify the type and subtype
        DictionaryTable typeTable = findTableBySID(typeTableSID_);
        DictionaryTable subtypeTable = findTableBySID(subtypeTableSID_);

        return addDocumentType(docType_,
                               docSubtype_,
                               nTypeNamespace_,
                               nSubtypeNamespace_,
                               typeTable,
                               subtypeTable,
                               description_);
    }

    public int numberOfDocumentTypes()
    {
        return m_documentTypeList.size();
    }
    
    public Enumeration getDocumentTypeElements()
    {
        return m_documentTypeList.elements();
    }

    public CMSDocumentType findDocumentTypeBySID(Long SID_)
    {
        Enumeration enumDocumentTypeElements = getDocumentTypeElements();
        CMSDocumentType docType;

        while(enumDocumentTypeElements.hasMoreElements())
        {
            docType = (CMSDocumentType)enumDocumentTypeElements.nextElement();
            if(docType.getSID() == SID_.longValue()) return docType;
        }

        return null;
    }

    /**
     * All four values must match. A type registered with a different namespace is a different
     * entry.
     */
    public CMSDocumentType findDocumentTypeBySubtype(StringProperty docType_, StringProperty docSubtype_, int nTypeNamespace, int nSubtypeNamespace)
    {
        Enumeration enumDocumentTypeElements = getDocumentTypeElements();
        CMSDocumentType docType;

        while (enumDocumentTypeElements.hasMoreElements())
        {
            docType = (CMSDocumentType)enumDocumentTypeElements.nextElement();
            if (docType.getType().equals(docType_.getData()) &&
                docType.getSubType().equals(docSubtype_.getData()) &&
                docType.getTypeNamespace() == nTypeNamespace &&
                docType.getSubtypeNamespace() == nSubtypeNamespace)
            {
                return docType;
            }
        }
        
        return null;
    }

    /**
     * The leaf name is the subtype for subtyped entries and the type otherwise. It is compared
     * with the namespace belonging to that part, and the first match wins.
     */
    public CMSDocumentType findDocumentTypeByLeafName(DictionaryName dnLeafName_)
    {
        Enumeration enumDocumentTypeElements = getDocumentTypeElements();
        CMSDocumentType result = null;
        String targetName;

        targetName = dnLeafName_.getName();
        while (enumDocumentTypeElements.hasMoreElements() && (result==null))
        {
            CMSDocumentType docType = null;
            
            docType = (CMSDocumentType)enumDocumentTypeElements.nextElement();
            Assert.checkObject(docType);
            if (docType.isSubTypeNull())
            {
                if (docType.getType().equals(targetName) &&
                    docType.getTypeNamespace() == dnLeafName_.getNamespace())
                {
                    result = docType;
                }
            }
            else
            {
                if (docType.getSubType().equals(targetName) &&
                    docType.getSubtypeNamespace() == dnLeafName_.getNamespace())
                {
                    result = docType;
                }
            }
        }
        return result;
    }

    /**
     * @return true if the field is visible to the docType_ or to one of its descendants
     */
    public boolean seesDOCField(CMSDocumentType docType_, DictionaryName dnFieldName_)
    {
        boolean  bFound = false;
        DictionaryField field = null;
        CMSMetadataValidation mdaType = null;
        DictionaryTable table = null;

        Assert.pre( !docType_.isTypeNull(), "docType_.m_type is null");

        table = findTableBySID(docType_.getTypeTableRSIDProperty().getLongObject());
        
        Assert.checkObject(table);
        
        field = table.findFieldByName(dnFieldName_);

        mdaType = findMetadataTypeByName(table, dnFieldName_);

        // does this field belong directly to the document type table
        if( field != null )
        {
            Assert.checkObject(field);
        }

        // is this field an MDA of a field part of this table?
        // this field could be one field we should see.
        else if( mdaType != null &&
                 table.getSID() == mdaType.getValidatedTableRSID() )
        {
            bFound = true;
        }

        else
        {
            // if this document type has no subtype, then make it see
            // all fields part of the subtypes

            if( docType_.isSubTypeNull() == true )
            {
                // this document type is defined on type level
                // go thru the list of document types and look if any subtype
                // has the requested field

                Enumeration enumDocumentTypeElements = getDocumentTypeElements();

                // Stops at the first subtype table holding the field or a matching validation.
                while( enumDocumentTypeElements.hasMoreElements() &&                 // list not fully scanned
                       field == null && !bFound)                      // referred field not yet found
                {
                    CMSDocumentType docType2 = (CMSDocumentType)enumDocumentTypeElements.nextElement();

                    Assert.checkObject(docType2);

                    if( Objects.equals(docType2.getType(), docType_.getType()) &&
                        docType2.getTypeNamespace() == docType_.getTypeNamespace() &&
                        docType2.isSubtypeTableRSIDNull() == false )
                    {
                        // this document type has the same name as the requested one
                        // and it is a subtype
                        // lets see if it has the field name

                        table = findTableBySID(docType2.getSubtypeTableRSIDProperty().getLongObject());

                        Assert.checkObject(table);

                        field = table.findFieldByName(dnFieldName_);

                        // is this field an MDA of a field part of this table?
                        // this field could be one field we should see.
                        if( mdaType != null &&
                            table.getSID() == mdaType.getValidatedTableRSID() )
                        {
                            bFound = true;
                        }
                    }
                }

            }
            else
            {
                // this document type is defined on subtype level
                // check the fields part of this subtable.

                table = findTableBySID(docType_.getSubtypeTableRSIDProperty().getLongObject());

                Assert.checkObject(table);

                field = table.findFieldByName(dnFieldName_);

                // does this field belong directly to this table
                if( field != null )
                {
                    Assert.checkObject(field);
                }

                // is this field an MDA of a field part of this table?
                // this field could be one field we should see.
                else if( mdaType != null &&
                         table.getSID() == mdaType.getValidatedTableRSID() )
                 {
                    // we found a field with such an MDA in our document type
                    bFound = true;
                }
            }
        }

        if (field != null)
        {
          // found a field, that matches the name, no need to check for MDA
          bFound = true;
        }

        return bFound;
    }

    /**
     * Inserts as given, with no validation, SID allocation or _M table.
     */
    public void addDocumentType(CMSDocumentType docType_)
    {
      m_documentTypeList.insert(docType_);
    }

    /**
     * A type table must have a one-column primary key on a column named SID in its own namespace,
     * which is not nullable and is of field type 2. Any other shape returns 27.
     */
    private int checkTypeTable( DictionaryTable typeTable_ )
    {
        DictionaryField typeDocnumField;
        
        // Validate if we have a primary key index
        DictionaryIndex typeTablePK = typeTable_.findPrimaryKeyIndex();
        if (null == typeTablePK)
        {
            return CMSDictionary.InvalidTypeTableReturnCode;
        }

        // Column number mismatched & Unmatched column
        //    or Column type is different
        Vector typeTablePKFields = typeTablePK.getFieldSIDs();
        if (typeTablePKFields.size() != 1)
        {
            return CMSDictionary.InvalidTypeTableReturnCode;
        }

        // number of fields of primary keys is okay
        // checking out the primary key name

        typeDocnumField = findFieldBySID((Long)typeTablePKFields.firstElement());
        if (null == typeDocnumField)
        {
            return CMSDictionary.InvalidTypeTableReturnCode;
        }

        if (!typeDocnumField.getName().equals(new DictionaryName(typeTable_.getNamespace(), "SID")))
        {
            return CMSDictionary.InvalidTypeTableReturnCode;
        }

        // field is a primary key, then check if nullable
        if( true == typeDocnumField.getIsNullable() )
        {
           // the type table primary key was found, but is NULLABLE
           // this should not happen
           return CMSDictionary.InvalidTypeTableReturnCode;
        }

        // the SID field must be of long type
		if (typeDocnumField.getFieldType()!=2)
	    {
	        CmsLog.info.println("CMSDictinary: The offending field is of type "  + typeDocnumField.getFieldType());
	        return CMSDictionary.InvalidTypeTableReturnCode;
	    }
        
        return DictionaryTable.SuccessReturnCode;
    }

    /**
     * Links the type table's single primary key column to the document SID under the name
     * "<table>_DOCNUM_FK". It does not check the primary key for null. It relies on checkTypeTable
     * having already confirmed a one-column primary key, so it must only run after that check.
     */
    private int addDOCNUMForeignKey(DictionaryTable typeTable_)
    {
        Assert.isNotNull(typeTable_, "typeTable_ is null");

        // special case : the doc-table does not need a foreign-key, it is its own
        if (typeTable_.getSID() == SchemaDefines202.DOC_DOCUMENT_KEY.longValue())
        {
            // The document table is the target of this relation, so it gets none pointing to
            // itself.
            return DictionaryTable.SuccessReturnCode;
        }

        DictionaryName dnRelationName = typeTable_.getName().addSuffix("_DOCNUM_FK");

            // Construct the dictionary relation
            // parent field
            Vector primaryFieldSID = new Vector(1);
            primaryFieldSID.addElement(SchemaDefines202.DOC_DOCUMENT$SID_KEY);

            // Create the type parent field
            DictionaryIndex typeTablePK = typeTable_.findPrimaryKeyIndex();
            Vector typeTablePKFields = typeTablePK.getFieldSIDs();
            Vector foreignFieldSID = new Vector(1);
            foreignFieldSID.addElement(typeTablePKFields.firstElement());

            // An existing relation between the same key columns is reused whatever its name, so
            // the name is only asserted, never changed.
            DictionaryRelation relation = findRelationByKeySIDs(primaryFieldSID, foreignFieldSID);
            if( null != relation )
            {
                // the relation exists
                // check if the parameters are the same
                Assert.check(relation.getName().equals(dnRelationName));
                return DictionaryTable.SuccessReturnCode;
            }
            else
            {
                // Add the relation to the database
                return addRelation(dnRelationName, primaryFieldSID, foreignFieldSID);
        }
    }
    
    
    private long uniqueDocumentTypeSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);

        // Make sure there is no record with the same SID
        Assert.check(null == findDocumentTypeBySID(new Long(nSID)));

        // Return the unique SID
        return nSID;
    }

    public void getFieldList(DictionaryTable table_, ListProperty lstColumns_)
    {
        this.getFieldList(table_, lstColumns_, false);
    }
    
    /**
     * Appends to lstColumns_ without clearing it. Fields flagged multi-valued are left out unless
     * bIncludeMVFields is set.
     */
    public void getFieldList(DictionaryTable table_, ListProperty lstColumns_, boolean bIncludeMVFields)
    {
        Assert.isNotNull(lstColumns_, "lstColumns is null");

        Enumeration fieldElements = table_.getFieldElements();
        while (fieldElements.hasMoreElements())
        {
            DictionaryField field = (DictionaryField)fieldElements.nextElement();
            if (field.getIsMultiValued() && !bIncludeMVFields)
            {
                continue;
            }

            lstColumns_.insert(field);
        }
    }

    public void getFieldSIDsLong(DictionaryTable table_, Vector listColumnIDs_, boolean bIncludeMVFields_)
    {
        Assert.isNotNull(listColumnIDs_, "listColumnIDs_ is null");
        // Unlike getFieldList, this clears the output first.
        listColumnIDs_.removeAllElements();
        Enumeration fieldElements = table_.getFieldElements();
        while (fieldElements.hasMoreElements())
        {
            DictionaryField field = (DictionaryField)fieldElements.nextElement();
            if (field.getIsMultiValued() && !bIncludeMVFields_)
            {
                continue;
            }

            listColumnIDs_.addElement(new Long(field.getSID()));
        }
    }

    public void logTableProperty(String strName_, TableProperty pTable_, int nIndent_)
    {
        Assert.checkObject(pTable_);

        StringBuffer strIndent = new StringBuffer();
        for (int i = 0; i < nIndent_; i++) strIndent.append('\t');
        CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append("Table ").append(strName_).toString());

        Iterator it = pTable_.iterator();
        while (it.hasNext())
        {
          TablePropertyRow row = (TablePropertyRow)it.next();
          TablePropertyCell[] cells = row.getCells();
          for( int i = 0; i < cells.length; i++ )
          {
              TablePropertyCell cell = cells[i];
              logProperty( cell.getKey().toString(), cell.getValue(), nIndent_ + 1);
          }  
        }
    }

    public void logTreeTableProperty(String strName_, TreeTableProperty pTable_, int nIndent_)
    {
        Assert.checkObject(pTable_);

        StringBuffer strIndent = new StringBuffer();
        for (int i = 0; i < nIndent_; i++) strIndent.append('\t');
        CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append("TreeTable ").append(strName_).toString());

        logTreeTableNodes(pTable_.getChildNodes(), nIndent_);
    }

    private void logTreeTableNodes(TreeTablePropertyNode[] nodes, int nIndent_)
    {
       for( int i = 0; i < nodes.length; i++ )
       {
            logTreeTableNode(nodes[i], nIndent_);
       }
    }

    private void logTreeTableNode(TreeTablePropertyNode node, int nIndent_)
    {
      TablePropertyCell[] cells = node.getRow().getCells();
      for( int i = 0; i < cells.length; i++ )
      {
          TablePropertyCell cell = cells[i];
          logProperty( cell.getKey().toString(), cell.getValue(), nIndent_ + 1);
      }

      logTreeTableNodes(node.getChildNodes(), nIndent_ + 1);
    }

    public void logMapProperty(String strName_, MapProperty pMap_, int nIndent_)
    {
        Assert.checkObject(pMap_);

        StringBuffer strIndent = new StringBuffer();
        for (int i = 0; i < nIndent_; i++) strIndent.append('\t');
        CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append("Map ").append(strName_).toString());

        Enumeration it = pMap_.keys();
        while (it.hasMoreElements())
        {
            Long key = (Long)it.nextElement();
            Property pProp = pMap_.find(key);
            Assert.checkObject(pProp);

            String strFieldName = null;
            DictionaryField pField;
            
            // Keys that are field SIDs print as "table.field" full names. Other keys print as the
            // raw number.
            if (null == (pField = findFieldBySID(key)))
            {
                strFieldName = key.toString();
            }
            else
            {
                Assert.checkObject(pField);
                DictionaryTable table = pField.getTable();
                strFieldName = new StringBuffer().append((table.getName()).getFullName()).append(".").append((pField.getName()).getFullName()).toString();
            }
            logProperty(strFieldName, pProp, nIndent_ + 1);
        }
    }

    public void logListProperty(String strName_, ListProperty pList_, int nIndent_)
    {
        StringBuffer strIndent = new StringBuffer();
        for (int i = 0; i < nIndent_; i++) strIndent.append('\t');
        CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append("List ").append(strName_).toString());

        Enumeration it = pList_.elements();
        while (it.hasMoreElements())
        {
            Property pProp = (Property)it.nextElement();
            Assert.checkObject(pProp);
            logProperty(strName_, pProp, nIndent_ + 1);
        }
    }

    /**
     * Dispatches on the property type code. Unknown codes fall back to an instanceof check, so map
     * subclasses with their own code still print as maps.
     */
    public void logProperty(String strName_, Property pProp_, int nIndent_)
    {
        StringBuffer strIndent = new StringBuffer();
        for (int i = 0; i < nIndent_; i++) strIndent.append('\t');

        if (pProp_.isNull())
        {
            CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": NULL property").toString());
        }
        else
        {
            switch (pProp_.getPropertyType())
            {
              case NullPropertyType://Missing-value property
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": NULL").toString());
                break;

              case StringPropertyType:
              {
                StringProperty pProp = (StringProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              case CiStringPropertyType:
              {
                CiStringProperty pProp = (CiStringProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              case ListPropertyType:
                logListProperty(strName_, (ListProperty)pProp_, nIndent_);
                break;

              case TablePropertyType:
                logTableProperty(strName_, (TableProperty)pProp_, nIndent_);
                break;

              case TreeTablePropertyType:
                logTreeTableProperty(strName_, (TreeTableProperty)pProp_, nIndent_);
                break;

              case MapPropertyType:
                logMapProperty(strName_, (MapProperty)pProp_, nIndent_);
                break;

              case IntPropertyType:
              {
                IntProperty pProp = (IntProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              case TimePropertyType:
              {
                TimeProperty pProp = (TimeProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.toSqlString()).toString());
              }
              break;

              case BooleanPropertyType:
              {
                BooleanProperty pProp = (BooleanProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              case FloatPropertyType:
              {
                FloatProperty pProp = (FloatProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              case ShortPropertyType:
              {
                ShortProperty pProp = (ShortProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              case LongPropertyType:
              {
                LongProperty pProp = (LongProperty)pProp_;
                CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append(strName_).append(": ").append(pProp.getData()).toString());
              }
              break;

              default:
              {
                 if (pProp_ instanceof MapProperty)
                 {
                     logMapProperty(strName_, (MapProperty)pProp_, nIndent_);
                 }
                 else
                 {
                   CmsLog.info.println(new StringBuffer().append(strIndent.toString()).append( "Don't know how to write property for field: ").append(strName_).toString());
                 }
              }
              break;
            };
        }
    }

    /**

    addInheritableField()
        When adding a field to the table (Trustee), also create a subordinate is-inherited field
        (IS_<field>_INHERITED).

    */
    public int addInheritableField(DictionaryTable table_, DictionaryField field_, long nFieldSID_)
    {
        Assert.check(table_.getSID() == SchemaDefines202.DIT_TRUSTEE_KEY.longValue(),
					 "Inheritable fields are supported in the trustee table only");

        Assert.isNotNull(table_, "table_ is null");
        Assert.isNotNull(field_, "field_ is null");
        
        int rc = DictionaryTable.SuccessReturnCode;

        field_.setIsInheritable(true);

        if (!field_.getIsMultiValued())
        {
            // Save the field to the database
            if (nFieldSID_ != 0)
            {
                rc = table_.addFieldFromDB(nFieldSID_, field_);
            }
            else
            {
                // add a non-multi-valued field
                rc = table_.addField(field_);	
            }
            
        }
        
        if (rc != DictionaryTable.SuccessReturnCode)
        {
            return rc;
        }
    
        DictionaryName dnField = field_.getName();
        DictionaryName dnIsInherited = this.makeIsInheritedNameFor(dnField);

        DictionaryField isInheritedField;
        isInheritedField = table_.findFieldByName(dnIsInherited);
        if (isInheritedField == null)
        {
            int  fieldLength         = 0;
            int  stringStorageType   = 2;
            boolean     isMultiValued       = false;
            boolean     isNullable          = field_.getIsNullable();
            int         sequenceNumber      = table_.numberOfFields() + 1;
            boolean     isInheritable       = false;
            isInheritedField =
                new DictionaryField(dnIsInherited,
                                    field_.getDescription(),
                                    4,
                                    fieldLength,
                                    stringStorageType,
                                    isMultiValued,
                                    isNullable,
                                    2,
                                    sequenceNumber,
                                    isInheritable);
            rc = table_.addField(isInheritedField);
        }
        return rc;
    }


    private DictionaryName makeIsInheritedNameFor(DictionaryName name)
    {
        DictionaryName result = name.addPrefixAndSuffix("IS_", "_INHERITED");
        return result;
    }


    public void setIsInheritedPropertyOf(Long fieldSID, MapProperty record, boolean isInherited)
    {
        DictionaryField isInheritedField = this.getIsInheritedField(fieldSID);
        Assert.isNotNull(isInheritedField, "Invalid fieldSID");
        BooleanProperty isInheritedProp = new BooleanProperty(isInherited);
        // The record is keyed by the companion field's SID, not by fieldSID.
        record.put(isInheritedField.getSID(), isInheritedProp);
    }

    public BooleanProperty getIsInheritedPropertyOf(Long fieldSID, MapProperty record)
    {
        DictionaryField isInheritedField = this.getIsInheritedField(fieldSID);
        Assert.isNotNull(isInheritedField, "Invalid fieldSID");
        BooleanProperty result = (BooleanProperty)record.find(isInheritedField.getSID());
        return result;
    }
    /**
     * Only found companions are cached. A miss is looked up again on each call, so a companion
     * added later is still found.
     */
    private Map m_mapFieldSIDToInheritedField = new HashMap();
    public DictionaryField getIsInheritedField(Long fieldSID)
    {
        DictionaryField result = (DictionaryField)m_mapFieldSIDToInheritedField.get(fieldSID);
        if (result == null)
        {
            DictionaryField field = this.findFieldBySID(fieldSID);
            Assert.isNotNull(field, "Invalid fieldSID");
            DictionaryTable table = field.getTable();
            DictionaryName name = this.makeIsInheritedNameFor(field.getName());
            result = table.findFieldByName(name);
            if (result != null)
            {
                m_mapFieldSIDToInheritedField.put(fieldSID, result);
            }
        }
        return result;
    }

    /**

    setAllIsInheritedPropertyOf() sets the IS_<field>_INHERITED property to isInherited for all
                inheritable fields in the same table.

    */
    public void setAllIsInheritedPropertyOf(Long tableSID, MapProperty record, boolean isInherited)
    {
        DictionaryTable table = this.findTableBySID(tableSID);
        Assert.isNotNull(tableSID, "Invalid fieldSID");
        BooleanProperty isInheritedProp = new BooleanProperty(isInherited);
        Enumeration    fieldElements;

        fieldElements = table.getFieldElements();
        while (fieldElements.hasMoreElements())
        {
            DictionaryField field = (DictionaryField)fieldElements.nextElement();
            if (field.getIsInheritable())
            {
                DictionaryField isInheritedField = this.getIsInheritedField(new Long(field.getSID()));
                if (isInheritedField == null)
                {
                    CmsLog.err.println(new StringBuffer().append("isInheritedField == null, field: ").append(field.getName().getFullName()).toString());
                    continue;
                }
                record.put(isInheritedField.getSID(), isInheritedProp);
            }
        }
    }
    
    /**

    getAllInheritableFieldsFrom(), scans the tableSID Table, and returns all fields marked with isInheritable=1.

    **/
    public Set getAllInheritableFieldsFrom(Long tableSID)
    {
        DictionaryTable table = this.findTableBySID(tableSID);
        Assert.isNotNull(table, "Invalid tableSID");
        Set result = new HashSet();
        Enumeration    fieldElements;

        fieldElements = table.getFieldElements();
        while (fieldElements.hasMoreElements())
        {
            DictionaryField field = (DictionaryField)fieldElements.nextElement();
            if (field.getIsInheritable())
            {
                result.add(field);
            }
        }
        return result;
    }

    /**

    addIsLockedFieldTo() adds the IS_LOCKED field to the specified table.
            No index is created.
            
    */
    public void addIsLockedFieldTo(CMSContentType contentType)
    {
        DictionaryTable  table = this.findTableBySID(contentType.getTableRSIDProperty().getLongObject());
        DictionaryField field;

        field = this.createContentTableDictionaryField(table,
                                                       "IS_LOCKED",
                                                       4,
                                                       2,
                                                       0,
                                                       false,
                                                       1,
                                                       true);    // isNullable
        Assert.checkObject(field);
        contentType.setIsLockedFieldRSID(field.getSID());
    }
    
    /**

    addContentIDFieldTo() adds the CONTENT_ID field, with an index,
						to the table opened in the Dictionary.

    */
	public void addContentIDFieldTo(CMSContentType contentType)
	{
		DictionaryTable table = this.findTableBySID(contentType.getTableRSIDProperty().getLongObject());
		DictionaryField field;

		// Add the CONTENT_ID field
		field = this.createContentTableDictionaryField(table,
														"CONTENT_ID",
														7,
														3,
														128, 	// Field length
														true,	// Add index
														1,
														true);	// Is nullable
														
		Assert.checkObject(field);
		
		contentType.setContentIDFieldRSID(field.getSID());
	}

    /**
    addMetadataIDFieldTo() adds the METADATA_ID field to the table
                            opened in the Dictionary.
    */
    public void addMetadataIDFieldTo( CMSMetadataTable metadataTable )
    {
        DictionaryTable     table = findTableBySID( metadataTable.getTableRSIDProperty().getLongObject() );

        // Create the dictionary field - metadata_ID

        DictionaryName name;
        String      description;
        int         fieldType;
        int         fieldLength;

        int         stringStorageType;
        boolean     isMultiValued;
        boolean     isNullable;

        int         accessType;
        int         sequenceNumber;
        boolean     isInheritable;
        DictionaryField field;

        name = new DictionaryName(table.getNamespace(), "METADATA_ID");
        description = "";

        fieldType = 7;
        fieldLength = 128;
        stringStorageType = 3;

        isMultiValued = false;
        isNullable = true;
        accessType = 1;
        sequenceNumber = 0;
        isInheritable = false;

        field = new DictionaryField(name,
                                    description,
                                    fieldType,
                                    fieldLength,
                                    stringStorageType,
                                    isMultiValued,
                                    isNullable,
                                    accessType,
                                    sequenceNumber,
									isInheritable);

        // Add the field to the table
        int returnCode = table.addField(field);
        Assert.check(returnCode == DictionaryTable.SuccessReturnCode);

        // Add index to the field
        Vector vtrSIDs = new Vector();
        int rc;

        vtrSIDs.addElement(new Long(field.getSID()));
        rc = table.addIndex( field.getName().addPrefixAndSuffix("IK_", table.getSID())
                             , 3, vtrSIDs );
        Assert.check( DictionaryTable.SuccessReturnCode == rc
                      , "SuccessReturnCode not returned" );

        // Update the metadata table's metadataID Field
        metadataTable.setMetadataIDFieldRSID(field.getSID());
    }


	/**

	addDefaultSecurityFieldTo() creates the DEFAULT_SECURITY_LEVEL field
			and the containing index.  This must only be called if the
			content type is secured.

	*/
	public void addDefaultSecurityFieldTo(CMSContentType contentType)
	{
		DictionaryTable table = this.findTableBySID(contentType.getTableRSIDProperty().getLongObject());
		DictionaryField field;

		field = this.createContentTableDictionaryField(table,
														"DEFAULT_SECURITY_LEVEL",
														2,
														2,
														0,
														false,
														2,
														true);	// Is Nullable

		Assert.checkObject(field);

		contentType.setDefaultSecurityLevelFieldRSID(field.getSID());

		// Add index, WORKSPACE+SECURITY+DEFAULT_SECURITY+OWNER+SID
		DictionaryName dnSecurityIndex = table.getName().addPrefixAndSuffix("IK_SECURITY_", "_ACL");

		Vector vtrSIDs = new Vector();
		vtrSIDs.addElement(contentType.getWorkspaceFieldRSIDProperty().getLongObject());
		vtrSIDs.addElement(contentType.getSecurityPolicyFieldRSIDProperty().getLongObject());
		vtrSIDs.addElement(contentType.getDefaultSecurityLevelFieldRSIDProperty().getLongObject());
		vtrSIDs.addElement(contentType.getOwnerTrusteeFieldRSIDProperty().getLongObject());

        vtrSIDs.addElement(contentType.getUniqueFieldRSIDProperty().getLongObject());

		int returnCode = table.addIndex(dnSecurityIndex, 2, vtrSIDs);
		Assert.check(	returnCode == DictionaryTable.SuccessReturnCode,
						"returnCode != SuccessReturnCode. Got: " + returnCode);
	}
    //-------------------------------------------------------------------------
    // DictionaryField methods
    //-------------------------------------------------------------------------

    /**
     * This method indicates if a field is a metadata field or not.
     *
     * @param fieldSID The object identifier of a field.  This value
     *        can be resolved using a call to findFieldBySID and then calling
     *        getSID() on the DictionaryField object
     * @return boolean True indicates the field is a metadata field.
     * @throws FieldException if the field is not found
     */
    public boolean isMetadataValidated(Long fieldSID)
        throws FieldException
    {
        // Caching is used here. Before following complex tests,
        // look up the cache of known answers for this field SID.
        // If it's not found, compute and store it.
        Boolean isValidated = (Boolean) m_isMetadataValidatedCache.get(fieldSID);
        if (isValidated == null)
    	{
            boolean bReturn = false;
            DictionaryField field = findFieldBySID(fieldSID);
            if (field == null)
            {
                throw new FieldException("Field not found. SID = " + fieldSID);
            }

            // Check if this metadata is "orphan" by trying to find a
            // relationship based on the field's table.
            DictionaryTable table = field.getTable();


            CMSMetadataRelationship mdaRel = findMetadataRelationshipByImplementingTable(table);
            if (mdaRel != null)
            {
                // The relationship table includes fieldSID as one of its columns
                if (((mdaRel.getMetadataRelationshipTableModifiedTimeFieldRSID() != fieldSID.longValue())
                && (mdaRel.getMetadataRelationshipTableSIDFieldRSID() != fieldSID.longValue()))
			    && (mdaRel.getWorkspaceRSID() != fieldSID.longValue()))
                {
                    // Is this a metadata or a category relationship?
                    // If it is metadata then we return true, else we are a category type
                    if (mdaRel.isWorkspaceRSIDNull())
                    {
                        // Found one
                        bReturn = true;
                    }
                }
            }
            else
            {
                // This field is not part of a relationship; look for
                // a metadata table validating it.
                CMSMetadataTable mt = findMetadataTableByValidatedFieldSID(fieldSID);
                if (mt != null)
                {
                    if (mt.isWorkspaceFieldRSIDNull())
                        bReturn = true;
                }
            }

            // update cache
            isValidated = new Boolean (bReturn);
            m_isMetadataValidatedCache.put(fieldSID, isValidated);
            return bReturn;
        }

        return isValidated.booleanValue();
    }

    /**
     * This method indicates if a field is a category field or not.
     *
     * @param fieldSID The object identifier of a field.  This value
     * can be resolved using a call to findFieldBySID and then calling
     * getSID() on the DictionaryField object
     *
     * @return boolean True indicates the field is a category field.
     * @throws FieldException if the field is not found
     */
    public boolean isCategoryValidated(Long fieldSID)
        throws FieldException
    {
	    // Caching is used here. Before following complex tests,
		// look up the cache of known answers for this field SID.
		// If it's not found, compute and store it.
		Boolean isValidated = (Boolean) m_isCategoryValidatedCache.get(fieldSID);
		if( isValidated == null )
		{
			boolean bReturn = false;
			DictionaryField field = findFieldBySID(fieldSID);
			if (field == null)
			{
				throw new FieldException("Field not found. SID = " + fieldSID);
			}

			// Check if this metadata is "orphan" by trying to find a
			// relationship based on the field's table.
			DictionaryTable table = field.getTable();


            CMSMetadataRelationship mdaRel = findMetadataRelationshipByImplementingTable(table);
			if( mdaRel != null )
		    {
				// The relationship table includes fieldSID as one of its columns
				if( (mdaRel.getMetadataRelationshipTableModifiedTimeFieldRSID() != fieldSID.longValue()) && 
                    (mdaRel.getMetadataRelationshipTableSIDFieldRSID() != fieldSID.longValue()) && 
                    (mdaRel.getWorkspaceRSID() != fieldSID.longValue()) )
				{
					// Is this a metadata or a category relationship?
					// If it is a category then we return true
					if( mdaRel.isWorkspaceRSIDNull() == false)
					{
						// Found one
						bReturn = true;
					}
				}
			}
			else
			{
				// This field is not part of a relationship; look for
				// a metadata table validating it.
				CMSMetadataTable mt = findMetadataTableByValidatedFieldSID(fieldSID);
				if( mt != null )
				{
					if( mt.isWorkspaceFieldRSIDNull() == false)
						bReturn = true;
				}
			}

			// update cache
			isValidated = new Boolean( bReturn );
			m_isCategoryValidatedCache.put(fieldSID, isValidated);

			return bReturn;
		}
		else
		{
			return isValidated.booleanValue();
		}
    }

    /**
     * This method indicates if a field is a trustee validated field or not.
     *
     * @param fieldSID
     *               The object identifier of a field.  This value
     *               can be resolved using a call to findFieldBySID and then calling
     *               getSID() on the DictionaryField object
     *
     * @return boolean True indicates the field is a trustee validated field.
     */
    public boolean isTrusteeValidated(Long fieldSID)
        throws FieldException
    {
        // Caching is used here. Before following complex tests,
        // look up the cache of known answers for this field SID.
        // If it's not found, compute and store it.
        Boolean isValidated = (Boolean) m_isTrusteeValidatedCache.get(fieldSID);
        if (isValidated == null)
        {
            boolean result;

            // load basic structures
            Vector primaryFieldSIDs = new Vector();
            primaryFieldSIDs.add(SchemaDefines202.DIT_TRUSTEE$SID_KEY);

            // if the field is part of a multi-valued field,
            // lookup relationship to the MV table
            Vector foreignFieldSIDs = new Vector();
            Long foreignFieldSID = null;

            DictionaryField field = findFieldBySID(fieldSID);
            if (field == null)
            {
                throw new FieldException("Field not found. SID = " + fieldSID);
            }

            if (field.getIsMultiValued())
            {
                DictionaryField mvField = getMVField(field);
                foreignFieldSID = new Long(mvField.getSID());
            }
            else
            {
                foreignFieldSID = fieldSID;
            }

            foreignFieldSIDs.add(foreignFieldSID);

            // search for relation
            DictionaryRelation relation =
                findRelationByKeySIDs(primaryFieldSIDs, foreignFieldSIDs);

            result = (relation != null);

            // update cache
            isValidated = new Boolean (result);
            m_isTrusteeValidatedCache.put(fieldSID, isValidated);
            return result;
        }

        return isValidated.booleanValue();
    }

    // list of caches
    private Map m_isMetadataValidatedCache = new HashMap();
    private Map m_isCategoryValidatedCache = new HashMap();
    private Map m_isTrusteeValidatedCache  = new HashMap();

    /**
     * This method resolves the metadata table that is validating a specified field.
     * It performs the resolution by locating the
     * metadata table that has a field reference
     * to the specified field.  If no metadata table refers to the field
     * a null value is returned.
     *
     * @param fieldSID
     *               The object identifier of a field.  This value
     *               can be resolved using a call to findFieldBySID and then calling
     *               getSID() on the DictionaryField object
     */
    public CMSMetadataTable findMetadataTableByValidatedFieldSID(Long fieldSID)
        throws FieldException
    {
        // lookup field SID
        DictionaryField field = findFieldBySID(fieldSID);
        if (field == null)
        {
            throw new FieldException("Field not found. SID = " + fieldSID);
        }

        // if the field is part of a multi-valued field,
        // lookup relationship to the MV table
        CMSMetadataValidation mdaType = null;
        CMSMetadataTable result = null;

        if (field.getIsMultiValued())
        {
            DictionaryField validatedField = getMVField(field);
            mdaType = findMetadataTypeByValidatedFieldSID(new Long(validatedField.getSID()));
        }
        else
        {
            mdaType = findMetadataTypeByValidatedFieldSID(fieldSID);
        }

        if (mdaType != null)
        {
            result = findMetadataTableByImplementingTableSID(new Long(mdaType.getMdaTableRSID()));
        }

        return result;
    }

	

    //-------------------------------------------------------------------------
    // Static members
    //-------------------------------------------------------------------------
    // - Property keys
    private static final Long RelationshipTypeListPropertyKey
                                  = new Long(
                                          Dictionary.FirstPropertyKey.longValue() +
                                          1000L +
                                          0L);
    private static final Long ContentTableListPropertyKey
                                  = new Long(
                                          Dictionary.FirstPropertyKey.longValue() +
                                          1000L +
                                          1L);
    private static final Long MetadataTypeMapPropertyKey
                                  = new Long(
                                          Dictionary.FirstPropertyKey.longValue() +
                                          1000L +
                                          2L);
    private static final Long DocumentTypeListPropertyKey
                                  = new Long(
                                          Dictionary.FirstPropertyKey.longValue() +
                                          1000L +
                                          3L);
    private static final Long MetadataTableListPropertyKey
                                  = new Long(
                                          Dictionary.FirstPropertyKey.longValue() +
                                          1000L +
                                          4L);
    private static final Long MetadataRelationshipPropertyKey
                                  = new Long(
                                          Dictionary.FirstPropertyKey.longValue() +
                                          1000L +
                                          5L);

    //-------------------------------------------------------------------------
    // Private members
    //-------------------------------------------------------------------------
    ListProperty m_relationshipTypeList      = new ListProperty();
    ListProperty m_contentTableList           = new ListProperty();
    MapProperty  m_metadataTypeMap           = new MapProperty();	// validated table SID -> ListProperty of CMSMetadataValidation
    ListProperty m_metadataTypeList           = new ListProperty();
    ListProperty m_documentTypeList          = new ListProperty();
    ListProperty m_metadataTableList         = new ListProperty();
    ListProperty m_metadataRelationshipTypeList = new ListProperty();
    /**
     * Flat list of every validation. It is not a registered container, so readObject rebuilds it
     * from m_metadataTypeMap.
     */
    private Vector m_vecValidations = new Vector();
	
}
