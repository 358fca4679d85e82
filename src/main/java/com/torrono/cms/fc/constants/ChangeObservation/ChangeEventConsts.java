package com.torrono.cms.fc.constants.ChangeObservation;

/**
 *
 * Constants used for ChangeObservation
 *
 */
public class ChangeEventConsts
{
    /**
     * Type of ID stored in the TypeSID property.
     */

    public class TypeOrTableSID
    {
        /**
         * The TypeSID property holds a type SID when this is 0 and a table SID when it is 1.
         */
        public static final int IS_TYPE_SID = 0;
        public static final int IS_TABLE_SID = 1;

        private TypeOrTableSID(){ }
    }

    /**
     * What happened to the TypeSID we are reporting about.
     */

    public class TypeOfChange
    {
        /**
         * Change codes run 0 to 4 in one sequence; keep existing numbers fixed when adding codes.
         */
        public static final int INSERT_OBJECT = 0;
        public static final int DELETE_OBJECT = 1;
        public static final int UPDATE_OBJECT = 2;
        public static final int INSERT_RELATIONSHIP = 3;
        public static final int DELETER_RELATIONSHIP = 4;
        
        private TypeOfChange(){ }
    }
}
