/*
 * Writes a NoSQLConditionFunction as an object holding its function_name and an args array.
 * serialize pairs each parameter with the class at the same index of functionParamType.
 * writeDataWithClass picks the JSON shape from that declared class: an attribute is wrapped under
 * attribute_path and written through the generator's codec, and a ZCNoSQLValue.DataType is written
 * as its string under an S key.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.functions.NoSQLConditionFunction;

import java.io.IOException;

public class NoSQLConditionFunctionSerializer  extends StdSerializer<NoSQLConditionFunction> {

    protected NoSQLConditionFunctionSerializer(Class<NoSQLConditionFunction> t) {
        super(t);
    }

    protected NoSQLConditionFunctionSerializer() {
        this(null);
    }

    @Override
    public void serialize(NoSQLConditionFunction conditionFunction, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeStringField("function_name", conditionFunction.functionName());
        jsonGenerator.writeFieldName("args");
        jsonGenerator.writeStartArray();

        Class[] paramType = conditionFunction.functionParamType();
        Object[] params = conditionFunction.functionParam();

        // params.length bounds the loop, so functionParamType needs at least as many entries as
        // functionParam, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < params.length; i++) {
            writeDataWithClass(paramType[i], params[i], jsonGenerator);
        }

        jsonGenerator.writeEndArray();
        jsonGenerator.writeEndObject();
    }

    private void writeDataWithClass(Class paramClass, Object data, JsonGenerator jsonGenerator) throws IOException {
        if(paramClass == ZCNoSQLAttribute.class) {
            jsonGenerator.writeStartObject();
            jsonGenerator.writeFieldName("attribute_path");
            // writeObject hands the attribute to whatever serializer the codec has for its runtime
            // type.
            jsonGenerator.writeObject(data);
            jsonGenerator.writeEndObject();
        } else if(paramClass == ZCNoSQLValue.DataType.class){
            jsonGenerator.writeStartObject();
            // The data's toString is the text written, so a data type whose toString is N gives
            // {"S":"N"}.
            jsonGenerator.writeStringField("S", data.toString());
            jsonGenerator.writeEndObject();

        }
    }
}
