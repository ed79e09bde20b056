/*
 * Part of the stand-in for the app's backend (see StubServer). The real backend runs AI models for
 * speech, singing, covers and separation; this stand-in does not. It writes plain WAV files
 * instead: a tone or a row of notes whose pitches are taken from the input text, and a centre/side
 * split of an upload (decoded with Debian's ffmpeg) for "separation". Nothing here imitates a voice.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Plain WAV writing (16-bit PCM, mono unless stated).
 */
final class Audio {

    static final int RATE = 16000;

    /** Pentatonic scale (Hz) the notes of a text are picked from. */
    private static final double[] SCALE = {261.63, 293.66, 329.63, 392.00, 440.00, 523.25, 587.33, 659.25};

    private Audio() {
    }

    /**
     * A steady sine tone of the given length.
     */
    static byte[] tone(double seconds, double hz) {
        int n = samples(seconds);
        short[] pcm = new short[n];
        for (int i = 0; i < n; i++) {
            pcm[i] = (short) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000 * envelope(i, n));
        }
        return wav(pcm, 1);
    }

    /**
     * One note per character of the text (spaces and punctuation are rests), each noteSeconds long,
     * the pitch picked from the character's code; the whole clip is stretched or cut to
     * totalSeconds when that is positive.
     */
    static byte[] melody(String text, double noteSeconds, double totalSeconds) {
        String t = text == null || text.isEmpty() ? "la" : text;
        int[] cps = t.codePoints().toArray();
        double total = totalSeconds > 0 ? totalSeconds : cps.length * noteSeconds;
        int n = samples(total);
        int perNote = Math.max(1, samples(noteSeconds));
        short[] pcm = new short[n];
        for (int i = 0; i < n; i++) {
            int note = (i / perNote) % cps.length;
            int cp = cps[note];
            if (Character.isWhitespace(cp) || !Character.isLetterOrDigit(cp)) {
                continue;
            }
            double hz = SCALE[Math.floorMod(cp, SCALE.length)];
            int inNote = i % perNote;
            pcm[i] = (short) (Math.sin(2 * Math.PI * hz * i / RATE) * 7000 * envelope(inNote, perNote));
        }
        return wav(pcm, 1);
    }

    /**
     * Length in seconds of a 16-bit PCM WAV, or -1 when the bytes are not one.
     */
    static double seconds(byte[] wav) {
        Pcm p = parse(wav);
        return p == null ? -1 : (double) p.frames / p.rate;
    }

    /**
     * Splits audio into its centre (L+R)/2 and side (L-R)/2 parts, each a mono WAV. Audio other
     * than a 16-bit PCM WAV (mp3, aac, a video's sound...) is decoded with Debian's ffmpeg first.
     * A mono input gives itself as centre and silence as side. Returns null when the bytes are no
     * audio ffmpeg can read.
     */
    static byte[][] centreAndSide(byte[] wav) {
        Pcm p = parse(wav);
        if (p == null) {
            p = parse(decode(wav));
        }
        if (p == null) {
            return null;
        }
        short[] mid = new short[p.frames];
        short[] side = new short[p.frames];
        for (int f = 0; f < p.frames; f++) {
            int l = p.data.getShort(p.offset + (f * p.channels) * 2);
            int r = p.channels > 1 ? p.data.getShort(p.offset + (f * p.channels + 1) * 2) : l;
            mid[f] = (short) ((l + r) / 2);
            side[f] = (short) ((l - r) / 2);
        }
        return new byte[][]{wav(mid, 1, p.rate), wav(side, 1, p.rate)};
    }

    /** Any audio ffmpeg reads, as a 16-bit PCM WAV; null when it can't. */
    private static byte[] decode(byte[] audio) {
        try {
            Path in = Files.createTempFile("upload", ".bin");
            Path out = Files.createTempFile("decoded", ".wav");
            try {
                Files.write(in, audio);
                Process ffmpeg = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-i", in.toString(),
                        "-vn", "-map_metadata", "-1", "-acodec", "pcm_s16le", "-f", "wav", out.toString())
                        .redirectInput(new File("/dev/null")).redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                return ffmpeg.waitFor() == 0 ? Files.readAllBytes(out) : null;
            } finally {
                Files.deleteIfExists(in);
                Files.deleteIfExists(out);
            }
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static int samples(double seconds) {
        return (int) Math.max(1, Math.round(Math.max(0.05, seconds) * RATE));
    }

    /** Short fade in and out so the notes don't click. */
    private static double envelope(int i, int n) {
        int fade = Math.min(RATE / 50, n / 4);
        if (fade <= 0) {
            return 1;
        }
        if (i < fade) {
            return (double) i / fade;
        }
        if (i > n - fade) {
            return (double) (n - i) / fade;
        }
        return 1;
    }

    static byte[] wav(short[] pcm, int channels) {
        return wav(pcm, channels, RATE);
    }

    static byte[] wav(short[] pcm, int channels, int rate) {
        int dataLen = pcm.length * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(rate)
                .putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        for (short s : pcm) {
            b.putShort(s);
        }
        return b.array();
    }

    private static final class Pcm {
        ByteBuffer data;
        int offset, frames, channels, rate;
    }

    /** Finds the fmt and data chunks of a RIFF/WAVE file holding 16-bit PCM. */
    private static Pcm parse(byte[] wav) {
        if (wav == null || wav.length < 44
                || !"RIFF".equals(new String(wav, 0, 4, StandardCharsets.US_ASCII))
                || !"WAVE".equals(new String(wav, 8, 4, StandardCharsets.US_ASCII))) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 12, channels = 0, rate = 0, bits = 0, format = 0;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            int len = b.getInt(pos + 4);
            if (len < 0) {
                return null;
            }
            if ("fmt ".equals(id) && pos + 24 <= wav.length) {
                format = b.getShort(pos + 8);
                channels = b.getShort(pos + 10);
                rate = b.getInt(pos + 12);
                bits = b.getShort(pos + 22);
            } else if ("data".equals(id)) {
                if (format != 1 || bits != 16 || channels < 1) {
                    return null;
                }
                Pcm p = new Pcm();
                p.data = b;
                p.offset = pos + 8;
                p.channels = channels;
                p.rate = rate;
                p.frames = Math.min(len, wav.length - p.offset) / (2 * channels);
                return p;
            }
            pos += 8 + len + (len & 1);
        }
        return null;
    }
}
