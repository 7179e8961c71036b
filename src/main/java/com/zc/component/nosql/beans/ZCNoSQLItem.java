package com.zc.component.nosql.beans;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zc.component.nosql.transformers.NoSQLItemDeSerializer;
import com.zc.component.nosql.transformers.NoSQLItemSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <li>ZCNoSQLItem: the attributes of one item, as plain Java values
 */
@JsonSerialize(using = NoSQLItemSerializer.class)
@JsonDeserialize(using = NoSQLItemDeSerializer.class)
public class ZCNoSQLItem {

    /**
     * <li>Attributes, in the order they were added
     */
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    /**
     * <li>Add an attribute, it can be chained
     *
     * @param name  Attribute name
     * @param value Attribute value
     * @return this item
     */
    public ZCNoSQLItem with(String name, Object value) {
        // A repeated name replaces the earlier value but keeps that name's first position in the
        // order. A null value is stored as null.
        attributes.put(name, value);
        return this;
    }

    /**
     * <li>Get all attributes
     *
     * @return attributes, in the order they were added
     */
    public Map<String, Object> getAllAttributesAsMap() {
        // Returns the live map, not a copy, so changes made through it change the item.
        return attributes;
    }
}
