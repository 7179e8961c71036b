/*
 * Checks the JSON that the NoSQL request beans, items, values and attribute paths write, and that
 * what they write reads back to equal values. No server is involved: a default ObjectMapper
 * serialises each bean, and the result is compared as exact compact JSON text or through JSON
 * pointer paths into a parsed tree. The expected strings pin the wire format down to key order and
 * field names, so renaming or reordering a bean's fields breaks these tests.
 */
package com.zc.component.nosql;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zc.component.nosql.beans.NoSQLBase;
import com.zc.component.nosql.beans.NoSQLDeleteBean;
import com.zc.component.nosql.beans.NoSQLFetchBean;
import com.zc.component.nosql.beans.NoSQLInsertBean;
import com.zc.component.nosql.beans.NoSQLQueryBean;
import com.zc.component.nosql.beans.NoSQLUpdateBean;
import com.zc.component.nosql.beans.ZCNoSQLAttribute;
import com.zc.component.nosql.beans.ZCNoSQLCondition;
import com.zc.component.nosql.beans.ZCNoSQLItem;
import com.zc.component.nosql.beans.ZCNoSQLPartitionKeyCondition;
import com.zc.component.nosql.beans.ZCNoSQLSecondaryKeyCondition;
import com.zc.component.nosql.beans.ZCNoSQLUpdateAttributeOperation;
import com.zc.component.nosql.beans.ZCNoSQLValue;
import com.zc.component.nosql.enums.NOSQL_CONDITION_GROUP_OPERATOR;
import com.zc.component.nosql.enums.NOSQL_OPERATOR;
import com.zc.component.nosql.enums.NOSQL_RETURN_VALUE;
import com.zc.component.nosql.functions.NoSQLConditionFunction;
import com.zc.component.nosql.functions.NoSQLUpdateAttributeFunction;
import com.zc.exception.ZCClientException;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The NoSQL request beans and transformers, written and read by an ObjectMapper.
 */
class NoSQLBeansTest {

    /**
     * Default settings, so every format checked below comes from the beans' own annotations and
     * converters.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Parsing the written text into a tree allows JSON pointer lookups, and a node's toString
     * gives the compact JSON the expected strings match.
     */
    private JsonNode write(Object bean) throws Exception {
        return mapper.readTree(mapper.writeValueAsString(bean));
    }

    /**
     * Its single string attribute writes as {"id":{"S":"k1"}}.
     */
    private static ZCNoSQLItem key() {
        return new ZCNoSQLItem().with("id", "k1");
    }

    @Test
    void insertWithFunctionConditions() throws Exception {
        ZCNoSQLAttribute name = ZCNoSQLAttribute.getInstance("name");
        // Each of the two function conditions becomes one entry of group, in list order, beside
        // group_operator.
        ZCNoSQLCondition condition = ZCNoSQLCondition.getInstance(Arrays.asList(
                ZCNoSQLCondition.getInstance(NoSQLConditionFunction.attributeExists(name)),
                ZCNoSQLCondition.getInstance(NoSQLConditionFunction.attributeType(name, ZCNoSQLValue.DataType.S))),
                NOSQL_CONDITION_GROUP_OPERATOR.OR);
        JsonNode json = write(NoSQLInsertBean.getInstance(key().with("name", "a"))
                .withReturnValue(NOSQL_RETURN_VALUE.NEW).withCondition(condition));

        assertEquals("{\"id\":{\"S\":\"k1\"},\"name\":{\"S\":\"a\"}}", json.get("item").toString());
        assertEquals("NEW", json.get("return").asText());
        assertEquals("OR", json.at("/condition/group_operator").asText());
        assertEquals("{\"function_name\":\"attribute_exists\",\"args\":[{\"attribute_path\":[\"name\"]}]}",
                json.at("/condition/group/0/function").toString());
        // The data type given to attributeType is written as a string value, so S becomes
        // {"S":"S"} after the path argument.
        assertEquals("[{\"attribute_path\":[\"name\"]},{\"S\":\"S\"}]", json.at("/condition/group/1/function/args").toString());
    }

