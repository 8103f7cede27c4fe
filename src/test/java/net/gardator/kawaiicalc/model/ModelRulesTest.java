/*
 * Drives TextDisplay and Calculator on plain TextViews without MainActivity: one test checks entry
 * limits and formatting, the other walks the states through their key handlers.
 */
package net.gardator.kawaiicalc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    private final TextView entry = new TextView(RuntimeEnvironment.getApplication());
    private final TextView expression = new TextView(RuntimeEnvironment.getApplication());

    @Test
    public void textDisplayKeepsTwelveDigitsOnePointAndTrims() {
        TextDisplay display = new TextDisplay(entry, expression);
        // Eleven nines leave room for one zero of DOUBLE_ZERO, reaching twelve digits, so the ONE
        // after it is dropped: 999999999990.
        for (int i = 0; i < 11; i++) {
            display.addDigit(Digit.NINE);
        }
        display.addDigit(Digit.DOUBLE_ZERO);
        display.addDigit(Digit.ONE);
        assertEquals(999999999990.0, display.getValue(), 0);
        assertFalse(display.isOverflow(999999999999.0));
        assertTrue(display.isOverflow(1000000000000.0));

        display.clear();
        // The second COMMA is ignored, so 1 . 2 . 5 shows as 1.25.
        for (Digit n : new Digit[] {Digit.ONE, Digit.COMMA, Digit.TWO, Digit.COMMA, Digit.FIVE}) {
            display.addDigit(n);
        }
        display.update(false);
        assertEquals("1.25", entry.getText().toString());

        // update(true) shows the stored value formatted, with thousands grouped, the sign kept and
        // a whole 2.0 written as 2.
        display.setValue(-1234.5);
        display.update(true);
        assertEquals("-1,234.5", entry.getText().toString());
        display.setValue(2.0);
        display.update(true);
        assertEquals("2", entry.getText().toString());
    }

    @Test
    public void statesMoveOnTheirKeys() {
        Calculator c = new Calculator();
        c.setDisplays(entry, expression, null);
        // Each handler is called on the current c.state, since a handler may replace it; 8 − then
        // clear returns to InitialState with A reset to 0.
        c.state.onDigit(c, Digit.EIGHT);
        c.state.onOperator(c, Operator.MINUS);
        assertSame(OperatorState.instance(), c.state);
        c.state.onClear(c);
        assertSame(InitialState.instance(), c.state);
        assertEquals(0.0, c.getA(), 0);

        c.state.onDigit(c, Digit.EIGHT);
        c.state.onOperator(c, Operator.MINUS);
        c.state.onDigit(c, Digit.TWO);
        // Equal after 8 − 2 writes 8-2= and enters ResultState; an operator then carries 6 forward
        // as A.
        c.state.onEqual(c);
        assertSame(ResultState.instance(), c.state);
        assertEquals("8-2=", expression.getText().toString());
        c.state.onOperator(c, Operator.PLUS);
        assertSame(OperatorState.instance(), c.state);
        assertEquals(6.0, c.getA(), 0);
        c.state.onEqual(c);
        c.state.onDigit(c, Digit.ONE);
        assertSame(InitialState.instance(), c.state);
        assertEquals("1", entry.getText().toString());
    }
}
