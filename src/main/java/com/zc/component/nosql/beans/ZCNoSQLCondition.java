package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.enums.NOSQL_CONDITION_GROUP_OPERATOR;
import com.zc.component.nosql.enums.NOSQL_OPERATOR;
import com.zc.component.nosql.functions.NoSQLConditionFunction;

import java.util.List;

/**
 * <li>ZCNoSQLCondition: an attribute compared with a value, a group of conditions, or a function
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCNoSQLCondition {

    /**
     * A condition uses exactly one of three field sets: attribute, operator and value; group and
     * group_operator; or function. Fields that are not used stay null and are left out of the
     * JSON.
     */
    @JsonProperty("attribute")
    private ZCNoSQLAttribute attribute;

    @JsonProperty("operator")
    private NOSQL_OPERATOR operator;

    @JsonProperty("value")
    private ZCNoSQLValue value;

    @JsonProperty("group_operator")
    private NOSQL_CONDITION_GROUP_OPERATOR groupOperator;

    /**
     * Conditions can nest, because a group may hold further groups. The list is kept as passed,
     * not copied, so later changes to it show in the condition.
     */
    @JsonProperty("group")
    private List<ZCNoSQLCondition> group;

    @JsonProperty("function")
    private NoSQLConditionFunction function;

    /**
     * Only the three factories build conditions, and each fills one field set.
     */
    private ZCNoSQLCondition() {
    }

    /**
     * <li>Condition that compares an attribute with a value
     *
     * @param attribute Attribute
     * @param operator  Comparison
     * @param value     Value
     * @return Condition
     */
    public static ZCNoSQLCondition getInstance(ZCNoSQLAttribute attribute, NOSQL_OPERATOR operator, ZCNoSQLValue value) {
        // No argument is checked. Nulls are simply left out when written.
        ZCNoSQLCondition condition = new ZCNoSQLCondition();
        condition.attribute = attribute;
        condition.operator = operator;
        condition.value = value;
        return condition;
    }

    /**
     * <li>Condition that joins a group of conditions
     *
     * @param group         Conditions
     * @param groupOperator How the conditions are joined
     * @return Condition
     */
    public static ZCNoSQLCondition getInstance(List<ZCNoSQLCondition> group, NOSQL_CONDITION_GROUP_OPERATOR groupOperator) {
        // A null or empty group is accepted here as it is.
        ZCNoSQLCondition condition = new ZCNoSQLCondition();
        condition.group = group;
        condition.groupOperator = groupOperator;
        return condition;
    }

    /**
     * <li>Condition that a function tests
     *
     * @param function Function
     * @return Condition
     */
    public static ZCNoSQLCondition getInstance(NoSQLConditionFunction function) {
        ZCNoSQLCondition condition = new ZCNoSQLCondition();
        condition.function = function;
        return condition;
    }
}
