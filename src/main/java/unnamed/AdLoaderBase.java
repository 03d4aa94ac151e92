package unnamed;

/**
 * The base of the full-screen ad loaders (the rewarded ad); it is BaseAdManager under the name
 * RewardedAdLoader extends.
 */
public abstract class AdLoaderBase extends BaseAdManager {
}
