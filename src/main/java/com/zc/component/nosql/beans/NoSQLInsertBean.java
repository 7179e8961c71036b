package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.enums.NOSQL_RETURN_VALUE;
import com.zc.component.nosql.utils.NoSQLCommonUtils;

/**
 * <li>NoSQLInsertBean
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NoSQLInsertBean {

    /**
     * <li>Item to Insert
     */
    @JsonProperty("item")
    private ZCNoSQLItem insertItem;
    /**
     * <li>Return value type
     */
    @JsonProperty("return")
    private NOSQL_RETURN_VALUE returnValue = NOSQL_RETURN_VALUE.NULL;
    /**
     * <li>Other conditions
     */
    @JsonProperty("condition")
    private ZCNoSQLCondition condition;

    /**
     * <li>NoSQLInsertBean constructor
     *
     * @param item Item to insert
     * @throws Exception Null checks
     */
    public NoSQLInsertBean(ZCNoSQLItem item) throws Exception {
        // An insert always needs an item. There is no setter, so the item can only be given here.
        NoSQLCommonUtils.checkNull(item, "item");
        insertItem = item;
    }

    /**
     * <li>Get instance for NoSQLInsertBean
     *
     * @param item Item to insert
     * @return call constructor
     * @throws Exception Null Checks
     */
    public static NoSQLInsertBean getInstance(ZCNoSQLItem item) throws Exception {
        return new NoSQLInsertBean(item);
    }

    /**
     * <li>Get Insert item
     *
     * @return Insert item
     */
    public ZCNoSQLItem getInsertItem() {
        return insertItem;
    }

    /**
     * <li>Get the return value type
     *
     * @return Return value type
     */
    public NOSQL_RETURN_VALUE getReturnValue() {
        return returnValue;
    }

    /**
     * <li>Set the return values that should be fetched during Insert
     *
     * @param returnValue Return value
     * @throws Exception Null checks
     */
    public void setReturnValue(NOSQL_RETURN_VALUE returnValue) throws Exception {
        // returnValue can never become null, so return is always sent, NULL unless changed.
        NoSQLCommonUtils.checkNull(returnValue, "Return Value");
        this.returnValue = returnValue;
    }

    /**
     * <li>Set the return values that should be fetched during Insert, it can be chained
     *
     * @param returnValue Return value
     * @return NoSQLInsertBean
     * @throws Exception Null checks
     */
    public NoSQLInsertBean withReturnValue(NOSQL_RETURN_VALUE returnValue) throws Exception {
        // Same null rule as setReturnValue, returning this for chaining.
        NoSQLCommonUtils.checkNull(returnValue, "Return Value");
        this.returnValue = returnValue;
        return this;
    }

    /**
     * <li>Get the non primary keys condition
     *
     * @return NoSQLCondition
     */
    public ZCNoSQLCondition getCondition() {
        return condition;
    }

    /**
     * <li>Set the non primary keys condition
     *
     * @param condition Condition object
     */
    public void setCondition(ZCNoSQLCondition condition) throws Exception {
        // Optional extra condition, left out of the JSON while unset. It cannot be reset to null
        // afterwards.
        NoSQLCommonUtils.checkNull(condition, "Condition");
        this.condition = condition;
    }

    /**
     * <li>Set the non primary keys condition, it can be chained
     *
     * @param condition Condition object
     * @return NoSQLInsertBean
     * @throws Exception Null checks
     */
    public NoSQLInsertBean withCondition(ZCNoSQLCondition condition) throws Exception {
        NoSQLCommonUtils.checkNull(condition, "Condition");
        this.condition = condition;
        return this;
    }
}
