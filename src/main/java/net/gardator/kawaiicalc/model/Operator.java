/*
 * Four arithmetic operators using plain double arithmetic; DIVIDE by zero returns Infinity or NaN
 * instead of throwing.
 */
package net.gardator.kawaiicalc.model;

public enum Operator
{
	PLUS {double apply(double a, double b){return a+b;}},
	MINUS {double apply(double a, double b){return a-b;}},
	TIMES {double apply(double a, double b){return a*b;}},
	DIVIDE {double apply(double a, double b){return a/b;}};

	abstract double apply(double a, double b);
}
