/*
 * A singleton state for typing the first operand; every clear path leads back to it. Digits go
 * straight to the display. An operator stores the display as A and waits in OperatorState, while =
 * shows the typed value as a result.
 */
package net.gardator.kawaiicalc.model;

import net.gardator.kawaiicalc.logging.Reporter;

public class InitialState implements CalcState
{
	public void onEqual(CalcContext c)
	{
	    c.saveDisplayToA();
	    c.showDisplay(c.getA());
	    c.changeState(ResultState.instance());
	}

	public void onDigit(CalcContext c, Digit n)
	{
	    c.addDigit(n);
	}

	public void onOperator(CalcContext c, Operator op)
	{
	    Reporter.report(String.valueOf(op.ordinal()));
	    Reporter.report(String.valueOf(op.compareTo(Operator.PLUS)));
	    Reporter.report(String.valueOf(op.toString()));
	    c.saveDisplayToA();
	    c.setOperator(op);
	    c.changeState(OperatorState.instance());
	}

	public void onClear(CalcContext c)
	{
	    // Only the display is cleared; A and B keep their values until all-clear.
	    c.clearDisplay();
	}

	public void onAllClear(CalcContext c)
	{
	    c.clearA();
	    c.clearB();
	    c.clearDisplay();
	}

    private InitialState()
    {
    }
    private static InitialState instance = new InitialState();
    public static CalcState instance()
    {
        return instance;
    }

}
