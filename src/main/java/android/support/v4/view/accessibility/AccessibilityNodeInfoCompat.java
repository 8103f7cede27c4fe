/*
 * Stores the given node as is, null included; the bridges unwrap it with getInfo.
 */
package android.support.v4.view.accessibility;

/**
 * Compat node wrapping a platform node object.
 */
public class AccessibilityNodeInfoCompat
{
  private final Object info;

  public AccessibilityNodeInfoCompat(Object node)
  {
    info = node;
  }

  public Object getInfo()
  {
    return info;
  }
}
