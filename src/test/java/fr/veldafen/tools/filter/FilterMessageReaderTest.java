/*
 * Tests reading a filter message into a column index, an action and a filter request. The message
 * is a map with index, action, detail and secondDetail entries. The test also stores requests per
 * column in FilterManager. An erase needs no detail and gives no request, while a filter needs an
 * index and a non-empty first detail to be valid. An optional value reader rewrites each detail
 * value and receives the reader itself, so the column is already known when it runs.
 */
package fr.veldafen.tools.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FilterMessageReaderTest {

    /**
     * HashMap rather than Map.of, so a null value can be stored.
     */
    private static Map<String, Object> detail(String comparison, Object value) {
        Map<String, Object> detail = new HashMap<>();
        detail.put("comparison", comparison);
        detail.put("value", value);
        return detail;
    }

    /**
     * HashMap again so any entry may be null, which the invalid cases need.
     */
    private static Map<String, Object> message(Object index, String action, Object detail, Object secondDetail) {
        Map<String, Object> message = new HashMap<>();
        message.put("index", index);
        message.put("action", action);
        message.put("detail", detail);
        message.put("secondDetail", secondDetail);
        return message;
    }

    @Test
    void filterMessageBecomesARequestKeptPerColumn() {
        FilterMessageReader reader = new FilterMessageReader(message(2, "filter", detail("Contains", "ab"), null));

        assertTrue(reader.isValidRequest());
        assertEquals(2, reader.getColumnIndex());
        assertEquals(FilterAction.Filter, reader.getFilterAction());
        FilterRequest request = reader.getFilterRequest();
        assertEquals(ComparisonType.Contains, request.getDetail().getComparisonType());
        assertEquals("ab", request.getDetail().getValue());
        assertNull(request.getSecondDetail());

        // Columns are zero-based: with three slots, column 2 lands at index 2. Setting column 3,
        // outside the array, neither fails nor grows it, so the length stays 3.
        FilterManager manager = new FilterManager(3);
        manager.setFilterRequest(reader.getColumnIndex(), request);
        manager.setFilterRequest(3, request);
        assertSame(request, manager.getFilterReqsuests()[2]);
        assertEquals(3, manager.getFilterReqsuests().length);
        assertNull(manager.getFilterReqsuests()[0]);
    }

    @Test
    void eraseNeedsNoRequestButFilterDoes() {
        // The index 3.7 is truncated to column 3; erase ignores the detail given and leaves the
        // request null.
        FilterMessageReader erase = new FilterMessageReader(message(3.7, "erase", detail("Equals", 1), null));
        assertTrue(erase.isValidRequest());
        assertEquals(3, erase.getColumnIndex());
        assertEquals(FilterAction.Erase, erase.getFilterAction());
        assertNull(erase.getFilterRequest());

        // A filter with no detail, with an empty detail map, or with only a second detail is
        // invalid.
        assertFalse(new FilterMessageReader(message(1, "filter", null, null)).isValidRequest());
        assertFalse(new FilterMessageReader(message(1, "filter", new HashMap<>(), null)).isValidRequest());
        assertFalse(new FilterMessageReader(message(1, "filter", null, detail("Equals", 1))).isValidRequest());

        // A missing index reads as -1 and makes the request invalid.
        FilterMessageReader noIndex = new FilterMessageReader(message(null, "filter", detail("Equals", 1), null));
        assertFalse(noIndex.isValidRequest());
        assertEquals(-1, noIndex.getColumnIndex());

        // Comparison names must match the enum constant exactly; lowercase "contains" makes the
        // constructor throw instead of giving an invalid reader.
        assertThrows(IllegalArgumentException.class,
                () -> new FilterMessageReader(message(1, "filter", detail("contains", "x"), null)));
    }

    @Test
    void bothDetailsPassThroughTheValueReaderWithTheColumnKnown() {
        // The value reader gets the message reader, whose column index is already set, and the raw
        // value; its result replaces the value in both details, "1" becoming "4:1".
        FilterMessageReader reader = new FilterMessageReader(
                message(4, "filter", detail("After", "1"), detail("Before", "9")),
                (messageReader, value) -> messageReader.getColumnIndex() + ":" + value);

        assertTrue(reader.isValidRequest());
        assertEquals("4:1", reader.getFilterRequest().getDetail().getValue());
        assertEquals(ComparisonType.Before, reader.getFilterRequest().getSecondDetail().getComparisonType());
        assertEquals("4:9", reader.getFilterRequest().getSecondDetail().getValue());
    }
}
