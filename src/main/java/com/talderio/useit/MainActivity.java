/*
 * Shows the menu layout and wires each button so that a tap starts its screen and finishes the
 * menu. Two parallel arrays pair buttons with screens by index, and onCreate walks them once.
 */
package com.talderio.useit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
* <p>Menu: um botao para cada tela de calculo!</p>
*/
public class MainActivity extends Activity {

	// OBJETOS
	final int[] bt_telas = { R.id.main_bt_aplicacao, R.id.main_bt_aper, R.id.main_bt_churrasco,
			R.id.main_bt_compara, R.id.main_bt_desconto, R.id.main_bt_dividir, R.id.main_bt_energia,
			R.id.main_bt_gasolina, R.id.main_bt_gorjeta, R.id.main_bt_percentual, R.id.main_bt_regra3,
			R.id.main_bt_troco };

	/**
	 * Button bt_telas[i] opens screen telas[i], so both arrays must keep the same order and
	 * length; the loop runs over this array's length.
	 */
	final Class<?>[] telas = { aplicacao.class, aper.class, churrasco.class, compara.class,
			desconto.class, dividir.class, energia.class, gasolina.class, gorjeta.class,
			percentual.class, regra3.class, troco.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		for (int i = 0; i < telas.length; i++) {
			// Copied into a final local because the listener cannot capture the changing loop
			// index.
			final Class<?> tela = telas[i];
			((Button) findViewById(bt_telas[i])).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each screen's Back opens the menu again, so the menu leaves the back stack.
					startActivity(new Intent(MainActivity.this, tela));
					finish();
				}
			});
		}
	}
}
