/*
 * Callback reporting a boolean value together with an isPrev flag.
 */
package listeners;

public interface BooleanPairListener {

    void onChanged(boolean isPrev, boolean value);
}
