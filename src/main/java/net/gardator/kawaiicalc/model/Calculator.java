/*
 * A calculator whose current CalcState object receives every key press and drives the operands,
 * operator and display through the CalcContext calls. The public input methods play a cat
 * animation and then hand the key to the state; toggleSign edits the display directly. A, B and
 * the operator are held here, while the digits being typed live in the Display, and saveDisplayToA
 * and saveDisplayToB copy between the two.
 */
package net.gardator.kawaiicalc.model;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import net.gardator.kawaiicalc.MainActivity;
import net.gardator.kawaiicalc.R;
import net.gardator.kawaiicalc.logging.Reporter;

public class Calculator implements CalcContext
{
	/**
	 * Selectors for animateCat: 1 picks the first touch animation resource and 2 picks the second.
	 */
	private static int touchAnim1 = 1;
	private static int touchAnim2 = 2;
	/**
	 * Keyed by Operator.name(), so each of the four constants has a symbol for the expression
	 * line.
	 */
	private static final Map<String, String> OPERATOR_SYMBOLS = new HashMap<String, String>();
	static {
		OPERATOR_SYMBOLS.put("PLUS", "+");
		OPERATOR_SYMBOLS.put("MINUS", "-");
		OPERATOR_SYMBOLS.put("TIMES", "x");
		OPERATOR_SYMBOLS.put("DIVIDE", "÷");
	}

	protected CalcState state;
	private double operandA = 0.0;
	private double operandB = 0.0;
	private Operator operator = Operator.PLUS;

	protected Display display;
	protected MainActivity activity;

	/**
	 * display and activity stay null until setDisplays, so it must run before any button handler.
	 */
	public Calculator()
	{
		changeState(InitialState.instance());
	}
	/**
	 * Needs activity to be set, and the view's background must be an AnimationDrawable. A running
	 * animation is stopped first, so each press restarts it from the first frame. Any other animNo
	 * keeps the current background.
	 */
	private void animateCat(int animNo) {
		ImageView imageView = (ImageView) activity.findViewById(R.id.cat_image);
		if( animNo == touchAnim1 ){
			imageView.setBackgroundResource(R.drawable.animation_calc_touch_1);
		}else if( animNo == touchAnim2 ){
			imageView.setBackgroundResource(R.drawable.animation_calc_touch_2);
		}
		AnimationDrawable frameAnimation = (AnimationDrawable)imageView.getBackground();
		if(frameAnimation.isRunning()){
			frameAnimation.stop();
		}
		frameAnimation.start();
	}

	/**
	 * True only for text that Integer.valueOf accepts, such as "12"; "12.5" or a value beyond int
	 * range gives false.
	 */
	private boolean isInteger(String str){
		boolean isInt = false;
		 try{
			Integer.valueOf(str).intValue();
			isInt = true;
		}catch(NumberFormatException e){

		}
		return isInt;
	}

	@Override
	public void showDisplay(double result){
		Reporter.report( "showDisplay(double d)=" + result );
	    display.setValue(result);
	    display.update(true);
	    //%値の小数点を整える
	    String sOperandA = "";
	    // A whole nonzero operand divided by its int cast gives exactly 1, so it prints without
	    // ".0": 5.0 gives "5", while 2.5/2 = 1.25 keeps "2.5". Zero gives 0/0 = NaN and stays
	    // "0.0", which the formatter still prints as "0".
	    if( operandA/(int)operandA != 1)
	    	sOperandA = String.valueOf(operandA);
	    else
	    	sOperandA = String.valueOf((int)operandA);

	    String sOperandB = "";
	    if( operandB/(int)operandB != 1)
	    	sOperandB = String.valueOf(operandB);
	    else
	    	sOperandB = String.valueOf((int)operandB);

	    // Locale grouping applies: A=1234, B=2 and TIMES show "1,234x2=" in an English locale.
	    NumberFormat nf = NumberFormat.getNumberInstance();
	    if(isInteger(sOperandA)){
	    	sOperandA = nf.format(Integer.valueOf(sOperandA));
	    }else{
	    	sOperandA = nf.format(Double.valueOf(sOperandA));
	    }

	    if(isInteger(sOperandB)){
	    	sOperandB = nf.format(Integer.valueOf(sOperandB));
	    }else{
	    	sOperandB = nf.format(Double.valueOf(sOperandB));
	    }
	    display.setText("");
	    display.setText(
	    		sOperandA + OPERATOR_SYMBOLS.get(operator.name())
	    		+ sOperandB + "=");
	}

	public void setDisplays(TextView resultView, TextView expressionView, MainActivity activity)
	{
	    display = new TextDisplay(resultView,expressionView);
	    this.activity = activity;
	}

	public void inputDigit(Digit n)
	{
	    Reporter.report( "onButtonNumber:" + n );
	    animateCat(touchAnim1);
	    state.onDigit(this, n);
	}

