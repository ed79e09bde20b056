package panel;

/**
 * Holder of a panel: made by HolderFactory.create and passed to PageStateListener's item
 * callbacks. No caller reads a member of it.
 */
public interface PanelHolder {
}
