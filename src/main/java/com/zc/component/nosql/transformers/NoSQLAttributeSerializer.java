/*
 * Writes a ZCNoSQLAttribute as a JSON array of its path element strings, the same shape
 * NoSQLAttributeDeserializer reads back.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;

import java.io.IOException;

public class NoSQLAttributeSerializer extends StdSerializer<ZCNoSQLAttribute> {

    public NoSQLAttributeSerializer(Class<ZCNoSQLAttribute> t) {
        super(t);
    }

    public NoSQLAttributeSerializer() {
        this(null);
    }

    @Override
    public void serialize(ZCNoSQLAttribute attribute, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // A path [a, b] is written as ["a","b"], and a path with no elements as [].
        jsonGenerator.writeStartArray();
        for(String attributePart : attribute.getPathElements()){
            jsonGenerator.writeString(attributePart);
        }
        jsonGenerator.writeEndArray();
    }
}
