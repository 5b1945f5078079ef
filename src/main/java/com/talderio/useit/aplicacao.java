/*
 * Compound-growth screen: onCreate binds the fields, loads a banner ad and fills default inputs.
 * The calculate handler grows the initial amount by a monthly percentage over a number of periods
 * and writes both the gain and the final amount with two fixed decimals. Clearing empties all five
 * fields, and the back key reopens MainActivity and finishes this screen.
 */
package com.talderio.useit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class aplicacao extends Activity {

	// OBJETOS
	Button bt_calcular;
	Button bt_limpar;

	EditText et_valor_inicial;
	EditText et_rendimento_mes;
	EditText et_n_meses;
	EditText et_rendimento;
	EditText et_valor_final;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(aplicacao.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aplicacao);

		AdView adView = (AdView) this.findViewById(R.id.adView_main);
		adView.loadAd(new AdRequest.Builder().build());

		bt_calcular = (Button) findViewById(R.id.aplicacao_bt_calcular);
		bt_limpar = (Button) findViewById(R.id.aplicacao_bt_limpar);

		et_valor_inicial = (EditText) findViewById(R.id.aplicacao_et_valor_inicial);
		et_rendimento_mes = (EditText) findViewById(R.id.aplicacao_et_rendimento_mes);
		et_n_meses = (EditText) findViewById(R.id.aplicacao_et_n_meses);
		et_rendimento = (EditText) findViewById(R.id.aplicacao_et_rendimento);
		et_valor_final = (EditText) findViewById(R.id.aplicacao_et_valor_final);

		// The "0.00" pattern gives "50.00". The comma-to-dot replace in LibTJA keeps the text
		// readable by Double.parseDouble in locales that write a decimal comma.
		et_valor_inicial.setText(LibTJA.DoubleToString_Moeda(50));
		et_rendimento_mes.setText(LibTJA.DoubleToString(0.5));
		et_n_meses.setText(LibTJA.DoubleToString(24));

		// CALCULAR
		bt_calcular.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					double valor_inicial = Double.parseDouble(et_valor_inicial
							.getText().toString());
					// Turns the percentage into a growth factor: 0.5 becomes 0.005 + 1 = 1.005.
					double rendimento_mes = Double.parseDouble(et_rendimento_mes
							.getText().toString()) / 100 + 1;
					// Parsed as a double, so Math.pow also accepts a fractional period count.
					double n_meses = Double.parseDouble(et_n_meses.getText()
							.toString());
					// With the defaults, 50 * 1.005^24 ≈ 50 * 1.12716 ≈ 56.36, which gives a gain
					// of about 6.36.
					double valor_final = valor_inicial * Math.pow(rendimento_mes, n_meses);
					double rendimento = valor_final - valor_inicial;
					
					et_rendimento.setText(LibTJA.DoubleToString_Moeda(rendimento));
					et_valor_final.setText(LibTJA.DoubleToString_Moeda(valor_final));

				} catch (Exception e) {
					// Any parse failure sets both results to "---". The keyboard is still hidden
					// afterwards.
					et_rendimento.setText("---");
					et_valor_final.setText("---");
				}

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
			}
		});

		// LIMPAR
		bt_limpar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				et_valor_inicial.setText("");
				et_rendimento_mes.setText("");
				et_n_meses.setText("");
				et_rendimento.setText("");
				et_valor_final.setText("");
			}
		});
	}
}
