package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.nosql.functions.NoSQLUpdateAttributeFunction;

/**
 * <li>ZCNoSQLUpdateAttributeOperation: one update of one attribute, which sets it to a value or to
 * a function's result, or removes it
 *
 * @see NoSQLUpdateBean
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCNoSQLUpdateAttributeOperation {

    /**
     * <li>Kinds of update
     */
    public enum OperationType {
        PUT, DELETE
    }

    /**
     * Written as operation_type, attribute_path, update_value and update_function. Nulls are left
     * out, so each operation carries only the parts its factory set.
     */
    @JsonProperty("operation_type")
    private OperationType operationType;

    @JsonProperty("attribute_path")
    private ZCNoSQLAttribute attribute;

    @JsonProperty("update_value")
    private ZCNoSQLValue value;

    /**
     * Through these factories, a PUT carries either update_value or update_function, never both. A
     * DELETE carries neither.
     */
    @JsonProperty("update_function")
    private NoSQLUpdateAttributeFunction function;

    /**
     * Private so that the factories fix the operation type; a DELETE can never gain a value or a
     * function.
     */
    private ZCNoSQLUpdateAttributeOperation(OperationType operationType, ZCNoSQLAttribute attribute) {
        this.operationType = operationType;
        this.attribute = attribute;
    }

    /**
     * <li>Set an attribute to a value
     *
     * @param attribute Attribute
     * @param value     Value
     * @return Update operation
     */
    public static ZCNoSQLUpdateAttributeOperation putValue(ZCNoSQLAttribute attribute, ZCNoSQLValue value) {
        ZCNoSQLUpdateAttributeOperation operation = new ZCNoSQLUpdateAttributeOperation(OperationType.PUT, attribute);
        operation.value = value;
        return operation;
    }

    /**
     * <li>Set an attribute to a function's result
     *
     * @param attribute Attribute
     * @param function  Function
     * @return Update operation
     */
    public static ZCNoSQLUpdateAttributeOperation putFunction(ZCNoSQLAttribute attribute, NoSQLUpdateAttributeFunction function) {
        ZCNoSQLUpdateAttributeOperation operation = new ZCNoSQLUpdateAttributeOperation(OperationType.PUT, attribute);
        operation.function = function;
        return operation;
    }

    /**
     * <li>Remove an attribute
     *
     * @param attribute Attribute
     * @return Update operation
     */
    public static ZCNoSQLUpdateAttributeOperation remove(ZCNoSQLAttribute attribute) {
        // Removal takes only the attribute path.
        return new ZCNoSQLUpdateAttributeOperation(OperationType.DELETE, attribute);
    }
}
