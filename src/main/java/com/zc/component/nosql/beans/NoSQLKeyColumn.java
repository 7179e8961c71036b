package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <li>NoSQLKeyColumn
 *
 * @see NoSQLBase
 */
public class NoSQLKeyColumn {

    /**
     * <li>Name of the key column
     */
    @JsonProperty("column_name")
    private String columnName;
    /**
     * <li>Data type of the key column
     */
    @JsonProperty("data_type")
    private ZCNoSQLValue.DataType dataType;

    /**
     * <li>Get the column name
     *
     * @return Column name
     */
    public String getColumnName() {
        // Name and type of one table key column, as read from partition_key or sort_key in
        // NoSQLBase. Values are stored without checks and may be null.
        return columnName;
    }

    /**
     * <li>Set the column name
     *
     * @param columnName Column name
     */
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * <li>Get the data type
     *
     * @return Data type
     */
    public ZCNoSQLValue.DataType getDataType() {
        return dataType;
    }

    /**
     * <li>Set the data type
     *
     * @param dataType Data type
     * @see ZCNoSQLValue.DataType
     */
    public void setDataType(ZCNoSQLValue.DataType dataType) {
        this.dataType = dataType;
    }

}
