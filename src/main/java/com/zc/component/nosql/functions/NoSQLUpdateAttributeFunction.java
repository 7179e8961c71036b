package com.zc.component.nosql.functions;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.transformers.NoSQLUpdateAttributeFunctionSerializer;

/**
 * <li>A function whose result an update sets an attribute to, written as
 * {"function_name": ..., "args": [...]}
 */
@JsonSerialize(using = NoSQLUpdateAttributeFunctionSerializer.class)
public interface NoSQLUpdateAttributeFunction {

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
     * <li>if_not_exists(attribute, value): the attribute's value, or the value when the item lacks
     * the attribute
     *
     * @param attribute attribute path
     * @param value     value to use when the attribute is missing
     * @return the function
     */
    static NoSQLUpdateAttributeFunction ifNotExists(ZCNoSQLAttribute attribute, ZCNoSQLValue value) {
        // Each call builds fresh arrays, so changing an array that one call returned does not
        // affect later calls.
        return new NoSQLUpdateAttributeFunction() {
            @Override
            public String functionName() {
                return "if_not_exists";
            }

            @Override
            public Class[] functionParamType() {
                // Kinds and values line up by position: the attribute path first, then the
                // fallback value.
                return new Class[]{ZCNoSQLAttribute.class, ZCNoSQLValue.class};
            }

            @Override
            public Object[] functionParam() {
                return new Object[]{attribute, value};
            }
        };
    }
}
