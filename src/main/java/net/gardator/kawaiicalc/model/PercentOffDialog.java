/*
 * A dialog that shows a discounted price for a number passed in its arguments. A seek bar sets the
 * percent off, and each change recomputes and formats the price. Both buttons only dismiss the
 * dialog. Before the dialog is shown, the caller must set arguments holding a double under
 * "displayNumber", because onCreateDialog reads them without a check.
 */
package net.gardator.kawaiicalc.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import net.gardator.kawaiicalc.R;
import net.gardator.kawaiicalc.logging.Reporter;

public class PercentOffDialog extends DialogFragment
{
	TextView percent_off_textView;
	private SeekBar seekBar;
	TextView percent_off_result_amount_textView;
	TextView mKahei_textView;
 	Double displayNumber;

 	public PercentOffDialog(){
 		super();
 	}

 	/**
 	 * Returns a unit suffix only when the default locale equals Locale.JAPAN. Any other locale,
 	 * including Japanese without a country, gets no unit.
 	 */
 	private String getUnit(){
 		String result = "";
		Locale locale = Locale.getDefault();
		if(Locale.JAPAN.equals(locale)){
			result = "円";
		}
		return result;
	}

 	@Override
 	public Dialog onCreateDialog(Bundle savedInstanceState){

 		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

 		// Get the layout inflater
 		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
 		// Inflate and set the layout for the dialog
 		// Pass null as the parent view because its going in the dialog layout
 		View view = inflater.inflate(R.layout.percent_off_dialogfragment, null);
 		// The custom view supplies its own buttons, so the builder sets none.
 		builder.setView(view);

//		[閉じる]を押した際の処理
		view.findViewById(R.id.positive_button).setOnClickListener(
	  			new View.OnClickListener(){
			 		@Override
			 		public void onClick(View v) {
						PercentOffDialog.this.dismiss();
			 		}
			 	}
		);
		view.findViewById(R.id.close_button).setOnClickListener(
	  			new View.OnClickListener(){
			 		@Override
			 		public void onClick(View v) {
						PercentOffDialog.this.dismiss();
			 		}
			 	}
		);

		percent_off_textView = (TextView) view.findViewById(R.id.percent_off_textview);
		percent_off_result_amount_textView = (TextView) view.findViewById(R.id.percent_off_result_amount_textview);
		mKahei_textView = (TextView) view.findViewById(R.id.kahei_textview);
 		// A missing key gives 0.0 from Bundle.getDouble, so every price shown would be 0.
 		displayNumber = this.getArguments().getDouble("displayNumber");

    	// Allows up to 10 fraction digits with locale grouping, so 1234.5 shows as "1,234.5" in an
    	// English locale.
    	NumberFormat nf = NumberFormat.getNumberInstance();
    	nf.setMaximumFractionDigits(10);
		String sNumber = nf.format(displayNumber);
		// Declared final so the seek bar listener below can read it.
		final String mKahei = getUnit();

		//%値の小数点を整える
		percent_off_result_amount_textView.setText(sNumber);
    	Reporter.report("mKahei=",""+mKahei);
		mKahei_textView.setText(mKahei);


		seekBar = (SeekBar) view.findViewById(R.id.percent_off_seekbar);
		seekBar.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener(){
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
						percent_off_textView.setText(String.valueOf(progress) + "％OFF");
				    	// The price is the number less progress percent of it: 2000 at 15 gives
				    	// 2000 − 300 = 1700.
				    	Double price = displayNumber
				    				-( displayNumber*progress )/100d;
				    	Log.i("price", "price="+price);

				    	NumberFormat nf = NumberFormat.getNumberInstance();
				    	nf.setMaximumFractionDigits(10);
						String sPrice = nf.format(price);

				    	//%値の小数点を整える
						percent_off_result_amount_textView.setText(sPrice);
				    	Log.i("price", "mKahei="+mKahei);
						mKahei_textView.setText(mKahei);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}


			}
		);


		return builder.create();
   }

}
