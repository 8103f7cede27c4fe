/*
 * A singleton state while the second operand is typed. = or another operator stores it as B and
 * computes, and a failure moves to ErrorState.
 */
package net.gardator.kawaiicalc.model;

public class SecondOperandState implements CalcState
{
    public void onEqual(CalcContext c)
    {
		try
		{
		    c.saveDisplayToB();
		    c.doOperation();
		    c.changeState(ResultState.instance());
		} catch( CalcException e){
			c.setError();
			c.changeState(ErrorState.instance());
		}

    }

    public void onDigit(CalcContext c, Digit n)
    {
        c.addDigit(n);
    }

    /**
     * Chains operations: "2 + 3 x" computes 5, then makes 5 the new A under TIMES. The operator is
     * replaced only after doOperation has used the old one. A is read from the display because
     * showDisplay has just put the result there.
     */
    public void onOperator(CalcContext c, Operator op)
    {
        try
        {
        	c.saveDisplayToB();
            c.doOperation();
            c.setOperator(op);
            c.saveDisplayToA();
            c.changeState(OperatorState.instance());
        } catch( CalcException e){
        	c.setError();
            c.changeState(ErrorState.instance());
        }
    }

    public void onClear(CalcContext c)
    {
        // Clears only B's entry and stays in this state, so typing resumes the second operand.
        c.clearB();
        c.clearDisplay();
    }

    public void onAllClear(CalcContext c)
    {
        c.clearA();
        c.clearB();
        c.clearDisplay();
        c.changeState(InitialState.instance());
    }

    private SecondOperandState()
    {
    }

    private static SecondOperandState instance = new SecondOperandState();
    public static CalcState instance()
    {
        return instance;
    }

}
