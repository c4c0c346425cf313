/*
 * Object storage (stand-in server, see StandIn), as the app's OSS SDK talks to it when 1106 names
 * this server as the endpoint: on an IP endpoint the SDK sends PUT /<key> with the bucket in the
 * Host header ("files.127.0.0.1:port"). An upload is taken only with an access key and security
 * token that 1106 handed out and that have not expired, and kept with the other files, so
 * GET /files/<key> (Files) gives it back. Refusals answer in OSS's XML error form.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.UUID;

final class OssApi {
    /** The bucket 1106 names: its objects share the "files/" space of kept files. */
    static final String BUCKET = "files";

    static boolean serve(HttpExchange ex, State st) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (!ex.getRequestMethod().equals("PUT") || host == null || !host.startsWith(BUCKET + ".")) {
            return false;
        }
        // the target is "//<key>", which URI would read as an authority: take the raw text
        String object = java.net.URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceFirst("^/+", ""), "UTF-8");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":")
                ? auth.substring(4, auth.lastIndexOf(':')) : "";
        JsonObject key = st.find("files", "ossKeys", "accessKeyID", keyId);
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        if (key == null || !TradeCodes.str(key, "secretToken").equals(token)) {
            refuse(ex, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return true;
        }
        if (key.get("expires").getAsLong() < System.currentTimeMillis()) {
            refuse(ex, "SecurityTokenExpired", "The security token you provided has expired.");
            return true;
        }
        byte[] body = StandIn.body(ex);
        st.files.put(BUCKET + "/" + object, body);
        ex.getResponseHeaders().set("ETag", "\"" + UUID.nameUUIDFromBytes(body).toString().replace("-", "").toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        StandIn.reply(ex, 200, "application/xml", new byte[0]);
        return true;
    }

    private static void refuse(HttpExchange ex, String code, String message) throws IOException {
        String requestId = UUID.randomUUID().toString();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        StandIn.reply(ex, 403, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + requestId
                + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }
}