	public void inputOperator(Operator op)
	{
	    Reporter.report("onButtonOp(Operation op)");
	    animateCat(touchAnim1);
	    Reporter.report(String.valueOf(op.ordinal()));
	    Reporter.report(String.valueOf(op.name()));
	    Reporter.report(String.valueOf(op.compareTo(Operator.PLUS)));
	    Reporter.report(String.valueOf(op.toString()));
	    state.onOperator(this, op);

	    //%値の小数点を整える
	    String sDisplayNumber = "";
	    // The same whole-number test as in showDisplay, applied to the value the state left on the
	    // display.
	    if( display.getValue()/(int)display.getValue() != 1)
	    	sDisplayNumber = String.valueOf(display.getValue());
	    else
	    	sDisplayNumber = String.valueOf((int)display.getValue());

        // Written after state.onOperator, so a chain shows its result as the new A, e.g. "5 x",
        // and no "=" is left for MainActivity to take for a shown result.
        display.setText("");
	    display.setText(
	    		sDisplayNumber + " "
	    		+ OPERATOR_SYMBOLS.get(op.name())
	    );
	}

	public void calculate()
	{
	    animateCat(touchAnim2);
	    state.onEqual(this);
	}

	public void clear()
	{
	    Reporter.report("onButtonClear()");
	    animateCat(touchAnim1);
	    state.onClear(this);
	}

	public void allClear()
	{
	    Reporter.report("onButtonAllClear()");
	    animateCat(touchAnim1);
	    state.onAllClear(this);
	}

	public void changeState(CalcState state)
	{
	    Reporter.report("changeState(State state)");
	    this.state = state;
	}

	public void clearDisplay()
	{
	    Reporter.report("clearDisplay()");
	    display.clear();
	    display.update(false);
	}

	public void addDigit(Digit n)
	{
	    Reporter.report("addDisplayNumber(Number num)=" + n);
	    // While nothing is typed and no decimal point is set, a leading 0 or 00 is dropped, so the
	    // view only redraws "0".
	    if((n == Digit.ZERO || n == Digit.DOUBLE_ZERO) && display.digits.size() == 0 && !display.hasDecimal)
	    {
	       display.update(false);
	    }else{
	    	//[.]を選択したらデフォルトで[0]を表示する
	    	if( n == Digit.COMMA && ! display.hasDecimal && display.digits.size() == 0){
	    		Reporter.report("addDisplayNumber(Number num)=" + n);
	    		display.addDigit(Digit.ZERO);
	    	}
		    Reporter.report("addDisplayNumber(Number num)=" + n);
    		display.addDigit(n);
		    display.update(false);
	    }
	}

	public void setOperator(Operator op)
	{
	    Reporter.report( "setOp()");
	    this.operator=op;
	}

	public double getDisplayNumber()
	{
	    Reporter.report( "getDisplayNumber()="+display.getValue());
	    return display.getValue();
	}

	public void clearA()
	{
	    Reporter.report( "clearA()");
	    operandA = 0.0;
	}

	public void clearB()
	{
	    Reporter.report( "clearB()");
	    operandB = 0.0;
	}

	public double doOperation()
	throws CalcException
	{
		// Division by zero gives Infinity or NaN here, and that fails before anything is shown.
		double result = operator.apply(operandA, operandB);

	    if(Double.isInfinite(result) || Double.isNaN(result))
	    {
	    	throw new CalcException();
	    }
	    // The result is shown before the overflow test. A result larger than twelve nines is
	    // therefore already on screen when the exception reaches the state, which then calls
	    // setError.
	    this.showDisplay(result);
	    if(display.isOverflow(result))
	    {
	        throw new CalcException();
	    }
	    Reporter.report("doOperation()");
	    Reporter.report("計算式:"+String.valueOf(operandA)+OPERATOR_SYMBOLS.get(operator.name())+String.valueOf(operandB)+"="+String.valueOf(result));
	    return result;
	}

	public void saveDisplayToA()
	{
	    Reporter.report( "saveDisplayNumberToA()");
	    operandA = display.getValue();
	}

	public void saveDisplayToB()
	{
	    Reporter.report( "saveDisplayNumberToB()");
	    operandB = display.getValue();
	}

	public Operator getOperator()
	{
	    Reporter.report("getOp()");
	    return operator;
	}

	public double getA()
	{
	    Reporter.report( "getA()");
	    return operandA;
	}

	public void copyAToB()
	{
	    Reporter.report( "copyAtoB()");
	    // Lets "5 x =" square to 25, and "5 ÷ =" give 1, through OperatorState.
	    operandB = operandA;
	}

	public void clearError()
	{
		Reporter.report( "clearError()");
	    display.clearError();
	}

	public void setError()
	{
	    Reporter.report("setError()");
	    // activity is null until setDisplays runs; in that case no toast is shown, but the display
	    // is still marked.
	    if(activity != null){
	    	Toast.makeText(activity, "ERROR", Toast.LENGTH_LONG).show();
	    }
	    display.setError();
	}

	/**
	 * Called directly rather than through a state. It flips only the display's sign flag, so a
	 * displayed 0 stays unsigned.
	 */
	public void toggleSign(){
	    Reporter.report("changeSign()");
	    double value = display.getValue();
	    if(value == 0.0){
	    	//なにもしない
	    }else{
	    	display.negative = !display.negative;
	    	display.update(false);
	    }
	}

}
