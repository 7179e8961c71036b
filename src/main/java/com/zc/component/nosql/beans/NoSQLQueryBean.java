package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.enums.NOSQL_CONDITION_GROUP_OPERATOR;
import com.zc.component.nosql.enums.NOSQL_OPERATOR;
import com.zc.component.nosql.utils.NoSQLCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>NoSQLQueryBean
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NoSQLQueryBean {

    /**
     * <li>Sorting order for the data get fetched from DB
     */
    @JsonProperty("forwardScan")
    private boolean forwardScan;
    /**
     * <li>No of items to fetch
     */
    @JsonProperty("limit")
    private int limit;
    /**
     * <li>Partition key condition
     */
    @JsonIgnore
    private ZCNoSQLPartitionKeyCondition partitionKeyCondition;
    /**
     * <li>Secondary key condition
     */
    @JsonIgnore
    private ZCNoSQLSecondaryKeyCondition secondaryKeyCondition;
    /**
     * <li>Partition key and sort key condition
     */
    @JsonProperty("key_condition")
    private ZCNoSQLCondition keyCondition;
    /**
     * <li>List of required attributes from the Row
     * null - Fetch entire item
     */
    @JsonProperty("required_attributes")
    private List<ZCNoSQLAttribute> requiredAttributes = null;
    /**
     * <li>Other conditions
     */
    @JsonProperty("other_condition")
    private ZCNoSQLCondition otherCondition;
    /**
     * <li>Start key for the fetch
     */
    @JsonProperty("startKey")
    private ZCNoSQLItem startKey;
    /**
     * <li>Eventually consistent or Strongly consistent read
     */
    @JsonProperty("consistent_read")
    private boolean consistentRead = false;
    /**
     * <li>Sort by secondary key
     */
    @JsonProperty("additional_sort_key")
    private String additionalSortKey;


    /**
     * <li>Constructor for NoSQLQueryBean
     *
     * @param partitionKeyCondition Partition key condition
     * @param forwardScan           Query direction for the sort key
     * @param limit                 No of items to fetch
     * @throws Exception Null checks
     */
    public NoSQLQueryBean(ZCNoSQLPartitionKeyCondition partitionKeyCondition, boolean forwardScan, int limit) throws Exception {
        // The partition condition is required. Every key condition built later starts from it, and
        // setSecondaryKeyCondition reads it without checking again.
        NoSQLCommonUtils.checkNull(partitionKeyCondition, "partition key condition");
        this.partitionKeyCondition = partitionKeyCondition;
        // Only keyCondition is serialized; the partition condition field itself is ignored by
        // JSON. With no secondary condition, the key condition is just partition attribute equals
        // value.
        this.keyCondition = ZCNoSQLCondition.getInstance(partitionKeyCondition.getAttribute(), NOSQL_OPERATOR.equals, partitionKeyCondition.getValue());
        // forwardScan and startKey are camel case on the wire, while the other names are snake
        // case. Renaming any of them changes the request format.
        this.forwardScan = forwardScan;
        // limit is sent as given; no range check happens here.
        this.limit = limit;
    }

    /**
     * <li>Get instance of the NoSQLQueryBean
     *
     * @param partitionKeyCondition Partition key
     * @param forwardScan           Query direction
     * @param limit                 No of items to fetch
     * @return Class object
     */
    public static NoSQLQueryBean getInstance(ZCNoSQLPartitionKeyCondition partitionKeyCondition, boolean forwardScan, int limit) throws Exception {
        return new NoSQLQueryBean(partitionKeyCondition, forwardScan, limit);
    }


    /**
     * <li>Get the secondary key condition
     *
     * @return Secondary key condition
     */
    public ZCNoSQLSecondaryKeyCondition getSecondaryKeyCondition() {
        return secondaryKeyCondition;
    }

    /**
     * <li>Set secondary key condition
     *
     * @param secondaryKeyCondition secondary Key Condition
     * @throws Exception Null Checks
     */
    public void setSecondaryKeyCondition(ZCNoSQLSecondaryKeyCondition secondaryKeyCondition, Boolean additionalSortKey) throws Exception {
        NoSQLCommonUtils.checkNull(secondaryKeyCondition, "secondary key condition");
        this.secondaryKeyCondition = secondaryKeyCondition;
        // The key condition is rebuilt from scratch, so calling this again replaces the earlier
        // secondary condition rather than adding to it.
        ZCNoSQLCondition primaryCondition = ZCNoSQLCondition.getInstance(partitionKeyCondition.getAttribute(), NOSQL_OPERATOR.equals, partitionKeyCondition.getValue());
        // The operator is carried over by enum name. Every secondary-key operator needs a
        // NOSQL_OPERATOR constant with the same name, or valueOf throws IllegalArgumentException.
        ZCNoSQLCondition secondaryCondition = ZCNoSQLCondition.getInstance(secondaryKeyCondition.getAttribute(), NOSQL_OPERATOR.valueOf(secondaryKeyCondition.getOperator().name()), secondaryKeyCondition.getValue());
        // Partition equality comes first, then the secondary condition, and the two are joined
        // with AND.
        this.keyCondition = ZCNoSQLCondition.getInstance(new ArrayList<ZCNoSQLCondition>() {{
            add(primaryCondition);
            add(secondaryCondition);
        }}, NOSQL_CONDITION_GROUP_OPERATOR.AND);
        // When true, the secondary attribute is sent as additional_sort_key in dotted form, e.g.
        // path [a, b] becomes a.b. When false, any earlier value is left in place.
        if(additionalSortKey) {
            this.additionalSortKey = secondaryKeyCondition.getAttribute().toPlainString();
        }
    }

    /**
     * <li>Set secondary key condition
     *
     * @param secondaryKeyCondition secondary Key Condition
     * @return NoSQLQueryBean object
     * @throws Exception Null Checks
     */
    public NoSQLQueryBean withSecondaryKeyCondition(ZCNoSQLSecondaryKeyCondition secondaryKeyCondition, Boolean additionalSortKey) throws Exception {
        // Chainable form of setSecondaryKeyCondition, following the same rebuild, operator and
        // sort-key rules.
        NoSQLCommonUtils.checkNull(secondaryKeyCondition, "secondary key condition");
        this.secondaryKeyCondition = secondaryKeyCondition;
        ZCNoSQLCondition primaryCondition = ZCNoSQLCondition.getInstance(partitionKeyCondition.getAttribute(), NOSQL_OPERATOR.equals, partitionKeyCondition.getValue());
        ZCNoSQLCondition secondaryCondition = ZCNoSQLCondition.getInstance(secondaryKeyCondition.getAttribute(), NOSQL_OPERATOR.valueOf(secondaryKeyCondition.getOperator().name()), secondaryKeyCondition.getValue());
        this.keyCondition = ZCNoSQLCondition.getInstance(new ArrayList<ZCNoSQLCondition>() {{
            add(primaryCondition);
            add(secondaryCondition);
        }}, NOSQL_CONDITION_GROUP_OPERATOR.AND);
        if(additionalSortKey) {
            this.additionalSortKey = secondaryKeyCondition.getAttribute().toPlainString();
        }
        return this;
    }

    /**
     * <li>Get the required attributes, if null - Entire Item will be fetched, Else - Only attributes mentioned are fetched
     *
     * @return List of attributes
     */
    public List<ZCNoSQLAttribute> getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * <li>Set the required attributes. To return all set it to null
     *
     * @param requiredAttributes List of attributes
     * @throws Exception Null checks
     */
    public void setRequiredAttributes(List<ZCNoSQLAttribute> requiredAttributes) throws Exception {
        // checkEmpty runs on the argument. To fetch whole items, leave this unset so the null
        // default is omitted from the JSON.
        NoSQLCommonUtils.checkEmpty(requiredAttributes, "required attributes");
        this.requiredAttributes = requiredAttributes;
    }

    /**
     * <li>Set the required attributes. To return all we need not set it, it can be chained
     *
     * @param requiredAttributes List of attributes
     * @return object of NoSQLQueryBean
     * @throws Exception Null checks
     */
    public NoSQLQueryBean withRequiredAttributes(List<ZCNoSQLAttribute> requiredAttributes) throws Exception {
        NoSQLCommonUtils.checkEmpty(requiredAttributes, "required attributes");
        this.requiredAttributes = requiredAttributes;
        return this;
    }

    /**
     * <li>Get the other condition if any
     *
     * @return NoSQL Condition
     */
    public ZCNoSQLCondition getOtherCondition() {
        return otherCondition;
    }

    /**
     * <li>Set the other condition if any
     *
     * @param otherCondition NoSQL Condition
     * @throws Exception Null Checks
     */
    public void setOtherCondition(ZCNoSQLCondition otherCondition) throws Exception {
        // Null is rejected, so once set, otherCondition cannot be cleared through these methods.
        NoSQLCommonUtils.checkNull(otherCondition, "condition");
        this.otherCondition = otherCondition;
    }

    /**
     * <li>Set the other condition if any, it can be chained
     *
     * @param otherCondition NoSQL Condition
     * @return object of NoSQLQueryBean
     * @throws Exception Null Checks
     */
    public NoSQLQueryBean withOtherCondition(ZCNoSQLCondition otherCondition) throws Exception {
        NoSQLCommonUtils.checkNull(otherCondition, "condition");
        this.otherCondition = otherCondition;
        return this;
    }

    /**
     * <li>Get the starting key
     *
     * @return The starting key
     */
    public ZCNoSQLItem getStartKey() {
        return startKey;
    }

    /**
     * <li>Set the start rom which record should be seen
     *
     * @param startKey Key
     */
    public void setStartKey(ZCNoSQLItem startKey) {
        // Unlike the other setters, this accepts null, which drops startKey from the JSON.
        this.startKey = startKey;
    }

    /**
     * <li>Set the start rom which record should be seen, it can be chained
     *
     * @param startKey Key
     * @return Object of NoSQLQueryBean
     */
    public NoSQLQueryBean withStartKey(ZCNoSQLItem startKey) {
        this.startKey = startKey;
        return this;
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
        this.consistentRead = consistentRead;
    }

    /**
     * <li>To set strongly consistent, set as true else false, it can be chained
     *
     * @param consistentRead Switch to set consistency type
     * @return Object of NoSQLQueryBean
     */
    public NoSQLQueryBean withConsistentRead(boolean consistentRead) {
        this.consistentRead = consistentRead;
        return this;
    }
}
