/*
 * Turns a JSON object of typed attribute values into a ZCNoSQLItem holding plain Java objects.
 * deserialize reads the token tree, and deserializeNoSQLItem adds one item entry per top-level
 * field, converting each value with getValue. getValue reads the type key of a wrapper object such
 * as {"N":"5"}, maps it to a ZCNoSQLValue.DataType and dispatches to a converter. The list and map
 * converters call getValue again for each element, so nesting of any depth is handled by
 * recursion. Unlike NoSQLValueDeserializer, the results are String, BigDecimal, byte[], Boolean,
 * sets, List and Map values rather than ZCNoSQLValue wrappers.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.zc.component.nosql.beans.ZCNoSQLItem;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.utils.NoSQLConversionUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NoSQLItemDeSerializer extends StdDeserializer<ZCNoSQLItem> {
    private static final Logger LOGGER = Logger.getLogger(NoSQLItemDeSerializer.class.getCanonicalName());

    public NoSQLItemDeSerializer() {
        this(NoSQLItemDeSerializer.class);
    }

    protected NoSQLItemDeSerializer(Class<?> vc) {
        super(vc);
    }


    @Override
    public ZCNoSQLItem deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        JsonNode node = jsonParser.getCodec().readTree(jsonParser);
        return deserializeNoSQLItem(node, deserializationContext);
    }

    /**
     * An exception from any field, including an unknown type key or a bad number, is logged and
     * rethrown as an IOException, so no partly built item is returned.
     */
    private ZCNoSQLItem deserializeNoSQLItem(JsonNode node, DeserializationContext deserializationContext) throws IOException {
        ZCNoSQLItem item = new ZCNoSQLItem();
        try {
            Iterator<String> fieldNameIterator = node.fieldNames();
            while (fieldNameIterator.hasNext()) {
                String itemKey = fieldNameIterator.next();
                JsonNode fieldValue = node.get(itemKey);
                item.with(itemKey, getValue(fieldValue));
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Unable to Deserialize item : " , e);
            throw new IOException("Unable to Deserialize item", e);
        }
        return item;
    }

    /**
     * The first field whose type matches a case decides the result, since every case returns. An
     * object with no fields, or a NULL type, gives null. An unknown key makes valueOf throw
     * IllegalArgumentException, which reaches deserializeNoSQLItem. Example:
     * {"L":[{"S":"a"},{"N":"1"}]} gives the list ["a", 1].
     */
    private Object getValue(JsonNode node) {
        Iterator<Map.Entry<String,JsonNode>> fieldValueIterator =  node.fields();

        while (fieldValueIterator.hasNext()) {

            Map.Entry<String,JsonNode> keyValuePair = fieldValueIterator.next();
            ZCNoSQLValue.DataType dataType = ZCNoSQLValue.DataType.valueOf(keyValuePair.getKey());

            switch (dataType) {

                case S :
                    return getStringValue(keyValuePair.getValue());

                case N :
                    return getBigDecimalValue(keyValuePair.getValue());

                case B :
                    return getBinaryValue(keyValuePair.getValue());

                case BOOL :
                    return getBooleanValue(keyValuePair.getValue());

                case SS :
                    return getStringSet(keyValuePair.getValue());

                case SN :
                    return getNumberSet(keyValuePair.getValue());

                case SB:
                    return getBinarySet(keyValuePair.getValue());

                case L:
                    return getList(keyValuePair.getValue());

                case M :
                    return getMap(keyValuePair.getValue());

                case NULL :
                    return null;
            }
        }
        return null;
    }

    private String getStringValue(JsonNode node) {
        return node.asText();
    }

    /**
     * Text that is not a number makes the BigDecimal constructor throw NumberFormatException,
     * which fails the whole item. BigDecimal keeps the exact digits, so "1.10" keeps scale 2.
     */
    private BigDecimal getBigDecimalValue(JsonNode node) {
        return new BigDecimal(node.asText());
    }

    private byte[] getBinaryValue(JsonNode node) {
        // The node's text is handed to NoSQLConversionUtils.base64StringToByte to get the bytes.
        return NoSQLConversionUtils.base64StringToByte(node.asText());
    }

    /**
     * asBoolean gives true for a JSON true or for the text "true", so the string form written by
     * NoSQLItemSerializer reads back as true. Other text gives false.
     */
    private Boolean getBooleanValue(JsonNode node) {
        return node.asBoolean();
    }

    /**
     * Duplicates collapse in the HashSet, so ["a","a"] gives a set with one element.
     */
    private Set<String> getStringSet(JsonNode stringCollectionValue) {
        Set<String> stringSet = new HashSet<>();
        for (JsonNode  setItem : stringCollectionValue) {
            stringSet.add(getStringValue(setItem));
        }
        return stringSet;
    }

    /**
     * BigDecimal equality includes scale, so "1.0" and "1.00" both stay in this HashSet as two
     * elements.
     */
    private Set<BigDecimal> getNumberSet(JsonNode numberCollectionValue) {
        Set<BigDecimal> numberSet = new HashSet<>();
        for (JsonNode  setItem : numberCollectionValue) {
            numberSet.add(getBigDecimalValue(setItem));
        }
        return numberSet;
    }

    /**
     * byte[] uses identity equality, so the HashSet keeps every decoded array even when two hold
     * the same bytes.
     */
    private Set<byte[]> getBinarySet(JsonNode binaryCollectionValue) {
        Set<byte[]> binarySet = new HashSet<>();
        for (JsonNode  setItem : binaryCollectionValue) {
            binarySet.add(getBinaryValue(setItem));
        }
        return binarySet;
    }

    /**
     * Each element is itself a typed wrapper decoded by getValue, and the order of the JSON array
     * is kept.
     */
    private List<Object> getList(JsonNode listCollectionValue) {
        List<Object> list = new ArrayList<>();
        for (JsonNode  listItem : listCollectionValue) {
            list.add(getValue(listItem));
        }
        return list;
    }

    /**
     * Each value is a typed wrapper decoded recursively, and a NULL-typed value is stored as a
     * null map value.
     */
    private Map<String, Object> getMap(JsonNode mapCollectionValue) {
        Map<String, Object> map = new HashMap<>();
        Iterator<Map.Entry<String, JsonNode>> mapItemKeyValueIterator = mapCollectionValue.fields();
        while (mapItemKeyValueIterator.hasNext()) {
            Map.Entry<String, JsonNode> mapKeyValue = mapItemKeyValueIterator.next();
            String mapItemKeyName = mapKeyValue.getKey();
            map.put(mapItemKeyName, getValue(mapKeyValue.getValue()));
        }
        return map;
    }
}
