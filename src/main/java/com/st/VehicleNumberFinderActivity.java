/*
 * Lists the numbers from a chosen starting size up to 9999 whose repeated digit sum equals a
 * selected total, and shows them as a five-column table. onCreate binds the views. getNumbers
 * shows a progress dialog and starts a worker thread that filters numbers with getTotal, and also
 * with isNumberAscending when the checkbox is ticked. The worker posts the list through a Handler,
 * which rebuilds the table, fills in the caption and closes the dialog.
 */
package com.st;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main Activity
 *
 */
public class VehicleNumberFinderActivity extends Activity {
	Spinner spinnerTotal, spinnerDigits;
    CheckBox checkAsc;
    ListView listNumbers;
    TextView textNumbers;
    TableLayout tableNumbers;
    /**
     * A double so that count/COLUMNS_PER_ROW is not truncated before Math.ceil.
     */
    private static final double COLUMNS_PER_ROW=5;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        spinnerTotal =(Spinner)findViewById(R.id.spinnerTotal);
        spinnerDigits=(Spinner)findViewById(R.id.spinnerDigits);
        checkAsc=(CheckBox)findViewById(R.id.checkAscending);
        textNumbers=(TextView)findViewById(R.id.textNumbers);
        tableNumbers=(TableLayout)findViewById(R.id.tableNumbers);
        // The caption stays hidden until the first result arrives, when handleMessage makes it
        // visible.
        textNumbers.setVisibility(View.INVISIBLE);
    }
    
    //Utility method to create and format TextView
    public TextView createTextView(String s){
        TextView tv1=new TextView(VehicleNumberFinderActivity.this);
        tv1.setBackgroundResource(R.drawable.cell);
        tv1.setGravity(Gravity.CENTER);
        tv1.setText(s);
        return tv1;
    }
    
    //Get the list of numbers and display them on the screen.
    public void getNumbers(View v){
    	final ProgressDialog pd=ProgressDialog.show(this,"", "Processing....");
        // Built with no Looper argument, so messages are handled on the thread that called
        // getNumbers, where the table and dialog are updated.
        final Handler numberHandler=new Handler() {
        	@SuppressWarnings("unchecked")
			@Override
        	public void handleMessage(Message msg) {
        		List<Integer>numbers=(List<Integer>)msg.obj;
        		tableNumbers.removeAllViews();
        		int count=numbers.size();
        		// Rows, counting a partial one. With 12 numbers this is ceil(2.4)=3, so the loop
        		// fills two rows of five and the remainder block adds the last 2. With 10 numbers
        		// the loop fills one row and the remainder block holds five. With none, no row is
        		// added.
        		int rows=(int)Math.ceil(count/COLUMNS_PER_ROW);
        		textNumbers.setVisibility(View.VISIBLE);
        		int pos=0;
        		TableRow tr;
        		for(int i=1;i<rows;i++){
        			tr=new TableRow(VehicleNumberFinderActivity.this);
        			for(int j=1;j<=COLUMNS_PER_ROW;j++){
        				tr.addView(createTextView(numbers.get(pos).toString()));
        				pos++;
        			}
            		tableNumbers.addView(tr,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        		}
        		//Last row holds whatever numbers are left
        		if(pos<count){
        			tr=new TableRow(VehicleNumberFinderActivity.this);
        			while(pos<count){
        				tr.addView(createTextView(numbers.get(pos).toString()));
        				pos++;
        			}
        			tableNumbers.addView(tr,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        		}
        		textNumbers.setText(String.format("List of Vehicle registration numbers with minimum of [%s] digits and with digits total [%s] are:",
        				spinnerDigits.getSelectedItem().toString(),spinnerTotal.getSelectedItem().toString()));
        		// The dialog is dismissed only here, so it stays up until the worker has delivered
        		// a list.
        		pd.dismiss();
        	}
        };
        
        //Process in separate thread to avoid bogging down the UI.
        class NumbersThread extends Thread{
        	@Override
        	public void run(){
        		int total=Integer.parseInt(spinnerTotal.getSelectedItem().toString());
        		int digits=Integer.parseInt(spinnerDigits.getSelectedItem().toString());
        		List<Integer>numbers=new ArrayList<Integer>();
        		int startNumber;
        		// The minimum digit count picks the smallest number with that many digits. Any
        		// value other than 1 to 3 starts at 1000.
        		switch(digits){
        			case 1:
        				startNumber=1; break;
        			case 2:
        				startNumber=10; break;
        			case 3:
        				startNumber=100; break;
        			default:
        				startNumber=1000;
        		}
        		for(int i=startNumber;i<=9999;i++)
        			if((!checkAsc.isChecked()|| isNumberAscending(i))&&getTotal(i)==total)
        				numbers.add(i);
        		// The list goes to numberHandler instead of being shown from this thread.
        		Message msg=numberHandler.obtainMessage();
        		msg.obj=numbers;
        		numberHandler.sendMessage(msg);
        	}
        }
        
        NumbersThread thread=new NumbersThread();
        thread.start();    	
    }

    //Utility method to get the single-digit total of a Number
    private int getTotal(int number) {
    	// Digit sums repeat until one digit remains: 9999 gives 36, then 9. Zero gives 0.
    	while(true){
    		int total=0;
    		while(number>0){
    			total+=number%10;
    			number/=10;
    		}
    		if(total<10) return total;
    		number=total;
    	}
	}

    //Utility method to find if the digits of a number are arranged in ascending order
	private boolean isNumberAscending(int number) {
		// Digits are checked from the right, and each must not exceed the digit to its right, so
		// they never decrease left to right. 1229 passes, while 1324 fails because 3 > 2. Starting
		// at 9 lets any last digit pass.
		int digit=9;
		while(number>0){
			if(number%10>digit) return false;
			digit=number%10;
			number/=10;
		}
		return true;
	}
}
