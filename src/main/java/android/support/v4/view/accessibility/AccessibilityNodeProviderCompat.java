/*
 * Bridges forward each platform request here and unwrap the result, so a subclass that overrides
 * none of these methods makes every request answer null or false.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.List;

/**
 * Compat node provider; a subclass answers for its virtual view hierarchy. The defaults give no node,
 * no list and no handled action.
 */
public class AccessibilityNodeProviderCompat
{
  public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int id)
  {
    return null;
  }

  public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int id)
  {
    return null;
  }

  public boolean performAction(int id, int action, Bundle arguments)
  {
    return false;
  }

  /**
   * Only the KitKat bridge ever calls this.
   */
  public AccessibilityNodeInfoCompat findFocus(int focus)
  {
    return null;
  }
}
