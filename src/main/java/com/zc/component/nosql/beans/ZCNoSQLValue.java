package com.zc.component.nosql.beans;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zc.component.nosql.transformers.NoSQLValueDeserializer;
import com.zc.component.nosql.transformers.NoSQLValueSerializer;

/**
 * <li>ZCNoSQLValue: a value with its data type, written as {"&lt;type&gt;": value}
 */
@JsonSerialize(using = NoSQLValueSerializer.class)
@JsonDeserialize(using = NoSQLValueDeserializer.class)
public class ZCNoSQLValue {

    /**
     * <li>Data types: string, number, binary, boolean, string set, number set, binary set, list,
     * map and null
     */
    public enum DataType {
        /**
         * Each constant's name is the key its value is written under, in the form {"<type>":
         * value}. Renaming one changes that key.
         */
        S, N, B, BOOL, SS, SN, SB, L, M, NULL
    }

    /**
     * <li>Data type
     */
    private final DataType dataType;
    /**
     * <li>Value
     */
    private final Object value;

    /**
     * <li>Constructor
     *
     * @param dataType Data type
     * @param value    Value
     */
    public ZCNoSQLValue(DataType dataType, Object value) {
        // The value is not checked against the data type, so a mismatch is stored as given.
        this.dataType = dataType;
        this.value = value;
    }

    /**
     * <li>Get the data type
     *
     * @return Data type
     */
    public DataType getDataType() {
        return dataType;
    }

    /**
     * <li>Get the value
     *
     * @return Value
     */
    public Object getValue() {
        return value;
    }
}
