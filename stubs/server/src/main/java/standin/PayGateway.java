/*
 * The bank-card payment gateway's trade-code protocol (stand-in server, see StandIn): {accessKeyId, requestParam:"<json>"} in, {httpCode, httpMessage, businessData:"<json>"} out. A billing service: payments answer unpaid.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class PayGateway {

    static boolean serve(HttpExchange ex, State st) throws IOException {
        return false;
    }
}
