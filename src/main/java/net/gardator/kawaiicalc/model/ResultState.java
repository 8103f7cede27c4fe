/*
 * A singleton state after a result is shown. A digit starts a fresh first operand, and an operator
 * carries the shown result forward as A. = does nothing, so pressing it again does not repeat the
 * last operation.
 */
package net.gardator.kawaiicalc.model;

public class ResultState implements CalcState
{
	public void onEqual(CalcContext c)
	{
	}

	public void onDigit(CalcContext c, Digit n)
	{
	    c.clearDisplay();
	    c.addDigit(n);
	    c.changeState(InitialState.instance());
	}

	public void onOperator(CalcContext c, Operator op)
	{
	    c.saveDisplayToA();
	    c.setOperator(op);
	    c.changeState(OperatorState.instance());
	}

	public void onClear(CalcContext c)
	{
	    c.clearA();
	    c.clearB();
	    c.clearDisplay();
	    c.changeState(InitialState.instance());
	}

	public void onAllClear(CalcContext c)
	{
	    c.clearA();
	    c.clearB();
	    c.clearDisplay();
	    c.changeState(InitialState.instance());
	}

    private ResultState()
    {
    }
    private static ResultState instance = new ResultState();
    public static CalcState instance()
    {
        return instance;
    }

}
