/*
 * A display that renders into two text views: the result view, written only by update from the
 * digit stack, and the expression view, written by setText. setValue turns a double into at most
 * 12 stacked digits, update formats the stack for the screen, and getValue parses the same stack
 * back into a double.
 */
package net.gardator.kawaiicalc.model;

import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import net.gardator.kawaiicalc.logging.Reporter;

public class TextDisplay extends Display
{
	private TextView resultView;
	private TextView expressionView;

	public TextDisplay(TextView resultView, TextView expressionView)
	{
		// clear touches only the stack and the flags, so it can run before the views are assigned.
		clear();
		this.resultView = resultView;
		this.expressionView = expressionView;
	}

    public void clear()
    {
        hasDecimal = false;
        decimalDigits = 0;
        negative = false;
        digits.clear();
    }

    public void setValue(double entryResult)
    {
        clear();
        // Locale.US keeps '.' as the separator the loop looks for. The sign is dropped here and
        // restored through negative.
        String s = String.format(Locale.US, "%." + String.valueOf(maxDigits) + "f", Math.abs(entryResult));
        int i = 0;
        do
        {
            if(i >= s.length())
                break;
            char c = s.charAt(i);
            if(c != '.')
            {
                digits.push(String.valueOf(c));
                if(hasDecimal)
                    decimalDigits++;
            } else
            {
                hasDecimal = true;
            }
            // Stops after 12 digits, so extra digits are cut rather than rounded: 3.5 becomes 3
            // and 5 followed by ten zeros, and 1/3 keeps 0 plus eleven 3s. A 12-digit integer part
            // stops before the point, which leaves hasDecimal false.
            if(digits.size() >= maxDigits)
                break;
            i++;
        } while(true);
        if(entryResult < 0.0D)
            negative = true;
    }

    public void setText(String text)
    {
    	this.expressionView.setText(text);
    }

    private boolean isInteger(String str){
    	boolean isInt = false;
    	 try{
			Integer.valueOf(str).intValue();
			isInt = true;
		}catch(NumberFormatException e){

		}
    	return isInt;
    }

    private void pushDigit(Digit n)
    {
        if(digits.size() < maxDigits)
        {
            digits.push(n.getText());
            if(hasDecimal)
                decimalDigits++;
        }
    }

    public void addDigit(Digit n)
    {
        switch(n)
        {
        // Each push counts against the limit, so with 11 digits stored only one of the two fits.
        case DOUBLE_ZERO:
            pushDigit(n);
            pushDigit(n);
            break;

        case COMMA:
        	// A second decimal point is ignored.
        	if( !hasDecimal){
        		hasDecimal = true;
                decimalDigits = 0;
        	}
            break;

        default:
            pushDigit(n);
            break;
        }
    }

    public void update(boolean forceZero)
    {
        StringBuffer s = new StringBuffer();
        for(int i = 0; i < digits.size(); i++)
        {
            s.append(digits.get(i));

        }
        // When a point is typed but no digit follows it, no point is inserted, so "12." shows as
        // 12 until a digit is added.
        if(hasDecimal && decimalDigits > 0)
        {
            s.insert(s.length() - decimalDigits, ".");
            Reporter.report(s.toString());
        }
        if(s.length() == 0)
        {
            s.append("0");
            Reporter.report(s.toString());
        }
        if(negative)
        {
            s.insert(0, "-");
            Reporter.report(s.toString());
        }else{
            Reporter.report(s.toString());
        }
        Reporter.report(s.toString());
        // With 3.50000000000 the zeros are dropped and the scan stops at 5, giving 3.5; with
        // 12.000 the point is dropped as well, giving 12.
        if(forceZero && hasDecimal && decimalDigits > 0)
        {
            StringBuffer sNew = new StringBuffer();
            // drop trailing zeros and a trailing decimal point
            boolean trimmed = false;
            for(int i = s.length() - 1; i >= 0 ; i--)
            {
                if(trimmed)
                {
                    sNew.insert(0, s.charAt(i));
                    Reporter.report(s.toString());
                } else if(s.charAt(i) == '0')
                {
                    Reporter.report(s.toString());
                } else if(s.charAt(i) == '.')
                {
                    Reporter.report(s.toString());
                    trimmed = true;
                } else
                {
                    Reporter.report(s.toString());
                    sNew.insert(0, s.charAt(i));
                    Reporter.report(s.toString());
                    trimmed = true;
                }
            }
            s = sNew;
        }
        NumberFormat nf = NumberFormat.getNumberInstance();
        String sViewResult;
        // Whole numbers within int range are formatted as Integer. Anything else, including whole
        // values beyond int range, goes through Double with at most 10 fraction digits.
        if(isInteger(s.toString())){
        	sViewResult = nf.format(Integer.valueOf(s.toString()));
        }else{
        	nf.setMaximumFractionDigits(10);
        	sViewResult = nf.format(Double.valueOf(s.toString()));
        }

        resultView.setText(sViewResult);
    }

    public double getValue()
    {
        StringBuffer s = new StringBuffer();
        for(int i = 0; i < digits.size(); i++)
        {
            s.append(digits.get(i));
        }
        if(hasDecimal && decimalDigits > 0)
            s.insert(s.length() - decimalDigits, ".");
        if(negative)
            s.insert(0, "-");
        double result = 0.0;
        try{
        	result = Double.parseDouble(s.toString());
        }catch(Exception e){
        	result = 0.0;
        }
        return result;
    }

    @Override
    public void setError()
    {
    }

    @Override
    public void clearError()
    {
    }

}
