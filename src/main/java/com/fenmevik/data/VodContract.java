/*
 * Gathers the shared names used to talk to the content provider at AUTHORITY: path segments,
 * content URIs, column and key strings, and numeric request and error codes. Many nested classes
 * pair a TABLE_NAME or path segment with a CONTENT_URI made by appending it to AUTHORITY_URI, plus
 * nested classes of column or key names. The ContentCollection subclasses either keep its
 * content_collection path and pick a collection through the collectionId query parameter, or hide
 * TABLE_NAME and CONTENT_URI with a path of their own. Apart from the mutable statics
 * cloudSourceName and VendorConfig's three int fields, every field is final. isCloudNonMovieUri,
 * which reads a URI's type and source parameters, is the only method.
 */
package com.fenmevik.data;

import android.net.Uri;
import android.provider.BaseColumns;

public class VodContract {
  /**
   * Every content URI in this class is derived from this string. Most go through AUTHORITY_URI,
   * and RemoteSettings.AUTHORITY_PATH uses it directly, so changing it moves every endpoint at
   * once.
   */
  public static final String AUTHORITY = "com.fenmevik.data.vod";
  public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

  /**
   * Current cloud source name.
   */
  public static String cloudSourceName = VodContract.FENMEVIK_CLOUD_SOURCE;

  /*
   * Supported sources
   **/
  public static final String FENMEVIK_CLOUD_SOURCE = "FENMEVIK_CLOUD";
  /**
   * FENMEVIK_CLOUD_SOURCE is a compile-time constant, so cloudSourceName above can name it before
   * its declaration and still start as "FENMEVIK_CLOUD". If these stopped being final constants,
   * cloudSourceName would be set to null during class initialization.
   */
  public static final String CNTV_SOURCE = "CNTV";

  /**
   * DO NOT CHANGE THE SOURCE_PARAM !!
   */
  public static final String SOURCE_PARAM = "source";
  
  /**
   * DO NOT CHANGE THE SOURCE_PACKAGE !!
   */
  public static final String SOURCE_PACKAGE = "com.fenmevik.vod_source";
  
  // Provider URI for unloading a source
  public static final String UNLOAD_SOURCE = "unload_source";
  public static final Uri UNLOAD_SOURCE_URI = Uri.withAppendedPath(AUTHORITY_URI, UNLOAD_SOURCE);

  // Provider URI for the personal center poster
  public static final String PERSONAL_CENTER_POSTER = "personal_center_poster";
  public static final Uri PERSONAL_CENTER_POSTER_URI = Uri.withAppendedPath(AUTHORITY_URI,
      PERSONAL_CENTER_POSTER);

  // Provider URI for the personal center total collections
  public static final String PERSONAL_CENTER_COLLECTIONS = "personal_center_total_collections";
  public static final Uri PERSONAL_CENTER_COLLECTIONS_URI = Uri.withAppendedPath(AUTHORITY_URI,
  PERSONAL_CENTER_COLLECTIONS);

  /**
   * Plain key strings in camelCase. Nothing in this class builds them into a URI, so they are used
   * only as keys.
   */
  public static final String FORCE_REFRESH_FLAG = "forceRefreshFlag";
  public static final String ITEM_CLICKED_FLAG = "itemClickedFlag";

  /**
   * Returns true if the URI points to the cloud source and has a "type" query parameter
   * other than movie. Any parse failure yields false.
   */
  public static boolean isCloudNonMovieUri(String uriString) {
    try {
      // A null uriString makes Uri.parse throw. An opaque URI, such as one with a mailto: scheme,
      // makes getQueryParameter throw UnsupportedOperationException. Both cases land in the catch
      // and return false.
      String type = Uri.parse(uriString).getQueryParameter("type");
      // Without a type parameter the source is never checked, so a URI with only
      // ?source=FENMEVIK_CLOUD returns false.
      if (type == null) {
        return false;
      }
      return FENMEVIK_CLOUD_SOURCE.equals(Uri.parse(uriString).getQueryParameter(SOURCE_PARAM))
          && !type.equals(VideoTypes.MOVIE);
    } catch (Exception e) {
      return false;
    }
  }

