/*
 * Discount screen: the calculate handler takes a percentage of the original price, then shows that
 * discount and the reduced price with two fixed decimals. onCreate fills default inputs, the clear
 * button empties all four fields, and the back key reopens MainActivity and finishes this screen.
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

public class desconto extends Activity {

	// OBJETOS
	Button bt_calcular;
	Button bt_limpar;

	EditText et_preco_original;
	EditText et_percentual;
	EditText et_valor_desconto;
	EditText et_preco_desconto;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(desconto.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desconto);

		AdView adView = (AdView) this.findViewById(R.id.adView_main);
		adView.loadAd(new AdRequest.Builder().build());

		bt_calcular = (Button) findViewById(R.id.desconto_bt_calcular);
		bt_limpar = (Button) findViewById(R.id.desconto_bt_limpar);

		et_preco_original = (EditText) findViewById(R.id.desconto_et_preco_original);
		et_percentual = (EditText) findViewById(R.id.desconto_et_percentual);
		et_valor_desconto = (EditText) findViewById(R.id.desconto_et_valor_desconto);
		et_preco_desconto = (EditText) findViewById(R.id.desconto_et_preco_desconto);

		// Shown as "50.00". The dot separator from LibTJA lets parseDouble read the text back.
		et_preco_original.setText(LibTJA.DoubleToString_Moeda(50));
		et_percentual.setText("10");

		// CALCULAR
		bt_calcular.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					double preco_original = Double
							.parseDouble(et_preco_original.getText().toString());
					// With the defaults 10 / 100 * 50 = 5, so the outputs read "5.00" and "45.00".
					// A percentage above 100 makes the reduced price negative.
					double valor_desconto = Double
							.parseDouble(et_percentual.getText().toString())
							/ 100 * preco_original;
					et_valor_desconto.setText(LibTJA
							.DoubleToString_Moeda(valor_desconto));
					et_preco_desconto.setText(LibTJA
							.DoubleToString_Moeda(preco_original
									- valor_desconto));
				} catch (Exception e) {
					// Empty or non-numeric input makes parseDouble throw, so both results show
					// "---".
					et_valor_desconto.setText("---");
					et_preco_desconto.setText("---");
				}

				// Sits outside the try block, so the keyboard is hidden after errors too.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(bt_calcular.getWindowToken(), 0);
			}
		});

		// LIMPAR
		bt_limpar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				et_preco_original.setText("");
				et_percentual.setText("");
				et_valor_desconto.setText("");
				et_preco_desconto.setText("");
			}
		});
	}
}
