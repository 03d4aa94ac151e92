package unnamed;

/**
 * What the app knows about one product id: not bought, bought but pending, bought, or bought and
 * acknowledged to the store.
 */
public enum SkuState {
    SKU_STATE_UNPURCHASED,
    SKU_STATE_PENDING,
    SKU_STATE_PURCHASED,
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
}
