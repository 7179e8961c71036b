/*
 * Writes a ZCNoSQLValue as a single-key object: the data type name is the key, and the value is
 * written by the generator's codec according to its runtime type. For example, a BigDecimal 12
 * under N gives {"N":12}. NoSQLValueDeserializer reads numbers with asText, so it accepts both 12
 * and "12".
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zc.component.nosql.beans.ZCNoSQLValue;

import java.io.IOException;

public class NoSQLValueSerializer extends StdSerializer<ZCNoSQLValue> {

    public NoSQLValueSerializer(Class<ZCNoSQLValue> t) {
        super(t);
    }

    public NoSQLValueSerializer() {
        this(null);
    }

    @Override
    public void serialize(ZCNoSQLValue zcNosqlValue,
                          JsonGenerator jsonGenerator,
                          SerializerProvider serializerProvider) throws IOException {

        jsonGenerator.writeStartObject();
        jsonGenerator.writeFieldName(zcNosqlValue.getDataType().toString());
        jsonGenerator.writeObject(zcNosqlValue.getValue());
        jsonGenerator.writeEndObject();
    }
}
