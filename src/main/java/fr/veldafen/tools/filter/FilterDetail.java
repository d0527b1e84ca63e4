/*
 * Holds one filter condition, a ComparisonType and the value it compares against, as
 * FilterMessageReader builds it from a message map.
 */
package fr.veldafen.tools.filter;

import java.io.Serializable;

public class FilterDetail implements Serializable {

    private static final long serialVersionUID = -7205451682436456519L;

    protected Object value;
    protected ComparisonType comparison;

    public FilterDetail(ComparisonType comparison, Object value) {

        this.comparison = comparison;
        this.value = value;
    }

    public ComparisonType getComparisonType() {
        return comparison;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Delegates to Object.equals, so two details are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
