/*
 * Holds a lesson's title, picture and file type, plus a nested video part with the playback
 * credential and the video id and duration needed to play it.
 */
package cn.ym.melmerex.bean.ketang;

import java.io.Serializable;

/**
 * 移民课堂详情。fileType：VIDIO视频，VOICE音频
 */
public class KeTangDetailBean implements Serializable {
    private String lessonTitle;
    private String lessonPic;
    private String fileType;
    private VideoBean video;

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getLessonPic() {
        return lessonPic;
    }

    public String getFileType() {
        return fileType;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * 阿里云点播的播放凭证和视频信息
     */
    public static class VideoBean implements Serializable {
        private String playAuth;
        private VideoMetaBean videoMeta;

        public String getPlayAuth() {
            return playAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return videoMeta;
        }
    }

    /**
     * duration为时长（秒）
     */
    public static class VideoMetaBean implements Serializable {
        private String videoId;
        /**
         * Duration is kept as a string, so a caller must parse it before using it as a number of
         * seconds.
         */
        private String duration;

        public String getVideoId() {
            return videoId;
        }

        public String getDuration() {
            return duration;
        }
    }
}
