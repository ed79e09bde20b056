/*
 * Builds the parameters of an AI task request for the relative path ai/task and defines the shape
 * of the response. Callers chain setters on AiTaskApi to fill only the fields a task needs. The
 * response nests as AiTaskData, then TaskResult, then SongLyric and DescInfo, and Gson binds it
 * through field names or @SerializedName keys.
 */
package com.sysaza.yinyuepai.http.api.ai;

import com.google.gson.annotations.SerializedName;

import request.ApiSpec;

/**
 * des  ：  AI任务
 */
public class AiTaskApi implements ApiSpec {
    /**
     * Starts at 8, so a task sent without setType still carries that type.
     */
    private int type = 8;//模板类型
    /**
     * This default prompt is sent when setPrompt is never called; passing null through setPrompt
     * replaces it with null.
     */
    private String prompt = "随机生成一首歌的歌词";//生成歌词提示
    private int tmp_id;//模版ID
    private String text;//文章文字|
    private String icon;//封面
    private String title;//标题
    private int sub_type;//歌曲语言
    private String ref_text;//参考文字
    private int share;//是否公开
    private String url;//公开时必传的完整模版说明
    private int size;
    private String file_url;//参考音频
    private String emo;//情感
    private float speed;//语速
    private String task_id;//任务id
    private int create_source;//创建来源
    private String create_source_id;//创建来源id
    private String style;//风格
    private String reference_song;//参考歌词
    private String lyrics;//人声演唱歌词
    private int serve_type;//服务类型
    private String p_task_id;//主任务id
    private String reference_vocal;//参考人声

    @Override
    public String getApiPath() {
        return "ai/task";
    }

    /**
     * Every setter in this class assigns one field and returns this, so calls chain; fields left
     * unset keep 0, 0.0f or null.
     */
    public AiTaskApi setCreateSource(int create_source) {
        this.create_source = create_source;
        return this;
    }

    public AiTaskApi setCreateSourceId(String create_source_id) {
        this.create_source_id = create_source_id;
        return this;
    }

    public AiTaskApi setEmo(String emo) {
        this.emo = emo;
        return this;
    }

    public AiTaskApi setFileUrl(String file_url) {
        this.file_url = file_url;
        return this;
    }

    public AiTaskApi setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public AiTaskApi setLyrics(String lyrics) {
        this.lyrics = lyrics;
        return this;
    }

    public AiTaskApi setPTaskId(String p_task_id) {
        this.p_task_id = p_task_id;
        return this;
    }

    public AiTaskApi setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public AiTaskApi setRefText(String ref_text) {
        this.ref_text = ref_text;
        return this;
    }

    public AiTaskApi setReferenceSong(String reference_song) {
        this.reference_song = reference_song;
        return this;
    }

    public AiTaskApi setReferenceVocal(String reference_vocal) {
        this.reference_vocal = reference_vocal;
        return this;
    }

    public AiTaskApi setServeType(int serve_type) {
        this.serve_type = serve_type;
        return this;
    }

    public AiTaskApi setShare(int share) {
        this.share = share;
        return this;
    }

    public AiTaskApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AiTaskApi setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public AiTaskApi setStyle(String style) {
        this.style = style;
        return this;
    }

    public AiTaskApi setSubType(int sub_type) {
        this.sub_type = sub_type;
        return this;
    }

    public AiTaskApi setTaskId(String task_id) {
        this.task_id = task_id;
        return this;
    }

    public AiTaskApi setText(String text) {
        this.text = text;
        return this;
    }

    public AiTaskApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public AiTaskApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }

    public AiTaskApi setType(int type) {
        this.type = type;
        return this;
    }

    public AiTaskApi setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Response payload of a task request. It has no setters, so Gson sets its fields from the JSON
     * keys task_id, task_result and max_time.
     */
    public static class AiTaskData {
        private String task_id; //任务id,保存好此id，方便查询任务结果
        /**
         * Binds the JSON key task_result to this camel-case field; without it Gson would look for
         * a key named taskResult and leave the field null.
         */
        @SerializedName("task_result")
        private TaskResult taskResult;
        private int max_time;

        /**
         * TaskResult has no toString of its own, so the taskResult part prints as a class name and
         * hash rather than its contents.
         */
        @Override
        public String toString() {
            return "AiTaskData{" +
                    "task_id='" + task_id + '\'' +
                    ", max_time=" + max_time +
                    ", taskResult=" + taskResult +
                    '}';
        }

        public int getMaxTime() {
            return max_time;
        }

        public TaskResult getTaskResult() {
            return taskResult;
        }

        public String getTaskId() {
            return task_id;
        }

    }

    /**
     * Holds the parts of a finished result; either getter returns null when the matching key is
     * absent from the JSON.
     */
    public static class TaskResult {
        /**
         * Maps the song_lyric key onto a SongLyric holding a title and lyrics.
         */
        @SerializedName("song_lyric")
        private SongLyric songLyric;

        public SongLyric getSongLyric() {
            return songLyric;
        }

        /**
         * Maps the desc_info key; declaring the field after getSongLyric makes no difference to
         * how Gson binds it.
         */
        @SerializedName("desc_info")
        private DescInfo descInfo;

        public DescInfo getDescInfo() {
            return descInfo;
        }
    }

    /**
     * 任务结果中的描述
     */
    public static class DescInfo {
        /**
         * Text of the description under desc_info; it is null if the key is missing.
         */
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
