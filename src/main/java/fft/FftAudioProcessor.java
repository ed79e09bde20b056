package fft;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Pass-through ExoPlayer audio processor that also measures the spectrum of what is played.
 * The 16-bit PCM input is copied unchanged to the output; the samples are mixed down to mono,
 * collected in blocks of {@link #FFT_SIZE} and, for each full block, the magnitudes of a Hann
 * windowed FFT are handed to the {@link Listener} (the spectrum views read them from there).
 */
public class FftAudioProcessor extends BaseAudioProcessor {
    /** Samples per FFT block (a power of two). */
    public static final int FFT_SIZE = 1024;

    /** Receives one spectrum per full block of samples, on the playback thread. */
    public interface Listener {
        /**
         * @param sampleRateHz sample rate of the analysed audio
         * @param channelCount channels of the input before mixing down
         * @param magnitudes   FFT_SIZE / 2 magnitudes, lowest frequency first
         */
        void onFftReady(int sampleRateHz, int channelCount, float[] magnitudes);
    }

    @Nullable
    private Listener listener;
    private final float[] block = new float[FFT_SIZE];
    private int blockFill;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int channels = inputAudioFormat.channelCount;
        ByteBuffer samples = inputBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int frameBytes = 2 * channels;
        for (int frame = position; frame + frameBytes <= limit; frame += frameBytes) {
            float sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += samples.getShort(frame + 2 * c);
            }
            block[blockFill++] = sum / channels / 32768f;
            if (blockFill == FFT_SIZE) {
                blockFill = 0;
                publish();
            }
        }
        ByteBuffer output = replaceOutputBuffer(limit - position);
        output.put(inputBuffer);
        output.flip();
    }

    @Override
    protected void onFlush() {
        blockFill = 0;
    }

    @Override
    protected void onReset() {
        blockFill = 0;
    }

    private void publish() {
        Listener current = listener;
        if (current == null) {
            return;
        }
        float[] re = new float[FFT_SIZE];
        float[] im = new float[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE; i++) {
            double hann = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FFT_SIZE - 1));
            re[i] = (float) (block[i] * hann);
        }
        fft(re, im);
        float[] magnitudes = new float[FFT_SIZE / 2];
        for (int i = 0; i < magnitudes.length; i++) {
            magnitudes[i] = (float) Math.hypot(re[i], im[i]);
        }
        current.onFftReady(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, magnitudes);
    }

    /** In-place iterative radix-2 Cooley-Tukey FFT. */
    private static void fft(float[] re, float[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                float t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            float wRe = (float) Math.cos(angle);
            float wIm = (float) Math.sin(angle);
            for (int i = 0; i < n; i += len) {
                float curRe = 1f;
                float curIm = 0f;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k;
                    int b = a + len / 2;
                    float bRe = re[b] * curRe - im[b] * curIm;
                    float bIm = re[b] * curIm + im[b] * curRe;
                    re[b] = re[a] - bRe;
                    im[b] = im[a] - bIm;
                    re[a] += bRe;
                    im[a] += bIm;
                    float nextRe = curRe * wRe - curIm * wIm;
                    curIm = curRe * wIm + curIm * wRe;
                    curRe = nextRe;
                }
            }
        }
    }
}
