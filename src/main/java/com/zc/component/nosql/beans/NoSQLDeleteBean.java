package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.enums.NOSQL_RETURN_VALUE;
import com.zc.component.nosql.utils.NoSQLCommonUtils;

/**
 * <li>NoSQLDeleteBean
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NoSQLDeleteBean {
    /**
     * <li>Primary keys
     */
    @JsonProperty("keys")
    private ZCNoSQLItem keys;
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
     * <li>Constructor
     *
     * @param keys Primary keys
     * @throws Exception Null checks
     */
    public NoSQLDeleteBean(ZCNoSQLItem keys) throws Exception {
        // Keys are required here and there is no setter, so every delete bean carries the item's
        // keys from construction on.
        NoSQLCommonUtils.checkNull(keys, "key");
        this.keys = keys;
    }

    /**
     * <li>Get the instance of the class
     *
     * @param keys Primary keys
     * @return Instance of the class
     * @throws Exception Null checks
     */
    public static NoSQLDeleteBean getInstance(ZCNoSQLItem keys) throws Exception {
        return new NoSQLDeleteBean(keys);
    }

    /**
     * <li>Get the partition and sort keys
     *
     * @return keys
     */
    public ZCNoSQLItem getKeys() {
        return keys;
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
     * <li>Set the return values that should be fetched during Delete
     *
     * @param returnValue Return value
     * @throws Exception Null checks
     */
    public void setReturnValue(NOSQL_RETURN_VALUE returnValue) throws Exception{
        // Null is rejected, so returnValue keeps its NULL default or a chosen value. The return
        // field is therefore always serialized.
        NoSQLCommonUtils.checkNull(returnValue, "Return Value");
        this.returnValue = returnValue;
    }

    /**
     * <li>Set the return values that should be fetched during Delete
     *
     * @param returnValue Return value
     * @return NoSQLDeleteBean Class object
     * @throws Exception Null checks
     */
    public NoSQLDeleteBean withReturnValue(NOSQL_RETURN_VALUE returnValue) throws Exception{
        // Same null rule as setReturnValue, but returns this for chaining.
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
     * @throws Exception Null checks
     */
    public void setCondition(ZCNoSQLCondition condition) throws Exception{
        // The condition is optional and omitted from JSON while unset. Once set, these methods
        // cannot clear it, because null is rejected.
        NoSQLCommonUtils.checkNull(condition, "Condition");
        this.condition = condition;
    }

    /**
     * <li>Set the non primary keys condition
     *
     * @param condition Condition object
     * @return NoSQLDeleteBean class
     * @throws Exception Null checks
     */
    public NoSQLDeleteBean withCondition(ZCNoSQLCondition condition) throws Exception{
        NoSQLCommonUtils.checkNull(condition, "Condition");
        this.condition = condition;
        return this;
    }
}
