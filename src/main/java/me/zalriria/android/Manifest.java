/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package me.zalriria.android;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="me.zalriria.android.permission.C2D_MESSAGE";
	}
}
