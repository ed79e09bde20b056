/*
 * Joins the attach callback and item selection callback into one type.
 */
package listeners;

public interface CombinedListener extends DetachListener, ItemSelectListener {
}
