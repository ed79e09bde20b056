/*
 * Lets callers ask whether a view can scroll left or right.
 */
package listeners;

import android.view.View;

public interface ViewScrollFilter {

    boolean canScrollLeft(View view);

    boolean canScrollRight(View view);
}
