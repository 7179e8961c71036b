/*
 * Builds a ZCNoSQLValue from a single-key object such as {"N":"12"}, keeping the DataType
 * alongside the converted value. deserializeNoSQLValue is static and recursive: list elements and
 * map values are decoded through it, so the result is a tree of ZCNoSQLValue objects rather than
 * plain Java values. Sets are collected into TreeSets, so they iterate in sorted order and
 * duplicates collapse.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.zc.component.nosql.beans.ZCNoSQLValue;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class NoSQLValueDeserializer extends StdDeserializer<ZCNoSQLValue> {


    public NoSQLValueDeserializer() {
        this(NoSQLValueDeserializer.class);
    }

    protected NoSQLValueDeserializer(Class<?> vc) {
        super(vc);
    }
    @Override
    public ZCNoSQLValue deserialize(JsonParser parser, DeserializationContext ctx) throws IOException,
            JsonProcessingException {
        JsonNode node = parser.getCodec().readTree(parser);
        return deserializeNoSQLValue(node, ctx);
    }

    public static ZCNoSQLValue deserializeNoSQLValue(JsonNode node, DeserializationContext ctx)
            throws JsonParseException, IOException {
        // The first field naming a type that has a case decides the result, since every such case
        // returns. A type that reaches default moves on to the next field.
        Iterator<String> it = node.fieldNames();
        try {
            while (it.hasNext()) {
                ZCNoSQLValue.DataType dt = ZCNoSQLValue.DataType.valueOf(it.next());
                // The value is fetched again with dt.toString(), which finds the same field as
                // long as toString returns the constant's name that valueOf matched.
                JsonNode valueNode = node.get(dt.toString());
                switch (dt) {
                    case S:
                    case B:
                        // B keeps the raw text here, unlike NoSQLItemDeSerializer, which decodes
                        // it to bytes.
                        return new ZCNoSQLValue(dt, valueNode.asText());
                    case N:
                        return new ZCNoSQLValue(dt, new BigDecimal(valueNode.asText()));
                    case SS : case SB: {
                        // SB elements are also kept as text and sorted as strings, so
                        // ["b","a","b"] gives {a, b}.
                        SortedSet<String> stringSet = new TreeSet<>();
                        for (JsonNode setItem : valueNode) {
                            stringSet.add(setItem.asText());
                        }
                        return new ZCNoSQLValue(dt, stringSet);
                    }
                    case SN: {
                        // TreeSet compares with compareTo, so "1.0" and "1.00" count as one
                        // element, and the first one added is kept.
                        SortedSet<BigDecimal> numberSet = new TreeSet<>();
                        for (JsonNode setItem : valueNode) {
                            numberSet.add(new BigDecimal(setItem.asText()));
                        }
                        return new ZCNoSQLValue(dt, numberSet);
                    }
                    case BOOL:
                        // asBoolean reads both a JSON true and the text "true" as true.
                        return new ZCNoSQLValue(dt, valueNode.asBoolean());
                    case L:{
                       List<ZCNoSQLValue> listValue = new ArrayList<>();
                        for (JsonNode listItem : valueNode) {
                            listValue.add(deserializeNoSQLValue(listItem, ctx));
                        }
                        return new ZCNoSQLValue(dt, listValue);
                    }
                    case M:{
                        HashMap<String,ZCNoSQLValue> map = new HashMap<>();
                        Iterator<Map.Entry<String,JsonNode>> itr = valueNode.fields();
                        while (itr.hasNext()) {
                            Map.Entry<String,JsonNode> entry = itr.next();
                            map.put(entry.getKey(), deserializeNoSQLValue(entry.getValue(), ctx));

                        }
                        return new ZCNoSQLValue(dt, map);
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // The message comes from a new parser over the in-memory node, not from the parser
            // that read the input. A failure in a nested list or map element is wrapped again at
            // each enclosing level.
            throw new IOException(node.traverse().getCurrentLocation().toString(), e);
        }
        // Any failure ends as an IOException, including an unknown type name, a bad number, or no
        // usable field. A failure's own exception is attached as the cause.
        throw new IOException(node.traverse().getCurrentLocation().toString());
    }
}
