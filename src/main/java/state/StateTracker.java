package state;

/**
 * Keeps track of a panel layout's state; returned by PanelLayout.getStateTracker. No caller
 * reads a member of it.
 */
public interface StateTracker {
}
