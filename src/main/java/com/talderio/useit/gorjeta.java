/*
 * Computes a tip from a bill and a percentage picked in a spinner, then the bill with the tip
 * added. onCreate loads the banner ad, binds the fields and sets a default bill and spinner
 * position. It wires a calculate handler that writes both amounts through
 * LibTJA.DoubleToString_Moeda and a clear handler that resets the inputs and empties the outputs.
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
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class gorjeta extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_valor_conta;
    EditText et_gorjeta;
    EditText et_valor_conta_gorjeta;
    Spinner spinner_percentual;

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
        setContentView(R.layout.gorjeta);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bt_calcular = (Button) findViewById(R.id.gorjeta_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.gorjeta_bt_limpar);
        et_valor_conta = (EditText) findViewById(R.id.gorjeta_et_valor_conta);
        spinner_percentual = (Spinner) findViewById(R.id.gorjeta_spinner_percentual);
        et_gorjeta = (EditText) findViewById(R.id.gorjeta_et_gorjeta);
        et_valor_conta_gorjeta = (EditText) findViewById(R.id.gorjeta_et_valor_conta_gorjeta);

        et_valor_conta.setText(LibTJA.DoubleToString_Moeda(50));
        // Position 9 means 10% under the position-plus-one mapping used by the calculate handler;
        // the clear handler restores it.
        spinner_percentual.setSelection(9);

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // An empty or malformed bill throws NumberFormatException and both outputs
                    // show "---".
                    double valor_conta = Double.parseDouble(et_valor_conta.getText().toString());
                    // Position 0 gives 1%, and each later position adds one point; the 1.0 keeps
                    // the division in floating point.
                    double F = (spinner_percentual.getSelectedItemPosition()+1.0)/100.0;
                    // With the default bill of 50 and position 9, F = 0.10, the tip is 5 and the
                    // total is 55.
                    double G = F*valor_conta;
                    et_gorjeta.setText(LibTJA.DoubleToString_Moeda(G));
                    et_valor_conta_gorjeta.setText(LibTJA.DoubleToString_Moeda(G+valor_conta));
                }
                catch (Exception e)
                {
                    et_gorjeta.setText("---");
                    et_valor_conta_gorjeta.setText("---");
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
                et_valor_conta.setText("");
                spinner_percentual.setSelection(9);
                et_gorjeta.setText("");
                et_valor_conta_gorjeta.setText("");
            }
        });

    }
}