    @Test
    void fetchAndDeleteBeans() throws Exception {
        // A single key is still written as a one-element keys array, and each required attribute
        // as a path array, so the path a, b becomes [["a","b"]].
        JsonNode fetch = write(NoSQLFetchBean.getInstance(key())
                .withRequiredAttributes(Collections.singletonList(ZCNoSQLAttribute.getInstance("a", "b"))));
        assertEquals("[{\"id\":{\"S\":\"k1\"}}]", fetch.get("keys").toString());
        // consistent_read is false when not set.
        assertFalse(fetch.get("consistent_read").asBoolean());
        assertEquals("[[\"a\",\"b\"]]", fetch.get("required_attributes").toString());

        JsonNode delete = write(NoSQLDeleteBean.getInstance(key()).withCondition(ZCNoSQLCondition.getInstance(
                ZCNoSQLAttribute.getInstance("n"), NOSQL_OPERATOR.less_than, new ZCNoSQLValue(ZCNoSQLValue.DataType.N, 3))));
        // With no return value chosen, the delete bean writes NULL.
        assertEquals("NULL", delete.get("return").asText());
        // In a condition the number 3 is written as a JSON number, while an item writes numbers as
        // text, as 12.50 shows further down.
        assertEquals("{\"attribute\":[\"n\"],\"operator\":\"less_than\",\"value\":{\"N\":3}}", delete.get("condition").toString());
    }

    @Test
    void queryBuildsItsKeyCondition() throws Exception {
        ZCNoSQLPartitionKeyCondition partition = ZCNoSQLPartitionKeyCondition.getInstance(
                ZCNoSQLAttribute.getInstance("pk"), new ZCNoSQLValue(ZCNoSQLValue.DataType.S, "p"));
        // With only a partition condition, key_condition is that condition itself, with operator
        // equals.
        assertEquals("{\"attribute\":[\"pk\"],\"operator\":\"equals\",\"value\":{\"S\":\"p\"}}",
                write(NoSQLQueryBean.getInstance(partition, true, 10)).get("key_condition").toString());

        // The arguments after the condition are forward scan and limit, read back below as
        // forwardScan false and limit 5.
        JsonNode json = write(NoSQLQueryBean.getInstance(partition, false, 5).withSecondaryKeyCondition(
                ZCNoSQLSecondaryKeyCondition.getInstance(ZCNoSQLAttribute.getInstance("sk", "at"),
                        ZCNoSQLSecondaryKeyCondition.Operator.greater_than, new ZCNoSQLValue(ZCNoSQLValue.DataType.N, 7)), true));
        // A secondary condition turns key_condition into an AND group: partition first, secondary
        // second.
        assertEquals("AND", json.at("/key_condition/group_operator").asText());
        assertEquals("equals", json.at("/key_condition/group/0/operator").asText());
        assertEquals("greater_than", json.at("/key_condition/group/1/operator").asText());
        // The secondary path sk, at is also written as additional_sort_key, its elements joined by
        // dots.
        assertEquals("sk.at", json.get("additional_sort_key").asText());
        assertFalse(json.get("forwardScan").asBoolean());
        assertEquals(5, json.get("limit").asInt());
        // Every secondary-key operator must have a NOSQL_OPERATOR of the same name; valueOf throws
        // for a missing one and fails the test.
        for (ZCNoSQLSecondaryKeyCondition.Operator operator : ZCNoSQLSecondaryKeyCondition.Operator.values()) {
            NOSQL_OPERATOR.valueOf(operator.name());
        }
    }

    @Test
    void updateWithValueFunctionAndRemove() throws Exception {
        ZCNoSQLValue zero = new ZCNoSQLValue(ZCNoSQLValue.DataType.N, 0);
        JsonNode json = write(NoSQLUpdateBean.getInstance(key(), Arrays.asList(
                ZCNoSQLUpdateAttributeOperation.putValue(ZCNoSQLAttribute.getInstance("name"),
                        new ZCNoSQLValue(ZCNoSQLValue.DataType.S, "b")),
                ZCNoSQLUpdateAttributeOperation.putFunction(ZCNoSQLAttribute.getInstance("count"),
                        NoSQLUpdateAttributeFunction.ifNotExists(ZCNoSQLAttribute.getInstance("count"), zero)),
                ZCNoSQLUpdateAttributeOperation.remove(ZCNoSQLAttribute.getInstance("old")))));

        // A value put writes operation_type PUT with update_value.
        assertEquals("{\"operation_type\":\"PUT\",\"attribute_path\":[\"name\"],\"update_value\":{\"S\":\"b\"}}",
                json.at("/update_attributes/0").toString());
        // A function put writes update_function instead; if_not_exists takes the path, then the
        // default 0 as a JSON number.
        assertEquals("{\"function_name\":\"if_not_exists\",\"args\":[{\"attribute_path\":[\"count\"]},{\"N\":0}]}",
                json.at("/update_attributes/1/update_function").toString());
        // A remove writes operation_type DELETE with only the path.
        assertEquals("{\"operation_type\":\"DELETE\",\"attribute_path\":[\"old\"]}", json.at("/update_attributes/2").toString());
    }

