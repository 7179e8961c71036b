package com.zc.component.nosql.enums;

/**
 * <li>How the conditions of a group are joined
 */
public enum NOSQL_CONDITION_GROUP_OPERATOR {
    /**
     * Written as the group_operator of a ZCNoSQLCondition.
     */
    AND, OR
}
