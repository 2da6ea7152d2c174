/*
 * Opens the category dialog for a code login by running the portal task as it is, so the dialog is
 * built only from the connection, host and media type, the same way as a portal's.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import android.content.Context;

import androidx.leanback.app.RowsSupportFragment;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.mode_code.ServerInfo;

import media.MediaType;

/** Opens the category dialog of a code login, whose categories were stored as a portal's are. */
public class CodeModeCategoryTask extends PortalCategoryTask {
    public CodeModeCategoryTask(String streamType, ServerInfo servers, Context context, ConnectionInfoModel connection,
                                RowsSupportFragment host, MediaType mediaType) {
        // The parent takes the connection first, so the arguments are reordered here.
        super(connection, streamType, context, host, mediaType);
    }
}
