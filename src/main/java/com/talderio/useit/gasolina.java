/*
 * Picks a fuel by comparing the ethanol price against 70% of the gasoline price. onCreate loads
 * the banner ad, binds the two price fields and the result field, and pre-fills the prices with
 * LibTJA.DoubleToString_Moeda. It wires a calculate handler that writes the chosen fuel's string
 * resource and a clear handler that empties all three fields. Back navigation opens MainActivity
 * and finishes this screen.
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

public class gasolina extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_preco_gasolina;
    EditText et_preco_etanol;
    EditText et_melhor_opcao;

    @Override
    public void onBackPressed()
    {
        // Replaces the default back action with a fresh MainActivity launch followed by finish().
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gasolina);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bt_calcular = (Button) findViewById(R.id.gasolina_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.gasolina_bt_limpar);
        et_preco_gasolina = (EditText) findViewById(R.id.gasolina_et_preco_gasolina);
        et_preco_etanol = (EditText) findViewById(R.id.gasolina_et_preco_etanol);
        et_melhor_opcao = (EditText) findViewById(R.id.gasolina_et_melhor_opcao);

        // Defaults 3.0 and 2.0 compare 2.1 against 2.0 on the first calculate, so the ethanol
        // string is shown.
        et_preco_gasolina.setText(LibTJA.DoubleToString_Moeda(3.0));
        et_preco_etanol.setText(LibTJA.DoubleToString_Moeda(2.0));

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // An empty or malformed price throws NumberFormatException and the result
                    // shows "---".
                    double PG = Double.parseDouble(et_preco_gasolina.getText().toString());
                    double PE = Double.parseDouble(et_preco_etanol.getText().toString());
                    // Ties go to gasoline because the test is <=: an ethanol price exactly equal
                    // to 70% of the gasoline price selects gasoline.
                    double PG7 = PG*0.7;
                    if (PG7<=PE) et_melhor_opcao.setText(getString(R.string._gasolina_));
                    else et_melhor_opcao.setText(getString(R.string._etanol_));
                }
                catch (Exception e)
                {
                    et_melhor_opcao.setText("---");
                }

                // Runs on both paths and hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
            }
        });

        bt_limpar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                et_preco_gasolina.setText("");
                et_preco_etanol.setText("");
                et_melhor_opcao.setText("");
            }
        });

    }
}
