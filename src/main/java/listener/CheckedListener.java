/*
 * Reports that the row at position became checked or unchecked.
 */
package listener;

/**
 * 列表项选中状态监听
 */
public interface CheckedListener {

    void onChecked(int position, boolean checked);
}
