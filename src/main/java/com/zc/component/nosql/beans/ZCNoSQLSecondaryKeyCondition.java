package com.zc.component.nosql.beans;

/**
 * <li>ZCNoSQLSecondaryKeyCondition: a sort key or secondary key attribute compared with a value
 *
 * @see NoSQLQueryBean
 */
public class ZCNoSQLSecondaryKeyCondition {

    /**
     * <li>Key comparisons, each named as the NOSQL_OPERATOR constant it stands for
     */
    public enum Operator {
        /**
         * Lower-case names match NOSQL_OPERATOR constants one for one. They cover all of them
         * except not_equals, contains and not_contains, so the spellings must stay equal.
         */
        equals, greater_than, greater_equal, less_than, less_equal, begins_with
    }

    private final ZCNoSQLAttribute attribute;

    private final Operator operator;

    private final ZCNoSQLValue value;

    /**
     * All three fields are final, so a condition cannot change after getInstance.
     */
    private ZCNoSQLSecondaryKeyCondition(ZCNoSQLAttribute attribute, Operator operator, ZCNoSQLValue value) {
        this.attribute = attribute;
        this.operator = operator;
        this.value = value;
    }

    /**
     * <li>Get instance of the secondary key condition
     *
     * @param attribute Key attribute
     * @param operator  Comparison
     * @param value     Value
     * @return Secondary key condition
     */
    public static ZCNoSQLSecondaryKeyCondition getInstance(ZCNoSQLAttribute attribute, Operator operator, ZCNoSQLValue value) {
        // No argument is checked for null.
        return new ZCNoSQLSecondaryKeyCondition(attribute, operator, value);
    }

    /**
     * <li>Get the attribute
     *
     * @return Attribute
     */
    public ZCNoSQLAttribute getAttribute() {
        return attribute;
    }

    /**
     * <li>Get the comparison
     *
     * @return Comparison
     */
    public Operator getOperator() {
        return operator;
    }

    /**
     * <li>Get the value
     *
     * @return Value
     */
    public ZCNoSQLValue getValue() {
        return value;
    }
}
