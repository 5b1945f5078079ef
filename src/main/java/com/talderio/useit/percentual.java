/*
 * Compares an initial and a final value, showing the percentage change and the final value as a
 * percentage of the initial one. onCreate loads the banner ad, binds four fields and pre-fills
 * both inputs. It wires a calculate handler for the two percentages and a clear handler that
 * empties all four fields. Back navigation opens MainActivity and finishes this screen.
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

public class percentual extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_valor_inicial, et_valor_final, et_diferenca_percentual, et_final_percentual;

    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.percentual);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bt_calcular = (Button) findViewById(R.id.percentual_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.percentual_bt_limpar);
        et_valor_inicial = (EditText) findViewById(R.id.percentual_et_valor_inicial);
        et_valor_final = (EditText) findViewById(R.id.percentual_et_valor_final);
        et_diferenca_percentual = (EditText) findViewById(R.id.percentual_et_diferenca_percentual);
        et_final_percentual = (EditText) findViewById(R.id.percentual_et_final_percentual);

        et_valor_inicial.setText(LibTJA.DoubleToString_Moeda(50));
        et_valor_final.setText(LibTJA.DoubleToString_Moeda(40));

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // Empty or non-numeric text throws NumberFormatException, and the catch writes
                    // "---" to both results.
                    double A = Double.parseDouble(et_valor_inicial.getText().toString());
                    double B = Double.parseDouble(et_valor_final.getText().toString());
                    // With the defaults A = 50 and B = 40, D = 100*(-10)/50 = -20 and C =
                    // 100*40/50 = 80. An initial value of 0 does not throw here: double division
                    // yields an infinity or NaN, which is then formatted instead of being replaced
                    // by "---".
                    double D = 100*(B-A)/A;
                    double C = 100*B/A;
                    // Only strictly positive changes get an explicit "+"; zero is shown unsigned,
                    // and negatives carry their own minus sign.
                    if (D>0) et_diferenca_percentual.setText("+"+LibTJA.DoubleToString(D));
                    else et_diferenca_percentual.setText(LibTJA.DoubleToString(D));
                    et_final_percentual.setText(LibTJA.DoubleToString(C));
                }
                catch (Exception e)
                {
                    et_diferenca_percentual.setText("---");
                    et_final_percentual.setText("---");
                }

                // Hides the soft keyboard whether the calculation succeeded or not.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
            }
        });

        bt_limpar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                et_valor_inicial.setText("");
                et_valor_final.setText("");
                et_diferenca_percentual.setText("");
                et_final_percentual.setText("");
            }
        });

    }
}
