/*
 * Calls that the state objects make on the calculator: editing the display, the operand registers
 * A and B, the pending operator, computing a result and marking an error. Calculator implements
 * them.
 */
package net.gardator.kawaiicalc.model;

public interface CalcContext
{
	public abstract void showDisplay(double d);
	public abstract void changeState(CalcState state);
	public abstract void addDigit(Digit n);
	public abstract void setOperator(Operator op);
	public abstract void clearDisplay();
	public abstract void clearA();
	public abstract void clearB();
	public abstract double doOperation() throws CalcException;
	public abstract void saveDisplayToA();
	public abstract void saveDisplayToB();
	public abstract Operator getOperator();
	public abstract double getA();
	public abstract void copyAToB();
	public abstract void clearError();
	public abstract void setError();
}
