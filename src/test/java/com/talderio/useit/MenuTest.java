/*
 * Drives the menu under Robolectric: for each screen it builds a fresh menu and clicks the button
 * found by name, then checks the started intent and that the menu finishes. It then starts the
 * screen from that intent and presses Calcular on its defaults. Last, it checks that Back starts
 * MainActivity and finishes the screen. Ids are looked up from the screen's simple class name, so
 * that name must match the "main_bt_" and "_bt_calcular" id names in the layouts.
 */
package com.talderio.useit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher would and opens each screen from its button; on each screen
 * Calcular runs on the defaults, then Back returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuAbreCadaTelaEVolta() {
		Class<?>[] telas = { aplicacao.class, aper.class, churrasco.class, compara.class,
				desconto.class, dividir.class, energia.class, gasolina.class, gorjeta.class,
				percentual.class, regra3.class, troco.class };
		for (Class<?> classe : telas) {
			String nome = classe.getSimpleName();
			// A new menu on each pass, since the previous one was finished by its own click.
			Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
			menu.findViewById(id(menu, "main_bt_" + nome)).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(classe.getName(), intent.getComponent().getClassName());
			assertTrue(menu.isFinishing());

			// Built from the captured intent, so the screen starts as it would after the menu's
			// startActivity.
			Activity tela = Robolectric.buildActivity(classe.asSubclass(Activity.class), intent)
					.setup().get();
			tela.findViewById(id(tela, nome + "_bt_calcular")).performClick();
			assertTrue(nome, semTracos(tela.findViewById(android.R.id.content)));

			tela.onBackPressed();
			assertEquals(MainActivity.class.getName(),
					shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
			assertTrue(tela.isFinishing());
		}
	}

	private static int id(Activity activity, String nome) {
		// getIdentifier gives 0 when no id has that name.
		return activity.getResources().getIdentifier(nome, "id", activity.getPackageName());
	}

	/** True when no EditText under the view shows "---", the screens' mark of a failed Calcular. */
	private static boolean semTracos(View view) {
		if (view instanceof EditText) {
			return !((EditText) view).getText().toString().equals("---");
		}
		// Depth-first over the children, stopping at the first field that shows "---".
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (!semTracos(((ViewGroup) view).getChildAt(i))) {
					return false;
				}
			}
		}
		return true;
	}
}
