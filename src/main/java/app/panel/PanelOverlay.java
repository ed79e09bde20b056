package app.panel;

/**
 * A panel's overlay, returned by PanelOptions.getOverlay and passed to setTransitionConfig and
 * setAnchorOffsets. No caller reads a member of it.
 */
public interface PanelOverlay {
}
