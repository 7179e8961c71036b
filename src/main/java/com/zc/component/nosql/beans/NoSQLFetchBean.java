package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.utils.NoSQLCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>NoSQLFetchBean
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NoSQLFetchBean {

    /**
     * Keys
     */
    @JsonProperty("keys")
    private List<ZCNoSQLItem> keys;
    /**
     * Consistent od Eventually consistent read - Default is Eventually consistent read
     */
    @JsonProperty("consistent_read")
    private boolean consistentRead = false;
    /**
     * List of required attributes from the Row
     * null - Fetch entire item
     */
    @JsonProperty("required_attributes")
    private List<ZCNoSQLAttribute> requiredAttributes = null;

    /**
     * <li>Constructor
     *
     * @param keys Primary keys as a list
     * @throws Exception Null checks
     */
    public NoSQLFetchBean(List<ZCNoSQLItem> keys) throws Exception {
        // The list is stored as passed, not copied, so later changes to it by the caller change
        // this request too.
        NoSQLCommonUtils.checkEmpty(keys, "keys");
        this.keys = keys;
    }

    /**
     * <li>Constructor for single key column
     *
     * @param keys keys map
     * @throws Exception Null checks
     */
    public NoSQLFetchBean(ZCNoSQLItem keys) throws Exception {
        // The single-key form wraps the item in a new one-element list, so keys is always sent as
        // a list.
        NoSQLCommonUtils.checkNull(keys, "keys");
        ArrayList<ZCNoSQLItem> itemList = new ArrayList<>();
        itemList.add(keys);
        this.keys = itemList;
    }

    /**
     * <li>Get instance of the NoSQLFetchBean for 1 Item
     *
     * @param keys Primary key
     * @return Call the constructor
     * @throws Exception Null checks
     */
    public static NoSQLFetchBean getInstance(ZCNoSQLItem keys) throws Exception {
        return new NoSQLFetchBean(keys);
    }

    /**
     * <li>Get instance of the NoSQLFetchBean for more than 1 Items
     *
     * @param keys Primary keys as Array
     * @return Call the constructor
     * @throws Exception Null checks
     */
    public static NoSQLFetchBean getInstance(List<ZCNoSQLItem> keys) throws Exception {
        return new NoSQLFetchBean(keys);
    }

    /**
     * <li>Get the keys
     *
     * @return Keys
     */
    public List<ZCNoSQLItem> getKeys() {
        return keys;
    }

    /**
     * <li>Get the consistent read - Default is Eventually consistent read
     *
     * @return Return if it is strongly consistent read or not
     */
    public boolean isConsistentRead() {
        return consistentRead;
    }

    /**
     * <li>To set strongly consistent, set as true else false
     *
     * @param consistentRead Switch to set consistency type
     */
    public void setConsistentRead(boolean consistentRead) {
        // consistentRead is a primitive, so it is always written out, false by default, even under
        // NON_NULL.
        this.consistentRead = consistentRead;
    }

    /**
     * <li>To set strongly consistent, set as true else false, function can be chained
     *
     * @param consistentRead Switch to set consistency type
     * @return return objetc of NOSQLFetchBean
     */
    public NoSQLFetchBean withConsistentRead(boolean consistentRead) {
        this.consistentRead = consistentRead;
        return this;
    }

    /**
     * <li>Get the required attributes, if null - Entire Item will be fetched, Else - Only attributes mentioned are fetched
     *
     * @return required attributes
     */
    public List<ZCNoSQLAttribute> getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * <li>Set the required attributes. To return all set it to null
     *
     * @param requiredAttributes Attributes to return
     * @throws Exception Null checks
     */
    public void setRequiredAttributes(List<ZCNoSQLAttribute> requiredAttributes) throws Exception {
        // checkEmpty runs on the argument. To fetch whole items, leave requiredAttributes unset so
        // it stays null and is omitted from the JSON.
        NoSQLCommonUtils.checkEmpty(requiredAttributes, "required attributes");
        this.requiredAttributes = requiredAttributes;
    }

    /**
     * <li>Set the required attributes. To return all we need not set it, function can be chained
     *
     * @param requiredAttributes Attributes to return
     * @return NoSQLFetchBean object
     * @throws Exception Null checks
     */
    public NoSQLFetchBean withRequiredAttributes(List<ZCNoSQLAttribute> requiredAttributes) throws Exception {
        // Same check as setRequiredAttributes, returning this for chaining.
        NoSQLCommonUtils.checkEmpty(requiredAttributes, "required attributes");
        this.requiredAttributes = requiredAttributes;
        return this;
    }
}
