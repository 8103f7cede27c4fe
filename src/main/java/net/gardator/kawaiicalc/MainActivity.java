/*
 * Runs the calculator screen. onCreate inflates the layout, applies one asset font to both
 * displays and the keypad, hands the displays to Calculator, wires the percent-off dialog, loads a
 * banner ad, records a launch and may show the rating prompt. onClickButton maps each key's view
 * id to a Calculator call. A sub display ending in "=" marks a finished result: digit keys then
 * start a fresh calculation, and clear is ignored. Analytics sessions follow onStart and onStop.
 */
package net.gardator.kawaiicalc;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.gardator.kawaiicalc.model.Calculator;
import net.gardator.kawaiicalc.model.Digit;
import net.gardator.kawaiicalc.model.Operator;
import net.gardator.kawaiicalc.model.PercentOffDialog;
import net.gardator.kawaiicalc.tracking.Analytics;
import net.gardator.kawaiicalc.logging.Reporter;
import net.gardator.ratelibrary.OnRateListener;
import net.gardator.ratelibrary.RateButton;
import net.gardator.ratelibrary.RateDialogBuilder;
import net.gardator.ratelibrary.RateManager;

public class MainActivity extends Activity {

	/**
	 * Owns the input and result state. onCreate passes it both TextViews and this activity, and
	 * every key handler below forwards to it.
	 */
	Calculator calculator = new Calculator();
	/**
	 * Bound in onCreate to this instance's layout, which clearResult, isResultShown and
	 * onClickButton then use.
	 */
	private TextView subDisplay;


