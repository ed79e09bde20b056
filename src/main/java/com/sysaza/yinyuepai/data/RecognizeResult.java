/*
 * Models a speech-recognition response as three nested Parcelable levels: RecognizeResult holds
 * request metadata and a list of FlashResult entries, each FlashResult holds its text, channel and
 * a list of Sentence entries, and each Sentence holds timed text and a speaker. Field names mirror
 * the keys of the sample response below, plus an outline string that the sample lacks. Each level
 * writes its fields to a Parcel and reads them back in the same order, nesting lists through the
 * inner CREATOR, so the whole tree can be passed between Android components.
 */
package com.sysaza.yinyuepai.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class RecognizeResult implements Parcelable {


    /*
         {
         	"request_id": "1751973131",
             "code": 0,
             "message": "success",
             "audio_duration": 112480,
             "flash_result":[{
                 "text":"热血街区，忠义赤章勇者归来。",
                 "channel_id":0,
                 "sentence_list":[{
                     "text":"热血街区，忠义赤章勇者归来。","start_time":1000,"end_time":4860,"speaker_id":0
                 }]
             }]
         }
     */

    public static final Creator<RecognizeResult> CREATOR = new Creator<RecognizeResult>() {
        @Override
        public RecognizeResult createFromParcel(Parcel in) {
            return new RecognizeResult(in);
        }

        @Override
        public RecognizeResult[] newArray(int size) {
            return new RecognizeResult[size];
        }
    };

    @Override
    public String toString() {
        return "RecognizeResult{" +
                "request_id='" + request_id + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", audio_duration=" + audio_duration +
                ", flash_result=" + flash_result +
                ", outline='" + outline + '\'' +
                '}';
    }

    /**
     * One timed segment of recognized text; in the sample, start_time 1000 and end_time 4860 give
     * a span of 3860 in the same units as audio_duration.
     */
    public static class Sentence implements Parcelable {
        public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
            @Override
            public Sentence createFromParcel(Parcel in) {
                return new Sentence(in);
            }

            @Override
            public Sentence[] newArray(int size) {
                return new Sentence[size];
            }
        };
        private String text;
        private int start_time;
        private int end_time;
        private int speaker_id;

        /**
         * Selection flag kept only in memory: writeToParcel skips it and toString omits it, so a
         * Sentence rebuilt from a Parcel always starts unselected.
         */
        private boolean selected;

        @Override
        public String toString() {
            return "Sentence{" +
                    "text='" + text + '\'' +
                    ", start_time=" + start_time +
                    ", end_time=" + end_time +
                    ", speaker_id=" + speaker_id +
                    '}';
        }

        /**
         * Reads text, start, end and speaker in the exact order writeToParcel writes them;
         * reordering either side misaligns every value after the change.
         */
        public Sentence(Parcel in) {
            text = in.readString();
            start_time = in.readInt();
            end_time = in.readInt();
            speaker_id = in.readInt();
        }


        public void setText(String text) {
            this.text = text;
        }

        public int getEndTime() {
            return end_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getSpeakerId() {
            return speaker_id;
        }

        public int getStartTime() {
            return start_time;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(start_time);
            dest.writeInt(end_time);
            dest.writeInt(speaker_id);
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Recognition output for one channel: the full text plus its sentence breakdown.
     */
    public static class FlashResult implements Parcelable {
        public static final Creator<FlashResult> CREATOR = new Creator<FlashResult>() {
            @Override
            public FlashResult createFromParcel(Parcel in) {
                return new FlashResult(in);
            }

            @Override
            public FlashResult[] newArray(int size) {
                return new FlashResult[size];
            }
        };
        private String text;
        private int channel_id;
        private List<Sentence> sentence_list;

        /**
         * Rebuilds the sentences through Sentence.CREATOR; a list written as null comes back null
         * rather than empty.
         */
        public FlashResult(Parcel in) {
            text = in.readString();
            channel_id = in.readInt();
            sentence_list = in.createTypedArrayList(Sentence.CREATOR);
        }

        public int getChannelId() {
            return channel_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<Sentence> getSentenceList() {
            return sentence_list;
        }

        @Override
        public String toString() {
            return "FlashResult{" +
                    "text='" + text + '\'' +
                    ", channel_id=" + channel_id +
                    ", sentence_list=" + sentence_list +
                    '}';
        }

        public String getText() {
            return text;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(channel_id);
            dest.writeTypedList(sentence_list);
        }

        /**
         * Stores the given list reference as is, so later edits to that list also show up here.
         */
        public void setSentenceList(List<Sentence> sentence_list) {
            this.sentence_list = sentence_list;
        }
    }



    private String request_id;
    private int code;
    private String message;
    private int audio_duration;
    private List<FlashResult> flash_result;
    /**
     * Not in the sample response; only setOutline and the Parcel constructor assign it, so it
     * stays null until set.
     */
    private String outline;

    /**
     * Leaves every field at its default (null strings and lists, zero numbers) until something
     * assigns them.
     */
    public RecognizeResult() {

    }
    /**
     * Reads the six fields in the order writeToParcel writes them, with the nested FlashResult
     * list fifth and outline last.
     */
    public RecognizeResult(Parcel in) {
        request_id = in.readString();
        code = in.readInt();
        message = in.readString();
        audio_duration = in.readInt();
        flash_result = in.createTypedArrayList(FlashResult.CREATOR);
        outline = in.readString();
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public int getAudioDuration() {
        return audio_duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public List<FlashResult> getFlashResult() {
        return flash_result;
    }

    /**
     * This order is the layout shared with the Parcel constructor; a field added here must be read
     * there at the same position.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(request_id);
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeInt(audio_duration);
        dest.writeTypedList(flash_result);
        dest.writeString(outline);
    }

    public String getMessage() {
        return message;
    }

    public String getOutline() {
        return outline;
    }

    public String getRequestId() {
        return request_id;
    }
}
