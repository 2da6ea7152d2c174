// Stand-in for Glide's BaseRequestOptions (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.request;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    private int placeholderId;
    private int errorId;

    @SuppressWarnings("unchecked")
    public T placeholder(int resourceId) {
        // Set in place with no checks here; Glide first copies auto-clone options and throws if
        // the options are locked.
        placeholderId = resourceId;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T error(int resourceId) {
        errorId = resourceId;
        return (T) this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }
}
