/*
 * The water SDK's REST protocol (stand-in server, see StandIn): POST JSON bodies to its paths; replies carry the result bean as the body and the headers businessStatus (200-299 = success) and message (URL-encoded).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class WaterApi {

    static boolean serve(HttpExchange ex, State st) throws IOException {
        return false;
    }
}
