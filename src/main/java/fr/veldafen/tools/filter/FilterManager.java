package fr.veldafen.tools.filter;

/**
 * Fixed-size table of filter requests, one per index; every slot starts null.
 */
public class FilterManager {

    // Variables membres
    private FilterRequest[] list;
    private int size = 0;

    public FilterManager(int size) {
        initialize(size);
    }

    protected void initialize(int size) {

        this.size = size;
        this.list = new FilterRequest[size];
        for (int i = 0; i < this.size; i++) {
            this.list[i] = null;
        }
    }

    /**
     * Sets filter detail for given index
     * @param index index for filter request to set
     * @param request filter request to set
     */
    public void setFilterRequest(int index, FilterRequest request) {

        // Indices at or beyond size are ignored silently.
        if (index < size) {
            this.list[index] = request;
        }

    }

    /**
     * Returns filter requests
     * @return the filterReqsuests
     */
    public FilterRequest[] getFilterReqsuests() {
        // Returns the backing array itself, so writes into it change this manager.
        return list;
    }
}
