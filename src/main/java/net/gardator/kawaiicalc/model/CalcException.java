/*
 * Checked signal that a computation failed, with no message or cause.
 */
package net.gardator.kawaiicalc.model;

public class CalcException
extends Exception
{
	public CalcException(){
		super();
	}

}
