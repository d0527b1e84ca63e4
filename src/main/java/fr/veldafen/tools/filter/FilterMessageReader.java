package fr.veldafen.tools.filter;

import java.util.Map;

/**
 * Parses a filter message map with index, action, detail and secondDetail into a column index, an
 * action and a request.
 */
public class FilterMessageReader {

    // Constant
    public static final String DATA_INDEX = "index";
    public static final String DATA_TYPE = "type";
    public static final String DATA_ACTION = "action";
    public static final String DATA_DETAIL = "detail";
    public static final String DATA_SECOND_DETAIL = "secondDetail";
    public static final String DATA_DETAIL_COMPARISON = "comparison";
    public static final String DATA_DETAIL_VALUE = "value";
    public static final String ACTION_FILTER = "filter";
    public static final String ACTION_ERASE = "erase";

    // Variables membres
    private int columnIndex = -1;
    private FilterAction action = FilterAction.Filter;
    private FilterRequest request = null;
    private FilterDetailValueReader detailValueReader = null;

    /**
     * Creates a message reader
     * @param o message data as {Map<String, Object>}
     */
    public FilterMessageReader(Object o) {
        this(o, null);
    }

    /**
     * Creates a message reader
     * @param o message data as {Map<String, Object>}
     * @param detailValueReader searching details reader to use
     */
    public FilterMessageReader(Object o, FilterDetailValueReader detailValueReader) {

        // Must be set before the details are read, because createFilterDetail passes each value
        // through this reader.
        this.detailValueReader = detailValueReader;

        // The message must be a Map; any other type fails this cast.
        Map<String, Object> data = (Map<String, Object>) o;

        // Search column index for filter action
        if (data.get(DATA_INDEX) != null && data.get(DATA_ACTION) != null) {

            // index must be a Number; fractions truncate, e.g. 3.7 gives column 3.
            columnIndex = ((Number)data.get(DATA_INDEX)).intValue();

            // Get filter action to apply
            if (ACTION_ERASE.equals((String)data.get(DATA_ACTION))) {
                // Erase
                action = FilterAction.Erase;
                request = null;
            } else {
                // Get filter action to apply
                action = FilterAction.Filter;
                // Filter action get filter request details
                FilterDetail detail = createFilterDetail(data.get(DATA_DETAIL));
                // A second detail alone is dropped: without a first detail the request stays null
                // and the message is invalid.
                FilterDetail secondDetail = createFilterDetail(data.get(DATA_SECOND_DETAIL));
                if (detail != null) {
                    request = new FilterRequest(detail, secondDetail);
                }
            }
        }
    }

    /**
     * Returns if filter request is valid or not
     * @return valid or not
     */
    public boolean isValidRequest() {

        if (columnIndex == -1 || action == null) {
            return false;
        }
        // Filter action require filter request
        if (FilterAction.Filter.equals(action) && request == null) {
            return false;
        }

        return true;
    }

    /**
     * Returns column index as filtering column
     * @return column index
     */
    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * Returns action to apply on filter request
     * @return action to apply or not
     */
    public FilterAction getFilterAction() {
        return action;
    }

    /**
     * Returns filter request compound of one or two filter detail
     * @return filter request
     */
    public FilterRequest getFilterRequest() {
        return request;
    }

    /**
     * Creates filter detail data
     * @param o message data as {Map<String, Object>}
     * @return filter detail
     */
    protected FilterDetail createFilterDetail(Object o) {

        if (o == null) {
            return null;
        }
        Map<String, Object> data = (Map)o;

        // Search comparison type for given filter detail
        if (data.get(DATA_DETAIL_COMPARISON) == null) {
            return null;
        }

        // Must match a constant name exactly, e.g. "Contains". Otherwise valueOf throws, and the
        // exception escapes the constructor.
        ComparisonType type = ComparisonType.valueOf((String)data.get(DATA_DETAIL_COMPARISON));
        // Get value search for given filter detail
        Object value = data.get(DATA_DETAIL_VALUE);

        // Read detail value
        if (detailValueReader != null) {
            // The reader sees this instance with its column index already set, so it can convert
            // values per column.
            value = detailValueReader.read(this, value);
        }

        return new FilterDetail(type, value);
    }

    // Interface
    public interface FilterDetailValueReader {
        Object read(FilterMessageReader messageReader, Object value);
    }

}
