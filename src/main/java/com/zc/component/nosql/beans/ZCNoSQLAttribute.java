/*
 * Holds an attribute path as a list of element names and renders it as text in two forms, with
 * JSON conversion handled by the attribute serializer and deserializer classes named above.
 * toString puts a type tag before each element after the first, while toPlainString joins all
 * elements with dots.
 */
package com.zc.component.nosql.beans;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zc.component.nosql.transformers.NoSQLAttributeDeserializer;
import com.zc.component.nosql.transformers.NoSQLAttributeSerializer;
import com.zc.component.nosql.utils.NoSQLCommonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * <li>ZCNoSQLAttribute
 *
 * @see ZCNoSQLSecondaryKeyCondition
 */
@JsonSerialize(using = NoSQLAttributeSerializer.class)
@JsonDeserialize(using = NoSQLAttributeDeserializer.class)
public class ZCNoSQLAttribute {

    /**
     * <li>String attribute
     */
    List<String> pathElements;

    /**
     * <li>Constructor
     *
     * @param pathElements string
     * @throws Exception Null checks
     */
    public ZCNoSQLAttribute(List<String> pathElements) throws Exception {
        // Both string methods read element 0 without a check, so this list must hold at least one
        // element.
        NoSQLCommonUtils.checkEmpty(pathElements, "path elements");
        this.pathElements = pathElements;
    }

    /**
     * <li>Get ZCNoSQL Instance
     *
     * @param pathElements string
     * @return Instance of ZCNoSQL
     * @throws Exception Null checks
     */
    public static ZCNoSQLAttribute getInstance(String... pathElements) throws Exception {
        // Arrays.asList returns a fixed-size list backed by the varargs array, so elements cannot
        // be added or removed later.
        return new ZCNoSQLAttribute(Arrays.asList(pathElements));
    }

    /**
     * <li>Get the path elements
     *
     * @return path elements
     */
    public List<String> getPathElements() {
        return pathElements;
    }

    @Override
    public String toString() {
        StringBuffer args = new StringBuffer();
        args.append(pathElements.get(0));
        for(int i = 1; i < pathElements.size(); i ++) {
            String pathElem = pathElements.get(i);
            // An element containing "[" is tagged with L and loses its first and last characters,
            // so "[2]" is written as 2; every other element is tagged with M and written
            // unchanged.
            if(pathElem.indexOf("[") != -1) {
                args.append(",");
                args.append(ZCNoSQLValue.DataType.L.toString());
                args.append(",");
                args.append(pathElem.subSequence(1, pathElem.length() - 1).toString());
            } else {
                args.append(",");
                args.append(ZCNoSQLValue.DataType.M.toString());
                args.append(",");
                args.append(pathElem);
            }
        }
        return args.toString();
    }

    /**
     * Example: elements a, [2], b give "a.[2].b", keeping the brackets that toString strips.
     */
    public String toPlainString() {
        StringBuffer args = new StringBuffer();
        args.append(pathElements.get(0));
        for (int i = 1; i < pathElements.size(); i++) {
            args.append("." + pathElements.get(i));
        }
        return args.toString();
    }

}
