package com.velvodor.fenster;

public final class R {

    public static final class attr {
        public static final int scaleType = 2130970231;

        private attr() {
        }
    }

    public static final class color {
        public static final int fen__default_bg = 2131099806;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fen__media_controller_bottom_margin = 2131166162;
        public static final int fen__media_controller_button_height = 2131166163;
        public static final int fen__media_controller_button_width = 2131166164;
        public static final int fen__media_controller_seekbar_height = 2131166165;
        public static final int fen__media_controller_seekbar_width = 2131166166;
        public static final int fen__media_controller_text_size = 2131166167;
        public static final int fen__media_controller_top_margin = 2131166168;
        public static final int fen__padding_extra_large = 2131166169;
        public static final int fen__padding_medium = 2131166170;
        public static final int fen__padding_none = 2131166171;
        public static final int fen__padding_small = 2131166172;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int fen__ic_action_bulb = 2131231050;
        public static final int fen__ic_action_music_2 = 2131231051;

        private drawable() {
        }
    }

    public static final class id {
        public static final int crop = 2131362134;
        public static final int fen__media_controller_bottom_area = 2131362300;
        public static final int fen__media_controller_brightness = 2131362301;
        public static final int fen__media_controller_controls = 2131362302;
        public static final int fen__media_controller_loading_view = 2131362303;
        public static final int fen__media_controller_next = 2131362304;
        public static final int fen__media_controller_pause = 2131362305;
        public static final int fen__media_controller_previous = 2131362306;
        public static final int fen__media_controller_progress = 2131362307;
        public static final int fen__media_controller_time = 2131362308;
        public static final int fen__media_controller_time_current = 2131362309;
        public static final int fen__media_controller_volume = 2131362310;
        public static final int fen__play_gesture_controller = 2131362311;
        public static final int fen__play_gesture_horizontal_seekbar = 2131362312;
        public static final int fen__play_gesture_vertical_seekbar = 2131362313;
        public static final int fen__play_video_controller = 2131362314;
        public static final int fen__play_video_loading = 2131362315;
        public static final int fen__play_video_texture = 2131362316;
        public static final int media_controller_bottom_root = 2131362571;
        public static final int media_controller_controls_root = 2131362572;
        public static final int media_controller_gestures_area = 2131362573;
        public static final int media_controller_root = 2131362574;
        public static final int media_controller_touch_root = 2131362575;
        public static final int scaleToFit = 2131362830;

        private id() {
        }
    }

    public static final class layout {
        public static final int fen__fragment_fenster_gesture = 2131558510;
        public static final int fen__fragment_fenster_video = 2131558511;
        public static final int fen__view_loading = 2131558512;
        public static final int fen__view_media_controller = 2131558513;
        public static final int fen__view_simple_media_controller = 2131558514;

        private layout() {
        }
    }

    public static final class string {
        public static final int fen__app_name = 2131951872;
        public static final int fen__play_error_message = 2131951873;
        public static final int fen__play_progressive_error_message = 2131951874;

        private string() {
        }
    }

    public static final class style {
        public static final int MediaButton = 2132017830;
        public static final int MediaButton_Next = 2132017831;
        public static final int MediaButton_Play = 2132017832;
        public static final int MediaButton_Previous = 2132017833;
        public static final int MediaText = 2132017834;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FensterVideoView = {2130970231};
        public static final int FensterVideoView_scaleType = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
