package com.zc.component.nosql.enums;

/**
 * <li>Comparison of an attribute with a value in a condition
 */
public enum NOSQL_OPERATOR {
    /**
     * ZCNoSQLSecondaryKeyCondition.Operator mirrors every name here except not_equals, contains
     * and not_contains.
     */
    equals, not_equals, greater_than, greater_equal, less_than, less_equal, begins_with, contains, not_contains
}
