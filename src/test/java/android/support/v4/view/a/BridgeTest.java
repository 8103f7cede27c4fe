package android.support.v4.view.a;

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
    private final Object first = new Object();
    private final Object second = new Object();

    private final v provider = new v() {
        @Override
        public f a(int id) {
            return id == 1 ? new f(first) : null;
        }

        @Override
        public List<f> a(String text, int id) {
            return "cat".equals(text) ? Arrays.asList(new f(first), new f(second)) : null;
        }

        @Override
        public boolean a(int id, int action, Bundle arguments) {
            return id == 2 && action == 16;
        }

        @Override
        public f b(int focus) {
            return new f(second);
        }
    };

    @Test
    public void bridgesHandOnTheWrappedNodes() {
        for (ab bridge : new ab[] {new x().a(provider), new y().a(provider)}) {
            assertSame(first, bridge.a(1));
            assertNull(bridge.a(3));
            assertEquals(Arrays.asList(first, second), bridge.a("cat", 1));
            assertNull(bridge.a("dog", 1));
            assertTrue(bridge.a(2, 16, null));
            assertFalse(bridge.a(1, 16, null));
        }
        assertSame(second, new y().a(provider).b(1));
    }
}
