/*
 * One handler for each kind of key; each implementation acts on the context and may switch it to
 * another state.
 */
package net.gardator.kawaiicalc.model;

//State
public interface CalcState
{
	public abstract void onEqual(CalcContext c);
	public abstract void onDigit(CalcContext c, Digit n);
	public abstract void onOperator(CalcContext c, Operator op);
	public abstract void onClear(CalcContext c);
	public abstract void onAllClear(CalcContext c);
}
