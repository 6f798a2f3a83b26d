/*
 * Stops the menu item's action-view animation and then detaches the view; the item must still have
 * an action view when this runs.
 */
package vortex.jokbazaar;

final class ActionViewReset implements Runnable {
	final ActionViewClearer owner;

	ActionViewReset(ActionViewClearer owner) {
		this. owner = owner;
	}

	@Override
	public final void run() {
		// clear the animation
		owner.item.getActionView().clearAnimation();
		// remove the view
		owner.item.setActionView(null);
	}
}
