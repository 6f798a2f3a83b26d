/*
 * Single-method callback for showing the change log, implemented by ChangeLogChecker.
 */
package vortex.jokbazaar;

public interface ChangeLogCallback {

	public abstract void showChangeLog();
}
