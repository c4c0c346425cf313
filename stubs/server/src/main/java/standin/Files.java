/*
 * Uploads, downloads and H5 pages (stand-in server, see StandIn): POST /app/upload (multipart, one
 * file) keeps the file and answers {"status":"ok","data":{"imgUploadResBean":[{"path":url}]}};
 * GET /files/... gives a kept file back; GET /h5/approval.html is the H5 approval page, any other
 * GET /h5/... answers a small page naming itself.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Files {

    /** The H5 approval page: its copyers are picked in the app (common.copyGotoApp) and handed back to copyReceive. */
    private static final String APPROVAL = "<html><head><meta charset=\"utf-8\"><script>"
            + "function copyReceive(s){var d=JSON.parse(s).data,n=[];for(var i=0;i<d.length;i++)n.push(d[i].name);"
            + "document.getElementById('c').innerText=n.join('、');}</script></head><body><h3>用车申请</h3>"
            + "<p>抄送：<span id=\"c\">未选</span></p><button onclick=\"common.copyGotoApp()\">选择抄送人</button></body></html>";

    static boolean serve(HttpExchange ex, State st) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (path.equals("/app/upload")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String url = base + keep(st, type, StandIn.body(ex));
            JsonObject file = new JsonObject();
            file.addProperty("path", url);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject data = new JsonObject();
            data.add("imgUploadResBean", files);
            StandIn.reply(ex, 200, "application/json; charset=utf-8", TradeCodes.ok(data).toString());
            return true;
        }
        if (path.startsWith("/files/")) {
            byte[] bytes = st.files.get(path.substring(1));
            if (bytes == null) {
                StandIn.reply(ex, 404, "text/plain", "no such file");
            } else {
                StandIn.reply(ex, 200, "application/octet-stream", bytes);
            }
            return true;
        }
        if (path.equals("/h5/approval.html")) {
            StandIn.reply(ex, 200, "text/html; charset=utf-8", APPROVAL);
            return true;
        }
        if (path.startsWith("/h5/")) {
            String page = path.substring(4);
            StandIn.reply(ex, 200, "text/html; charset=utf-8",
                    "<html><body><h3>" + page + "</h3><p>" + ex.getRequestURI().getQuery() + "</p></body></html>");
            return true;
        }
        return false;
    }

    /** Keeps the first file of a multipart body; returns its path "files/<id>/<name>". */
    static String keep(State st, String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("filename=\"");
        String name = part < 0 ? "file" : text.substring(part + 10, text.indexOf('"', part + 10));
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String key = "files/" + st.newId() + "/" + name;
        st.files.put(key, Arrays.copyOfRange(body, start, end));
        return key;
    }
}
