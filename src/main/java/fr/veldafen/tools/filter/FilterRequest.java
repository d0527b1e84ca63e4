package fr.veldafen.tools.filter;

import java.io.Serializable;

/**
 * One or two filter details; the second is optional and may be null.
 */
public class FilterRequest implements Serializable {

    private static final long serialVersionUID = -8443498667662241236L;

    private FilterDetail detail;
    private FilterDetail secondDetail;

    public FilterRequest(FilterDetail detail) {
        this(detail, null);
    }

    public FilterRequest(FilterDetail detail, FilterDetail secondDetail) {

        this.detail = detail;
        this.secondDetail = secondDetail;
    }

    /**
     * Returns first filter detail for the request
     *
     * @return the filter detail
     */
    public FilterDetail getDetail() {
        return detail;
    }

    /**
     * Returns second filter detail for the request if it exists
     *
     * @return the filter second detail
     */
    public FilterDetail getSecondDetail() {
        return secondDetail;
    }
}
