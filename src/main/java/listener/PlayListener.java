/*
 * Reports a tap asking to play the list row at position.
 */
package listener;

/**
 * 列表项播放监听：点击播放某一项
 */
public interface PlayListener {

    void onPlay(int position);
}
