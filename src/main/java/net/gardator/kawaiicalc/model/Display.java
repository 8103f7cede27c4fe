/*
 * An abstract number display that keeps the typed value as a stack of digit strings, plus a sign
 * flag and a count of the digits after the decimal point. Subclasses render the value and parse it
 * back. isOverflow is its one concrete check, against a limit built from maxDigits.
 */
package net.gardator.kawaiicalc.model;

import java.util.Stack;

public abstract class Display
{
    protected final int maxDigits = 12;
    protected int decimalDigits;
    /**
     * Digits in typing order. The decimal point is not stored; it is placed decimalDigits
     * positions from the end.
     */
    protected final Stack<String> digits = new Stack<String>();
    protected boolean hasDecimal;
    protected boolean negative;

	public abstract void clear();
	public abstract void setValue(double entryResult);
	public abstract void setText(String message);
	public abstract void addDigit(Digit n);
	public abstract void update(boolean forceZero);
	public abstract double getValue();
    /**
     * The limit is maxDigits nines; with 12 that is 999999999999, and any result larger in
     * magnitude, positive or negative, counts as overflow.
     */
    public boolean isOverflow(double result) {
        // 13桁以上はオーバーフロー
        boolean isOverFlow = false;
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < maxDigits; i++)
        {
        	sb.append("9");
        }
        if(Math.abs(result) > Double.parseDouble(sb.toString())){
        	isOverFlow = true;
        }
        return isOverFlow;
    }
	public abstract void setError();
	public abstract void clearError();

    public String toString()
    {
        return digits.toString();
    }

}
