/*
 * Runs both bridge kinds against one anonymous provider, checking they return the very objects it
 * wrapped, pass null nodes and lists through and forward actions unchanged; findFocus is tried on
 * the KitKat bridge alone.
 */
package android.support.v4.view.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Two distinct objects let assertSame tell which wrapped value came back and prove it is that
     * instance, not a copy.
     */
    private final Object first = new Object();
    private final Object second = new Object();

    private final AccessibilityNodeProviderCompat provider = new AccessibilityNodeProviderCompat() {
        @Override
        public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int id) {
            // Only id 1 has a node; any other id, such as 3, gives null.
            return id == 1 ? new AccessibilityNodeInfoCompat(first) : null;
        }

        @Override
        public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int id) {
            // Only the text "cat" matches, listing first then second; other text gives a null list
            // rather than an empty one.
            return "cat".equals(text)
                    ? Arrays.asList(new AccessibilityNodeInfoCompat(first), new AccessibilityNodeInfoCompat(second))
                    : null;
        }

        @Override
        public boolean performAction(int id, int action, Bundle arguments) {
            // Only action 16 on id 2 counts as handled.
            return id == 2 && action == 16;
        }

        @Override
        public AccessibilityNodeInfoCompat findFocus(int focus) {
            return new AccessibilityNodeInfoCompat(second);
        }
    };

    @Test
    public void bridgesHandOnTheWrappedNodes() {
        for (AccessibilityNodeInfoBridge bridge : new AccessibilityNodeInfoBridge[] {
                new AccessibilityNodeProviderJellyBeanImpl().newAccessibilityNodeProviderBridge(provider),
                new AccessibilityNodeProviderKitKatImpl().newAccessibilityNodeProviderBridge(provider)}) {
            assertSame(first, bridge.createAccessibilityNodeInfo(1));
            assertNull(bridge.createAccessibilityNodeInfo(3));
            // List equality also checks order, so first must come before second, as the provider
            // listed them.
            assertEquals(Arrays.asList(first, second), bridge.findAccessibilityNodeInfosByText("cat", 1));
            assertNull(bridge.findAccessibilityNodeInfosByText("dog", 1));
            assertTrue(bridge.performAction(2, 16, null));
            assertFalse(bridge.performAction(1, 16, null));
        }
        assertSame(second,
                new AccessibilityNodeProviderKitKatImpl().newAccessibilityNodeProviderBridge(provider).findFocus(1));
    }
}
