/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.talderio.useit;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.talderio.useit.permission.C2D_MESSAGE";
	}
}
