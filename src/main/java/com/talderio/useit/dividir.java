/*
 * Splits a bill among three groups in proportion to a weight chosen for each group and shows what
 * one member of each group pays. onCreate binds the layout's widgets, loads a banner ad, fills in
 * default inputs and attaches two click handlers. The calculate handler reads the fields, looks up
 * each spinner's position in fator_consumo and writes three per-person amounts. The clear handler
 * empties the fields and restores the default spinner positions. Back navigation opens
 * MainActivity and finishes this screen.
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

public class dividir extends Activity
{
    Button bt_calcular, bt_limpar;
    EditText et_valor_conta;
    EditText et_categoria_homens, et_categoria_mulheres, et_categoria_criancas;
    EditText et_qtd_homens, et_qtd_mulheres, et_qtd_criancas;
    Spinner spinner_fator_consumo_h, spinner_fator_consumo_m, spinner_fator_consumo_c;
    EditText et_valor_homens, et_valor_mulheres, et_valor_criancas;
    /**
     * Weight table indexed by spinner position, so its entry order must match the spinner's item
     * order; a position past index 11 throws inside the calculate handler and shows "---".
     */
    final double[] fator_consumo = {200, 180, 160, 140, 120, 100, 80, 60, 40, 20, 10, 0};

    @Override
    public void onBackPressed()
    {
        // Skips the superclass back handling: launches a new MainActivity and finishes this
        // activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dividir);

        AdView adView = (AdView) this.findViewById(R.id.adView_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bt_calcular = (Button) findViewById(R.id.dividir_bt_calcular);
        bt_limpar = (Button) findViewById(R.id.dividir_bt_limpar);
        et_valor_conta = (EditText) findViewById(R.id.dividir_et_valor_conta);
        et_categoria_homens = (EditText) findViewById(R.id.dividir_et_categoria_homens);
        et_categoria_mulheres = (EditText) findViewById(R.id.dividir_et_categoria_mulheres);
        et_categoria_criancas = (EditText) findViewById(R.id.dividir_et_categoria_criancas);
        et_qtd_homens = (EditText) findViewById(R.id.dividir_et_qtd_homens);
        et_qtd_mulheres = (EditText) findViewById(R.id.dividir_et_qtd_mulheres);
        et_qtd_criancas = (EditText) findViewById(R.id.dividir_et_qtd_criancas);
        spinner_fator_consumo_h = (Spinner) findViewById(R.id.dividir_spinner_fator_consumo_h);
        spinner_fator_consumo_m = (Spinner) findViewById(R.id.dividir_spinner_fator_consumo_m);
        spinner_fator_consumo_c = (Spinner) findViewById(R.id.dividir_spinner_fator_consumo_c);
        et_valor_homens = (EditText) findViewById(R.id.dividir_et_valor_homens);
        et_valor_mulheres = (EditText) findViewById(R.id.dividir_et_valor_mulheres);
        et_valor_criancas = (EditText) findViewById(R.id.dividir_et_valor_criancas);

        et_valor_conta.setText(LibTJA.DoubleToString_Moeda(300));
        et_categoria_homens.setText(getString(R.string._homens_));
        et_categoria_mulheres.setText(getString(R.string._mulheres_));
        et_categoria_criancas.setText(getString(R.string._criancas_));
        et_qtd_homens.setText("10");
        et_qtd_mulheres.setText("10");
        et_qtd_criancas.setText("10");
        // Positions 2, 5 and 8 pick weights 160, 100 and 40; the clear handler restores the same
        // three positions.
        spinner_fator_consumo_h.setSelection(2);
        spinner_fator_consumo_m.setSelection(5);
        spinner_fator_consumo_c.setSelection(8);

        bt_calcular.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // An empty or non-numeric bill throws NumberFormatException here, which sends
                    // all three outputs to "---".
                    double valor_conta = Double.parseDouble(et_valor_conta.getText().toString());
                    double F1 = fator_consumo[spinner_fator_consumo_h.getSelectedItemPosition()];
                    double F2 = fator_consumo[spinner_fator_consumo_m.getSelectedItemPosition()];
                    double F3 = fator_consumo[spinner_fator_consumo_c.getSelectedItemPosition()];

                    // Empty counts are written back as "0" into the fields themselves, so that
                    // group pays nothing and the user sees the zero.
                    if (et_qtd_homens.getText().toString().isEmpty()) et_qtd_homens.setText("0");
                    if (et_qtd_mulheres.getText().toString().isEmpty()) et_qtd_mulheres.setText("0");
                    if (et_qtd_criancas.getText().toString().isEmpty()) et_qtd_criancas.setText("0");

                    double M1 = Double.parseDouble(et_qtd_homens.getText().toString());
                    double M2 = Double.parseDouble(et_qtd_mulheres.getText().toString());
                    double M3 = Double.parseDouble(et_qtd_criancas.getText().toString());

                    double FM1 = F1 * M1;
                    double FM2 = F2 * M2;
                    double FM3 = F3 * M3;
                    // C is the total weight; each group's share of the bill is its weight times
                    // its head count over C. With the defaults (300, ten per group, weights
                    // 160/100/40), FM is 1600, 1000 and 400, C = 3000, and the per-person amounts
                    // are 16, 10 and 4, which times ten each sum back to 300.
                    double C = FM1+FM2+FM3;
                    double VC1, VC2, VC3;

                    // The M!=0 guard avoids 0/0 for an empty group; if C itself is zero while a
                    // count is not, double division yields NaN rather than throwing, so the catch
                    // does not run.
                    VC1 = (M1!=0) ? (FM1/C)*valor_conta/M1 : 0;
                    VC2 = (M2!=0) ? (FM2/C)*valor_conta/M2 : 0;
                    VC3 = (M3!=0) ? (FM3/C)*valor_conta/M3 : 0;

                    et_valor_homens.setText(LibTJA.DoubleToString_Moeda(VC1));
                    et_valor_mulheres.setText(LibTJA.DoubleToString_Moeda(VC2));
                    et_valor_criancas.setText(LibTJA.DoubleToString_Moeda(VC3));
                }
                catch (Exception e)
                {
                    et_valor_homens.setText("---");
                    et_valor_mulheres.setText("---");
                    et_valor_criancas.setText("---");
                }

                // Runs after both the success and failure paths, hiding the soft keyboard through
                // the button's window token.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
            }
        });

        bt_limpar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Only the bill, counts, spinners and outputs are reset; the three category name
                // fields keep their text.
                et_valor_conta.setText("");
                et_qtd_homens.setText("");
                et_qtd_mulheres.setText("");
                et_qtd_criancas.setText("");
                spinner_fator_consumo_h.setSelection(2);
                spinner_fator_consumo_m.setSelection(5);
                spinner_fator_consumo_c.setSelection(8);
                et_valor_homens.setText("");
                et_valor_mulheres.setText("");
                et_valor_criancas.setText("");
            }
        });

    }
}
