package com.sysaza.yinyuepai.http.api.song;

/**
 * Holds two int constants, mureka = 1 and suno = 2, and no other members.
 */
public class SongModelType {
    public static final int mureka = 1;
    public static final int suno = 2;
}
