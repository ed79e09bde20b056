/*
 * Describes the request for the shared app configuration at the path "common/config", and the tree
 * of objects its response is read into. CommonConfigData is the root, holding the meal, ai,
 * common, apk and ad sections, the vip_equity and spk_language_list lists, config and song. Gson
 * fills these classes from JSON; where @SerializedName is absent, Gson's default naming uses the
 * snake_case field names as the JSON keys. Every model also implements Parcelable so the tree can
 * pass between Android components. Each Parcel constructor must read its fields in exactly the
 * order its writeToParcel writes them, nested objects included.
 */
package com.sysaza.yinyuepai.http.api.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysaza.yinyuepai.data.Channel;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import java.util.List;

import request.ApiSpec;

/**
 * desc   : 加载公共配置
 */
public class CommonConfigApi implements ApiSpec {

    /**
     * The only thing this spec declares is this fixed relative path; the class has no fields, so
     * it carries no request parameters of its own.
     */
    @Override
    public String getApiPath() {
        return "common/config";
    }

    /*
     * Model 部分 start
     */

    public static class WriteSongModel implements Parcelable {

        /**
         * Gson fills this list from the JSON key "select" rather than from the field name; if the
         * key is missing, the list stays null.
         */
        @SerializedName("select")
        private List<SongSubModel> songSubModels;

        /**
         * Rebuilds the list with SongSubModel.CREATOR, the counterpart of writeTypedList in
         * writeToParcel. The two calls must stay paired, and a list written as null comes back
         * null.
         */
        public WriteSongModel(Parcel parcel) {
            songSubModels = parcel.createTypedArrayList(SongSubModel.CREATOR);
        }

        /**
         * Android finds this public static CREATOR field by name to rebuild a WriteSongModel; each
         * call simply hands the Parcel to the constructor above.
         */
        public static final Creator<WriteSongModel> CREATOR = new Creator<WriteSongModel>() {
            @Override
            public WriteSongModel createFromParcel(Parcel parcel) {
                return new WriteSongModel(parcel);
            }

            @Override
            public WriteSongModel[] newArray(int i) {
                return new WriteSongModel[i];
            }
        };

        /**
         * Returns the stored list itself, not a copy, so setSelected on an element is seen by
         * every holder of this model.
         */
        public List<SongSubModel> getSongSubModels() {
            return songSubModels;
        }

        /**
         * Zero means the parcelled form holds no file descriptors; every model here returns the
         * same value.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeTypedList(songSubModels);
        }
    }

    /**
     * One selectable option from the "select" array. Its int flags such as is_vip or is_song are
     * kept exactly as received, and the getters return them raw, without the == 1 test that
     * ApkData applies.
     */
    public static class SongSubModel implements Parcelable {
        private int status;
        private int key;
        private String title;
        private String text;

        private int model_type;
        private int model;

        private int num;
        private int currency;
        private int is_vip;

        /**
         * Selection state in memory: neither the Parcel constructor nor writeToParcel touches it,
         * so a copy rebuilt from a Parcel always starts as false until setSelected is called.
         */
        private boolean selected;

        private int is_style;
        private int is_lyrics;
        private int is_prompt;
        private int is_song;
        private int is_vocal;
        private String style_reject;
        private String lyrics_reject;
        private String reference_prompt_reject;
        private String reference_song_reject;
        private String reference_vocal_reject;

        /**
         * Reads nineteen values (twelve ints and seven strings) in exactly the order writeToParcel
         * writes them. Because ints and strings alternate, adding or moving one read shifts every
         * later field; for example, an int would then be read where a string was written.
         */
        public SongSubModel(Parcel parcel) {
            status = parcel.readInt();
            key = parcel.readInt();
            title = parcel.readString();
            text = parcel.readString();
            model_type = parcel.readInt();
            model = parcel.readInt();
            num = parcel.readInt();
            currency = parcel.readInt();
            is_vip = parcel.readInt();
            is_style = parcel.readInt();
            is_lyrics = parcel.readInt();
            is_prompt = parcel.readInt();
            is_song = parcel.readInt();
            is_vocal = parcel.readInt();
            style_reject = parcel.readString();
            lyrics_reject = parcel.readString();
            reference_prompt_reject = parcel.readString();
            reference_song_reject = parcel.readString();
            reference_vocal_reject = parcel.readString();
        }

        public static final Creator<SongSubModel> CREATOR = new Creator<SongSubModel>() {
            @Override
            public SongSubModel createFromParcel(Parcel parcel) {
                return new SongSubModel(parcel);
            }

            @Override
            public SongSubModel[] newArray(int i) {
                return new SongSubModel[i];
            }
        };

        public int getIsVocal() {
            return is_vocal;
        }

        public int getKey() {
            return key;
        }

        public String getLyricsReject() {
            return lyrics_reject;
        }

        public int getModel() {
            return model;
        }

