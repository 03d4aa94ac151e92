package unnamed;

public class RoundedBubbleDrawer extends CornerDrawer {
    public float cornerRadius = -1.0f;

    @Override
    public void drawBubble(PathBuilder path, float angle, float interpolation, float size) {
        path.start(0.0f, size * interpolation, 180.0f, 180.0f - angle);
        float doubleSize = 2.0f * size;
        float diameter = interpolation * doubleSize;
        path.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, angle);
    }
}
