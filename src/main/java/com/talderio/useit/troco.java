/*
 * Computes change as the amount paid minus the bill. onCreate loads the banner ad, binds the paid,
 * bill and result fields, and pre-fills the two inputs with LibTJA.DoubleToString_Moeda. It wires
 * a calculate handler that writes the difference and a clear handler that empties the three
 * fields. Back navigation opens MainActivity and finishes this screen.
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

public class troco extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_valor_pago;
    EditText et_valor_conta;
    EditText et_troco_certo;

    @Override
    public void onBackPressed()
    {
        // Starts MainActivity and finishes this one in place of the default back behavior.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.troco);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bt_calcular = (Button) findViewById(R.id.troco_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.troco_bt_limpar);
        et_valor_pago = (EditText) findViewById(R.id.troco_et_valor_pago);
        et_valor_conta = (EditText) findViewById(R.id.troco_et_valor_conta);
        et_troco_certo = (EditText) findViewById(R.id.troco_et_troco_certo);

        // Defaults 50 and 37.5 give 12.5 on the first calculate.
        et_valor_pago.setText(LibTJA.DoubleToString_Moeda(50));
        et_valor_conta.setText(LibTJA.DoubleToString_Moeda(37.5));

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // Empty or non-numeric input throws NumberFormatException and the result shows
                    // "---".
                    double A = Double.parseDouble(et_valor_pago.getText().toString());
                    double B = Double.parseDouble(et_valor_conta.getText().toString());
                    // A payment below the bill gives a negative result, so paying 20 on a bill of
                    // 30 shows -10, formatted as is.
                    double C = A-B;
                    et_troco_certo.setText(LibTJA.DoubleToString_Moeda(C));
                }
                catch (Exception e)
                {
                    et_troco_certo.setText("---");
                }

                // Hides the soft keyboard whether or not parsing succeeded.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
            }
        });

        bt_limpar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                et_valor_pago.setText("");
                et_valor_conta.setText("");
                et_troco_certo.setText("");
            }
        });

    }
}