    @Test
    void itemRoundTripsEveryDataType() throws Exception {
        // LinkedHashMap keeps the nested map's key order fixed.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("inner", "x");
        // One attribute for each data type the item takes, plus a null, added in call order.
        ZCNoSQLItem item = new ZCNoSQLItem().with("s", "text").with("n", new BigDecimal("12.50"))
                .with("b", new byte[]{1, 2}).with("bool", true).with("ss", new TreeSet<>(Arrays.asList("a", "b")))
                .with("sn", Set.of(BigDecimal.ONE)).with("sb", Set.of(new byte[]{3}))
                .with("l", Arrays.asList("x", BigDecimal.TEN)).with("m", map).with("nothing", null);

        String written = mapper.writeValueAsString(item);
        // Items write numbers, booleans and null as text: 12.50 keeps its scale, true becomes
        // "true", and the bytes 1, 2 become AQI=.
        assertTrue(written.contains("\"n\":{\"N\":\"12.50\"}") && written.contains("\"bool\":{\"BOOL\":\"true\"}")
                && written.contains("\"b\":{\"B\":\"AQI=\"}") && written.contains("\"nothing\":{\"NULL\":\"true\"}"));

        Map<String, Object> read = mapper.readValue(written, ZCNoSQLItem.class).getAllAttributesAsMap();
        // Attributes read back in insertion order, and the null attribute stays as a key.
        assertEquals(Arrays.asList("s", "n", "b", "bool", "ss", "sn", "sb", "l", "m", "nothing"), new ArrayList<>(read.keySet()));
        assertEquals("text", read.get("s"));
        // BigDecimal equality counts scale, so this holds only if 12.50 is not read back as 12.5.
        assertEquals(new BigDecimal("12.50"), read.get("n"));
        // Arrays compare by identity, so byte contents are checked with assertArrayEquals, for the
        // binary set through its one element.
        assertArrayEquals(new byte[]{1, 2}, (byte[]) read.get("b"));
        assertEquals(true, read.get("bool"));
        assertEquals(Set.of("a", "b"), read.get("ss"));
        assertEquals(Set.of(BigDecimal.ONE), read.get("sn"));
        assertArrayEquals(new byte[]{3}, (byte[]) ((Set<?>) read.get("sb")).iterator().next());
        assertEquals(Arrays.asList("x", BigDecimal.TEN), read.get("l"));
        assertEquals(map, read.get("m"));
        assertNull(read.get("nothing"));
        // An empty set must read back as an empty set; Set equality ignores the implementation
        // class.
        assertEquals(Collections.emptySet(), mapper.readValue(mapper.writeValueAsString(new ZCNoSQLItem()
                .with("empty", Collections.emptySet())), ZCNoSQLItem.class).getAllAttributesAsMap().get("empty"));
    }

    @Test
    void valueRoundTripsEveryDataType() throws Exception {
        Map<String, ZCNoSQLValue> map = Collections.singletonMap("k", new ZCNoSQLValue(ZCNoSQLValue.DataType.BOOL, true));
        List<ZCNoSQLValue> values = Arrays.asList(new ZCNoSQLValue(ZCNoSQLValue.DataType.S, "s"),
                new ZCNoSQLValue(ZCNoSQLValue.DataType.N, new BigDecimal("1.5")),
                new ZCNoSQLValue(ZCNoSQLValue.DataType.B, "AQI="),
                new ZCNoSQLValue(ZCNoSQLValue.DataType.SS, new TreeSet<>(Arrays.asList("b", "a"))),
                new ZCNoSQLValue(ZCNoSQLValue.DataType.SN, new TreeSet<>(Arrays.asList(BigDecimal.ONE))),
                new ZCNoSQLValue(ZCNoSQLValue.DataType.L, Arrays.asList(new ZCNoSQLValue(ZCNoSQLValue.DataType.S, "e"))),
                new ZCNoSQLValue(ZCNoSQLValue.DataType.M, map));
        for (ZCNoSQLValue value : values) {
            // Each value must keep its data type and write the same text after one read.
            ZCNoSQLValue read = mapper.readValue(mapper.writeValueAsString(value), ZCNoSQLValue.class);
            assertEquals(value.getDataType(), read.getDataType());
            assertEquals(mapper.writeValueAsString(value), mapper.writeValueAsString(read));
        }
        // Reading M gives a map of ZCNoSQLValue, and a JSON true under BOOL reads back as Boolean
        // true.
        assertEquals(true, ((ZCNoSQLValue) ((Map<?, ?>) mapper.readValue("{\"M\":{\"k\":{\"BOOL\":true}}}",
                ZCNoSQLValue.class).getValue()).get("k")).getValue());
    }

