// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for ExoPlayer's PlaybackInfo (Media3, not served here).
package unnamed;

public class PlaybackInfo {
}
