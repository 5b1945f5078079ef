/*
 * Compares unit prices of up to three products, A, B and C. Each column has a price, a volume and
 * an output ratio, and a checkbox decides whether the column takes part. The calculate handler
 * divides price by volume for checked columns and leaves unchecked ones at Double.MAX_VALUE, then
 * names the lowest ratio in the result field. Unchecking a box clears that column through
 * onCheckboxClicked. The clear button resets the boxes to A and B checked and empties every field.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class compara extends Activity {

	// OBJETOS
	Button bt_calcular;
	Button bt_limpar;

	EditText et_preco_a;
	EditText et_preco_b;
	EditText et_preco_c;
	EditText et_volume_a;
	EditText et_volume_b;
	EditText et_volume_c;
	EditText et_preco_volume_a;
	EditText et_preco_volume_b;
	EditText et_preco_volume_c;
	EditText et_melhor_opcao;

	/**
	 * Inclusion flags for the columns, read again on every calculation.
	 */
	CheckBox cb_a;
	CheckBox cb_b;
	CheckBox cb_c;

	/**
	 * Empties one column's price, volume and ratio. Both the checkbox handler and the clear button
	 * call these helpers.
	 */
	void limpar_coluna_a() {
		et_preco_a.setText("");
		et_volume_a.setText("");
		et_preco_volume_a.setText("");
	}

	void limpar_coluna_b() {
		et_preco_b.setText("");
		et_volume_b.setText("");
		et_preco_volume_b.setText("");
	}

	void limpar_coluna_c() {
		et_preco_c.setText("");
		et_volume_c.setText("");
		et_preco_volume_c.setText("");
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(compara.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Expects the clicked CheckBox. Unchecking clears its column; checking leaves the fields as
	 * they are and does not recalculate.
	 */
	public void onCheckboxClicked(View view) {
		boolean checked = ((CheckBox) view).isChecked();

		switch (view.getId()) {
		case R.id.compara_checkbox_a:
			if (!checked) {
				limpar_coluna_a();
			}
			break;

		case R.id.compara_checkbox_b:
			if (!checked) {
				limpar_coluna_b();
			}
			break;

		case R.id.compara_checkbox_c:
			if (!checked) {
				limpar_coluna_c();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compara);

		AdView adView = (AdView) this.findViewById(R.id.adView_main);
		adView.loadAd(new AdRequest.Builder().build());

		bt_calcular = (Button) findViewById(R.id.compara_bt_calcular);
		bt_limpar = (Button) findViewById(R.id.compara_bt_limpar);

		cb_a = (CheckBox) findViewById(R.id.compara_checkbox_a);
		cb_b = (CheckBox) findViewById(R.id.compara_checkbox_b);
		cb_c = (CheckBox) findViewById(R.id.compara_checkbox_c);

		et_preco_a = (EditText) findViewById(R.id.compara_et_preco_a);
		et_preco_b = (EditText) findViewById(R.id.compara_et_preco_b);
		et_preco_c = (EditText) findViewById(R.id.compara_et_preco_c);

		et_volume_a = (EditText) findViewById(R.id.compara_et_volume_a);
		et_volume_b = (EditText) findViewById(R.id.compara_et_volume_b);
		et_volume_c = (EditText) findViewById(R.id.compara_et_volume_c);

		et_preco_volume_a = (EditText) findViewById(R.id.compara_et_preco_volume_a);
		et_preco_volume_b = (EditText) findViewById(R.id.compara_et_preco_volume_b);
		et_preco_volume_c = (EditText) findViewById(R.id.compara_et_preco_volume_c);

		et_melhor_opcao = (EditText) findViewById(R.id.compara_et_melhor_opcao);

		et_preco_a.setText(LibTJA.DoubleToString_Moeda(5));
		et_preco_b.setText(LibTJA.DoubleToString_Moeda(4));
		et_preco_c.setText("");

		et_volume_a.setText("40");
		et_volume_b.setText("30");
		et_volume_c.setText("");

		// Column C starts unchecked and empty, so its MAX_VALUE placeholder keeps it out of the
		// first comparison.
		cb_a.setChecked(true);
		cb_b.setChecked(true);
		cb_c.setChecked(false);

		// CALCULAR
		bt_calcular.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				double preco_volume_a;
				double preco_volume_b;
				double preco_volume_c;

				try {
					// Reset first so that an unchecked column shows an empty ratio instead of one
					// left over from an earlier run.
					et_preco_volume_a.setText("");
					et_preco_volume_b.setText("");
					et_preco_volume_c.setText("");

					// Placeholder for skipped columns: any finite ratio of a checked column is <=
					// MAX_VALUE, so an unchecked column never beats it.
					preco_volume_a = Double.MAX_VALUE;
					preco_volume_b = Double.MAX_VALUE;
					preco_volume_c = Double.MAX_VALUE;

					if (cb_a.isChecked()) {
						// Default trace: 5.00 / 40 = 0.125, shown as "0.125". A zero volume gives
						// Infinity instead of an exception, and 0 / 0 gives NaN.
						preco_volume_a = Double.parseDouble(et_preco_a
								.getText().toString())
								/ Double.parseDouble(et_volume_a.getText()
										.toString());
						et_preco_volume_a.setText(LibTJA
								.DoubleToString(preco_volume_a));
					}

					if (cb_b.isChecked()) {
						preco_volume_b = Double.parseDouble(et_preco_b
								.getText().toString())
								/ Double.parseDouble(et_volume_b.getText()
										.toString());
						et_preco_volume_b.setText(LibTJA
								.DoubleToString(preco_volume_b));
					}

					if (cb_c.isChecked()) {
						preco_volume_c = Double.parseDouble(et_preco_c
								.getText().toString())
								/ Double.parseDouble(et_volume_c.getText()
										.toString());
						et_preco_volume_c.setText(LibTJA
								.DoubleToString(preco_volume_c));
					}

					// Columns are tested in the order A, B, C with <=, so a tie goes to the
					// earlier column. The defaults pick A at 0.125 over B at 4.00 / 30 ≈ 0.133.
					if (cb_a.isChecked() && (preco_volume_a <= preco_volume_b)
							&& (preco_volume_a <= preco_volume_c)) {
						et_melhor_opcao.setText(getString(R.string._produto_a_));

					} else if ((cb_b.isChecked())
							&& (preco_volume_b <= preco_volume_a)
							&& (preco_volume_b <= preco_volume_c)) {
						et_melhor_opcao.setText(getString(R.string._produto_b_));

					} else if ((cb_c.isChecked())
							&& (preco_volume_c <= preco_volume_a)
							&& (preco_volume_c <= preco_volume_b)) {
						et_melhor_opcao.setText(getString(R.string._produto_c_));

					} else {
						// Reached when no box is checked, or when the checked ratios are NaN or
						// Infinity, which fail every comparison here; Infinity even loses to
						// MAX_VALUE. Ratios already written are overwritten with "---".
						et_preco_volume_a.setText("---");
						et_preco_volume_b.setText("---");
						et_preco_volume_c.setText("---");

						et_melhor_opcao.setText("---");
					}

				} catch (Exception e) {
					// A checked column with an empty or non-numeric price or volume lands here,
					// which sets every output to "---".
					et_preco_volume_a.setText("---");
					et_preco_volume_b.setText("---");
					et_preco_volume_c.setText("---");

					et_melhor_opcao.setText("---");
				}

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
			}
		});

		// LIMPAR
		bt_limpar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the default checkbox state but not the default prices and volumes.
				cb_a.setChecked(true);
				cb_b.setChecked(true);
				cb_c.setChecked(false);

				limpar_coluna_a();
				limpar_coluna_b();
				limpar_coluna_c();

				et_melhor_opcao.setText("");
			}
		});
	}
}