    @Test
    void attributePathIsReadBackAndWrittenAsText() throws Exception {
        // A JSON array gives one path element per entry; an index keeps its brackets as text.
        ZCNoSQLAttribute path = mapper.readValue("[\"a\",\"b\",\"[2]\"]", ZCNoSQLAttribute.class);
        assertEquals(Arrays.asList("a", "b", "[2]"), path.getPathElements());
        // toString adds after each step that has a following step the kind it opens: a then M
        // because b is a key, b then L because [2] is an index, then 2 without brackets.
        assertEquals("a,M,b,L,2", path.toString());
        // toPlainString joins the elements with dots as they stand.
        assertEquals("a.b.[2]", path.toPlainString());
        // A single JSON string reads as a one-element path.
        assertEquals(Collections.singletonList("a"), mapper.readValue("\"a\"", ZCNoSQLAttribute.class).getPathElements());
    }

    @Test
    void tableDetailsAreReadAndWrittenWithTheStatusName() throws Exception {
        // The default mapper fails on unknown fields, so the unknown key checks that NoSQLBase
        // ignores them.
        NoSQLBase table = mapper.readValue("{\"status\":\"1\",\"created_time\":\"2026-08-01 10:30:00\","
                + "\"partition_key\":{\"column_name\":\"id\",\"data_type\":\"S\"},\"metrics\":{\"row_count\":4},"
                + "\"created_by\":{\"user_id\":5,\"email_id\":\"a@b.c\"},\"project_details\":{\"id\":7},\"unknown\":1}",
                NoSQLBase.class);
        // created_time is parsed as yyyy-MM-dd HH:mm:ss in UTC, hence the Z instant.
        assertEquals(Instant.parse("2026-08-01T10:30:00Z"), table.getCreatedTime().toInstant());
        assertEquals(ZCNoSQLValue.DataType.S, table.getPartitionKey().getDataType());
        // row_count in metrics is read as the count.
        assertEquals(4, table.getMetrics().getCount());
        assertEquals("a@b.c", table.getCreatedBy().getEmailId());
        // project_details is read into getProjectId, whose id is 7.
        assertEquals(7L, table.getProjectId().getId());

        JsonNode written = write(table);
        // Status 1 is written as its name: index 1 of CREATING, ACTIVE, UPDATING, DELETING is
        // ACTIVE.
        assertEquals("ACTIVE", written.get("status").asText());
        // created_time is read but not written.
        assertFalse(written.has("created_time"));
    }

    @Test
    void errorPaths() throws Exception {
        // These checks throw ZCClientException while the bean is built, before any mapper call.
        assertEquals("item cannot be null",
                assertThrows(ZCClientException.class, () -> NoSQLInsertBean.getInstance(null)).getMessage());
        assertEquals("keys cannot be empty", assertThrows(ZCClientException.class,
                () -> NoSQLFetchBean.getInstance(Collections.<ZCNoSQLItem>emptyList())).getMessage());
        // An update needs at least one operation.
        assertThrows(ZCClientException.class, () -> NoSQLUpdateBean.getInstance(key(), Collections.emptyList()));
        // A null return value is refused when set, not when written.
        assertThrows(ZCClientException.class, () -> NoSQLDeleteBean.getInstance(key()).withReturnValue(null));
        // No item type holds a set of booleans, so writing fails; Jackson's errors are
        // IOExceptions.
        assertThrows(IOException.class, () -> mapper.writeValueAsString(new ZCNoSQLItem().with("set", Set.of(true))));
        // X names no data type, so reading fails.
        assertThrows(IOException.class, () -> mapper.readValue("{\"X\":\"1\"}", ZCNoSQLValue.class));
        // N text must parse as a number, so abc fails the whole item even after a good attribute.
        assertThrows(IOException.class, () -> mapper.readValue("{\"a\":{\"S\":\"x\"},\"n\":{\"N\":\"abc\"}}", ZCNoSQLItem.class));
    }
}
