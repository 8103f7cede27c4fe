package android.support.v4.view.a;

/**
 * Compat node wrapping a platform node object.
 */
public class f
{
  private final Object a;

  public f(Object node)
  {
    a = node;
  }

  public Object a()
  {
    return a;
  }
}
