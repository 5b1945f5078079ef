/*
 * Solves a direct rule of three: given a pair x1, y1 and a new x2, it finds y2 so that y2/x2
 * equals y1/x1. onCreate loads the banner ad, binds the four fields and pre-fills the three
 * inputs. It wires a calculate handler that writes y2 and a clear handler that empties all fields.
 * Back navigation opens MainActivity and finishes this screen.
 */
package com.talderio.useit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class regra3 extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_x1, et_x2;
    EditText et_y1, et_y2;

    @Override
    public void onBackPressed()
    {
        // Launches MainActivity and finishes this activity instead of running the default back
        // action.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regra3);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        bt_calcular = (Button) findViewById(R.id.regra3_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.regra3_bt_limpar);
        et_x2 = (EditText) findViewById(R.id.regra3_et_x2);
        et_x1 = (EditText) findViewById(R.id.regra3_et_x1);
        et_y1 = (EditText) findViewById(R.id.regra3_et_y1);
        et_y2 = (EditText) findViewById(R.id.regra3_et_y2);

        // Defaults x1 = 5, y1 = 100 and x2 = 1 give y2 = 1*100/5 = 20.
        et_x1.setText(LibTJA.DoubleToString(5.0));
        et_y1.setText(LibTJA.DoubleToString(100.0));
        et_x2.setText(LibTJA.DoubleToString(1.0));

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // Empty or malformed input throws NumberFormatException and y2 shows "---".
                    double x1 = Double.parseDouble(et_x1.getText().toString());
                    double y1 = Double.parseDouble(et_y1.getText().toString());
                    double x2 = Double.parseDouble(et_x2.getText().toString());
                    // x1 = 0 does not throw: double division gives an infinity or NaN, which is
                    // formatted instead of "---".
                    double y2 = x2*y1/x1;
                    et_y2.setText(LibTJA.DoubleToString(y2));
                }
                catch (Exception e)
                {
                    et_y2.setText("---");
                }

                // Hides the soft keyboard after either outcome.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
            }
        });

        bt_limpar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                et_x1.setText("");
                et_x2.setText("");
                et_y1.setText("");
                et_y2.setText("");
            }
        });

    }
}
