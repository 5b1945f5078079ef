package com.talderio.useit;

import java.text.DecimalFormat;

/**
* <p>Contem funcoes e valores comuns entre varios activities!</p>
*/
public class LibTJA {
	/**
	 * Only written and read through SetFlagToastPro and GetFlagToastPro below.
	 */
	private static boolean FlagToastPro;
	
	/**
	* <p>Converte um objeto DBL para String!</p>
	* 
	* @param Number = objeto DBL a ser convertido
	* @return <b>String</b> convertida
	*/
	public static String DoubleToString(double Number) {
		// Up to three decimals, with trailing zeros dropped: 2.5 gives "2.5" and 1.23456 gives
		// "1.235".
		DecimalFormat df = new DecimalFormat("#.###");
		// The locale may use a comma as decimal separator, so it is turned into a dot to keep the
		// text readable by Double.parseDouble.
		return df.format(Number).replace(",", ".");
	}

	/**
	* <p>Converte um objeto DBL para String com 02 casas decimais!</p>
	* 
	* @param Number = objeto DBL a ser convertido
	* @return <b>String</b> convertida
	*/
	public static String DoubleToString_02(double Number) {
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(Number).replace(",", ".");
	}

	/**
	* <p>Converte um objeto DBL para String com 02 casas decimais, formato valor monetario!</p>
	* 
	* @param Number = objeto DBL a ser convertido
	* @return <b>String</b> convertida
	*/
	public static String DoubleToString_Moeda(double Number) {
		// Always two decimals: 50 gives "50.00".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(Number).replace(",", ".");
	}

	/**
	* <p>Converte um objeto LNG para String com no minimo 03 algarismos (zeros a esquerda)!</p>
	* 
	* @param Number = objeto LNG a ser convertido
	* @return <b>String</b> convertida
	*/
	public static String LongToString_03(long Number) {
		// Pads to at least three digits: 7 gives "007", while 1234 stays "1234".
		DecimalFormat df = new DecimalFormat("000");
		return df.format(Number);
	}
	
	public static void SetFlagToastPro(boolean flag){
		FlagToastPro = flag;
	}
	
	public static boolean GetFlagToastPro(){
			return FlagToastPro;
	}
}
