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

	private static String texto(EditText campo) {
		return campo.getText().toString();
	}

	@Test
	public void aplicacao() {
		aplicacao a = Robolectric.buildActivity(aplicacao.class).setup().get();
		a.et_valor_inicial.setText("100");
		a.et_rendimento_mes.setText("1");
		a.et_n_meses.setText("12");
		a.bt_calcular.performClick();
		assertEquals("12.68", texto(a.et_rendimento));
		assertEquals("112.68", texto(a.et_valor_final));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_valor_inicial, a.et_rendimento_mes,
				a.et_n_meses, a.et_rendimento, a.et_valor_final }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void aper() {
		aper a = Robolectric.buildActivity(aper.class).setup().get();
		a.et_valor_inicial.setText("200");
		a.et_percentual.setText("15");
		a.bt_calcular.performClick();
		assertEquals("30", texto(a.et_valor_percentual));
		assertEquals("230", texto(a.et_valor_final));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_valor_inicial, a.et_percentual,
				a.et_valor_percentual, a.et_valor_final }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void churrasco() {
		churrasco a = Robolectric.buildActivity(churrasco.class).setup().get();
		a.et_qtd_homens.setText("4");
		a.et_qtd_mulheres.setText("3");
		a.et_qtd_criancas.setText("2");
		a.et_carne_homens.setText("400");
		a.et_carne_mulheres.setText("300");
		a.et_carne_criancas.setText("150");
		a.bt_calcular.performClick();
		assertEquals("2800", texto(a.et_carne_total));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_qtd_homens, a.et_qtd_mulheres,
				a.et_qtd_criancas, a.et_carne_homens, a.et_carne_mulheres, a.et_carne_criancas,
				a.et_carne_total }) {
			assertEquals("", texto(campo));
		}
		assertEquals("Homens", texto(a.et_categoria_homens));
	}

	@Test
	public void compara() {
		compara a = Robolectric.buildActivity(compara.class).setup().get();
		a.et_preco_a.setText("6.00");
		a.et_volume_a.setText("50");
		a.et_preco_b.setText("3.00");
		a.et_volume_b.setText("20");
		a.cb_c.performClick();
		a.et_preco_c.setText("2.00");
		a.et_volume_c.setText("25");
		a.bt_calcular.performClick();
		assertEquals("0.12", texto(a.et_preco_volume_a));
		assertEquals("0.15", texto(a.et_preco_volume_b));
		assertEquals("0.08", texto(a.et_preco_volume_c));
		assertEquals("Produto C", texto(a.et_melhor_opcao));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_preco_a, a.et_volume_a, a.et_preco_volume_a,
				a.et_preco_b, a.et_volume_b, a.et_preco_volume_b, a.et_preco_c, a.et_volume_c,
				a.et_preco_volume_c, a.et_melhor_opcao }) {
			assertEquals("", texto(campo));
		}
		assertTrue(a.cb_a.isChecked() && a.cb_b.isChecked() && !a.cb_c.isChecked());
	}

	@Test
	public void desconto() {
		desconto a = Robolectric.buildActivity(desconto.class).setup().get();
		a.et_preco_original.setText("80");
		a.et_percentual.setText("25");
		a.bt_calcular.performClick();
		assertEquals("20.00", texto(a.et_valor_desconto));
		assertEquals("60.00", texto(a.et_preco_desconto));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_preco_original, a.et_percentual,
				a.et_valor_desconto, a.et_preco_desconto }) {
			assertEquals("", texto(campo));
		}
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
		a.bt_calcular.performClick();
		assertEquals("40.00", texto(a.et_valor_homens));
		assertEquals("20.00", texto(a.et_valor_mulheres));
		assertEquals("4.00", texto(a.et_valor_criancas));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_valor_conta, a.et_qtd_homens,
				a.et_qtd_mulheres, a.et_qtd_criancas, a.et_valor_homens, a.et_valor_mulheres,
				a.et_valor_criancas }) {
			assertEquals("", texto(campo));
		}
		assertEquals(2, a.spinner_fator_consumo_h.getSelectedItemPosition());
	}

	@Test
	public void energia() {
		energia a = Robolectric.buildActivity(energia.class).setup().get();
		a.et_potencia.setText("2000");
		a.et_horas_dia.setText("1.5");
		a.et_dias_mes.setText("20");
		a.bt_calcular.performClick();
		assertEquals("60", texto(a.et_energia));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_potencia, a.et_horas_dia, a.et_dias_mes,
				a.et_energia }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void gasolina() {
		gasolina a = Robolectric.buildActivity(gasolina.class).setup().get();
		a.et_preco_gasolina.setText("4.00");
		a.et_preco_etanol.setText("3.00");
		a.bt_calcular.performClick();
		assertEquals("Gasolina", texto(a.et_melhor_opcao));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_preco_gasolina, a.et_preco_etanol,
				a.et_melhor_opcao }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void gorjeta() {
		gorjeta a = Robolectric.buildActivity(gorjeta.class).setup().get();
		a.et_valor_conta.setText("80");
		a.spinner_percentual.setSelection(14);
		a.bt_calcular.performClick();
		assertEquals("12.00", texto(a.et_gorjeta));
		assertEquals("92.00", texto(a.et_valor_conta_gorjeta));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_valor_conta, a.et_gorjeta,
				a.et_valor_conta_gorjeta }) {
			assertEquals("", texto(campo));
		}
		assertEquals(9, a.spinner_percentual.getSelectedItemPosition());
	}

	@Test
	public void percentual() {
		percentual a = Robolectric.buildActivity(percentual.class).setup().get();
		a.et_valor_inicial.setText("40");
		a.et_valor_final.setText("50");
		a.bt_calcular.performClick();
		assertEquals("+25", texto(a.et_diferenca_percentual));
		assertEquals("125", texto(a.et_final_percentual));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_valor_inicial, a.et_valor_final,
				a.et_diferenca_percentual, a.et_final_percentual }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void regra3() {
		regra3 a = Robolectric.buildActivity(regra3.class).setup().get();
		a.et_x1.setText("4");
		a.et_y1.setText("10");
		a.et_x2.setText("6");
		a.bt_calcular.performClick();
		assertEquals("15", texto(a.et_y2));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_x1, a.et_y1, a.et_x2, a.et_y2 }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void troco() {
		troco a = Robolectric.buildActivity(troco.class).setup().get();
		a.et_valor_pago.setText("100");
		a.et_valor_conta.setText("63.25");
		a.bt_calcular.performClick();
		assertEquals("36.75", texto(a.et_troco_certo));

		a.bt_limpar.performClick();
		for (EditText campo : new EditText[] { a.et_valor_pago, a.et_valor_conta,
				a.et_troco_certo }) {
			assertEquals("", texto(campo));
		}
	}

	@Test
	public void entradaVaziaMostraTracos() {
		aplicacao ap = Robolectric.buildActivity(aplicacao.class).setup().get();
		ap.et_n_meses.setText("");
		ap.bt_calcular.performClick();
		assertEquals("---", texto(ap.et_rendimento));
		assertEquals("---", texto(ap.et_valor_final));

		aper ae = Robolectric.buildActivity(aper.class).setup().get();
		ae.et_percentual.setText("");
		ae.bt_calcular.performClick();
		assertEquals("---", texto(ae.et_valor_percentual));
		assertEquals("---", texto(ae.et_valor_final));

		// Both early returns: an empty head count, then an empty amount per person.
		churrasco ch = Robolectric.buildActivity(churrasco.class).setup().get();
		ch.et_qtd_mulheres.setText("");
		ch.bt_calcular.performClick();
		assertEquals("---", texto(ch.et_carne_total));
		ch.et_qtd_mulheres.setText("10");
		ch.et_carne_criancas.setText("");
		ch.bt_calcular.performClick();
		assertEquals("---", texto(ch.et_carne_total));

		compara co = Robolectric.buildActivity(compara.class).setup().get();
		co.et_volume_b.setText("");
		co.bt_calcular.performClick();
		for (EditText campo : new EditText[] { co.et_preco_volume_a, co.et_preco_volume_b,
				co.et_preco_volume_c, co.et_melhor_opcao }) {
			assertEquals("---", texto(campo));
		}

		desconto de = Robolectric.buildActivity(desconto.class).setup().get();
		de.et_preco_original.setText("");
		de.bt_calcular.performClick();
		assertEquals("---", texto(de.et_valor_desconto));
		assertEquals("---", texto(de.et_preco_desconto));

		dividir di = Robolectric.buildActivity(dividir.class).setup().get();
		di.et_valor_conta.setText("");
		di.bt_calcular.performClick();
		for (EditText campo : new EditText[] { di.et_valor_homens, di.et_valor_mulheres,
				di.et_valor_criancas }) {
			assertEquals("---", texto(campo));
		}

		energia en = Robolectric.buildActivity(energia.class).setup().get();
		en.et_horas_dia.setText("");
		en.bt_calcular.performClick();
		assertEquals("---", texto(en.et_energia));

		gasolina ga = Robolectric.buildActivity(gasolina.class).setup().get();
		ga.et_preco_etanol.setText("");
		ga.bt_calcular.performClick();
		assertEquals("---", texto(ga.et_melhor_opcao));

		gorjeta go = Robolectric.buildActivity(gorjeta.class).setup().get();
		go.et_valor_conta.setText("");
		go.bt_calcular.performClick();
		assertEquals("---", texto(go.et_gorjeta));
		assertEquals("---", texto(go.et_valor_conta_gorjeta));

		percentual pe = Robolectric.buildActivity(percentual.class).setup().get();
		pe.et_valor_final.setText("");
		pe.bt_calcular.performClick();
		assertEquals("---", texto(pe.et_diferenca_percentual));
		assertEquals("---", texto(pe.et_final_percentual));

		regra3 re = Robolectric.buildActivity(regra3.class).setup().get();
		re.et_x1.setText("");
		re.bt_calcular.performClick();
		assertEquals("---", texto(re.et_y2));

		troco tr = Robolectric.buildActivity(troco.class).setup().get();
		tr.et_valor_pago.setText("");
		tr.bt_calcular.performClick();
		assertEquals("---", texto(tr.et_troco_certo));
	}

	@Test
	public void comparaColunasDesmarcadasEmpateENenhuma() {
		compara a = Robolectric.buildActivity(compara.class).setup().get();
		// Unchecking A clears its column; a cheaper A typed in afterwards still does not win.
		a.cb_a.performClick();
		assertEquals("", texto(a.et_preco_a));
		assertEquals("", texto(a.et_volume_a));
		a.et_preco_a.setText("1.00");
		a.et_volume_a.setText("100");
		a.bt_calcular.performClick();
		assertEquals("", texto(a.et_preco_volume_a));
		assertEquals("Produto B", texto(a.et_melhor_opcao));

		// A tie goes to the earlier column.
		a.cb_a.performClick();
		a.et_preco_a.setText("4.00");
		a.et_volume_a.setText("30");
		a.bt_calcular.performClick();
		assertEquals("Produto A", texto(a.et_melhor_opcao));

		a.cb_a.performClick();
		a.cb_b.performClick();
		a.bt_calcular.performClick();
		for (EditText campo : new EditText[] { a.et_preco_volume_a, a.et_preco_volume_b,
				a.et_preco_volume_c, a.et_melhor_opcao }) {
			assertEquals("---", texto(campo));
		}
	}

	@Test
	public void dividirQuantidadeVaziaViraZero() {
		dividir a = Robolectric.buildActivity(dividir.class).setup().get();
		a.et_qtd_criancas.setText("");
		a.bt_calcular.performClick();
		assertEquals("0", texto(a.et_qtd_criancas));
		assertEquals("0.00", texto(a.et_valor_criancas));
		// Without the children's share the men's 1600 of 2600 gets 300 over 10 men.
		assertEquals("18.46", texto(a.et_valor_homens));
	}

	@Test
	public void gasolinaEmSetentaPorCento() {
		gasolina a = Robolectric.buildActivity(gasolina.class).setup().get();
		a.et_preco_gasolina.setText("2.00");
		a.et_preco_etanol.setText("1.40");
		a.bt_calcular.performClick();
		assertEquals("Gasolina", texto(a.et_melhor_opcao));
		a.et_preco_etanol.setText("1.39");
		a.bt_calcular.performClick();
		assertEquals("Etanol", texto(a.et_melhor_opcao));
	}

	@Test
	public void percentualSinalSoNaAlta() {
		percentual a = Robolectric.buildActivity(percentual.class).setup().get();
		a.et_valor_inicial.setText("50");
		a.et_valor_final.setText("40");
		a.bt_calcular.performClick();
		assertEquals("-20", texto(a.et_diferenca_percentual));
		a.et_valor_final.setText("50");
		a.bt_calcular.performClick();
		assertEquals("0", texto(a.et_diferenca_percentual));
	}

	@Test
	public void libTJAUsaPontoTambemEmPtBR() {
		Locale antes = Locale.getDefault();
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			assertEquals("1.235", LibTJA.DoubleToString(1.23456));
			assertEquals("2.5", LibTJA.DoubleToString(2.5));
			assertEquals("7", LibTJA.DoubleToString(7));
			assertEquals("1234.50", LibTJA.DoubleToString_Moeda(1234.5));
			assertEquals("50.00", LibTJA.DoubleToString_Moeda(50));
		} finally {
			Locale.setDefault(antes);
		}
	}
}
