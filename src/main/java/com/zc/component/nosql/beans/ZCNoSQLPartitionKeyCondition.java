package com.zc.component.nosql.beans;

/**
 * <li>ZCNoSQLPartitionKeyCondition: the partition key attribute and the value it equals
 *
 * @see NoSQLQueryBean
 */
public class ZCNoSQLPartitionKeyCondition {

    /**
     * Both fields are final and there are no setters, so the condition never changes after
     * creation. Null is accepted for either field.
     */
    private final ZCNoSQLAttribute attribute;

    private final ZCNoSQLValue value;

    private ZCNoSQLPartitionKeyCondition(ZCNoSQLAttribute attribute, ZCNoSQLValue value) {
        this.attribute = attribute;
        this.value = value;
    }

    /**
     * <li>Get instance of the partition key condition
     *
     * @param attribute Partition key attribute
     * @param value     Value
     * @return Partition key condition
     */
    public static ZCNoSQLPartitionKeyCondition getInstance(ZCNoSQLAttribute attribute, ZCNoSQLValue value) {
        // Both arguments are stored unchecked.
        return new ZCNoSQLPartitionKeyCondition(attribute, value);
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
     * <li>Get the value
     *
     * @return Value
     */
    public ZCNoSQLValue getValue() {
        return value;
    }
}
