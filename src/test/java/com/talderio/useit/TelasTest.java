/*
 * Robolectric tests for each calculator screen. Each test builds the activity through setup,
 * writes inputs straight into its fields, clicks bt_calcular and compares the output text, then
 * clicks bt_limpar and checks that the fields are emptied. The later tests pin the edge rules the
 * screens follow: an empty input shows "---", unchecked compara columns are skipped, dividir turns
 * an empty count into zero, the gasolina threshold, the sign on percentual, and LibTJA's
 * formatting under a comma-decimal locale. The last test changes the JVM's default Locale and
 * restores it in finally.
 */
package com.talderio.useit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each screen with its own values through Calcular and Limpar, then the rules that the screens
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TelasTest {

	/** Checks that each field shows the expected text. */
	private static void assertTexto(String esperado, EditText... campos) {
		// Stops at the first field whose text differs; an empty campos list checks nothing.
		for (EditText campo : campos) {
			assertEquals(esperado, campo.getText().toString());
		}
	}

	@Test
	public void aplicacao() {
		aplicacao a = Robolectric.buildActivity(aplicacao.class).setup().get();
		// 100 at 1% a month compounded over 12 months gives 100 × 1.01^12 ≈ 112.68, of which 12.68
		// is the gain, rounded to two places.
		a.et_valor_inicial.setText("100");
		a.et_rendimento_mes.setText("1");
		a.et_n_meses.setText("12");
		a.bt_calcular.performClick();
		assertTexto("12.68", a.et_rendimento);
		assertTexto("112.68", a.et_valor_final);

		a.bt_limpar.performClick();
		assertTexto("", a.et_valor_inicial, a.et_rendimento_mes, a.et_n_meses, a.et_rendimento,
				a.et_valor_final);
	}

	@Test
	public void aper() {
		aper a = Robolectric.buildActivity(aper.class).setup().get();
		// 15% of 200 is 30, added to give 230; whole results show no trailing zeros.
		a.et_valor_inicial.setText("200");
		a.et_percentual.setText("15");
		a.bt_calcular.performClick();
		assertTexto("30", a.et_valor_percentual);
		assertTexto("230", a.et_valor_final);

		a.bt_limpar.performClick();
		assertTexto("", a.et_valor_inicial, a.et_percentual, a.et_valor_percentual,
				a.et_valor_final);
	}

	@Test
	public void churrasco() {
		churrasco a = Robolectric.buildActivity(churrasco.class).setup().get();
		// The total is each head count times its amount per person: 4×400 + 3×300 + 2×150 = 1600 +
		// 900 + 300 = 2800.
		a.et_qtd_homens.setText("4");
		a.et_qtd_mulheres.setText("3");
		a.et_qtd_criancas.setText("2");
		a.et_carne_homens.setText("400");
		a.et_carne_mulheres.setText("300");
		a.et_carne_criancas.setText("150");
		a.bt_calcular.performClick();
		assertTexto("2800", a.et_carne_total);

		a.bt_limpar.performClick();
		assertTexto("", a.et_qtd_homens, a.et_qtd_mulheres, a.et_qtd_criancas, a.et_carne_homens,
				a.et_carne_mulheres, a.et_carne_criancas, a.et_carne_total);
		// Limpar empties the inputs and the total but leaves the label field's text in place.
		assertTexto("Homens", a.et_categoria_homens);
	}

	@Test
	public void compara() {
		compara a = Robolectric.buildActivity(compara.class).setup().get();
		a.et_preco_a.setText("6.00");
		a.et_volume_a.setText("50");
		a.et_preco_b.setText("3.00");
		a.et_volume_b.setText("20");
		// C starts unchecked, so this click enables the third column before its fields are filled.
		a.cb_c.performClick();
		a.et_preco_c.setText("2.00");
		a.et_volume_c.setText("25");
		// Price over volume per column: 6.00/50 = 0.12, 3.00/20 = 0.15, 2.00/25 = 0.08; the
		// lowest, C, is the best option.
		a.bt_calcular.performClick();
		assertTexto("0.12", a.et_preco_volume_a);
		assertTexto("0.15", a.et_preco_volume_b);
		assertTexto("0.08", a.et_preco_volume_c);
		assertTexto("Produto C", a.et_melhor_opcao);

		a.bt_limpar.performClick();
		assertTexto("", a.et_preco_a, a.et_volume_a, a.et_preco_volume_a, a.et_preco_b,
				a.et_volume_b, a.et_preco_volume_b, a.et_preco_c, a.et_volume_c,
				a.et_preco_volume_c, a.et_melhor_opcao);
		// Limpar also puts the checkboxes back to A and B checked, C unchecked.
		assertTrue(a.cb_a.isChecked() && a.cb_b.isChecked() && !a.cb_c.isChecked());
	}

	@Test
	public void desconto() {
		desconto a = Robolectric.buildActivity(desconto.class).setup().get();
		a.et_preco_original.setText("80");
		a.et_percentual.setText("25");
		// 25% of 80 is 20, leaving 60; money values keep two decimals even when whole.
		a.bt_calcular.performClick();
		assertTexto("20.00", a.et_valor_desconto);
		assertTexto("60.00", a.et_preco_desconto);

		a.bt_limpar.performClick();
		assertTexto("", a.et_preco_original, a.et_percentual, a.et_valor_desconto,
				a.et_preco_desconto);
	}

	@Test
	public void dividir() {
		dividir a = Robolectric.buildActivity(dividir.class).setup().get();
		a.et_valor_conta.setText("180");
		a.et_qtd_homens.setText("2");
		a.et_qtd_mulheres.setText("4");
		a.et_qtd_criancas.setText("5");
		// Weights 200, 100 and 20: shares 400, 400 and 100 of 900.
		a.spinner_fator_consumo_h.setSelection(0);
		a.spinner_fator_consumo_m.setSelection(5);
		a.spinner_fator_consumo_c.setSelection(9);
		// The bill is split by share: men get 180 × 400/900 = 80, which over 2 men is 40.00; women
		// get 80 over 4, which is 20.00; children get 20 over 5, which is 4.00.
		a.bt_calcular.performClick();
		assertTexto("40.00", a.et_valor_homens);
		assertTexto("20.00", a.et_valor_mulheres);
		assertTexto("4.00", a.et_valor_criancas);

		a.bt_limpar.performClick();
		assertTexto("", a.et_valor_conta, a.et_qtd_homens, a.et_qtd_mulheres, a.et_qtd_criancas,
				a.et_valor_homens, a.et_valor_mulheres, a.et_valor_criancas);
		// Limpar returns the spinner to position 2 rather than keeping the chosen 0.
		assertEquals(2, a.spinner_fator_consumo_h.getSelectedItemPosition());
	}

	@Test
	public void energia() {
		energia a = Robolectric.buildActivity(energia.class).setup().get();
		a.et_potencia.setText("2000");
		a.et_horas_dia.setText("1.5");
		a.et_dias_mes.setText("20");
		// 2000 × 1.5 × 20 = 60000, shown as 60, so the product is divided by 1000.
		a.bt_calcular.performClick();
		assertTexto("60", a.et_energia);

		a.bt_limpar.performClick();
		assertTexto("", a.et_potencia, a.et_horas_dia, a.et_dias_mes, a.et_energia);
	}

	@Test
	public void gasolina() {
		gasolina a = Robolectric.buildActivity(gasolina.class).setup().get();
		a.et_preco_gasolina.setText("4.00");
		a.et_preco_etanol.setText("3.00");
		// Etanol at 3.00 is 75% of gasolina's 4.00, above the 70% threshold tested below, so
		// gasolina wins.
		a.bt_calcular.performClick();
		assertTexto("Gasolina", a.et_melhor_opcao);

		a.bt_limpar.performClick();
		assertTexto("", a.et_preco_gasolina, a.et_preco_etanol, a.et_melhor_opcao);
	}

	@Test
	public void gorjeta() {
		gorjeta a = Robolectric.buildActivity(gorjeta.class).setup().get();
		a.et_valor_conta.setText("80");
		a.spinner_percentual.setSelection(14);
		// Position 14 yields 15% here: 80 × 0.15 = 12.00, and the bill with tip is 92.00.
		a.bt_calcular.performClick();
		assertTexto("12.00", a.et_gorjeta);
		assertTexto("92.00", a.et_valor_conta_gorjeta);

		a.bt_limpar.performClick();
		assertTexto("", a.et_valor_conta, a.et_gorjeta, a.et_valor_conta_gorjeta);
		// Limpar resets the spinner to position 9, not to the one last chosen.
		assertEquals(9, a.spinner_percentual.getSelectedItemPosition());
	}

	@Test
	public void percentual() {
		percentual a = Robolectric.buildActivity(percentual.class).setup().get();
		a.et_valor_inicial.setText("40");
		a.et_valor_final.setText("50");
		// The change is (50 − 40)/40 = +25%, and the final as a percentage of the initial is 50/40
		// × 100 = 125.
		a.bt_calcular.performClick();
		assertTexto("+25", a.et_diferenca_percentual);
		assertTexto("125", a.et_final_percentual);

		a.bt_limpar.performClick();
		assertTexto("", a.et_valor_inicial, a.et_valor_final, a.et_diferenca_percentual,
				a.et_final_percentual);
	}

	@Test
	public void regra3() {
		regra3 a = Robolectric.buildActivity(regra3.class).setup().get();
		a.et_x1.setText("4");
		a.et_y1.setText("10");
		a.et_x2.setText("6");
		// Direct proportion: y2 = y1 × x2 / x1 = 10 × 6 / 4 = 15.
		a.bt_calcular.performClick();
		assertTexto("15", a.et_y2);

		a.bt_limpar.performClick();
		assertTexto("", a.et_x1, a.et_y1, a.et_x2, a.et_y2);
	}

	@Test
	public void troco() {
		troco a = Robolectric.buildActivity(troco.class).setup().get();
		a.et_valor_pago.setText("100");
		a.et_valor_conta.setText("63.25");
		// Change is paid minus bill: 100 − 63.25 = 36.75.
		a.bt_calcular.performClick();
		assertTexto("36.75", a.et_troco_certo);

		a.bt_limpar.performClick();
		assertTexto("", a.et_valor_pago, a.et_valor_conta, a.et_troco_certo);
	}

	@Test
	public void entradaVaziaMostraTracos() {
		// Only one input is emptied per screen; the others keep the values setup gave them, which
		// MenuTest shows compute without "---".
		aplicacao ap = Robolectric.buildActivity(aplicacao.class).setup().get();
		ap.et_n_meses.setText("");
		ap.bt_calcular.performClick();
		assertTexto("---", ap.et_rendimento);
		assertTexto("---", ap.et_valor_final);

		aper ae = Robolectric.buildActivity(aper.class).setup().get();
		ae.et_percentual.setText("");
		ae.bt_calcular.performClick();
		assertTexto("---", ae.et_valor_percentual);
		assertTexto("---", ae.et_valor_final);

		// Both early returns: an empty head count, then an empty amount per person.
		churrasco ch = Robolectric.buildActivity(churrasco.class).setup().get();
		ch.et_qtd_mulheres.setText("");
		ch.bt_calcular.performClick();
		assertTexto("---", ch.et_carne_total);
		ch.et_qtd_mulheres.setText("10");
		ch.et_carne_criancas.setText("");
		ch.bt_calcular.performClick();
		assertTexto("---", ch.et_carne_total);

		compara co = Robolectric.buildActivity(compara.class).setup().get();
		co.et_volume_b.setText("");
		co.bt_calcular.performClick();
		// An empty volume in checked column B marks all three price-per-volume fields and the
		// verdict with "---", not only B's.
		assertTexto("---", co.et_preco_volume_a, co.et_preco_volume_b, co.et_preco_volume_c,
				co.et_melhor_opcao);

		desconto de = Robolectric.buildActivity(desconto.class).setup().get();
		de.et_preco_original.setText("");
		de.bt_calcular.performClick();
		assertTexto("---", de.et_valor_desconto);
		assertTexto("---", de.et_preco_desconto);

		// An empty bill still gives "---", unlike an empty head count, which the next test shows
		// becomes 0.
		dividir di = Robolectric.buildActivity(dividir.class).setup().get();
		di.et_valor_conta.setText("");
		di.bt_calcular.performClick();
		assertTexto("---", di.et_valor_homens, di.et_valor_mulheres, di.et_valor_criancas);

		energia en = Robolectric.buildActivity(energia.class).setup().get();
		en.et_horas_dia.setText("");
		en.bt_calcular.performClick();
		assertTexto("---", en.et_energia);

		gasolina ga = Robolectric.buildActivity(gasolina.class).setup().get();
		ga.et_preco_etanol.setText("");
		ga.bt_calcular.performClick();
		assertTexto("---", ga.et_melhor_opcao);

		gorjeta go = Robolectric.buildActivity(gorjeta.class).setup().get();
		go.et_valor_conta.setText("");
		go.bt_calcular.performClick();
		assertTexto("---", go.et_gorjeta);
		assertTexto("---", go.et_valor_conta_gorjeta);

		percentual pe = Robolectric.buildActivity(percentual.class).setup().get();
		pe.et_valor_final.setText("");
		pe.bt_calcular.performClick();
		assertTexto("---", pe.et_diferenca_percentual);
		assertTexto("---", pe.et_final_percentual);

		regra3 re = Robolectric.buildActivity(regra3.class).setup().get();
		re.et_x1.setText("");
		re.bt_calcular.performClick();
		assertTexto("---", re.et_y2);

		troco tr = Robolectric.buildActivity(troco.class).setup().get();
		tr.et_valor_pago.setText("");
		tr.bt_calcular.performClick();
		assertTexto("---", tr.et_troco_certo);
	}

	@Test
	public void comparaColunasDesmarcadasEmpateENenhuma() {
		compara a = Robolectric.buildActivity(compara.class).setup().get();
		// Unchecking A clears its column; a cheaper A typed in afterwards still does not win.
		a.cb_a.performClick();
		assertTexto("", a.et_preco_a);
		assertTexto("", a.et_volume_a);
		a.et_preco_a.setText("1.00");
		a.et_volume_a.setText("100");
		a.bt_calcular.performClick();
		// The unchecked column's result stays empty rather than "---".
		assertTexto("", a.et_preco_volume_a);
		assertTexto("Produto B", a.et_melhor_opcao);

		// A tie goes to the earlier column.
		a.cb_a.performClick();
		a.et_preco_a.setText("4.00");
		a.et_volume_a.setText("30");
		a.bt_calcular.performClick();
		assertTexto("Produto A", a.et_melhor_opcao);

		// With A and B now unchecked and C never checked, no column is active, so every output
		// shows "---".
		a.cb_a.performClick();
		a.cb_b.performClick();
		a.bt_calcular.performClick();
		assertTexto("---", a.et_preco_volume_a, a.et_preco_volume_b, a.et_preco_volume_c,
				a.et_melhor_opcao);
	}

	@Test
	public void dividirQuantidadeVaziaViraZero() {
		dividir a = Robolectric.buildActivity(dividir.class).setup().get();
		a.et_qtd_criancas.setText("");
		a.bt_calcular.performClick();
		// The empty count is written back as "0", and the children's share is 0.00.
		assertTexto("0", a.et_qtd_criancas);
		assertTexto("0.00", a.et_valor_criancas);
		// Without the children's share the men's 1600 of 2600 gets 300 over 10 men.
		assertTexto("18.46", a.et_valor_homens);
	}

	@Test
	public void gasolinaEmSetentaPorCento() {
		gasolina a = Robolectric.buildActivity(gasolina.class).setup().get();
		// Etanol at exactly 70% of gasolina (1.40/2.00) still picks gasolina, while 1.39 gives
		// 69.5% and picks etanol, so etanol needs a ratio strictly below 0.70.
		a.et_preco_gasolina.setText("2.00");
		a.et_preco_etanol.setText("1.40");
		a.bt_calcular.performClick();
		assertTexto("Gasolina", a.et_melhor_opcao);
		a.et_preco_etanol.setText("1.39");
		a.bt_calcular.performClick();
		assertTexto("Etanol", a.et_melhor_opcao);
	}

	@Test
	public void percentualSinalSoNaAlta() {
		percentual a = Robolectric.buildActivity(percentual.class).setup().get();
		a.et_valor_inicial.setText("50");
		a.et_valor_final.setText("40");
		a.bt_calcular.performClick();
		// (40 − 50)/50 = −20% keeps its minus sign, while no change shows a plain "0" with no "+".
		assertTexto("-20", a.et_diferenca_percentual);
		a.et_valor_final.setText("50");
		a.bt_calcular.performClick();
		assertTexto("0", a.et_diferenca_percentual);
	}

	@Test
	public void libTJAUsaPontoTambemEmPtBR() {
		Locale antes = Locale.getDefault();
		// pt-BR uses a comma as decimal separator in locale-aware formatting, so this checks that
		// LibTJA's output keeps the dot.
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			// DoubleToString rounds to at most three places and drops trailing zeros;
			// DoubleToString_Moeda always shows two places and no thousands separator.
			assertEquals("1.235", LibTJA.DoubleToString(1.23456));
			assertEquals("2.5", LibTJA.DoubleToString(2.5));
			assertEquals("7", LibTJA.DoubleToString(7));
			assertEquals("1234.50", LibTJA.DoubleToString_Moeda(1234.5));
			assertEquals("50.00", LibTJA.DoubleToString_Moeda(50));
		} finally {
			// Restored in finally so that a failed assertion does not leave pt-BR as the default
			// for later tests in the same JVM.
			Locale.setDefault(antes);
		}
	}
}
