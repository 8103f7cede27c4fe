/*
 * A singleton state entered after a failed computation. It ignores every key except all-clear,
 * which resets both operands, the display and the error mark and then returns to InitialState.
 */
package net.gardator.kawaiicalc.model;

public class ErrorState implements CalcState
{
	//シングルトンパターンの実装
    private ErrorState()
    {
    }
    private static ErrorState instance = new ErrorState();
    public static CalcState instance()
    {
        return instance;
    }

	@Override
	public void onEqual(CalcContext c) {
		//Do Nothing
	}

	@Override
	public void onDigit(CalcContext c, Digit n) {
		//Do Nothing
	}

	@Override
	public void onOperator(CalcContext c, Operator op) {
		//Do Nothing
	}

	@Override
	public void onClear(CalcContext c) {
		//Do Nothing
	}

	@Override
	public void onAllClear(CalcContext c) {
		c.clearA();
		c.clearB();
		c.clearDisplay();
	    c.clearError();
		c.changeState(InitialState.instance());
	}

}
