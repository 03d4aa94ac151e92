package unnamed;

/**
 * One cell of the layers grid: wraps a layer of the parsed PSD.
 */
public class LayerItem {

    private final PsdLayer layer;

    public LayerItem(PsdLayer layer) {
        this.layer = layer;
    }

    public PsdLayer getLayer() {
        return layer;
    }
}