  public static final class SearchCategory {
    public static final String TABLE_NAME = "search_category";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

    public static final class SearchCategoryColumns {
      public static final String CATEGORY_NAME = "category_name";
      public static final String CATEGORY_ID = "category_id";
    }
  }

  public static final class Meta {
    public static final String TABLE_NAME = "meta";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

    public final static String VOD_CLARITY = "vod_clarity";

    public final static class MetaColumns {
      /**
       * BaseColumns._ID is the platform's _id. ROW_ID therefore names the same column string as
       * the _ID constants in the other column classes, only under a different constant name.
       */
      public static final String ROW_ID = BaseColumns._ID;
      public final static String NAME = "name";
      public final static String VALUE = "value";
    }
  }

  public static final class Positions {
    public static final String TABLE_NAME = "positions";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    /**
     * Several of these strings recur elsewhere. program_id and provider match TaggedColumns, and
     * last_position_info and episode_id match the content detail column classes.
     * ExternalPlayerColumns.EPISODE_ID, however, is episodeId, a different string.
     */
    public final static class PositionColumns {
      public static final String _ID = BaseColumns._ID;
      public static final String PROGRAM_ID = "program_id";
      public static final String EPISODE_ID = "episode_id";
      public static final String LAST_POSITION_INFO = "last_position_info";
      public static final String CONTENT_PROVIDER_NAME = "content_provider_name";
      public static final String PROVIDER = "provider";
      public static final String LAST_PERCENTAGE = "last_percentage";
      public static final String WATCHED_TIME = "watched_time";
    }
  }

  public final static class Tagged {

    public static final String TABLE_NAME = "tagged";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    public final static class TaggedColumns {

      public static final String _ID = BaseColumns._ID;
      /**
       * Holds contentType, the same string as ContentCollectionColumns.CONTENT_TYPE.
       * RelatedContentColumns and ContentDetailColumns use content_type with an underscore
       * instead, so the two spellings are not interchangeable.
       */
      public static final String CONTENT_TYPE = "contentType";
      public static final String PROGRAM_ID = "program_id";
      public static final String PROVIDER = "provider";
      public static final String TITLE = "title";
      public static final String FAVORITE = "favorite";
      public static final String DETAIL_URL = "detail_url";
      public static final String POSTER_URL = "poster_url";
      public static final String DATE_WATCHED = "date_watched";
      public static final String IS_SHOW = "is_show";
      public static final String IS_CLIP = "is_clip";
      public static final String DEFINITION = "definition";
      public static final String APP_DATA = "app_data";

      public static final String TOTAL_COLLECTIONS = "total_collections";

      public static final String LAST_FAVORITE_UPDATE_TIME = "last_favorite_update_time";
    }
  }

  public final static class Thumbnails {
    public static final String TABLE_NAME = "thumbnails";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    public final static class ThumbnailColumns {
      public static final String _ID = BaseColumns._ID;

      public final static String URL = "url";
      public final static String SYNC_FLAG = "sync_flag";
      public final static String LAST_MODIFIED = "last_modified";
      public final static String DATE_LAST_USED = "date_lastused";

      public final static String PRIORITY = "priority";

      public final static String MODE_FLAG = "mode_flag";
    }

    /**
     * ThumbnailMode and ThumbnailType both start at 0, and both have a value 1 (SECONDARY and
     * SECONDARY_TYPE). A bare int alone does not show which of the two sets it came from.
     */
    public final static class ThumbnailMode {
      public static final int DEFAULT = 0;
      public static final int SECONDARY = 1;
    }

    public final static class ThumbnailType {
      public static final int PRIMARY = 0;
      public static final int SECONDARY_TYPE = 1;
      public static final int TERTIARY = 2;
    }

    public final static class ThumbnailEvent {
      public static final String ENTER = "enter";
      public static final String EXIT = "exit";

      public static final String PROGRAM_ID = "programId";
      public static final String PROGRAM_SERIAL_ID = "programSerialId";
      public static final String DEVICE_ID = "deviceId";
    }
  }

