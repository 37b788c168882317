package interceptor;

import java.io.IOException;

import app.http.ServerSettings;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the purchase-verification calls (OAuth token, Publisher API) to the server named by the
 * "billing.url" setting (app.http.ServerSettings) when it is set; otherwise they go where the
 * request says.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(ServerSettings.get("billing.url"));
        if (server != null) {
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
