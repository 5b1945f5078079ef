/*
 * Screen that adds a percentage of a base value to that value. onCreate inflates the layout, loads
 * a banner ad, binds the fields, fills default inputs and attaches two click handlers. The
 * calculate handler writes the computed share and the sum as text. The clear handler empties every
 * field, and the back key reopens MainActivity.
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

public class aper extends Activity {

	// OBJETOS
	Button bt_calcular;
	Button bt_limpar;

	EditText et_valor_inicial;
	EditText et_percentual;
	EditText et_valor_percentual;
	EditText et_valor_final;

	@Override
	public void onBackPressed() {
		// Opens MainActivity explicitly instead of calling super, then finishes this activity so
		// it does not stay under the new one.
		Intent intent = new Intent(aper.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aper);

		AdView adView = (AdView) this.findViewById(R.id.adView_main);
		adView.loadAd(new AdRequest.Builder().build());

		bt_calcular = (Button) findViewById(R.id.aper_bt_calcular);
		bt_limpar = (Button) findViewById(R.id.aper_bt_limpar);

		et_valor_inicial = (EditText) findViewById(R.id.aper_et_valor_inicial);
		et_percentual = (EditText) findViewById(R.id.aper_et_percentual);
		et_valor_percentual = (EditText) findViewById(R.id.aper_et_valor_percentual);
		et_valor_final = (EditText) findViewById(R.id.aper_et_valor_final);

		// The "#.###" pattern drops trailing zeros, so this shows "50".
		et_valor_inicial.setText(LibTJA.DoubleToString(50));
		et_percentual.setText("10");

		// CALCULAR
		bt_calcular.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					double valor_inicial = Double.parseDouble(et_valor_inicial
							.getText().toString());
					// Share of the base: with the defaults 10 / 100 * 50 = 5, so the final field
					// shows 55.
					double valor_percentual = Double.parseDouble(et_percentual
							.getText().toString()) / 100 * valor_inicial;
					et_valor_percentual.setText(LibTJA
							.DoubleToString(valor_percentual));
					et_valor_final.setText(LibTJA.DoubleToString(valor_inicial
							+ valor_percentual));
				} catch (Exception e) {
					// An empty or non-numeric field makes parseDouble throw NumberFormatException,
					// so both outputs show "---".
					et_valor_percentual.setText("---");
					et_valor_final.setText("---");
				}

				// Sits outside the try block, so the keyboard is hidden whether or not the
				// calculation worked.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
			}
		});

		// LIMPAR
		bt_limpar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the inputs as well, without restoring the defaults set in onCreate.
				et_valor_inicial.setText("");
				et_percentual.setText("");
				et_valor_percentual.setText("");
				et_valor_final.setText("");
			}
		});
	}
}
