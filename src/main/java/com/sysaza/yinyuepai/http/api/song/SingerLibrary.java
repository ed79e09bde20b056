package com.sysaza.yinyuepai.http.api.song;

/**
 * Holds one singer library entry with read-only id, icon, file, prompt and title. The play flag is
 * the only field with a setter, and it starts as false.
 */
public class SingerLibrary {
    private int id;
    private String icon, file, prompt, title;
    private boolean play;

    public String getFile() {
        return file;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return title;
    }

    public boolean getPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
