/*
 * Declares a media renderer. It is enabled with a format, sample streams and an allocator, then
 * started and stopped, advanced with a position, elapsed realtime and playback speed, and reset.
 * It also reports its position and its media clock.
 */
package unnamed;

public abstract interface StreamRenderer {
  public abstract long getPositionUs();

  public abstract void start();

  public abstract void stop();

  public abstract void enable(RendererContext context, Format format, SampleStream[] stream, Allocator allocator, RendererConfig[] config);

  public abstract boolean isReady();

  public abstract boolean advance(long positionUs, long elapsedRealtimeUs, float playbackSpeed);

  public abstract void reset();

  public abstract boolean enableStream(RendererContext context, Format format, long positionUs, float playbackSpeed, boolean joining, long offsetUs);

  public abstract MediaClock getMediaClock();
}
