package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.enums.NOSQL_RETURN_VALUE;
import com.zc.component.nosql.utils.NoSQLCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>NoSQLUpdateBean
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NoSQLUpdateBean {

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
     * <li>List of UpdateAttributes
     */
    @JsonProperty("update_attributes")
    private List<ZCNoSQLUpdateAttributeOperation> updateAttributes;

    /**
     * <li>Constructor
     *
     * @param keys             Keys a Map
     * @param updateAttributes Update attribute to be perform on the data
     * @throws Exception Null checks
     */
    public NoSQLUpdateBean(ZCNoSQLItem keys, List<ZCNoSQLUpdateAttributeOperation> updateAttributes) throws Exception {
        // Keys are checked and stored before the attributes are checked. If the attribute check
        // throws, the constructor still fails, so no half-built bean is returned.
        NoSQLCommonUtils.checkNull(keys, "keys");
        this.keys = keys;
        // At least one update operation must pass checkEmpty. The list is stored as passed, not
        // copied.
        NoSQLCommonUtils.checkEmpty(updateAttributes, "attribute");
        this.updateAttributes = updateAttributes;
    }

    /**
     * <li>Constructor for single key column
     *
     * @param keys             keys map
     * @param updateAttributes Update attribute which needs to be done on the Item
     * @throws Exception Null checks
     */
    public NoSQLUpdateBean(ZCNoSQLItem keys, ZCNoSQLUpdateAttributeOperation updateAttributes) throws Exception {
        NoSQLCommonUtils.checkNull(keys, "keys");
        this.keys = keys;
        NoSQLCommonUtils.checkNull(updateAttributes, "attribute");
        // A single operation is wrapped in a new list, so update_attributes is always sent as a
        // list.
        List<ZCNoSQLUpdateAttributeOperation> updateAttributeList = new ArrayList<>();
        updateAttributeList.add(updateAttributes);
        this.updateAttributes = updateAttributeList;
    }

    /**
     * <li>Get instance of the NoSQLUpdateBean
     *
     * @param keys             Primary keys
     * @param updateAttributes Update attributes
     * @return Instance of the NoSQLUpdateBean
     * @throws Exception Null checks
     */
    public static NoSQLUpdateBean getInstance(ZCNoSQLItem keys, List<ZCNoSQLUpdateAttributeOperation> updateAttributes) throws Exception {
        return new NoSQLUpdateBean(keys, updateAttributes);
    }

    /**
     * <li>Get instance of the NoSQLUpdateBean
     *
     * @param keys            Primary keys
     * @param updateAttribute Update attribute
     * @return instance of the NoSQLUpdateBean
     * @throws Exception Null checks
     */
    public static NoSQLUpdateBean getInstance(ZCNoSQLItem keys, ZCNoSQLUpdateAttributeOperation updateAttribute) throws Exception {
        return new NoSQLUpdateBean(keys, updateAttribute);
    }

    /**
     * <li>Get the keys
     *
     * @return Keys
     */
    public ZCNoSQLItem getKeys() {
        return keys;
    }

    /**
     * <li>Get the Update attributes
     *
     * @return update attributes
     */
    public List<ZCNoSQLUpdateAttributeOperation> getUpdateAttributes() {
        // Returns the stored list itself, so changes made through it alter this request.
        return updateAttributes;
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
     * <li>Set the return Values
     *
     * @param returnValue Return values type
     * @throws Exception Null Checks
     */
    public void setReturnValue(NOSQL_RETURN_VALUE returnValue) throws Exception {
        // Null is rejected, so return is always serialized, NULL by default.
        NoSQLCommonUtils.checkNull(returnValue, "Return Value");
        this.returnValue = returnValue;
    }

    /**
     * <li>Set the return Values, it can be chained
     *
     * @param returnValue Return values type
     * @return NoSQLUpdateBean object
     * @throws Exception Null Checks
     */
    public NoSQLUpdateBean withReturnValue(NOSQL_RETURN_VALUE returnValue) throws Exception {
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
     * @param condition Condition object for the table
     * @throws Exception Null checks
     */
    public void setCondition(ZCNoSQLCondition condition) throws Exception {
        // The condition is optional and omitted while unset. Once set, these methods cannot clear
        // it.
        NoSQLCommonUtils.checkNull(condition, "Condition");
        this.condition = condition;
    }

    /**
     * <li>Set the non primary keys condition, it can be chained
     *
     * @param condition Condition object for the table
     * @return NoSQLUpdateBean object
     * @throws Exception Null checks
     */
    public NoSQLUpdateBean withCondition(ZCNoSQLCondition condition) throws Exception {
        NoSQLCommonUtils.checkNull(condition, "Condition");
        this.condition = condition;
        return this;
    }
}
