/*
 * Only the KitKat bridge implements it, returning the unwrapped focused node or null.
 */
package android.support.v4.view.accessibility;

/**
 * Bridge of AccessibilityNodeInfoBridge that can also find the focused node of a focus type.
 */
interface AccessibilityNodeInfoFocusBridge
  extends AccessibilityNodeInfoBridge
{
  Object findFocus(int focus);
}
