/*
 * Writes a NoSQLUpdateAttributeFunction as {"function_name": ..., "args": [...]}, the same
 * envelope NoSQLConditionFunctionSerializer uses. Each parameter is paired with the class at the
 * same index of functionParamType. writeDataWithClass wraps an attribute under attribute_path, and
 * writes a ZCNoSQLValue as a single-key object named by its data type. In both cases the payload
 * goes out through the generator's codec.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.functions.NoSQLUpdateAttributeFunction;

import java.io.IOException;

public class NoSQLUpdateAttributeFunctionSerializer extends StdSerializer<NoSQLUpdateAttributeFunction> {


    protected NoSQLUpdateAttributeFunctionSerializer(Class<NoSQLUpdateAttributeFunction> t) {
        super(t);
    }

    protected NoSQLUpdateAttributeFunctionSerializer() {
        this(null);
    }

    @Override
    public void serialize(NoSQLUpdateAttributeFunction updateAttributeFunction, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

        jsonGenerator.writeStartObject();
        jsonGenerator.writeStringField("function_name", updateAttributeFunction.functionName());
        jsonGenerator.writeFieldName("args");
        jsonGenerator.writeStartArray();

        Class[] paramType = updateAttributeFunction.functionParamType();
        Object[] params = updateAttributeFunction.functionParam();

        // params.length bounds the loop, so functionParamType needs at least as many entries as
        // functionParam.
        for(int i=0 ; i <params.length ; i++){
            writeDataWithClass(paramType[i], params[i], jsonGenerator);
        }

        jsonGenerator.writeEndArray();
        jsonGenerator.writeEndObject();
    }

    private void writeDataWithClass(Class paramClass, Object data, JsonGenerator jsonGenerator) throws IOException {
        if(paramClass == ZCNoSQLAttribute.class) {
            jsonGenerator.writeStartObject();
            jsonGenerator.writeFieldName("attribute_path");
            jsonGenerator.writeObject(data);
            jsonGenerator.writeEndObject();
        } else if(paramClass == ZCNoSQLValue.class){
            jsonGenerator.writeStartObject();
            // The cast relies on the declared class, so data of another runtime type throws
            // ClassCastException here.
            ZCNoSQLValue value = (ZCNoSQLValue) data;
            jsonGenerator.writeFieldName(value.getDataType().toString());
            // writeObject serializes the inner value by its runtime type, so a BigDecimal comes
            // out as a JSON number and a Set as an array. Its output can therefore differ from the
            // all-string scalars of NoSQLItemSerializer.
            jsonGenerator.writeObject(value.getValue());
            jsonGenerator.writeEndObject();
        }
    }
}
