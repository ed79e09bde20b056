package state;

/**
 * A panel's state, returned by PanelOptions.getState and handed to
 * PanelBuilder.setStateListener. No caller reads a member of it.
 */
public interface PanelState {
}
