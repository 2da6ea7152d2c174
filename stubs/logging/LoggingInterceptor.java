// Stand-in for the HTTP logging interceptor: hands on to okhttp3.logging.HttpLoggingInterceptor.
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    public enum Level {
        NONE
    }

    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public void setLevel(Level level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
