/*
 * Computes an energy figure from power, hours per day and days per month. onCreate loads the
 * banner ad, binds four fields and fills defaults for the three inputs. It wires a calculate
 * handler that multiplies the inputs and a clear handler that empties every field. Back navigation
 * opens MainActivity and finishes this screen.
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

public class energia extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_potencia, et_horas_dia, et_dias_mes, et_energia;

    @Override
    public void onBackPressed()
    {
        // Launches a new MainActivity and finishes this one without calling the superclass back
        // handler.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.energia);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bt_calcular = (Button) findViewById(R.id.energia_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.energia_bt_limpar);
        et_potencia = (EditText) findViewById(R.id.energia_et_potencia);
        et_horas_dia = (EditText) findViewById(R.id.energia_et_horas_dia);
        et_dias_mes = (EditText) findViewById(R.id.energia_et_dias_mes);
        et_energia = (EditText) findViewById(R.id.energia_et_energia);

        // Defaults of 100, 6 and 30 give 100*6*30/1000 = 18 on the first calculate.
        et_potencia.setText(LibTJA.DoubleToString(100));
        et_horas_dia.setText(LibTJA.DoubleToString(6));
        et_dias_mes.setText(LibTJA.DoubleToString(30));

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // Any empty or non-numeric input throws NumberFormatException and the catch
                    // shows "---"; negative values parse and pass straight through.
                    double P = Double.parseDouble(et_potencia.getText().toString());
                    double H = Double.parseDouble(et_horas_dia.getText().toString());
                    double D = Double.parseDouble(et_dias_mes.getText().toString());
                    // The three-way product is divided by 1000 before display, so inputs 250, 4
                    // and 30 give 30.
                    double W = P*H*D/1000;
                    et_energia.setText(LibTJA.DoubleToString(W));
                }
                catch (Exception e)
                {
                    et_energia.setText("---");
                }

                // Placed after the try/catch so the keyboard is hidden whether or not parsing
                // succeeded.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
            }
        });

        bt_limpar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                et_potencia.setText("");
                et_horas_dia.setText("");
                et_dias_mes.setText("");
                et_energia.setText("");
            }
        });

    }
}
