package io.filepicker;

public final class R {
    private R() {}

    public static final class color {
        public static final int background_dark = 2131099689;
        public static final int blue;
        public static final int light_gray = 2131099938;
        public static final int primary_text = 2131100447;
        public static final int white = 2131100500;
        public static final int yellow;

        static {
            blue = 2131099701;
            yellow = 2131100507;
        }

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int elevation_default = 2131165346;
        public static final int padding_large = 2131165779;
        public static final int padding_medium = 2131165780;
        public static final int padding_micro = 2131165781;
        public static final int padding_provider_icon = 2131165782;
        public static final int padding_providers_list = 2131165783;
        public static final int padding_small = 2131165784;
        public static final int padding_xsmall = 2131165785;
        public static final int single_line_icon_image = 2131165792;
        public static final int single_line_icon_list_height = 2131165793;
        public static final int single_line_icon_list_padding_horizontal = 2131165794;
        public static final int single_line_icon_list_padding_vertical = 2131165795;
        public static final int single_line_icon_list_text_size = 2131165796;
        public static final int text_size_large = 2131165818;
        public static final int text_size_medium = 2131165819;
        public static final int text_size_micro = 2131165820;
        public static final int text_size_normal = 2131165821;
        public static final int text_size_small = 2131165822;
        public static final int text_size_xlarge = 2131165823;
        public static final int text_size_xxxlarge = 2131165824;

        private dimen() {}
    }

    public static final class drawable {
        public static final int select = 2131233243;
        public static final int evernote;
        public static final int gdrive;
        public static final int glyphicons_008_film;
        public static final int glyphicons_011_camera;
        public static final int glyphicons_036_file;
        public static final int glyphicons_144_folder_open;
        public static final int glyphicons_154_show_big_thumbnails;
        public static final int glyphicons_361_dropbox;
        public static final int glyphicons_366_picasa;
        public static final int glyphicons_381_github;
        public static final int glyphicons_390_facebook;
        public static final int glyphicons_395_flickr;
        public static final int glyphicons_399_email;
        public static final int ic_amazon_cloud_drive;
        public static final int instagram;
        public static final int onedrive;

        static {
            evernote = 2131232700;
            gdrive = 2131232764;
            glyphicons_008_film = 2131232765;
            glyphicons_011_camera = 2131232766;
            glyphicons_036_file = 2131232767;
            glyphicons_144_folder_open = 2131232768;
            glyphicons_154_show_big_thumbnails = 2131232769;
            glyphicons_361_dropbox = 2131232770;
            glyphicons_366_picasa = 2131232771;
            glyphicons_381_github = 2131232772;
            glyphicons_390_facebook = 2131232773;
            glyphicons_395_flickr = 2131232774;
            glyphicons_399_email = 2131232775;
            ic_amazon_cloud_drive = 2131232802;
            instagram = 2131233006;
            onedrive = 2131233123;
        }

        private drawable() {}
    }

    public static final class id {
        public static final int action_logout;
        public static final int btnSave;
        public static final int btnUploadFiles;
        public static final int container = 2131362159;
        public static final int emptylistView;
        public static final int etFilename;
        public static final int exportForm;
        public static final int fileType;
        public static final int fpProgressBar;
        public static final int gridView;
        public static final int imageFolder;
        public static final int imageNode;
        public static final int listView;
        public static final int progressBar;
        public static final int progressBarAuth;
        public static final int progressBarNode;
        public static final int thumbNode;
        public static final int tvFolderName;
        public static final int tvNodeName;
        public static final int textView = 2131363236;
        public static final int webViewAuth;

        static {
            action_logout = 2131361868;
            btnSave = 2131361984;
            btnUploadFiles = 2131361986;
            emptylistView = 2131362309;
            etFilename = 2131362322;
            exportForm = 2131362360;
            fileType = 2131362386;
            fpProgressBar = 2131362414;
            gridView = 2131362437;
            imageFolder = 2131362474;
            imageNode = 2131362475;
            listView = 2131362635;
            progressBar = 2131362984;
            progressBarAuth = 2131362986;
            progressBarNode = 2131362988;
            thumbNode = 2131363312;
            tvFolderName = 2131363357;
            tvNodeName = 2131363359;
            webViewAuth = 2131363610;
        }

        private id() {}
    }

    public static final class layout {
        public static final int activity_filepicker;
        public static final int fragment_auth;
        public static final int fragment_export;
        public static final int fragment_nodes;
        public static final int list_item_node;
        public static final int thumbnail_item_image_named_image;
        public static final int thumbnail_item_node;
        public static final int nodes_lists = 2131558683;

        static {
            activity_filepicker = 2131558458;
            fragment_auth = 2131558583;
            fragment_export = 2131558589;
            fragment_nodes = 2131558602;
            list_item_node = 2131558618;
            thumbnail_item_image_named_image = 2131558762;
            thumbnail_item_node = 2131558763;
        }

        private layout() {}
    }

    public static final class menu {
        public static final int filepicker;

        static {
            filepicker = 2131623941;
        }

        private menu() {}
    }

    public static final class string {
        public static final int action_logout = 2131886134;
        public static final int apikey_missing;
        public static final int camera_not_found;
        public static final int empty_list_text = 2131886372;
        public static final int error_authorization;
        public static final int error_connection;
        public static final int error_invalid_file;
        public static final int error_unexpected;
        public static final int filename = 2131886433;
        public static final int file_picker_animation_duration = 2131886431;
        public static final int save;
        public static final int saving_file = 2131886734;
        public static final int override;
        public static final int title_activity_content = 2131886816;
        public static final int upload = 2131886849;
        public static final int uploading_image;

        static {
            apikey_missing = 2131886158;
            camera_not_found = 2131886217;
            error_authorization = 2131886386;
            error_connection = 2131886387;
            error_invalid_file = 2131886390;
            error_unexpected = 2131886392;
            override = 2131886662;
            save = 2131886733;
            uploading_image = 2131886852;
        }

        private string() {}
    }
}
