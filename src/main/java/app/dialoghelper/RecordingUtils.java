package app.dialoghelper;

import android.content.Context;
import android.content.Intent;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;

import app.constants.PluginPackages;

/** Starts recordings in the recording plugin. */
public final class RecordingUtils {
    private RecordingUtils() {
    }

    public static void startChannelRecording(Context context, LiveChannelModel channel, String name, String url, ConnectionInfoModel connection) {
        startRecording(context, channel.getStream_id(), name, url, connection);
    }

    public static void startRecording247(Context context, LiveChannelModel247 channel, String name, String url, ConnectionInfoModel connection) {
        startRecording(context, channel.getStream_id(), name, url, connection);
    }

    /** The plugin records the stream into the recording folder. */
    private static void startRecording(Context context, String streamId, String name, String url, ConnectionInfoModel connection) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(PluginPackages.PKGFORRECORDING);
        intent.setType("video/*");
        intent.putExtra("pkgname", context.getPackageName());
        intent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("stream_id", streamId);
        intent.putExtra("connectionInfoModel", connection);
        context.startActivity(intent);
    }
}
