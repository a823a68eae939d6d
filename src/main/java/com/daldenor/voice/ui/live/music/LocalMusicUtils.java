/*
 * Builds LiveSongModel lists from two local sources: the media store's music, and the audio files
 * in a folder, by default the app's download folder. Both go through fileSong, which marks each
 * song as downloaded and points its paths at the file. getMusicList merges the two by path, and
 * searchMusicList filters the merged list. Each call rescans the store and the folder and hashes
 * every folder file.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.daldenor.voice.CuckooApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The songs on this device: the music the media store knows and the songs downloaded into the
 * app's music folder (getMusicDir), each as a LiveSongModel whose url and filePath are the file.
 */
public class LocalMusicUtils {

    private static final String TAG = "LocalMusicUtils";
    /**
     * Matched against the end of the lower-cased name; files such as the download manager's .part
     * files match none of these.
     */
    private static final String[] AUDIO_EXT = {".mp3", ".m4a", ".aac", ".wav", ".flac", ".ogg", ".amr"};

    private LocalMusicUtils() {
    }

    /** The folder the song downloads go to. */
    public static File getMusicDir() {
        Context context = CuckooApplication.getInstances();
        File dir = context.getExternalFilesDir("music");
        // getExternalFilesDir returns null when shared storage is not available, so the songs then
        // go to internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "music");
        }
        // A failed mkdirs is only logged and the folder is still returned; listing it later gives
        // null, which getDirMusicList turns into an empty list.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return dir;
    }

    /** All local songs: the media store's music and the downloaded ones. */
    public static List<LiveSongModel> getMusicList(Context context) {
        Map<String, LiveSongModel> songs = new LinkedHashMap<>();
        for (LiveSongModel song : queryMediaStore(context)) {
            // Keyed by path, with the media store added first, so a downloaded file that is also
            // in the store keeps the store's entry with its title, artist and duration.
            songs.put(song.getFilePath(), song);
        }
        for (LiveSongModel song : getDirMusicList("")) {
            if (!songs.containsKey(song.getFilePath())) {
                songs.put(song.getFilePath(), song);
            }
        }
        return new ArrayList<>(songs.values());
    }

    /** The local songs whose title or singer contains the key (ignoring case). */
    public static List<LiveSongModel> searchMusicList(Context context, String key) {
        List<LiveSongModel> result = new ArrayList<>();
        // A null key becomes "", which every title contains, so all songs are returned.
        String lower = key == null ? "" : key.toLowerCase(Locale.getDefault());
        for (LiveSongModel song : getMusicList(context)) {
            String title = song.getTitle() == null ? "" : song.getTitle().toLowerCase(Locale.getDefault());
            String singer = song.getUser_name() == null ? "" : song.getUser_name().toLowerCase(Locale.getDefault());
            if (title.contains(lower) || singer.contains(lower)) {
                result.add(song);
            }
        }
        return result;
    }

    /** The songs in a folder ("" = the app's music folder), with their files' MD5. */
    public static List<LiveSongModel> getDirMusicList(String dir) {
        File folder = TextUtils.isEmpty(dir) ? getMusicDir() : new File(dir);
        List<LiveSongModel> list = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (!file.isFile() || !isAudio(file.getName())) {
                continue;
            }
            String name = file.getName();
            // dot > 0 keeps a name that only starts with a dot whole, so ".mp3" stays ".mp3",
            // while "My Song.mp3" becomes "My Song".
            int dot = name.lastIndexOf('.');
            LiveSongModel song = fileSong(file.getAbsolutePath(), dot > 0 ? name.substring(0, dot) : name, "");
            song.setFileMd5(EncryptUtils.encryptMD5File2String(file));
            list.add(song);
        }
        return list;
    }

    /** The length of an audio file in ms (0 when it cannot be read). */
    public static long getMusicDeaution(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private static List<LiveSongModel> queryMediaStore(Context context) {
        List<LiveSongModel> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        Cursor cursor = null;
        try {
            // IS_MUSIC != 0 leaves out ringtones, alarms and other non-music audio, and rows come
            // newest first; a SecurityException without storage permission is caught below.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                LiveSongModel song = fileSong(path, cursor.getString(1), cursor.getString(2));
                song.setDeaution(cursor.getLong(3));
                list.add(song);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "media store not readable", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private static LiveSongModel fileSong(String path, String title, String singer) {
        LiveSongModel song = new LiveSongModel();
        // The id is the MD5 of the path, so the same file gets the same id in every scan.
        song.setId(EncryptUtils.encryptMD5ToString(path));
        song.setTitle(title);
        // "<unknown>" is the media store's placeholder for a missing artist, and is shown as no
        // singer.
        song.setUser_name(singer == null || "<unknown>".equals(singer) ? "" : singer);
        song.setUrl(path);
        song.setFilePath(path);
        song.setMusicPath(path);
        song.setCached(true);
        song.setDown_status(2);
        // A new song's length is still 0, so it is read from the file here; queryMediaStore then
        // overwrites it with the store's duration.
        if (song.getDeaution() == 0) {
            song.setDeaution(getMusicDeaution(path));
        }
        return song;
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : AUDIO_EXT) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
