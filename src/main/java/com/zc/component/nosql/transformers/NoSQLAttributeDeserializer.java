/*
 * Turns a JSON array, or a single scalar, into a ZCNoSQLAttribute built from a list of path
 * element strings. deserialize reads the whole token tree through the parser's codec, collects
 * each element's text, and hands the list to the ZCNoSQLAttribute constructor. Any exception from
 * that constructor is logged and rethrown as an IOException. The array form is the shape
 * NoSQLAttributeSerializer writes.
 */
package com.zc.component.nosql.transformers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NoSQLAttributeDeserializer extends StdDeserializer<ZCNoSQLAttribute> {

    private static final Logger LOGGER = Logger.getLogger(NoSQLAttributeDeserializer.class.getCanonicalName());


    public NoSQLAttributeDeserializer() {
        this(NoSQLAttributeDeserializer.class);
    }

    protected NoSQLAttributeDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public ZCNoSQLAttribute deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        ObjectCodec codec = jsonParser.getCodec();
        JsonNode node = codec.readTree(jsonParser);
        List<String> pathElems = new ArrayList<>();
        // An array such as ["a", "b"] gives the path [a, b], and any other node, such as "a",
        // becomes a one-element path. Elements are read with asText, so a number 5 becomes "5".
        if(node.isArray()){
            Iterator<JsonNode> it = node.iterator();
            while (it.hasNext()) {
                pathElems.add(it.next().asText());
            }
        }else{
            pathElems.add(node.asText());
        }
        // Wrapping the failure in an IOException keeps within the exceptions that deserialize
        // declares, while still carrying the constructor's exception as the cause.
        try {
            return new ZCNoSQLAttribute(pathElems);
        }catch (Exception e){
            LOGGER.log(Level.SEVERE, "Exception occurred during deserialization of attribute", e);
            throw new IOException("Exception occurred during deserialization of attribute", e);
        }
    }
}