	/**
	 * Builds the rating prompt and shows it as a fragment dialog. The positive button marks rating
	 * as done and opens the store page for the app's package name; any other button resets the
	 * launch count that recordLaunch in onCreate increments.
	 */
	private void showRateDialog(){
        new RateDialogBuilder()
                .setBackgroundColor(getResources().getColor(R.color.rate_background_color))
                .setTextColor(getResources().getColor(R.color.gray))
                .setIconResId(R.mipmap.img_cat_ta_n_5)
                .setTitleText(getString(R.string.rate_title))
                .setMessageText(getString(R.string.rate_message))
                .setPositiveButtonText(getString(R.string.rate_positive_button_text))
                .setNextButtonText(getString(R.string.rate_next_button_text))
                .setButtonResId(R.drawable.button_cream)
                .setOnRateListener(new OnRateListener() {
                    @Override
                    public void onRate(RateButton which) {
                        if (RateButton.POSITIVE_BUTTON == which) {
                            RateManager.markRateDone(getApplicationContext());
                            RateManager.openStorePage(getApplicationContext(), "net.gardator.kawaiicalc");
                            Log.d("MainActivity", "positve");
                        } else {
                            RateManager.resetLaunchCount(getApplication());
                        }
                    }

                    // The listener type also needs Parcelable methods. This anonymous listener
                    // holds no fields, so it reports no special contents and writes nothing.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {

                    }
                })
                .build()
                .show(getFragmentManager(), null);
    }

	/**
	 * Looks each keypad button up by id, so it must run after setContentView. Before that,
	 * findViewById returns null and the first setTypeface call throws.
	 */
	private void applyTypeface(Typeface tf) {
		
		// Getting reference to the button represent specified number
		Button percentOffButton = (Button) findViewById(R.id.percent_off_button);	//percent
		Button zeroButton		= (Button) findViewById(R.id.zero); 
		Button oneButton		= (Button) findViewById(R.id.one); 
		Button twoButton		= (Button) findViewById(R.id.two); 
		Button threeButton		= (Button) findViewById(R.id.three); 
		Button fourButton		= (Button) findViewById(R.id.four); 
		Button fiveButton		= (Button) findViewById(R.id.five); 
		Button sixButton		= (Button) findViewById(R.id.six); 
		Button sevenButton		= (Button) findViewById(R.id.seven); 
		Button eightButton		= (Button) findViewById(R.id.eight); 
		Button nineButton		= (Button) findViewById(R.id.nine);
		Button signButton		= (Button) findViewById(R.id.sign);
		Button divideButton		= (Button) findViewById(R.id.divide);
		Button timesButton		= (Button) findViewById(R.id.times);
		Button allclearButton	= (Button) findViewById(R.id.allclear);
		Button clearButton		= (Button) findViewById(R.id.clear);
		Button minusButton		= (Button) findViewById(R.id.minus);
		Button plusButton		= (Button) findViewById(R.id.plus);
		Button equalButton		= (Button) findViewById(R.id.equal);
		
		signButton.setTypeface(tf);
		divideButton.setTypeface(tf);
		timesButton.setTypeface(tf);
		percentOffButton.setTypeface(tf);
		zeroButton.setTypeface(tf);
		oneButton.setTypeface(tf);
		twoButton.setTypeface(tf);		
		threeButton.setTypeface(tf);
		fourButton.setTypeface(tf);
		fiveButton.setTypeface(tf);
		sixButton.setTypeface(tf);
		sevenButton.setTypeface(tf);
		eightButton.setTypeface(tf);
		nineButton.setTypeface(tf);
		allclearButton.setTypeface(tf);
		clearButton.setTypeface(tf);
		minusButton.setTypeface(tf);
		plusButton.setTypeface(tf);
		equalButton.setTypeface(tf);
	}
	
    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must precede every findViewById call in this method, which would otherwise return null.
		setContentView(R.layout.main);

		Reporter.report("MainStart");
		// メイン表示
		TextView txtviewDisp = (TextView) findViewById(R.id.display);
		subDisplay = (TextView) findViewById(R.id.sub_display);

		// The path is relative to the assets folder. createFromAsset throws a RuntimeException if
		// the font file is missing, which aborts onCreate.
		final String fontPath = "font/KodomoRounded2.otf";
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath);
		// Both displays and the keypad share this one Typeface instance, so it is loaded once.
		txtviewDisp.setTypeface(tf);
		subDisplay.setTypeface(tf);

		applyTypeface(tf);

		//caluculatorに表示用のTextViewを整理するために引き渡す
		calculator.setDisplays(txtviewDisp, subDisplay, this);

		//割引ボタンをクリックした時のリスナーを登録
		 Button percentOffButton = (Button) findViewById(R.id.percent_off_button);
		 // Sends the current display value to the dialog as a double under the "displayNumber"
		 // argument key. setArguments runs before show so the fragment has its arguments when it
		 // is created.
		 percentOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 PercentOffDialog percentOffDialog = new PercentOffDialog();
                 Bundle argument = new Bundle();
                 argument.putDouble("displayNumber", calculator.getDisplayNumber());
                 percentOffDialog.setArguments(argument);
                 percentOffDialog.show(getFragmentManager(), null);

                 Analytics.sendEvent(getApplicationContext(), "EVENT_PERCENT_OFF");
            }
        });

		 AdView adView = (AdView)this.findViewById(R.id.adView);
		 // Registering the emulator as a test device makes the ad library serve test ads there
		 // instead of live ones.
		 AdRequest adRequest = new AdRequest.Builder()
			    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			    .addTestDevice("YOUR_TEST_DEVICE_ID")
			    .build();
			adView.loadAd(adRequest);

            // The launch is recorded before the check so that this launch counts toward the
            // thresholds passed to shouldShowRateDialog.
            RateManager.recordLaunch(this);
            if (RateManager.shouldShowRateDialog(getApplication(), 3, 3)) {
                showRateDialog();
            }
	}

    @Override
    public void onStart() {
        super.onStart();
        // Analytics runs for the activity's visible lifetime, matching the stop call in onStop.
        Analytics.start(getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.stop(getApplicationContext());
    }

	/**
	 * Resets the calculator and empties the sub display only when a finished result is shown. For
	 * example, with the sub display at "3+4=", pressing 5 clears everything first and then enters
	 * 5 as a new number instead of appending it.
	 */
	private void clearResult(){
		if(this.isResultShown()){
			calculator.allClear();
			subDisplay.setText("");
		}
	}

	/**
	 * A result counts as shown only when the sub display text ends with "=". Text such as "3+"
	 * leaves the current entry untouched.
	 */
	private boolean isResultShown(){
		return subDisplay.getText()!=null &&
			subDisplay.getText().toString().endsWith("=");
	}

	/**
	 * Dispatches on the clicked view's id. Each digit key calls clearResult before input, so
	 * typing after "=" begins anew. The operator and sign keys skip clearResult, so they continue
	 * from the shown result. All clear resets both the calculator and the sub display
	 * unconditionally.
	 */
	public void onClickButton(View view){
		switch (view.getId()){
	        case R.id.sign: // 符号ボタン
	        	Reporter.report("R.id.sign");
	        	calculator.toggleSign();
	        	break;
	        case R.id.divide: // 除算ボタン
	        	Reporter.report("R.id.divide");
	            calculator.inputOperator(Operator.DIVIDE);
	            break;
	        case R.id.times: // 乗算ボタン
	        	Reporter.report("R.id.times");
	            calculator.inputOperator(Operator.TIMES);
	            break;
	        case R.id.allclear: // オールクリアボタン
	        	Reporter.report("R.id.allclear");
	            calculator.allClear();
	            subDisplay.setText("");
	            break;
	        case R.id.seven:
	        	Reporter.report("R.id.seven");
	        	this.clearResult();
	            calculator.inputDigit(Digit.SEVEN);
	            break;
	        case R.id.eight:
	        	Reporter.report("R.id.eight");
	        	this.clearResult();
	            calculator.inputDigit(Digit.EIGHT);
	            break;
	        case R.id.nine:
	        	Reporter.report("R.id.nine");
	        	this.clearResult();
	            calculator.inputDigit(Digit.NINE);
	            break;
	        case R.id.clear:
	        	Reporter.report("R.id.clear");
	        	// Logs the sub display text so the state behind each clear press can be traced.
	        	Reporter.report("txtviewSubDisp",subDisplay.getText().toString());
	        	// Clear is ignored whenever "=" appears anywhere in the sub display, so a finished
	        	// result cannot be partly erased; only all clear or a new digit resets it.
	        	if(subDisplay.getText()!=null && subDisplay.getText().toString().indexOf("=") > -1){
	        		break;
	        	}
	            calculator.clear();
	            break;
	        case R.id.four:
	        	Reporter.report("R.id.four");
	        	this.clearResult();
	            calculator.inputDigit(Digit.FOUR);
	            break;
	        case R.id.five:
	        	Reporter.report("R.id.five");
	        	this.clearResult();
	            calculator.inputDigit(Digit.FIVE);
	            break;
	        case R.id.six:
	        	Reporter.report("R.id.six");
	        	this.clearResult();
	            calculator.inputDigit(Digit.SIX);
	            break;
	        case R.id.minus:
	        	Reporter.report("R.id.minus");
	            calculator.inputOperator(Operator.MINUS);
	            break;
	        case R.id.one:
	        	Reporter.report("R.id.one");
	        	this.clearResult();
	            calculator.inputDigit(Digit.ONE);
	            break;
	        case R.id.two:
	        	Reporter.report("R.id.two");
	        	this.clearResult();
	            calculator.inputDigit(Digit.TWO);
	            break;
	        case R.id.three:
	        	Reporter.report("R.id.tree");
	        	this.clearResult();
	            calculator.inputDigit(Digit.THREE);
	            break;
	        case R.id.plus:
	        	Reporter.report("R.id.plus");
	            calculator.inputOperator(Operator.PLUS);
	            break;
	        case R.id.zero:
	        	Reporter.report("R.id.zero");
	        	this.clearResult();
	            calculator.inputDigit(Digit.ZERO);
	            break;
	        case R.id.comma:
	        	Reporter.report("R.id.comma");
	            // The comma key goes straight to the calculator, with no clearResult call before
	            // it.
	            calculator.inputDigit(Digit.COMMA);
	            break;
	        case R.id.equal:
	            Reporter.report("R.id.equal");
	            // Evaluates the pending expression; what the calculator shows goes through the
	            // displays given to setDisplays.
	            calculator.calculate();
	            break;
	    }
	}
}
