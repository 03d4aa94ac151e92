package unnamed;

/**
 * The event-bus message the screens exchange. The type names what happened (for example
 * "pauseBannerAd" or "refresh_ai_page"); data and extraData carry an optional payload, such as a page
 * index and its bitmap.
 */
public class RefreshEvent {
    private final String type;
    private Object data;
    private Object extraData;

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

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
