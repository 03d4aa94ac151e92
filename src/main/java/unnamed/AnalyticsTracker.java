package unnamed;

/**
 * Analytics as an injectable object (PsdLayersActivity's field); its calls are the static ones of
 * AnalyticsEvents.
 */
public class AnalyticsTracker extends AnalyticsEvents {
}
