package unnamed;

/**
 * The event-bus message the screens exchange. The type names what happened (for example
 * "pauseBannerAd" or "refresh_ai_page"); data and data2 carry an optional payload, such as a page
 * index and its bitmap.
 */
public class RefreshEvent {
    private final String type;
    private Object data;
    private Object data2;

    public RefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData2() {
        return data2;
    }

    public void setData2(Object data2) {
        this.data2 = data2;
    }
}
