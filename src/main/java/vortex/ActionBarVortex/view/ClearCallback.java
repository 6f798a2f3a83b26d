package vortex.ActionBarVortex.view;

/**
 * Callback type of ClearableEditText's clear listener.
 */
public interface ClearCallback {
}
