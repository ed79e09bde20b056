/*
 * Part of the stand-in for the app's backend (see StubServer). The real backend asks a language
 * model for lyrics and song descriptions; this stand-in does not. It fills a fixed verse/chorus
 * pattern with the words of the user's own prompt, and splits lyrics into timed sections.
 */
package server;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

final class Lyrics {

    private static final String[] STYLES = {"流行", "民谣", "摇滚", "国风", "电子", "说唱"};
    private static final String[] MOODS = {"欢快", "治愈", "伤感", "激昂", "温柔", "浪漫"};

    private Lyrics() {
    }

    /**
     * The theme words of a prompt: without punctuation, blanks and a leading "一首/关于/写给", cut
     * before the first "的" (so "一首关于夏天海边的轻快流行歌" gives "夏天海边"), at most max
     * characters; "" stays "".
     */
    static String keyword(String prompt, int max) {
        String k = prompt == null ? "" : prompt.replaceAll("[\\p{Punct}\\p{IsPunctuation}\\s]+", "");
        k = k.replaceFirst("^(一首|一段)?(关于|写给|讲述)?", "");
        int de = k.indexOf('的');
        if (de >= 2) {
            k = k.substring(0, de);
        }
        return k.length() > max ? k.substring(0, max) : k;
    }

    /** A title made from the prompt's first words. */
    static String title(String prompt) {
        String k = keyword(prompt, 8);
        return k.isEmpty() ? "我的歌" : k;
    }

    /** Verse and chorus lines built from the prompt. */
    static String lyrics(String prompt) {
        String whole = prompt == null || prompt.trim().isEmpty() ? "随手写下的一首歌" : prompt.trim();
        String k = keyword(whole, 4);
        if (k.isEmpty()) {
            k = "这首歌";
        }
        return "[Verse]\n" + whole + "\n我把" + k + "写进歌里\n一字一句唱给风听\n"
                + "[Chorus]\n" + k + "，" + k + "\n是我心里的旋律\n"
                + "[Verse]\n走过清晨走过夜里\n" + k + "一直陪着我\n"
                + "[Chorus]\n" + k + "，" + k + "\n唱给你听";
    }

    /** A short description (style and mood picked from the prompt's hash) for the prompt box. */
    static String description(String prompt) {
        String k = keyword(prompt, 12);
        int h = Math.abs((prompt == null ? "" : prompt).hashCode());
        return "一首以「" + (k.isEmpty() ? "生活" : k) + "」为主题的" + MOODS[h % MOODS.length]
                + STYLES[(h / MOODS.length) % STYLES.length] + "歌曲";
    }

    /** The style and mood words of a description, as the style field of a song. */
    static String style(String prompt) {
        int h = Math.abs((prompt == null ? "" : prompt).hashCode());
        return STYLES[(h / MOODS.length) % STYLES.length] + "，" + MOODS[h % MOODS.length];
    }

    /** The sung lines of lyrics (section markers like [Verse] left out). */
    static List<String> lines(String lyrics) {
        List<String> out = new ArrayList<>();
        for (String line : (lyrics == null ? "" : lyrics).split("\n")) {
            String t = line.trim();
            if (!t.isEmpty() && !(t.startsWith("[") && t.endsWith("]"))) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * LyricSections entries (section_type, text, duration in ms): one per sung line, the time of
     * totalSeconds shared out by line length.
     */
    static JsonArray sections(String lyrics, double totalSeconds) {
        JsonArray arr = new JsonArray();
        String type = "verse";
        List<String[]> rows = new ArrayList<>();
        int chars = 0;
        for (String line : (lyrics == null ? "" : lyrics).split("\n")) {
            String t = line.trim();
            if (t.startsWith("[") && t.endsWith("]")) {
                type = t.substring(1, t.length() - 1).toLowerCase();
            } else if (!t.isEmpty()) {
                rows.add(new String[]{type, t});
                chars += t.length();
            }
        }
        for (String[] r : rows) {
            int ms = (int) Math.round(totalSeconds * 1000.0 * r[1].length() / Math.max(1, chars));
            arr.add(SeedData.o("section_type", r[0], "text", r[1], "duration", ms));
        }
        return arr;
    }
}