  public final static class InitSource {
    public static final String INIT_SOURCE_NAME = "init_source";
    
    public static final String APP_VERSION_CODE = "app_version_code";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, INIT_SOURCE_NAME);

    public final static class InitSourceColumns {
      public static final String RESULT_CODE = "resultCode";
      public static final String RESULT_MESSAGE = "resultMesssage";
    }
  }

  public final static class RemoteSettings {
    public static final String TABLE_NAME = "remote_settings";

    /**
     * Unlike CONTENT_URI this has no scheme, giving "com.fenmevik.data.vod/remote_settings".
     */
    public static final String AUTHORITY_PATH = AUTHORITY + "/" + TABLE_NAME;

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);
  }

  public final static class VendorConfig {

    public static final String TABLE_NAME = "vendor_configs";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

    /**
     * These three ints are not final, so they are mutable statics rather than constants, and any
     * assignment changes the value for every user of the class. DEFAULT_VALUE starts at 1.
     * INITIAL_VALUE starts at 9, binary 1001, which includes the 0x01 bit. currentValue holds the
     * int default 0 until some code assigns it.
     */
    public static int DEFAULT_VALUE = 0x01;
    public static int currentValue;
    public static int INITIAL_VALUE = 0x09;

    public final static class VendorConfigColumns {
      public static final String _ID = BaseColumns._ID;

      public static final String NAME = "vendor_name";

      public static final String PACKAGE_NAME = "package_name";

      public static final String FLAG = "flag";

      public static final String ICON_URL = "icon_url";

      public static final String PLAYER_PACKAGE_NAME = "player_package_name";

      public static final String VIDEO_PLAY_METHOD = "video_play_method";

      public static final String VIDEO_PLAY_PARAM = "video_play_param";
      
	  public static final String VENDOR_CODE = "vendor_code";
    }
  }

  /**
   * Content collections of programs.
   */
  public static class ContentCollection {

    /**
     * ContentCollection is not final, unlike most classes here. HistoryCollection,
     * FavoritedCollection, FilterCollection and SearchCollection extend it and keep this table
     * name. RecommendedContent, RelatedContent and VodAlbumContent extend it but hide TABLE_NAME
     * and CONTENT_URI with their own fields.
     */
    public static final String TABLE_NAME = "content_collection";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

    /**
     * Used as URI query parameter to define which collection the operation should be performed on.
     */
    public static final String COLLECTION_ID_PARAM = "collectionId";

    public static final class ContentCollectionTypes {
      /**
       * Held as the strings "11" through "51", so they compare with equals as text, not as
       * numbers.
       */
      public static final String CODE_11 = "11";

      public static final String CODE_21 = "21";

      public static final String CODE_31 = "31";

      public static final String CODE_41 = "41";
      
      public static final String CODE_51 = "51";
    }

    public static final class ContentCollectionColumns {

      public static final String _ID = BaseColumns._ID;

      /**
       * Several values here are capitalized (ImageUri, DetailUri, LabelText, Progress, New,
       * ItemId, Rating, ParentId, Online), while the rest are lower-case or camelCase. The string,
       * not the constant's name, is the column key, so NAME yields LabelText and NEW_FLAG yields
       * New.
       */
      public static final String IMAGE_URI = "ImageUri";

      public static final String REMOTE_POSTER_URL = "remote_poster_url";
      
      public static final String DETAIL_URI = "DetailUri";

      public static final String NAME = "LabelText";

      public static final String PROGRESS = "Progress";

      public static final String UPDATE_MARK = "update_mark";

      public static final String NEW_FLAG = "New";

      public static final String TYPE_CODE = "typecode";

      public static final String ITEM_ID = "ItemId";

      public static final String CONTENT_TYPE = "contentType";

      public static final String RATING = "Rating";

      public static final String FAVORITE = "favorite";
      
      public static final String CLIP = "clip";

      public static final String PARENT_ID = "ParentId";

      public static final String IS_VOD_COLLECT = "isVodCollect";

      public static final String ONLINE = "Online";
      
      public static final String DEFINITION = "definition";
      
      public static final String CATEGORY_ID = "category_id";

      public static final String HL_START_INDEX = "hl_start_index";

      public static final String HL_END_INDEX = "hl_end_index";

      public static final String WATCH_COUNT = "watch_count";
      
      public static final String PRICE = "price";
    }
  }

  public static final class HistoryCollection extends ContentCollection {
    public static final String HISTORY_COLLECTION = "history_collection";

    public static final Uri CONTENT_URI = ContentCollection.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContentCollection.COLLECTION_ID_PARAM, HISTORY_COLLECTION).build();

    public static final String HISTORY_DATE = "history_Date";
    
    public static final String TODAY="today";
    public static final String YESTERDAY="yesterday";
    public static final String BEFORE_YESTERDAY="before_yesterday";
    public static final String THIS_WEEK="this_week";
    public static final String LAST_WEEK="last_week";
    public static final String MORE_EARLIER="more_earlier"; 
  }

  public final static class FavoritedCollection extends ContentCollection {
    public static final String FAVORITED_COLLECTION = "favorited_collection";
    /**
     * Declared before CONTENT_URI. A nested class's position among static fields has no effect on
     * their initialization.
     */
    public final static class FavoritedCollectionColumns{
    	public static final String TYPE = "type";
    }

    /**
     * Resolves to ...content_collection?collectionId=favorited_collection. Only this query value
     * tells it apart from the history URI, since both share the same path.
     */
    public static final Uri CONTENT_URI = ContentCollection.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContentCollection.COLLECTION_ID_PARAM, FAVORITED_COLLECTION).build();
  }

  public final static class RecommendedContent extends ContentCollection {
    public static final String TABLE_NAME = "recommended_content";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);
  }
  
  
  public static final class FilterCollection extends ContentCollection {
    public static final String FILTER_COLLECTION_NAME = "filter_collection";

    /**
     * Resolves to ...content_collection?collectionId=filter_collection.
     */
    public static final Uri CONTENT_URI = ContentCollection.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContentCollection.COLLECTION_ID_PARAM, FILTER_COLLECTION_NAME).build();

    public final static class FilterColumns {
      /**
       * type is also the value of FavoritedCollectionColumns.TYPE and
       * SearchCollectionColumns.TYPE.
       */
      public static final String TYPE = "type";
      public static final String YEAR = "year";
      public static final String REGION = "region";
      public static final String GENRE = "genre";
    }
  }
  
  public static final class SearchCollection extends ContentCollection {
    public static final String SEARCH_COLLECTION_NAME = "search_collection";

    /**
     * Resolves to ...content_collection?collectionId=search_collection.
     */
    public static final Uri CONTENT_URI = ContentCollection.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContentCollection.COLLECTION_ID_PARAM, SEARCH_COLLECTION_NAME).build();

    public final static class SearchCollectionColumns {
      public static final String TYPE = "type";
      public static final String  KEYWORD= "keyword";
      public static final String  CATEGORY_ID= "category_id";
      public static final String  OUTER_SEARCH_RESULT= "outer_search_result";
    }
  }
  
  public final static class RelatedContent extends ContentCollection {
    public static final String TABLE_NAME = "related_content";

    /**
     * Its own path, related_content, hides the inherited CONTENT_URI, as in RecommendedContent.
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

    public final static class RelatedContentColumns {
      public static final String CONTENT_TYPE = "content_type";

      /**
       * programSeriesId is the same string in VodAlbumContentColumns, ExternalPlayerColumns,
       * ContentDetailSourceKeys and ContentDetail.PROGRAM_SERIES_ID, so all of them name one key.
       */
      public static final String PROGRAM_SERIES_ID = "programSeriesId";

      public static final String DIRECTORS = "directors";

      public static final String ACTORS = "actors";
    }
  }
  
  public final static class VodAlbumContent extends ContentCollection {
    public static final String TABLE_NAME = "vodalbum_content";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

    public final static class VodAlbumContentColumns {
      public static final String PROGRAM_SERIES_ID = "programSeriesId";
    }
  }

  public final static class ExternalPlayerAction {

    public static final String TABLE_NAME = "external_player_action";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    /**
     * Table columns
     */
    public final static class ExternalPlayerColumns {
      public static final String EPISODE_ID = "episodeId";

      public static final String PROGRAM_SERIES_ID = "programSeriesId";

      public static final String ACTION = "action";

      public static final String POSITION = "position";

      public static final String PERCENTAGE = "percentage";

      /**
       * Holds source, the same string as the top-level SOURCE_PARAM.
       */
      public static final String SOURCE = "source";

      public static final String EVENT = "event";
    }

    public final static class ExternalPlayerEvents {
      public static final String VIDEO_START = "video_start";
      public static final String VIDEO_END = "video_end";
      public static final String VIDEO_EXIT = "video_exit";
      public static final String VIDEO_SEEK = "video_seek";
      public static final String VIDEO_BUFFERING = "video_buffering";
      public static final String VIDEO_ERROR = "video_error";
      public static final String VIDEO_RESOLUTION_CHANGE = "video_resolution_change";
      
      public static final String PACKAGE_NAMES = "packagenames";
      public static final String LOGGING = "logging";
      public static final String HISTORY = "history";
    }
  }

  public final static class PlayerAction {

    public static final String TABLE_NAME = "player_action";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    /**
     * Table columns
     */
    public final static class PlayerColumns {
      /**
       * Holds action, matching ExternalPlayerColumns.ACTION and JournalReport.ACTION.
       * JournalFields.ACTION is the capitalized Action.
       */
      public static final String ACTION = "action";
      public static final String PLAYED_URL = "played_url";
    }
    
    public final static class PlayerStatusColumns {
      public static final String STATUS = "status";
      public static final String VIDEO_STREAM = "video_stream";
    }

    public final static class PlayerEvents {
      public static final String OPEN = "open";
      public static final String CLOSE = "close";
      public static final String SEEK = "seek";
    }
  }
  
	public static final class ContentDetailSource {

		public static final String TABLE_NAME = "content_detail_source";

		public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
				TABLE_NAME);

		public final static class ContentDetailSourceColumns {

			public static final String _ID = BaseColumns._ID;

			public static final String EPISODE_ID = "episode_id";

			public static final String EPISODE_NAME = "episode_name";

			public static final String EPISODE_PROGRAM_ID = "episode_program_id";

			public static final String EPISODE_SEASON = "episode_season";

			public static final String EPISODE_ACTION_URL = "episode_action_url";

			public static final String EPISODE_ACTION = "episode_action";

			public static final String EPISODE_FILE_SIZE = "episode_file_size";

			public static final String EPISODE_RESOLUTION = "episode_resolution";

			public static final String CONTENT_PROVIDER_NAME = "content_provider_name";

			public static final String PROGRESS = "Progress";

			public static final String FEE = "fee";

			public static final String LAST_POSITION_INFO = "last_position_info";

			public static final String GENERIC_PLAY_PARAMS = "generic_play_params";

			public static final String CONTENT_PLAY_TYPE = "content_play_type";

			public static final String ALL_DEFINITION_PLAY_PARAMS = "all_definiton_play_params";

		}
		
		/**
		 * Keys in camelCase, unlike the snake_case column names above. PROGRAM_SERIES_ID has the
		 * same value as ContentDetail.PROGRAM_SERIES_ID.
		 */
		public static final class ContentDetailSourceKeys {
			
			public static final String SEASON_ID = "seasonId";
			
			public static final String PROGRAM_SERIES_ID = "programSeriesId";
		}
	}

  public final static class ContentDetail {
    public static final String TABLE_NAME = "content_detail";

    public static final String PROGRAM_SERIES_ID = "programSeriesId";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    public final static class ContentDetailListColumns {

      public static final String LAST_POSITION_INFO = "last_position_info";

      public static final String EPISODE_ID = "episode_id";

      public static final String PROGRESS = "Progress";

      public static final String DEFINITION = "definition";

      public static final String POSTER_URL = "poster_url";

      public static final String CLIP = "clip";

      public static final String TITLE = "title";

      public static final String FAVORITE = "favorite";

      public static final String TYPE = "type";

      public static final String CONTENT_PROVIDER_NAME = "content_provider_name";

      public static final String IS_SHOW = "is_show";
    }

    public final static class ContentDetailColumns {

      /**
       * TYPE is type, while CONTENT_TYPE below is content_type, so the two name separate columns.
       */
      public static final String TYPE = "type";

      public static final String TOTAL_SEASON = "total_season";

      public static final String EPISODE_TOTAL = "episode_total";

      public static final String EPISODE_LAST_WATCHED = "episode_last_watched";

      public static final String IS_CLIP = "is_clip";

      public static final String DESCRIPTION = "description";

      public static final String CONTENT_TYPE = "content_type";

      public static final String RATING_VALUE = "rating_value";

      /**
       * Capitalized Favorite here, while ContentDetailListColumns, TaggedColumns and
       * ContentCollectionColumns use favorite. These constants are not interchangeable where names
       * are compared exactly.
       */
      public static final String FAVORITE = "Favorite";

      public static final String LANGUAGE = "language";

      public static final String PROGRESS = "Progress";

      public static final String POSTER_URL = "poster_url";

      public static final String REMOTE_POSTER_URL = "remote_poster_url";

      public static final String REGION = "region";

      public static final String RESOLUTION = "resolution";

      public static final String DEFINITION = "definition";

      public static final String CLASSES = "classes";

      public static final String NAME = "name";

      public static final String IS_NEW = "is_new";

      public static final String LENGTH = "length";

      public static final String DIRECTOR = "director";

      public static final String RELEASE_DATE = "release_date";

      public static final String ACTORS = "actors";

      public static final String PRODUCT_PRICE = "product_price";
      
      public static final String PRODUCT_NAME = "product_name";
      
      public static final String PRODUCT_TYPE = "product_type";

      public static final String CATALOG_ID = "catalog_id";

      public static final String _ID = BaseColumns._ID;

      public static final String SOUND_CHANNEL = "sound_channel";
      
      public final static String BACKGROUND_PIC_URL = "background_pic_url";
      public final static String REMOTE_BACKGROUND_PIC_URL = "remote_background_pic_url";
      
      public final static String HUMAN_PIC_URL = "human_pic_url";
      public final static String REMOTE_HUMAN_PIC_URL = "remote_human_pic_url";
      
      public final static String TEXT_PIC_URL = "text_pic_url";
      public final static String REMOTE_TEXT_PIC_URL = "remote_text_pic_url";
      
      public final static String VIDEOS_COUNT = "videos_count";
      
      public final static String PROGRAM_ID = "program_id";
      
      public final static String RESOURCE_ID = "resuorce_id";
      
    }

    public final static class ContentDetailHistory {
      public static final String HISTORY_ITEM = "history_item";
    }
  }

  /**
   * Each value equals the number in its name, so REQUEST_2005 is 2005. ErrorCodes follows the same
   * scheme, so ERROR_1001 through ERROR_1004 equal REQUEST_1001 through REQUEST_1004. An int by
   * itself does not tell the two sets apart.
   */
  public final static class RequestCodes {

    public static final int REQUEST_1001 = 1001;

    public static final int REQUEST_1002 = 1002;

    public static final int REQUEST_1003 = 1003;

    public static final int REQUEST_1004 = 1004;

    public static final int REQUEST_2001 = 2001;

    public static final int REQUEST_2002 = 2002;

    public static final int REQUEST_2003 = 2003;

    public static final int REQUEST_2004 = 2004;

    public static final int REQUEST_2005 = 2005;

    public static final int REQUEST_2006 = 2006;

    public static final int REQUEST_2007 = 2007;

    public static final int REQUEST_2008 = 2008;

    public static final int REQUEST_2009 = 2009;

    public static final int REQUEST_3001 = 3001;

    public static final int REQUEST_3002 = 3002;

    public static final int REQUEST_3003 = 3003;

    public static final int REQUEST_3004 = 3004;

    public static final int REQUEST_3005 = 3005;

    public static final int REQUEST_3009 = 3009;
  }

  public final static class ErrorCodes {

    public static final int ERROR_1001 = 1001;

    public static final int ERROR_1002 = 1002;

    public static final int ERROR_1003 = 1003;

    public static final int ERROR_1004 = 1004;

    public static final int ERROR_1005 = 1005;

    public static final int ERROR_1006 = 1006;

    public static final int ERROR_1007 = 1007;

    public static final int ERROR_1008 = 1008;

    public static final int ERROR_1009 = 1009;

    public static final int ERROR_1010 = 1010;

    public static final int ERROR_1011 = 1011;

    public static final int ERROR_1012 = 1012;
    
    public static final int ERROR_1013 = 1013;
    
    public static final int ERROR_1014 = 1014;
    
    public static final int ERROR_1015 = 1015;
    public static final int ERROR_1016 = 1016;
    public static final int ERROR_1017 = 1017;
    public static final int ERROR_1018 = 1018;
    /**
     * 1100 sits apart from the run of 1001 through 1018 above it.
     */
    public static final int ERROR_1100 = 1100;
  }

  public final static class VideoTypes {

    public static final String TV = "tv";

    /**
     * isCloudNonMovieUri compares the type query parameter with this value using equals. Only the
     * exact lower-case movie counts as a movie there.
     */
    public static final String MOVIE = "movie";

    public static final String MIC_VIDEO = "micVideo";

    public static final String VARIETY = "variety";
    
    public static final String VOD_ALBUM ="vodAlbum";
  }

  public final static class VideoDefinitions {
    public static final String DEFINITION_SD = "SD";

    public static final String DEFINITION_HD = "HD";

    public static final String DEFINITION_1080P = "1080P";

    public static final String DEFINITION_UHD = "UHD";
  }

  public final static class AudioChannels {

    public static final String MONO = "mono";

    public static final String STEREO = "stereo";

  }

  public static final class PluginNetworkStatus{
    public static final String TABLE_NAME = "plugin_network_status";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);
    
    public final static class PluginNetworkStatusColumns {
      public static final String RESULT = "result";
      public static final String _ID = BaseColumns._ID;
    }
  }
  
  public final static class SwitchApplicationDescriptor {

    public static final String TABLE_NAME = "switch_application_descriptor";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    public final static class SwitchApplicationDescriptorColumns {
      public static final String RESULT = "result";

      public static final String _ID = BaseColumns._ID;
    }

    public final static class SwitchApplicationDescriptorExtras {
      /**
       * token is also the value of ApplicationDescriptorColumns.TOKEN. Here it is listed as an
       * extra, there as a column.
       */
      public static final String TOKEN = "token";
    }

  }
  
  public final static class ApplicationDescriptor {

    public static final String TABLE_NAME = "application_descriptor";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);

    public final static class ApplicationDescriptorColumns {
      public static final String TOKEN = "token";

      public static final String DATA = "data";

      public static final String _ID = BaseColumns._ID;
    }

    public final static class ApplicationDescriptorOptions {
      public static final String FETCH_ONLY = "fetch_only";
    }

  }

  public static final class UserRegistration{

    public static final Uri USER_REGISTRATION_URI = Uri.withAppendedPath(AUTHORITY_URI,
            UserRegistration.USER_REGISTRATION_NAME);

    public final static String USER_REGISTRATION_NAME = "user_registration";

    /**
     * USER_ID, PHONE and LOGIN_NAME hold the same strings as the matching UserInformationColumns
     * constants: userId, phone and loginName.
     */
    public static final class UserRegistrationColumns{
      public static final String USER_ID = "userId";
      public static final String PASSWORD = "password";
      public static final String PHONE = "phone";
      public static final String VERIFY_PASSWORD = "verifyPassword";
      public static final String AGE = "age";
      public static final String PROVINCE = "province";
      public static final String LOGIN_NAME = "loginName";
      public static final String SEX = "sex";
    }
  }

  public static final class UserInformation{
    public final static String TABLE_NAME = "get_user_information";

    public static final Uri USER_INFO_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
        TABLE_NAME);
      
    /**
     * data is also the value of ApplicationDescriptorColumns.DATA.
     */
    public final static String DATA ="data";
    /**
     * Table columns
     */
    public final static class UserInformationColumns {
      public static final String USER_ID = "userId";
      public static final String LOGIN_NAME = "loginName";
      public static final String PHONE = "phone";
    }
  }
  
	public static final class JournalReport {
		
		public static final String JOURNAL_REPORT_NAME = "journal_report";
		
		public static final Uri JOURNAL_REPORT_URI = Uri.withAppendedPath(AUTHORITY_URI,
				JOURNAL_REPORT_NAME);

		/**
		 * ACTION, RESULT and MODULE are lower-case: action, result and module.
		 * JournalFields.ACTION is Action, so the two ACTION constants are different strings.
		 */
		public static final String ACTION = "action";
		
		public static final String RESULT = "result";

		public static final String MODULE = "module";
		
		public static final class JournalFields {

			public static final String ACTION = "Action";

			public static final String KEYWORD = "Keyword";

			public static final String URL = "URL";

			public static final String CATEGORY_ID = "CatgID";
			
			public static final String PRO_GATHER_ID = "ProGatherID";
			
			/**
			 * EPG_LIST through EPG_HISTORY repeat the four EPG strings of JournalModule exactly.
			 */
			public static final String EPG_LIST = "EPGList";

			public static final String EPG_DETAIL = "EPGDetail";

			public static final String EPG_SEARCH = "EPGSearch";

			public static final String EPG_HISTORY = "EPGHistory";
			
			public static final String PAGE_NAME = "PageName";

		}

		public static final class JournalOper {

			/**
			 * ProGatherID matches JournalFields.PRO_GATHER_ID.
			 */
			public static final String PRO_GATHER_ID = "ProGatherID";

			public static final String PROGRAM_ID = "ProgramID";

			public static final String OPER_TYPE = "OperType";
			
			public static final String TIME_LINE = "TimeLine";

		}

		/**
		 * Module values for {@link JournalReport#MODULE}.
		 */
		public static final class JournalModule {
			public static final String EPG_LIST = "EPGList";

			public static final String EPG_DETAIL = "EPGDetail";

			public static final String EPG_SEARCH = "EPGSearch";

			public static final String EPG_HISTORY = "EPGHistory";

			public static final String PLAYER = "Player";

			public static final String ALBUM = "Album";

			public static final String WEB_INDEX = "WebIndex";

			public static final String PANEL = "Panel";
		}
		
		public static final class JournalLogType{
			public static final String APP_LOG = "AppLog";
			public static final String PLAY_LOG = "PlayLog";
		}
	}
	
	
	public static final class IntimeUserBehavior {

		public static final String TABLE_NAME = "intime_user_behavior";

		public static final Uri CONTENT_URI = Uri.withAppendedPath(VodContract.AUTHORITY_URI,
				TABLE_NAME);

		/**
		 * result is also the value of JournalReport.RESULT, PluginNetworkStatusColumns.RESULT and
		 * SwitchApplicationDescriptorColumns.RESULT.
		 */
		public static final String RESULT = "result";

		public static final String BEHAVIOR_TYPE = "behavior_type";
	}

	/**
	 * An inner class, not static. Its fields are compile-time constants, which Java allows in
	 * inner classes, so VodContract.ApiResponse.STATUS can be read without any instance. Creating
	 * an ApiResponse object would need an enclosing VodContract instance.
	 */
	public class ApiResponse {

		public static final String STATUS = "status";

		public static final String MESSAGE = "message";

		/**
		 * The codes are held as the strings 0 and -1, so comparing them with a numeric status
		 * needs a conversion first.
		 */
		public static final String SUCCESS_CODE = "0";

		public static final String ERROR_CODE = "-1";
	}
}
