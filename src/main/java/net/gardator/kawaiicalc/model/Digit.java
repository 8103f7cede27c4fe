/*
 * Keypad presses reach the model as these constants, passed to the states' onDigit handlers and to
 * TextDisplay.addDigit, which reads each constant's fixed text.
 */
package net.gardator.kawaiicalc.model;

/**
 * Keypad entries; getText is the one character a digit adds to the display. DOUBLE_ZERO pushes ZERO's
 * text twice, and COMMA, the decimal point, is never pushed.
 */
public enum Digit
{
	ZERO("0"), ONE("1"), TWO("2"), THREE("3"), FOUR("4"),
	FIVE("5"), SIX("6"), SEVEN("7"), EIGHT("8"), NINE("9"),
	DOUBLE_ZERO("0"), COMMA(".");

	private final String text;

	Digit(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
