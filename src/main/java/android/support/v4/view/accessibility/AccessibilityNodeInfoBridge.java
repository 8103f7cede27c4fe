/*
 * The JellyBean and KitKat bridges implement this, passing each call to a compat provider and
 * returning unwrapped node objects.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.List;

/**
 * Bridge to a platform node provider: node for an id, nodes for a text search, action on a node.
 */
interface AccessibilityNodeInfoBridge
{
  Object createAccessibilityNodeInfo(int id);

  List<Object> findAccessibilityNodeInfosByText(String text, int id);

  boolean performAction(int id, int action, Bundle arguments);
}
