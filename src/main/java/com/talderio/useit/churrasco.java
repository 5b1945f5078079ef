/*
 * Screen that totals an amount for three groups by multiplying each group's count by its
 * per-person amount and adding the products. onCreate binds ten text fields and two buttons, loads
 * a banner ad, and fills resource labels, counts and per-person amounts as defaults. The calculate
 * handler computes nothing while any count or amount field is empty and shows "---" instead. The
 * clear handler empties counts, amounts and the total but leaves the three label fields. The back
 * key reopens MainActivity and finishes this screen.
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

public class churrasco extends Activity {

	// OBJETOS
	Button bt_calcular;
	Button bt_limpar;

	/**
	 * Label fields filled from string resources. Neither click handler reads or clears them.
	 */
	EditText et_categoria_homens;
	EditText et_categoria_mulheres;
	EditText et_categoria_criancas;

	/**
	 * Head counts per group, parsed as doubles, so fractional counts are accepted.
	 */
	EditText et_qtd_homens;
	EditText et_qtd_mulheres;
	EditText et_qtd_criancas;

	/**
	 * Per-person amounts, each multiplied by the count of the same group.
	 */
	EditText et_carne_homens;
	EditText et_carne_mulheres;
	EditText et_carne_criancas;

	/**
	 * Output only: it receives the sum, or "---" when the calculation cannot run.
	 */
	EditText et_carne_total;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(churrasco.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.churrasco);

		AdView adView = (AdView) this.findViewById(R.id.adView_main);
		adView.loadAd(new AdRequest.Builder().build());

		bt_calcular = (Button) findViewById(R.id.churrasco_bt_calcular);
		bt_limpar = (Button) findViewById(R.id.churrasco_bt_limpar);

		et_categoria_homens = (EditText) findViewById(R.id.churrasco_et_categoria_homens);
		et_categoria_mulheres = (EditText) findViewById(R.id.churrasco_et_categoria_mulheres);
		et_categoria_criancas = (EditText) findViewById(R.id.churrasco_et_categoria_criancas);

		et_qtd_homens = (EditText) findViewById(R.id.churrasco_et_qtd_homens);
		et_qtd_mulheres = (EditText) findViewById(R.id.churrasco_et_qtd_mulheres);
		et_qtd_criancas = (EditText) findViewById(R.id.churrasco_et_qtd_criancas);

		et_carne_homens = (EditText) findViewById(R.id.churrasco_et_carne_homens);
		et_carne_mulheres = (EditText) findViewById(R.id.churrasco_et_carne_mulheres);
		et_carne_criancas = (EditText) findViewById(R.id.churrasco_et_carne_criancas);

		et_carne_total = (EditText) findViewById(R.id.churrasco_et_carne_total);

		et_categoria_homens.setText(getString(R.string._homens_));
		et_categoria_mulheres.setText(getString(R.string._mulheres_));
		et_categoria_criancas.setText(getString(R.string._criancas_));

		et_qtd_homens.setText("10");
		et_qtd_mulheres.setText("10");
		et_qtd_criancas.setText("10");

		et_carne_homens.setText("500");
		et_carne_mulheres.setText("350");
		et_carne_criancas.setText("200");

		// CALCULAR
		bt_calcular.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				double qtd_homens;
				double qtd_mulheres;
				double qtd_criancas;
				double carne_homens;
				double carne_mulheres;
				double carne_criancas;
				double carne_total;

				try {
					// Any empty count stops the calculation here with "---". This return also
					// skips the keyboard hiding at the end of the handler.
					if ((et_qtd_homens.getText().toString().isEmpty()) || (et_qtd_mulheres.getText().toString().isEmpty())
							|| (et_qtd_criancas.getText().toString().isEmpty())) {
						et_carne_total.setText("---");
						return;
					}

					// Applies the same guard and early return to the three per-person amount
					// fields.
					if ((et_carne_homens.getText().toString().isEmpty()) || (et_carne_mulheres.getText().toString().isEmpty())
							|| (et_carne_criancas.getText().toString().isEmpty())) {
						et_carne_total.setText("---");
						return;
					}

					if (et_qtd_homens.getText().toString().isEmpty()) {
						et_qtd_homens.setText("0");
					}
					if (et_qtd_mulheres.getText().toString().isEmpty()) {
						et_qtd_mulheres.setText("0");
					}
					if (et_qtd_criancas.getText().toString().isEmpty()) {
						et_qtd_criancas.setText("0");
					}
					qtd_homens = Double.parseDouble(et_qtd_homens.getText()
							.toString());
					qtd_mulheres = Double.parseDouble(et_qtd_mulheres.getText()
							.toString());
					qtd_criancas = Double.parseDouble(et_qtd_criancas.getText()
							.toString());

					if (et_carne_homens.getText().toString().isEmpty()) {
						et_carne_homens.setText("0");
					}
					if (et_carne_mulheres.getText().toString().isEmpty()) {
						et_carne_mulheres.setText("0");
					}
					if (et_carne_criancas.getText().toString().isEmpty()) {
						et_carne_criancas.setText("0");
					}
					carne_homens = Double.parseDouble(et_carne_homens.getText()
							.toString());
					carne_mulheres = Double.parseDouble(et_carne_mulheres
							.getText().toString());
					carne_criancas = Double.parseDouble(et_carne_criancas
							.getText().toString());

					// With the defaults: 10 * 500 + 10 * 350 + 10 * 200 = 5000 + 3500 + 2000 =
					// 10500, which DoubleToString shows as "10500".
					carne_total = qtd_homens * carne_homens
							+ qtd_mulheres * carne_mulheres
							+ qtd_criancas * carne_criancas;

					et_carne_total.setText(LibTJA.DoubleToString(carne_total));
				} catch (Exception e) {
					// Reached when a non-empty field holds text that parseDouble rejects, for
					// example letters or a lone dot.
					et_carne_total.setText("---");
				}

				// Runs only when the handler gets past both empty-field guards.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
			}
		});

		// LIMPAR
		bt_limpar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties counts, amounts and total without restoring the defaults; the label
				// fields keep their text.
				et_qtd_homens.setText("");
				et_qtd_mulheres.setText("");
				et_qtd_criancas.setText("");

				et_carne_homens.setText("");
				et_carne_mulheres.setText("");
				et_carne_criancas.setText("");

				et_carne_total.setText("");
			}
		});
	}
}
