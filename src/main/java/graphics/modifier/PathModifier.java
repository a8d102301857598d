/*
 * Moves an entity along a series of waypoints. Each pair of neighbouring points becomes a
 * MoveToModifier, and all of them run as one util.modifier.SequenceModifier. The constructor can
 * first sum the segment lengths into the PathConfig, then gives each segment a duration in
 * proportion to its length. Duration, finished state, reset and update all delegate to that
 * sequence.
 */
package graphics.modifier;

public final class PathModifier
  extends BaseModifier
{
  public final util.modifier.SequenceModifier<entity.Entity> sequence;
  
  public PathModifier(PathConfig path)
  {
    super();
    if (util.modifier.LinearEase.instance == null)
    {
      util.modifier.LinearEase.instance = new util.modifier.LinearEase();
    }
    util.modifier.LinearEase ease = util.modifier.LinearEase.instance;
    float[] xs = path.xCoordinates;
    int pointCount = xs.length;
    // Fewer than two points give no segment, so construction fails with IllegalArgumentException.
    if (pointCount < 2)
    {
      throw new IllegalArgumentException("Path needs at least 2 waypoints!");
    }
    int segmentCount = pointCount - 1;
    MoveToModifier[] segments = new MoveToModifier[segmentCount];
    float[] ys = path.yCoordinates;
    if (path.computeLength)
    {
      float length = 0.0F;
      // Sums waypointCount - 1 segment lengths. For example, with (0,0) to (3,4) and waypointCount
      // 2, the loop visits index 0 and adds 5.
      for (int index = path.waypointCount - 2; index >= 0; index--)
      {
        float[] pathXs = path.xCoordinates;
        float[] pathYs = path.yCoordinates;
        int next = index + 1;
        float dx = pathXs[index] - pathXs[next];
        float dy = pathYs[index] - pathYs[next];
        length += (float)Math.sqrt(dy * dy + dx * dx);
      }
      path.length = length;
    }
    // Each segment's duration is its length relative to half of the total path length.
    float halfLength = path.length / 2.0F;
    int next;
    for (int index = 0; index < segmentCount; index = next)
    {
      float[] pathXs = path.xCoordinates;
      float[] pathYs = path.yCoordinates;
      next = index + 1;
      float dx = pathXs[index] - pathXs[next];
      float dy = pathYs[index] - pathYs[next];
      // For the path above, halfLength is 2.5 and the segment lasts 5 / 2.5 = 2. Whenever length
      // equals the sum of the segments, their durations add up to 2.
      float duration = (float)Math.sqrt(dy * dy + dx * dx) / halfLength;
      segments[index] = new MoveToModifier(duration, xs[index], ys[index], xs[next], ys[next], ease);
    }
    // The adapters route the sequence's callbacks back to this modifier's notifyFinished and
    // notifyStarted.
    sequence = new util.modifier.SequenceModifier<>(new StartListenerAdapter(this), new ModifierListenerAdapter(this), segments);
  }
  
  @Override
  public final float getDuration()
  {
    return sequence.duration;
  }
  
  @Override
  public final boolean isFinished()
  {
    return sequence.finished;
  }
  
  @Override
  public final void reset()
  {
    sequence.reset();
  }
  
  @Override
  public final float onUpdate(float elapsed, Object item)
  {
    return sequence.onUpdate(elapsed, item);
  }
  
  /**
   * Constructor input. The coordinate arrays hold the points, and length is read as the total path
   * length, recomputed from waypointCount when computeLength is set.
   */
  public static final class PathConfig
  {
    public float length;
    public final float[] xCoordinates = new float[2];
    public final float[] yCoordinates = new float[2];
    public int waypointCount = 0;
    public boolean computeLength = false;
  }
}
