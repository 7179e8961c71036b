package com.zc.component.nosql.functions;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.transformers.NoSQLConditionFunctionSerializer;

/**
 * <li>A function that a condition tests, written as {"function_name": ..., "args": [...]}
 */
@JsonSerialize(using = NoSQLConditionFunctionSerializer.class)
public interface NoSQLConditionFunction {

    /**
     * @return name of the function
     */
    String functionName();

    /**
     * @return kind of each parameter, in the order of {@link #functionParam()}
     */
    Class[] functionParamType();

    /**
     * @return parameters of the function
     */
    Object[] functionParam();

    /**
     * <li>attribute_exists(attribute): the item holds the attribute
     *
     * @param attribute attribute path
     * @return the function
     */
    static NoSQLConditionFunction attributeExists(ZCNoSQLAttribute attribute) {
        // Kinds and values are given in the same order, one kind for each argument.
        return of("attribute_exists", new Class[]{ZCNoSQLAttribute.class}, attribute);
    }

    /**
     * <li>attribute_type(attribute, data type): the attribute holds a value of the data type
     *
     * @param attribute attribute path
     * @param dataType  data type
     * @return the function
     */
    static NoSQLConditionFunction attributeType(ZCNoSQLAttribute attribute, ZCNoSQLValue.DataType dataType) {
        // Takes two parameters in order: the attribute path, then the data type.
        return of("attribute_type", new Class[]{ZCNoSQLAttribute.class, ZCNoSQLValue.DataType.class}, attribute, dataType);
    }

    /**
     * Shared by the factories. The function returned hands back the same arrays it was given, so
     * changing a returned array changes the function.
     */
    private static NoSQLConditionFunction of(String name, Class[] paramType, Object... params) {
        return new NoSQLConditionFunction() {
            @Override
            public String functionName() {
                return name;
            }

            @Override
            public Class[] functionParamType() {
                return paramType;
            }

            @Override
            public Object[] functionParam() {
                return params;
            }
        };
    }
}
