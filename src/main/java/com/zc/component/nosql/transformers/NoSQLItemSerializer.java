/*
 * Writes a ZCNoSQLItem as a JSON object with one field per attribute, each value wrapped in a
 * single-key object named by its ZCNoSQLValue.DataType. serialize walks getAllAttributesAsMap, and
 * writeFieldData chooses the wrapper from the value's runtime class. It recurses into lists and
 * maps, so any nesting depth is written. Scalars are written as strings under their type key and
 * binary as encoded text, the shape NoSQLItemDeSerializer reads back.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zc.component.nosql.beans.ZCNoSQLItem;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.utils.NoSQLConversionUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoSQLItemSerializer extends StdSerializer<ZCNoSQLItem> {

    protected NoSQLItemSerializer(Class<ZCNoSQLItem> t) {
        super(t);
    }

    protected NoSQLItemSerializer() {
        this(null);
    }

    @Override
    public void serialize(ZCNoSQLItem zcItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        Map<String, Object> attributeMap = zcItem.getAllAttributesAsMap();
        jsonGenerator.writeStartObject();
        // A null attribute map still gives an empty object {} instead of failing.
        if(attributeMap != null) {
            Iterator<Map.Entry<String, Object>> attributeIterator = attributeMap.entrySet().iterator();
            while (attributeIterator.hasNext()) {
                Map.Entry<String, Object> itemEntry = attributeIterator.next();
                jsonGenerator.writeFieldName(itemEntry.getKey());
                writeFieldData(itemEntry.getValue(), jsonGenerator);
            }
        }
        jsonGenerator.writeEndObject();
    }

    /**
     * Examples: "a" gives {"S":"a"}, Integer 5 gives {"N":"5"}, and Boolean true gives
     * {"BOOL":"true"}.
     */
    private void writeFieldData(Object inputData, JsonGenerator jsonGenerator) throws IOException {
        if(inputData instanceof String) {
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField(ZCNoSQLValue.DataType.S.name(), String.valueOf(inputData));
            jsonGenerator.writeEndObject();
        }else if(inputData instanceof Number) {
            jsonGenerator.writeStartObject();
            // String.valueOf keeps the number's own text form, so Double 1.5 gives "1.5" and a
            // BigDecimal keeps its scale.
            jsonGenerator.writeStringField(ZCNoSQLValue.DataType.N.name(), String.valueOf(inputData));
            jsonGenerator.writeEndObject();
        }else if(inputData instanceof byte[]){
            jsonGenerator.writeStartObject();
            // Bytes are turned into text by NoSQLConversionUtils.byteToBase64String, because a
            // JSON string field cannot hold raw bytes.
            jsonGenerator.writeStringField(ZCNoSQLValue.DataType.B.name(), NoSQLConversionUtils.byteToBase64String((byte[])inputData));
            jsonGenerator.writeEndObject();
        }else if(inputData instanceof Boolean) {
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField(ZCNoSQLValue.DataType.BOOL.name(), String.valueOf(inputData));
            jsonGenerator.writeEndObject();
        }else if(inputData instanceof List) {
            // Each list element is wrapped recursively, so ["a",2] gives
            // {"L":[{"S":"a"},{"N":"2"}]}.
            jsonGenerator.writeStartObject();
            jsonGenerator.writeFieldName(ZCNoSQLValue.DataType.L.name());
            jsonGenerator.writeStartArray();
            List<Object> listItems = (List<Object>)inputData;
            for (Object item :  listItems) {
                writeFieldData(item, jsonGenerator);
            }
            jsonGenerator.writeEndArray();
            jsonGenerator.writeEndObject();
        }else if(inputData instanceof Map){
            jsonGenerator.writeStartObject();
            jsonGenerator.writeFieldName(ZCNoSQLValue.DataType.M.name());
            jsonGenerator.writeStartObject();
            Map<Object, Object> mapItems = (Map<Object, Object>)inputData;
            for (Map.Entry<Object ,Object> item :  mapItems.entrySet()) {
                // Keys of any type become field names through String.valueOf, so a key 1 becomes
                // "1" and a null key becomes "null".
                jsonGenerator.writeFieldName(String.valueOf(item.getKey()));
                writeFieldData(item.getValue(), jsonGenerator);
            }
            jsonGenerator.writeEndObject();
            jsonGenerator.writeEndObject();

        }else if(inputData instanceof Set){
            jsonGenerator.writeStartObject();
            Set<Object> setItems = (Set<Object>)inputData;
            String type = null;
            // Each element must be a String, a Number or a byte[]. Anything else, including a null
            // element, aborts with an IOException.
            for(Object item : setItems){
                String itemType, itemData;
                if(item instanceof String) {
                    itemType = ZCNoSQLValue.DataType.SS.name();
                    itemData = String.valueOf(item);
                }else if(item instanceof Number) {
                    itemType = ZCNoSQLValue.DataType.SN.name();
                    itemData = String.valueOf(item);
                }else if(item instanceof byte[]) {
                    itemType = ZCNoSQLValue.DataType.SB.name();
                    itemData = NoSQLConversionUtils.byteToBase64String((byte[])item);
                }
                else{
                    throw new IOException("Invalid Input value for set item");
                }
                // the first item decides the set type
                if(type == null){
                    type = itemType;
                    // The field name and the array start are written only once, after the first
                    // element has been typed. For example, the set {1, 2} gives {"SN":["1","2"]}.
                    jsonGenerator.writeFieldName(type);
                    jsonGenerator.writeStartArray();
                }
                jsonGenerator.writeString(itemData);
            }
            // An empty set has no first item and is written as an empty SS
            if(type == null){
                jsonGenerator.writeFieldName(ZCNoSQLValue.DataType.SS.name());
                jsonGenerator.writeStartArray();
            }
            jsonGenerator.writeEndArray();
            jsonGenerator.writeEndObject();
        } else if(inputData == null) {
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField(ZCNoSQLValue.DataType.NULL.name(), "true");
            jsonGenerator.writeEndObject();
        }
    }
}