        public int getModelType() {
            return model_type;
        }

        public int getNum() {
            return num;
        }

        public String getReferencePromptReject() {
            return reference_prompt_reject;
        }

        public String getReferenceSongReject() {
            return reference_song_reject;
        }

        public String getReferenceVocalReject() {
            return reference_vocal_reject;
        }

        public int getStatus() {
            return status;
        }

        public String getStyleReject() {
            return style_reject;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this instance; lists that share the object see the change, but copies
         * already sent through a Parcel keep false.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getCurrency() {
            return currency;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getIsLyrics() {
            return is_lyrics;
        }

        public int getIsPrompt() {
            return is_prompt;
        }

        /**
         * The write order must match the Parcel constructor field by field; selected is the one
         * field deliberately left out of both.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(status);
            parcel.writeInt(key);
            parcel.writeString(title);
            parcel.writeString(text);
            parcel.writeInt(model_type);
            parcel.writeInt(model);
            parcel.writeInt(num);
            parcel.writeInt(currency);
            parcel.writeInt(is_vip);
            parcel.writeInt(is_style);
            parcel.writeInt(is_lyrics);
            parcel.writeInt(is_prompt);
            parcel.writeInt(is_song);
            parcel.writeInt(is_vocal);
            parcel.writeString(style_reject);
            parcel.writeString(lyrics_reject);
            parcel.writeString(reference_prompt_reject);
            parcel.writeString(reference_song_reject);
            parcel.writeString(reference_vocal_reject);
        }

        public int getIsSong() {
            return is_song;
        }

        public int getIsStyle() {
            return is_style;
        }

        public int getIsVip() {
            return is_vip;
        }

        /**
         * Includes selected even though the Parcel form drops it, so a logged copy made after a
         * round trip always shows selected=false.
         */
        @Override
        public String toString() {
            return "SongSubModel{" +
                "status=" + status +
                ", key=" + key +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", model_type=" + model_type +
                ", model=" + model +
                ", num=" + num +
                ", currency=" + currency +
                ", is_vip=" + is_vip +
                ", selected=" + selected +
                ", is_style=" + is_style +
                ", is_lyrics=" + is_lyrics +
                ", is_prompt=" + is_prompt +
                ", is_song=" + is_song +
                ", is_vocal=" + is_vocal +
                ", style_reject='" + style_reject + '\'' +
                ", lyrics_reject='" + lyrics_reject + '\'' +
                ", reference_prompt_reject='" + reference_prompt_reject + '\'' +
                ", reference_song_reject='" + reference_song_reject + '\'' +
                ", reference_vocal_reject='" + reference_vocal_reject + '\'' +
                '}';
        }
    }

    /**
     * Holds pricing ints and a time range for the object under Common's spk_reprint_song_info key.
     * Every field has a getter that returns the value as received; min_time and max_time are not
     * checked against each other here.
     */
    public static class ReprintSongInfo implements Parcelable {
        private int key;
        private String text;
        private int reprint_currency;
        private int reprint_org_currency;
        private int spk_currency;
        private int org_currency;
        private int min_time;
        private int max_time;

        /**
         * Reads eight values in writeToParcel's order: key, text, the four currency ints, then
         * min_time and max_time.
         */
        public ReprintSongInfo(Parcel parcel) {
            key = parcel.readInt();
            text = parcel.readString();
            reprint_currency = parcel.readInt();
            reprint_org_currency = parcel.readInt();
            spk_currency = parcel.readInt();
            org_currency = parcel.readInt();
            min_time = parcel.readInt();
            max_time = parcel.readInt();
        }

        /**
         * Delegates to the Parcel constructor; Common reads this type through readParcelable,
         * which finds this field through ReprintSongInfo's class loader.
         */
        public static final Creator<ReprintSongInfo> CREATOR = new Creator<ReprintSongInfo>() {
            @Override
            public ReprintSongInfo createFromParcel(Parcel parcel) {
                return new ReprintSongInfo(parcel);
            }

            @Override
            public ReprintSongInfo[] newArray(int i) {
                return new ReprintSongInfo[i];
            }
        };

        public int getSpkCurrency() {
            return spk_currency;
        }

        public String getText() {
            return text;
        }

        public int getKey() {
            return key;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getMaxTime() {
            return max_time;
        }

        public int getMinTime() {
            return min_time;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(key);
            parcel.writeString(text);
            parcel.writeInt(reprint_currency);
            parcel.writeInt(reprint_org_currency);
            parcel.writeInt(spk_currency);
            parcel.writeInt(org_currency);
            parcel.writeInt(min_time);
            parcel.writeInt(max_time);
        }

        public int getOrgCurrency() {
            return org_currency;
        }

        public int getReprintCurrency() {
            return reprint_currency;
        }

        public int getReprintOrgCurrency() {
            return reprint_org_currency;
        }

        @Override
        public String toString() {
            return "ReprintSongInfo{" +
                "key=" + key +
                ", text='" + text + '\'' +
                ", reprint_currency=" + reprint_currency +
                ", reprint_org_currency=" + reprint_org_currency +
                ", spk_currency=" + spk_currency +
                ", org_currency=" + org_currency +
                ", min_time=" + min_time +
                ", max_time=" + max_time +
                '}';
        }
    }


    /**
     * Meal ids under the meal key. All eight fields are ints, so a key missing from the JSON
     * leaves that id at 0.
     */
    public static class MealData implements Parcelable {
        private int basics_meal_id;
        private int special_meal_id;
        private int subscribe_meal_id;
        private int is_subscribe_agreement;
        private int promotion_meal_id;
        private int limittime_meal_id;
        private int currency_meal_id;
        private int combination_meal_id;

        /**
         * No-arg constructor, used by CommonConfigData's field initializer to give meal a default
         * object whose ids are all 0.
         */
        public MealData() {

        }

        /**
         * Reads eight ints in write order. Since every value is an int, a mismatch in order would
         * not fail; it would silently swap ids, for example putting special_meal_id's value into
         * basics_meal_id.
         */
        public MealData(Parcel parcel) {
            basics_meal_id = parcel.readInt();
            special_meal_id = parcel.readInt();
            subscribe_meal_id = parcel.readInt();
            is_subscribe_agreement = parcel.readInt();
            promotion_meal_id = parcel.readInt();
            limittime_meal_id = parcel.readInt();
            currency_meal_id = parcel.readInt();
            combination_meal_id = parcel.readInt();
        }

        public int getSpecialMealId() {
            return special_meal_id;
        }

        public int getSubscribeMealId() {
            return subscribe_meal_id;
        }

        public int getBasicsMealId() {
            return basics_meal_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCombinationMealId() {
            return combination_meal_id;
        }

        public int getCurrencyMealId() {
            return currency_meal_id;
        }

        /**
         * Must write the same eight ints in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(basics_meal_id);
            parcel.writeInt(special_meal_id);
            parcel.writeInt(subscribe_meal_id);
            parcel.writeInt(is_subscribe_agreement);
            parcel.writeInt(promotion_meal_id);
            parcel.writeInt(limittime_meal_id);
            parcel.writeInt(currency_meal_id);
            parcel.writeInt(combination_meal_id);
        }

        /**
         * Returned as the raw int; the caller decides how to read 0 or any other value.
         */
        public int getIsSubscribeAgreement() {
            return is_subscribe_agreement;
        }

        public int getLimittimeMealId() {
            return limittime_meal_id;
        }

        public int getPromotionMealId() {
            return promotion_meal_id;
        }

        public static final Creator<MealData> CREATOR = new Creator<MealData>() {
            @Override
            public MealData createFromParcel(Parcel parcel) {
                return new MealData(parcel);
            }

            @Override
            public MealData[] newArray(int size) {
                return new MealData[size];
            }
        };

        @Override
        public String toString() {
            return "MealData{" +
                "basics_meal_id=" + basics_meal_id +
                ", special_meal_id=" + special_meal_id +
                ", subscribe_meal_id=" + subscribe_meal_id +
                ", is_subscribe_agreement=" + is_subscribe_agreement +
                ", promotion_meal_id=" + promotion_meal_id +
                ", limittime_meal_id=" + limittime_meal_id +
                '}';
        }
    }

    /**
     * Holds a single int from the ai section; the no-arg constructor gives CommonConfigData a
     * default where ai_ad_max is 0.
     */
    public static class AiData implements Parcelable {
        private int ai_ad_max;

        public AiData() {

        }

        /**
         * One readInt matches the one writeInt in writeToParcel.
         */
        public AiData(Parcel parcel) {
            ai_ad_max = parcel.readInt();
        }

        public int getAiAdMax() {
            return ai_ad_max;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(ai_ad_max);
        }

        public static final Creator<AiData> CREATOR = new Creator<AiData>() {
            @Override
            public AiData createFromParcel(Parcel parcel) {
                return new AiData(parcel);
            }

            @Override
            public AiData[] newArray(int size) {
                return new AiData[size];
            }
        };
    }

    /**
     * Version details for the app package: an int version, three strings (version_name, app_apk,
     * describe), and two int flags that are turned into booleans by their getters.
     */
    public static class ApkData implements Parcelable {
        private int version;
        private String version_name;
        private String app_apk;
        private String describe;
        private int is_forced_update;
        private int is_market;

        /**
         * Used by CommonConfigData's field initializer; in that default object the strings are
         * null and both flags are 0, so both boolean getters give false.
         */
        public ApkData() {

        }

        /**
         * Reads version, then the three strings, then the two flags, mirroring writeToParcel.
         */
        public ApkData(Parcel parcel) {
            version = parcel.readInt();
            version_name = parcel.readString();
            app_apk = parcel.readString();
            describe = parcel.readString();
            is_forced_update = parcel.readInt();
            is_market = parcel.readInt();
        }

        public String getAppApk() {
            return app_apk;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDescribe() {
            return describe;
        }

        public int getVersion() {
            return version;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(version);
            parcel.writeString(version_name);
            parcel.writeString(app_apk);
            parcel.writeString(describe);
            parcel.writeInt(is_forced_update);
            parcel.writeInt(is_market);
        }

        public static final Creator<ApkData> CREATOR = new Creator<ApkData>() {
            @Override
            public ApkData createFromParcel(Parcel parcel) {
                return new ApkData(parcel);
            }

            @Override
            public ApkData[] newArray(int size) {
                return new ApkData[size];
            }
        };

        public String getVersionName() {
            return version_name;
        }

        /**
         * Only the exact value 1 counts as true; 0, 2 or -1 all give false, as does a key missing
         * from the JSON, which leaves the field at 0.
         */
        public boolean isForcedUpdate() {
            return is_forced_update == 1;
        }

        /**
         * Same rule as isForcedUpdate: true only when is_market is exactly 1.
         */
        public boolean isMarket() {
            return is_market == 1;
        }
    }

    /**
     * An entry of the spk_language_list array: a display name and a tag, plus a selection flag
     * that lives only in memory.
     */
    public static class Language implements Parcelable {
        private String name;
        private String tag;
        private boolean selected;

        /**
         * Only name and tag go through the Parcel, so a rebuilt Language always has selected set
         * to false.
         */
        public Language(Parcel parcel) {
            name = parcel.readString();
            tag = parcel.readString();
        }

        public static final Creator<Language> CREATOR = new Creator<Language>() {
            @Override
            public Language createFromParcel(Parcel parcel) {
                return new Language(parcel);
            }

            @Override
            public Language[] newArray(int i) {
                return new Language[i];
            }
        };

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(tag);
        }

        /**
         * Affects only this instance; this state is not carried through the Parcel.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Wraps the single string cl_sy_id_android, read from the config key of the root object.
     */
    public static class Config implements Parcelable {
        private String cl_sy_id_android;

        /**
         * A single readString mirrors the single writeString.
         */
        public Config(Parcel parcel) {
            cl_sy_id_android = parcel.readString();
        }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel parcel) {
                return new Config(parcel);
            }

            @Override
            public Config[] newArray(int i) {
                return new Config[i];
            }
        };

        public String getClSyIdAndroid() {
            return cl_sy_id_android;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(cl_sy_id_android);
        }
    }

    /**
     * Holds the single int game_ad_max and parcels it on its own.
     */
    public static class GameConfig implements Parcelable {
        private int game_ad_max;

        /**
         * A single readInt mirrors the single writeInt.
         */
        public GameConfig(Parcel parcel) {
            game_ad_max = parcel.readInt();
        }

        public static final Creator<GameConfig> CREATOR = new Creator<GameConfig>() {
            @Override
            public GameConfig createFromParcel(Parcel parcel) {
                return new GameConfig(parcel);
            }

            @Override
            public GameConfig[] newArray(int i) {
                return new GameConfig[i];
            }
        };

        public int getGameAdMax() {
            return game_ad_max;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(game_ad_max);
        }
    }

    // AD 部分
    public static class AdModule implements Parcelable {

        /**
         * Four placements share the AdData shape (status, interval and an item list), while stream
         * and vip each have their own smaller shape.
         */
        private AdData home_screen;
        private AdData plate;
        private AdData stimulate;
        private AdData open_screen;

        private StreamAdData stream;
        private VipData vip;

        /**
         * Gives CommonConfigData a non-null ad default, but all six sections in it are null, so
         * each getter's result still needs a null check.
         */
        public AdModule() {

        }

        /**
         * Reads each section with readParcelable in the order writeToParcel writes them; a section
         * written as null reads back as null. Each call passes the section class's own loader so
         * its CREATOR can be found.
         */
        public AdModule(Parcel parcel) {
            home_screen = parcel.readParcelable(AdData.class.getClassLoader());
            plate = parcel.readParcelable(AdData.class.getClassLoader());
            stimulate = parcel.readParcelable(AdData.class.getClassLoader());
            open_screen = parcel.readParcelable(AdData.class.getClassLoader());

            stream = parcel.readParcelable(StreamAdData.class.getClassLoader());
            vip = parcel.readParcelable(VipData.class.getClassLoader());
        }

        public static final Creator<AdModule> CREATOR = new Creator<AdModule>() {
            @Override
            public AdModule createFromParcel(Parcel parcel) {
                return new AdModule(parcel);
            }

            @Override
            public AdModule[] newArray(int size) {
                return new AdModule[size];
            }
        };

        public AdData getHomeScreen() {
            return home_screen;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public AdData getOpenScreen() {
            return open_screen;
        }

        public AdData getPlate() {
            return plate;
        }

        /**
         * Passes the flags i on to each nested writeParcelable, keeping the same six-section order
         * the Parcel constructor expects.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(home_screen, i);
            parcel.writeParcelable(plate, i);
            parcel.writeParcelable(stimulate, i);
            parcel.writeParcelable(open_screen, i);

            parcel.writeParcelable(stream, i);
            parcel.writeParcelable(vip, i);
        }

        public AdData getStimulate() {
            return stimulate;
        }

        public StreamAdData getStream() {
            return stream;
        }

        public VipData getVip() {
            return vip;
        }
    }

    /**
     * Two ints, status then id, in the same order for reading and writing.
     */
    public static class VipData implements Parcelable {
        private int status;
        private int id;

        /**
         * Reads status, then id as an int. StreamAdData reads the same pair but with id as a
         * string, so the two types cannot stand in for each other in a Parcel.
         */
        public VipData(Parcel parcel) {
            status = parcel.readInt();
            id = parcel.readInt();
        }

        public static final Creator<VipData> CREATOR = new Creator<VipData>() {
            @Override
            public VipData createFromParcel(Parcel parcel) {
                return new VipData(parcel);
            }

            @Override
            public VipData[] newArray(int i) {
                return new VipData[i];
            }
        };

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(status);
            parcel.writeInt(id);
        }

        @Override
        public String toString() {
            return "VipData{" +
                "status=" + status +
                ", id=" + id +
                '}';
        }
    }

    /**
     * Same layout as VipData except that id is a String, so the second value uses readString and
     * writeString.
     */
    public static class StreamAdData implements Parcelable {

        private int status;
        private String id;

        public StreamAdData(Parcel parcel) {
            status = parcel.readInt();
            id = parcel.readString();
        }

        public static final Creator<StreamAdData> CREATOR = new Creator<StreamAdData>() {
            @Override
            public StreamAdData createFromParcel(Parcel parcel) {
                return new StreamAdData(parcel);
            }

            @Override
            public StreamAdData[] newArray(int i) {
                return new StreamAdData[i];
            }
        };

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(status);
            parcel.writeString(id);
        }

        @Override
        public String toString() {
            return "StreamAdData{" +
                "status=" + status +
                ", id='" + id + '\'' +
                '}';
        }
    }

    /**
     * One ad placement: a status, an interval_time int, and the AdItem entries under the JSON key
     * item, exposed through getItems.
     */
    public static class AdData implements Parcelable {
        private int status;
        private int interval_time;
        private List<AdItem> item;

        /**
         * Reads the two ints first, then rebuilds the item list with AdItem.CREATOR; a null list
         * stays null after the round trip.
         */
        public AdData(Parcel parcel) {
            status = parcel.readInt();
            interval_time = parcel.readInt();
            item = parcel.createTypedArrayList(AdItem.CREATOR);
        }

        public static final Creator<AdData> CREATOR = new Creator<AdData>() {
            @Override
            public AdData createFromParcel(Parcel parcel) {
                return new AdData(parcel);
            }

            @Override
            public AdData[] newArray(int i) {
                return new AdData[i];
            }
        };

        /**
         * Returns the raw int from interval_time; no unit conversion is applied here.
         */
        public int getIntervalTime() {
            return interval_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the stored list itself, which may be null if the item key was absent.
         */
        public List<AdItem> getItems() {
            return item;
        }

        @Override
        public String toString() {
            return "AdConfigData{" +
                    "status=" + status +
                    ", interval_time=" + interval_time +
                    ", item=" + item +
                    '}';
        }

        public int getStatus() {
            return status;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(status);
            parcel.writeInt(interval_time);
            parcel.writeTypedList(item);
        }
    }

    /**
     * An int type code and a string id for one ad entry; getType2 returns type unchanged.
     */
    public static class AdItem implements Parcelable {
        private int type;
        private String id;

        /**
         * Reads type as an int, then id as a string, matching writeToParcel.
         */
        public AdItem(Parcel parcel) {
            type = parcel.readInt();
            id = parcel.readString();
        }

        public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
            @Override
            public AdItem createFromParcel(Parcel parcel) {
                return new AdItem(parcel);
            }

            @Override
            public AdItem[] newArray(int i) {
                return new AdItem[i];
            }
        };

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getType2() {
            return type;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeInt(type);
            parcel.writeString(id);
        }

        @Override
        public String toString() {
            return "AdItem{" +
                "type=" + type +
                ", id='" + id + '\'' +
                '}';
        }
    }

    // Common 部分
    public static class Common implements Parcelable {
        /**
         * Like policy_user below, this string has no initializer, so it is null unless JSON or a
         * Parcel supplies a value.
         */
        private String oss_path;
        private int verify_login;
        private int is_direct_pay;

        private String policy_user;
        /**
         * These strings start as empty strings, unlike policy_user above and the url_*_show,
         * warning and icon strings below, which start as null. Either default lasts only until
         * JSON or the Parcel constructor replaces it, and readString can return null.
         */
        private String policy_privacy = "";
        private String policy_vip = "";
        private String policy_subscribe = "";

        private String kf_email = "";
        private String kf_wx_code = "";
        private String kf_wx_link = "";
        private String kf_phone = "";

        private String qq_group_android = "";

        private String video_course = "";
        private String video_show = "";

        private String url_share = "";
        private String url_issue = "";

        private int spk_reprint_currency;
        private int spk_currency;

        /**
         * The only float in the model. It sits at position 19 of the 37 values in the Parcel
         * sequence and uses writeFloat and readFloat.
         */
        private float currency_rate;

        private String spk_text = "";
        private String spk_reprint_text = "";
        private String policy_voice_reprint_standard = "";
        private String policy_topup = "";

        private int spk_reprint_serve_type;

        private String url_plant_show;
        private String url_tq_show;

        /**
         * Gson fills this list of Channel entries from the JSON key spk_reprint_select; it is
         * parcelled with writeTypedList and rebuilt with Channel.CREATOR.
         */
        @SerializedName("spk_reprint_select")
        private List<Channel> channelList;

        private String spk_warning;
        private String spk_reprint_warning;

        private int is_do;
        private int spk_reprint_group_max;

        private String spk_reprint_icon;

        private int spk_reprint_share_discount;
        private int spk_reprint_vip_discount ;
        private int spk_reprint_song_vip_discount;
        private int spk_song_vip_discount;

        /**
         * The nested object from spk_reprint_song_info; it is written and read last, after all the
         * flat fields.
         */
        @SerializedName("spk_reprint_song_info")
        private ReprintSongInfo reprintSongInfo;

        /**
         * No-arg constructor, used by CommonConfigData's field initializer; that default keeps the
         * declared empty strings, and its ints and float are 0.
         */
        public Common() {
        }

        /**
         * Reads 37 values in exactly writeToParcel's order: eighteen strings and ints, the float
         * currency_rate, more mixed fields, the channel list, and finally ReprintSongInfo. Because
         * strings and ints alternate, one misplaced read throws off every field after it.
         */
        public Common(Parcel parcel) {
            oss_path = parcel.readString();
            verify_login = parcel.readInt();
            is_direct_pay = parcel.readInt();
            policy_user = parcel.readString();
            policy_privacy = parcel.readString();
            policy_vip = parcel.readString();
            policy_subscribe = parcel.readString();
            kf_email = parcel.readString();
            kf_wx_code = parcel.readString();
            kf_wx_link = parcel.readString();
            kf_phone = parcel.readString();
            qq_group_android = parcel.readString();
            video_course = parcel.readString();
            video_show = parcel.readString();
            url_share = parcel.readString();
            url_issue = parcel.readString();
            spk_reprint_currency = parcel.readInt();
            spk_currency = parcel.readInt();
            currency_rate = parcel.readFloat();
            spk_text = parcel.readString();
            spk_reprint_text = parcel.readString();
            policy_voice_reprint_standard = parcel.readString();
            policy_topup = parcel.readString();
            spk_reprint_serve_type = parcel.readInt();
            url_plant_show = parcel.readString();
            url_tq_show = parcel.readString();
            // The list sits between string fields, so createTypedArrayList here and writeTypedList
            // on the writing side must stay at the same position.
            channelList = parcel.createTypedArrayList(Channel.CREATOR);
            spk_warning = parcel.readString();
            spk_reprint_warning = parcel.readString();
            is_do = parcel.readInt();
            spk_reprint_group_max = parcel.readInt();
            spk_reprint_icon = parcel.readString();
            spk_reprint_share_discount = parcel.readInt();
            spk_reprint_vip_discount = parcel.readInt();
            spk_reprint_song_vip_discount = parcel.readInt();
            spk_song_vip_discount = parcel.readInt();
            // Uses ReprintSongInfo's class loader so readParcelable can find its CREATOR; a value
            // written as null reads back as null.
            reprintSongInfo = parcel.readParcelable(ReprintSongInfo.class.getClassLoader());
        }

        public String getKfWxCode() {
            return kf_wx_code;
        }

        public String getKfWxLink() {
            return kf_wx_link;
        }

        public String getOssPath() {
            return oss_path;
        }

        public String getPolicyPrivacy() {
            return policy_privacy;
        }

        public String getPolicySubscribe() {
            return policy_subscribe;
        }

        public String getPolicyTopup() {
            return policy_topup;
        }

        public String getPolicyUser() {
            return policy_user;
        }

        public String getPolicyVip() {
            return policy_vip;
        }

        public String getPolicyVoiceReprintStandard() {
            return policy_voice_reprint_standard;
        }

        public String getQqGroupAndroid() {
            return qq_group_android;
        }

        public ReprintSongInfo getReprintSongInfo() {
            return reprintSongInfo;
        }

        public int getSpkCurrency() {
            return spk_currency;
        }

        public int getSpkReprintCurrency() {
            return spk_reprint_currency;
        }

        public int getSpkReprintGroupMax() {
            return spk_reprint_group_max;
        }

        public String getSpkReprintIcon() {
            return spk_reprint_icon;
        }

        public int getSpkReprintServeType() {
            return spk_reprint_serve_type;
        }

        public int getSpkReprintShareDiscount() {
            return spk_reprint_share_discount;
        }

        public int getSpkReprintSongVipDiscount() {
            return spk_reprint_song_vip_discount;
        }

        public String getSpkReprintText() {
            return spk_reprint_text;
        }

        public int getSpkReprintVipDiscount() {
            return spk_reprint_vip_discount;
        }

        public String getSpkReprintWarning() {
            return spk_reprint_warning;
        }

        public int getSpkSongVipDiscount() {
            return spk_song_vip_discount;
        }

        public String getSpkText() {
            return spk_text;
        }

        public String getSpkWarning() {
            return spk_warning;
        }

        public String getUrlIssue() {
            return url_issue;
        }

        public String getUrlPlantShow() {
            return url_plant_show;
        }

        public String getUrlShare() {
            return url_share;
        }

        /**
         * Returns the stored list itself, which is null when spk_reprint_select was absent.
         */
        public List<Channel> getChannelList() {
            return channelList;
        }

        public String getUrlTqShow() {
            return url_tq_show;
        }

        public int getVerifyLogin() {
            return verify_login;
        }

        public String getVideoCourse() {
            return video_course;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getVideoShow() {
            return video_show;
        }

        /**
         * Returned as received; nothing in this class multiplies or rounds it.
         */
        public float getCurrencyRate() {
            return currency_rate;
        }

        public int getIsDirectPay() {
            return is_direct_pay;
        }

        /**
         * The counterpart of the Parcel constructor, and the two must change together. For
         * example, a new int written after reprintSongInfo must also be read after the
         * readParcelable call.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(oss_path);
            parcel.writeInt(verify_login);
            parcel.writeInt(is_direct_pay);
            parcel.writeString(policy_user);
            parcel.writeString(policy_privacy);
            parcel.writeString(policy_vip);
            parcel.writeString(policy_subscribe);
            parcel.writeString(kf_email);
            parcel.writeString(kf_wx_code);
            parcel.writeString(kf_wx_link);
            parcel.writeString(kf_phone);
            parcel.writeString(qq_group_android);
            parcel.writeString(video_course);
            parcel.writeString(video_show);
            parcel.writeString(url_share);
            parcel.writeString(url_issue);
            parcel.writeInt(spk_reprint_currency);
            parcel.writeInt(spk_currency);
            parcel.writeFloat(currency_rate);
            parcel.writeString(spk_text);
            parcel.writeString(spk_reprint_text);
            parcel.writeString(policy_voice_reprint_standard);
            parcel.writeString(policy_topup);
            parcel.writeInt(spk_reprint_serve_type);
            parcel.writeString(url_plant_show);
            parcel.writeString(url_tq_show);
            parcel.writeTypedList(channelList);
            parcel.writeString(spk_warning);
            parcel.writeString(spk_reprint_warning);
            parcel.writeInt(is_do);
            parcel.writeInt(spk_reprint_group_max);
            parcel.writeString(spk_reprint_icon);
            parcel.writeInt(spk_reprint_share_discount);
            parcel.writeInt(spk_reprint_vip_discount);
            parcel.writeInt(spk_reprint_song_vip_discount);
            parcel.writeInt(spk_song_vip_discount);
            parcel.writeParcelable(reprintSongInfo, i);
        }

        public int getIsDo() {
            return is_do;
        }

        public String getKfEmail() {
            return kf_email;
        }

        public String getKfPhone() {
            return kf_phone;
        }

        /**
         * Lets readParcelable in CommonConfigData rebuild Common through the Parcel constructor.
         */
        public static final Creator<Common> CREATOR = new Creator<Common>() {
            @Override
            public Common createFromParcel(Parcel parcel) {
                return new Common(parcel);
            }

            @Override
            public Common[] newArray(int size) {
                return new Common[size];
            }
        };
    }

    /**
     * Three positions, each with a fixed int code: BASE 1, UPGRADE 2, HOME 3.
     */
    public enum EquityPos {
        BASE(1),
        UPGRADE(2),
        HOME(3);

        private final int type;

        EquityPos(int type) {
            this.type = type;
        }

        /**
         * Builds a new array on every call, in declaration order, so a caller can change its copy
         * without affecting others.
         */
        public static EquityPos[] getAllPositions() {
            return new EquityPos[]{BASE, UPGRADE, HOME};
        }

        /**
         * Returns the assigned code, not the ordinal: HOME gives 3 while its ordinal is 2.
         */
        public int getType() {
            return type;
        }
    }

    /**
     * A title, sub_title and icon string plus an int type, parcelled as the three strings followed
     * by the int.
     */
    public static class VipEquity implements Parcelable {
        private String title;
        private String sub_title;
        private String icon;

        private int type;

        /**
         * Reads the three strings, then type, matching writeToParcel.
         */
        public VipEquity(Parcel parcel) {
            title = parcel.readString();
            sub_title = parcel.readString();
            icon = parcel.readString();
            type = parcel.readInt();
        }

        public static final Creator<VipEquity> CREATOR = new Creator<VipEquity>() {
            @Override
            public VipEquity createFromParcel(Parcel parcel) {
                return new VipEquity(parcel);
            }

            @Override
            public VipEquity[] newArray(int i) {
                return new VipEquity[i];
            }
        };

        /**
         * Builds an entry in code with only a title and sub_title; icon stays null and type stays
         * 0, and those values are still written if the object is parcelled.
         */
        public VipEquity(String title, String sub_title) {
            this.title = title;
            this.sub_title = sub_title;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(sub_title);
            parcel.writeString(icon);
            parcel.writeInt(type);
        }

        public int getType() {
            return type;
        }
    }

    // 公共配置数据
    public static class CommonConfigData implements Parcelable {
        /**
         * The initializers give default section objects, but the Parcel constructor overwrites
         * every one of them with what it reads, including null when null was written.
         */
        private MealData meal = new MealData();
        private AiData ai = new AiData();
        private Common common = new Common();
        private ApkData apk = new ApkData();
        private AdModule ad = new AdModule();

        /**
         * Has no default object, so getVipEquity can return null when nothing filled it.
         */
        private List<VipEquity> vip_equity;

        /**
         * Gson fills this list from the JSON key spk_language_list rather than from the field
         * name.
         */
        @SerializedName("spk_language_list")
        private List<Language> spkLanguageList;

        private Config config;

        private WriteSongModel song;

        /**
         * Reads five nested objects, the two typed lists, then config and song, in writeToParcel's
         * order; each readParcelable passes that class's own loader.
         */
        public CommonConfigData(Parcel parcel) {
            meal = parcel.readParcelable(MealData.class.getClassLoader());
            ai = parcel.readParcelable(AiData.class.getClassLoader());
            common = parcel.readParcelable(Common.class.getClassLoader());
            apk = parcel.readParcelable(ApkData.class.getClassLoader());
            ad = parcel.readParcelable(AdModule.class.getClassLoader());
            vip_equity = parcel.createTypedArrayList(VipEquity.CREATOR);
            spkLanguageList = parcel.createTypedArrayList(Language.CREATOR);
            config = parcel.readParcelable(Config.class.getClassLoader());
            song = parcel.readParcelable(WriteSongModel.class.getClassLoader());
        }

        public static final Creator<CommonConfigData> CREATOR = new Creator<CommonConfigData>() {
            @Override
            public CommonConfigData createFromParcel(Parcel parcel) {
                return new CommonConfigData(parcel);
            }

            @Override
            public CommonConfigData[] newArray(int i) {
                return new CommonConfigData[i];
            }
        };

        public WriteSongModel getSong() {
            return song;
        }

        // for spk_language_list
        public List<Language> getSpkLanguageList() {
            return spkLanguageList;
        }

        public List<VipEquity> getVipEquity() {
            return vip_equity;
        }

        public AdModule getAd() {
            return ad;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public AiData getAi() {
            return ai;
        }

        @Override
        public String toString() {
            return "CommonConfigData{" +
                "meal=" + meal +
                ", ai=" + ai +
                ", common=" + common +
                ", apk=" + apk +
                ", ad=" + ad +
                ", vip_equity=" + vip_equity +
                ", spkLanguageList=" + spkLanguageList +
                ", config=" + config +
                '}';
        }

        public ApkData getApk() {
            return apk;
        }

        /**
         * Nested objects write themselves through writeParcelable with the same flags. The
         * VipEquity and Language lists go through writeTypedList, so the constructor can rebuild
         * them with their CREATOR fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(meal, i);
            parcel.writeParcelable(ai, i);
            parcel.writeParcelable(common, i);
            parcel.writeParcelable(apk, i);
            parcel.writeParcelable(ad, i);
            parcel.writeTypedList(vip_equity);
            parcel.writeTypedList(spkLanguageList);
            parcel.writeParcelable(config, i);
            parcel.writeParcelable(song, i);
        }

        public Common getCommon() {
            return common;
        }

        public Config getConfig() {
            return config;
        }

        public MealData getMeal() {
            return meal;
        }
    }
}
