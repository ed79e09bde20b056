/*
 * Keeps a list of SongLibrary entries in MMKV under "SONG_USE_LIBRARY" by loading the whole list,
 * appending a new entry and saving it back. Two entries count as duplicates when their getFile()
 * values are equal, so adding an entry that is already present changes nothing.
 */
package com.sysaza.yinyuepai.utils;

import com.sysaza.yinyuepai.http.api.song.SongLibrary;

import java.util.List;

public class SongUtils {
    public static void addSongLibrary(SongLibrary songLibrary) {
        List<SongLibrary> localSongLibraryList = getSongLibraries();

        if (containsLibrary(songLibrary, localSongLibraryList)) {
            return;
        }

        localSongLibraryList.add(songLibrary);

        MMKVUtils.saveList(localSongLibraryList, "SONG_USE_LIBRARY");
    }

    public static boolean containsLibrary(SongLibrary songLibrary, List<SongLibrary> localSongLibraryList) {
        if (localSongLibraryList.isEmpty()) {
            return false;
        }
        for (SongLibrary s : localSongLibraryList) {
            // The comparison calls equals on the stored entry's file, so that value must be
            // non-null.
            if (s.getFile().equals(songLibrary.getFile())) {
                return true;
            }

        }
        return false;
    }

    public static List<SongLibrary> getSongLibraries() {
        SongLibrary songLibrary = new SongLibrary();
        return MMKVUtils.loadList("SONG_USE_LIBRARY", songLibrary);
    }
}
