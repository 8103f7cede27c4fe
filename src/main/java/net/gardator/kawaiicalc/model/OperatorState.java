/*
 * A singleton state after an operator key, with A stored and no second operand typed yet.
 */
package net.gardator.kawaiicalc.model;

public class OperatorState implements CalcState
{
	public void onEqual(CalcContext c)
	{
	    Operator op = c.getOperator();
	    switch(op)
	    {
	    default:
	        break;

	    // Pressing = at once leaves A unchanged for plus and minus, so "5 + =" shows 5.
	    case MINUS:
	    case PLUS:
	        c.showDisplay(c.getA());
	        c.changeState(ResultState.instance());
	        break;

	    // Times and divide reuse A as B, so "5 x =" gives 25.
	    case TIMES:
	    case DIVIDE:
	        try{
	            c.copyAToB();
		        c.doOperation();
		        c.changeState(ResultState.instance());
	        } catch(CalcException e){
	        	c.setError();
	            c.changeState(ErrorState.instance());
	        }
	        break;
	    }
	}

	public void onDigit(CalcContext c, Digit n)
	{
	    // The display still shows A, so it is cleared before the first digit of B.
	    c.clearDisplay();
	    c.addDigit(n);
	    c.changeState(SecondOperandState.instance());
	}

	public void onOperator(CalcContext c, Operator op)
	{
	    // A second operator key replaces the first, so "5 + x 2 =" multiplies.
	    c.setOperator(op);
	}

	public void onClear(CalcContext c)
	{
	    c.clearA();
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

    private OperatorState()
    {
    }
    private static OperatorState instance = new OperatorState();
    public static CalcState instance()
    {
        return instance;
    }

}
