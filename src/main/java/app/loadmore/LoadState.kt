/*
 * Lists four load outcomes: Complete, Loading, Fail and End.
 */
package app.loadmore

enum class LoadState {
    Complete, Loading, Fail, End;
}
