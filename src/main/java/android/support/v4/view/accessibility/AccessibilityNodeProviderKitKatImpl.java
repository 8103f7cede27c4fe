/*
 * Like the JellyBean bridge plus focus: the Bridge passes every call, findFocus included, to the
 * compat provider and hands back the raw node objects it takes from the wrappers with getInfo.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the AccessibilityNodeInfoFocusBridge that hands a provider's nodes on as platform node
 * objects.
 */
class AccessibilityNodeProviderKitKatImpl
{
  public AccessibilityNodeInfoFocusBridge newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat provider)
  {
    return new Bridge(this, provider);
  }

  static class Bridge
    implements AccessibilityNodeInfoFocusBridge
  {
    final AccessibilityNodeProviderKitKatImpl outer;
    final AccessibilityNodeProviderCompat provider;
    
    Bridge(AccessibilityNodeProviderKitKatImpl outer, AccessibilityNodeProviderCompat provider)
    {
      this.outer = outer;
      this.provider = provider;
    }
    
    @Override
    public Object createAccessibilityNodeInfo(int id)
    {
      AccessibilityNodeInfoCompat node = provider.createAccessibilityNodeInfo(id);
      // No node for the id from the provider means null is returned, not unwrapped.
      if (node == null) {
        return null;
      }
      return node.getInfo();
    }
    
    @Override
    public List<Object> findAccessibilityNodeInfosByText(String text, int id)
    {
      List<AccessibilityNodeInfoCompat> nodes = provider.findAccessibilityNodeInfosByText(text, id);
      List<Object> result = null;
      // A null result list is passed on as null; a list of wrappers around a and b becomes [a, b],
      // keeping the provider's order.
      if (nodes != null) {
        result = new ArrayList<>();
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
          result.add(nodes.get(i).getInfo());
        }
      }
      return result;
    }
    
    @Override
    public boolean performAction(int id, int action, Bundle arguments)
    {
      return provider.performAction(id, action, arguments);
    }
    
    @Override
    public Object findFocus(int focus)
    {
      AccessibilityNodeInfoCompat node = provider.findFocus(focus);
      // Unwrapped like a created node: null when the provider reports no focused node for that
      // focus type.
      if (node == null) {
        return null;
      }
      return node.getInfo();
    }
  }
}
